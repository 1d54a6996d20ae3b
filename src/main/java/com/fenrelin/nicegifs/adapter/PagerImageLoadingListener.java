/*
 * Tracks the load of one pager page: it shows that page's own progress bar when loading starts and
 * hides it when loading ends, and forwards each change to the adapter's PagerListener if one is
 * set.
 */
package com.fenrelin.nicegifs.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

final class PagerImageLoadingListener extends SimpleImageLoadingListener {
	private final ProgressBar progressBar;
	final PicPagerAdapter pagerAdapter;

	PagerImageLoadingListener(PicPagerAdapter adapter,
			ProgressBar progressBar) {
		super();
		pagerAdapter = adapter;
		this.progressBar = progressBar;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		progressBar.setVisibility(View.VISIBLE);
		// Read from the adapter at callback time, so a listener set after the page was created is
		// still called.
		if (pagerAdapter.listener != null) {
			pagerAdapter.listener
					.onLoadStateChanged(0);
		}
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		progressBar.setVisibility(View.GONE);
		// Success and failure both report 1, so the listener sees the load as finished either way.
		if (pagerAdapter.listener != null) {
			pagerAdapter.listener.onLoadStateChanged(1);
		}
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		switch (failReason.getType()) {

		case IO_ERROR:
			break;
		case DECODING_ERROR:
			break;
		case NETWORK_DENIED:
			break;
		case OUT_OF_MEMORY:
			break;
		case UNKNOWN:
			break;
		}
		progressBar.setVisibility(View.GONE);
		if (pagerAdapter.listener != null) {
			pagerAdapter.listener.onLoadStateChanged(1);
		}
	}

}
