/*
 * Cache of the last category page: its CID, picture list and image root URL, kept and refilled by
 * NetworkRequestCenter.
 */
package com.fenrelin.nicegifs.network;

import com.fenrelin.nicegifs.databeans.PicInfo;
import com.fenrelin.nicegifs.databeans.PublicRootInfo;

import java.util.List;

class ClassifyDatas {
    int CID;
    List<PicInfo> classifyPicList;
    PublicRootInfo publicInfo;
}
