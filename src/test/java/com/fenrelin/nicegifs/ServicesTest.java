/*
 * Robolectric tests of work around the home screen. They cover the cache cleanup when home is
 * destroyed, the banner container that depends on the cover flag and the platform string, the
 * check of platform names, and the topic and cover calls of NetworkRequestCenter, whose replies
 * arrive as Handler messages.
 */
package com.fenrelin.nicegifs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.baidu.appx.BDBannerAd;
import com.fenrelin.nicegifs.databeans.TopicPicsInfo;
import com.fenrelin.nicegifs.network.NetworkRequestCenter;
import com.qq.e.ads.banner.BannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest extends AppDriver {

	@Test
	public void closingHomeCleansTheCache() throws Exception {
		startHome();
		File cache = new File(Environment.getExternalStorageDirectory(), "nicegifs/Cache");
		File file = new File(cache, "old.gif");
		// An empty file is enough, since only its presence is checked.
		new FileOutputStream(file).close();
		File kept = new File(cache, "folder/inner.gif");
		kept.getParentFile().mkdirs();
		new FileOutputStream(kept).close();

		homeController.pause().stop().destroy();
		idleUntil(() -> !file.exists());
		// The file in a subfolder survives, so the cleanup does not reach into subfolders.
		assertTrue(kept.exists());
	}

	@Test
	public void bannerOnlyWithTheCoverOnAndAKnownPlatform() throws Exception {
		HomeActivity home = startHome();
		// No online config here, so the jump leaves the cover off: a 1 px container.
		assertFalse(CoverActivity.coverEnabled);
		RelativeLayout container = (RelativeLayout) home.findViewById(R.id.cover_layout);
		assertEquals(1, container.getLayoutParams().height);
		assertEquals(0, container.getChildCount());

		CoverActivity.coverEnabled = true;
		AdManager.setPlatform("GDT");
		// With the cover on, the GDT platform adds its banner as the first child, lets the height
		// wrap it and sets the window so the soft keyboard does not resize it.
		CoverActivity.setCoverLayout(home, container, false);
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, container.getLayoutParams().height);
		assertTrue(container.getChildAt(0) instanceof BannerView);
		assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING,
				home.getWindow().getAttributes().softInputMode);
		AdManager.setPlatform("baiduunion");
		CoverActivity.setCoverLayout(home, container, true);
		assertTrue(container.getChildAt(1) instanceof BDBannerAd);
		// The youmi call leaves the count at two, so on this path it adds no view.
		AdManager.setPlatform("youmi");
		CoverActivity.setCoverLayout(home, container, true);
		assertEquals(2, container.getChildCount());
	}

	@Test
	public void onlyExactPlatformNamesAreSupported() {
		for (String name : new String[] { "youmi", "GDT", "360juxiao", "baiduunion" }) {
			assertTrue(name, AdManager.isSupportedPlatform(name));
		}
		// Matching is case-sensitive, and empty or null names are refused.
		for (String name : new String[] { "gdt", "Youmi", "", null }) {
			assertFalse(name, AdManager.isSupportedPlatform(name));
		}
	}

	@Test
	public void topicAndCoverCalls() throws Exception {
		startHome();
		NetworkRequestCenter center = NetworkRequestCenter.getInstance();
		List<Integer> replies = new ArrayList<Integer>();
		// Records each reply's what code so the test can wait for a given one.
		Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				replies.add(msg.what);
			}
		};
		center.getTopicDatas(home, handler, 2, 1);
		idleUntil(() -> replies.contains(NetworkRequestCenter.NETWORK_DONE_ON_GET_TOPICPIC_DATA));
		TopicPicsInfo topic = center.getTopicPicInfo().get(0);
		assertEquals(4, topic.getTNum());
		// The topic's file paths are built from the topic root URL that the reply set.
		assertEquals("http://www.gallery.example:8080/pics/p/201.gif",
				topic.getFilePath(0, center.getTopicRootUrl()));

		center.getCoverImage(home, handler, "1.0", 1);
		idleUntil(() -> replies.contains(NetworkRequestCenter.NETWORK_DONE_ON_GET_COVER));
		assertEquals("http://www.gallery.example:8080/pics/p/cover.gif", center.getCoverImagePath());
		// A newer cover version is stored both in the preferences and in CoverVersionStore.
		assertEquals("2.0", NiceGifApp.getInstance().getPreferences().getString("cover_version", null));
		assertEquals("2.0", CoverVersionStore.getInstance().getCoverVersion());

		// The same version again is not reported.
		replies.clear();
		center.getCoverImage(home, handler, "2.0", 1);
		// The topic reply and a further half second bound the wait for a cover reply that must not
		// come.
		center.getTopicDatas(home, handler, 2, 1);
		idleUntil(() -> replies.contains(NetworkRequestCenter.NETWORK_DONE_ON_GET_TOPICPIC_DATA));
		long wait = System.currentTimeMillis() + 500;
		idleUntil(() -> System.currentTimeMillis() > wait);
		assertFalse(replies.contains(NetworkRequestCenter.NETWORK_DONE_ON_GET_COVER));
	}
}
