/*
 * Draws a row of page-indicator dots aligned to the right edge of the screen, with the current dot
 * in the selected image. advance() moves the highlight one dot at a time and reverses at either
 * end, so it sweeps back and forth. setCurrent clamps an index into range. Dot size, spacing and
 * vertical position are fixed once from resources in init.
 */
package com.fenrelin.nicegifs.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.fenrelin.nicegifs.R;

public class DotsView extends View {
	private int count = 0;
	private int current = 0;
	/**
	 * Starts at 2, so the first advance moves to the right.
	 */
	private int direction = 2; // 1 left, 2 right
	private Bitmap selectedBitmap;
	private Bitmap unselectedBitmap;
	private int startX;
	private int dotSpacing;
	private int dotY;
	private int dotWidth;
	private Resources resources;

	public DotsView(Context context) {
		super(context);
		init(context);
	}

	public DotsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFocusable(true);
		init(context);
	}

	private void init(Context context) {
		resources = context.getResources();
		selectedBitmap = BitmapFactory.decodeResource(resources, R.drawable.dot_selected);
		unselectedBitmap = BitmapFactory.decodeResource(resources, R.drawable.dot_normal);

		dotSpacing = resources.getDimensionPixelSize(R.dimen.dot_spacing);

		DisplayMetrics dm = resources.getDisplayMetrics();
		int screenWidth = dm.widthPixels;

		int bottomPadding = resources.getDimensionPixelSize(R.dimen.banner_bottom_padding);

		// Centers the dot vertically in the bottom padding: a padding of 40 and a dot height of 12
		// give dotY = 14.
		dotY = (bottomPadding - unselectedBitmap.getHeight()) >> 1;

		// Puts the last dot's right edge one spacing in from the screen edge: screen 720, spacing
		// 10 and width 20 give 690.
		startX = screenWidth - dotSpacing - unselectedBitmap.getWidth();

		dotWidth = unselectedBitmap.getWidth();
	}

	public final void advance() {
		int direction = this.direction;
		int value = direction == 1 ? (current - 1) : (current + 1);
		// At the end the index holds for one tick while the direction flips: with count 3, current
		// 2 moving right, 3 is clamped back to 2 and the direction becomes left.
		if (value >= count) {
			value = count - 1;
			direction = 1;
		} else if (value < 0) {
			direction = 2;
			value = 0;
		}
		// The second clamp covers count 0, where the first branch sets -1 and this resets it to 0.
		if (value < 0) {
			value = 0;
		} else if (value >= count) {
			value = count - 1;
		}
		this.current = value;
		this.direction = direction;
		invalidate();
	}

	public final void setCount(int count) {
		// setCount neither redraws nor clamps current, so the new count shows on the next
		// invalidate.
		this.count = count;
	}

	public final int getCurrent() {
		return current;
	}

	public final void setCurrent(int current) {
		if (current < 0) {
			current = 0;
		} else if (current >= count) {
			current = count - 1;
		}
		this.current = current;
		invalidate();
	}

	/** {@inheritDoc} */
	@Override
	protected void onDraw(Canvas canvas) {
		for (int i = 0; i < count; i++) {
			// Spaces dots leftward from startX: with count 3 the lefts are 630, 660 and 690 for
			// the numbers above.
			int left = startX - (dotWidth + dotSpacing) * (count - i - 1);
			if (i == current) {
				canvas.drawBitmap(selectedBitmap, left, dotY, null);
			} else {
				canvas.drawBitmap(unselectedBitmap, left, dotY, null);
			}

		}
	}
}
