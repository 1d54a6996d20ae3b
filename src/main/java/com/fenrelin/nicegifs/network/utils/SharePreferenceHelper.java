/*
 * Keeps a set of integer IDs as one comma-joined string in a private SharedPreferences file, with
 * the split array held in memory for lookups. initSharePreference must run first, since every
 * other method reads the preferences or the array it fills. addTID changes only memory and sets a
 * dirty flag. saveTIDS writes the string back only when that flag is set.
 */
package com.fenrelin.nicegifs.network.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceHelper {

	private static final String SHARE_FILENAME = "nicegifs";
	private static final String KEY_TIDS_STORE = "store_tids";

	private static SharePreferenceHelper mInstance;

	private SharedPreferences mSharedPreferences;

	private String TIDSString;

	private String[] TIDS;
	private boolean hasChange = false;

	private SharePreferenceHelper() {

	}

	public static SharePreferenceHelper getInstance() {
		if (null == mInstance) {
			mInstance = new SharePreferenceHelper();
		}
		return mInstance;
	}

	public void initSharePreference(Context context) {
		mSharedPreferences = context.getSharedPreferences(SHARE_FILENAME,
				Context.MODE_PRIVATE);

		// A missing key yields an empty string, and splitting it gives one empty entry that
		// matches no number.
		TIDSString = mSharedPreferences.getString(KEY_TIDS_STORE, "");

		TIDS = TIDSString.split(",");
	}

	public void saveTIDS() {

		if (hasChange) {
			SharedPreferences.Editor editor = mSharedPreferences.edit();

			editor.putString(KEY_TIDS_STORE, TIDSString);

			// commit() writes synchronously, so the flag is cleared only after the write has run.
			editor.commit();

			hasChange = false;
		}

	}

	public void addTID(int tid) {
		if (!hasTID(tid)) {
			// Starting from an empty store, adding 7 gives ",7", whose split is ["", "7"].
			TIDSString += "," + tid;
			TIDS = TIDSString.split(",");
			hasChange = true;
		}
	}

	public boolean hasTID(int tid) {

		boolean hasTID = false;

		if (null != TIDS && TIDS.length > 0) {
			for (int i = 0; i < TIDS.length; i++) {
				// Matching is by text, so 7 matches the stored entry "7" only in that exact form.
				if (String.valueOf(tid).equals(TIDS[i])) {
					hasTID = true;
					break;
				}
			}
		}
		return hasTID;
	}
}
