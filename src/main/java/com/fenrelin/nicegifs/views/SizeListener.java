/*
 * Callback that receives the width and height MyGifImageView reports before showing an image.
 */
package com.fenrelin.nicegifs.views;

public interface SizeListener {
	void onSizeChanged(int width, int height);
}
