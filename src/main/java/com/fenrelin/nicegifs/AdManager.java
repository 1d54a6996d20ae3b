/*
 * Picks ad behaviour from one static platform key that setPlatform stores and CoverJumpTask fills
 * from remote config. showBanner and showAd branch on that key. Until setPlatform is called, the
 * key is empty, so no branch matches and showBanner adds nothing. Of the four recognised keys,
 * only two make showBanner add a view to adLayout, and showAd returns without action for every
 * key. isSupportedPlatform accepts exactly the four names the private checks compare against.
 */
package com.fenrelin.nicegifs;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.baidu.appx.BDBannerAd;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerView;

public final class AdManager {

	/**
	 * Empty until setPlatform runs; an empty key equals none of the four names.
	 */
	private static String platform = "";

	public static void showBanner(Activity activity, RelativeLayout adLayout, boolean isAd) {
		if (isYoumi()) {
			return;
		} else if (isGdt()) {
			BannerView bv = new BannerView(activity, ADSize.BANNER, "YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID");
			bv.setRefresh(15);
			bv.setADListener(new BannerAdListener());
			adLayout.addView(bv);
			bv.loadAD();
			if (!isAd) {
				// The keyboard does not resize the layout holding the banner.
				activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
			}
		} else if (is360Juxiao()) {
			return;
		} else if (isBaiduUnion()) {
			BDBannerAd bd = new BDBannerAd(activity, "YOUR_BAIDU_API_KEY", "YOUR_BAIDU_AD_PLACE_ID");
			bd.setAdSize(1);
			adLayout.addView(bd);
		}
	}

	public static void showAd(Context context, boolean isRequestNet) {
		if (isYoumi()) {
			return;
		} else if (isGdt()) {
			return;
		} else if (is360Juxiao()) {
			return;
		} else if (isBaiduUnion()) {
			return;
		}
	}

	public static void setPlatform(String platform) {
		AdManager.platform = platform;
	}

	private static boolean isYoumi() {
		return "youmi".equals(platform);
	}

	private static boolean isGdt() {
		return "GDT".equals(platform);
	}
	
	/**
	 * Matching is exact and case-sensitive, and each literal's equals is called on name, so a null
	 * name gives false rather than throwing. For example, "gdt" is rejected while "GDT" is
	 * accepted.
	 */
	public static boolean isSupportedPlatform(String name) {
		if ("youmi".equals(name) || "GDT".equals(name) || "360juxiao".equals(name) || "baiduunion".equals(name)) {
			return true;
		} else {
			return false;
		}
	}

	private static boolean is360Juxiao() {
		return "360juxiao".equals(platform);
	}

	private static boolean isBaiduUnion() {
		return "baiduunion".equals(platform);
	}

}
