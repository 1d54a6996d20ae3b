/*
 * Caches the title, share count and image views of one row.
 */
package com.fenrelin.nicegifs.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class PicInfoViewHolder {
	
	TextView titleView;
	TextView shareCountView;
	ImageView image;
	
}
