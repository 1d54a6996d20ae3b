/*
 * Forwards each userop.change broadcast to HomeActivity's handler as message 3 with the tid in
 * arg1, where HomeHandler refreshes that picture's counts.
 */
package com.fenrelin.nicegifs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class UserOpReceiver extends BroadcastReceiver {
	
	final HomeActivity activity;

	UserOpReceiver(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("com.fenrelin.nicegifs.userop.change".equals(action)) {
			int tidValue = intent.getIntExtra("tid_value", -1);
			// -1 is the default when the extra is missing, so such intents are dropped, and so
			// would a real tid of -1.
			if (tidValue != -1) {
				activity.handler.sendMessage(activity.handler.obtainMessage(3, tidValue, 0));
			}
		}
	}
}
