package com.fenrelin.nicegifs.adapter;

import android.view.View;

/**
 * Handles taps on the group title. It reports the same data as TopicClickListener.
 */
final class TopicTitleClickListener implements View.OnClickListener {
	private final CommonPicItem item;
	final CommonPicListAdapter outer;

	TopicTitleClickListener(CommonPicListAdapter adapter, CommonPicItem item) {
		outer = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// The listener is read at click time. A null listener means the tap does nothing.
		if (outer.actionListener != null) {
			outer.actionListener.onGroupClick(item.cid, item.groupName);
		}
	}

}
