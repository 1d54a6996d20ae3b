package com.fenrelin.nicegifs.adapter;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.a.a.c.d_2;
import com.a.a.c.e_2;
import com.a.a.c.f_2;
import com.fenrelin.nicegifs.R;
import com.fenrelin.nicegifs.databeans.PicInfo;

import java.util.ArrayList;

/**
 * Grid of pictures, each with its own progress bar.
 */
public final class PicGridAdapter extends BaseAdapter {

	private ArrayList<PicInfo> pics;
	private String picPath;
	private Activity activity;

	/**
	 * One shared instance serves all cells. It finds each cell's bar through the image view's tag.
	 */
	private com.a.a.c.f.c listener = new GridImageLoadingListener(
	        this);

	private LayoutInflater inflater;
	private f_2 imageLoader = f_2
			.a();
	private d_2 displayOptions;

	public PicGridAdapter(Activity activity, ArrayList<PicInfo> pics,
			String picPath) {
		inflater = LayoutInflater.from(activity);
		this.pics = pics;
		this.picPath = picPath;
		this.activity = activity;

		displayOptions = new e_2()
				.b(true).c(true).b(R.drawable.ic_stub)
				.c(R.drawable.ic_stub)
				.a(true)
				.a(new com.a.a.c.c.b())
				.a(com.a.a.c.a.e.EXACTLY_STRETCHED)
				.a(Bitmap.Config.RGB_565)
				.a();
	}

	@Override
	public int getCount() {
		return pics.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns a path String, not the PicInfo. getView casts it back.
		return pics.get(position).getGifPath(picPath);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GridViewHolder holder = null;
		final String path = (String) getItem(position);
		if (convertView == null) {
			convertView = inflater.inflate(2130903050, parent,
					false);
			holder = new GridViewHolder();
			holder.image = ((ImageView) convertView.findViewById(2131361820));
			holder.progressBar = ((ProgressBar) convertView
					.findViewById(R.id.pic_pb));
			convertView.setTag(holder);
		} else {
			holder = (GridViewHolder) convertView.getTag();
		}

		// The loading listener gets only the view, so the bar must be reachable from the image's
		// tag.
		holder.image.setTag(holder.progressBar);

		// Only the exact SCREEN_ORIENTATION_LANDSCAPE request counts. Any other requested value
		// gives FIT_CENTER.
		boolean isLandscape = activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

		if (isLandscape) {
			holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		} else {
			holder.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		}

		imageLoader.a(path, holder.image,
				displayOptions, listener);
		return convertView;
	}
}
