/*
 * Plain JVM tests, run without Robolectric, of how the reply objects Gson builds read their
 * fields: which status wins, which file a picture's path names, and how a public URL gets its
 * scheme.
 */
package com.fenrelin.nicegifs;

import static org.junit.Assert.assertEquals;

import com.fenrelin.nicegifs.databeans.PicInfo;
import com.fenrelin.nicegifs.databeans.PublicRootInfo;
import com.fenrelin.nicegifs.network.ResponseBase;
import com.google.gson.Gson;

import org.junit.Test;

/** Rules of the data the server's replies are read into. */
public class RulesTest {

	private final Gson gson = new Gson();

	@Test
	public void statusComesFromPublicInfoFirst() {
		// A reply with no status reads as "-1", and a status inside PublicInfo overrides the
		// top-level Status.
		assertEquals("-1", gson.fromJson("{}", ResponseBase.class).getStatus());
		assertEquals("2", gson.fromJson("{Status:'2'}", ResponseBase.class).getStatus());
		assertEquals("0", gson.fromJson("{Status:'2',PublicInfo:[{Status:'0'}]}",
				ResponseBase.class).getStatus());
	}

	@Test
	public void gifPathTakesGifNameThenGifPathThenTheFile() {
		assertEquals("r/g/a.gif", gson.fromJson("{GifName:'a.gif',GifPath:'g',FPath:'f',FName:'b.jpg'}",
				PicInfo.class).getGifPath("r"));
		// A GifName ending in .gif is used even without a GifPath, which then puts "null" in the
		// path; a non-GIF name is used with its GifPath, and without one FPath and FName are used.
		assertEquals("r/null/a.gif", gson.fromJson("{GifName:'a.gif',FPath:'f',FName:'b.jpg'}",
				PicInfo.class).getGifPath("r"));
		assertEquals("r/g/a.webp", gson.fromJson("{GifName:'a.webp',GifPath:'g',FPath:'f',FName:'b.jpg'}",
				PicInfo.class).getGifPath("r"));
		assertEquals("r/f/b.jpg", gson.fromJson("{GifName:'a.webp',FPath:'f',FName:'b.jpg'}",
				PicInfo.class).getGifPath("r"));
	}

	@Test
	public void publicUrlGetsHttp() {
		PublicRootInfo info = new PublicRootInfo();
		info.setPublicUrl("www.gallery.example/pics");
		assertEquals("http://www.gallery.example/pics", info.getPublicUrl());
		info.setPublicUrl("http://a");
		assertEquals("http://a", info.getPublicUrl());
		info.setPublicUrl("https://a");
		assertEquals("https://a", info.getPublicUrl());
	}
}
