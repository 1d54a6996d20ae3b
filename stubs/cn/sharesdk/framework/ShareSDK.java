package cn.sharesdk.framework;

import android.content.Context;

/**
 * Stand-in for the share service's SDK: there is no service here to set up.
 */
public class ShareSDK {

	public static void initSDK(Context context) {
	}
}
