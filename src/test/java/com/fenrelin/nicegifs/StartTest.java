/*
 * Robolectric tests of start-up against the local gallery server. The first test reaches the home
 * screen and checks what the cover step left behind: the home data loaded into
 * NetworkRequestCenter, an initialised image loader, the icon file on disk, and the cover finished
 * while home stays open. The second stops the server, checks the cover's ten-second limit, then
 * calls Requester directly to see that failed requests still produce a reply with a null response.
 * The server is restarted in the finally block so later tests find it up.
 */
package com.fenrelin.nicegifs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fenrelin.nicegifs.network.GetHomeDataRequest;
import com.fenrelin.nicegifs.network.GetHomeDataResponse;
import com.fenrelin.nicegifs.network.NetworkRequestCenter;
import com.fenrelin.nicegifs.network.Requester;
import com.nostra13.universalimageloader.core.ImageLoader;

import gallery.GalleryServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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

	@Test
	public void withTheServerDownTheCoverGivesUpAfterTenSeconds() throws Exception {
		startHome();
		NetworkRequestCenter center = NetworkRequestCenter.getInstance();
		int hot = center.getHomePageHotPicList().size();
		GalleryServer.stop();
		try {
			CoverActivity cover = Robolectric.buildActivity(CoverActivity.class).setup().get();
			// The two steps bracket the limit: after 9 seconds the cover must still be open, and
			// only by 10 seconds has it shown the store_null toast and finished.
			idleFor(9000);
			assertFalse(cover.isFinishing());
			idleFor(1000);
			assertEquals(cover.getString(R.string.store_null), ShadowToast.getTextOfLatestToast());
			assertTrue(cover.isFinishing());

			// Requester's three tries end with no response, and the center keeps its data.
			GetHomeDataRequest request = new GetHomeDataRequest();
			request.setRetryTimes(3);
			request.setClazz(GetHomeDataResponse.class);
			request.setResponseType(NetworkRequestCenter.NETWORK_DONE_ON_GET_HOME_DATA);
			request.setUrl("http://www.gallery.example:8080/mobile/GetMPHomePageInfo.do?");
			// A one-slot array lets the anonymous handler hand the message back to the test,
			// because a captured local must be effectively final.
			Message[] reply = new Message[1];
			Handler replies = new Handler(Looper.getMainLooper()) {
				@Override
				public void handleMessage(Message msg) {
					// The message is copied because the looper recycles the original once
					// handleMessage returns, which would clear what the later steps read.
					reply[0] = Message.obtain(msg);
				}
			};
			Requester.request(replies, request);
			idleUntil(() -> reply[0] != null);
			assertNull(request.getResponse());
			// The failed reply is passed to the center by hand, to check that it keeps its earlier
			// home data instead of emptying its lists.
			center.handleMessage(reply[0]);
			assertEquals(hot, center.getHomePageHotPicList().size());

			// With no retry count set, one failed try is still answered.
			GetHomeDataRequest once = new GetHomeDataRequest();
			once.setClazz(GetHomeDataResponse.class);
			once.setUrl(request.getUrl());
			reply[0] = null;
			Requester.request(replies, once);
			idleUntil(() -> reply[0] != null);
			assertNull(once.getResponse());
		} finally {
			GalleryServer.start();
		}
	}
}
