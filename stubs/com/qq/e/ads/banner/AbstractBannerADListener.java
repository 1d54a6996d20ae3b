package com.qq.e.ads.banner;

/**
 * Stand-in for the GDT ad SDK: what a banner tells of its load.
 */
public abstract class AbstractBannerADListener {

	public abstract void onADReceiv();

	public abstract void onNoAD(int errorCode);
}
