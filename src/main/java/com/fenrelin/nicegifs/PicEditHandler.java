/*
 * Applies results to PicEditActivity on its looper. Message 2353 fits the preview to arg1 by arg2.
 * The dynamic preview message shows the generated gif and re-enables sharing and saving. Message
 * 123 with arg1 equal to 1 sends a share request for the current tid.
 */
package com.fenrelin.nicegifs;

import android.os.Handler;
import android.os.Message;

import com.fenrelin.nicegifs.network.NetworkRequestCenter;

final class PicEditHandler extends Handler {
	
	final PicEditActivity activity;

	PicEditHandler(PicEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 2353:
			int width = msg.arg1;
			int height = msg.arg2;
			activity.fitPreview(width, height);
			break;
		case NetworkRequestCenter.NETWORK_DONE_ON_DYNAMIC_PREVIEW:
			String generatePicPath = NetworkRequestCenter.getInstance().getEditPath();
			// With no generated path, the buttons stay disabled after an edit.
			if (generatePicPath != null) {
				activity.gifView.setGifPath(generatePicPath);
				activity.imageLoader.displayImage(generatePicPath, activity.gifView, activity.displayOptions, activity.imageLoadingListener);
				activity.shareButton.setEnabled(true);
				activity.saveButton.setEnabled(true);
			}
			break;
		case 123:
			if (msg.arg1 == 1) {
				// The activity's own handler is passed, so the share result is posted to it.
				activity.networkCenter.setShare(activity, activity.handler, activity.tid, 1);
			}
			break;
		}
	}
}
