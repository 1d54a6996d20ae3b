/*
 * Binds a grid of pictures to cells with an image and a spinner, loading each picture's GIF path
 * through the shared image loader. getView tags each image view with its spinner, so the one
 * GridImageLoadingListener shared by all cells finds the right spinner for whichever view it is
 * called with.
 */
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

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.fenrelin.nicegifs.R;
import com.fenrelin.nicegifs.databeans.PicInfo;

import java.util.ArrayList;

public final class PicGridAdapter extends BaseAdapter {

	private ArrayList<PicInfo> pics;
	private String picPath;
	private Activity activity;

	/**
	 * One listener serves all cells because it reads the spinner from each view's tag rather than
	 * holding one.
	 */
	private ImageLoadingListener listener = new GridImageLoadingListener(
	        this);

	private LayoutInflater inflater;
	private ImageLoader imageLoader = ImageLoader
			.getInstance();
	private DisplayImageOptions displayOptions;

	public PicGridAdapter(Activity activity, ArrayList<PicInfo> pics,
			String picPath) {
		inflater = LayoutInflater.from(activity);
		this.pics = pics;
		this.picPath = picPath;
		this.activity = activity;

		// No placeholder is set for the loading phase, and images appear without fading in.
		displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true).showImageForEmptyUri(R.drawable.ic_stub)
				.showImageOnFail(R.drawable.ic_stub)
				.considerExifParams(true)
				.displayer(new SimpleBitmapDisplayer())
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

	@Override
	public int getCount() {
		return pics.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the GIF path string, not the PicInfo; getView casts the result back to String.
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
			convertView = inflater.inflate(R.layout.pic_grid_item, parent,
					false);
			holder = new GridViewHolder();
			holder.image = ((ImageView) convertView.findViewById(R.id.pic_grid_image));
			holder.progressBar = ((ProgressBar) convertView
					.findViewById(R.id.pic_pb));
			convertView.setTag(holder);
		} else {
			holder = (GridViewHolder) convertView.getTag();
		}

		// Must be set before displayImage below, since the loading listener looks up the spinner
		// through this tag as soon as loading starts.
		holder.image.setTag(holder.progressBar);

		// Uses the orientation the activity requested, not the current screen shape: landscape
		// crops to fill the cell, and anything else fits the whole image inside it. It is set on
		// every bind because the view may be recycled.
		boolean isLandscape = activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;

		if (isLandscape) {
			holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		} else {
			holder.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		}

		imageLoader.displayImage(path, holder.image,
				displayOptions, listener);
		return convertView;
	}
}
