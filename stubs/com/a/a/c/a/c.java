package com.a.a.c.a;

/**
 * Stand-in for the shortened image loader library: the kinds of failure.
 */
public enum c {
	IO_ERROR, DECODING_ERROR, NETWORK_DENIED, OUT_OF_MEMORY, UNKNOWN
}
