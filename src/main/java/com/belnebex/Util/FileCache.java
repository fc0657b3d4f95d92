/*
 * Maps a url to a file path in the cache's images folder and can delete every file there; callers
 * do all reading and writing of the files.
 */
package com.belnebex.Util;

import android.content.Context;

import java.io.File;

/**
 * Downloaded images as files in the app's cache directory, one file per url, named by the url's
 * hashCode. All instances share the same folder, so clear() empties it for every loader.
 */
public class FileCache {

	private final File mCacheDir;

	public FileCache(Context context) {
		mCacheDir = new File(context.getCacheDir(), "images");
		mCacheDir.mkdirs();
	}

	public File getFile(String url) {
		return new File(mCacheDir, String.valueOf(url.hashCode()));
	}

	public void clear() {
		// listFiles gives null when the folder is missing or unreadable, so clear then does
		// nothing.
		File[] files = mCacheDir.listFiles();
		if (files == null)
			return;
		for (File f : files)
			f.delete();
	}
}
