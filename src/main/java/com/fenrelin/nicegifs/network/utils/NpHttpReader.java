/*
 * Lets the shared reader base read from a stream that was already opened, such as an HTTP response
 * body, so createInputStream has nothing to do.
 */
package com.fenrelin.nicegifs.network.utils;

import java.io.IOException;
import java.io.InputStream;

public final class NpHttpReader extends NpInputStreamReader {

    private InputStream inputStream;

    public NpHttpReader(InputStream inputStream, NpPercent.OnPercentChangedListener percentChangedListener) {
        super(percentChangedListener);
        this.inputStream = inputStream;
    }

    /**
     * Nulling the field makes a second close do nothing and turns later skip calls into no-ops.
     */
    @Override
    public void close() {
        try {
            if (inputStream != null) {
                inputStream.close();
                inputStream = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public long getAvailable() {
        // Any failure, including a call after close, yields 0.
        long ret = 0;
        try {
            ret = inputStream.available();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    @Override
    protected void createInputStream() {
    }

    @Override
    protected int read(byte[] buffer) throws IOException {
        return inputStream.read(buffer);
    }

    @Override
    protected void skip(long bytes) throws IOException {
        if (inputStream != null) {
            inputStream.skip(bytes);
        }
    }
}
