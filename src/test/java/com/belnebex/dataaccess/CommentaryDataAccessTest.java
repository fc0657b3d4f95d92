/*
 * Robolectric tests of CommentaryDataAccess. One test loads CDC03's commentary from the sample
 * feed served by FeedStandIn, then checks the ALL, BOUNDARY and WICKET filters. The feed is
 * stopped before those checks, so they read only what the DAO already holds. The other test checks
 * the single placeholder entry that a DAO gives when nothing was loaded.
 */
package com.belnebex.dataaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.belnebex.dataaccess.CommentaryDataAccess.COMMENTARY_FILTER;
import com.belnebex.dataobjects.Commentary;
import com.lanlevio.crickettracker.FeedStandIn;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommentaryDataAccessTest {

	private final Context mContext = RuntimeEnvironment.getApplication();

	@Test
	public void filtersAllBoundariesAndWickets() throws Exception {
		FeedStandIn feed = FeedStandIn.start(FeedStandIn.SAMPLE);
		CommentaryDataAccess dao = new CommentaryDataAccess();
		try {
			FeedStandIn.loadConfig(mContext);
			assertTrue(dao.updateAllCommentary(mContext, "CDC03", "1"));
			// The failing SUM07 update uses a separate DAO, leaving dao's CDC03 data in place for
			// the checks below.
			assertFalse(new CommentaryDataAccess().updateAllCommentary(mContext, "SUM07", "1"));
		} finally {
			feed.stop();
		}
		// Of the 9 CDC03 entries, 2 are boundaries and 1 is a wicket. Each filtered entry must
		// also carry its own flag.
		assertEquals(9, dao.getFullCommentaryData(COMMENTARY_FILTER.ALL).size());
		ArrayList<Commentary> boundaries = dao.getFullCommentaryData(COMMENTARY_FILTER.BOUNDARY);
		assertEquals(2, boundaries.size());
		for (Commentary c : boundaries)
			assertTrue(c.isBoundary());
		ArrayList<Commentary> wickets = dao.getFullCommentaryData(COMMENTARY_FILTER.WICKET);
		assertEquals(1, wickets.size());
		assertTrue(wickets.get(0).isWicket());
	}

	@Test
	public void withoutCommentaryShowsThePlaceholder() {
		// A new DAO with no update call gives the placeholder text as its one recent entry.
		ArrayList<Commentary> recent = new CommentaryDataAccess().getRecentCommentaryData();
		assertEquals(1, recent.size());
		assertEquals("No commentary is available for this match.", recent.get(0).getCommentary());
	}
}
