/*
 * Shows the pictures of one category in a grid. onCreate reads the category id and title from the
 * launching intent, sets that id on the shared NetworkRequestCenter and asks it for page 1,
 * passing this activity's handler. The grid stays hidden behind a progress bar until showPicGrid
 * builds an adapter from the request center's category list and root URL. Both the grid adapter
 * and onItemClick read that same list from the singleton, so a grid position indexes the list
 * directly.
 */
package com.fenrelin.nicegifs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenrelin.nicegifs.adapter.PicInfoAdapter;
import com.fenrelin.nicegifs.databeans.PicInfo;
import com.fenrelin.nicegifs.network.NetworkRequestCenter;

import java.util.ArrayList;

public class ClassificationActivity extends Activity implements AdapterView.OnItemClickListener
{
	@SuppressLint("HandlerLeak")
	private Handler handler = new ClassificationHandler(this);
	int cid;
	PicInfoAdapter picAdapter;
	ProgressBar progressBar;
	GridView gridView;
	NetworkRequestCenter requestCenter;
	private String title;

	// Hides the progress bar and shows the loaded pictures in the grid
	static void showPicGrid(ClassificationActivity activity)
	{
		activity.progressBar.setVisibility(View.GONE);
		activity.gridView.setVisibility(View.VISIBLE);
		activity.picAdapter = new PicInfoAdapter(activity, activity.cid,
						activity.requestCenter.getClassifyPicList(),
						activity.requestCenter.getClassifyRootUrl());
		activity.gridView.setAdapter(activity.picAdapter);
		activity.gridView.setOnItemClickListener(activity);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_classification);

		Intent intent = getIntent();
		// Without a "cid_value" extra the category id falls back to 0.
		cid = intent.getIntExtra("cid_value", 0);
		title = intent.getStringExtra("title_value");
		requestCenter = NetworkRequestCenter.getInstance();
		requestCenter.setClassifyCID(cid);
		requestCenter.getClassificationDatas(this, handler, cid, 1);

		((TextView) findViewById(R.id.theme_bar_tv)).setText(title);
		findViewById(R.id.theme_bar_close_bt).setOnClickListener(
						new ClassificationCloseListener(this));

		progressBar = (ProgressBar) findViewById(R.id.classification_pro);
		gridView = (GridView) findViewById(R.id.classification_pic_gv);
		// Kept hidden until showPicGrid makes it visible and replaces the progress bar.
		gridView.setVisibility(View.GONE);
		CoverActivity.setCoverLayout(this, findViewById(R.id.cover_layout), true);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		ArrayList<PicInfo> picInfos = (ArrayList<PicInfo>) requestCenter.getClassifyPicList();
		// The bounds check keeps a stale or header position from reading past the current list
		// size.
		if (position >= 0 && position < picInfos.size())
		{
			PicInfo info = picInfos.get(position);
			int tid = info.getTID();
			Intent intent = new Intent("com.fenrelin.nicegifs.pic.gallery");
			intent.putExtra("cid_value", cid);
			intent.putExtra("tid_value", tid);
			// Source marker for the gallery screen: 2 here, against 0 for the home banner and 1
			// for the home list in HomeActivity.
			intent.putExtra("from_type_value", 2);
			startActivity(intent);
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// picAdapter is null until showPicGrid runs, so a resume before the data arrives refreshes
		// nothing.
		if (picAdapter != null)
		{
			picAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onStop()
	{
		super.onStop();
	}
}
