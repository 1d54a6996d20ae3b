package com.gifcache.core.util;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;

import java.io.File;

/**
 * Stand-in for the GIF cache helpers: the image loader's disk cache answers both questions.
 */
public class GifCacheUtils {

	public static boolean isGif(String path) {
		return path != null && path.toLowerCase().endsWith(".gif");
	}

	/**
	 * The cached file of path, or null when nothing is cached.
	 */
	public static File getCacheFile(Context context, String path) {
		if (path == null || !ImageLoader.getInstance().isInited()) {
			return null;
		}
		return DiskCacheUtils.findInCache(path, ImageLoader.getInstance().getDiskCache());
	}
}
