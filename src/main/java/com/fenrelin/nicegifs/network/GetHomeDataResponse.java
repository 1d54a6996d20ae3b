/*
 * Carries a home data reply: a list of categories, each a CommonPicListInfo with its own pictures,
 * and a separate list of hot PicInfo entries. Both lists are stored and returned as the given
 * references.
 */
package com.fenrelin.nicegifs.network;

import com.fenrelin.nicegifs.databeans.CommonPicListInfo;
import com.fenrelin.nicegifs.databeans.PicInfo;

import java.util.List;

public class GetHomeDataResponse extends ResponseBase {

	List<CommonPicListInfo> ComPicList;
	List<PicInfo> HotPicList;

	public List<CommonPicListInfo> getCommonPicListInfo() {
		return ComPicList;
	}

	public List<PicInfo> getHotPicList() {
		return HotPicList;
	}

	public void setCommonPicListInfo(List<CommonPicListInfo> listcompic) {
		ComPicList = listcompic;
	}

	public void setHotPicList(List<PicInfo> listhotpic) {
		HotPicList = listhotpic;
	}

}
