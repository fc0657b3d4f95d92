/*
 * Checks the Current tab of the main screen against a private copy of the sample feed, which the
 * tests rewrite while the screen is open. Rows run live, then upcoming, then recent, with section
 * headings on the first upcoming and the first recent row. changeLiveScore moves the live score
 * from 187/4 in 33.4 overs to 191/4 in 34.2 overs. The tab must pick up that change on a pull, or
 * when the main looper's clock passes the 30 s refresh rate. The tab must not show it while auto
 * refresh is off. The tests also check that a late auto refresh result does not replace a pulled
 * score, and that pulls do not add refresh chains.
 */
package com.lanlevio.crickettracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.lanlevio.crickettracker.pulltorefreshnew.PullToRefreshView;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class CurrentTabTest {

	/**
	 * Path of the live-and-upcoming schedule file, relative to the feed folder.
	 */
	private static final String LIVE_FEED = "schedule/calendar_new_liupre";
	private FeedStandIn mFeed;
	private Path mDir;

	/** Serves a copy of the sample feed, so that a test can change it. */
	private void startFeedCopy() throws Exception {
		mDir = FeedStandIn.copyOfSample();
		mFeed = FeedStandIn.start(mDir.toString());
	}

	private void changeLiveScore() throws Exception {
		Path live = mDir.resolve(LIVE_FEED);
		// Replaces the whole file in one move, so a fetch that is already under way reads either
		// score but never half of each.
		FeedStandIn.write(live, Files.readString(live).replace("187/4 (33.4 ov)", "191/4 (34.2 ov)"));
	}

	@After
	public void stopFeed() throws Exception {
		mFeed.stop();
	}

	@Test
	public void showsLiveThenUpcomingThenRecentAndReloadsOnPull() throws Exception {
		startFeedCopy();
		MatchesCategories main = AppHost.openMainScreen();
		ListView list = AppHost.list(main.mCurrentMatchesFragment);
		List<String> rows = AppHost.rows(list);
		// Six rows: one live match, one match with its toss still to come, two upcoming and two
		// recent.
		assertEquals(6, rows.size());
		assertEquals("Match 3 | NSA | 265/8 | EPM | EPM-187/4 | 33.4 Ov | EPM need 79 runs from 98 balls", rows.get(0));
		assertEquals("Match 7 | HLF | RVR | 03 JUN 2030 | 14:00  GMT | Toss at 13:30 GMT", rows.get(1));
		assertEquals("UPCOMING MATCHES | Match 4 | EPM | WVW | 10 JUN 2030 | 09:30  GMT | UPCOMING", rows.get(2));
		assertTrue(rows.get(3).startsWith("Match 8 | RVR | SBS"));
		assertEquals("RECENT MATCHES | Match 6 | HLF | 168/7 | SBS | SBS-143 | 19.2 Ov | HLF won by 25 runs", rows.get(4));
		assertTrue(rows.get(5).startsWith("Match 2 | NSA | 241/9 | WVW | WVW-244/6 | 48.1 Ov"));

		changeLiveScore();
		AppHost.pull(main.mCurrentMatchesFragment.getView().findViewById(R.id.listView1));
		assertTrue(AppHost.settleUntil(() -> AppHost.rows(list).get(0).contains("EPM-191/4 | 34.2 Ov"), 10000));
	}

	@Test
	public void refreshesAtTheSetRateWhileAutoRefreshIsOn() throws Exception {
		startFeedCopy();
		MatchesCategories main = AppHost.openMainScreen();
		ListView list = AppHost.list(main.mCurrentMatchesFragment);
		changeLiveScore();
		// Half a second is well short of the 30 s rate, so the row must still show the old score.
		AppHost.settle(500);
		assertTrue(AppHost.rows(list).get(0).contains("EPM-187/4"));
		// Moving the main looper's clock on by 30 s reaches the refresh rate, which starts the
		// fetch that brings the new score.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		assertTrue(AppHost.settleUntil(() -> AppHost.rows(list).get(0).contains("EPM-191/4"), 10000));
	}

	@Test
	public void aPullDuringAnAutoRefreshShowsThePulledScore() throws Exception {
		startFeedCopy();
		MatchesCategories main = AppHost.openMainScreen();
		ListView list = AppHost.list(main.mCurrentMatchesFragment);
		// The 30 s advance starts an auto refresh, and waitForTasks lets it fetch while the file
		// still holds the old score.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		AppHost.waitForTasks();
		// The auto refresh has fetched the old score; its result comes back after the pull's fetch.
		changeLiveScore();
		AppHost.pull(main.mCurrentMatchesFragment.getView().findViewById(R.id.listView1));
		AppHost.waitForTasks();
		AppHost.settle(500);
		// The old score from the auto refresh must not overwrite the newer score from the pull.
		assertTrue(AppHost.rows(list).get(0).contains("EPM-191/4 | 34.2 Ov"));
	}

	@Test
	public void pullsDoNotStartMoreAutoRefreshChains() throws Exception {
		startFeedCopy();
		MatchesCategories main = AppHost.openMainScreen();
		for (int i = 0; i < 3; i++) {
			AppHost.pull(main.mCurrentMatchesFragment.getView().findViewById(R.id.listView1));
			AppHost.waitForTasks();
			AppHost.settle(200);
		}
		// Counts the tasks started so far, so that only the tasks started by the next 30 s are
		// measured.
		int started = AppHost.tasksStarted();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		AppHost.waitForTasks();
		// Exactly one new task in one 30 s period shows that the three pulls added no refresh
		// chains.
		assertEquals(1, AppHost.tasksStarted() - started);
	}

	@Test
	public void switchedOffItNeitherRefreshesNorHangs() throws Exception {
		// The setting is stored before the main screen opens, so it is in place from the first
		// load.
		AppHost.setAutoRefresh("off", 30);
		startFeedCopy();
		MatchesCategories main = AppHost.openMainScreen();
		ListView list = AppHost.list(main.mCurrentMatchesFragment);
		changeLiveScore();
		// 60 s spans two periods of the 30 s rate, and the row must still hold the old score.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
		AppHost.settle(500);
		assertTrue(AppHost.rows(list).get(0).contains("EPM-187/4"));
	}

	@Test
	public void saysNoLiveMatchesWhenTheFeedHasNone() throws Exception {
		startFeedCopy();
		Files.writeString(mDir.resolve(LIVE_FEED), "{\"data\":{\"matches\":[]}}");
		MatchesCategories main = AppHost.openMainScreen();
		PullToRefreshView view = (PullToRefreshView) main.mCurrentMatchesFragment.getView().findViewById(R.id.listView1);
		// The adapter must report exactly one item.
		assertEquals(0, view.getRefreshableView().getAdapter().getCount() - 1);
		assertEquals(List.of("No Live Matches"), AppHost.texts(main.mCurrentMatchesFragment.getView()));
	}
}
