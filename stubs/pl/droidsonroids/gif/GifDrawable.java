package pl.droidsonroids.gif;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Stand-in for the GIF library's drawable, whose decoder is native: it takes the size from the
 * file's GIF header and draws the first frame.
 */
public class GifDrawable extends Drawable {

	private final int width;
	private final int height;
	private final Bitmap firstFrame;
	private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

	public GifDrawable(File file) throws IOException {
		byte[] header = new byte[10];
		DataInputStream in = new DataInputStream(new FileInputStream(file));
		try {
			in.readFully(header);
		} finally {
			in.close();
		}
		if (header[0] != 'G' || header[1] != 'I' || header[2] != 'F') {
			throw new IOException("not a GIF: " + file);
		}
		// The logical screen size follows the six signature bytes, little-endian.
		width = (header[6] & 0xff) | (header[7] & 0xff) << 8;
		height = (header[8] & 0xff) | (header[9] & 0xff) << 8;
		firstFrame = BitmapFactory.decodeFile(file.getAbsolutePath());
	}

	@Override
	public int getIntrinsicWidth() {
		return width;
	}

	@Override
	public int getIntrinsicHeight() {
		return height;
	}

	@Override
	public void draw(Canvas canvas) {
		if (firstFrame != null) {
			canvas.drawBitmap(firstFrame, null, getBounds(), paint);
		}
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
