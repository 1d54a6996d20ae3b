/*
 * Carries the PicInfo list of a classification reply on top of ResponseBase; the setter keeps the
 * given list reference.
 */
package com.fenrelin.nicegifs.network;

import com.fenrelin.nicegifs.databeans.PicInfo;

import java.util.List;

public class GetClassificationResponse extends ResponseBase {

	List<PicInfo> PicInfoList;

	public List<PicInfo> getPicInfoList() {
		return PicInfoList;
	}

	public void setPicInfoList(List<PicInfo> picInfoList) {
		PicInfoList = picInfoList;
	}

}
