/*
 * Keeps PicEditActivity's preview in step with textInput. Each change copies the text into
 * dragText, and an edit that starts from an empty field first resets the gif view to the picture's
 * original gif.
 */
package com.fenrelin.nicegifs;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

final class PicEditTextWatcher implements TextWatcher {
	
	final PicEditActivity activity;

	PicEditTextWatcher(PicEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Any edit disables share and save until message NETWORK_DONE_ON_DYNAMIC_PREVIEW enables them
		// again.
		activity.shareButton.setEnabled(false);
		activity.saveButton.setEnabled(false);
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// This runs before the text changes, so an empty field here means the user is typing into
		// a blank input, for example the first character.
		if (TextUtils.isEmpty(activity.textInput.getText().toString())) {
			// The path check prevents reloading a gif that is already shown.
			if (!activity.gifView.isCurrentPath(activity.picInfo.getGifPath(activity.rootUrl))) {
				activity.gifView.setGifPath(activity.picInfo.getGifPath(activity.rootUrl));
				activity.imageLoader.displayImage(activity.picInfo.getGifPath(activity.rootUrl), activity.gifView, activity.displayOptions, activity.imageLoadingListener);
			}
		}
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.dragText.setText(activity.textInput.getText().toString());
	}
}
