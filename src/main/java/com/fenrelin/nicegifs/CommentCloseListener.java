/*
 * Click listener that finishes its CommentActivity, so tapping the attached view closes the
 * comment screen.
 */
package com.fenrelin.nicegifs;

import android.view.View;

final class CommentCloseListener implements View.OnClickListener {

	final CommentActivity activity;

	CommentCloseListener(CommentActivity commentActivity) {
		activity = commentActivity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
