package com.a.a.c.a;

import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * Stand-in for the shortened image loader library: why a load failed.
 */
public class b {

	private final c type;

	public b(FailReason reason) {
		type = c.valueOf(reason.getType().name());
	}

	public c a() {
		return type;
	}
}
