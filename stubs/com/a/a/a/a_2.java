package com.a.a.a;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;

import java.io.File;

/**
 * Stand-in for the shortened image loader library: the disk cache's file namer, handed on to Universal Image Loader.
 */
public class a_2 extends Md5FileNameGenerator {

	/**
	 * The file the disk cache holds for url, or null when nothing is cached.
	 */
	public static File a(Context context, String url) {
		if (url == null || !ImageLoader.getInstance().isInited()) {
			return null;
		}
		return DiskCacheUtils.findInCache(url, ImageLoader.getInstance().getDiskCache());
	}

	public static boolean b(String path) {
		return path != null && path.toLowerCase().endsWith(".gif");
	}
}
