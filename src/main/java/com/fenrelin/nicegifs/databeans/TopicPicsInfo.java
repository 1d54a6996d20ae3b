/*
 * Describes a topic made of several images that share one folder, FPath, together with its title,
 * description, counts, category id and a list of ImageInfo names. getFilePath joins the root, that
 * folder and the name of one image.
 */
package com.fenrelin.nicegifs.databeans;

import java.util.List;

public class TopicPicsInfo {

    int TID;

    String Title;
    String Desc;
    String FPath;
    int PraiseNum;
    int CommentNum;
    int TNum;// 当前组图片有多少张

    /**
     * CID为分类ID
     */
    int CID;

    List<ImageInfo> ImageList;

    public int getCID() {
        return CID;
    }

    public int getCommentNum() {
        return CommentNum;
    }

    public String getDesc() {
        return Desc;
    }

    /**
     * ImageList must be set, or this throws NullPointerException, and index must lie within the
     * list, or List.get throws IndexOutOfBoundsException. For example, index 2 with three images
     * gives rootpath/FPath/third name.
     */
    public String getFilePath(int index, String rootpath) {
        ImageInfo info = ImageList.get(index);
        return rootpath + "/" + FPath + "/" + info.PName;
    }

    public String getPicTitle() {
        return Title;
    }

    public int getPraiseNum() {
        return PraiseNum;
    }

    public int getTID() {
        return TID;
    }

    public int getTNum() {
        return TNum;
    }

    public void setCommentNum(int commentNum) {
        CommentNum = commentNum;
    }

    public void setPraiseNum(int praiseNum) {
        PraiseNum = praiseNum;
    }

    /**
     * TNum is stored as given and never compared with ilist.size(); CID is left unset.
     */
    public void testSetParams(int tid, String t, String d, String fpath, int praise, int comment, int tNum,
            List<ImageInfo> ilist) {
        TID = tid;
        Title = t;
        Desc = d;
        setPraiseNum(praise);
        setCommentNum(comment);
        FPath = fpath;
        TNum = tNum;
        ImageList = ilist;
    }

}
