package com.fenrelin.nicegifs.adapter;

/**
 * ViewPager状态变化监听器 
 */
public interface PagerListener {

	/**
	 * Called for every touch event on a page, not just the first one.
	 */
	void onPageTouched();

	/**
	 * state: 0 开始加载, 1 加载结束
	 */
	void onLoadStateChanged(int state);
}
