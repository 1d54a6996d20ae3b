/*
 * Sends one JSON body by POST and wraps the reply's status, headers and body stream in an
 * NpHttpResponse. The connection stays in a field after post returns, because the returned stream
 * reads from it; close disconnects it, so it belongs after the caller has read the body.
 */
package com.fenrelin.nicegifs.network.utils;

import android.content.Context;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One HTTP exchange: post() sends the body and returns the reply; close() ends the connection.
 */
public final class NpHttp2 {

    /**
     * Ten seconds to connect and thirty for each wait on reply data; running out of either
     * surfaces as an IOException from post or from reads on the returned stream.
     */
    private static final int CONNECT_TIMEOUT = 10000;
    private static final int READ_TIMEOUT = 30000;

    /**
     * Each post replaces this field, so close only disconnects the latest connection.
     */
    private HttpURLConnection connection;

    /**
     * A reply code of 400 or more throws IOException from getInputStream, so the caller retries.
     */
    public NpHttpResponse post(Context context, String url, byte[] body) throws IOException {
        connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(CONNECT_TIMEOUT);
        connection.setReadTimeout(READ_TIMEOUT);
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        // Sends a Content-Length of body.length and streams the bytes without buffering them all
        // first.
        connection.setFixedLengthStreamingMode(body.length);
        OutputStream out = connection.getOutputStream();
        out.write(body);
        out.close();

        NpHttpResponse response = new NpHttpResponse();
        // Reading the status ends the request; the headers and body stream are taken only after
        // it.
        response.setResponseCode(connection.getResponseCode());
        response.setHeaders(connection.getHeaderFields());
        response.setInputStream(connection.getInputStream());
        return response;
    }

    public void close() {
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
    }
}
