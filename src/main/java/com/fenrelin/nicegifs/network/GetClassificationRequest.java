/*
 * Carries a category id and a user agent code, both ints, for a classification request on top of
 * RequestBase.
 */
package com.fenrelin.nicegifs.network;

final public class GetClassificationRequest extends RequestBase {

	private int CID;
	private int UserAgent;

	public final int getCID() {
		return CID;
	}

	public final int getUserAgent() {
		return UserAgent;
	}

	public final void setCID(int cID) {
		CID = cID;
	}

	public final void setUserAgent(int userAgent) {
		UserAgent = userAgent;
	}
	
}
