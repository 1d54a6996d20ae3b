package com.fenrelin.nicegifs.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Toggles the progress bar stored in the loaded view's tag.
 */
final class GridImageLoadingListener extends com.a.a.c.f.c {
	final PicGridAdapter outer;

	GridImageLoadingListener(PicGridAdapter outer) {
		this.outer = outer;
	}

	@Override
	public void a(String imageUri, View view) {
		// Skips a null view or a view whose tag is not a ProgressBar.
		if (view != null && (view.getTag() instanceof ProgressBar)) {
			((ProgressBar) view.getTag()).setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		if (view != null && (view.getTag() instanceof ProgressBar)) {
			((ProgressBar) view.getTag()).setVisibility(View.GONE);
		}

	}

	@Override
	public void a(String imageUri, View view, com.a.a.c.a.b failReason) {
		// All reasons end the same way: the bar is hidden.
		switch (failReason.a()) {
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
