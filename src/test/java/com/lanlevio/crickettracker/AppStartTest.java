package com.lanlevio.crickettracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	private FeedStandIn mFeed;

	@Before
	public void startFeed() throws Exception {
		mFeed = FeedStandIn.start(FeedStandIn.SAMPLE);
	}

	@After
	public void stopFeed() throws Exception {
		mFeed.stop();
	}

	@Test
	public void splashOpensTheMainScreenWithThreeTitledPages() throws Exception {
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Activity main = AppHost.follow(splash, 15000);
		assertTrue(main instanceof MatchesCategories);
		ViewPager pager = (ViewPager) main.findViewById(R.id.page);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals("Current", pager.getAdapter().getPageTitle(0));
		assertEquals("Upcoming", pager.getAdapter().getPageTitle(1));
		assertEquals("Recent", pager.getAdapter().getPageTitle(2));
	}
}
