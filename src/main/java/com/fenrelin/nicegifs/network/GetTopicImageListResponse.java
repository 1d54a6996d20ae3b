/*
 * Carries the TopicPicsInfo list of a topic image reply, stored and returned as the same list
 * reference.
 */
package com.fenrelin.nicegifs.network;

import com.fenrelin.nicegifs.databeans.TopicPicsInfo;

import java.util.List;

public class GetTopicImageListResponse extends ResponseBase {

	List<TopicPicsInfo> TopicInfo;

	public List<TopicPicsInfo> getTopicInfo() {
		return TopicInfo;
	}

	public void setTopicInfo(List<TopicPicsInfo> topicInfo) {
		TopicInfo = topicInfo;
	}

}
