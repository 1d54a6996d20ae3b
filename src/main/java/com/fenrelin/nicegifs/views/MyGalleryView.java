/*
 * Makes a fling move the gallery by exactly one item. It passes a left or right D-pad key press to
 * onKeyDown instead of scrolling by the fling's speed.
 */
package com.fenrelin.nicegifs.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

public class MyGalleryView extends Gallery {

	public MyGalleryView(Context context) {
		super(context);
	}

	public MyGalleryView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGalleryView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {

		int kEvent;

		// A finger moving right means going back, so it maps to DPAD_LEFT.
		boolean isSwipeLeft = e2.getX() > e1.getX();

		if (isSwipeLeft) {
			kEvent = KeyEvent.KEYCODE_DPAD_LEFT;
		} else {
			kEvent = KeyEvent.KEYCODE_DPAD_RIGHT;
		}

		// The key event is passed as null, and only the key code is supplied.
		onKeyDown(kEvent, null);

		return true;
	}
}
