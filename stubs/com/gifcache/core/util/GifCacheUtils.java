package com.gifcache.core.util;

import android.content.Context;

import com.a.a.a.a_2;

import java.io.File;

/**
 * Stand-in for the GIF cache helpers: the image loader's disk cache answers both questions.
 */
public class GifCacheUtils {

	public static boolean isGif(String path) {
		return a_2.b(path);
	}

	/**
	 * The cached file of path, or null when nothing is cached.
	 */
	public static File getCacheFile(Context context, String path) {
		return a_2.a(context, path);
	}
}
