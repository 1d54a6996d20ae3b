/*
 * Handles a tap on a row's left picture: if an action listener is set, passes it the row's
 * category id and the first picture's tid and title.
 */
package com.fenrelin.nicegifs.adapter;

import android.view.View;

final class FirstPicClickListener implements View.OnClickListener {
	final CommonPicListAdapter adapter;
	private final CommonPicItem item;

	FirstPicClickListener(CommonPicListAdapter adapter, CommonPicItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (adapter.actionListener != null) {
			adapter.actionListener.onPicClick(item.cid, item.tids[0],
					item.titles[0]);
		}
	}

}
