/*
 * Handles taps on a group header's more view, passing the row's category id and name to the
 * adapter's action listener if one is set.
 */
package com.fenrelin.nicegifs.adapter;

import android.view.View;

final class TopicClickListener implements View.OnClickListener {
	private final CommonPicItem item;
	final CommonPicListAdapter adapter;

	TopicClickListener(CommonPicListAdapter adapter, CommonPicItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (adapter.actionListener != null) {
			adapter.actionListener.onGroupClick(item.cid, item.groupName);
		}
	}

}
