package com.a.a.c;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Stand-in for the shortened image loader library: display options.
 */
public class d_2 {

	final DisplayImageOptions options;

	d_2(DisplayImageOptions options) {
		this.options = options;
	}

	public static d_2 t() {
		return new d_2(DisplayImageOptions.createSimple());
	}
}
