/*
 * Carries a topic id and a user agent code, both ints, for a topic image list request on top of
 * RequestBase.
 */
package com.fenrelin.nicegifs.network;

final public class GetTopicImagelistRequest extends RequestBase {

	private int TID;
	private int UserAgent;

	public final int getTID() {
		return TID;
	}

	public final int getUserAgent() {
		return UserAgent;
	}

	public final void setTID(int tID) {
		TID = tID;
	}

	public final void setUserAgent(int userAgent) {
		UserAgent = userAgent;
	}

}
