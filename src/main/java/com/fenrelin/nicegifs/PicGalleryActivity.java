/*
 * Full-screen browser over one picture list held by NetworkRequestCenter, chosen by the from_type
 * extra, opening on the picture named by the tid extra. The gallery and the counters below it
 * follow tid. Selecting an item sets tid, and showCurrentPic finds it with findPosition to refresh
 * the title, the praise, comment and share counts and the page index. The action buttons use the
 * current tid to open comments or the editor, send a praise through the handler, or share the
 * picture, and tapping a gallery item toggles the list panel.
 */
package com.fenrelin.nicegifs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.gifcache.core.util.GifCacheUtils;
import com.fenrelin.nicegifs.adapter.PicGridAdapter;
import com.fenrelin.nicegifs.databeans.CommonPicListInfo;
import com.fenrelin.nicegifs.databeans.PicInfo;
import com.fenrelin.nicegifs.network.NetworkRequestCenter;

import java.util.ArrayList;
import java.util.Iterator;

public class PicGalleryActivity extends Activity implements View.OnClickListener, 
		AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {

	/**
	 * Category id from cid_value; used only to pick the list when from_type is 1.
	 */
	private int cid;
	int tid;
	/**
	 * Which list to browse: 0 is the home hot list, 1 is a home common list and 2 is the
	 * classification list; set once in onCreate.
	 */
	private int fromType;
	
	/**
	 * The gallery adapter is built from this list, and gallery positions are used as indexes into
	 * it.
	 */
	ArrayList<PicInfo> picList;
	private String rootUrl;
	
	NetworkRequestCenter networkCenter;
	
	private Gallery gallery;
	private PicGridAdapter galleryAdapter;
	
	private TextView titleText;
	private View listPanel;
	private View listToggleView;
	private TextView pageIndexText;
	
	TextView praiseText, shareText;
	private TextView commentText;
	
	private ProgressBar progressBar;
	
	/**
	 * Linear search that returns the index of the first picture with this tid, or -1; duplicates
	 * after the first are never found.
	 */
	final int findPosition(int tid) {
		for (int i = 0; i < picList.size(); i++) {
			PicInfo picInfo = picList.get(i);
			if (picInfo.getTID() == tid) {
				return i;
			}
		}
		return -1;
	}
	
	@SuppressLint("HandlerLeak")
	Handler handler = new PicGalleryHandler(this);
	
	/**
	 * Does nothing when tid is not in the list. Otherwise it selects the item and shows its
	 * counts, with a 1-based page index, so index 2 of 10 shows 3/10.
	 */
	private void showCurrentPic() {
		int position = findPosition(tid);
		if (position != -1) {
			gallery.setSelection(position);
			PicInfo picInfo = picList.get(position);
			praiseText.setText("" + picInfo.getPraiseNum());
			commentText.setText("" + picInfo.getCommentNum());
			shareText.setText("" + picInfo.getShareNum());
			// Click listeners for the three counters are attached only here, on the first
			// successful lookup and again on every later one.
			praiseText.setOnClickListener(this);
			commentText.setOnClickListener(this);
			shareText.setOnClickListener(this);
			titleText.setText(picInfo.getPicTitle());
			int size = picList.size();
			pageIndexText.setText("" + (position + 1) + "/" + size);
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
		case R.id.btn_comment:
			intent = new Intent("com.fenrelin.nicegifs.comment");
			intent.putExtra("tid_value", tid);
			int position = findPosition(tid);
			if (position != -1) {
				PicInfo picInfo = picList.get(position);
				intent.putExtra("title_value", picInfo.getPicTitle());
				this.startActivity(intent);
			}
			break;
		case R.id.btn_praise:
			// The handler receives the reply; the count on screen is not changed here.
			networkCenter.setPraise(this, handler, tid, 1);
			break;
		case R.id.btn_share:
			ShareSDK.initSDK(this);
			cn.sharesdk.onekeyshare.c oks = new cn.sharesdk.onekeyshare.c(handler);
			oks.a();
			// Same sharing setup as the editor's share button, but for the original picture, and
			// it passes gifPath itself where the editor passes a .mp4 path.
			int position2 = findPosition(tid);
			if (position2 != -1) {
				PicInfo picInfo = picList.get(position2);
				String gifPath = picInfo.getGifPath(rootUrl);
				if (GifCacheUtils.isGif(gifPath)) {
					oks.a("微信QQ动态搞笑表情聊天恶搞神器");
					oks.b(picInfo.getGifPath(rootUrl));
					oks.c("gif图片分享");
					String imagePath = GifCacheUtils.getCacheFile(this, gifPath)
							.getAbsolutePath();
					oks.d(imagePath);
					oks.e(AppUtils.getIconPath());
					oks.f(gifPath);
					oks.g("");
					oks.h(getString(R.string.app_name));
					oks.i("http://www.sharesite.example");
				} else {
					oks.a(picInfo.getPicTitle());
					oks.b(gifPath);
					String imagePath = GifCacheUtils.getCacheFile(this, gifPath)
							.getAbsolutePath();
					oks.d(imagePath);
					oks.h(getString(R.string.app_name));
					oks.i("http://www.sharesite.example");
				}
				oks.a(this);
			}
			break;
		case R.id.btn_edit:
			// The editor looks the picture up by tid again and needs rootUrl to build its path;
			// the title is copied from the header.
			intent = new Intent("com.fenrelin.nicegifs.pic.edit");
			intent.putExtra("tid_value", tid);
			intent.putExtra("root_url_value", rootUrl);
			intent.putExtra("title_value", titleText.getText().toString());
			this.startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pic_gallery);
		
		Intent intent = getIntent();
		cid = intent.getIntExtra("cid_value", 0);
		tid = intent.getIntExtra("tid_value", 0);
		fromType = intent.getIntExtra("from_type_value", 0);
		networkCenter = NetworkRequestCenter.getInstance();
		// Any other from_type leaves picList empty and rootUrl null.
		switch (fromType) {
		case 0: // hot list of the home page
			// The cast needs the getter to return an ArrayList, or a ClassCastException is thrown.
			picList = (ArrayList<PicInfo>) networkCenter
					.getHomePageHotPicList();
			rootUrl = networkCenter.getHomePageRootUrl();
			break;
		case 1: // a common list of the home page, picked by cid
			ArrayList<CommonPicListInfo> comInfos = (ArrayList<CommonPicListInfo>) 
					networkCenter.getHomePageCommonPicListInfo();
			// Stays empty when no entry matches cid.
			picList = new ArrayList<PicInfo>();
			// Takes the first entry whose CID equals cid.
			Iterator<CommonPicListInfo> iterator = comInfos.iterator();
			while (iterator.hasNext()) {
				CommonPicListInfo commonPicListInfo = iterator.next();
				if (commonPicListInfo.getCID() == cid) {
					picList = (ArrayList<PicInfo>) commonPicListInfo
							.getComInfoList();
					break;
				}
			}
			rootUrl = networkCenter.getHomePageRootUrl();
			break;
		case 2: // classification list
			picList = (ArrayList<PicInfo>) networkCenter
					.getClassifyPicList();
			rootUrl = networkCenter.getClassifyRootUrl();
			break;
		default:
			picList = new ArrayList<PicInfo>();
			break;
		}
		
		titleText = (TextView) findViewById(R.id.title_text);
		View backBtn = findViewById(R.id.title_left_btn);
		backBtn.setOnClickListener(new PicGalleryBackListener(this));
		
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		progressBar.setVisibility(View.GONE);
		
		listPanel = findViewById(R.id.list_panel);
		listToggleView = findViewById(R.id.toggle_view);
		gallery = (Gallery) findViewById(R.id.gallery_pics);
		// rootUrl is still null here when from_type is not 0, 1 or 2.
		galleryAdapter = new PicGridAdapter(this, picList, rootUrl);
		gallery.setAdapter(galleryAdapter);
		gallery.setOnItemSelectedListener(this);
		gallery.setOnItemClickListener(this);
		pageIndexText = (TextView)  findViewById(R.id.page_count);
		praiseText = (TextView) findViewById(R.id.btn_praise);
		commentText = (TextView) findViewById(R.id.btn_comment);
		shareText = (TextView) findViewById(R.id.btn_share);
		View editBtn = findViewById(R.id.btn_edit);
		editBtn.setOnClickListener(this);
		
		CoverActivity.setCoverLayout(this, findViewById(R.id.popup_window), true);
		
		showCurrentPic();
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		if (listPanel.getVisibility() == View.VISIBLE) {
			listPanel.setVisibility(View.GONE);
			listToggleView.setVisibility(View.GONE);
		} else {
			listPanel.setVisibility(View.VISIBLE);
			listToggleView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int position,
			long id) {
		// position indexes picList directly, so the adapter must present the list in the same
		// order.
		tid = picList.get(position).getTID();
		showCurrentPic();
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		int position = findPosition(tid);
		if (position != -1) {
			PicInfo picInfo = picList.get(position);
			if (commentText != null && picInfo != null) {
				commentText.setText("" + picInfo.getCommentNum());
			}
		}
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
}
