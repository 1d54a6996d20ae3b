/*
 * Carries an int user agent code and the Vsersion string for a cover image request, on top of
 * RequestBase.
 */
package com.fenrelin.nicegifs.network;

final public class GetCoverImageRequest extends RequestBase {

	private int UserAgent;
	private String Vsersion;

	public final int getUserAgent() {
		return UserAgent;
	}

	public final String getVsersion() {
		return Vsersion;
	}

	public final void setUserAgent(int userAgent) {
		UserAgent = userAgent;
	}

	public final void setVsersion(String vsersion) {
		Vsersion = vsersion;
	}

}
