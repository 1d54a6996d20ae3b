/*
 * Caches the child views of one two-picture row so CommonPicListAdapter looks them up once per
 * inflated view, not on every bind.
 */
package com.fenrelin.nicegifs.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class CommonPicViewHolder {

	TextView groupTitle;
	TextView groupMore;

	TextView firstShareCount;
	TextView firstTitle;
	ImageView firstImage;

	View secondDivider;
	TextView secondShareCount;
	TextView secondTitle;
	ImageView secondImage;

	View groupHeader;
	View divider;

}
