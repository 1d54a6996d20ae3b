package com.fenrelin.nicegifs;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.widget.AbsSpinner;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAbsSpinner;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The host's part: on Android, setSelection tells the listener only of a changed selection, at the
 * next layout. Robolectric's own shadow tells it at once every time, which never ends where a
 * listener selects again (PicGalleryActivity.showCurrentPic). This keeps Android's behaviour.
 */
@Implements(AbsSpinner.class)
public class AndroidSpinnerSelection extends ShadowAbsSpinner {

	@RealObject
	private AbsSpinner spinner;

	@Implementation
	@Override
	protected void setSelection(int position) {
		reflector(SpinnerReflector.class, spinner).setSelection(position);
	}

	@ForType(AbsSpinner.class)
	interface SpinnerReflector {
		@Direct
		void setSelection(int position);
	}
}
