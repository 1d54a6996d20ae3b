package com.a.a.c.c;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/**
 * Stand-in for the shortened image loader library: fades the bitmap in.
 */
public class c extends FadeInBitmapDisplayer {

	public c() {
		super(300);
	}
}
