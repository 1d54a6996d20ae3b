/*
 * Callbacks for a tapped category header or a tapped picture.
 */
package com.fenrelin.nicegifs.adapter;

public interface OnPicItemActionListener {

	void onGroupClick(int groupId, String groupName);

	void onPicClick(int groupId, int picId, String picTitle);
}
