package com.fenrelin.nicegifs;

import android.os.Handler;
import android.os.Message;

import com.fenrelin.nicegifs.network.NetworkRequestCenter;

/**
 * Message NETWORK_DONE_ON_GET_CLASSIFICATION_DATA tells the activity its category data is ready;
 * other codes are ignored.
 */
final class ClassificationHandler extends Handler {

	final ClassificationActivity activity;

	ClassificationHandler(ClassificationActivity classificationActivity) {
		activity = classificationActivity;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		case NetworkRequestCenter.NETWORK_DONE_ON_GET_CLASSIFICATION_DATA:
			ClassificationActivity.showPicGrid(activity);
			break;
		}
	}
}
