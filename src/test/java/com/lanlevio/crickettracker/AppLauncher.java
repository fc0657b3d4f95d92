/*
 * Drives the app from SplashActivity through each activity that the current screen starts. For
 * every screen it prints the class name, the screen's texts and those of any dialog still showing.
 * The loop ends when no further activity is started.
 */
package com.lanlevio.crickettracker;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as its host would, on the feed stand-in with the sample feed: opens the splash
 * screen, follows each activity it starts and prints what every screen shows. Not a test (the
 * plain test run skips it): run it with mvn -q test -Dtest=AppLauncher.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class AppLauncher {

	@Test
	public void run() throws Exception {
		FeedStandIn feed = FeedStandIn.start(FeedStandIn.SAMPLE);
		try {
			// setup() takes the splash through create, start and resume, so it is already running
			// its start-up work when the loop begins.
			Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
			while (activity != null) {
				AppHost.settle(3000);
				System.out.println("=== " + activity.getClass().getSimpleName() + " ===");
				System.out.println(String.join(" | ", AppHost.texts(activity.getWindow().getDecorView())));
				// The latest dialog may belong to an earlier screen, so it is printed only while
				// it still shows.
				Dialog dialog = ShadowDialog.getLatestDialog();
				if (dialog != null && dialog.isShowing())
					System.out.println("dialog: " + String.join(" | ", AppHost.texts(dialog.getWindow().getDecorView())));
				// A null result from follow ends the loop, and so the run.
				activity = AppHost.follow(activity, 5000);
			}
		} finally {
			// Stopping in finally ends the server process even when a screen throws, so it never
			// holds the port for a later run.
			feed.stop();
		}
	}
}
