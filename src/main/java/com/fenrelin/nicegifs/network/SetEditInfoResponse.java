/*
 * Adds the list read from the reply's "NewPicInfo" key; the accessors say NewPicInfoList, but Gson
 * matches the field name.
 */
package com.fenrelin.nicegifs.network;

import com.fenrelin.nicegifs.databeans.NewPicInfo;

import java.util.List;

public class SetEditInfoResponse extends ResponseBase {

	List<NewPicInfo> NewPicInfo;

	public List<com.fenrelin.nicegifs.databeans.NewPicInfo> getNewPicInfoList() {
		return NewPicInfo;
	}

	public void setNewPicInfoList(
			List<com.fenrelin.nicegifs.databeans.NewPicInfo> newPicInfoList) {
		NewPicInfo = newPicInfoList;
	}

}
