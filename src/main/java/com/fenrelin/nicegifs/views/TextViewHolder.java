/*
 * Plain holder for one TextView reference; it has no behavior of its own.
 */
package com.fenrelin.nicegifs.views;

import android.widget.TextView;

final class TextViewHolder {

	public TextView textView;

	TextViewHolder() {
	}

}
