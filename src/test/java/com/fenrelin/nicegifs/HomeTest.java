/*
 * Robolectric tests of the home screen: the banner pager of hot pictures with its dots and timer,
 * the grouped list that shows two pictures a row, and the intents that taps on either start.
 * Expected values come from the lists NetworkRequestCenter holds after startHome.
 */
package com.fenrelin.nicegifs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrelin.nicegifs.databeans.CommonPicListInfo;
import com.fenrelin.nicegifs.databeans.PicInfo;
import com.fenrelin.nicegifs.network.NetworkRequestCenter;
import com.fenrelin.nicegifs.views.DotsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppDriver {

	@Test
	public void bannerTurnsWithItsDotsAndOpensTheGallery() throws Exception {
		HomeActivity home = startHome();
		List<PicInfo> hot = NetworkRequestCenter.getInstance().getHomePageHotPicList();
		ViewPager pager = (ViewPager) home.findViewById(R.id.h_list_a_vp);
		TextView title = (TextView) home.findViewById(R.id.h_list_a_tv);
		assertEquals(hot.size(), pager.getAdapter().getCount());
		assertEquals(hot.get(0).getPicTitle(), title.getText().toString());

		// The timer runs again once the first pages have loaded.
		idleUntil(() -> home.handler.hasMessages(1));
		// Five seconds of looper time let the timer fire, so the pager and the dots have left page
		// 0 together.
		idleFor(5000);
		int current = home.dotsView.getCurrent();
		assertNotEquals(0, current);
		assertEquals(current, pager.getCurrentItem());
		assertEquals(hot.get(current).getPicTitle(), title.getText().toString());

		// A touch on a page restarts the timer.
		home.handler.removeMessages(1);
		View page = pager.getChildAt(0);
		long now = SystemClock.uptimeMillis();
		page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		// Message 1 was removed just before, so finding it again shows that the touch down
		// scheduled it anew.
		assertTrue(home.handler.hasMessages(1));

		page.performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals("com.fenrelin.nicegifs.pic.gallery", intent.getAction());
		// A banner tap reports from_type_value 0 and the hot picture's TID, while list taps report
		// 1 and the group's CID.
		assertEquals(0, intent.getIntExtra("from_type_value", -1));
		assertEquals(hot.get(current).getTID(), intent.getIntExtra("tid_value", -1));
	}

	@Test
	public void dotsBounceAtTheEnds() {
		DotsView dots = new DotsView(RuntimeEnvironment.getApplication());
		dots.setCount(3);
		// With three dots the index bounces and repeats each end once: it goes to 1, then 2, stays
		// at 2, goes back to 1, then 0, stays at 0, then 1.
		int[] expected = { 1, 2, 2, 1, 0, 0, 1 };
		for (int position : expected) {
			dots.advance();
			assertEquals(position, dots.getCurrent());
		}
	}

	@Test
	public void groupsTwoPicturesARowAndOpenGalleryOrCategory() throws Exception {
		HomeActivity home = startHome();
		List<CommonPicListInfo> groups = NetworkRequestCenter.getInstance()
				.getHomePageCommonPicListInfo();
		int rows = 0;
		for (CommonPicListInfo group : groups) {
			// Each group takes (n+1)/2 rows, so 3 pictures need 2 rows and 2 pictures need 1.
			rows += (group.getComInfoList().size() + 1) / 2;
		}
		assertEquals(rows, home.listAdapter.getCount());

		ListView list = (ListView) home.findViewById(R.id.home_list);
		CommonPicListInfo cats = groups.get(0);
		View first = home.listAdapter.getView(0, null, list);
		assertEquals(cats.getCName(), text(first, R.id.group_name_view));
		assertEquals("Shares: " + cats.getComInfoList().get(0).getShareNum(),
				text(first, R.id.share_count_1));
		// The second divider is visible on the full first row and hidden on the half row below it.
		assertEquals(View.VISIBLE, first.findViewById(R.id.divider_2).getVisibility());
		// Three pictures: the second row holds one, with no group name.
		View second = home.listAdapter.getView(1, null, list);
		assertEquals(View.GONE, second.findViewById(R.id.group_name_view).getVisibility());
		assertEquals(View.GONE, second.findViewById(R.id.divider_2).getVisibility());

		// Slot 1 of the second row holds the group's third picture, index 2.
		second.findViewById(R.id.pic_view_1).performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals("com.fenrelin.nicegifs.pic.gallery", intent.getAction());
		assertEquals(1, intent.getIntExtra("from_type_value", -1));
		assertEquals(cats.getCID(), intent.getIntExtra("cid_value", -1));
		assertEquals(cats.getComInfoList().get(2).getTID(), intent.getIntExtra("tid_value", -1));

		// The more button and the group name both open the category for the group's CID; the final
		// null shows that nothing else was started.
		first.findViewById(R.id.group_more_view).performClick();
		intent = shadowOf(home).getNextStartedActivity();
		assertEquals("com.fenrelin.nicegifs.classification", intent.getAction());
		assertEquals(cats.getCID(), intent.getIntExtra("cid_value", -1));
		assertEquals(cats.getCName(), intent.getStringExtra("title_value"));
		first.findViewById(R.id.group_name_view).performClick();
		assertEquals(cats.getCID(), shadowOf(home).getNextStartedActivity()
				.getIntExtra("cid_value", -1));
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
