/*
 * Publishes the application object through a static instance and opens private preferences named
 * "com.fenrelin.nicegifs" in onCreate; both getters return null before onCreate runs.
 */
package com.fenrelin.nicegifs;

import android.app.Application;
import android.content.SharedPreferences;

public class NiceGifApp extends Application
{
	private static NiceGifApp instance = null;

	public static NiceGifApp getInstance()
	{
		return instance;
	}

	private SharedPreferences preferences;

	public final SharedPreferences getPreferences()
	{
		return preferences;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		instance = this;
		preferences = getSharedPreferences("com.fenrelin.nicegifs", MODE_PRIVATE);
	}
}
