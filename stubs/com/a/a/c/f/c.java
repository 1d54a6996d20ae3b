package com.a.a.c.f;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Stand-in for the shortened image loader library: the loading listener whose a(...) methods the app overrides.
 */
public class c extends SimpleImageLoadingListener {

	public void a(String imageUri, View view) {
	}

	public void a(String imageUri, View view, Bitmap loadedImage) {
	}

	public void a(String imageUri, View view, com.a.a.c.a.b failReason) {
	}

	@Override
	public final void onLoadingStarted(String imageUri, View view) {
		a(imageUri, view);
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		a(imageUri, view, loadedImage);
	}

	@Override
	public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		a(imageUri, view, new com.a.a.c.a.b(failReason));
	}
}
