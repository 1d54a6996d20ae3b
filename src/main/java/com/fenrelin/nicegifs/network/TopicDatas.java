/*
 * Cache of the last topic page: its CID, image root URL and topic list, refilled by
 * NetworkRequestCenter.
 */
package com.fenrelin.nicegifs.network;

import com.fenrelin.nicegifs.databeans.PublicRootInfo;
import com.fenrelin.nicegifs.databeans.TopicPicsInfo;

import java.util.List;

class TopicDatas {
    int CID;
    PublicRootInfo publicInfo;
    List<TopicPicsInfo> topicPicsInfo;
}
