/*
 * Request parameters for praise and share posts: the picture's TID and the user agent, on top of
 * the RequestBase routing fields.
 */
package com.fenrelin.nicegifs.network;

public final class PostPraiseRequest extends RequestBase {
    private int TID;

    private int UserAgent;

    public final int getTID() {
        return TID;
    }

    public final int getUserAgent() {
        return UserAgent;
    }

    public final void setTID(int tiD) {
        TID = tiD;
    }

    public final void setUserAgent(int userAgent) {
        UserAgent = userAgent;
    }

}
