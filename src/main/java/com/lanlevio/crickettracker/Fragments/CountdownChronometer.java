/*
 * A TextView that counts down to an epoch-millisecond target. A Runnable rewrites the text once a
 * second and posts itself again, and the chain ends when nothing is left. setBase changes the
 * target and redraws at once. start and stop only manage the pending tick.
 */
package com.lanlevio.crickettracker.Fragments;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows the time left until the base (epoch milliseconds), e.g. "2d 04:05:06" or "04:05:06",
 * updated every second while started. At or past the base it shows "00:00:00" and stops ticking.
 */
public class CountdownChronometer extends TextView {

	private long mBase;

	/**
	 * The tick posts itself again only while seconds remain, so the chain ends by itself at zero.
	 * stop() or a new start() also breaks it.
	 */
	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			if (updateText() > 0)
				postDelayed(this, 1000);
		}
	};

	public CountdownChronometer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setBase(long base) {
		mBase = base;
		updateText();
	}

	public void start() {
		// Removing a pending tick first keeps two chains from running at once, which would redraw
		// twice a second.
		removeCallbacks(mTick);
		mTick.run();
	}

	public void stop() {
		removeCallbacks(mTick);
	}

	// Returns the seconds left.
	private long updateText() {
		// A target in the past clamps to 0. For example, 93,784,000 ms left gives 93,784 s: 1 day,
		// and 7,384 s left over, which is 02:03:04, so it shows "1d 02:03:04". The hours use %24
		// because whole days are shown apart.
		long seconds = Math.max(0, (mBase - System.currentTimeMillis()) / 1000);
		long days = seconds / 86400;
		String time = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600 % 24, seconds / 60 % 60, seconds % 60);
		setText(days > 0 ? days + "d " + time : time);
		return seconds;
	}
}
