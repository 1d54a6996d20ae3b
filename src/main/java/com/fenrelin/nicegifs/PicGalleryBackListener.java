/*
 * Sends a click to PicGalleryActivity.onBackPressed, so the view behaves like the back key.
 */
package com.fenrelin.nicegifs;

import android.view.View;

final class PicGalleryBackListener implements View.OnClickListener {
	
	final PicGalleryActivity activity;
	
	PicGalleryBackListener(PicGalleryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.onBackPressed();
	}
}
