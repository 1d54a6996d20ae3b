/*
 * Runs the launch cover screen. onCreate starts the home data request with this activity's
 * CoverHandler and queues message 1 on it for 10000 ms later; onPause removes that message, so
 * leaving the cover before then cancels it. The image loader is configured only when it is not yet
 * initialised. The static coverEnabled flag is read by every screen through setCoverLayout, which
 * either expands the given layout and shows a banner in it or shrinks it to one pixel.
 */
package com.fenrelin.nicegifs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.umeng.analytics.MobclickAgent;
import com.fenrelin.nicegifs.network.NetworkRequestCenter;

import java.io.File;

public class CoverActivity extends Activity
{
	/**
	 * False unless set elsewhere, so by default setCoverLayout collapses the banner slot and
	 * HomeActivity skips its ad.
	 */
	public static boolean coverEnabled = false;
	long startTime;

	@SuppressLint("HandlerLeak")
	Handler handler = new CoverHandler(this);

	/**
	 * The layout must carry RelativeLayout params, and when the flag is on must itself be a
	 * RelativeLayout, or the casts throw ClassCastException; hasBottom is only passed on to the
	 * banner call.
	 */
	public static void setCoverLayout(Activity context, View layout, boolean hasBottom)
	{
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layout.getLayoutParams();
		if (coverEnabled)
		{
			params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
			AdManager.showBanner(context, (RelativeLayout) layout, hasBottom);
		}
		else
		{
			// Collapses the slot to a single pixel instead of hiding it, so it keeps its place in
			// the layout.
			params.height = 1;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cover);

		// Milliseconds, as the cover's 2000 ms budget counts them.
		startTime = System.currentTimeMillis();

		// The device id and version name come from AppUtils and go out with the request.
		NetworkRequestCenter.getInstance().getHomeDatas(this, handler, 1, 0,
						AppUtils.getDeviceId(this), AppUtils.getVersionName(this));
		handler.sendEmptyMessageDelayed(1, 10000);
		MobclickAgent.updateOnlineConfig(this);
		if (!ImageLoader.getInstance().isInited())
		{
			// Configure the image loader once, with its disk cache under "nicegifs/Cache"
			File cacheDir = StorageUtils.getOwnCacheDirectory(this, "nicegifs/Cache");
			// Worked limits: decoded images in memory are capped at 1280 by 720, the LRU memory
			// cache holds 6 * 1024 * 1024 = 6291456 bytes, three loader threads serve tasks in
			// FIFO order, and downloads time out after 5000 ms to connect and 30000 ms to read.
			ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(this)
					.memoryCacheExtraOptions(1280, 720)
					.threadPoolSize(3)
					.threadPriority(Thread.NORM_PRIORITY)
					.memoryCache(new LruMemoryCache(6 * 1024 * 1024))
					.denyCacheImageMultipleSizesInMemory()
					.diskCache(new UnlimitedDiskCache(cacheDir, null,
									new Md5FileNameGenerator()))
					.imageDownloader(new BaseImageDownloader(this, 5000, 30000))
					.defaultDisplayImageOptions(DisplayImageOptions.createSimple())
					.tasksProcessingOrder(QueueProcessingType.FIFO)
					.build();

			ImageLoader.getInstance().init(configuration);
		}
		AppUtils.saveAppIcon(this);
	}

	@Override
	protected void onPause()
	{
		handler.removeMessages(1);
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
	}
}
