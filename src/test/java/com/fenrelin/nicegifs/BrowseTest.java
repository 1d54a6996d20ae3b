/*
 * Robolectric tests of browsing from the home list into the category grid and then the picture
 * gallery, against the gallery server that AppDriver starts. Each test opens the category by
 * clicking the first home row's group name and waits for the grid to appear. It then compares the
 * screens with the lists NetworkRequestCenter holds from the server's replies. The gallery test
 * also checks paging, the tap that toggles the panels, the back button, and that unknown sources
 * give an empty gallery.
 */
package com.fenrelin.nicegifs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenrelin.nicegifs.databeans.PicInfo;
import com.fenrelin.nicegifs.network.NetworkRequestCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest extends AppDriver {

	/** Home, then the first group's name: the category screen. */
	ClassificationActivity openCategory() throws Exception {
		HomeActivity home = startHome();
		ListView list = (ListView) home.findViewById(R.id.home_list);
		home.listAdapter.getView(0, null, list).findViewById(R.id.group_name_view).performClick();
		// follow starts the activity whose intent the click recorded, so the click must come
		// before it.
		return follow(home);
	}

	@Test
	public void categoryGridFillsAndOpensTheGallery() throws Exception {
		ClassificationActivity category = openCategory();
		GridView grid = (GridView) category.findViewById(R.id.classification_pic_gv);
		// The grid shows only once the server's list has come, and by then the progress view is
		// expected to be gone.
		idleUntil(() -> grid.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, category.findViewById(R.id.classification_pro).getVisibility());
		List<PicInfo> pics = NetworkRequestCenter.getInstance().getClassifyPicList();
		// The category holds three pictures, which the later "2/3" and "3/3" page counts rely on.
		assertEquals(3, pics.size());
		assertEquals(pics.size(), grid.getAdapter().getCount());

		// Position 1 is the second picture; the intent carries from_type_value 2 and that
		// picture's TID.
		grid.performItemClick(null, 1, 1);
		Intent intent = shadowOf(category).getNextStartedActivity();
		assertEquals(2, intent.getIntExtra("from_type_value", -1));
		assertEquals(pics.get(1).getTID(), intent.getIntExtra("tid_value", -1));

		category.findViewById(R.id.theme_bar_close_bt).performClick();
		assertTrue(category.isFinishing());
	}

	@Test
	public void galleryShowsTheTappedPictureOfItsList() throws Exception {
		ClassificationActivity category = openCategory();
		GridView grid = (GridView) category.findViewById(R.id.classification_pic_gv);
		idleUntil(() -> grid.getVisibility() == View.VISIBLE);
		List<PicInfo> pics = NetworkRequestCenter.getInstance().getClassifyPicList();
		grid.performItemClick(null, 1, 1);
		PicGalleryActivity gallery = follow(category);
		PicInfo pic = pics.get(1);
		assertEquals(pic.getPicTitle(), text(gallery, R.id.title_text));
		// The page count is position plus one over the list size, so item 1 of 3 reads 2/3.
		assertEquals("2/3", text(gallery, R.id.page_count));
		assertEquals("" + pic.getPraiseNum(), text(gallery, R.id.btn_praise));
		assertEquals("" + pic.getCommentNum(), text(gallery, R.id.btn_comment));
		assertEquals("" + pic.getShareNum(), text(gallery, R.id.btn_share));

		Gallery pictures = (Gallery) gallery.findViewById(R.id.gallery_pics);
		// The selection reaches the listener only at the next layout, so the test polls the page
		// count instead of checking it at once.
		pictures.setSelection(2);
		idleUntil(() -> "3/3".equals(text(gallery, R.id.page_count)));
		assertEquals(pics.get(2).getPicTitle(), text(gallery, R.id.title_text));

		// The first tap on the shown picture hides the list panel and the toggle view, and a
		// second tap shows the panel again.
		pictures.performItemClick(null, 2, 2);
		assertEquals(View.GONE, gallery.findViewById(R.id.list_panel).getVisibility());
		assertEquals(View.GONE, gallery.findViewById(R.id.toggle_view).getVisibility());
		pictures.performItemClick(null, 2, 2);
		assertEquals(View.VISIBLE, gallery.findViewById(R.id.list_panel).getVisibility());

		gallery.findViewById(R.id.title_left_btn).performClick();
		assertTrue(gallery.isFinishing());

		// A cid that no home group has, or an unknown from_type, opens an empty gallery.
		for (Intent none : new Intent[] { new Intent().putExtra("from_type_value", 1)
				.putExtra("cid_value", -1), new Intent().putExtra("from_type_value", 3) }) {
			PicGalleryActivity empty = Robolectric.buildActivity(PicGalleryActivity.class, none)
					.setup().get();
			assertEquals(0, ((Gallery) empty.findViewById(R.id.gallery_pics)).getCount());
		}
	}

	static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
