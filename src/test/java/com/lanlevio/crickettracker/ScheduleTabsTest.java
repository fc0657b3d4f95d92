/*
 * Robolectric tests for the series and team spinners on the main screen's upcoming and recent
 * tabs. matches reduces each visible row to its first " | " field, the match number. choose finds
 * a spinner entry by its displayed text, selects it, waits up to 5 s for the rows to equal the
 * expected list, and then asserts them. Choosing a series narrows both the rows and the team
 * spinner's entries, and a team choice then narrows the rows further.
 */
package com.lanlevio.crickettracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ScheduleTabsTest {

	private FeedStandIn mFeed;

	@Before
	public void startFeed() throws Exception {
		mFeed = FeedStandIn.start(FeedStandIn.SAMPLE);
	}

	@After
	public void stopFeed() throws Exception {
		mFeed.stop();
	}

	/** The match number of each row the tab shows. */
	private static List<String> matches(Fragment tab) {
		List<String> numbers = new ArrayList<String>();
		for (String row : AppHost.rows(AppHost.list(tab)))
			numbers.add(row.split(" \\| ")[0]);
		return numbers;
	}

	/** Chooses the named entry of a tab's spinner and waits until the tab shows expected. */
	private static void choose(Fragment tab, int spinnerId, String entry, List<String> expected) throws Exception {
		Spinner spinner = (Spinner) tab.getView().findViewById(spinnerId);
		int position = 0;
		// Entries are compared by the first text of a freshly built entry view, since the
		// spinner's adapter gives no labels directly.
		while (!entry.equals(AppHost.texts(spinner.getAdapter().getView(position, null, spinner)).get(0)))
			position++;
		spinner.setSelection(position);
		// The result of settleUntil is ignored; the assertEquals on the next line gives the
		// readable failure.
		AppHost.settleUntil(() -> matches(tab).equals(expected), 5000);
		assertEquals(expected, matches(tab));
	}

	@Test
	public void upcomingNarrowsBySeriesThenTeam() throws Exception {
		MatchesCategories main = AppHost.openMainScreen();
		Fragment upcoming = main.mUpcomingMatchesFragment;
		assertEquals(List.of("Match 7", "Match 4", "Match 8", "Match 5"), matches(upcoming));
		Spinner teams = (Spinner) upcoming.getView().findViewById(R.id.team_spin);
		// Before a series is chosen, the team spinner has 7 entries. After "Coastal One-Day Cup"
		// is chosen, it has 5: "All Teams" plus that series' four teams.
		assertEquals(7, teams.getCount());

		choose(upcoming, R.id.series_spin, "Coastal One-Day Cup", List.of("Match 4", "Match 5"));
		assertEquals(List.of("All Teams", "Eastport Mariners", "Westvale Wolves", "North Shore Albatrosses", "Highland Falcons"),
				spinnerEntries(teams));
		choose(upcoming, R.id.team_spin, "Highland Falcons", List.of("Match 5"));
	}

	@Test
	public void recentNarrowsBySeriesThenTeam() throws Exception {
		MatchesCategories main = AppHost.openMainScreen();
		Fragment recent = main.mRecentMatchesFragment;
		assertEquals(List.of("Match 6", "Match 2", "Match 1", "Match 5"), matches(recent));
		choose(recent, R.id.series_spin, "Summit T20 Trophy", List.of("Match 6", "Match 5"));
		choose(recent, R.id.team_spin, "Riverside Rangers", List.of("Match 5"));
	}

	private static List<String> spinnerEntries(Spinner spinner) {
		List<String> entries = new ArrayList<String>();
		for (int i = 0; i < spinner.getCount(); i++)
			entries.add(AppHost.texts(spinner.getAdapter().getView(i, null, spinner)).get(0));
		return entries;
	}
}
