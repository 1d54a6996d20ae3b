/*
 * Click listener that finishes the ClassificationActivity it was built with, so tapping the
 * attached view closes that screen.
 */
package com.fenrelin.nicegifs;

import android.view.View;

final class ClassificationCloseListener implements View.OnClickListener {

	final ClassificationActivity activity;

	ClassificationCloseListener(ClassificationActivity classificationActivity) {
		activity = classificationActivity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
