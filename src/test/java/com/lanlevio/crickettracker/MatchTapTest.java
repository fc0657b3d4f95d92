/*
 * Robolectric tests that tapping a row on the main schedule screen starts MatchDetailsActivity for
 * that match, or starts nothing, depending on the row. Each test starts a FeedStandIn on the
 * sample feed before opening the main screen, and stops it afterwards. tapAndRead drives each tap
 * and reads back what the tap saved in the default shared preferences. With the network removed, a
 * tap shows the no-network dialog instead of starting anything.
 */
package com.lanlevio.crickettracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.preference.PreferenceManager;
import android.widget.ListView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The tall screen keeps more rows laid out as list children, which tap relies on because
 * getChildAt only reaches rows that are on screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MatchTapTest {

	private FeedStandIn mFeed;
	private MatchesCategories mMain;

	@Before
	public void openMainScreen() throws Exception {
		mFeed = FeedStandIn.start(FeedStandIn.SAMPLE);
		mMain = AppHost.openMainScreen();
	}

	@After
	public void stopFeed() throws Exception {
		mFeed.stop();
	}

	private static void tap(ListView list, int position) {
		// performItemClick needs the row's view, and child indexes count from the first visible
		// row. For example, position 6 with first visible position 0 clicks child 6.
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, 0);
	}

	/** Taps a row and returns what the tap stored for the match screen, or null when nothing started. */
	private List<String> tapAndRead(ListView list, int position) {
		tap(list, position);
		// getNextStartedActivity removes the intent it returns, so each call sees only what the
		// latest tap started.
		Intent started = shadowOf(mMain).getNextStartedActivity();
		if (started == null)
			return null;
		assertEquals(MatchDetailsActivity.class.getName(), started.getComponent().getClassName());
		// The match screen's inputs are read from the default shared preferences, not from intent
		// extras; a missing key reads as "".
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mMain);
		return List.of(prefs.getString("match_id", ""), prefs.getString("Matchstatus", ""),
				prefs.getString("TeamADisplay", ""), prefs.getString("TeamBDisplay", ""));
	}

	@Test
	public void tapOnLivePrematchOrRecentOpensThatMatch() {
		ListView current = AppHost.list(mMain.mCurrentMatchesFragment);
		assertEquals(List.of("CDC03", "LIVE", "North Shore Albatrosses", "Eastport Mariners"), tapAndRead(current, 1));
		assertEquals(List.of("SUM07", "PREMATCH", "Highland Falcons", "Riverside Rangers"), tapAndRead(current, 2));
		// Row 3 of the current list starts no activity, so tapAndRead returns null.
		assertNull(tapAndRead(current, 3));
		assertEquals(List.of("CDC02", "RECENT", "North Shore Albatrosses", "Westvale Wolves"), tapAndRead(current, 6));
		// After the recent-match tap, the main screen is finishing.
		assertTrue(mMain.isFinishing());

		ListView recent = AppHost.list(mMain.mRecentMatchesFragment);
		assertEquals(List.of("CDC01", "RECENT", "Eastport Mariners", "Highland Falcons"), tapAndRead(recent, 2));
		assertNull(tapAndRead(AppHost.list(mMain.mUpcomingMatchesFragment), 0));
	}

	@Test
	public void withoutNetworkATapShowsTheDialog() {
		ConnectivityManager manager = (ConnectivityManager) mMain.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info, the app sees itself as offline.
		shadowOf(manager).setActiveNetworkInfo(null);
		tap(AppHost.list(mMain.mCurrentMatchesFragment), 1);
		assertNull(shadowOf(mMain).getNextStartedActivity());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// The dialog's texts in view order are the title, then the message, then the button.
		assertEquals(List.of("No Internet Connection", mMain.getString(R.string.no_network_msg), "Ok"),
				AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
	}
}
