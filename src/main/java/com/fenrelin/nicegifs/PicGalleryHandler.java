package com.fenrelin.nicegifs;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.fenrelin.nicegifs.databeans.PicInfo;

final class PicGalleryHandler extends Handler {
	
	final PicGalleryActivity activity;

	PicGalleryHandler(PicGalleryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		// 61536 and 61568 update the praise and share counts for tid. A tid that is not in picList
		// is ignored.
		case 61536:
			int pos = activity.findPosition(activity.tid);
			if (pos != -1) {
				PicInfo info = activity.picList.get(pos);
				activity.networkCenter.updatePraiseNum(activity.tid);
				activity.praiseText.setText("" + info.getPraiseNum());
				// UserOpReceiver turns this into a home-list refresh for the same tid.
				Intent intent = new Intent("com.fenrelin.nicegifs.userop.change");
				intent.putExtra("tid_value", activity.tid);
				activity.sendBroadcast(intent);
			}
			break;
		case 61568:
			int position = activity.findPosition(activity.tid);
			if (position != -1) {
				PicInfo picInfo = activity.picList.get(position);
				activity.networkCenter.updateShareNum(activity.tid);
				activity.shareText.setText("" + picInfo.getShareNum());
				Intent intent2 = new Intent("com.fenrelin.nicegifs.userop.change");
				intent2.putExtra("tid_value", activity.tid);
				activity.sendBroadcast(intent2);
			}
			break;
		case 123:
			if (msg.arg1 == 1) {
				activity.networkCenter.setShare(activity, activity.handler, activity.tid, 1);
			}
			break;
		}
	}
}
