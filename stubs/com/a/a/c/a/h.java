package com.a.a.c.a;

/**
 * Stand-in for the shortened image loader library: the order loads are processed in.
 */
public enum h {
	FIFO
}
