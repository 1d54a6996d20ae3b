/*
 * Holds one category: its id, its name and the PicInfo entries listed under it.
 */
package com.fenrelin.nicegifs.databeans;

import java.util.List;

public class CommonPicListInfo {

    int CID;
    String CName;
    List<PicInfo> ComInfoList;

    public int getCID() {
        return CID;
    }

    public String getCName() {
        return CName;
    }

    public List<PicInfo> getComInfoList() {
        return ComInfoList;
    }

    /**
     * Assigns all three fields at once; the list reference is kept, not copied.
     */
    public void testSetParams(int cid, String name, List<PicInfo> piclist) {
        CID = cid;
        CName = name;
        ComInfoList = piclist;
    }
}
