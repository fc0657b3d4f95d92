package com.google.analytics.tracking.android;

import android.util.Log;

/**
 * Stand-in for Google Analytics v2's Tracker, which no registry serves. sendView only logs the
 * view name; nothing is sent.
 */
public class Tracker {

	public void sendView(String appScreen) {
		Log.d("Tracker", "sendView: " + appScreen);
	}
}
