/*
 * Describes one picture post: topic and category ids, title, description, praise, comment and
 * share counts, and a still file plus an optional gif file. getGifPath builds on getFilePath and
 * falls back to it when no gif can be located.
 */
package com.fenrelin.nicegifs.databeans;

public class PicInfo {

    int CID;

    int CommentNum;

    String Desc;
    String FName;
    String FPath;

    String GifName;

    String GifPath;
    int PraiseNum;

    int ShareNum;

    int TID;

    String Title;

    public int getCID() {
        return CID;
    }

    public int getCommentNum() {
        return CommentNum;
    }

    public String getDesc() {
        return Desc;
    }

    public String getFilePath(String rootpath) {
        return rootpath + "/" + FPath + "/" + FName;
    }

    /**
     * The first two branches build the same gif path. The still path is used when GifName is null,
     * or when GifName does not end in ".gif" and GifPath is null. Example: GifName "a.png" with
     * GifPath null returns getFilePath(rootpath).
     */
    public String getGifPath(String rootpath) {
        if (GifName != null && GifName.endsWith(".gif"))
            return rootpath + "/" + GifPath + "/" + GifName;
        else if (GifName != null && GifPath != null)
            return rootpath + "/" + GifPath + "/" + GifName;
        else
            return getFilePath(rootpath);
    }

    public String getPicTitle() {
        return Title;
    }

    public int getPraiseNum() {
        return PraiseNum;
    }

    public int getShareNum() {
        return ShareNum;
    }

    public int getTID() {
        return TID;
    }

    public void setCommentNum(int commentNum) {
        CommentNum = commentNum;
    }

    public void setPraiseNum(int praiseNum) {
        PraiseNum = praiseNum;
    }

    public void setShareNum(int shareNum) {
        ShareNum = shareNum;
    }

    /**
     * Leaves CID, GifName, GifPath and ShareNum untouched, so getGifPath returns the still path
     * unless those fields are set elsewhere.
     */
    public void testSetParams(int tid, String t, String d, String fname, String fpath, int praise, int comment) {
        TID = tid;
        Title = t;
        Desc = d;
        setPraiseNum(praise);
        setCommentNum(comment);
        FName = fname;
        FPath = fpath;
    }
}
