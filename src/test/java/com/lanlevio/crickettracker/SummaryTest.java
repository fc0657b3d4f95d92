/*
 * Robolectric tests for the summary tab of a match screen in its live, prematch and finished
 * states. Each test serves a private copy of the sample feed with auto refresh off, and turns it
 * off again afterwards. Checks read the tab's texts in view order and look for contiguous runs.
 * Two tests rewrite the live match's scorecard JSON: one before opening, to reach the after-toss
 * countdown; one during a refresh chain, to change the partnership wheel.
 */
package com.lanlevio.crickettracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SummaryTest {

	private Path mFeedDir;
	private FeedStandIn mFeed;

	@Before
	public void startFeed() throws Exception {
		// A copy of the sample feed, so that a test can change it.
		mFeedDir = FeedStandIn.copyOfSample();
		mFeed = FeedStandIn.start(mFeedDir.toString());
		// Auto refresh off: the tab loads itself and no refresh chain outlives the test.
		AppHost.setAutoRefresh("off", 30);
	}

	@After
	public void stopFeed() throws Exception {
		// Ends a refresh chain that a test switched on.
		AppHost.setAutoRefresh("off", 30);
		mFeed.stop();
	}

	private static void assertShowsInOrder(List<String> texts, String... expected) {
		// The expected texts must appear as one unbroken run. For example, [a, b, c] contains (b,
		// c) but not (a, c).
		assertTrue(texts.toString(), Collections.indexOfSubList(texts, List.of(expected)) >= 0);
	}

	@Test
	public void liveSummaryShowsWheelBatsmenBowlerWithThisOverCommentaryAndTicker() throws Exception {
		View summary = AppHost.openMatch(AppHost.LIVE).mSummaryFragment.getView();
		assertTrue(AppHost.shows(summary, "LATEST COMMENTARY"));
		List<String> texts = AppHost.texts(summary);
		// laySurface holds a single child, the partnership wheel, which the last test draws.
		assertEquals(1, ((ViewGroup) summary.findViewById(R.id.laySurface)).getChildCount());
		assertShowsInOrder(texts, "NIKHIL RAO *", "52", "(58)", "PABLO REYES", "1", "(1)");
		// The bowler, then this over ball by ball: 1 W, 2 1, 3 4, 4 0.
		assertShowsInOrder(texts, "HAMISH DOYLE", "2/33", "(6.4)", "1", "W", "2", "1", "3", "4", "4", "0");
		assertShowsInOrder(texts, "LATEST COMMENTARY", "0", "no run", "33.4", "H. Doyle TO N. Rao");
		assertTrue(((TextView) summary.findViewById(R.id.txtmatchInfo)).getText().toString()
				.startsWith("MARCUS BELL SCORED HIS TENTH ONE-DAY FIFTY"));
	}

	@Test
	public void prematchSummaryCountsDownToTheStartAndShowsBothFormGuides() throws Exception {
		View summary = AppHost.openMatch(AppHost.PREMATCH).mSummaryFragment.getView();
		assertTrue(AppHost.shows(summary, "RVR - FORM GUIDE"));
		List<String> texts = AppHost.texts(summary);
		assertShowsInOrder(texts, "HLF", "14:00 GMT", "03 JUN 2030", "RVR");
		// The day count is computed at test time and must prefix the countdown. The hours, minutes
		// and seconds are only checked for shape.
		long days = Duration.between(Instant.now(), Instant.parse("2030-06-03T14:00:00Z")).toDays();
		String countdown = ((TextView) summary.findViewById(R.id.chronometer)).getText().toString();
		assertTrue(countdown, countdown.matches(days + "d \\d\\d:\\d\\d:\\d\\d"));
		// Each form guide entry is a result letter followed by "vs" and the opponent's code.
		assertShowsInOrder(texts, "HLF - FORM GUIDE", "W", "vs SBS", "W", "vs NSA", "L", "vs RVR", "W", "vs SBS", "A", "vs NSA");
		assertShowsInOrder(texts, "RVR - FORM GUIDE", "W", "vs NSA", "L", "vs SBS", "W", "vs HLF", "T", "vs SBS", "L", "vs NSA");
	}

	@Test
	public void finishedSummaryShowsTopTwoBatsmenAndBowlersAndRecentCommentary() throws Exception {
		View summary = AppHost.openMatch(AppHost.FINISHED).mSummaryFragment.getView();
		assertTrue(AppHost.shows(summary, "TOP BATSMEN"));
		List<String> texts = AppHost.texts(summary);
		assertShowsInOrder(texts, "TOP BATSMEN", "Wesley Brooks", "58", "(39)", "Theo Marsh", "41", "(30)",
				"TOP BOWLERS", "Dean Farrow", "3/24", "Felix Dunmore", "2/26", "W", "OUT", "19.2", "F. Dunmore TO D. Ferri");
	}

	@Test
	public void afterTheTossBeforeTheFirstBallTheCountdownRunsToTheMatchStart() throws Exception {
		Path card = mFeedDir.resolve("matchdetail/CDC03/scorecard");
		// One innings with no partnership yet; the match starts on 03 JUN 2030, 10:00 at +05:30.
		JSONObject json = new JSONObject(Files.readString(card));
		// Dropping the second innings leaves only the first.
		json.getJSONArray("Innings").remove(1);
		json.getJSONArray("Innings").getJSONObject(0).getJSONObject("Partnership_Current").put("Runs", "");
		// The date is written month first, so "06/03/2030" is 3 June.
		json.getJSONObject("Matchdetail").getJSONObject("Match").put("Date", "06/03/2030");
		Files.writeString(card, json.toString());
		View summary = AppHost.openMatch(AppHost.LIVE).mSummaryFragment.getView();
		TextView countdown = (TextView) summary.findViewById(R.id.chronometer);
		assertTrue(AppHost.settleUntil(() -> countdown.length() > 0, 10000));
		// 10:00 at +05:30 is 04:30 UTC, so the countdown runs to that instant.
		long days = Duration.between(Instant.now(), Instant.parse("2030-06-03T04:30:00Z")).toDays();
		assertTrue(countdown.getText().toString(), countdown.getText().toString().matches(days + "d \\d\\d:\\d\\d:\\d\\d"));
	}

	@Test
	public void aNewPartnershipWhoseFirstBatsmanHasNoRunsClosesTheWheel() throws Exception {
		Path card = mFeedDir.resolve("matchdetail/CDC03/scorecard");
		// Auto refresh is on so that the rewritten scorecard reaches the tab.
		AppHost.setAutoRefresh("on", 1);
		View summary = AppHost.openMatch(AppHost.LIVE).mSummaryFragment.getView();
		assertTrue(AppHost.shows(summary, "LATEST COMMENTARY"));
		View wheel = ((ViewGroup) summary.findViewById(R.id.laySurface)).getChildAt(0);
		List<Float> arcs = new ArrayList<Float>();
		// This canvas records the start and sweep of each arc instead of drawing it.
		Canvas canvas = new Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawArc(RectF oval, float start, float sweep, boolean useCenter, Paint paint) {
				arcs.addAll(List.of(start, sweep));
			}
		};
		// Partnership of 5: 4 and 1, so the arcs start at 9 o'clock and sweep 288 and 72 degrees.
		wheel.draw(canvas);
		// The second arc starts where the first ends: -180 + 288 = 108. The sweeps are 4/5 and 1/5
		// of 360.
		assertEquals(List.of(-180f, 288f, 108f, 72f), arcs);

		// The current partnership becomes 2 runs, with the first batsman on 0 and the second on 2.
		FeedStandIn.write(card, Files.readString(card).replace(
				"{\"Runs\":\"5\",\"Balls\":\"3\",\"Batsmen\":[{\"Batsman\":\"4203\",\"Runs\":\"4\",\"Balls\":\"2\"},{\"Batsman\":\"4206\",\"Runs\":\"1\",",
				"{\"Runs\":\"2\",\"Balls\":\"3\",\"Batsmen\":[{\"Batsman\":\"4203\",\"Runs\":\"0\",\"Balls\":\"2\"},{\"Batsman\":\"4206\",\"Runs\":\"2\","));
		TextView firstRuns = (TextView) summary.findViewById(R.id.txtPlayer1Run);
		// The first batsman's runs field showing "0" marks that the refresh has landed.
		assertTrue(AppHost.settleUntil(() -> firstRuns.getText().toString().equals("0"), 10000));
		arcs.clear();
		wheel.draw(canvas);
		// With 0 of 2 runs, the wheel is drawn as one full 360-degree arc from -180. It is not a
		// zero sweep followed by the second batsman's arc.
		assertEquals(List.of(-180f, 360f), arcs);
	}
}
