/*
 * Checks how SplashActivity starts the app. With the sample feed, the splash leads to
 * MatchesCategories, whose pager has three titled pages. Back pressed while the config still loads
 * finishes the splash, and neither an activity nor a dialog follows. Having no network and
 * receiving a config without an app title both end in the same "No Internet Connection" dialog,
 * and its Ok finishes the splash without starting anything. Each test that needs the feed starts
 * its own server in mFeed, and stopFeed ends it after the test.
 */
package com.lanlevio.crickettracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	private FeedStandIn mFeed;

	@After
	public void stopFeed() throws Exception {
		// The offline test never starts a server, so mFeed stays null there.
		if (mFeed != null)
			mFeed.stop();
	}

	/** Waits for the splash screen's no-network dialog, checks it and presses Ok. */
	private static void okOnNoNetworkDialog(Activity splash) throws Exception {
		// Waits up to 15 s for the splash to show a dialog before reading it.
		assertTrue(AppHost.settleUntil(() -> ShadowDialog.getLatestDialog() != null, 15000));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// The dialog's first text is its title.
		assertEquals("No Internet Connection", AppHost.texts(dialog.getWindow().getDecorView()).get(0));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(AppHost.settleUntil(splash::isFinishing, 2000));
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void splashOpensTheMainScreenWithThreeTitledPages() throws Exception {
		mFeed = FeedStandIn.start(FeedStandIn.SAMPLE);
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Follows the activity the splash starts, allowing up to 15 s for the config fetch.
		Activity main = AppHost.follow(splash, 15000);
		assertTrue(main instanceof MatchesCategories);
		ViewPager pager = (ViewPager) main.findViewById(R.id.page);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals("Current", pager.getAdapter().getPageTitle(0));
		assertEquals("Upcoming", pager.getAdapter().getPageTitle(1));
		assertEquals("Recent", pager.getAdapter().getPageTitle(2));
	}

	@Test
	public void backWhileTheConfigLoadsClosesTheSplashAndOpensNothing() throws Exception {
		mFeed = FeedStandIn.start(FeedStandIn.SAMPLE);
		// Tracking starts before the splash is built, so waitForTasks below covers whatever the
		// splash starts.
		AppHost.trackTasks();
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// The key goes in straight after setup, while the config fetch is still under way.
		splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(splash.isFinishing());
		// The wait lets the late config result arrive, and the asserts then show that it opened no
		// screen and no dialog.
		AppHost.waitForTasks();
		AppHost.settle(200);
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void offlineTheSplashShowsTheDialogAndOkCloses() throws Exception {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the connectivity manager report that the device is offline.
		shadowOf(manager).setActiveNetworkInfo(null);
		okOnNoNetworkDialog(Robolectric.buildActivity(SplashActivity.class).setup().get());
	}

	@Test
	public void aConfigWithoutAppTitleShowsTheDialog() throws Exception {
		Path dir = Files.createTempDirectory("feed");
		// The config has a version number but no app title, and the splash treats it like a failed
		// fetch.
		Files.writeString(dir.resolve("config.xml"), "<config><version_number>1.0</version_number></config>");
		mFeed = FeedStandIn.start(dir.toString());
		okOnNoNetworkDialog(Robolectric.buildActivity(SplashActivity.class).setup().get());
	}
}
