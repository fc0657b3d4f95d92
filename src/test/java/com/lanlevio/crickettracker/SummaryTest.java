package com.lanlevio.crickettracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.time.Instant;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class SummaryTest {

	private FeedStandIn mFeed;

	@Before
	public void startFeed() throws Exception {
		mFeed = FeedStandIn.start(FeedStandIn.SAMPLE);
		// Auto refresh off: the tab loads itself and no refresh chain outlives the test.
		AppHost.setAutoRefresh("off", 30);
	}

	@After
	public void stopFeed() throws Exception {
		mFeed.stop();
	}

	private static void assertShowsInOrder(List<String> texts, String... expected) {
		assertTrue(texts.toString(), Collections.indexOfSubList(texts, List.of(expected)) >= 0);
	}

	@Test
	public void liveSummaryShowsWheelBatsmenBowlerWithThisOverCommentaryAndTicker() throws Exception {
		View summary = AppHost.openMatch(AppHost.LIVE).mSummaryFragment.getView();
		assertTrue(AppHost.shows(summary, "LATEST COMMENTARY"));
		List<String> texts = AppHost.texts(summary);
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
		long days = Duration.between(Instant.now(), Instant.parse("2030-06-03T14:00:00Z")).toDays();
		String countdown = ((TextView) summary.findViewById(R.id.chronometer)).getText().toString();
		assertTrue(countdown, countdown.matches(days + "d \\d\\d:\\d\\d:\\d\\d"));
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
}
