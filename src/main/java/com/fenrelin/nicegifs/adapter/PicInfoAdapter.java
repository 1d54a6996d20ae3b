/*
 * Binds a flat list of PicInfo to rows showing a title, a share count and an image loaded from the
 * picture's file path under rootUrl. Each row view keeps a PicInfoViewHolder in its tag, so child
 * views are looked up only when the view is first inflated.
 */
package com.fenrelin.nicegifs.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.fenrelin.nicegifs.R;
import com.fenrelin.nicegifs.databeans.PicInfo;

import java.util.ArrayList;
import java.util.List;

public final class PicInfoAdapter extends BaseAdapter {

	private String shareLabel;
	private String picPath;
	private LayoutInflater inflater;
	private ImageLoader imageLoader = ImageLoader
			.getInstance();
	private DisplayImageOptions displayOptions;
	private ArrayList<PicInfo> picList;

	public PicInfoAdapter(Context context, int resource, List<PicInfo> picList,
			String rootUrl) {
		inflater = LayoutInflater.from(context);
		// The list must be an ArrayList, or this cast throws ClassCastException. The caller's list
		// is kept as is, so later changes to it show once the adapter is notified.
		this.picList = (ArrayList<PicInfo>) picList;
		this.picPath = rootUrl;

		// Cached in memory and on disk, with the stub drawable while loading, for a missing URI
		// and on failure, a 300 ms fade-in, and RGB_565 decoding at half the memory per pixel of
		// ARGB_8888.
		displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true).showImageOnLoading(R.drawable.ic_stub)
				.showImageForEmptyUri(R.drawable.ic_stub).showImageOnFail(R.drawable.ic_stub)
				.considerExifParams(true)
				.displayer(new FadeInBitmapDisplayer(300))
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();

		shareLabel = context.getResources().getString(R.string.share_label);

	}

	@Override
	public int getCount() {
		return picList.size();
	}

	@Override
	public Object getItem(int position) {
		return picList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final PicInfo picInfo = picList.get(position);
		PicInfoViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.pic_info_item, parent,
					false);
			holder = new PicInfoViewHolder();
			holder.titleView = ((TextView) convertView
					.findViewById(R.id.gif_title_view));
			holder.shareCountView = ((TextView) convertView
					.findViewById(R.id.share_count_view));
			holder.image = ((ImageView) convertView.findViewById(R.id.gif_view));
			convertView.setTag(holder);
		} else {
			holder = (PicInfoViewHolder) convertView.getTag();
		}

		imageLoader.displayImage(picInfo.getFilePath(picPath),
				holder.image, displayOptions, null);

		// Joins the localized share label and the count, so a label "Share " and a count of 7 give
		// "Share 7".
		holder.shareCountView.setText(shareLabel + picInfo.getShareNum());
		holder.titleView.setText(picInfo.getPicTitle());

		return convertView;
	}

}
