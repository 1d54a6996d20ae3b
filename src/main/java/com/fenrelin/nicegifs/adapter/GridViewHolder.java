/*
 * Caches a grid cell's image view and its loading spinner.
 */
package com.fenrelin.nicegifs.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;

final class GridViewHolder {
	ImageView image;
	ProgressBar progressBar;
}
