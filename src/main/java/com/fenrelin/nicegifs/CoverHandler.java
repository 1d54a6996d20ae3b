package com.fenrelin.nicegifs;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Message 61456 schedules the jump to the home screen. Message 1 shows the storage error and
 * closes the screen.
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
		case 61456:
			long currentTimeMillis = System.currentTimeMillis();
			long baseTime = currentTimeMillis - activity.startTime;
			long delay = 2000L - baseTime;
			activity.handler.postDelayed(new CoverJumpTask(this), ((delay > 0) ? delay : 0));
			// Cancels a pending storage-error message so it can't close the screen after the jump
			// is scheduled.
			removeMessages(1);
			break;
		case 1:
			Toast.makeText(activity, R.string.store_null, 1).show();
			activity.finish();
			break;
		}
	}
}
