/*
 * Lists the comments of one topic and posts new ones. onCreate reads the topic id and title,
 * resets the shared request center's comment state and then requests page 1 for this topic,
 * passing a CommentHandler tied to this activity. The list view is bound once to the local
 * comments list, which starts empty. Sending builds pendingComment from the device id and the
 * typed text, hands it to setComment with the same handler and clears the input field right after
 * the call returns, whether or not the post succeeds.
 */
package com.fenrelin.nicegifs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrelin.nicegifs.adapter.TopicCommentAdapter;
import com.fenrelin.nicegifs.databeans.TopicCommentInfo;
import com.fenrelin.nicegifs.network.NetworkRequestCenter;

import java.util.ArrayList;

public class CommentActivity extends Activity implements View.OnClickListener
{
	/**
	 * The adapter keeps this instance, so updates must change the list in place; assigning a new
	 * list would leave the view showing the old one.
	 */
	ArrayList<TopicCommentInfo> comments = new ArrayList<TopicCommentInfo>();
	@SuppressLint("HandlerLeak")
	private Handler handler = new CommentHandler(this);
	TopicCommentInfo pendingComment;
	TopicCommentAdapter commentAdapter;
	NetworkRequestCenter requestCenter;
	int tid;
	private EditText inputField;
	private ListView commentList;
	private String title;

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.comment_send_bt:
			String comment = inputField.getText().toString();
			// TextUtils.isEmpty is true for both null and "", so nothing is sent for an empty
			// field; text of only spaces still goes out.
			if (!TextUtils.isEmpty(comment))
			{
				// Held in a field rather than a local, so the comment stays reachable from the
				// activity after setComment returns.
				pendingComment = new TopicCommentInfo(AppUtils.getDeviceId(this), comment, "", "",
								"");
				requestCenter
								.setComment(this, handler, tid, 1,
												pendingComment);
				inputField.setText("");
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment);

		Intent intent = getIntent();
		tid = intent.getIntExtra("tid_value", 0);
		title = intent.getStringExtra("title_value");
		requestCenter = NetworkRequestCenter.getInstance();
		requestCenter.resetCommentInfo();
		requestCenter.getCommentDatas(this, handler, tid, 1, 1);

		inputField = (EditText) findViewById(R.id.comment_input_et);
		((TextView) findViewById(R.id.theme_bar_tv)).setText(title);
		findViewById(R.id.theme_bar_close_bt).setOnClickListener(new CommentCloseListener(this));
		findViewById(R.id.comment_send_bt).setOnClickListener(this);
		commentList = (ListView) findViewById(R.id.comment_list_view);
		commentAdapter = new TopicCommentAdapter(this, comments);
		commentList.setAdapter(commentAdapter);
		CoverActivity.setCoverLayout(this, findViewById(R.id.cover_layout), true);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
	}
}
