/*
 * Base reply fields filled from JSON, where the field names Status and PublicInfo are the keys
 * Gson matches.
 */
package com.fenrelin.nicegifs.network;

import com.fenrelin.nicegifs.databeans.PublicRootInfo;

import java.util.List;

public class ResponseBase {

    String Status = "-1";
    List<PublicRootInfo> PublicInfo;

    public List<PublicRootInfo> getPublicInfo() {
        return PublicInfo;
    }

    /**
     * Prefers the first PublicInfo entry's status and falls back to Status, which stays "-1" if
     * the reply never set it.
     */
    public String getStatus() {
        if (PublicInfo != null && PublicInfo.size() > 0) {
            return PublicInfo.get(0).getStatus();
        }
        return Status;
    }

    public void setPublicInfo(List<PublicRootInfo> publicInfo) {
        PublicInfo = publicInfo;
    }

    public void setStatus(String status) {
        Status = status;
    }

}
