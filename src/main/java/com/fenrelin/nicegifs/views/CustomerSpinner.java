/*
 * Replaces the spinner's built-in dropdown with a dialog pinned to the bottom of the screen. The
 * dialog lists the given strings and shows a title above them. Each click builds a new dialog from
 * the current items and title resource, so setItems and setTextResId must be called before the
 * first click. Tapping a row selects that position on the spinner and dismisses the dialog.
 */
package com.fenrelin.nicegifs.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenrelin.nicegifs.R;

public class CustomerSpinner extends Spinner implements AdapterView.OnItemClickListener{

	private int dropdownWidth;
	
	public int textResId;

	private String[] items;
	
	private SpinnerDialog dialog = null;

	public CustomerSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		Resources res = context.getResources();
		// The dialog width is read once, in pixels, and reused for every dialog this spinner
		// opens.
		dropdownWidth = res.getDimensionPixelSize(R.dimen.spinner_dialog_width);
	}

	public final void setTextResId(int textResId) {
		this.textResId = textResId;
	}

	public final void setItems(String[] items) {
		this.items = items;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list rows are in the same order as the items array, so the list position is the
		// spinner position.
		setSelection(position);
		if (dialog != null) {
			dialog.dismiss();
			// Clearing the field lets the next performClick build a fresh dialog.
			dialog = null;
		}
	}

	@SuppressLint({ "InflateParams", "ClickableViewAccessibility" })
	@Override
	public boolean performClick() {
		Context context = getContext();

		LayoutInflater inflater = LayoutInflater.from(getContext());
		View contentView = inflater.inflate(R.layout.spinner_dialog, null);

		ListView listView = (ListView) contentView.findViewById(R.id.spinner_dialog_list);
		listView.setAdapter(new SpinnerItemAdapter(context, items));
		listView.setOnItemClickListener(this);

		dialog = new SpinnerDialog(context, R.style.SpinnerDialog);

		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(dropdownWidth,
				ViewGroup.LayoutParams.MATCH_PARENT);

		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		// Content is added after show(), and the width comes from the layout params built above.
		dialog.addContentView(contentView, params);
		dialog.getWindow().setGravity(Gravity.BOTTOM);

		TextView titleView = (TextView) contentView.findViewById(R.id.spinner_dialog_title);
		// textResId is used as a string resource id, so it must name a real string.
		titleView.setText(textResId);

		// Returning true without calling the superclass keeps the stock spinner popup from
		// opening.
		return true;
	}
}
