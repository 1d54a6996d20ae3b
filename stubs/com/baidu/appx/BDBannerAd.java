package com.baidu.appx;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Stand-in for the Baidu ad SDK's banner: an empty view, since no ad service is here.
 */
public class BDBannerAd extends FrameLayout {

	public BDBannerAd(Activity activity, String apiKey, String placeId) {
		super(activity);
	}

	public void setAdSize(int size) {
	}
}
