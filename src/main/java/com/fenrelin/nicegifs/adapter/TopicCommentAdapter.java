/*
 * Shows a list of topic comments, each row with the commenter name, the comment text and a default
 * avatar. The avatar bitmap is decoded once in the constructor and shared by all rows, and rows
 * reuse their child views through a TopicCommentViewHolder stored in the view's tag.
 */
package com.fenrelin.nicegifs.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrelin.nicegifs.R;
import com.fenrelin.nicegifs.databeans.TopicCommentInfo;

import java.util.List;

public final class TopicCommentAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	private Bitmap defaultBitmap;
	private List<TopicCommentInfo> comments;
	
	public TopicCommentAdapter(Context context, List<TopicCommentInfo> comments) {
		inflater = LayoutInflater.from(context);
		// Keeps the caller's list itself, so its size and contents are read anew at each getCount
		// and getView.
		this.comments = comments;
		defaultBitmap = BitmapFactory.decodeResource(context.getResources(),
				R.drawable.user_icon_default);
	}

	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TopicCommentInfo item = (TopicCommentInfo) getItem(position);
		TopicCommentViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.topic_comment_info_item,
					parent, false);
			holder = new TopicCommentViewHolder();
			holder.image = ((ImageView) convertView
					.findViewById(R.id.auth_info_image));
			holder.nameView = ((TextView) convertView
					.findViewById(R.id.auth_name_view));
			holder.contentView = ((TextView) convertView
					.findViewById(R.id.auth_comment_view));
			convertView.setTag(holder);
		} else {
			holder = (TopicCommentViewHolder) convertView.getTag();
		}
		// Set on every bind so a recycled view always shows the default avatar.
		holder.image.setImageBitmap(defaultBitmap);
		holder.nameView.setText(item.getCName());
		holder.contentView.setText(item.getCContent());

		return convertView;
	}

}
