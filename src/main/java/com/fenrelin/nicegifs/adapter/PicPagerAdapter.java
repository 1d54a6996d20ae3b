/*
 * Supplies ViewPager pages that each show one picture with a progress bar. instantiateItem
 * inflates a page, starts its image load with a PagerImageLoadingListener bound to that page's
 * progress bar, and returns the page view itself as the key, which isViewFromObject matches and
 * destroyItem removes. Load starts, load ends and page touches go to the PagerListener set through
 * setListener.
 */
package com.fenrelin.nicegifs.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.fenrelin.nicegifs.R;
import com.fenrelin.nicegifs.databeans.PicInfo;

import java.util.ArrayList;

/**
 * ViewPager图片显示
 * */
public final class PicPagerAdapter extends PagerAdapter {

	private ArrayList<PicInfo> picList;
	private LayoutInflater inflater;
	private ImageLoader imageLoader = ImageLoader
			.getInstance();
	private DisplayImageOptions displayOptions;
	private String picPath;
	/**
	 * Package-visible so the loading and touch listeners can read it when they fire; may be null.
	 */
	PagerListener listener;

	public PicPagerAdapter(Context context, ArrayList<PicInfo> picList,
			String picPath) {
		inflater = LayoutInflater.from(context);
		this.picList = picList;
		this.picPath = picPath;

		// resetViewBeforeLoading clears the image before each load; missing and failed images show
		// the shape_pic_load drawable.
		displayOptions = new DisplayImageOptions.Builder()
		.resetViewBeforeLoading(true).cacheInMemory(true).cacheOnDisk(true).showImageForEmptyUri(R.drawable.shape_pic_load)
				.showImageOnFail(R.drawable.shape_pic_load)
				.considerExifParams(true)
				.displayer(new SimpleBitmapDisplayer())
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

	@Override
	public int getCount() {
		return picList.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// The PagerAdapter default reports POSITION_UNCHANGED, so notifyDataSetChanged does not
		// rebuild pages already created.
		return super.getItemPosition(object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Positions outside the list get no page, and null is returned.
		if (position >= 0 && position < picList.size()) {
			View convertView = inflater.inflate(R.layout.pic_pager_item,
					null);
			ImageView imageView = (ImageView) convertView
					.findViewById(R.id.pic_view);
			ProgressBar progressBar = (ProgressBar) convertView
					.findViewById(R.id.pic_pb);

			final String filePath = picList.get(position).getFilePath(picPath);

			imageLoader.displayImage(filePath, imageView, displayOptions,
			        new PagerImageLoadingListener(this, progressBar));

			convertView.setOnTouchListener(new PagerTouchListener(this));
			container.addView(convertView, 0);
			return convertView;
		}
		return null;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	/**
	 * 设置状态改变监听器
	 */
	public void setListener(PagerListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view.equals(object);
	}
}
