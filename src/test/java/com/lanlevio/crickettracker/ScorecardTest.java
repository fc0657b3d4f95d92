/*
 * Robolectric tests for the full scorecard tab of a match screen. Each test serves a private copy
 * of the sample feed with auto refresh off. Both @Before and @After reset auto refresh, so no
 * refresh chain outlives a test. The two innings buttons pick which innings fills the list of
 * batting, fall of wickets and bowling rows, together with the extras, total and overs fields.
 * Before a match starts, the same buttons pick which squad fills the squad list. Once the feed
 * file is rewritten and a refresh runs, the buttons switch innings again.
 */
package com.lanlevio.crickettracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlevio.crickettracker.pulltorefreshnew.PullToRefreshView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ScorecardTest {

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

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Batting, fall of wickets and bowling follow one another, each opening as given. */
	private static void assertSections(List<String> rows, String... openings) {
		// Starting at -1 makes the first search begin at row 0. Each later opening is searched
		// only after the row where the one before it matched. For example, if the first opening is
		// at row 3, the second is searched from row 4.
		int at = -1;
		for (String opening : openings) {
			int next = at + 1;
			while (next < rows.size() && !rows.get(next).startsWith(opening))
				next++;
			assertTrue(opening + " in " + rows, next < rows.size());
			at = next;
		}
	}

	@Test
	public void inningsButtonsShowBattingFallOfWicketsBowlingAndTotalsOfTheirInnings() throws Exception {
		View tab = AppHost.openMatch(AppHost.LIVE).mFullScorecardFragment.getView();
		// The list sits inside a PullToRefreshView, so rows are read from its refreshable view.
		ListView list = ((PullToRefreshView) tab.findViewById(R.id.listView1)).getRefreshableView();
		assertTrue(AppHost.settleUntil(() -> AppHost.rows(list).size() > 0, 10000));
		Button first = (Button) tab.findViewById(R.id.btnInning1), second = (Button) tab.findViewById(R.id.btnInning2);
		assertEquals("NSA-265/8", first.getText().toString());
		assertEquals("EPM-187/4", second.getText().toString());
		// On opening, the second innings button is the highlighted one.
		assertTrue(AppHost.highlighted(second) && !AppHost.highlighted(first));
		assertSections(AppHost.rows(list), "BATTING | R | B | SR | LIAM CARVER | 24 | 31 | 77.42 | c Elliot Crane b Hamish Doyle",
				"FALL OF WICKETS | LIAM CARVER | 41/1 | (8.2)", "BOWLING | W | R | ER | HAMISH DOYLE | 2 | 33 | 4.95 | O | 6.4");
		// Extras are the sum of their parts: 0 + 2 + 1 + 5 + 0 = 8. The text is trimmed before
		// comparing.
		assertEquals("8 (B: 0, LB: 2, NB: 1, WD: 5, P: 0)", text(tab, R.id.extraruns).trim());
		assertEquals("187/4", text(tab, R.id.txtTotalRuns));
		assertEquals("(33.4)", text(tab, R.id.txtOvers));

		first.performClick();
		// The click's effect is given 200 ms to settle before the list is read.
		AppHost.settle(200);
		assertTrue(AppHost.highlighted(first) && !AppHost.highlighted(second));
		assertSections(AppHost.rows(list), "BATTING | R | B | SR | AARON PIKE (C) | 78 | 96 | 81.25 | c Oscar Grant b Sam Okafor",
				"FALL OF WICKETS | BEN HOLLOWAY | 31/1 | (7.1)", "BOWLING | W | R | ER | SAM OKAFOR | 2 | 48 | 4.80 | O | 10");
		// For the first innings: 1 + 4 + 2 + 7 + 0 = 14.
		assertEquals("14 (B: 1, LB: 4, NB: 2, WD: 7, P: 0)", text(tab, R.id.extraruns).trim());
		assertEquals("265/8", text(tab, R.id.txtTotalRuns));
		assertEquals("(50)", text(tab, R.id.txtOvers));
	}

	@Test
	public void beforeTheMatchTheFirstTwoButtonsShowTheSquads() throws Exception {
		View tab = AppHost.openMatch(AppHost.PREMATCH).mFullScorecardFragment.getView();
		ListView squad = (ListView) tab.findViewById(R.id.teamaquadlist);
		assertTrue(AppHost.settleUntil(() -> AppHost.rows(squad).size() > 0, 10000));
		Button home = (Button) tab.findViewById(R.id.btnInning1), away = (Button) tab.findViewById(R.id.btnInning2);
		assertEquals("HLF", home.getText().toString());
		assertEquals("RVR", away.getText().toString());
		// Before the match, the buttons show team codes, and the home squad is selected first.
		assertTrue(AppHost.highlighted(home) && !AppHost.highlighted(away));
		assertEquals("Wesley Brooks | 19 | 36.50 | -", AppHost.rows(squad).get(0));
		away.performClick();
		AppHost.settle(200);
		assertTrue(AppHost.highlighted(away) && !AppHost.highlighted(home));
		List<String> rows = AppHost.rows(squad);
		// The away squad fills exactly 11 rows.
		assertEquals(11, rows.size());
		assertEquals("Harvey Quinn | 19 | 36.50 | -", rows.get(0));
		assertEquals("Simon Ekwall | 49 | 13.40 | 35.80", rows.get(10));
	}

	@Test
	public void onceTheMatchHasStartedTheFirstTwoButtonsSwitchInningsAgain() throws Exception {
		// Auto refresh is on, so the change written to the feed below reaches the open tab.
		AppHost.setAutoRefresh("on", 1);
		View tab = AppHost.openMatch(AppHost.PREMATCH).mFullScorecardFragment.getView();
		Button home = (Button) tab.findViewById(R.id.btnInning1), away = (Button) tab.findViewById(R.id.btnInning2);
		assertTrue(AppHost.settleUntil(() -> home.getText().toString().equals("HLF"), 10000));
		// The refresh chain brings the started match's two innings.
		FeedStandIn.write(mFeedDir.resolve("matchdetail/SUM07/scorecard"), Files.readString(mFeedDir.resolve("matchdetail/CDC03/scorecard")));
		// The home button switches from the team code to the first innings' summary only after a
		// refresh has picked up the copied scorecard.
		assertTrue(AppHost.settleUntil(() -> home.getText().toString().equals("NSA-265/8"), 10000));
		assertEquals("EPM-187/4", away.getText().toString());
		home.performClick();
		AppHost.settle(200);
		ListView list = ((PullToRefreshView) tab.findViewById(R.id.listView1)).getRefreshableView();
		assertSections(AppHost.rows(list), "BATTING | R | B | SR | AARON PIKE (C) | 78 | 96 | 81.25 | c Oscar Grant b Sam Okafor");
	}
}
