/*
 * Builds the home screen: a list whose header is a banner pager of hot pictures and whose rows are
 * picture groups, both read from the shared NetworkRequestCenter in onCreate. Banner auto-advance
 * relies on message 1 of HomeHandler, queued 5000 ms ahead in onResume, after a touch and on a
 * nonzero load state, and removed in onStop or on load state 0. dotsView holds the current banner
 * index, and updateTitle moves the pager and caption to it. Banner and list picture clicks open
 * the gallery with source 0 or 1; group clicks open the category screen. A UserOpReceiver listens
 * for the user-op action from onCreate until onDestroy.
 */
package com.fenrelin.nicegifs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.fenrelin.nicegifs.adapter.CommonPicListAdapter;
import com.fenrelin.nicegifs.adapter.OnPicItemActionListener;
import com.fenrelin.nicegifs.adapter.PagerListener;
import com.fenrelin.nicegifs.adapter.PicPagerAdapter;
import com.fenrelin.nicegifs.databeans.CommonPicListInfo;
import com.fenrelin.nicegifs.databeans.PicInfo;
import com.fenrelin.nicegifs.network.NetworkRequestCenter;
import com.fenrelin.nicegifs.network.utils.SharePreferenceHelper;
import com.fenrelin.nicegifs.views.DotsView;

import java.util.ArrayList;
import java.util.Iterator;

public class HomeActivity extends Activity implements ViewPager.OnPageChangeListener, OnPicItemActionListener, PagerListener
{
	private ViewPager bannerPager;
	private PicPagerAdapter bannerAdapter;
	private ArrayList<PicInfo> pics;
	private ListView listView;
	private TextView titleView;
	@SuppressLint("HandlerLeak")
	Handler handler = new HomeHandler(this);
	private BroadcastReceiver receiver = new UserOpReceiver(this);
	DotsView dotsView;
	NetworkRequestCenter requestCenter;
	CommonPicListAdapter listAdapter;

	// Looks up a picture of the home page lists by its TID, null if none matches
	static PicInfo findPicByTid(HomeActivity activity, int tid)
	{
		for (CommonPicListInfo listInfo : activity.requestCenter
						.getHomePageCommonPicListInfo())
		{
			Iterator<PicInfo> iterator = listInfo.getComInfoList().iterator();
			while (iterator.hasNext())
			{
				PicInfo info = iterator.next();
				if (info.getTID() == tid)
				{
					return info;
				}
			}
		}
		return null;
	}

	/**
	 * Does nothing when the banner list is empty; otherwise it relies on dotsView's index staying
	 * within pics, which holds because the dot count is set from pics.size().
	 */
	final void updateTitle()
	{
		if (pics.size() > 0)
		{
			int i = dotsView.getCurrent();
			PicInfo info = pics.get(i);
			bannerPager.setCurrentItem(i, true);
			titleView.setText(info.getPicTitle());
		}
	}

	/**
	 * Each call starts a new thread.
	 */
	static void startTidyThread(HomeActivity activity)
	{
		new CacheCleanThread(activity, "tidy").start();
	}

	/**
	 * Not an override of View.OnClickListener (capital O); it opens the banner picture at the dots
	 * index and expects a non-empty banner list.
	 */
	public void OnClick(View v)
	{
		int i = dotsView.getCurrent();
		PicInfo info = pics.get(i);
		Intent adIntent = new Intent("com.fenrelin.nicegifs.pic.gallery");
		adIntent.putExtra("cid_value", info.getCID());
		adIntent.putExtra("tid_value", info.getTID());
		adIntent.putExtra("from_type_value", 0);
		startActivity(adIntent);
	}

	@Override
	public final void onPageTouched()
	{
		// Removing before re-sending keeps a single pending message 1, so each touch restarts the
		// 5-second wait.
		handler.removeMessages(1);
		handler.sendEmptyMessageDelayed(1, 5000);
	}

	@Override
	public final void onPageSelected(int position)
	{
		// The dots are updated first because updateTitle reads the index back from dotsView.
		dotsView.setCurrent(position);
		updateTitle();
	}

