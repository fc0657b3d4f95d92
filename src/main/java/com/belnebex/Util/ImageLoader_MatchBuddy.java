/*
 * DisplayImage records the url as the view's latest and shows a memory-cached bitmap at once, or
 * else queues a job on a pool of three threads. The job reads the file cache or downloads into it,
 * stores the bitmap in memory and posts it to the main thread. Both the job and the posted step
 * recheck mImageViews, so only the view's latest url is ever drawn.
 */
package com.belnebex.Util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads an image url into an ImageView off the UI thread, through a memory and a file cache.
 * The view is left as it was when the load fails. The Activity argument is not used (callers
 * may pass null).
 */
public class ImageLoader_MatchBuddy {

	/**
	 * Static, so every loader instance shares these three worker threads.
	 */
	private static final ExecutorService sExecutor = Executors.newFixedThreadPool(3);
	/**
	 * Milliseconds, applied separately to connecting and to each read.
	 */
	private static final int TIMEOUT = 20 * 1000;

	private final MemoryCache mMemoryCache = new MemoryCache();
	private final FileCache mFileCache;
	// The url each view was last given, so a late result for an older url is dropped.
	private final Map<ImageView, String> mImageViews = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
	private final Handler mHandler = new Handler(Looper.getMainLooper());

	public ImageLoader_MatchBuddy(Context context) {
		mFileCache = new FileCache(context);
	}

	public void DisplayImage(final String url, Activity activity, final ImageView imageView) {
		// Put first, so any job already queued for an older url sees the change and drops its
		// result.
		mImageViews.put(imageView, url);
		Bitmap bitmap = mMemoryCache.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		sExecutor.execute(new Runnable() {
			@Override
			public void run() {
				// Drops the job when the view was given another url while it waited in the queue.
				if (!url.equals(mImageViews.get(imageView)))
					return;
				final Bitmap loaded = getBitmap(url);
				if (loaded == null)
					return;
				mMemoryCache.put(url, loaded);
				mHandler.post(new Runnable() {
					@Override
					public void run() {
						if (url.equals(mImageViews.get(imageView)))
							imageView.setImageBitmap(loaded);
					}
				});
			}
		});
	}

	/**
	 * Decodes the cached file if one decodes; otherwise downloads the body into that file and
	 * decodes it again, returning null on any failure.
	 */
	private Bitmap getBitmap(String url) {
		File file = mFileCache.getFile(url);
		Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
		if (bitmap != null)
			return bitmap;
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			InputStream in = connection.getInputStream();
			OutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[4096];
			int count;
			while ((count = in.read(buffer)) != -1)
				out.write(buffer, 0, count);
			out.close();
			in.close();
			bitmap = BitmapFactory.decodeFile(file.getPath());
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (connection != null)
				connection.disconnect();
		}
		// Removes a partial or undecodable download, so the next call fetches again instead of
		// reusing it.
		if (bitmap == null)
			file.delete();
		return bitmap;
	}
}
