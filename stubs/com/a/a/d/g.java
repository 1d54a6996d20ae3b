package com.a.a.d;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Stand-in for the shortened image loader library: the app's own cache folder on external storage.
 */
public class g {

	/**
	 * The folder dirName under external storage, made when missing; the app's cache folder when it
	 * can't be made.
	 */
	public static File a(Context context, String dirName) {
		File dir = new File(Environment.getExternalStorageDirectory(), dirName);
		if (!dir.exists() && !dir.mkdirs()) {
			dir = context.getCacheDir();
		}
		return dir;
	}
}
