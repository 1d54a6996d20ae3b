/*
 * Carries the picture URL and version strings of a cover image reply, on top of ResponseBase.
 */
package com.fenrelin.nicegifs.network;

public class GetCoverImageResponse extends ResponseBase {

	private String PicURL;
	private String Version;

	public String getPicURL() {
		return PicURL;
	}

	public String getVersion() {
		return Version;
	}

	public void setPicURL(String picURL) {
		PicURL = picURL;
	}

	public void setVersion(String version) {
		Version = version;
	}

}
