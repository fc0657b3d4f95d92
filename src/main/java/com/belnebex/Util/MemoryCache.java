/*
 * Holds bitmaps by url in a synchronized map shared by the loader's worker threads and the UI
 * thread; entries stay until clear() or until put replaces them.
 */
package com.belnebex.Util;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Bitmaps by url, kept in memory.
 */
public class MemoryCache {

	private final Map<String, Bitmap> mCache = Collections.synchronizedMap(new HashMap<String, Bitmap>());

	public Bitmap get(String url) {
		return mCache.get(url);
	}

	public void put(String url, Bitmap bitmap) {
		mCache.put(url, bitmap);
	}

	public void clear() {
		mCache.clear();
	}
}
