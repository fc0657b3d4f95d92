/*
 * Checks MatchDetailsActivity for a live match and for a finished one, served from a private copy
 * of the sample feed. The screen shows a title, six tabs and a summary header, and its menu offers
 * share, mail and auto refresh. Back, or any options item, starts MatchesCategories and finishes
 * the screen. The chart tabs load a widget page for match CDC03 beneath a copy of the header. The
 * live refresh chain fetches again at the stored rate and stops once the scorecard carries a
 * result. Destroying the screen ends that chain. editCdc03 changes the match's scorecard while the
 * screen shows it.
 */
package com.lanlevio.crickettracker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityThread;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MatchScreenTest {

	private Path mFeedDir;
	private FeedStandIn mFeed;

	@Before
	public void startFeed() throws Exception {
		// A copy of the sample feed, so a test can change a match while the screen shows it.
		mFeedDir = FeedStandIn.copyOfSample();
		mFeed = FeedStandIn.start(mFeedDir.toString());
	}

	@After
	public void stopFeed() throws Exception {
		mFeed.stop();
	}

	/**
	 * Casts the view, so it only suits ids that name TextViews.
	 */
	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static Intent chosen(Intent chooser) {
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	/**
	 * Asserts that the old text is there before replacing it, so a changed sample fails at once
	 * instead of leaving an edit that does nothing. write swaps the whole file in one move, so a
	 * refresh reads either the old or the new scorecard.
	 */
	private void editCdc03(String from, String to) throws Exception {
		Path file = mFeedDir.resolve("matchdetail/CDC03/scorecard");
		String json = Files.readString(file);
		assertTrue(json.contains(from));
		FeedStandIn.write(file, json.replace(from, to));
	}

	@Test
	public void liveMatchScreenShowsTitleTabsHeaderAndItsMenuAndBackReturnsToTheMainScreen() throws Exception {
		MatchDetailsActivity match = AppHost.openMatch(AppHost.LIVE);
		assertEquals("North Shore Albatrosses v Eastport Mariners", text(match.getWindow().getDecorView(), R.id.Title));
		PagerAdapter tabs = ((ViewPager) match.findViewById(R.id.page)).getAdapter();
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < tabs.getCount(); i++)
			titles.add(tabs.getPageTitle(i).toString());
		// The tab order matters: the chart test below reaches HeatMap, Manhattan and Spider as
		// pages 3 to 5.
		assertEquals(List.of("Summary", "Commentary", "Full Scorecard", "HeatMap", "Manhattan", "Spider"), titles);

		View header = match.mSummaryFragment.getView();
		assertEquals("Match 3, In Progress", text(header, R.id.match_current_status));
		assertEquals("NSA", text(header, R.id.txtTeam1Name));
		assertEquals("265/8", text(header, R.id.txtTeam1Score));
		assertEquals("EPM", text(header, R.id.txtTeam2Name));
		// In this header, txtDate holds the second side's score and txtTime holds its overs.
		assertEquals("EPM-187/4", text(header, R.id.txtDate));
		assertEquals("33.4 Ov", text(header, R.id.txtTime));
		assertEquals("EPM need 79 runs from 98 balls", text(header, R.id.txtInfo));

		match.findViewById(R.id.btn_share).performClick();
		assertTrue(chosen(shadowOf(match).getNextStartedActivity()).getStringExtra(Intent.EXTRA_TEXT)
				.startsWith("Tune in to the North Shore Albatrosses v Eastport Mariners game"));

		// btn_refresh1 opens this screen's menu, which holds the supportemail entry.
		match.findViewById(R.id.btn_refresh1).performClick();
		assertEquals(View.VISIBLE, ((View) match.findViewById(R.id.supportemail).getParent()).getVisibility());
		match.findViewById(R.id.supportemail).performClick();
		assertArrayEquals(new String[] { "support@example.com" },
				chosen(shadowOf(match).getNextStartedActivity()).getStringArrayExtra(Intent.EXTRA_EMAIL));

		// Auto refresh starts on at 30 s; switching it off is stored at once.
		match.findViewById(R.id.autorefresh).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertTrue(AppHost.texts(dialog.getWindow().getDecorView()).containsAll(List.of("Auto Update", "Data Refresh", "30")));
		SeekBar rate = (SeekBar) dialog.findViewById(R.id.seekbar);
		// Progress 10 stands for the 30 s shown in the dialog, and 25 gives 25 + 20 = 45 in both
		// the label and the preferences.
		assertEquals(10, rate.getProgress());
		rate.setProgress(25);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(match);
		assertEquals("45", text(dialog.getWindow().getDecorView(), R.id.textview));
		assertEquals(45, prefs.getInt("refresh_rate", -1));
		ToggleButton onOff = (ToggleButton) dialog.findViewById(R.id.onoff);
		assertTrue(onOff.isChecked());
		onOff.performClick();
		assertEquals("off", prefs.getString("autorefresh_on", ""));
		// Switching off stores "off" and a rate of 0 together; the default of -1 proves the 0 was
		// written.
		assertEquals(0, prefs.getInt("refresh_rate", -1));

		match.onBackPressed();
		// Back finishes this screen and starts MatchesCategories explicitly.
		assertEquals(MatchesCategories.class.getName(), shadowOf(match).getNextStartedActivity().getComponent().getClassName());
		assertTrue(match.isFinishing());
	}

	@Test
	public void finishedMatchShowsItsResultAndAnyOptionsItemReturnsToTheMainScreen() throws Exception {
		MatchDetailsActivity match = AppHost.openMatch(AppHost.FINISHED);
		View header = match.mSummaryFragment.getView();
		assertEquals("Highland Falcons v Southbay Sharks", text(match.getWindow().getDecorView(), R.id.Title));
		assertEquals("Match 6, Completed", text(header, R.id.match_current_status));
		assertEquals("168/7", text(header, R.id.txtTeam1Score));
		assertEquals("HLF won by 25 runs", text(header, R.id.txtInfo));

		// The home item returns true and takes the same way back as the back key.
		assertTrue(match.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		assertEquals(MatchesCategories.class.getName(), shadowOf(match).getNextStartedActivity().getComponent().getClassName());
		assertTrue(match.isFinishing());
	}

	@Test
	public void chartTabsLoadTheWidgetPageOfTheMatchUnderTheFilledHeader() throws Exception {
		// Auto refresh is off, so no refresh updates the pages while the loop walks through them.
		AppHost.setAutoRefresh("off", 30);
		MatchDetailsActivity match = AppHost.openMatch(AppHost.LIVE);
		ViewPager pager = (ViewPager) match.findViewById(R.id.page);
		View[] pages = { match.mHeatMapFragment.getView(), match.mManhattanFragment.getView(), match.mSpiderFragment.getView() };
		String[] types = { "heatmap", "manhattan", "spider" };
		for (int i = 0; i < 3; i++) {
			// Pages 3, 4 and 5 are HeatMap, Manhattan and Spider, in the order of types.
			pager.setCurrentItem(3 + i);
			AppHost.settle(100);
			// Each chart page loads a widget URL built from its type and the match id CDC03.
			assertEquals("http://apps.cricket.sportzdeck.stats.com/v3/clients/phoneapps/widgets.html?type=" + types[i]
					+ "&mid=CDC03&pt=android&client=crickettracker",
					shadowOf((WebView) pages[i].findViewById(R.id.webkit)).getLastLoadedUrl());
			// Each chart page shows the summary header's texts in this order above its web view.
			assertEquals(List.of("Match 3, In Progress", "NSA", "265/8", "EPM-187/4", "33.4 Ov", "EPM", "EPM need 79 runs from 98 balls"),
					AppHost.texts(pages[i]));
		}
	}

	@Test
	public void liveRefreshChainFetchesAgainAfterTheSetRateAndStopsAfterAResult() throws Exception {
		// A stored rate of 1 s (the dialog's lowest is 20 s) keeps the wait short.
		AppHost.setAutoRefresh("on", 1);
		MatchDetailsActivity match = AppHost.openMatch(AppHost.LIVE);
		View summary = match.mSummaryFragment.getView();
		assertTrue(AppHost.shows(summary, "33.4 Ov"));

		// Moving the overs from 33.4 to 34.1 must reach the summary through the next refresh at
		// the 1 s rate.
		editCdc03("\"Overs\":\"33.4\"", "\"Overs\":\"34.1\"");
		assertTrue(AppHost.shows(summary, "34.1 Ov"));

		editCdc03("\"Result\":\"\"", "\"Result\":\"North Shore Albatrosses won by 20 runs\"");
		// The result names the full team, and the header shows it with the abbreviation, "NSA won
		// by 20 runs".
		assertTrue(AppHost.shows(summary, "NSA won by 20 runs"));
		// The summary turns to the top performers, each batsman with runs and balls.
		List<String> texts = AppHost.texts(summary);
		// indexOfSubList finds the heading, names, runs and balls as one unbroken run of texts.
		assertTrue(Collections.indexOfSubList(texts, List.of("TOP BATSMEN", "Aaron Pike", "78", "(96)", "Marcus Bell", "67", "(70)")) >= 0);

		editCdc03("\"Overs\":\"34.1\"", "\"Overs\":\"35.2\"");
		// Three seconds cover three periods of the 1 s rate, yet the overs must stay at 34.1,
		// which shows that the chain stopped after the result.
		AppHost.settle(3000);
		assertEquals("34.1 Ov", text(summary, R.id.txtTime));
		assertFalse(AppHost.texts(summary).contains("35.2 Ov"));
	}

	@Test
	public void destroyingTheScreenWhileItRefreshesEndsItsRefreshChain() throws Exception {
		AppHost.setAutoRefresh("on", 1);
		MatchDetailsActivity match = AppHost.openMatch(AppHost.LIVE);
		// The chain is running once threadautoupdate is set, so the destroy below happens
		// mid-refresh.
		assertTrue(AppHost.settleUntil(() -> match.threadautoupdate != null, 10000));
		// Drives pause, stop and destroy through the Instrumentation, in the order the system
		// would use.
		Instrumentation host = ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation();
		host.callActivityOnPause(match);
		host.callActivityOnStop(match);
		host.callActivityOnDestroy(match);
		// After three refresh periods, both thread fields must have been cleared, so no chain is
		// left running.
		AppHost.settle(3000);
		assertNull(match.threadautoupdate);
		assertNull(match.mThread);
	}
}
