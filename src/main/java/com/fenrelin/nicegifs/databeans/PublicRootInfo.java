/*
 * Holds status, time and public URL strings, which are set through plain setters.
 */
package com.fenrelin.nicegifs.databeans;

public class PublicRootInfo {

    String NewTime;

    String PublicUrl;
    String Status;

    public String getNewTime() {
        return NewTime;
    }

    public String getPublicUrl() {
        if (PublicUrl != null && !PublicUrl.startsWith("http://") && !PublicUrl.startsWith("https://"))
            PublicUrl = "http://" + PublicUrl;
        return PublicUrl;
    }

    public String getStatus() {
        return Status;
    }

    public void setNewTime(String newTime) {
        NewTime = newTime;
    }

    public void setPublicUrl(String publicUrl) {
        PublicUrl = publicUrl;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
