/*
 * Base for every request. It holds the routing data that NetworkRequestCenter sets before sending
 * (response class, context, caller Handler, response-type code, retry count and URL), plus the
 * parsed response attached later. handleMessage reads that response back from the request carried
 * in each message, and subclasses add the request parameters.
 */
package com.fenrelin.nicegifs.network;

import android.content.Context;
import android.os.Handler;

public abstract class RequestBase {
    /**
     * All fields are transient, so serializers that honour the modifier skip them and see only the
     * subclass parameters.
     */
    private transient Class<?> clazz;

    private transient Context context;

    private transient Handler handler;

    /**
     * Parsed reply stored here after the call; it stays null when nothing was parsed, which
     * isNetworkOK treats as a failure.
     */
    private transient Object response;

    private transient int responseType;

    private transient int retryTimes;

    private transient String url;

    public Class<?> getClazz() {
        return clazz;
    }

    public Context getContext() {
        return context;
    }

    public Handler getHandler() {
        return handler;
    }

    public Object getResponse() {
        return response;
    }

    public int getResponseType() {
        return responseType;
    }

    public int getRetryTimes() {
        return retryTimes;
    }

    public String getUrl() {
        return url;
    }

    public void setClazz(Class<?> clazz) {
        this.clazz = clazz;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setResponse(Object response) {
        this.response = response;
    }

    public void setResponseType(int responseType) {
        this.responseType = responseType;
    }

    public void setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
