/*
 * Builds its view in code as one FrameLayout with the content container, a centred progress bar
 * and a centred, hidden empty text stacked in it. The empty text and the shown state live in
 * fields that survive onDestroyView, so the next onCreateView applies them. The content view is
 * cleared with the other views, so it must be set again after the view is destroyed. applyShown is
 * the one place that turns mContentShown into the progress and content visibility.
 */
package com.lanlevio.crickettracker.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stands in for a progress fragment library class: a frame holding a progress indicator, a
 * content area and an empty text. setContentShown(false) shows the progress, true the content.
 * Calls made while there is no view are kept and applied when the view is built.
 */
public class ProgressFragment extends Fragment {

	private ProgressBar mProgress;
	private FrameLayout mContentContainer;
	private TextView mEmptyView;
	private View mContentView;
	private CharSequence mEmptyText = "";
	/**
	 * Starts false, so a new view shows the progress bar until setContentShown(true) is called.
	 */
	private boolean mContentShown = false;

	public ProgressFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		FrameLayout frame = new FrameLayout(getActivity());

		mContentContainer = new FrameLayout(getActivity());
		frame.addView(mContentContainer, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		mProgress = new ProgressBar(getActivity());
		frame.addView(mProgress, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				Gravity.CENTER));

		mEmptyView = new TextView(getActivity());
		mEmptyView.setText(mEmptyText);
		mEmptyView.setVisibility(View.GONE);
		frame.addView(mEmptyView, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				Gravity.CENTER));

		// Only a content view set since the last onDestroyView is attached here, because
		// onDestroyView nulls mContentView.
		if (mContentView != null)
			mContentContainer.addView(mContentView);
		// Applies a shown state that was set while there was no view.
		applyShown();
		return frame;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulling the views tells applyShown and the setters that there is no view. mEmptyText and
		// mContentShown are kept for the next onCreateView.
		mProgress = null;
		mContentContainer = null;
		mEmptyView = null;
		mContentView = null;
	}

	public void setContentView(View view) {
		mContentView = view;
		if (mContentContainer != null) {
			// Clears the container first so it holds only the latest content view.
			mContentContainer.removeAllViews();
			mContentContainer.addView(view);
		}
	}

	public void setEmptyText(CharSequence text) {
		mEmptyText = text;
		if (mEmptyView != null)
			mEmptyView.setText(text);
	}

	public void setContentShown(boolean shown) {
		mContentShown = shown;
		applyShown();
	}

	private void applyShown() {
		// mContentContainer serves as the has-a-view check. mProgress is set in the same
		// onCreateView and cleared in the same onDestroyView, so it is non-null whenever the
		// container is.
		if (mContentContainer == null)
			return;
		mProgress.setVisibility(mContentShown ? View.GONE : View.VISIBLE);
		mContentContainer.setVisibility(mContentShown ? View.VISIBLE : View.GONE);
	}
}
