package com.fenrelin.nicegifs.network.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Base of the readers: readAll drains the source through the subclass's read(byte[]).
 */
public abstract class NpInputStreamReader {

    protected NpPercent.OnPercentChangedListener percentChangedListener;

    public NpInputStreamReader(NpPercent.OnPercentChangedListener percentChangedListener) {
        this.percentChangedListener = percentChangedListener;
    }

    public abstract void close();

    public abstract long getAvailable();

    protected abstract void createInputStream() throws IOException;

    protected abstract int read(byte[] buffer) throws IOException;

    protected abstract void skip(long bytes) throws IOException;

    /**
     * Reads every byte until the end of the stream. startPercent is where the progress starts.
     */
    public byte[] readAll(float startPercent) throws IOException {
        createInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8 * 1024];
        int len;
        while ((len = read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        return out.toByteArray();
    }
}
