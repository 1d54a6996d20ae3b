package com.umeng.update;

import android.content.Context;

/**
 * Stand-in for the update service: no online service is here, so no update is found.
 */
public class UmengUpdateAgent {

	public static void update(Context context) {
	}

	public static void forceUpdate(Context context) {
	}
}
