/*
 * Flattens categories of pictures into list rows of two pictures each and binds them to a
 * two-picture row layout. The constructor runs buildRows once to turn every CommonPicListInfo into
 * CommonPicItem rows. getView fills recycled views from those rows and attaches click listeners
 * that hold the adapter and the row, so a click reaches whatever OnPicItemActionListener is set at
 * click time. updateCounts edits counts in place, and views show them at their next getView.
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
import com.fenrelin.nicegifs.databeans.CommonPicListInfo;
import com.fenrelin.nicegifs.databeans.PicInfo;

import java.util.ArrayList;
import java.util.List;

public final class CommonPicListAdapter extends BaseAdapter {

	private ArrayList<CommonPicItem> rows;

	/**
	 * Read by the click listener classes when a click happens, so it can be set after views are
	 * bound; while null, clicks do nothing.
	 */
	OnPicItemActionListener actionListener;

	private Context context;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	private String shareLabel;

	public CommonPicListAdapter(Context context,
			ArrayList<CommonPicListInfo> comPicList, String rootUrl) {
		this.context = context;
		imageLoader = ImageLoader.getInstance();
		inflater = LayoutInflater.from(context);
		buildRows(rootUrl, comPicList);

		// Images are cached in memory and on disk, show the stub drawable while loading, for an
		// empty URI and on failure, fade in over 300 ms, and decode as RGB_565, two bytes per
		// pixel instead of four.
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

	/**
	 * Walks each category's pictures two at a time: 5 pictures give rows at i = 0, 2, 4 with
	 * validCount 2, 2 and 1, and only the row at i = 0 carries the category name, which makes
	 * getView show the group header.
	 */
	private void buildRows(String dir, ArrayList<CommonPicListInfo> comPicList) {
		if (rows == null) {
			rows = new ArrayList<CommonPicItem>();
		} else {
			rows.clear();
		}

		int size;
		int validCount;
		CommonPicItem item;

		// Scratch arrays shared by all rows; CommonPicItem copies them, so overwriting them for
		// the next row leaves earlier rows unchanged.
		int[] tids = new int[2];// 只显示2个
		String[] titles = new String[2];
		String[] descs = new String[2];
		String[] filePaths = new String[2];
		int[] praiseNums = new int[2];
		int[] shareNums = new int[2];
		int[] commentNums = new int[2];

		for (CommonPicListInfo list : comPicList) {
			List<PicInfo> infoList = list.getComInfoList();
			size = infoList.size();
			for (int i = 0; i < size; i = i + 2) {
				String groupName = null;
				PicInfo pic = null;
				validCount = 0;
				if (i == 0) {
					groupName = list.getCName();
				}

				for (int j = 0; j < 2; j++) {
					// Guards the second slot of the last row when a category has an odd count;
					// since i < size, slot 0 is always filled, so validCount is 1 or 2.
					if (i + j < size) {
						pic = infoList.get(i + j);
						tids[j] = pic.getTID();
						titles[j] = pic.getPicTitle();
						descs[j] = pic.getDesc();
						filePaths[j] = pic.getFilePath(dir);
						praiseNums[j] = pic.getPraiseNum();
						shareNums[j] = pic.getShareNum();
						commentNums[j] = pic.getCommentNum();
						validCount++;
					}
				}

				item = new CommonPicItem(list.getCID(), tids, groupName,
						titles, descs, filePaths, praiseNums, shareNums,
						commentNums);
				item.validCount = validCount;
				rows.add(item);
			}
		}

	}

	public void setActionListener(OnPicItemActionListener itemActionListener) {
		actionListener = itemActionListener;
	}

	/**
	 * 更新点赞、分享和评论数
	 * */
	public void updateCounts(PicInfo pic) {
		int itemTid = pic.getTID();
		if (rows == null || rows.size() <= 0) {
			return;
		}
		// Checks slot 0 then slot 1 of each row in list order and stops at the first tid match, so
		// only one slot is updated even if a tid appears twice.
		for (CommonPicItem item : rows) {
			if (item.tids[0] == itemTid) {
				item.praiseNums[0] = pic.getPraiseNum();
				item.shareNums[0] = pic.getShareNum();
				item.commentNums[0] = pic.getCommentNum();
				break;
			}
			if (item.tids[1] == itemTid) {
				item.praiseNums[1] = pic.getPraiseNum();
				item.shareNums[1] = pic.getShareNum();
				item.commentNums[1] = pic.getCommentNum();
				break;
			}
		}
	}

	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public Object getItem(int position) {
		return rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		return position == 0 ? 0 : 1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		CommonPicViewHolder holder = null;
		CommonPicItem item = null;
		// A new row view has its children looked up once and stored as its tag; a recycled view
		// reuses that holder.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.app_pic_list_item, parent,
					false);
			holder = new CommonPicViewHolder();
			holder.groupTitle = ((TextView) convertView
					.findViewById(R.id.group_name_view));
			holder.groupMore = ((TextView) convertView
					.findViewById(R.id.group_more_view));

			holder.firstTitle = ((TextView) convertView
					.findViewById(R.id.pic_des_1));
			holder.firstShareCount = ((TextView) convertView
					.findViewById(R.id.share_count_1));
			holder.firstImage = ((ImageView) convertView
					.findViewById(R.id.pic_view_1));

			holder.secondDivider = convertView.findViewById(R.id.divider_2);
			holder.secondTitle = ((TextView) convertView
					.findViewById(R.id.pic_des_2));
			holder.secondShareCount = ((TextView) convertView
					.findViewById(R.id.share_count_2));
			holder.secondImage = ((ImageView) convertView
					.findViewById(R.id.pic_view_2));

			holder.groupHeader = convertView.findViewById(R.id.topic_header);
			holder.divider = convertView.findViewById(R.id.divider_1);
			convertView.setTag(holder);
		} else {
			holder = (CommonPicViewHolder) convertView.getTag();
		}

		item = rows.get(position);

		// Only the first row of a category has a group name. Each visibility is set in both
		// branches because a recycled view may still show the header state of its previous row.
		if (item.groupName != null) {
			holder.groupTitle.setVisibility(View.VISIBLE);
			holder.groupMore.setVisibility(View.VISIBLE);
			holder.groupHeader.setVisibility(View.VISIBLE);
			// At position 0 there is no row above, so the divider is hidden.
			if (position == 0) {
				holder.divider.setVisibility(View.GONE);
			} else {
				holder.divider.setVisibility(View.VISIBLE);
			}

			holder.groupTitle.setText(item.groupName);
			// New listeners are made on each bind, so a recycled view reports the row it shows
			// now.
			holder.groupMore.setOnClickListener(new TopicClickListener(this,
					item));

			holder.groupTitle.setOnClickListener(new TopicTitleClickListener(
					this, item));
		} else {
			holder.groupTitle.setVisibility(View.GONE);
			holder.groupMore.setVisibility(View.GONE);
			// INVISIBLE, unlike GONE, keeps the header's space in the layout.
			holder.groupHeader.setVisibility(View.INVISIBLE);
			holder.divider.setVisibility(View.GONE);
		}

		if (item.validCount > 0) {
			holder.firstShareCount.setText(shareLabel + item.shareNums[0]);
			holder.firstTitle.setText(item.titles[0]);
			imageLoader.displayImage(item.filePaths[0],
					holder.firstImage, displayOptions, null);

			// The right half's divider is shown only when a second picture exists.
			if (item.validCount >= 2) {
				holder.secondDivider.setVisibility(View.VISIBLE);
				holder.secondShareCount.setText(shareLabel + item.shareNums[1]);
				holder.secondTitle.setText(item.titles[1]);
				imageLoader.displayImage(item.filePaths[1],
						holder.secondImage, displayOptions, null);

				holder.secondImage.setOnClickListener(new SecondPicClickListener(
						this, item));
			} else {
				holder.secondDivider.setVisibility(View.GONE);
			}

			holder.firstImage.setOnClickListener(new FirstPicClickListener(
					this, item));
		}

		return convertView;
	}

}
