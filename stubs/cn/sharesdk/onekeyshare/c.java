package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;

/**
 * Stand-in for the share service's one-click share: it keeps what is to be shared, and a(Context)
 * reports the share as finished to the handler (message 123, arg1 1).
 */
public class c {

	/** The last share shown. */
	public static c lastShown;

	private final Handler handler;
	public boolean notificationOff;
	public String title, titleUrl, text, imagePath, imageUrl, url, comment, site, siteUrl;

	public c(Handler handler) {
		this.handler = handler;
	}

	/** No notification while sharing. */
	public void a() {
		notificationOff = true;
	}

	public void a(String title) {
		this.title = title;
	}

	public void b(String titleUrl) {
		this.titleUrl = titleUrl;
	}

	public void c(String text) {
		this.text = text;
	}

	public void d(String imagePath) {
		this.imagePath = imagePath;
	}

	public void e(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void f(String url) {
		this.url = url;
	}

	public void g(String comment) {
		this.comment = comment;
	}

	public void h(String site) {
		this.site = site;
	}

	public void i(String siteUrl) {
		this.siteUrl = siteUrl;
	}

	public void a(Context context) {
		lastShown = this;
		handler.sendMessage(handler.obtainMessage(123, 1, 0));
	}
}
