/*
 * Shows one match's header (team names, scores, date, time, result and flags) above a web view
 * that loads a remote spider widget for that match. The match id comes from the default shared
 * preferences key match_id, which the recent-matches list commits before opening match details.
 * onCreateView builds the widget address, configures the web view and styles the header views.
 * onActivityCreated installs the layout and shows it at once, and onResume loads the widget page.
 * updateUI fills the header from a MatchBox and needs the views and image loader created in
 * onCreateView, so it must be called after that.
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
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlevio.crickettracker.R;
import com.belnebex.Util.ImageLoader_MatchBuddy;
import com.belnebex.dataaccess.DataAccessClassLayer2;
import com.belnebex.dataaccess.MatchBox;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;

public class SpiderFragment extends ProgressFragment {
	ViewGroup root;
	String mCurrentMatchStatus;
	ImageLoader_MatchBuddy imageloader;
	// Declare objects
	WebView browser;
	TextView mtxtTeamName1, mtxtTeamName2, mtxtTeamScore1, mtxtTeamScore2,
			mtxtDate, mtxtTime, mtxtInfo, mMatchHeader;
	ImageView mImgFirstTeamLogo, mImgSecondTeamLogo;
	DataAccessClassLayer2 myDAO;
	SharedPreferences ActivityPreference;
	private Tracker mTracker;
	Typeface mTypeface_RobotoLight;
	Typeface mTypeface_RobotoMedium;
	Typeface mTypeface_RobotoBold;
	Typeface mTypeface_RobotoBoldCondensed;
	Typeface mTypeface_RobotoBlack;
	String mSpiderUrl;
	private String mType;
	private String mOS;
	private String mClient;

	public static SpiderFragment newInstance() {
		SpiderFragment fragment = new SpiderFragment();
		return fragment;
	}

	MatchBox mMatchBox;
	boolean pullFlag = false;
	int inningsCount;
	ArrayList<String> inningsTitle;
	String TeamA, TeamB, mMatchcode;
	public FragmentActivity fragmentActivity;

	@Override
	public void onDestroy() {
		super.onDestroy();
		root = null;
		mCurrentMatchStatus = null;
		browser = null;
		mtxtTeamName1 = mtxtTeamName2 = mtxtTeamScore1 = mtxtTeamScore2 = mtxtDate = mtxtTime = mtxtInfo = null;
		mTracker = null;
		mtxtDate = null;
		mtxtTime = null;
		mtxtInfo = null;
		mImgFirstTeamLogo = null;
		mImgSecondTeamLogo = null;
		mTypeface_RobotoLight = null;
		mTypeface_RobotoMedium = null;
		mTypeface_RobotoBold = null;
		mTypeface_RobotoBoldCondensed = null;
		mTypeface_RobotoBlack = null;
		fragmentActivity = null;
		imageloader = null;
		mSpiderUrl = null;
		mMatchHeader = null;
		mMatchcode = null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		EasyTracker.getInstance().setContext(getActivity());
		mTracker = EasyTracker.getTracker();
		// Inflate the layout container
		root = (ViewGroup) inflater.inflate(R.layout.webpage, container, false);
		EasyTracker.getInstance().setContext(getActivity());
		mTracker = EasyTracker.getTracker();
		imageloader = new ImageLoader_MatchBuddy(getActivity()
				.getApplicationContext());

		// SharedPrefernces
		ActivityPreference = PreferenceManager
				.getDefaultSharedPreferences(getActivity());
		// These are the values the recent-matches list commits just before it starts the detail
		// activity.
		mMatchcode = ActivityPreference.getString("match_id", "");
		mCurrentMatchStatus = ActivityPreference
				.getString("Matchstatus", "");

		mType = "spider";
		mOS = "android";
		// The client name comes from a string resource and is sent as the client query parameter,
		// together with type "spider", the match id as mid and "android" as pt.
		mClient = getResources().getString(R.string.webview_client_name);
		mSpiderUrl = "http://apps.cricket.sportzdeck.stats.com/v3/clients/phoneapps/widgets.html?type="
				+ mType
				+ "&mid="
				+ mMatchcode
				+ "&pt="
				+ mOS
				+ "&client=" + mClient;
		browser = (WebView) root.findViewById(R.id.webkit);

		// The widget page gets JavaScript and script-opened windows, while file access is turned
		// off. clearCache(true) also removes disk-cached files before the first load.
		browser.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		browser.getSettings().setJavaScriptEnabled(true);
		browser.getSettings().setAllowFileAccess(false);
		browser.getSettings().setSaveFormData(true);
		browser.clearCache(true);
		// Not focusable, so the web view does not take focus from the rest of the screen.
		browser.setFocusable(false);

		mMatchHeader = (TextView) root.findViewById(R.id.match_current_status);
		mtxtTeamName1 = (TextView) root.findViewById(R.id.txtTeam1Name);
		mtxtTeamName2 = (TextView) root.findViewById(R.id.txtTeam2Name);
		mtxtDate = (TextView) root.findViewById(R.id.txtDate);
		mtxtTime = (TextView) root.findViewById(R.id.txtTime);
		mtxtInfo = (TextView) root.findViewById(R.id.txtInfo);
		mtxtTeamScore1 = (TextView) root.findViewById(R.id.txtTeam1Score);
		mtxtTeamScore2 = (TextView) root.findViewById(R.id.txtTeam2Score);

		mImgFirstTeamLogo = (ImageView) root.findViewById(R.id.imgTeam1);
		mImgSecondTeamLogo = (ImageView) root.findViewById(R.id.imgTeam2);

		/* Type Face start */
		mTypeface_RobotoLight = Typeface.createFromAsset(getActivity()
				.getAssets(), "fonts/Roboto-Light.ttf");
		mTypeface_RobotoMedium = Typeface.createFromAsset(getActivity()
				.getAssets(), "fonts/Roboto-Medium.ttf");
		mTypeface_RobotoBold = Typeface.createFromAsset(getActivity()
				.getAssets(), "fonts/Roboto-Bold.ttf");
		mTypeface_RobotoBoldCondensed = Typeface.createFromAsset(getActivity()
				.getAssets(), "fonts/Roboto-BoldCondensed.ttf");
		mTypeface_RobotoBlack = Typeface.createFromAsset(
				getActivity().getAssets(), "fonts/Roboto-Black.ttf");
		mTypeface_RobotoLight = Typeface.createFromAsset(getActivity()
				.getAssets(), "fonts/Roboto-Light.ttf");

		
		mMatchHeader.setTypeface(mTypeface_RobotoLight);
		mtxtTeamName1.setTypeface(mTypeface_RobotoBoldCondensed);
		mtxtTeamName2.setTypeface(mTypeface_RobotoBoldCondensed);
		mtxtDate.setTypeface(mTypeface_RobotoBoldCondensed);
		mtxtTime.setTypeface(mTypeface_RobotoLight);
		mtxtInfo.setTypeface(mTypeface_RobotoMedium);
		mtxtTeamScore1.setTypeface(mTypeface_RobotoLight);
		mtxtTeamScore2.setTypeface(mTypeface_RobotoLight);

		// The inflated root is not returned here; onActivityCreated later passes it to
		// setContentView of the progress base class.
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onStart() {
		super.onStart();
		mTracker.sendView("Match Spider Fragment");
	}

	@Override
	public void onResume() {
		super.onResume();
		// The widget reloads on every resume, and the chrome client is set after the load call.
		// Its alert handler defers to the default WebChromeClient behaviour.
		browser.loadUrl(mSpiderUrl);

		browser.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onJsAlert(WebView view, String url, String message,
					JsResult result) {
				return super.onJsAlert(view, url, message, result);
			}
		});

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setContentView(root);
		setEmptyText("");
		// There is no progress wait here: content is shown as soon as the layout is installed, and
		// the later setContentShown(true) in updateUI leaves it shown.
		setContentShown(true);
	}

	/**
	 * Expects a non-null MatchBox whose score strings are non-null, because both are trimmed.
	 */
	public void updateUI(MatchBox mMatchBox) {

		this.mMatchHeader.setText(mMatchBox.getScorecardHeadr());
		// Team A Full Name
		this.mtxtTeamName1.setText(mMatchBox.getTeamADisplay());
		// Team B Full Name
		this.mtxtTeamName2.setText(mMatchBox.getTeamBDisplay());
		// Team A Score
		this.mtxtTeamScore1.setText(mMatchBox.getTeamAScoreString().trim());
		// Team B Score
		this.mtxtTeamScore2.setText(mMatchBox.getTeamBScoreString().trim());
		// Match Date
		this.mtxtDate.setText(mMatchBox.getMatchdisplaydate());
		// Match Time
		this.mtxtTime.setText(mMatchBox.getMatchdisplaytime());
		// Match Result
		this.mtxtInfo.setText(mMatchBox.getMatchResult());

		// Each flag address is a fixed remote folder plus the team display name and ".png", so a
		// flag is found only if its file is named with the same text shown as the team name.
		imageloader.DisplayImage("http://cricket.iphone.stats.com/flags/59x64/"
				+ mMatchBox.getTeamADisplay() + ".png", getActivity(),
				mImgFirstTeamLogo);
		imageloader.DisplayImage("http://cricket.iphone.stats.com/flags/59x64/"
				+ mMatchBox.getTeamBDisplay() + ".png", getActivity(),
				mImgSecondTeamLogo);

		setContentShown(true);
	}
}
