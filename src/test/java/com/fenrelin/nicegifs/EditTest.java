/*
 * Robolectric tests of the picture edit screen, reached from the gallery's first picture. One test
 * checks the preview: the GIF's size, the frame margins fitted around it, dragging the text and
 * the styles picked in the spinner dialogs. Another checks generation: the server renders the text
 * at the dragged spot into a new GIF, which is checked pixel by pixel, shared and copied to the
 * camera folder. A third checks which DCIM folder the camera path prefers.
 */
package com.fenrelin.nicegifs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gifcache.core.util.GifCacheUtils;
import com.fenrelin.nicegifs.databeans.PicInfo;
import com.fenrelin.nicegifs.network.NetworkRequestCenter;
import com.fenrelin.nicegifs.views.CustomerSpinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.Font;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import pl.droidsonroids.gif.GifDrawable;

@RunWith(RobolectricTestRunner.class)
public class EditTest extends AppDriver {

	PicEditActivity edit;

	/** The gallery's edit button on the first picture, once its GIF shows. */
	void openEdit() throws Exception {
		PicGalleryActivity gallery = openGallery(0, 1).get();
		gallery.findViewById(R.id.btn_edit).performClick();
		edit = follow(gallery);
		idleUntil(() -> edit.gifView.getDrawable() instanceof GifDrawable);
		// Shown before the view was laid out, the size comes back in message 2353.
		idleFor(3000);
	}

