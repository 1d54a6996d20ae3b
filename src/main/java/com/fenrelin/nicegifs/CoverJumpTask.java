/*
 * Posted by CoverHandler. It reads the remote adPlatform value, records in
 * CoverActivity.coverEnabled whether AdManager supports it, then opens the home screen by intent
 * action and finishes the cover.
 */
package com.fenrelin.nicegifs;

import android.content.Intent;

import com.umeng.analytics.MobclickAgent;

final class CoverJumpTask implements Runnable {
	
	final CoverHandler handler;

	CoverJumpTask(CoverHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void run() {
		String adPlatform = MobclickAgent.getConfigParams(handler.activity, "adPlatform");
		CoverActivity.coverEnabled = AdManager.isSupportedPlatform(adPlatform);
		if (CoverActivity.coverEnabled) {
			// For an unsupported value, AdManager keeps whatever key it already had.
			AdManager.setPlatform(adPlatform);
		}

		Intent intent = new Intent("com.fenrelin.nicegifs.homeactivity");
		handler.activity.startActivity(intent);
		handler.activity.finish();
	}
}
