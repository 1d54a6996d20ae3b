/*
 * Handles taps on a group header's title, sending the same category id and name as the more view
 * to the adapter's action listener.
 */
package com.fenrelin.nicegifs.adapter;

import android.view.View;

final class TopicTitleClickListener implements View.OnClickListener {
	private final CommonPicItem item;
	final CommonPicListAdapter adapter;

	TopicTitleClickListener(CommonPicListAdapter adapter, CommonPicItem item) {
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
