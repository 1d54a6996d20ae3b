package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the analytics service: no online service is here, so no config value is known.
 */
public class MobclickAgent {

	public static void updateOnlineConfig(Context context) {
	}

	public static String getConfigParams(Context context, String key) {
		return "";
	}

	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}
}
