package com.a.a.c;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Stand-in for the shortened image loader library: the loader, handed on to Universal Image Loader.
 */
public class f_2 {

	private static final f_2 instance = new f_2();

	public static f_2 a() {
		return instance;
	}

	public boolean b() {
		return ImageLoader.getInstance().isInited();
	}

	public void a(g_2 configuration) {
		ImageLoader.getInstance().init(configuration.configuration);
	}

	public void a(String uri, ImageView imageView, d_2 options, com.a.a.c.f.c listener) {
		ImageLoader.getInstance().displayImage(uri, imageView, options.options, listener);
	}
}
