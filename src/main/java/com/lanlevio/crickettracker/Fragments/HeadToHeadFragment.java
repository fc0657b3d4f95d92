/*
 * Fragment for the head-to-head screen, built on ProgressFragment. onCreateView inflates
 * testdemolayout as root, sets up the analytics tracker and reads the default preferences.
 * onActivityCreated then gives root to ProgressFragment as its content and shows it. onStart
 * reports a "Head To Head" view, and onDestroy drops the fragment's references to its views,
 * typefaces, image loader and activity.
 */
package com.lanlevio.crickettracker.Fragments;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlevio.crickettracker.R;
import com.belnebex.Util.ImageLoader_MatchBuddy;
import com.belnebex.dataaccess.MatchBox;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;

public class HeadToHeadFragment extends ProgressFragment {
	
	ViewGroup root;

	TextView mtxtTeamName1, mtxtTeamName2, mtxtTeamScore1, mtxtTeamScore2,
			mtxtDate, mtxtTime, mtxtInfo;
	ImageView mImgFirstTeamLogo, mImgSecondTeamLogo;
	TextView Extra_runs;

	SharedPreferences ActivityPreference;
	private Tracker mTracker;
	Typeface mTypeface_RobotoLight, mTypeface_RobotoMedium,
			mTypeface_RobotoBold, mTypeface_RobotoBoldCondensed,mTypeface_RobotoBlack;
	public FragmentActivity fragmentActivity;
	ImageLoader_MatchBuddy imageloader;
	TextView mMatchHeader;
	String mMatchcode;
	String TeamA, TeamB;

	public static HeadToHeadFragment newInstance() {
		HeadToHeadFragment fragment = new HeadToHeadFragment();

		return fragment;
	}
	
	public void onDestroy() {
		super.onDestroy();
		root = null;		
		mtxtTeamName1 = null;
		mtxtTeamName2 = null;
		mtxtTeamScore1 =null;
		mtxtTeamScore2 =null;
		mTracker =null;
		mtxtDate =null;
		mtxtTime =null;
		mtxtInfo = null;
		mImgFirstTeamLogo =null;
		mImgSecondTeamLogo =null;
		mTypeface_RobotoLight=null;
		mTypeface_RobotoMedium = null;
		
		mTypeface_RobotoBold=null;
		mTypeface_RobotoBoldCondensed = null;
		mTypeface_RobotoBlack = null;
		fragmentActivity = null;
		imageloader =null;
		mMatchHeader =null;
		mMatchcode =null;
	}



	/**
	 * Returns ProgressFragment's view. The inflated root becomes content only in
	 * onActivityCreated, which runs after this method.
	 */
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// get startup's UI root to use it as root in the fragment
		root = (ViewGroup) inflater.inflate(R.layout.testdemolayout, container,
				false);
		EasyTracker.getInstance().setContext(getActivity());
    	mTracker = EasyTracker.getTracker();
		ActivityPreference = PreferenceManager.getDefaultSharedPreferences(getActivity());
	
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onStart() {
		super.onStart();
		

		// mTracker was assigned in onCreateView, which runs before onStart.
		mTracker.sendView("Head To Head");

		
		
	}
	


	public void onResume() {
		super.onResume();
	
		 // Shows the content again on every resume, not only after onActivityCreated.
		 setContentShown(true);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setContentView(root);
		setEmptyText("");
		setContentShown(true);
	}


	public void updateUI(MatchBox mMatchBox) {

	
	}

}
