package com.a.a.c;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

/**
 * Stand-in for the shortened image loader library: the builder of the loader's configuration.
 */
public class h {

	private final ImageLoaderConfiguration.Builder builder;

	public h(Context context) {
		builder = new ImageLoaderConfiguration.Builder(context);
	}

	/** Largest size kept in the memory cache. */
	public h a(int maxWidth, int maxHeight) {
		builder.memoryCacheExtraOptions(maxWidth, maxHeight);
		return this;
	}

	public h b(int threadPoolSize) {
		builder.threadPoolSize(threadPoolSize);
		return this;
	}

	public h a(int threadPriority) {
		builder.threadPriority(threadPriority);
		return this;
	}

	public h a(MemoryCache memoryCache) {
		builder.memoryCache(memoryCache);
		return this;
	}

	/** One size of a picture in the memory cache. */
	public h a() {
		builder.denyCacheImageMultipleSizesInMemory();
		return this;
	}

	public h a(DiskCache diskCache) {
		builder.diskCache(diskCache);
		return this;
	}

	public h a(ImageDownloader downloader) {
		builder.imageDownloader(downloader);
		return this;
	}

	public h a(d_2 options) {
		builder.defaultDisplayImageOptions(options.options);
		return this;
	}

	public h a(com.a.a.c.a.h order) {
		builder.tasksProcessingOrder(QueueProcessingType.valueOf(order.name()));
		return this;
	}

	public g_2 b() {
		return new g_2(builder.build());
	}
}
