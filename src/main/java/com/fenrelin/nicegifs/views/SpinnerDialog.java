package com.fenrelin.nicegifs.views;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import com.fenrelin.nicegifs.R;

/**
 * Alert dialog that holds CustomerSpinner's list; its onCreate adds nothing.
 */
final class SpinnerDialog extends AlertDialog {

	// the theme argument is ignored; a fixed dialog theme is always used
	public SpinnerDialog(Context context, int theme) {
		super(context, R.style.SpinnerDialog);
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
	}

}
