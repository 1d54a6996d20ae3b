package com.a.a.c.d;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

/**
 * Stand-in for the shortened image loader library: the downloader, handed on to Universal Image Loader.
 */
public class a_2 extends BaseImageDownloader {

	public a_2(Context context, int connectTimeout, int readTimeout) {
		super(context, connectTimeout, readTimeout);
	}
}
