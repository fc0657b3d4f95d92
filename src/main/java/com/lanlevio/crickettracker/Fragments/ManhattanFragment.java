/*
 * Shows a Manhattan chart web page for the current match, under a header that shows the team
 * names, scores, date, time and result. onCreateView reads the match id from default shared
 * preferences, builds the page address, and sets up the WebView, labels and fonts.
 * onActivityCreated gives the inflated layout to the ProgressFragment base, onStart sends the
 * screen name to analytics, and onResume loads the page. updateUI fills the header from a MatchBox
 * and works only between onCreateView and onDestroy, while the view fields are set.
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

public class ManhattanFragment extends ProgressFragment {

	public FragmentActivity fragmentActivity;

	TextView mMatchHeader;
	TextView mtxtTeamScore1,mtxtTeamScore2,mtxtDate,mtxtTime,mtxtInfo;
	ImageView mImgFirstTeamLogo,mImgSecondTeamLogo;

	boolean pullFlag = false;
 	
	/**
	 * Create a new instance of ManhattanFragment.
	 */
	public static ManhattanFragment newInstance() {
		ManhattanFragment f = new ManhattanFragment();

		return f;
	}

	/**
	 * Inflated in onCreateView but not returned from it. onActivityCreated installs it through
	 * setContentView, so onCreateView must have run first.
	 */
	ViewGroup root;
	DataAccessClassLayer2 myDAO;
	SharedPreferences ActivityPreference;
	ArrayList<String> inningsTitle;
	int inningsCount;
	String TeamA;
	String TeamB;
	String mMatchcode;
	/**
	 * Built in onCreateView and loaded on every onResume. A new match id in preferences is seen
	 * only after the view is created again.
	 */
	String mManhattanUrl;
	String mCurrentMatchStatus;
	WebView browser;  
	MatchBox mMatchBox;
	Typeface mTypeface_RobotoLight;
	Typeface mTypeface_RobotoMedium;
	Typeface mTypeface_RobotoBold;
	Typeface mTypeface_RobotoBoldCondensed;
	Typeface mTypeface_RobotoBlack;
	ImageLoader_MatchBuddy imageloader;
	TextView mtxtTeamName1,mtxtTeamName2;
	/**
	 * Assigned in onCreateView and used by onStart, which therefore has to come after view
	 * creation.
	 */
	private Tracker mTracker;
	private String mType,mOS,mClient;
	
	@Override
	public void onDestroy() {
		super.onDestroy();

		root = null;
		mCurrentMatchStatus = null;
		browser = null;
		mtxtTeamName1 = null;
		mtxtTeamName2 = null;
		mtxtTeamScore1 = null;
		mtxtTeamScore2 = null;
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
		mManhattanUrl = null;
		mMatchHeader = null;
		mMatchcode = null;
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The analytics context is bound to this activity before the tracker is fetched.
		EasyTracker.getInstance().setContext(getActivity());
		mTracker = EasyTracker.getTracker();
		root = (ViewGroup) inflater.inflate(R.layout.webpage, container, false);
 		imageloader = new ImageLoader_MatchBuddy(getActivity().getApplicationContext());
		ActivityPreference = PreferenceManager.getDefaultSharedPreferences(getActivity());
		// A missing key yields the default given as the second argument, so these fields are not
		// null after these calls.
		mMatchcode = ActivityPreference.getString("match_id", "");
		mCurrentMatchStatus = ActivityPreference.getString("Matchstatus","");

		mType = "manhattan";
		mOS = "android";
		mClient = getResources().getString(R.string.webview_client_name);
		// The values are inserted as they are, without encoding. For example, match id 1234
		// produces type=manhattan&mid=1234&pt=android&client= followed by the webview_client_name
		// resource string.
		mManhattanUrl = "http://apps.cricket.sportzdeck.stats.com/v3/clients/phoneapps/widgets.html?type="+mType+"&mid="+mMatchcode+"&pt="+mOS+"&client="+mClient;
		
		browser = (WebView) root.findViewById(R.id.webkit);
		// The widget page runs JavaScript, which may open windows on its own. Local file access is
		// disabled.
		browser.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		browser.getSettings().setJavaScriptEnabled(true);
		browser.getSettings().setAllowFileAccess(false);
		browser.getSettings().setSaveFormData(true);
		// true also deletes the cached files on disk, so each view creation fetches the chart
		// again.
		browser.clearCache(true);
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

		// Faces are loaded from assets on every view creation. Light, Medium and BoldCondensed are
		// the only ones set on views below.
		mTypeface_RobotoLight = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf");
		mTypeface_RobotoMedium = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Medium.ttf");
		
		mTypeface_RobotoBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Bold.ttf");
		mTypeface_RobotoBoldCondensed = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-BoldCondensed.ttf");
		mTypeface_RobotoBlack = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Black.ttf");
		mTypeface_RobotoLight = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf");

		mMatchHeader.setTypeface(mTypeface_RobotoLight);
		mtxtTeamName1.setTypeface(mTypeface_RobotoBoldCondensed);
		mtxtTeamName2.setTypeface(mTypeface_RobotoBoldCondensed);
		mtxtDate.setTypeface(mTypeface_RobotoBoldCondensed);
		mtxtTime.setTypeface(mTypeface_RobotoLight);
		mtxtInfo.setTypeface(mTypeface_RobotoMedium);
		mtxtTeamScore1.setTypeface(mTypeface_RobotoLight);
		mtxtTeamScore2.setTypeface(mTypeface_RobotoLight);
		// The base class's view is returned here; root is handed over later, in onActivityCreated.
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	 
  
    @Override
    public void onStart() {
        super.onStart();

        // Set the screen name on the tracker
        mTracker.sendView("Match Manhattan Fragment");
    }

	@Override
	public void onResume() {
		super.onResume();

		// The chart reloads every time the fragment resumes.
		browser.loadUrl(mManhattanUrl);
		// onJsAlert just calls the default implementation, so alerts get standard handling.
		browser.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onJsAlert(WebView view, String url, String message, JsResult result)
			{
				return super.onJsAlert(view, url, message, result);
			}
		});
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Installs the header and WebView as the content, clears the empty text, and shows the
		// content at once.
		setContentView(root);
		setEmptyText("");
		setContentShown(true);
	}

	/**
	 * Needs a non-null MatchBox with non-null score strings, which are trimmed. Flag addresses end
	 * in the team display name plus .png, so a name IND gives a path ending in /IND.png.
	 */
	public void updateUI(MatchBox mMatchBox){

		mMatchHeader.setText(mMatchBox.getScorecardHeadr());
		mtxtTeamName1.setText(mMatchBox.getTeamADisplay());
		mtxtTeamName2.setText(mMatchBox.getTeamBDisplay());
		mtxtTeamScore1.setText(mMatchBox.getTeamAScoreString().trim());
		mtxtTeamScore2.setText(mMatchBox.getTeamBScoreString().trim());
		mtxtDate.setText(mMatchBox.getMatchdisplaydate());
		mtxtTime.setText(mMatchBox.getMatchdisplaytime());
		mtxtInfo.setText(mMatchBox.getMatchResult());

		imageloader.DisplayImage("http://cricket.iphone.stats.com/flags/59x64/"+mMatchBox.getTeamADisplay()+".png",getActivity(), mImgFirstTeamLogo);
		imageloader.DisplayImage("http://cricket.iphone.stats.com/flags/59x64/"+mMatchBox.getTeamBDisplay()+".png",getActivity(), mImgSecondTeamLogo);

		// Shows the content again once the header has been filled.
		setContentShown(true);

	}

}
