/*
 * Shows either an animated GIF decoded from a cache file or a plain bitmap, depending on the path
 * last given to setGifPath. That path must be set before setImageBitmap, because it picks the
 * branch, the cache file and the image size. Each branch that shows an image can report its width
 * and height to the SizeListener first. The decoded GIF's own size, the size AppUtils gives for
 * the path, or the bitmap's size is used, in that order of preference.
 */
package com.fenrelin.nicegifs.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;

import com.gifcache.core.util.GifCacheUtils;
import com.fenrelin.nicegifs.AppUtils;

import java.io.File;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class MyGifImageView extends GifImageView {
	private SizeListener sizeListener;

	private String gifPath = null;
	private Context context;

	public MyGifImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public MyGifImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public MyGifImageView(Context context) {
		super(context);
		this.context = context;
	}

	public final void setSizeListener(SizeListener l) {
		this.sizeListener = l;
	}

	public final void setGifPath(String path) {
		this.gifPath = path;
	}

	public final boolean isCurrentPath(String path) {
		try {
			// A null path throws here, and the catch turns that into false.
			if (path.equals(gifPath)) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	@Override
	protected void onDraw(Canvas canvas) {
	  super.onDraw(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public void setImageBitmap(Bitmap bitmap) {
		if (GifCacheUtils.isGif(gifPath)) {

			File f = GifCacheUtils.getCacheFile(context, gifPath);

			// With no cache file the bitmap is shown, and no size is reported in this branch.
			if (f == null) {
				super.setImageBitmap(bitmap);
			} else {
				GifDrawable gifDrawable = null;
				try {
					gifDrawable = new GifDrawable(f);
					// The size is reported before the drawable is set, so the listener can resize
					// first.
					if (null != sizeListener) {
						sizeListener.onSizeChanged(
								gifDrawable.getIntrinsicWidth(),
								gifDrawable.getIntrinsicHeight());
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				// If decoding fails the given bitmap is shown and its size reported instead.
				if (gifDrawable != null) {
					setImageDrawable(gifDrawable);
				} else {
					if (null != bitmap && null != sizeListener) {
						sizeListener.onSizeChanged(bitmap.getWidth(), bitmap.getHeight());
					}
					super.setImageBitmap(bitmap);
				}
			}
		} else {
			if (null != bitmap && null != sizeListener) {
				// The size looked up for the path is preferred, and the bitmap's own size is used
				// only when that lookup returns null.
				Point p = AppUtils.getImageSize(context, gifPath);
				if (p != null) {
					sizeListener.onSizeChanged(p.x, p.y);
				} else {
					sizeListener.onSizeChanged(bitmap.getWidth(),
							bitmap.getHeight());
				}
			}

			super.setImageBitmap(bitmap);
		}
	}
}
