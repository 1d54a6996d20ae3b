package com.a.a.c.a;

/**
 * Stand-in for the shortened image loader library: how a picture is scaled.
 */
public enum e {
	EXACTLY_STRETCHED
}
