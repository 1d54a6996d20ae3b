/*
 * Request carrying a new comment on topic TID: the commenter's name, content and contact, a time
 * string and the user agent. NetworkRequestCenter.setComment copies the three text fields from a
 * TopicCommentInfo, always sets the time to "0" and sends the result to the set-comment URL.
 */
package com.fenrelin.nicegifs.network;

public final class PostTopicCommentRequest extends RequestBase {

    private String CContact;

    private String CContent;

    private String CName;

    private int TID;

    private String Time;

    private int UserAgent;

    public final String getCContact() {
        return CContact;
    }

    public final String getCContent() {
        return CContent;
    }

    public final String getCName() {
        return CName;
    }

    public final int getTID() {
        return TID;
    }

    public final String getTime() {
        return Time;
    }

    public final int getUserAgent() {
        return UserAgent;
    }

    public final void setCContact(String cContact) {
        CContact = cContact;
    }

    public final void setCContent(String cContent) {
        CContent = cContent;
    }

    public final void setCName(String cName) {
        CName = cName;
    }

    public final void setTID(int tiD) {
        TID = tiD;
    }

    public final void setTime(String time) {
        Time = time;
    }

    public final void setUserAgent(int userAgent) {
        UserAgent = userAgent;
    }

}
