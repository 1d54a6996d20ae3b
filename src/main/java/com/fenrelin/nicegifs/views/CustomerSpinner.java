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

/**
 * Spinner whose built-in popup is replaced by a dialog listing items; picking a row selects it and
 * closes the dialog.
 */
public class CustomerSpinner extends Spinner implements AdapterView.OnItemClickListener{

	private int dropdownWidth;
	
	/**
	 * Used as a string resource for the dialog title, so it must be set before the first click.
	 */
	public int textResId;

	private String[] items;
	
	private SpinnerDialog dialog = null;

	public CustomerSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		Resources res = context.getResources();
		dropdownWidth = res.getDimensionPixelSize(2131165208);
	}

	public final void setTextResId(int textResId) {
		this.textResId = textResId;
	}

	public final void setItems(String[] items) {
		this.items = items;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Selection is applied before dismissing; clearing the reference lets the next click build
		// a new dialog.
		setSelection(position);
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}

	@SuppressLint({ "InflateParams", "ClickableViewAccessibility" })
	@Override
	public boolean performClick() {
		Context context = getContext();

		LayoutInflater inflater = LayoutInflater.from(getContext());
		View contentView = inflater.inflate(2130903045, null);

		ListView listView = (ListView) contentView.findViewById(2131361810);
		listView.setAdapter(new SpinnerItemAdapter(context, items));
		listView.setOnItemClickListener(this);

		dialog = new SpinnerDialog(context, 2131296257);

		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(dropdownWidth,
				ViewGroup.LayoutParams.MATCH_PARENT);

		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		dialog.addContentView(contentView, params);
		dialog.getWindow().setGravity(Gravity.BOTTOM);

		TextView titleView = (TextView) contentView.findViewById(2131361809);
		titleView.setText(textResId);

		return true;
	}
}
