/*
 * Test helpers. The AsyncTask executor is swapped for one daemon thread with counters, so a test
 * can wait for background work and then run the paused main looper to deliver its results. follow
 * turns a started-activity intent into a running activity. openMainScreen and openMatch chain
 * these steps from the splash screen to the main screen to a match screen. The rest read or drive
 * views: texts walks the visible TextViews in order, rows renders each adapter row, and pull fakes
 * a drag.
 */
package com.lanlevio.crickettracker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlevio.crickettracker.pulltorefreshnew.PullToRefreshView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Does the host's part for tests and the launcher: runs the paused main looper while background
 * work posts back, follows started activities and reads what a screen shows.
 */
public class AppHost {

	/**
	 * Runs the main looper, its clock moving on about as fast as real time, until done holds or
	 * timeoutMs passes; returns done's last answer.
	 */
	public static boolean settleUntil(BooleanSupplier done, long timeoutMs) throws InterruptedException {
		// Each round idles 20 ms of looper time and then sleeps about 20 ms of real time, so the
		// two clocks move at much the same pace. A 10000 ms timeout allows about 500 rounds.
		long end = System.currentTimeMillis() + timeoutMs;
		while (true) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			// done is checked before the deadline, so a condition that becomes true in the last
			// round still counts.
			if (done.getAsBoolean())
				return true;
			if (System.currentTimeMillis() > end)
				return false;
			// The sleep gives background threads real time to finish and post to the main looper.
			Thread.sleep(20);
		}
	}

	/**
	 * TASKS_LEFT counts tasks handed over but not yet finished. TASKS_STARTED only ever grows.
	 */
	private static final AtomicInteger TASKS_LEFT = new AtomicInteger(), TASKS_STARTED = new AtomicInteger();
	/**
	 * A single thread keeps tasks in sequence, and as a daemon it does not keep the JVM running
	 * after the tests.
	 */
	private static final ExecutorService TASKS = Executors.newSingleThreadExecutor(task -> {
		Thread thread = new Thread(task, "AsyncTask");
		thread.setDaemon(true);
		return thread;
	});

	/** Runs the app's AsyncTasks one after another, as AsyncTask does, counting those not yet done. */
	public static void trackTasks() {
		// Both counters rise on the caller's thread before the task is queued, so a waitForTasks
		// call made straight after sees the task as pending.
		ShadowPausedAsyncTask.overrideExecutor(task -> {
			TASKS_LEFT.incrementAndGet();
			TASKS_STARTED.incrementAndGet();
			TASKS.execute(() -> {
				try {
					task.run();
				} finally {
					TASKS_LEFT.decrementAndGet();
				}
			});
		});
	}

	/** Waits, the main looper standing still, until the tracked AsyncTasks have done their background work. */
	public static void waitForTasks() throws InterruptedException {
		// Results that a task posts to the main looper are only queued here. They run on the next
		// settle.
		while (TASKS_LEFT.get() > 0)
			Thread.sleep(10);
	}

	/** How many of the app's AsyncTasks the tracked executor has been given so far. */
	public static int tasksStarted() {
		return TASKS_STARTED.get();
	}

	/** Idles the main looper for ms milliseconds, letting background work finish and post back. */
	public static void settle(long ms) throws InterruptedException {
		// A condition that never holds makes it idle for the full ms.
		settleUntil(() -> false, ms);
	}

	/** Waits for the activity that from starts, then creates, starts and resumes it; null when none starts. */
	public static Activity follow(Activity from, long timeoutMs) throws Exception {
		// Waits only for the intent to appear. getNextStartedActivity then takes it off the queue,
		// so each started activity is followed once.
		settleUntil(() -> shadowOf(from).peekNextStartedActivity() != null, timeoutMs);
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null)
			return null;
		// The class named in the intent's component is built with that intent, so the activity
		// sees its extras.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() takes the activity through create, start, post-create, resume and visible.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Starts the app at the splash screen and returns the main screen once its three tabs are filled and it is quiet. */
	public static MatchesCategories openMainScreen() throws Exception {
		// Tracking must be in place before the splash starts, so that every task is counted.
		trackTasks();
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		MatchesCategories main = (MatchesCategories) follow(splash, 15000);
		settleUntil(() -> list(main.mCurrentMatchesFragment).getAdapter() != null
				&& list(main.mRecentMatchesFragment).getCount() > 0, 15000);
		// Until the first auto refresh, which starts at once, has shown its result.
		settleUntil(() -> TASKS_LEFT.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle(), 15000);
		return main;
	}

	/** Positions of the sample feed's live, prematch and finished matches in the Current list. */
	public static final int LIVE = 1, PREMATCH = 2, FINISHED = 5;

	/** Taps the match at position of the main screen's Current list; returns its match screen once the header is filled. */
	public static MatchDetailsActivity openMatch(int position) throws Exception {
		MatchesCategories main = openMainScreen();
		ListView current = list(main.mCurrentMatchesFragment);
		// Positions count the pull indicator header as 0, so LIVE 1 is CDC03, PREMATCH 2 is SUM07
		// and FINISHED 5 is SUM06 in the sample's current order. The click goes to the list's
		// item-click listener with a null view and id 0.
		current.performItemClick(null, position, 0);
		MatchDetailsActivity screen = (MatchDetailsActivity) follow(main, 5000);
		// A non-empty match_current_status text is taken as the sign that the header is filled.
		settleUntil(() -> ((TextView) screen.findViewById(R.id.match_current_status)).length() > 0, 10000);
		return screen;
	}

	/** Stores the auto-refresh setting as the app's dialogs do (on/off, rate in seconds). */
	public static void setAutoRefresh(String onOff, int rate) {
		// commit() writes synchronously, so the setting is stored before the next step reads it.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("autorefresh_on", onOff).putInt("refresh_rate", rate).commit();
	}

	/** Idles until view shows text (one of its visible TextViews reads exactly that), at most 10 s. */
	public static boolean shows(View view, String text) throws InterruptedException {
		return settleUntil(() -> texts(view).contains(text), 10000);
	}

	/** Whether an innings (or team) button carries the selected background. */
	public static boolean highlighted(View button) {
		// Compares the resource id the background was created from with that of the
		// selected-border drawable.
		return shadowOf(button.getBackground()).getCreatedFromResId() == R.drawable.custom_inningbutton_bborder;
	}

	/** The match list a main-screen tab shows. */
	public static ListView list(Fragment tab) {
		View list = tab.getView().findViewById(R.id.listView1);
		// A PullToRefreshView wraps its ListView, so the inner list is returned. Otherwise the
		// view found is the list itself.
		return list instanceof PullToRefreshView ? ((PullToRefreshView) list).getRefreshableView() : (ListView) list;
	}

	/** The texts of each row of list's adapter (rows without text left out), laid out or not. */
	public static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			// Each row view is built fresh with no convert view, so rows off screen are read too.
			// The views are not laid out, so their texts come in child order.
			List<String> texts = texts(adapter.getView(i, null, list));
			if (!texts.isEmpty())
				rows.add(String.join(" | ", texts));
		}
		return rows;
	}

	/** Pulls view down from its top and lets go. */
	public static void pull(View view) {
		long time = SystemClock.uptimeMillis();
		// All three events share one down time and x 10. The pointer moves from y 10 to 400, a 390
		// px drag, enough for PullToRefreshBase's 60 dp threshold at densities up to 6.5.
		view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_MOVE, 10, 400, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_UP, 10, 400, 0));
	}

	/** The texts of the shown TextViews under view, in layout order (a pager's pages left to right). */
	public static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		collect(view, texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		// A view that is INVISIBLE or GONE is skipped together with everything below it.
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView) {
			// Text is trimmed and empty texts are dropped, so padding spaces and blank labels
			// leave no entries.
			String text = ((TextView) view).getText().toString().trim();
			if (!text.isEmpty())
				texts.add(text);
		}
		if (view instanceof ViewGroup) {
			List<View> children = new ArrayList<View>();
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				children.add(((ViewGroup) view).getChildAt(i));
			// Sorting by left edge puts a pager's pages left to right, whatever order it keeps its
			// children in.
			if (view instanceof ViewPager)
				children.sort(Comparator.comparingInt(View::getLeft));
			for (View child : children)
				collect(child, texts);
		}
	}
}
