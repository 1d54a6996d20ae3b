/*
 * Lets the text view be dragged inside a RelativeLayout by following the finger. On down it
 * records the touch point. On each move it shifts the view by the finger's offset from that point
 * and copies the new position into the layout margins, so a later layout pass keeps it in place.
 * The parent must give RelativeLayout params, because of the cast.
 */
package com.fenrelin.nicegifs.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class DragTextView extends TextView {

	private float downX;
	private float downY;
	private float moveX;
	private float moveY;
	private int startLeft;
	private int startTop;
	private int viewRight;
	private int viewBottom;
	private int deltaX;
	private int deltaY;
	
	private RelativeLayout.LayoutParams layoutParams;

	public DragTextView(Context context) {
		this(context, null);
	}

	public DragTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DragTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

	}

	public final int getDraggedLeft() {
		return startLeft + deltaX;
	}

	public final int getDraggedTop() {
		return startTop + deltaY;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			// getX and getY are relative to the view, so the later deltas are measured from this
			// point inside the view.
			startLeft = getLeft();
			startTop = getTop();

			break;
		case MotionEvent.ACTION_MOVE:
			moveX = event.getX();
			moveY = event.getY();
			// The bounds are re-read on every move because the view has moved: each delta is the
			// offset since the last move, not since the down.
			startLeft = getLeft();
			startTop = getTop();
			viewRight = getRight();
			viewBottom = getBottom();

			// calculate the deltaX and deltaY
			deltaX = (int) (moveX - downX);
			deltaY = (int) (moveY - downY);
			
			if(layoutParams == null) {
				// The cast is done once and the params object is reused, so later moves change the
				// same margins.
				layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
			}

			if (deltaX != 0 || deltaY != 0) {
				// move the view
				layout(startLeft + deltaX, startTop + deltaY, viewRight
						+ deltaX, viewBottom + deltaY);
				
				// layout() alone would be undone by the next layout pass, and these margins keep
				// the view where it was dragged.
				layoutParams.leftMargin = startLeft + deltaX;
				layoutParams.topMargin = startTop + deltaY;
			}
			break;
		default:
			break;
		}
		// Every event is consumed so the view gets the whole gesture.
		return true;
	}
}
