package com.fenrelin.nicegifs;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

/**
 * Shows the ProgressBar kept in the view's tag while loading, and hides it on completion or
 * failure.
 */
final class ProgressImageListener extends com.a.a.c.f.c {

	private static int[] errorCodeMap;
	
	final PicEditActivity activity;
	
	ProgressImageListener(PicEditActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Built lazily and then cached. Each NoSuchFieldError catch lets a constant missing from the
	 * enum leave its slot at 0, while known ones map to 1 to 5.
	 */
	private static int[] buildErrorCodeMap() {
		int[] arr = errorCodeMap;
		if (arr == null) {
			arr = new int[com.a.a.c.a.c.values().length];
			try {
				arr[com.a.a.c.a.c.DECODING_ERROR.ordinal()] = 2;
			} catch (NoSuchFieldError e) {
			}
			try {
				arr[com.a.a.c.a.c.IO_ERROR.ordinal()] = 1;
			} catch (NoSuchFieldError e) {
			}
			try {
				arr[com.a.a.c.a.c.NETWORK_DENIED.ordinal()] = 3;
			} catch (NoSuchFieldError e) {
			}
			try {
				arr[com.a.a.c.a.c.OUT_OF_MEMORY.ordinal()] = 4;
			} catch (NoSuchFieldError e) {
			}
			try {
				arr[com.a.a.c.a.c.UNKNOWN.ordinal()] = 5;
			} catch (NoSuchFieldError e) {
			}
			errorCodeMap = arr;
		}
		return arr;
	}

	@Override
	public final void a(String imageUri, View view) {
		// 0 is View.VISIBLE. Views without a ProgressBar tag are ignored.
		if (view != null && (view.getTag() instanceof ProgressBar)) {
			((ProgressBar) view.getTag()).setVisibility(0);
		}
	}

	@Override
	public final void a(String imageUri, View view, Bitmap loadedImage) {
		// 8 is View.GONE.
		if (view != null && (view.getTag() instanceof ProgressBar)) {
			((ProgressBar) view.getTag()).setVisibility(8);
		}
	}

	@Override
	public final void a(String imageUri, View view, com.a.a.c.a.b failReason) {
		// the failure type is read but no message is shown for it
		buildErrorCodeMap();
		failReason.a().ordinal();
		if (view != null && (view.getTag() instanceof ProgressBar)) {
			((ProgressBar) view.getTag()).setVisibility(8);
		}
	}
}