	@Test
	public void previewShowsTheGifAndStylesTheText() throws Exception {
		openEdit();
		PicInfo pic = NetworkRequestCenter.getInstance().getPicInfo(edit.tid);
		GifDrawable gif = (GifDrawable) edit.gifView.getDrawable();
		assertEquals(240, gif.getIntrinsicWidth());
		assertEquals(160, gif.getIntrinsicHeight());
		assertTrue(edit.gifView.isCurrentPath(pic.getGifPath(edit.rootUrl)));
		// The frame fits a 240x160 picture into the view: full width, margins above and below.
		RelativeLayout.LayoutParams frame = (RelativeLayout.LayoutParams) edit
				.findViewById(R.id.preview_frame).getLayoutParams();
		int width = edit.gifView.getWidth(), height = edit.gifView.getHeight();
		assertEquals(0, frame.leftMargin);
		// The picture is fitted to the width, so its height is width*160/240 and the rest is split
		// evenly above and below; a 320x400 view gives (400-213)/2 = 93.
		assertEquals((height - width * 160 / 240) / 2, frame.topMargin);

		edit.textInput.setText("Hi");
		assertEquals("Hi", edit.dragText.getText().toString());
		assertFalse(edit.shareButton.isEnabled());

		long now = SystemClock.uptimeMillis();
		int left = edit.dragText.getLeft();
		edit.dragText.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		edit.dragText.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 25, 30, 0));
		// The move is measured from the down point, 25-10 = 15 pixels, and it shifts both the
		// dragged position and the laid-out left.
		assertEquals(left + 15, edit.dragText.getDraggedLeft());
		assertEquals(left + 15, edit.dragText.getLeft());

		CustomerSpinner colors = (CustomerSpinner) edit.findViewById(R.id.spinner_color);
		colors.performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(edit.getString(R.string.font_color_prompt),
				((TextView) dialog.findViewById(0x7f0a0011)).getText().toString());
		ListView list = (ListView) dialog.findViewById(0x7f0a0012);
		assertEquals(7, list.getAdapter().getCount());
		// Picking a row closes the dialog, and the color is applied afterwards, so the test waits
		// for it.
		list.performItemClick(null, 4, 4);
		assertFalse(dialog.isShowing());
		idleUntil(() -> edit.dragText.getCurrentTextColor() == Color.GREEN);

		pick(R.id.spinner_shadow, 1);
		idleUntil(() -> edit.dragText.getShadowRadius() == 2.0f);

		pick(R.id.spinner_size, 0);
		idleUntil(() -> edit.dragText.getTextSize() == 16f);
		pick(R.id.spinner_fonts, 0);
		idleUntil(() -> edit.dragText.getTypeface() == Typeface.DEFAULT);
		pick(R.id.spinner_fonts, 2);
		idleUntil(() -> edit.dragText.getTypeface() != Typeface.DEFAULT);
		pick(R.id.spinner_background, 4);
		idleUntil(() -> ((ColorDrawable) edit.dragText.getBackground()).getColor() == Color.YELLOW);

		// The example of fitPreview's comment: view 1000x800, image 400x200.
		edit.gifView.layout(0, 0, 1000, 800);
		edit.fitPreview(400, 200);
		// 400x200 in a 1000x800 view: the fitted height is 1000*200/400 = 500, so (800-500)/2 =
		// 150 above and below, with no side margin.
		assertEquals(150, frame.topMargin);
		assertEquals(150, frame.bottomMargin);
		assertEquals(0, frame.rightMargin);
	}

	void pick(int spinner, int position) {
		edit.findViewById(spinner).performClick();
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(0x7f0a0012);
		list.performItemClick(null, position, position);
	}

	@Test
	public void cameraFolderPrefers100Media() {
		File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
		for (String folder : new String[] { "100MEDIA", "Camera" }) {
			File[] files = new File(dcim, folder).listFiles();
			for (int i = 0; files != null && i < files.length; i++) {
				files[i].delete();
			}
			new File(dcim, folder).delete();
		}
		// With neither folder present the path is null, Camera is used once it exists, and
		// 100MEDIA wins when both exist; each path ends with a slash.
		assertNull(AppUtils.getCameraDirPath());
		new File(dcim, "Camera").mkdirs();
		assertEquals(new File(dcim, "Camera") + "/", AppUtils.getCameraDirPath());
		new File(dcim, "100MEDIA").mkdirs();
		assertEquals(new File(dcim, "100MEDIA") + "/", AppUtils.getCameraDirPath());
		new File(dcim, "100MEDIA").delete();
	}

	@Test
	public void generateSharesAndSaves() throws Exception {
		openEdit();
		NetworkRequestCenter center = NetworkRequestCenter.getInstance();
		edit.findViewById(R.id.btn_save).performClick();
		// A save with nothing typed is answered with the loading-tips toast.
		assertEquals(edit.getString(R.string.loading_gif_tips), ShadowToast.getTextOfLatestToast());

		// Dragged 20 and 30 pixels on a yellow background: the server draws it at that percent.
		long now = SystemClock.uptimeMillis();
		edit.dragText.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
		edit.dragText.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 20, 30, 0));
		pick(R.id.spinner_background, 4);
		// Turns the drag into picture pixels through a percent of the view, truncating at each
		// step; for a 320 px wide view, 20*100/320 = 6 and 6*240/100 = 14, while the shown height
		// is 320*160/240 = 213, so 30*100/213 = 14 and 14*160/100 = 22.
		int x = 20 * 100 / edit.gifView.getWidth() * 240 / 100;
		int y = 30 * 100 / (edit.gifView.getWidth() * 160 / 240) * 160 / 100;
		edit.textInput.setText("Hello");
		edit.findViewById(R.id.btn_save).performClick();
		// Right after the click the edit path is still null and the input is cleared; both buttons
		// enable once the server's reply comes.
		assertNull(center.getEditPath());
		assertEquals("", edit.textInput.getText().toString());
		idleUntil(() -> edit.shareButton.isEnabled() && edit.saveButton.isEnabled());
		String editPath = center.getEditPath();
		assertTrue(editPath, editPath.startsWith(center.getHomePageRootUrl() + "/edit/"));
		idleUntil(() -> edit.gifView.isCurrentPath(editPath)
				&& edit.gifView.getDrawable() instanceof GifDrawable);

		BufferedImage rendered = ImageIO.read(GifCacheUtils.getCacheFile(edit, editPath));
		// Just inside the text's corner the background is yellow, while five pixels to its left
		// the picture's own color shows.
		assertEquals(0xFFFF00, rendered.getRGB(x + 1, y + 1) & 0xFFFFFF);
		assertEquals(0xE53935, rendered.getRGB(x - 4, y + 1) & 0xFFFFFF);
		// Size 28 on a 240 px picture shown 320 px wide: scale 75, so 21 px on the picture.
		int height = 0;
		// Counts yellow rows downward from just inside the top edge, which should equal one line
		// of the bold sans-serif font at the scaled size.
		while ((rendered.getRGB(x + 1, y + height) & 0xFFFFFF) == 0xFFFF00) {
			height++;
		}
		assertEquals(rendered.createGraphics().getFontMetrics(new Font(Font.SANS_SERIF, Font.BOLD,
				28 * (240 * 100 / edit.gifView.getWidth()) / 100)).getHeight(), height);

		// The server's share count is read before the click; the share reaches the server in the
		// background, hence the one-second real-time wait before the count is compared.
		int shares = UserOpsTest.serverPic(edit, 1, edit.tid).getShareNum();
		edit.findViewById(R.id.btn_share_edit).performClick();
		cn.sharesdk.onekeyshare.c shared = cn.sharesdk.onekeyshare.c.lastShown;
		assertEquals(editPath.replace(".gif", ".mp4"), shared.url);
		assertEquals(GifCacheUtils.getCacheFile(edit, editPath).getAbsolutePath(), shared.imagePath);
		long wait = System.currentTimeMillis() + 1000;
		idleUntil(() -> System.currentTimeMillis() > wait);
		assertEquals(shares + 1, UserOpsTest.serverPic(edit, 1, edit.tid).getShareNum());

		File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
		camera.mkdirs();
		String name = editPath.substring(editPath.lastIndexOf('/') + 1);
		new File(camera, name).delete();
		edit.findViewById(R.id.btn_collect).performClick();
		assertTrue(new File(camera, name).length() > 0);
		// The copy leaves no file open on the saved GIF.
		String saved = new File(camera, name).getCanonicalPath();
		for (File fd : new File("/proc/self/fd").listFiles()) {
			try {
				assertFalse(saved.equals(Files.readSymbolicLink(fd.toPath()).toString()));
			} catch (IOException closedMeanwhile) {
			}
		}
	}
}
