/*
 * Applies network results to PicGalleryActivity on its looper. After a praise or share request
 * completes, it updates that count through networkCenter, shows the picture's count and broadcasts
 * the tid. UserOpReceiver in HomeActivity listens for that broadcast and refreshes its list entry.
 * Message 123 with arg1 equal to 1 sends a share request, passing activity.handler for the reply.
 */
package com.fenrelin.nicegifs;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.fenrelin.nicegifs.databeans.PicInfo;
import com.fenrelin.nicegifs.network.NetworkRequestCenter;

final class PicGalleryHandler extends Handler {
	
	final PicGalleryActivity activity;

	PicGalleryHandler(PicGalleryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		// NETWORK_DONE_ON_SET_PRAISE and NETWORK_DONE_ON_SET_SHARE update the praise and share counts
		// for tid. A tid that is not in picList is ignored.
		case NetworkRequestCenter.NETWORK_DONE_ON_SET_PRAISE:
			int pos = activity.findPosition(activity.tid);
			if (pos != -1) {
				PicInfo info = activity.picList.get(pos);
				// updatePraiseNum runs before getPraiseNum is read, so the text shows the value
				// after that call.
				activity.networkCenter.updatePraiseNum(activity.tid);
				activity.praiseText.setText("" + info.getPraiseNum());
				// The action and the "tid_value" key must match what UserOpReceiver checks, or the
				// home list is not refreshed.
				Intent intent = new Intent("com.fenrelin.nicegifs.userop.change");
				intent.putExtra("tid_value", activity.tid);
				activity.sendBroadcast(intent);
			}
			break;
		case NetworkRequestCenter.NETWORK_DONE_ON_SET_SHARE:
			int position = activity.findPosition(activity.tid);
			if (position != -1) {
				PicInfo picInfo = activity.picList.get(position);
				// As with praise, the count is updated before getShareNum is read for the text.
				activity.networkCenter.updateShareNum(activity.tid);
				activity.shareText.setText("" + picInfo.getShareNum());
				Intent intent2 = new Intent("com.fenrelin.nicegifs.userop.change");
				intent2.putExtra("tid_value", activity.tid);
				activity.sendBroadcast(intent2);
			}
			break;
		case 123:
			// Any arg1 other than 1 sends nothing.
			if (msg.arg1 == 1) {
				activity.networkCenter.setShare(activity, activity.handler, activity.tid, 1);
			}
			break;
		}
	}
}
