/*
 * Sends a click to PicEditActivity.onBackPressed, so the view behaves like the back key.
 */
package com.fenrelin.nicegifs;

import android.view.View;

final class PicEditBackListener implements View.OnClickListener{
	
	final PicEditActivity activity;
	
	PicEditBackListener(PicEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.onBackPressed();
	}
}
