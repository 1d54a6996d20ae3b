package com.qq.e.ads.banner;

/**
 * Stand-in for the GDT ad SDK: banner sizes.
 */
public enum ADSize {
	BANNER
}
