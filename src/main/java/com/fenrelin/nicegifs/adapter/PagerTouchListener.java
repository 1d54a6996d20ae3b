/*
 * Passes touches on a pager page on to the adapter's PagerListener.
 */
package com.fenrelin.nicegifs.adapter;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

final class PagerTouchListener implements View.OnTouchListener {
    final PicPagerAdapter pagerAdapter;

    PagerTouchListener(PicPagerAdapter adapter) {
        pagerAdapter = adapter;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 只要有事件就交个监听器处理
        if (pagerAdapter.listener != null) {
            pagerAdapter.listener.onPageTouched();
        }
        // Returning false leaves the event unconsumed, so the pager and the page's own views still
        // handle it.
        return false;
    }

}
