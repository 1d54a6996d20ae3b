package com.fenrelin.nicegifs;

import android.os.Handler;
import android.os.Message;

/**
 * Message 61472 tells the activity its category data is ready; other codes are ignored.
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
		case 61472:
			ClassificationActivity.showPicGrid(activity);
			break;
		}
	}
}
