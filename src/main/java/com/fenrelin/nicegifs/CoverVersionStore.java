/*
 * Lazy singleton that keeps a cover version string under "cover_version" in the app's preferences,
 * plus an in-memory copy. Every access goes through getInstance, which sets prefs. The setter
 * writes synchronously with commit and refreshes the copy. The getter reads preferences once and
 * defaults to "1.0".
 */
package com.fenrelin.nicegifs;

import android.content.SharedPreferences;

public final class CoverVersionStore {

	private static CoverVersionStore instance;
	private String coverVersion;
	private static SharedPreferences prefs;

	public static CoverVersionStore getInstance() {
		if (instance == null) {
			prefs = NiceGifApp.getInstance().getPreferences();
			instance = new CoverVersionStore();
		}
		return instance;
	}
	
	public final void setCoverVersion(String versionCode) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("cover_version", versionCode);
		editor.commit();
		coverVersion = versionCode;
	}

	public final String getCoverVersion() {
		if (coverVersion == null) {
			coverVersion = prefs.getString("cover_version", "1.0");
		}
		return coverVersion;
	}
}
