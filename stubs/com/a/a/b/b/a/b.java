package com.a.a.b.b.a;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

/**
 * Stand-in for the shortened image loader library: the memory cache of maxSize bytes, handed on to Universal Image Loader.
 */
public class b extends LruMemoryCache {

	public b(int maxSize) {
		super(maxSize);
	}
}
