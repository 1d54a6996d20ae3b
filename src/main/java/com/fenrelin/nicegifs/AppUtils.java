/*
 * Static helpers for the external-storage folder, image sizes, fonts, file copying and app
 * metadata. Each path method reads the storage root again into the shared storageRoot field.
 * versionName and deviceId are kept in static fields after their first lookup. getLoadingGifPath
 * points into the same nicegifs/Cache folder that clearCache empties, so clearing removes the
 * loading gif until saveLoadingGif runs again. saveLoadingGif and saveAppIcon only write when
 * their target file is missing, so repeat calls do nothing.
 */
package com.fenrelin.nicegifs;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.widget.TextView;

import com.gifcache.core.util.GifCacheUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class AppUtils {

	/**
	 * Set on the first getVersionName call, either from the package or from the fallback.
	 */
	private static String versionName;
	/**
	 * Holds the root read by whichever path method ran last.
	 */
	private static String storageRoot;

	/**
	 * Resolved once by clearCache; it is reset to null when the folder can't be created, so the
	 * next call tries again.
	 */
	private static File    cacheDir;
	private static String cacheFolderName = "nicegifs/Cache";

	/**
	 * 返回图片的大小
	 */
	public static Point getImageSize(Context context, final String url) {
		File file = GifCacheUtils.getCacheFile(context, url);
		if (url == null || file == null) {
			return null;
		}
		// inJustDecodeBounds reads only the image header, so no pixels are allocated. If the file
		// can't be decoded, BitmapFactory leaves outWidth and outHeight at -1, and the point
		// carries those values.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getAbsolutePath(), options);
		Point point = new Point();
		point.x = options.outWidth;
		point.y = options.outHeight;
		return point;
	}

	/**
	 * 获取应用版本号
	 */
	public static String getVersionName(Context context) {
		// A failed lookup also stores its fallback, so the package manager is queried only once
		// per process.
		if (versionName == null) {
			try {
				PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
				versionName = info.versionName;
			} catch (PackageManager.NameNotFoundException e) {
				versionName = "1.0";
				e.printStackTrace();
			}
		}
		return versionName;
	}

	/**
	 * 清理缓存
	 */
	public static void clearCache() {
		try {
			// Only a null state ends the call here; any non-null state, mounted or not, goes on to
			// build the path.
			String state = Environment.getExternalStorageState();
			if (state == null) {
				return;
			}
			storageRoot = Environment.getExternalStorageDirectory().toString();
			if (cacheDir == null) {
				cacheDir = new File(storageRoot + "/" + cacheFolderName);
				if (!cacheDir.exists() && !cacheDir.mkdirs()) {
					cacheDir = null;
					return;
				}
			}
			// listFiles gives null for a missing or unreadable folder. Only direct entries are
			// deleted, and delete on a non-empty subfolder returns false and leaves it in place.
			File[] fileArr = cacheDir.listFiles();
			if (fileArr != null) {
				for (int i = 0; i < fileArr.length; i++) {
					fileArr[i].delete();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 改变字体
	 */
	public static void applyFont(Context context, TextView textView, String fontPath) {
		// Any path containing "fonts" anywhere is loaded from assets; for example "fonts/a.ttf"
		// sets that typeface, while "a.ttf" resets to the default.
		if (fontPath.contains("fonts")) {
			Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
			textView.setTypeface(typeface, Typeface.NORMAL);
		} else {
			textView.setTypeface(Typeface.DEFAULT);
		}
	}

	/**
	 * 拷贝文件
	 */
	public static void copyFile(String fromPath, String toPath) {
		try {
			int byteread = 0;
			File file = new File(toPath);
			// An existing target is left as it is, so a second call with the same toPath copies
			// nothing.
			if (!file.exists()) {
				InputStream inputStream = new FileInputStream(fromPath);
				FileOutputStream outputStream = null;
				try {
					outputStream = new FileOutputStream(toPath);
					byte[] buf = new byte[1444];
					int len;
					while ((len = inputStream.read(buf)) != -1) {
						// The running total is printed after each chunk; for a 3000-byte file it
						// prints 1444, 2888, then 3000.
						byteread += len;
						System.out.println(byteread);
						outputStream.write(buf, 0, len);
					}
				} finally {
					inputStream.close();
					if (outputStream != null) {
						outputStream.close();
					}
				}
			}
		} catch (Exception e) {
			System.out.println("error!!!");
			e.printStackTrace();
			// A partly written target is removed, so a later call copies it again.
			new File(toPath).delete();
		}
	}

	/**
	 * 读取流
	 */
	private static byte[] readStream(InputStream inStream) throws IOException {
		// Reads to end of stream in 8 KiB chunks and keeps everything in memory; the caller owns
		// the stream and closes it.
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[8 * 1024];
		int len;
		while (-1 != (len = inStream.read(buffer))) {
			outStream.write(buffer, 0, len);
		}
		return outStream.toByteArray();
	}

	/**
	 * 获取loading gif路径
	 */
	public static String getLoadingGifPath() {
		String state = Environment.getExternalStorageState();
		if (state == null) {
			return null;
		}
		storageRoot = Environment.getExternalStorageDirectory().toString();
		// This folder is the same one clearCache builds from cacheFolderName.
		return (storageRoot + "/nicegifs/Cache/loading.gif");
	}

	private static String deviceId;

	/**
	 * 获取设备ID
	 */
	public static String getDeviceId(Context context) {
		if (deviceId != null) {
			return deviceId;
		}
		try {
			TelephonyManager teleManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			deviceId = teleManager.getDeviceId();
			// When there is no device id, the subscriber id is used instead.
			if (deviceId == null) {
				deviceId = teleManager.getSubscriberId();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// finally also runs after the catch, so an exception, a null or an empty id all end in
			// the fixed fallback; the method never returns null or empty.
			if (TextUtils.isEmpty(deviceId)) {
				deviceId = "000000000000000";
			}
		}
		return deviceId;
	}

	/**
	 * 获取icon路径
	 */
	public static String getIconPath() {
		String state = Environment.getExternalStorageState();
		if (state == null) {
			return null;
		}
		storageRoot = Environment.getExternalStorageDirectory().toString();
		return storageRoot + "/nicegifs/icon_app.png";
	}

	/**
	 * 获取相机目录
	 */
	public static String getCameraDirPath() {
		String cameraDir = null;
		// The external storage state is not checked here. The 100MEDIA folder is tried before
		// Camera, a found path is given a trailing slash, and null means neither folder exists.
		storageRoot = Environment.getExternalStorageDirectory().toString();
		if (storageRoot != null) {
			cameraDir = storageRoot + "/DCIM/100MEDIA";
			if (new File(cameraDir).exists()) {
				cameraDir += "/";
			} else {
				cameraDir = storageRoot + "/DCIM/Camera";
				if (new File(cameraDir).exists()) {
					cameraDir += "/";
				} else {
					cameraDir = null;
				}
			}
		}
		return cameraDir;
	}

	/**
	 * 保存loading gif
	 */
	public static final void saveLoadingGif(Context context) {
		File gifFile = new File(getLoadingGifPath());
		if (!gifFile.exists()) {
			try {
				InputStream is = context.getResources().openRawResource(R.drawable.loading);
				byte[] gifByteArr;
				try {
					// The whole resource is read and its stream closed before the output file is
					// opened, so a read failure creates no file.
					gifByteArr = readStream(is);
				} finally {
					is.close();
				}

				FileOutputStream fos = new FileOutputStream(new File(getLoadingGifPath()));
				try {
					fos.write(gifByteArr);
					fos.flush();
				} finally {
					fos.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 保存应用图标文件
	 */
	public static final void saveAppIcon(Context context) {
		File iconFile = new File(getIconPath());
		if (!iconFile.exists()) {
			try {
				PackageManager manager = context.getPackageManager();
				PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
				if (info != null) {
					BitmapDrawable appIconDraw = (BitmapDrawable) info.applicationInfo.loadIcon(manager);
					ByteArrayOutputStream bos = new ByteArrayOutputStream();
					// PNG is lossless, so the quality value of 100 has no effect.
					appIconDraw.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, bos);
					try {
						File file = new File(getIconPath());
						FileOutputStream fos = new FileOutputStream(file);
						try {
							fos.write(bos.toByteArray());
							fos.flush();
						} finally {
							fos.close();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
	}
}
