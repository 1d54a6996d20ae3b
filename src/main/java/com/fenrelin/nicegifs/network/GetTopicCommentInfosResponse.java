/*
 * Carries one reply's list of TopicCommentInfo. The setter is named setTopicInfo, but it fills the
 * Commentlist field that getTopicCommentlist reads.
 */
package com.fenrelin.nicegifs.network;

import com.fenrelin.nicegifs.databeans.TopicCommentInfo;

import java.util.List;

public class GetTopicCommentInfosResponse extends ResponseBase {

	List<TopicCommentInfo> Commentlist;

	public List<TopicCommentInfo> getTopicCommentlist() {
		return Commentlist;
	}

	public void setTopicInfo(List<TopicCommentInfo> list) {
		Commentlist = list;
	}

}
