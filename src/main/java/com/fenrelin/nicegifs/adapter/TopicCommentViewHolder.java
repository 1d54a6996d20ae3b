/*
 * Caches the avatar, name and comment views of one comment row.
 */
package com.fenrelin.nicegifs.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class TopicCommentViewHolder {

	ImageView image;
	TextView nameView;
	TextView contentView;
	
}
