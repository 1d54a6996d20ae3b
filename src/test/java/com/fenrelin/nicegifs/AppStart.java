package com.fenrelin.nicegifs;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start here, where Robolectric is the host: the gallery server replacement, then the
 * launcher activity and each screen it opens until the home screen, each drawn into
 * target/screens/. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppDriver {

	@Test
	public void start() throws Exception {
		HomeActivity home = startHome();
		draw(cover, "1-cover");
		// The banner and the lists load their pictures from the server.
		long loaded = System.currentTimeMillis() + 3000;
		idleUntil(() -> System.currentTimeMillis() > loaded);
		idleFor(1000);
		draw(home, "2-home");
	}

	static void draw(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(),
				Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("drawn: target/screens/" + name + ".png");
	}
}
