package com.fenrelin.nicegifs;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenrelin.nicegifs.network.NetworkRequestCenter;

/**
 * Message NETWORK_DONE_ON_GET_HOME_DATA schedules the jump to the home screen. Message 1 shows the
 * storage error and closes the screen.
 */
final class CoverHandler extends Handler {
	
	final CoverActivity activity;

	CoverHandler(CoverActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case NetworkRequestCenter.NETWORK_DONE_ON_GET_HOME_DATA:
			long elapsed = System.currentTimeMillis() - activity.startTime;
			long delay = 2000L - elapsed;
			activity.handler.postDelayed(new CoverJumpTask(this), ((delay > 0) ? delay : 0));
			// Cancels a pending storage-error message so it can't close the screen after the jump
			// is scheduled.
			removeMessages(1);
			break;
		case 1:
			Toast.makeText(activity, R.string.store_null, Toast.LENGTH_LONG).show();
			activity.finish();
			break;
		}
	}
}
