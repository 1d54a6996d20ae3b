/*
 * Shows a per-view spinner while images load. A view whose tag is a ProgressBar gets that bar
 * shown when loading starts and hidden when loading completes or fails. A view with any other tag
 * is left untouched.
 */
package com.fenrelin.nicegifs;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class ProgressImageListener extends SimpleImageLoadingListener {

	final PicEditActivity activity;
	
	ProgressImageListener(PicEditActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onLoadingStarted(String imageUri, View view) {
		// Views without a ProgressBar tag are ignored.
		if (view != null && (view.getTag() instanceof ProgressBar)) {
			((ProgressBar) view.getTag()).setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// GONE rather than INVISIBLE, so the finished spinner also gives up its layout space.
		if (view != null && (view.getTag() instanceof ProgressBar)) {
			((ProgressBar) view.getTag()).setVisibility(View.GONE);
		}
	}

	@Override
	public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		// No message is shown for the failure type.
		if (view != null && (view.getTag() instanceof ProgressBar)) {
			((ProgressBar) view.getTag()).setVisibility(View.GONE);
		}
	}
}
