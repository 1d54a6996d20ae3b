/*
 * Runs HomeActivity's timed and posted work on its looper. Message 1 advances dotsView, updates
 * the title and reposts itself after 5000 ms, so it repeats until removed. Message 2 starts the
 * tidy thread. Message 3 refreshes the counts for the tid carried in arg1.
 */
package com.fenrelin.nicegifs;

import android.os.Handler;
import android.os.Message;

import com.fenrelin.nicegifs.databeans.PicInfo;

final class HomeHandler extends Handler {
	
	final HomeActivity activity;

	HomeHandler(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			activity.dotsView.advance();
			activity.updateTitle();
			sendEmptyMessageDelayed(1, 5000L);
			break;
		case 2:
			HomeActivity.startTidyThread(activity);
			break;
		case 3:
			int tidValue = msg.arg1;
			PicInfo info = HomeActivity.findPicByTid(activity, tidValue);
			// An unknown tid or an adapter that isn't set yet skips the refresh.
			if (info != null && activity.listAdapter != null) {
				activity.listAdapter.updateCounts(info);
				activity.listAdapter.notifyDataSetChanged();
			}
			break;
		}
	}
}
