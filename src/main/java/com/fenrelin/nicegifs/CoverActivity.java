package com.fenrelin.nicegifs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.a.a.c.d_2;
import com.a.a.c.f_2;
import com.a.a.c.g_2;
import com.umeng.analytics.MobclickAgent;
import com.fenrelin.nicegifs.network.NetworkRequestCenter;

import java.io.File;

/**
 * Start screen. It requests the home data, schedules message 1 and configures the image loader.
 */
public class CoverActivity extends Activity
{
	/**
	 * Static flag read by setCoverLayout and by HomeActivity. While false, no banner or ad is
	 * shown.
	 */
	public static boolean coverEnabled = false;
	long startTime;

	@SuppressLint("HandlerLeak")
	Handler handler = new CoverHandler(this);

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
			// With the cover disabled, the banner container is shrunk to 1 pixel and left empty.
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

		NetworkRequestCenter.getInstance().getHomeDatas(this, handler, 1, 0,
						AppUtils.getDeviceId(this), AppUtils.getVersionName(this));
		// Message 1 is due after 10000 ms. onPause removes it, so it only fires while this screen
		// is still in front.
		handler.sendEmptyMessageDelayed(1, 10000);
		MobclickAgent.updateOnlineConfig(this);
		if (!f_2.a().b())
		{
			// Configure the image loader once, with its disk cache under "nicegifs/Cache"
			File cacheDir = com.a.a.d.g.a(this, "nicegifs/Cache");
			g_2 configuration = new com.a.a.c.h(this)
					.a(1280, 720)
					.b(3)
					.a(5)
					.a(new com.a.a.b.b.a.b(6 * 1024 * 1024))
					.a()
					.a(new com.a.a.b.a.a.b(cacheDir, null,
									new com.a.a.a.a_2()))
					.a(new com.a.a.c.d.a_2(this, 5000, 30000))
					.a(d_2.t())
					.a(com.a.a.c.a.h.FIFO)
					.b();

			f_2.a().a(configuration);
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
