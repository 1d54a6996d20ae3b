/*
 * Shows and hides a grid cell's spinner around an image load. It finds the ProgressBar through the
 * image view's tag, which PicGridAdapter sets before each load; a null view, or one whose tag is
 * not a ProgressBar, is left alone.
 */
package com.fenrelin.nicegifs.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class GridImageLoadingListener extends SimpleImageLoadingListener {
	final PicGridAdapter adapter;

	GridImageLoadingListener(PicGridAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		if (view != null && (view.getTag() instanceof ProgressBar)) {
			((ProgressBar) view.getTag()).setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		if (view != null && (view.getTag() instanceof ProgressBar)) {
			((ProgressBar) view.getTag()).setVisibility(View.GONE);
		}

	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// Each case only breaks, so whatever the failure type, the only effect is hiding the
		// spinner below.
		switch (failReason.getType()) {
		case IO_ERROR:
			break;
		case DECODING_ERROR:
			break;
		case NETWORK_DENIED:
			break;
		case OUT_OF_MEMORY:
			break;
		case UNKNOWN:
			break;
		}

		if (view != null && (view.getTag() instanceof ProgressBar)) {
			((ProgressBar) view.getTag()).setVisibility(View.GONE);
		}
	}

}
