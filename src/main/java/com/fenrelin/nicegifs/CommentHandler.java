/*
 * Handler that applies network results to a CommentActivity on the thread of its Looper. A
 * finished comment fetch replaces the activity's comment list with the request center's data. A
 * finished comment post appends the pending comment, updates the count, announces the change by
 * broadcast, records the tid and posts a save of the stored tids. Other message codes are ignored.
 */
package com.fenrelin.nicegifs;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.fenrelin.nicegifs.databeans.TopicCommentInfo;
import com.fenrelin.nicegifs.network.NetworkRequestCenter;
import com.fenrelin.nicegifs.network.utils.SharePreferenceHelper;

import java.util.List;

final class CommentHandler extends Handler {

	final CommentActivity activity;

	CommentHandler(CommentActivity commentActivity) {
		activity = commentActivity;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		case NetworkRequestCenter.NETWORK_DONE_ON_GET_COMMENT_DATA:
			List<TopicCommentInfo> topicCommentInfo = activity.requestCenter
					.getTopicCommentInfo();
			// An empty result leaves the comments already on screen in place rather than clearing
			// them.
			if (topicCommentInfo.size() > 0) {
				// Clearing and refilling changes the contents in place, so the activity's comments
				// reference stays the same object.
				activity.comments.clear();
				activity.comments.addAll(topicCommentInfo);
				activity.commentAdapter.notifyDataSetChanged();
			}
			break;
		case NetworkRequestCenter.NETWORK_DONE_ON_SET_COMMENT:
			activity.requestCenter.updateCommentNum(activity.tid);
			// The locally held pendingComment is shown as posted; nothing is fetched again from
			// the server here.
			activity.comments.add(activity.pendingComment);
			activity.commentAdapter.notifyDataSetChanged();
			
			Toast.makeText(activity, R.string.comment_success,
					Toast.LENGTH_SHORT).show();
			
			// The broadcast carries the commented tid under tid_value for receivers of this
			// action.
			Intent intent = new Intent("com.fenrelin.nicegifs.userop.change");
			intent.putExtra("tid_value", activity.tid);
			activity.sendBroadcast(intent);

			SharePreferenceHelper.getInstance().addTID(activity.tid);
			// post defers saveTIDS until after this message returns, on the same thread, so the
			// addTID call above has already run when the set is saved.
			post(new SaveTidsRunnable(this));
			break;
		}
	}
}
