/*
 * Fills the spinner dialog's list with one row per string of the array, and uses the position as
 * both the item's id and its index. A row is inflated only when the list offers no view to reuse.
 * A reused row carries its holder in its tag, so getView skips the findViewById lookup and only
 * sets the text.
 */
package com.fenrelin.nicegifs.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrelin.nicegifs.R;

/**
 * Rows of the spinner dialog's list, one string a row; each row keeps its TextView in a
 * TextViewHolder.
 */
final class SpinnerItemAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private String[] items;

	SpinnerItemAdapter(Context context, String[] items) {
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they stay stable only while the array is unchanged.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.spinner_item, parent, false);
			holder = new TextViewHolder();
			holder.textView = (TextView) convertView.findViewById(R.id.spinner_item_text);
			convertView.setTag(holder);
		} else {
			holder = (TextViewHolder) convertView.getTag();
		}
		holder.textView.setText(items[position]);
		return convertView;
	}
}
