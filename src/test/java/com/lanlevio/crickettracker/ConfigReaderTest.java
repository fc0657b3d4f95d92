/*
 * Reads the config the way the splash does, through FeedStandIn.loadConfig. The sample config is
 * accepted, and its schedule and match-detail base URLs and app title end up in the
 * GlobalApplication instance. A config without an app title is refused.
 */
package com.lanlevio.crickettracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belnebex.Util.GlobalApplication;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigReaderTest {

	@Test
	public void fetchesTheConfigAndStoresItInGlobalApplication() throws Exception {
		FeedStandIn feed = FeedStandIn.start(FeedStandIn.SAMPLE);
		try {
			assertTrue(FeedStandIn.loadConfig(RuntimeEnvironment.getApplication()));
		} finally {
			feed.stop();
		}
		// The values are read after the server has stopped, so they come from the stored instance,
		// not from a new fetch.
		GlobalApplication app = GlobalApplication.getInstance();
		assertEquals("http://localhost:8765/schedule", app.getBase_url_schedule_pages());
		assertEquals("http://localhost:8765/matchdetail", app.getBase_url_matchDetail_pages());
		assertFalse(app.getApp_title().isEmpty());
	}

	@Test
	public void refusesAConfigWithoutAppTitle() throws Exception {
		Path dir = Files.createTempDirectory("feed");
		Files.writeString(dir.resolve("config.xml"), "<config><version_number>1.0</version_number></config>");
		FeedStandIn feed = FeedStandIn.start(dir.toString());
		try {
			assertFalse(FeedStandIn.loadConfig(RuntimeEnvironment.getApplication()));
		} finally {
			feed.stop();
		}
	}
}
