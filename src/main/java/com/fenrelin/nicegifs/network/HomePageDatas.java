/*
 * Cache of the home page: grouped picture lists, hot pictures and the image root URL, refilled by
 * NetworkRequestCenter after each successful home response.
 */
package com.fenrelin.nicegifs.network;

import com.fenrelin.nicegifs.databeans.CommonPicListInfo;
import com.fenrelin.nicegifs.databeans.PicInfo;
import com.fenrelin.nicegifs.databeans.PublicRootInfo;

import java.util.List;

class HomePageDatas {
    List<CommonPicListInfo> comPicList;
    List<PicInfo> hotPicList;
    PublicRootInfo publicInfo;
}
