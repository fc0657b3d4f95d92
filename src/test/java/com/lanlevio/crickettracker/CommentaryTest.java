/*
 * Checks the live match's commentary tab. The tab first shows the current (second) innings with
 * its newest ball at the top. A click on the first innings button reloads the list from that
 * innings and moves the highlight to that button. The player_spin spinner then narrows the rows:
 * position 1 keeps fours and sixes, 2 keeps wickets and 0 restores all nine rows. Rows read as
 * runs, label and over, joined by " | ".
 */
package com.lanlevio.crickettracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;

import com.lanlevio.crickettracker.pulltorefreshnew.PullToRefreshView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CommentaryTest {

	private FeedStandIn mFeed;

	@Before
	public void startFeed() throws Exception {
		// Each test gets a fresh server and stopFeed ends it, so no test sees another's process.
		mFeed = FeedStandIn.start(FeedStandIn.SAMPLE);
		// Auto refresh off: the tab loads itself and no refresh chain outlives the test.
		AppHost.setAutoRefresh("off", 30);
	}

	@After
	public void stopFeed() throws Exception {
		mFeed.stop();
	}

	/**
	 * Fails when the row count differs, with the rows as the message, then checks each row's start
	 * in order; for example, filter 2 must leave exactly one row, starting "W | OUT | 48.5 |".
	 */
	private static void assertRows(ListView list, String... openings) {
		List<String> rows = AppHost.rows(list);
		assertEquals(rows.toString(), openings.length, rows.size());
		for (int i = 0; i < openings.length; i++)
			assertTrue(rows.get(i), rows.get(i).startsWith(openings[i]));
	}

	@Test
	public void inningsButtonsLoadTheirCommentaryAndTheFilterKeepsBoundariesOrWickets() throws Exception {
		View tab = AppHost.openMatch(AppHost.LIVE).mCommentaryFragment.getView();
		ListView list = ((PullToRefreshView) tab.findViewById(R.id.listCommentary)).getRefreshableView();
		assertTrue(AppHost.settleUntil(() -> AppHost.rows(list).size() > 0, 10000));
		// Each innings button is labelled with the batting side and its score. The third button is
		// gone because the match has only two innings.
		Button first = (Button) tab.findViewById(R.id.btnInning1), second = (Button) tab.findViewById(R.id.btnInning2);
		assertEquals("NSA-265/8", first.getText().toString());
		assertEquals("EPM-187/4", second.getText().toString());
		assertEquals(View.GONE, tab.findViewById(R.id.btnInning3).getVisibility());
		assertTrue(AppHost.highlighted(second) && !AppHost.highlighted(first));
		// 33.4 matches the live score's overs, so the newest ball of the second innings comes
		// first.
		assertTrue(AppHost.rows(list).get(0).startsWith("0 | no run | 33.4 |"));

		first.performClick();
		// While the innings loads, its list is hidden behind the progress bar and emptied.
		View shown = tab.findViewById(R.id.listCommentary);
		// 49.6 is the last ball of the first innings' fifty overs, so the top row proves the first
		// innings' list has replaced the second's.
		assertTrue(AppHost.settleUntil(() -> shown.getVisibility() == View.VISIBLE
				&& AppHost.rows(list).get(0).startsWith("0 | no run | 49.6 |"), 10000));
		assertTrue(AppHost.highlighted(first) && !AppHost.highlighted(second));

		Spinner filter = (Spinner) tab.findViewById(R.id.player_spin);
		filter.setSelection(1);
		// A short settle lets the adapter apply the new filter before the rows are read.
		AppHost.settle(200);
		assertRows(list, "4 | FOUR | 48.6 |", "6 | SIX | 48.4 |");
		filter.setSelection(2);
		AppHost.settle(200);
		assertRows(list, "W | OUT | 48.5 |");
		filter.setSelection(0);
		AppHost.settle(200);
		assertEquals(9, AppHost.rows(list).size());
	}
}
