/*
 * Carries the home data request parameters on top of RequestBase: ForceCount and UserAgent as
 * ints, TokenInfo and VersionNo as strings. Each field has a final getter and setter, and the
 * setters store values without checks.
 */
package com.fenrelin.nicegifs.network;

final public class GetHomeDataRequest extends RequestBase {

	private int ForceCount;
	private String TokenInfo;
	private int UserAgent;
	private String VersionNo;

	public final int getForceCount() {
		return ForceCount;
	}

	public final String getTokenInfo() {
		return TokenInfo;
	}

	public final int getUserAgent() {
		return UserAgent;
	}

	public final String getVersionNo() {
		return VersionNo;
	}

	public final void setForceCount(int forceCount) {
		ForceCount = forceCount;
	}

	public final void setTokenInfo(String tokenInfo) {
		TokenInfo = tokenInfo;
	}

	public final void setUserAgent(int userAgent) {
		UserAgent = userAgent;
	}

	public final void setVersionNo(String versionNo) {
		VersionNo = versionNo;
	}

}
