package com.a.a.b.a.a;

import com.a.a.a.a_2;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;

import java.io.File;

/**
 * Stand-in for the shortened image loader library: the disk cache, handed on to Universal Image Loader.
 */
public class b extends UnlimitedDiskCache {

	public b(File cacheDir, File reserveCacheDir, a_2 fileNameGenerator) {
		super(cacheDir, reserveCacheDir, fileNameGenerator);
	}
}
