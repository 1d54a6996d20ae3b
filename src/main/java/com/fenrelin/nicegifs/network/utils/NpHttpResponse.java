/*
 * Holds what an HTTP call returned: the header map, the status code, which stays 0 until set, and
 * the body stream. Values arrive through the setters and are read by callers such as Requester,
 * which uses only the stream.
 */
package com.fenrelin.nicegifs.network.utils;

import android.text.TextUtils;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

public final class NpHttpResponse {

    // http头
    private Map<String, List<String>> headers;
    // http响应码
    private int responseCode = 0;

    // 流
    private InputStream inputStream;

    /**
     * Looks up the exact key and returns its first value that is neither null nor empty, or null
     * when the key is missing or every value is empty. setHeaders must have been called first,
     * since the map is used without a null check.
     */
    public final String getHeader(String key) {
        String ret = null;
        if (headers.containsKey(key)) {
            List<String> list = headers.get(key);
            for (String val : list) {
                if (!TextUtils.isEmpty(val)) {
                    ret = val;
                    break;
                }
            }
        }
        return ret;
    }

    public final Map<String, List<String>> getHeaders() {
        return headers;
    }

    public final InputStream getInputStream() {
        return inputStream;
    }

    public final int getResponseCode() {
        return responseCode;
    }

    public final void printHeaders() {
        for (String key : headers.keySet()) {
            List<String> list = headers.get(key);
            if (list.size() == 1) {
                new StringBuilder(String.valueOf(key)).append(" = ").append(list.get(0)).toString();
            } else {
                StringBuilder sb = new StringBuilder(String.valueOf(key)).append(" : ");
                for (String val : list) {
                    sb.append(val);
                    sb.append(", ");
                }
            }
        }
    }

    public final void setHeaders(Map<String, List<String>> headers) {
        this.headers = headers;
    }

    public final void setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public final void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }
}
