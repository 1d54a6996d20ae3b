/*
 * Carries a page number, a topic id and a user agent code, all ints, for fetching one page of a
 * topic's comments on top of RequestBase.
 */
package com.fenrelin.nicegifs.network;

final public class GetTopicCommentInfoRequest extends RequestBase {

	private int Page;
	private int TID;
	private int UserAgent;

	public final int getPage() {
		return Page;
	}

	public final int getTID() {
		return TID;
	}

	public final int getUserAgent() {
		return UserAgent;
	}

	public final void setPage(int page) {
		Page = page;
	}

	public final void setTID(int tID) {
		TID = tID;
	}

	public final void setUserAgent(int userAgent) {
		UserAgent = userAgent;
	}

}
