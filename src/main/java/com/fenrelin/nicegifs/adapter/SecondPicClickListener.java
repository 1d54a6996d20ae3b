/*
 * Handles a tap on a row's right picture: if an action listener is set, passes it the row's
 * category id and the second picture's tid and title.
 */
package com.fenrelin.nicegifs.adapter;

import android.view.View;

final class SecondPicClickListener implements View.OnClickListener {
	final CommonPicListAdapter adapter;
	private final CommonPicItem item;

	SecondPicClickListener(CommonPicListAdapter adapter, CommonPicItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		if (adapter.actionListener != null) {
			adapter.actionListener.onPicClick(item.cid, item.tids[1],
					item.titles[1]);
		}
	}

}
