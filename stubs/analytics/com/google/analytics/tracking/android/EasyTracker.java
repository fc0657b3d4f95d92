package com.google.analytics.tracking.android;

import android.content.Context;

/**
 * Stand-in for Google Analytics v2's EasyTracker, which no registry serves. Only the members
 * the app calls; nothing is sent anywhere.
 */
public class EasyTracker {

	private static final EasyTracker sInstance = new EasyTracker();
	private static final Tracker sTracker = new Tracker();

	public static EasyTracker getInstance() {
		return sInstance;
	}

	/**
	 * This stub ignores the context, whereas the real EasyTracker sets up tracking from it.
	 */
	public void setContext(Context context) {
	}

	public static Tracker getTracker() {
		return sTracker;
	}
}
