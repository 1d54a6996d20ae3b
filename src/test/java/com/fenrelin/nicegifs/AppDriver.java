package com.fenrelin.nicegifs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.ImageLoader;

import gallery.GalleryServer;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Drives the app as Android would: the gallery server replacement answers over real HTTP, the
 * cover screen starts first and each screen the app asks for is started from its intent.
 */
public abstract class AppDriver {

	protected CoverActivity cover;
	protected ActivityController<HomeActivity> homeController;
	protected HomeActivity home;

	@Before
	public void startServerAndStorage() throws Exception {
		GalleryServer.start();
		// One external storage for the whole run, as on a device: the app keeps its paths.
		File sdcard = new File("target/sdcard").getAbsoluteFile();
		sdcard.mkdirs();
		ShadowEnvironment.setExternalStorageDirectory(sdcard.toPath());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The storage permission the manifest asks for, as granted at install.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		// Each run of the app configures its image loader anew.
		if (ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().destroy();
		}
		CoverActivity.coverEnabled = false;
		AdManager.setPlatform("");
	}

	/** Runs the main looper until done holds, waiting for replies in real time. */
	public static void idleUntil(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		fail("timed out");
	}

	public static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	public static <T extends Activity> T follow(Activity from) throws Exception {
		return AppDriver.<T>open(from).get();
	}

	/** Starts the activity that from asked for last, resolved from the manifest. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> ActivityController<T> open(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no activity started", intent);
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(intent, 0);
		assertNotNull("not in the manifest: " + intent, info);
		Class<T> type = (Class<T>) Class.forName(info.activityInfo.name);
		return Robolectric.buildActivity(type, intent).setup();
	}

	/** The launcher's start: the cover, its reply from the server, then the home screen. */
	public HomeActivity startHome() throws Exception {
		ActivityController<CoverActivity> controller = Robolectric.buildActivity(CoverActivity.class)
				.setup();
		cover = controller.get();
		// Message 1 goes once the home data has come (message 61456).
		idleUntil(() -> !cover.handler.hasMessages(1));
		idleFor(2000);
		homeController = open(cover);
		home = homeController.get();
		return home;
	}

	/** Home, then the picture in slot 1 or 2 of a list row: the gallery on its group. */
	public ActivityController<PicGalleryActivity> openGallery(int row, int slot) throws Exception {
		startHome();
		ListView list = (ListView) home.findViewById(R.id.home_list);
		home.listAdapter.getView(row, null, list)
				.findViewById(slot == 1 ? R.id.pic_view_1 : R.id.pic_view_2).performClick();
		return open(home);
	}
}