	@Override
	public final void onPageScrolled(int arg0, float arg1, int arg2)
	{
	}

	@Override
	public final void onPicClick(int cid, int tid, String picTitle)
	{
		Intent intent = new Intent("com.fenrelin.nicegifs.pic.gallery");
		intent.putExtra("cid_value", cid);
		intent.putExtra("tid_value", tid);
		intent.putExtra("from_type_value", 1);
		startActivity(intent);
	}

	@Override
	public final void onGroupClick(int cid, String groupTitle)
	{
		Intent intent = new Intent("com.fenrelin.nicegifs.classification");
		intent.putExtra("cid_value", cid);
		intent.putExtra("title_value", groupTitle);
		startActivity(intent);
	}

	@Override
	public final void onPageScrollStateChanged(int arg0)
	{
	}

	@Override
	public final void onLoadStateChanged(int loadstate)
	{
		// Load state 0 stops auto-advance; any other value queues message 1 again 5000 ms ahead.
		if (loadstate == 0)
		{
			handler.removeMessages(1);
		}
		else
		{
			handler.sendEmptyMessageDelayed(1, 5000);
		}
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		UmengUpdateAgent.update(this);
		UmengUpdateAgent.forceUpdate(this);

		requestCenter = NetworkRequestCenter.getInstance();

		IntentFilter filter = new IntentFilter();
		filter.addAction("com.fenrelin.nicegifs.userop.change");
		// Paired with unregisterReceiver in onDestroy.
		registerReceiver(receiver, filter);
		SharePreferenceHelper.getInstance().initSharePreference(this);
		if (CoverActivity.coverEnabled)
		{
			AdManager.showAd(this, false);
		}
		
		listView = (ListView) findViewById(R.id.home_list);
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with the list as parent but not attached, so the header gets list layout params
		// before addHeaderView adds it.
		View bannerView = layoutInflater.inflate(R.layout.pics_viewpager_item, listView, false);
		listView.addHeaderView(bannerView);
		bannerPager = (ViewPager) bannerView.findViewById(R.id.h_list_a_vp);
		dotsView = (DotsView) bannerView.findViewById(R.id.h_list_a_dots);
		titleView = (TextView) bannerView.findViewById(R.id.h_list_a_tv);
		String picRootUrl = requestCenter.getHomePageRootUrl();
		// The cast requires the request center to return an ArrayList; the same list feeds the
		// pager adapter and the dot count.
		pics = (ArrayList<PicInfo>) requestCenter.getHomePageHotPicList();
		bannerAdapter = new PicPagerAdapter(this, pics, picRootUrl);
		bannerAdapter.setListener(this);
		bannerPager.setOnPageChangeListener(this);
		bannerPager.setAdapter(bannerAdapter);
		// The dot count is fixed from the list size at creation; starting at 0 lets updateTitle
		// show the first caption.
		dotsView.setCount(pics.size());
		dotsView.setCurrent(0);
		updateTitle();
		View footerView = layoutInflater.inflate(R.layout.home_list_f, listView, false);
		listView.addFooterView(footerView);
		String groupRootPath = requestCenter.getHomePageRootUrl();
		ArrayList<CommonPicListInfo> commonPicListInfos = (ArrayList<CommonPicListInfo>) requestCenter
						.getHomePageCommonPicListInfo();
		listAdapter = new CommonPicListAdapter(this, commonPicListInfos, groupRootPath);
		listAdapter.setActionListener(this);
		listView.setAdapter(listAdapter);

		((TextView) findViewById(R.id.theme_bar_tv)).setText(R.string.app_name);
		findViewById(R.id.theme_bar_close_bt).setVisibility(View.GONE);
		CoverActivity.setCoverLayout(this, findViewById(R.id.cover_layout), true);
	}

	@Override
	protected void onDestroy()
	{
		// Message 2 is queued on the handler before the receiver is unregistered.
		handler.sendEmptyMessage(2);
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Every resume queues the first auto-advance 5 seconds out; onStop removes it again.
		handler.sendEmptyMessageDelayed(1, 5000);
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		handler.removeMessages(1);
	}
}
