package com.fenrelin.nicegifs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenrelin.nicegifs.network.NetworkRequestCenter;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppDriver {

	@Test
	public void coverFetchesHomeDataThenOpensHome() throws Exception {
		HomeActivity home = startHome();
		NetworkRequestCenter center = NetworkRequestCenter.getInstance();
		assertEquals(4, center.getHomePageHotPicList().size());
		assertEquals(4, center.getHomePageCommonPicListInfo().size());
		assertEquals("http://www.gallery.example:8080/pics", center.getHomePageRootUrl());
		assertTrue(ImageLoader.getInstance().isInited());
		assertTrue(new File(AppUtils.getIconPath()).exists());
		assertTrue(cover.isFinishing());
		assertFalse(home.isFinishing());
	}
}
