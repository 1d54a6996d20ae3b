/*
 * Robolectric tests of what a user does to a picture: praise, share and comment. Each test reads
 * the count from the server before and after, to check that the change reaches the screen, the
 * shared PicInfo, the change broadcast and the server. Two helpers carry this. serverPic rereads a
 * picture through the app's own category request, and broadcastFor searches the broadcasts sent so
 * far. Other tests check that the tid store in SharedPreferences keeps each tid once and saves
 * only on change, and that change messages are ignored when their tid is missing or unknown.
 */
package com.fenrelin.nicegifs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;
import android.widget.ListView;

import com.gifcache.core.util.GifCacheUtils;
import com.fenrelin.nicegifs.databeans.PicInfo;
import com.fenrelin.nicegifs.databeans.TopicCommentInfo;
import com.fenrelin.nicegifs.network.NetworkRequestCenter;
import com.fenrelin.nicegifs.network.utils.SharePreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserOpsTest extends AppDriver {

	/** The server's picture, read again through the app's category request. */
	static PicInfo serverPic(Context context, int cid, int tid) {
		// The request asks for page 1 of category cid and waits for the handler's reply before it
		// reads getClassifyPicList. A tid that is not on that page gives null, so callers must
		// pick a picture from page 1.
		NetworkRequestCenter center = NetworkRequestCenter.getInstance();
		boolean[] done = new boolean[1];
		center.getClassificationDatas(context, new Handler() {
			@Override
			public void handleMessage(Message msg) {
				done[0] = true;
			}
		}, cid, 1);
		idleUntil(() -> done[0]);
		for (PicInfo pic : center.getClassifyPicList()) {
			if (pic.getTID() == tid) {
				return pic;
			}
		}
		return null;
	}

	static boolean broadcastFor(int tid) {
		// Every broadcast sent since the test began is searched, not just the latest one. A
		// broadcast without tid_value reads as -1 and so matches no real tid.
		for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
			if ("com.fenrelin.nicegifs.userop.change".equals(intent.getAction())
					&& intent.getIntExtra("tid_value", -1) == tid) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void praiseCountsUpEverywhere() throws Exception {
		PicGalleryActivity gallery = openGallery(0, 1).get();
		PicInfo pic = NetworkRequestCenter.getInstance().getPicInfo(gallery.tid);
		int before = pic.getPraiseNum();
		int onServer = serverPic(gallery, pic.getCID(), pic.getTID()).getPraiseNum();

		gallery.findViewById(R.id.btn_praise).performClick();
		// The wait ends when the on-screen praise count has gone up by one, which marks the praise
		// request as answered.
		idleUntil(() -> gallery.praiseText.getText().toString().equals("" + (before + 1)));
		assertEquals(before + 1, pic.getPraiseNum());
		assertTrue(broadcastFor(pic.getTID()));
		assertEquals(onServer + 1, serverPic(gallery, pic.getCID(), pic.getTID()).getPraiseNum());
	}

	@Test
	public void shareCountsUpOnScreenHomeRowAndServer() throws Exception {
		PicGalleryActivity gallery = openGallery(0, 1).get();
		PicInfo pic = NetworkRequestCenter.getInstance().getPicInfo(gallery.tid);
		int before = pic.getShareNum();
		int onServer = serverPic(gallery, pic.getCID(), pic.getTID()).getShareNum();
		idleUntil(() -> GifCacheUtils.getCacheFile(gallery, pic.getGifPath(
				NetworkRequestCenter.getInstance().getHomePageRootUrl())) != null);

		gallery.findViewById(R.id.btn_share).performClick();
		// lastShown is set by the one-click share's a(Context), which the share button calls, so
		// it holds exactly what this click set up.
		cn.sharesdk.onekeyshare.c shared = cn.sharesdk.onekeyshare.c.lastShown;
		String gifPath = pic.getGifPath(NetworkRequestCenter.getInstance().getHomePageRootUrl());
		assertEquals(gifPath, shared.url);
		assertEquals(gifPath, shared.titleUrl);
		assertTrue(shared.imagePath.endsWith(GifCacheUtils.getCacheFile(gallery, gifPath).getName()));
		idleUntil(() -> gallery.shareText.getText().toString().equals("" + (before + 1)));
		// Row 0 of the home list is built fresh and its share label read, to check that the change
		// reached the home row, for example "Shares: 4" after a count of 3.
		assertEquals("Shares: " + (before + 1), HomeTest.text(home.listAdapter.getView(0, null,
				(ListView) home.findViewById(R.id.home_list)), R.id.share_count_1));
		assertEquals(onServer + 1, serverPic(gallery, pic.getCID(), pic.getTID()).getShareNum());
	}

	@Test
	public void commentsListSendAndCountUp() throws Exception {
		// The Dogs group's first row, slot 2: a picture with comments on the server.
		ActivityController<PicGalleryActivity> galleryController = openGallery(2, 2);
		PicGalleryActivity gallery = galleryController.get();
		PicInfo pic = NetworkRequestCenter.getInstance().getPicInfo(gallery.tid);
		int count = pic.getCommentNum();
		gallery.findViewById(R.id.btn_comment).performClick();
		CommentActivity comments = follow(gallery);
		assertEquals(pic.getTID(), comments.tid);
		// Waiting for two or more comments makes sure the server's existing comments are listed
		// before the count is taken.
		idleUntil(() -> comments.comments.size() >= 2);
		int listed = comments.comments.size();

		EditText input = (EditText) comments.findViewById(R.id.comment_input_et);
		comments.findViewById(R.id.comment_send_bt).performClick();
		input.setText("Nice one");
		comments.findViewById(R.id.comment_send_bt).performClick();
		// Sending clears the input at once, before the reply arrives.
		assertEquals("", input.getText().toString());
		idleUntil(() -> comments.comments.size() == listed + 1);
		assertEquals(comments.getString(R.string.comment_success), ShadowToast.getTextOfLatestToast());
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals("Nice one", comments.comments.get(listed).getCContent());
		assertEquals(count + 1, pic.getCommentNum());
		assertTrue(broadcastFor(pic.getTID()));
		// Tids are stored comma-separated, each one prefixed with a comma (",7" in the test
		// below). A commented picture's tid therefore shows up as a suffix once the store is
		// saved.
		idleUntil(() -> comments.getSharedPreferences("nicegifs", Context.MODE_PRIVATE)
				.getString("store_tids", "").endsWith("," + pic.getTID()));

		// Pausing and resuming the gallery makes it redraw its comment button from the updated
		// PicInfo.
		galleryController.pause().resume();
		assertEquals("" + (count + 1), BrowseTest.text(gallery, R.id.btn_comment));

		// The center's comment list is cleared and then fetched from the server again, so the new
		// comment must have been stored by the server and not only added locally.
		NetworkRequestCenter.getInstance().resetCommentInfo();
		NetworkRequestCenter.getInstance().getCommentDatas(comments, new Handler(), pic.getTID(), 1, 1);
		idleUntil(() -> NetworkRequestCenter.getInstance().getTopicCommentInfo().size() == listed + 1);
		List<TopicCommentInfo> again = NetworkRequestCenter.getInstance().getTopicCommentInfo();
		assertEquals("Nice one", again.get(listed).getCContent());
	}

	@Test
	public void tidsAreStoredOnceAndSavedOnlyOnChange() {
		Context context = RuntimeEnvironment.getApplication();
		SharePreferenceHelper helper = SharePreferenceHelper.getInstance();
		helper.initSharePreference(context);
		assertFalse(helper.hasTID(7));
		helper.addTID(7);
		// The second addTID of the same tid adds nothing, so the saved string is ",7" and not
		// ",7,7".
		helper.addTID(7);
		assertTrue(helper.hasTID(7));
		helper.saveTIDS();
		String saved = context.getSharedPreferences("nicegifs", Context.MODE_PRIVATE)
				.getString("store_tids", null);
		assertEquals(",7", saved);
		// The prefs are cleared behind the helper's back. A second saveTIDS with no change since
		// the last save writes nothing, so the key stays absent.
		context.getSharedPreferences("nicegifs", Context.MODE_PRIVATE).edit().clear().commit();
		helper.saveTIDS();
		assertNull(context.getSharedPreferences("nicegifs", Context.MODE_PRIVATE)
				.getString("store_tids", null));
	}

	@Test
	public void changesWithoutAKnownTidAreIgnored() throws Exception {
		PicGalleryActivity gallery = openGallery(0, 1).get();
		int[] forwarded = { 0 };
		// The home handler is swapped for one that records arg1. A 0 left in it means the
		// broadcast was not forwarded.
		home.handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				forwarded[0] = msg.arg1;
			}
		};
		// This broadcast has no tid_value and must be dropped. The next one, which carries tid 5,
		// must be forwarded with arg1 set to 5.
		home.sendBroadcast(new Intent("com.fenrelin.nicegifs.userop.change"));
		idleUntil(() -> true);
		assertEquals(0, forwarded[0]);
		home.sendBroadcast(new Intent("com.fenrelin.nicegifs.userop.change").putExtra("tid_value", 5));
		idleUntil(() -> true);
		assertEquals(5, forwarded[0]);

		String praise = gallery.praiseText.getText().toString();
		// Setting tid 9999, which no picture has, before sending the gallery's message 61536
		// checks that an unknown tid neither changes the praise text nor sends a change broadcast.
		gallery.tid = 9999;
		gallery.handler.sendEmptyMessage(61536);
		idleUntil(() -> true);
		assertEquals(praise, gallery.praiseText.getText().toString());
		assertFalse(broadcastFor(9999));
	}
}
