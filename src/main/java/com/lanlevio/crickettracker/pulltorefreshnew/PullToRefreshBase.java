/*
 * Watches every touch in dispatchTouchEvent and then always passes it on, so the list scrolls as
 * usual while the gesture is tracked. A gesture is tracked only if it begins with no refresh
 * running and the list at its top. Moves that cross the threshold switch the indicator between
 * hidden and "Release to refresh". Lifting the finger past it starts a refresh, which blocks new
 * tracking until onRefreshComplete. mTracking, mPulled and mRefreshing carry the state across the
 * events of one gesture.
 */
package com.lanlevio.crickettracker.pulltorefreshnew;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Stands in for a pull to refresh library class: a frame holding a ListView whose one header row
 * is the pull indicator. Pulling down while the list is at its top and letting go calls the
 * listener's onRefresh() and shows "Refreshing..." until onRefreshComplete().
 */
public abstract class PullToRefreshBase extends FrameLayout {

	public interface OnRefreshListener {
		void onRefresh();
	}

	/**
	 * The pull distance in dp, scaled by density. At density 2.0 the finger must move more than
	 * 120 px down.
	 */
	private static final int PULL_THRESHOLD_DP = 60;

	private ListView mListView;
	private TextView mIndicator;
	private OnRefreshListener mOnRefreshListener;
	/**
	 * True from release until onRefreshComplete. While it is set, ACTION_DOWN starts no tracking,
	 * so a second refresh cannot begin.
	 */
	private boolean mRefreshing = false;
	/**
	 * Whether the current move is past the threshold. Only a change in it touches the indicator.
	 */
	private boolean mPulled = false;
	private boolean mTracking = false;
	/**
	 * The y of ACTION_DOWN, from which the pull is measured.
	 */
	private float mDownY;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		mListView = new ListView(context);

		FrameLayout header = new FrameLayout(context);
		mIndicator = new TextView(context);
		mIndicator.setGravity(Gravity.CENTER);
		// 12 dp of padding converted to pixels.
		int pad = (int) (12 * getResources().getDisplayMetrics().density);
		mIndicator.setPadding(pad, pad, pad, pad);
		mIndicator.setText("Pull to refresh");
		// GONE while idle, so the header row takes no height.
		mIndicator.setVisibility(View.GONE);
		header.addView(mIndicator, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		header.setLayoutParams(new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// Added as a header with no data that cannot be selected, so it is position 0 and the data
		// rows start at 1.
		mListView.addHeaderView(header, null, false);

		addView(mListView, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public ListView getRefreshableView() {
		return mListView;
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		mOnRefreshListener = listener;
	}

	public void onRefreshComplete() {
		mRefreshing = false;
		mPulled = false;
		mIndicator.setText("Pull to refresh");
		mIndicator.setVisibility(View.GONE);
	}

	private boolean isListAtTop() {
		// An invisible or empty list counts as being at the top, so a pull can still refresh it.
		if (mListView.getVisibility() != View.VISIBLE || mListView.getChildCount() == 0)
			return true;
		// The idle indicator row has no height, so the list can start at the first data row.
		return mListView.getFirstVisiblePosition() <= mListView.getHeaderViewsCount()
				&& mListView.getChildAt(0).getTop() >= mListView.getPaddingTop();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = ev.getY();
			mPulled = false;
			// Decided once per gesture. A gesture that starts mid-list or during a refresh is
			// ignored until the next ACTION_DOWN.
			mTracking = !mRefreshing && isListAtTop();
			break;
		case MotionEvent.ACTION_MOVE:
			if (mTracking) {
				float threshold = PULL_THRESHOLD_DP * getResources().getDisplayMetrics().density;
				// Only downward movement counts. A down at y 10 and a move to y 400 gives 390 px,
				// past a 120 px threshold.
				boolean pulled = ev.getY() - mDownY > threshold;
				// Updating only on a change avoids setting the text and visibility on every move
				// event.
				if (pulled != mPulled) {
					mPulled = pulled;
					mIndicator.setText(pulled ? "Release to refresh" : "Pull to refresh");
					mIndicator.setVisibility(pulled ? View.VISIBLE : View.GONE);
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			if (mTracking && mPulled) {
				mRefreshing = true;
				mIndicator.setText("Refreshing...");
				mIndicator.setVisibility(View.VISIBLE);
				// Scrolls to the header at position 0 so the "Refreshing..." text is in view.
				mListView.setSelection(0);
				if (mOnRefreshListener != null)
					mOnRefreshListener.onRefresh();
			}
			// Both flags are cleared on every lift, so the next gesture starts fresh.
			mTracking = false;
			mPulled = false;
			break;
		case MotionEvent.ACTION_CANCEL:
			// A cancelled gesture hides the indicator without starting a refresh.
			if (mTracking && !mRefreshing)
				mIndicator.setVisibility(View.GONE);
			mTracking = false;
			mPulled = false;
			break;
		}
		// The event always reaches the children. Returning true claims the whole gesture, so its
		// later events keep arriving here.
		super.dispatchTouchEvent(ev);
		return true;
	}
}
