/*
 * Builds a two-layer screen in code. The menu, inflated from mMenuLayoutId, sits at the back. A
 * full-size content frame filled from mContentLayoutId sits in front with the theme's window
 * background, so it hides the menu until it is moved. setLayoutIds must run before onCreate
 * inflates the ids, for example in a subclass before it calls super.onCreate. toggleMenu shifts
 * the content by its translation and, when a duration is set, plays the slide as an animation.
 */
package com.lanlevio.crickettracker;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * Stands in for a sliding menu library activity. The menu layout lies behind the content area;
 * toggleMenu() slides the content to the right to uncover the menu, or back.
 */
public class SlidingMenuActivity extends FragmentActivity {

	private int mMenuLayoutId;
	private int mContentLayoutId;
	private int mAnimationDuration;
	private int mAnimationType;
	private boolean mMenuShown = false;
	private View mMenu;
	private FrameLayout mContent;

	public void setLayoutIds(int menuLayoutId, int contentLayoutId) {
		mMenuLayoutId = menuLayoutId;
		mContentLayoutId = contentLayoutId;
	}

	public void setAnimationDuration(int duration) {
		mAnimationDuration = duration;
	}

	public void setAnimationType(int type) {
		mAnimationType = type;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout root = new FrameLayout(this);
		mMenu = getLayoutInflater().inflate(mMenuLayoutId, root, false);
		mMenu.setVisibility(View.INVISIBLE);
		root.addView(mMenu);

		mContent = new FrameLayout(this);
		// The theme's window background makes the content frame opaque, so the menu shows only
		// where the content has slid away.
		TypedArray a = getTheme().obtainStyledAttributes(new int[] { android.R.attr.windowBackground });
		mContent.setBackgroundDrawable(a.getDrawable(0));
		a.recycle();
		getLayoutInflater().inflate(mContentLayoutId, mContent, true);
		root.addView(mContent, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		// Calls super directly because this class's own setContentView(int) fills mContent instead
		// of the window.
		super.setContentView(root);
	}

	/** Puts the layout into the content area, in place of what was there. */
	@Override
	public void setContentView(int layoutResID) {
		// mContent exists only after onCreate, so this must not be called earlier.
		mContent.removeAllViews();
		getLayoutInflater().inflate(layoutResID, mContent, true);
	}

	public void toggleMenu() {
		mMenuShown = !mMenuShown;
		float from = mContent.getTranslationX();
		float to = 0;
		if (mMenuShown) {
			// The parent's width is 0 before the first layout pass, so the display width is used
			// then.
			int width = ((View) mContent.getParent()).getWidth();
			if (width == 0)
				width = getWindowManager().getDefaultDisplay().getWidth();
			// The content moves three quarters of the width. For example, width 1080 gives 810 px.
			to = width * 3 / 4;
			mMenu.setVisibility(View.VISIBLE);
		} else {
			mMenu.setVisibility(View.INVISIBLE);
		}
		mContent.setTranslationX(to);
		if (mAnimationDuration > 0) {
			// The view already sits at the new offset, so the animation runs from the old offset
			// relative to the new one (from - to) back to 0. Opening from 0 to 810 plays -810 to
			// 0, and closing from 810 to 0 plays 810 to 0.
			TranslateAnimation slide = new TranslateAnimation(from - to, 0, 0, 0);
			slide.setDuration(mAnimationDuration);
			mContent.startAnimation(slide);
		}
	}
}
