/*
 * Checks the main screen's sliding menu against the sample feed, with a fresh MatchesCategories
 * opened before each test. btn_refresh shows and hides the menu. The mail and share entries start
 * choosers, and chosen unwraps the intent inside them. The auto refresh dialog writes its on/off
 * state and rate to the default preferences as soon as a control changes. "Other apps" lists the
 * apps from the feed, and a tap opens OtherAppsWebview with that app's URL. Back, or any options
 * item, asks whether to exit.
 */
package com.lanlevio.crickettracker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MainMenuTest {

	private FeedStandIn mFeed;
	private MatchesCategories mMain;

	@Before
	public void openMainScreen() throws Exception {
		mFeed = FeedStandIn.start(FeedStandIn.SAMPLE);
		mMain = AppHost.openMainScreen();
	}

	@After
	public void stopFeed() throws Exception {
		mFeed.stop();
	}

	/** The intent inside the chooser that the last click started. */
	private Intent chosen() {
		// getNextStartedActivity removes the intent it returns, so each call reads the intent of
		// the latest click only once.
		Intent chooser = shadowOf(mMain).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void menuButtonTogglesTheSlidingMenuWithMailAndShare() {
		assertFalse(mMain.findViewById(R.id.supportemail).isShown());
		// btn_refresh is the control that toggles the sliding menu here: the first click shows the
		// mail entry and the second hides it again.
		mMain.findViewById(R.id.btn_refresh).performClick();
		assertTrue(mMain.findViewById(R.id.supportemail).isShown());
		mMain.findViewById(R.id.btn_refresh).performClick();
		assertFalse(mMain.findViewById(R.id.supportemail).isShown());

		// performClick fires even though the menu is hidden again.
		mMain.findViewById(R.id.supportemail).performClick();
		Intent mail = chosen();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] { mMain.getString(R.string.matchesCategories_emailid) },
				mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		mMain.findViewById(R.id.btn_share).performClick();
		assertTrue(chosen().getStringExtra(Intent.EXTRA_TEXT).startsWith("Get real-time Cricket updates"));
	}

	@Test
	public void autoRefreshDialogStoresOnOffAndRateAtOnce() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mMain);
		mMain.findViewById(R.id.autorefresh).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ToggleButton onOff = (ToggleButton) dialog.findViewById(R.id.onoff);
		SeekBar seekBar = (SeekBar) dialog.findViewById(R.id.seekbar);
		assertTrue(onOff.isChecked());
		// Progress 10 stands for the 30 s default, because the rate is the progress plus 20.
		assertEquals(10, seekBar.getProgress());

		// Setting progress 25 stores the state "on" and the rate 25 + 20 = 45 straight away.
		seekBar.setProgress(25);
		assertEquals("on", prefs.getString("autorefresh_on", ""));
		assertEquals(45, prefs.getInt("refresh_rate", 0));
		onOff.performClick();
		assertEquals("off", prefs.getString("autorefresh_on", ""));
		// The default of -1 here proves that 0 was actually written, rather than the key being
		// absent.
		assertEquals(0, prefs.getInt("refresh_rate", -1));
	}

	@Test
	public void otherAppsListsTheFeedsAppsButThisOneAndOpensTheTappedOne() throws Exception {
		mMain.findViewById(R.id.otherapps).performClick();
		ListView apps = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_page);
		// The settle lets the list fill from the feed before its rows are read.
		AppHost.settle(200);
		assertEquals(List.of("Football Tracker", "Tennis Tracker"), AppHost.rows(apps));
		// Taps the second row (position 1), which is "Tennis Tracker".
		apps.performItemClick(apps.getChildAt(1), 1, 0);
		Intent open = shadowOf(mMain).getNextStartedActivity();
		assertEquals(OtherAppsWebview.class.getName(), open.getComponent().getClassName());
		assertEquals("http://localhost:8765/apps/tennis-tracker", open.getStringExtra("app_url"));
	}

	@Test
	public void backAndAnyOptionsItemAskToExit() {
		mMain.onBackPressed();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you want to exit?", shadowOf(exit).getMessage().toString());
		exit.dismiss();
		mMain.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// A different dialog object shows that the options item built a new exit dialog, instead
		// of finding the dismissed one.
		assertTrue(ShadowAlertDialog.getLatestAlertDialog() != exit);
	}
}
