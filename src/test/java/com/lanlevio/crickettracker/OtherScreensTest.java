/*
 * Robolectric tests for the OtherAppsWebview and Demo screens. openApp builds OtherAppsWebview
 * through create, start and resume, passing an "app_url" extra that points at the local feed port.
 * When online, the web view loads that URL, and its loading dialog closes once the page starts.
 * When offline, nothing is loaded and an alert shows the no-network message. The Demo test runs
 * its own feed and waits for Demo's data access object to fill the schedules.
 */
package com.lanlevio.crickettracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.belnebex.dataaccess.DataAccessClassTest.codes;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.widget.ListView;


import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

	private static final String APP_URL = "http://localhost:" + FeedStandIn.PORT + "/apps/football-tracker";

	private static OtherAppsWebview openApp() {
		Application app = RuntimeEnvironment.getApplication();
		return Robolectric.buildActivity(OtherAppsWebview.class,
				new Intent(app, OtherAppsWebview.class).putExtra("app_url", APP_URL)).setup().get();
	}

	@Test
	public void otherAppsWebviewLoadsTheAppUrlWhileItsLoadingDialogShows() {
		OtherAppsWebview screen = openApp();
		WebView web = (WebView) screen.findViewById(R.id.webview);
		assertEquals(APP_URL, shadowOf(web).getLastLoadedUrl());
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		assertTrue(AppHost.texts(loading.getWindow().getDecorView()).contains("Loading"));
		// Robolectric's WebView loads no page, so the client callback is invoked by hand to stand
		// in for a page starting.
		shadowOf(web).getWebViewClient().onPageStarted(web, APP_URL, null);
		assertFalse(loading.isShowing());
	}

	@Test
	public void otherAppsWebviewOfflineShowsTheNoNetworkDialog() {
		// The network is removed before the screen is built, so the screen is offline from
		// creation.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		OtherAppsWebview screen = openApp();
		assertNull(shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl());
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(alert.isShowing());
		assertEquals(screen.getString(R.string.no_network_msg), shadowOf(alert).getMessage().toString());
	}

	@Test
	public void demoOpensItsListAndFetchesTheSchedule() throws Exception {
		FeedStandIn feed = FeedStandIn.start(FeedStandIn.SAMPLE);
		try {
			FeedStandIn.loadConfig(RuntimeEnvironment.getApplication());
			Demo demo = Robolectric.buildActivity(Demo.class).setup().get();
			assertTrue(demo.findViewById(R.id.listView1) instanceof ListView);
			// The fetch is asynchronous, so the test polls for up to 10000 ms until the recent
			// list is non-empty. The upcoming list is checked only after that.
			assertTrue(AppHost.settleUntil(() -> demo.myDAO.getAllRecentMatches("0", "0").size() > 0, 10000));
			assertEquals(List.of("SUM07", "CDC04", "SUM08", "CDC05"), codes(demo.myDAO.getAllUpcomingMatches("0", "0")));
			assertEquals(List.of("SUM06", "CDC02", "CDC01", "SUM05"), codes(demo.myDAO.getAllRecentMatches("0", "0")));
		} finally {
			// There is no @After in this class, so the finally block stops the feed even when an
			// assertion fails.
			feed.stop();
		}
	}
}
