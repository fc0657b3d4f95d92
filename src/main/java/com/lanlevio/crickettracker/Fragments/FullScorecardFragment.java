/*
 * Shows a cricket match scorecard: a header with team names, scores, date, result and flag images,
 * and a list that merges batting, fall-of-wicket and bowling rows for one innings, chosen by up to
 * four innings buttons. Before the match starts, buttons 1 and 2 switch between two team squads
 * instead. The first load runs in ScorecardAsync from onResume, which builds a
 * DataAccessClassLayer2, fills the fields and then lays out the tabs. Later data arrives through
 * SetUI, which refreshes the views through onrefresh and setUpdatedTab. The selected innings, the
 * innings position, the innings count and the scorecardresumeClicked flag are shared through the
 * GlobalApplication singleton.
 */
package com.lanlevio.crickettracker.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlevio.crickettracker.Adapters.NfbcMergerAdapter;
import com.lanlevio.crickettracker.Adapters.ScoreCardBattingAdapter;
import com.lanlevio.crickettracker.Adapters.ScoreCardBowlingAdapter;
import com.lanlevio.crickettracker.Adapters.ScoreCardFallOfWicketsAdapter;
import com.lanlevio.crickettracker.Adapters.SquadAdapter;
import com.lanlevio.crickettracker.Adapters.StandingsAdapter;
import com.lanlevio.crickettracker.MatchDetailsActivity;
import com.lanlevio.crickettracker.R;
import com.lanlevio.crickettracker.pulltorefreshnew.PullToRefreshBase;
import com.lanlevio.crickettracker.pulltorefreshnew.PullToRefreshView;
import com.belnebex.Util.GlobalApplication;
import com.belnebex.Util.ImageLoader_MatchBuddy;
import com.belnebex.dataaccess.DataAccessClassLayer2;
import com.belnebex.dataaccess.DataAccessClassLayer2.ScoreCardStatus;
import com.belnebex.dataaccess.MatchBox;
import com.belnebex.dataobjects.ScoreCard;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;

public class FullScorecardFragment extends ProgressFragment {
    

	public FragmentActivity fragmentActivity;
	
	/**
	 * Pull-to-refresh wrapper; the adapters go on its inner actualListView, and changeData and
	 * listRefresh end its refresh animation.
	 */
	PullToRefreshView lv;
    boolean updateLiveUI = false;
	/**
	 * Null until ScorecardAsync or SetUI assigns it. changeData and onrefresh check for null, but
	 * the innings click listeners call it directly, so a click before any load falls into their
	 * catch blocks.
	 */
	DataAccessClassLayer2 myDAO=null;

	/**
	 * Innings titles indexed from 0, one per innings button. SetUI refills this list in place,
	 * while ScorecardAsync replaces the reference with the DAO's list.
	 */
	ArrayList<String> inningsTitle=new ArrayList<String>() ;
	/**
	 * The fall-of-wicket, batsmen and bowler rows of the innings on screen; changeData builds its
	 * adapters from whichever list objects these fields hold at that moment.
	 */
	ArrayList<ScoreCard.Innings.FallOfWickets> fallOfWickets=new ArrayList<ScoreCard.Innings.FallOfWickets>();
	ArrayList<ScoreCard.Innings.Batsmen> objBatsmen=new ArrayList<ScoreCard.Innings.Batsmen>();
	
	
	ArrayList<ScoreCard.Innings.Bowlers> objBowlers=new ArrayList<ScoreCard.Innings.Bowlers>();
	/**
	 * Header data for the match, fetched in doInBackground and read in onPostExecute to label the
	 * squad buttons.
	 */
	MatchBox mMatchBox;
	/**
	 * Number of innings reported by the DAO; it decides how many of the four innings buttons are
	 * shown. Values above four show only four buttons, because the loops handle indexes 0 to 3
	 * only.
	 */
	int inningsCount;
	/**
	 * Innings number counted from 1, always selectedInning + 1 in the click listeners, and turned
	 * into a DataAccessClassLayer2.InningsNumber by getinningpos.
	 */
	int inningNo;
	TextView txtExtra,txtExtraRuns;
	
	ViewGroup root ;
	ListView actualListView;
	/**
	 * Takes no arguments; the match id comes from the default shared preferences in onCreateView.
	 */
	public static FullScorecardFragment newInstance(){
         FullScorecardFragment fragment = new FullScorecardFragment();
        return fragment;
    }
private Tracker mTracker ;	
	


	@Override
	public void onDestroy() {
		
		super.onDestroy();
	}
	
	/**
	 * selectedInning is the 0-based index of the innings on screen, copied to GlobalApplication
	 * each time it changes and passed to onrefresh by SetUI.
	 */
	int selectedInning,mRefreshRate,mREFERESHINTERVAL;
	TextView mtxtInfo,mtxtTeamName1,mtxtTeamName2,mMatchHeader,mtxtInnTotalRuns,mtxtInnTotalOvers,mtxtTeamScore1,mtxtTeamScore2
								,mtxtDate,mtxtTime;
	String TeamA,TeamB,TeamAShortName,TeamBShortName;
	
	ImageView mImgFirstTeamLogo, mImgSecondTeamLogo;
	
	Typeface mTypeface_RobotoLight ;
	Typeface mTypeface_RobotoMedium;
	Typeface mTypeface_RobotoBold;
	Typeface mTypeface_RobotoBoldCondensed;
	Typeface mTypeface_RobotoBlack;

	/**
	 * Default shared preferences of the activity, read once for the "match_id" key.
	 */
	SharedPreferences ActivityPreference,mRefreshPrefrence;
	ListView teamSquad;
	

	/**
	 * Inflates the scorecard layout into root, looks up every view, hides the tab bar and all
	 * innings buttons until data decides what to show, then attaches the innings listeners, sets
	 * fonts and reads the match id. It returns the base fragment's view; root itself is handed
	 * over later in onActivityCreated through setContentView.
	 */
	@Override

	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		
		EasyTracker.getInstance().setContext(getActivity());	
		mTracker = EasyTracker.getTracker();

		

		root = (ViewGroup)inflater.inflate(R.layout.scorecard,container,false);
		teamSquad=(ListView)root.findViewById(R.id.teamaquadlist);
		EasyTracker.getInstance().setContext(getActivity());
		mTracker = EasyTracker.getTracker();
		ActivityPreference =PreferenceManager.getDefaultSharedPreferences(getActivity());

		txtExtraRuns=	(TextView)root.findViewById(R.id.extraruns);
		pgBar=(ProgressBar)root.findViewById(R.id.progressBar1);
		txtExtra=	(TextView)root.findViewById(R.id.extra);
		
		mtxtInnTotalRuns=	(TextView)root.findViewById(R.id.txtTotalRuns);
		mtxtInnTotalOvers=	(TextView)root.findViewById(R.id.txtOvers);
		
		
		mMatchHeader = (TextView)root.findViewById(R.id.match_current_status);
		mtxtTeamName1 = (TextView)root.findViewById(R.id.txtTeam1Name);
		mtxtTeamName2 = (TextView)root.findViewById(R.id.txtTeam2Name);
		mtxtDate = (TextView)root.findViewById(R.id.txtDate);
		mtxtTime = (TextView)root.findViewById(R.id.txtTime);
		mtxtInfo = (TextView)root.findViewById(R.id.txtInfo);
		mtxtTeamScore1 = (TextView)root.findViewById(R.id.txtTeam1Score);
		mtxtTeamScore2 = (TextView)root.findViewById(R.id.txtTeam2Score);
		mImgFirstTeamLogo=(ImageView)root.findViewById(R.id.imgTeam1);
		mImgSecondTeamLogo=(ImageView)root.findViewById(R.id.imgTeam2);
		lv = (PullToRefreshView) root.findViewById(R.id.listView1);
		layTab=(LinearLayout) root.findViewById(R.id.layTab);
		layBottom=(LinearLayout) root.findViewById(R.id.layBottom);
		scorecardCenterRelativeView=(RelativeLayout)root.findViewById(R.id.scorecard_center_rv);
		scorecardCenterPrematchRelativeView=(RelativeLayout)root.findViewById(R.id.scorecard_prematch_empty_center);
		mSquadHeaderLayout=(RelativeLayout)root.findViewById(R.id.squadlayHeader1);
		// Stays hidden until ScorecardAsync or SetUI knows whether to show squads or innings.
		layTab.setVisibility(View.GONE);
		viewInning1=root.findViewById(R.id.viewInning1);
		viewInning2=root.findViewById(R.id.viewInning2);
		viewInning3=root.findViewById(R.id.viewInning3);
		btnInning1=(Button)root.findViewById(R.id.btnInning1);
		btnInning2=(Button)root.findViewById(R.id.btnInning2);
		btnInning3=(Button)root.findViewById(R.id.btnInning3);
		btnInning4=(Button)root.findViewById(R.id.btnInning4);
		
		
		// Each button is shown again only when an innings at its index exists (setUpdatedTab,
		// onPostExecute), or as a squad tab before the match.
		btnInning1.setVisibility(View.GONE);
		btnInning2.setVisibility(View.GONE);
		btnInning3.setVisibility(View.GONE);
		btnInning4.setVisibility(View.GONE);
		
		// Loading is signalled through setContentShown rather than this bar.
		pgBar.setVisibility(View.GONE);
		// The inner ListView gets the merged adapter; setting an adapter on the wrapper itself
		// would not reach the rows.
		actualListView = lv.getRefreshableView();
		
		// Tag "true" marks a button that is not selected. Clicking an unselected button marks it
		// "false" and the others "true". Clicking the selected one resets all four tags to "true".
		// Both branches give it the bordered background and the others the plain one. The listener
		// is kept in mInning1Listener so it can be attached again after the squad listeners from
		// onPostExecute replace it.
		btnInning1.setOnClickListener(mInning1Listener = new OnClickListener(){
			public void onClick(View v) {
				try{
				if (v.getTag().toString().equalsIgnoreCase("true")) {
					btnInning1.setTag("false");				
					btnInning2.setTag("true");
					btnInning3.setTag("true");
					btnInning4.setTag("true");
					btnInning1.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton_bborder));
					btnInning2.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));
					btnInning3.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));
					btnInning4.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));
				} else {
					btnInning1.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton_bborder));
					btnInning2.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));
					btnInning3.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));
					btnInning4.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));
					btnInning1.setTag("true");
					btnInning2.setTag("true");
					btnInning3.setTag("true");
					btnInning4.setTag("true");
				}
				
				
				// Requires inningsData to hold this index. If it is null or too short, the catch
				// below logs the error and the lists stay on the previous innings, although the
				// highlight above has already moved.
				objInnings=inningsData.get(0);	
				
				fallOfWickets=objInnings.getFallOfWickets();
				objBatsmen=objInnings.getBatsmen();
				objBowlers=objInnings.getBowlers();
				
				
			    // The index counts from 0 (0 here) and the innings number from 1 (1 here);
			    // getinningpos(1) gives InningsNumber.FIRST for the team-name lookup.
			    selectedInning = 0; 
				GlobalApplication.getInstance().setGselectedInning(selectedInning);	
				inningNo = 1;
				GlobalApplication.getInstance().setGinningPos(inningNo);	
				// Refilled in place rather than replaced, so the list object given to earlier
				// adapters keeps its identity.
				teamlistArrayL.clear();
				teamlistArrayL.addAll(myDAO.getBattingAndBowlingTeamNamesForThisInning(getinningpos(inningNo),true));
				 // Rebuilds the merged adapter from the lists just taken from this innings.
				 changeData(selectedInning);
				}
				catch(Exception e){
					e.printStackTrace();
				}
			}

		});
		// Same steps as button 1 for the second innings: index 1, innings number 2,
		// InningsNumber.SECOND. Kept in mInning2Listener for the same re-attachment.
		btnInning2.setOnClickListener(mInning2Listener = new OnClickListener(){
			public void onClick(View v) {
				try{
				if (v.getTag().toString().equalsIgnoreCase("true")) {
					btnInning1.setTag("true");
					btnInning3.setTag("true");
					btnInning4.setTag("true");
					btnInning2.setTag("false");
					btnInning2.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton_bborder));
					btnInning1.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));
					btnInning3.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));
					btnInning4.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));
					
				} else {
					btnInning2.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton_bborder));
					btnInning1.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));
					btnInning3.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));
					btnInning4.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));
					btnInning1.setTag("true");
					btnInning2.setTag("true");
					btnInning3.setTag("true");
					btnInning4.setTag("true");
				}

				
				objInnings=inningsData.get(1);							
				fallOfWickets=objInnings.getFallOfWickets();
				objBatsmen=objInnings.getBatsmen();
				objBowlers=objInnings.getBowlers();
				
			    selectedInning = 1; 
				GlobalApplication.getInstance().setGselectedInning(selectedInning);	
				inningNo=2;
				GlobalApplication.getInstance().setGinningPos(inningNo);
				teamlistArrayL.clear();
				teamlistArrayL.addAll(myDAO.getBattingAndBowlingTeamNamesForThisInning(getinningpos(inningNo),true));
				 changeData(selectedInning);
				}
				catch(Exception e){
					e.printStackTrace();
				}
			}

		});
		// Same steps for the third innings: index 2, innings number 3. Buttons 3 and 4 are never
		// given squad listeners, so their listeners need no field.
		btnInning3.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				try{
				if (v.getTag().toString().equalsIgnoreCase("true")) {
					btnInning1.setTag("true");
					btnInning2.setTag("true");
					btnInning3.setTag("false");
					btnInning1.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));
					btnInning2.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));
					btnInning4.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));
					btnInning3.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton_bborder));
				} else {
					btnInning3.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton_bborder));
					btnInning1.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));
					btnInning2.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));
					btnInning4.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));
					btnInning1.setTag("true");
					btnInning2.setTag("true");
					btnInning3.setTag("true");
					btnInning4.setTag("true");
				}
				
				objInnings=inningsData.get(2);				
				fallOfWickets=objInnings.getFallOfWickets();
				objBatsmen=objInnings.getBatsmen();
				objBowlers=objInnings.getBowlers();
				
			    selectedInning = 2; 
				GlobalApplication.getInstance().setGselectedInning(selectedInning);	
				inningNo=3;
				GlobalApplication.getInstance().setGinningPos(inningNo);	
				teamlistArrayL.clear();
				teamlistArrayL.addAll(myDAO.getBattingAndBowlingTeamNamesForThisInning(getinningpos(inningNo),true));
				 changeData(selectedInning);
				}
				catch(Exception e){
					e.printStackTrace();
				}

			}
		});
		// Same steps for the fourth innings: index 3, innings number 4, InningsNumber.FOURTH.
		btnInning4.setOnClickListener(new OnClickListener()
			{
				public void onClick(View v) 
				{
					try{
					if (v.getTag().toString().equalsIgnoreCase("true")) {
						btnInning1.setTag("true");
						btnInning2.setTag("true");
						btnInning3.setTag("true");
						btnInning4.setTag("false");
						btnInning1.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));
						btnInning2.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));
						btnInning3.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));
						btnInning4.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton_bborder));
					} else {
						btnInning4.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton_bborder));
						btnInning1.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));
						btnInning2.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));
						btnInning3.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));
						btnInning1.setTag("true");
						btnInning2.setTag("true");
						btnInning3.setTag("true");
						btnInning4.setTag("true");
					}
					
					objInnings = inningsData.get(3);					
					fallOfWickets=objInnings.getFallOfWickets();
					objBatsmen=objInnings.getBatsmen();
					// Checks the size first so that get(1) cannot run on a list with fewer than
					// two entries.
					if (fallOfWickets.size() > 1)
						System.out.println("updated data  "+fallOfWickets.get(1).getScore());
					objBowlers=objInnings.getBowlers();
					
				    selectedInning = 3; 
					GlobalApplication.getInstance().setGselectedInning(selectedInning);	
					inningNo=4;
					GlobalApplication.getInstance().setGinningPos(inningNo);	
					teamlistArrayL.clear();
					teamlistArrayL.addAll(myDAO.getBattingAndBowlingTeamNamesForThisInning(getinningpos(inningNo),true));
					 changeData(selectedInning);
					}
					catch(Exception e){
						e.printStackTrace();
					}
					
				}
			});
		  
		// Fonts are read from the app's assets folder; a missing file makes createFromAsset throw
		// here, before the match id is read.
		mTypeface_RobotoLight = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf");
		mTypeface_RobotoMedium = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Medium.ttf");
		mTypeface_RobotoBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Bold.ttf");
		mTypeface_RobotoBoldCondensed = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-BoldCondensed.ttf");
		mTypeface_RobotoBlack = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Black.ttf");
        mTypeface_RobotoLight = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf");

		
		
		
		txtExtraRuns.setTypeface(mTypeface_RobotoLight);
		txtExtra.setTypeface(mTypeface_RobotoMedium);
		mtxtInnTotalRuns.setTypeface(mTypeface_RobotoMedium);
		mtxtInnTotalOvers.setTypeface(mTypeface_RobotoLight);
		mMatchHeader.setTypeface(mTypeface_RobotoLight);
		mtxtTeamName1.setTypeface(mTypeface_RobotoBoldCondensed);
	    mtxtTeamName2.setTypeface(mTypeface_RobotoBoldCondensed);
	    mtxtDate.setTypeface(mTypeface_RobotoBoldCondensed);
		mtxtTime.setTypeface(mTypeface_RobotoLight);
		mtxtInfo.setTypeface(mTypeface_RobotoMedium);
	    mtxtTeamScore1.setTypeface(mTypeface_RobotoLight);
		mtxtTeamScore2.setTypeface(mTypeface_RobotoLight);
		// Built with the application context, so the loader does not hold onto this fragment's
		// activity; it is used for the two team flags in updateUI.
		imageloader = new ImageLoader_MatchBuddy(getActivity().getApplicationContext());
		btnInning1.setTypeface(mTypeface_RobotoMedium);
		btnInning2.setTypeface(mTypeface_RobotoMedium);
		btnInning3.setTypeface(mTypeface_RobotoMedium);
		btnInning4.setTypeface(mTypeface_RobotoMedium);

		
		
		// An empty string is used when no match has been stored; ScorecardAsync passes this value
		// to updateScoreCard.
		mMatchcode = ActivityPreference.getString("match_id", "");
		
		
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	/**
	 * Innings count at the last tab rebuild. setUpdatedTab runs its rebuild only when inningsCount
	 * exceeds it: going from 2 to 3 innings rebuilds once and stores 3.
	 */
	int inningUpdatedCount;
	/**
	 * Innings in order, index 0 being the first. The click listeners read from it by button index;
	 * ScorecardAsync and SetUI replace the reference rather than copying it.
	 */
	ArrayList<ScoreCard.Innings> inningsData;
	Button btnInning1,btnInning2,btnInning3,btnInning4;
	// The innings listeners of buttons 1 and 2, set again once the squad tabs give way to innings.
	OnClickListener mInning1Listener, mInning2Listener;
	/**
	 * With n innings, setUpdatedTab shows the first n - 1 of these views: for example 3 innings
	 * shows viewInning1 and viewInning2 and hides viewInning3.
	 */
	View viewInning1,viewInning2,viewInning3;
	/**
	 * The innings whose lists are on screen; doInBackground sets it to the latest one, the click
	 * listeners to the one clicked.
	 */
	ScoreCard.Innings objInnings;
	/**
	 * Merges batting, fall of wickets and bowling, in that order. It is created anew by each
	 * changeData call and stays null until the first one.
	 */
	NfbcMergerAdapter nfbcadapter;
	ScoreCardBattingAdapter adapterbatting;
	ScoreCardBowlingAdapter adapterbowling;
	ScoreCardFallOfWicketsAdapter adapterwickets;
	ProgressBar pgBar;
	/**
	 * Match id read in onCreateView and passed to the DAO on each load.
	 */
	String mMatchcode;
	String mAutoRefreshCheck;
	SharedPreferences.Editor prefsEditor;
	/**
	 * layTab holds the innings and squad buttons; layBottom is hidden before the match and shown
	 * once innings exist.
	 */
	LinearLayout layTab,layBottom;
	/**
	 * The scorecard area and the pre-match area are never both visible: each layout branch shows
	 * one and hides the other.
	 */
	RelativeLayout scorecardCenterRelativeView,scorecardCenterPrematchRelativeView;
	RelativeLayout mSquadHeaderLayout;
	
	ImageLoader_MatchBuddy imageloader;
	SquadAdapter mSquadAdapter;
	
	
	/**
	 * Reports a screen view on every start, including returns from the background, not only on
	 * creation.
	 */
	@Override
	public void onStart() {
		
		 super.onStart();
		 
				mTracker.sendView("Match FullScorecard Fragment");

			
	}
	@Override
	public void onPause() {
		super.onPause();
	}
	/**
	 * Hands root to the base progress fragment as its content and shows it. ScorecardAsync hides
	 * it again in onPreExecute while loading.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {		
		super.onActivityCreated(savedInstanceState);	
			setContentView(root);		
			setEmptyText("");		
			setContentShown(true);	
	}

	

	
	
	/**
	 * The first load runs only while GlobalApplication.scorecardresumeClicked is false.
	 * onPostExecute sets it to true, so later resumes skip the fetch and rely on SetUI for data.
	 * The refresh listener is attached on every resume.
	 */
	@Override
	public void onResume() {
		super.onResume();

		System.out.println("fullscorecard normal2");
		if (!GlobalApplication.getInstance().scorecardresumeClicked) {					
				try {

					// The "resume" argument is not read by doInBackground.
					new ScorecardAsync().execute("resume");

				} catch (Exception e) {
					e.printStackTrace();
				}
			
		}
		
		
		lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() 
		{		
			public void onRefresh() 
			{
				try
				{
					 pullFlag = true;
					// Check if Internet present
					ConnectivityManager connMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
					NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
					
					// Without an active connection, the refresh animation is ended and nothing is
					// fetched.
					if (networkInfo != null && networkInfo.isConnected()) {
						
							// Before and after the match nothing is refetched and the animation
							// just stops. For a live match the host's fetch is restarted, and in
							// this file only changeData and listRefresh end the animation
							// afterwards.
							if (myDAO.getScoreCardStatus()==ScoreCardStatus.PREMATCH)	// We have Prematch data
								lv.onRefreshComplete();
							else if (myDAO.getScoreCardStatus()==ScoreCardStatus.POSTMATCH)
								lv.onRefreshComplete();
							else
							{
								// Requires the host to be MatchDetailsActivity; any other host
								// throws ClassCastException, which is caught and logged, and the
								// animation keeps running.
								MatchDetailsActivity activity = (MatchDetailsActivity)getActivity();
								// Both threads of the host are interrupted and cleared before
								// getData is called.
								if (activity.threadautoupdate != null)
								{
									activity.threadautoupdate.interrupt();
									activity.threadautoupdate = null;
								}
								if (activity.mThread != null)
									{
									    activity.mThread.interrupt();
								    	activity.mThread = null;
									}
								activity.getData();
							}
					} else {
						lv.onRefreshComplete();
					}
				
				}
				catch(Exception e){
					e.printStackTrace();
				}
			}
		});
	}	

	
	/**
	 * Fills the header from a MatchBox and shows the content. The flag image path is built from
	 * each team's display name plus ".png", so a name the image server does not know leaves the
	 * image view without a flag. Any exception from a missing field is logged and the header stays
	 * partly filled.
	 */
	public void updateUI(MatchBox mMatchBox)
	{
		try
		{
			mMatchHeader.setText(mMatchBox.getScorecardHeadr());
			mtxtTeamName1.setText(mMatchBox.getTeamADisplay());
			TeamAShortName = mMatchBox.getTeamADisplay();
			TeamBShortName = mMatchBox.getTeamBDisplay();
			mtxtTeamName2.setText(mMatchBox.getTeamBDisplay());
			mtxtTeamScore1.setText(mMatchBox.getTeamAScoreString().trim());
			mtxtTeamScore2.setText(mMatchBox.getTeamBScoreString().trim());
			mtxtDate.setText(mMatchBox.getMatchdisplaydate());
			mtxtTime.setText(mMatchBox.getMatchdisplaytime());
			mtxtInfo.setText(mMatchBox.getMatchResult());
		
			imageloader.DisplayImage("http://cricket.iphone.stats.com/flags/59x64/"+mMatchBox.getTeamADisplay()+".png", getActivity(), mImgFirstTeamLogo);
			imageloader.DisplayImage("http://cricket.iphone.stats.com/flags/59x64/"+mMatchBox.getTeamBDisplay()+".png", getActivity(), mImgSecondTeamLogo);
		
			
			setContentShown(true);
			
			
		
				
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	
	/**
	 * inn is the 0-based innings index passed to myDAO.extraRuns. Elements 0, 1 and 2 of the
	 * result go to txtExtraRuns, mtxtInnTotalRuns and mtxtInnTotalOvers, and extraRuns is called
	 * once per element. Before the match these three views are cleared instead. A new merged
	 * adapter is then built from the current lists and team names, set on the list, and the pull
	 * refresh is ended. Example: onPostExecute with three innings calls changeData(2).
	 */
	public void changeData(int inn)
	{
		try
		{
			System.out.println("fullscorecard2 inn "+ inn);

			if (myDAO!=null)
			{
				if (myDAO.getScoreCardStatus()==ScoreCardStatus.PREMATCH)
				{
					txtExtraRuns.setText("");
					mtxtInnTotalRuns.setText("");
					mtxtInnTotalOvers.setText("");

				}
				else
				{
					
					txtExtraRuns.setText("  "+myDAO.extraRuns(inn).get(0));
					mtxtInnTotalRuns.setText(myDAO.extraRuns(inn).get(1));
					mtxtInnTotalOvers.setText(myDAO.extraRuns(inn).get(2));
				}				
			}
						
				// create the MergeAdapter
				nfbcadapter = new NfbcMergerAdapter();
				// The batting and bowling adapters also receive teamlistArrayL. All three adapters
				// get defaultValues, unchanged.
				adapterbatting = new ScoreCardBattingAdapter(getActivity(),defaultValues, objBatsmen, teamlistArrayL);
				nfbcadapter.addAdapter(adapterbatting);
				adapterwickets = new ScoreCardFallOfWicketsAdapter(getActivity(),defaultValues, fallOfWickets);
				nfbcadapter.addAdapter(adapterwickets);			
				adapterbowling = new ScoreCardBowlingAdapter(getActivity(),defaultValues, objBowlers, teamlistArrayL);
				nfbcadapter.addAdapter(adapterbowling);
				
				this.actualListView.setAdapter(nfbcadapter);
				lv.onRefreshComplete();
		}
		catch(Exception e){
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Maps 1 to 4 onto FIRST to FOURTH. Any other value, such as 0 or 5, returns null, which is
	 * then passed to the DAO's team-name lookup.
	 */
	public DataAccessClassLayer2.InningsNumber getinningpos(int inningnno) {
		DataAccessClassLayer2.InningsNumber inningpos = null;
		try {
			
			if (inningnno == 1)
				inningpos = DataAccessClassLayer2.InningsNumber.FIRST;
			else if (inningnno == 2)
				inningpos = DataAccessClassLayer2.InningsNumber.SECOND;
			else if (inningnno == 3)
				inningpos = DataAccessClassLayer2.InningsNumber.THIRD;
			else if (inningnno == 4)
				inningpos = DataAccessClassLayer2.InningsNumber.FOURTH;
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return inningpos;

	}
	
	/**
	 * Refreshes an already built screen without creating a new adapter. It updates the extras and
	 * total texts, checking each element for null and silently ignoring failures. It rebuilds the
	 * tabs if the innings count grew, relabels each shown button from inningsTitle, and notifies
	 * the existing merged adapter. The title loop requires inningsTitle to hold at least
	 * inningsCount entries; otherwise the outer catch logs the error before the adapter is
	 * notified.
	 */
	private void onrefresh(int inn)
	{
		try
		{
			if(myDAO !=null && myDAO!=null)
			{
				if (myDAO.getScoreCardStatus()==ScoreCardStatus.PREMATCH)
				{
					txtExtraRuns.setText("");
					mtxtInnTotalRuns.setText("");
					mtxtInnTotalOvers.setText("");

				}
				else
				{
					try
					{
					if (myDAO.extraRuns(inn).get(0)!=null)
					txtExtraRuns.setText("  "+myDAO.extraRuns(inn).get(0));
					if (myDAO.extraRuns(inn).get(1)!=null)
					mtxtInnTotalRuns.setText(myDAO.extraRuns(inn).get(1));
					if (myDAO.extraRuns(inn).get(2)!=null)
					mtxtInnTotalOvers.setText(myDAO.extraRuns(inn).get(2));
					}
					catch(Exception e)
					{
						
					}
				}
			}
			
			
			// Example: 2 innings seen so far and 3 now gives a rebuild; with equal counts the tabs
			// are left as they are.
			if (inningsCount > inningUpdatedCount )
			{
				setUpdatedTab();
				
			}
			System.out.println("updatedinnings  "+inningUpdatedCount +"  "+inningsCount +"  "+selectedInning);
			
			
			for(int i=0;i<inningsCount; i++)
			{
				if(i == 0)
				{
					btnInning1.setText(inningsTitle.get(i));
				}
				else if (i==1)
				{
					btnInning2.setText(inningsTitle.get(i));

				}
				else if (i==2)
				{
					System.out.println("valueoftitle"+inningsTitle.get(i));
					
					btnInning3.setText(inningsTitle.get(i));

				}
				else if (i==3)
				{
					btnInning4.setText(inningsTitle.get(i));
				}
				
			}
			nfbcadapter.notifyDataSetChanged();
		}
		catch(Exception e){
			e.printStackTrace();
		}

		
	}
	
	
	/**
	 * Runs only when the innings count has grown. It stores the new count locally and in
	 * GlobalApplication, resets every background, then shows and labels one button per innings.
	 * The last innings is highlighted and made the selected one. With 0 innings no button is shown
	 * and selectedInning is unchanged. It does not swap the lists on screen; it only notifies the
	 * adapter.
	 */
	private void setUpdatedTab()
	{
		try
		{
		if (inningsCount > inningUpdatedCount )
		{
			System.out.println("updatedinningsentered");

			// Recording the count first makes the second setUpdatedTab call in SetUI, right after
			// onrefresh, do nothing but notify.
			inningUpdatedCount = inningsCount;
			GlobalApplication.getInstance().setOldInningCount(inningUpdatedCount);

			btnInning1.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.custom_inningbutton));
			btnInning2.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.custom_inningbutton));
			btnInning3.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.custom_inningbutton));
			btnInning4.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.custom_inningbutton));
			
			for(int i=0;i<inningsCount; i++)
			{			
				if(i == 0) {
					btnInning1.setVisibility(View.VISIBLE);
					btnInning1.setText(inningsTitle.get(i));

					if(i == inningsCount-1) {
						btnInning1.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.custom_inningbutton_bborder));
						viewInning1.setVisibility(View.GONE);
						viewInning2.setVisibility(View.GONE);
						viewInning3.setVisibility(View.GONE);
						selectedInning = i; 
						GlobalApplication.getInstance().setGselectedInning(selectedInning);	
					}
				} else if (i==1) {
					btnInning2.setVisibility(View.VISIBLE);
					btnInning2.setText(inningsTitle.get(i));

					if(i == inningsCount-1) {
						btnInning2.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.custom_inningbutton_bborder));
						viewInning1.setVisibility(View.VISIBLE);
						viewInning2.setVisibility(View.GONE);
						viewInning3.setVisibility(View.GONE);
						selectedInning = i;
						GlobalApplication.getInstance().setGselectedInning(selectedInning);	
					}
				} else if (i==2) {
					btnInning3.setVisibility(View.VISIBLE);
					btnInning3.setText(inningsTitle.get(i));

					if(i == inningsCount-1) {
						btnInning3.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.custom_inningbutton_bborder));
						viewInning1.setVisibility(View.VISIBLE);
						viewInning2.setVisibility(View.VISIBLE);
						viewInning3.setVisibility(View.GONE);					
						selectedInning = i; 
						GlobalApplication.getInstance().setGselectedInning(selectedInning);	
					}
				} else if (i==3) {
					btnInning4.setVisibility(View.VISIBLE);
					btnInning4.setText(inningsTitle.get(i));

					if(i == inningsCount-1) {
						btnInning4.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.custom_inningbutton_bborder));
						viewInning1.setVisibility(View.VISIBLE);
						viewInning2.setVisibility(View.VISIBLE);
						viewInning3.setVisibility(View.VISIBLE);
						selectedInning = i;
						GlobalApplication.getInstance().setGselectedInning(selectedInning);	
					}

				}

			}	
		}
			
			
			// Throws into the catch if changeData has never run, because nfbcadapter is still null
			// then.
			nfbcadapter.notifyDataSetChanged();
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Lets the host end the pull-to-refresh animation when a fetch finishes without new scorecard
	 * data.
	 */
	public void listRefresh() {
		lv.onRefreshComplete();
	}
	
	/**
	 * Names for the innings on screen: ScorecardAsync reads element 0 into battingTeam and element
	 * 1 into bowlingTeam, and both list-building adapters receive the whole list.
	 */
	ArrayList<String> teamlistArrayL = new ArrayList<String>();
	
	/**
	 * Receives fresh scorecard data from outside this fragment. The list fields are refilled in
	 * place, so the objects already given to the adapters keep their identity, while inningsData
	 * is stored by reference. It then picks the pre-match or innings layout. The innings branch
	 * attaches the innings listeners to buttons 1 and 2 again, undoing the squad listeners. The
	 * views are only refreshed once the first load has finished, as shown by the global flag.
	 */
	public void SetUI(DataAccessClassLayer2 mDao,
			ArrayList<ScoreCard.Innings.Batsmen> objBatsmen2, ArrayList<ScoreCard.Innings.Bowlers> objBowlers2,
			ArrayList<ScoreCard.Innings.FallOfWickets> fallOfWickets2, ArrayList<String> teamlistArrayL2, ArrayList<String> inningsTitle2,
			int inningsCount2,ArrayList<ScoreCard.Innings> inningsData2) {

		try {
			
			myDAO = mDao;
			inningsData=inningsData2;
			
		     objBatsmen.clear();
		     objBatsmen.addAll(objBatsmen2);
		      objBowlers.clear();
		      objBowlers.addAll(objBowlers2);
		      fallOfWickets.clear();
		      fallOfWickets.addAll(fallOfWickets2);
		      teamlistArrayL.clear();
		      teamlistArrayL.addAll(teamlistArrayL2);
		      inningsTitle.clear();
		      inningsTitle.addAll(inningsTitle2);
		      inningsCount = inningsCount2;
		  	  			  	  
			// Before the match the squad area replaces the scorecard, and the bottom layout is
			// hidden.
			if (myDAO.getScoreCardStatus()==ScoreCardStatus.PREMATCH)
			{
				scorecardCenterRelativeView.setVisibility(View.GONE);
				layTab.setVisibility(View.VISIBLE);
				layBottom.setVisibility(View.GONE);
				scorecardCenterPrematchRelativeView.setVisibility(View.VISIBLE);
				
			}
			else {
				layTab.setVisibility(View.VISIBLE);
				scorecardCenterRelativeView.setVisibility(View.VISIBLE);
				layBottom.setVisibility(View.VISIBLE);
				scorecardCenterPrematchRelativeView.setVisibility(View.GONE);
				btnInning1.setOnClickListener(mInning1Listener);
				btnInning2.setOnClickListener(mInning2Listener);
			}
			
			// Before ScorecardAsync finishes, the data is only stored. The first onPostExecute
			// then lays out the screen from its own fetch.
			if (GlobalApplication.getInstance().scorecardresumeClicked)
			{
				System.out.println("scorecard2in");
				onrefresh(selectedInning);	
				setUpdatedTab();
			}
		}
	catch(Exception e)
	{
		e.printStackTrace();
	}
	}
	
	/**
	 * onPreExecute hides the content. doInBackground fetches the whole scorecard and fills the
	 * fragment's fields. onPostExecute, which AsyncTask runs on the UI thread after
	 * doInBackground, lays out squads or innings from those fields, sets the global flag and shows
	 * the content again. doInBackground always returns null.
	 */
	class ScorecardAsync extends AsyncTask<String,Void, String> {
        @Override
        protected void onPreExecute() {
                super.onPreExecute();
        		setContentShown(false);

        }
        @Override
        protected String doInBackground(String... params) {
                try
                {	
                        System.out.println("fullscorecard normal");

                        // A new DAO is created on each run and replaces any instance SetUI stored
                        // earlier.
                        myDAO = new DataAccessClassLayer2();
                        myDAO.updateScoreCard(getActivity(), mMatchcode);

                     	// Top bar ...
            			mMatchBox = myDAO.getMatchBoxOnScoreCardPage();				
            			
            			// Batting and Bowling Data
            			
            			inningsCount = myDAO.getNumberOfInnings();
            			inningsData=myDAO.getInningsData();
            			// The latest innings is shown first. With 3 innings this takes index 2,
            			// sets inningNo to 3 and looks up team names with InningsNumber.THIRD.
            			// With 0 innings, get(-1) throws and the catch leaves the remaining fields
            			// as they were.
            			objInnings=inningsData.get(inningsCount-1);
            			inningNo = inningsCount;
            			GlobalApplication.getInstance().setGinningPos(inningNo);
            			inningUpdatedCount = inningsCount;
            			GlobalApplication.getInstance().setOldInningCount(inningUpdatedCount);
            			
	
            			// Unlike SetUI and the click listeners, this replaces the list reference
            			// instead of refilling it.
            			teamlistArrayL=myDAO.getBattingAndBowlingTeamNamesForThisInning(getinningpos(inningsCount),true);
            			System.out.println("fullscorecard2 innposn"+inningNo);

            			battingTeam = teamlistArrayL.get(0);
            			bowlingTeam = teamlistArrayL.get(1);
            			fallOfWickets=objInnings.getFallOfWickets();
            			objBatsmen=objInnings.getBatsmen();
            			
            			objBowlers=objInnings.getBowlers();
            			inningsTitle=myDAO.getInningsTitles();
            			

                }
                catch(Exception e)
                {
                        e.printStackTrace();
                }
                
                
                		return null;
                		
        }

        @Override
        protected void onPostExecute(String result) {
            
            super.onPostExecute(result);
            
            try
    		{
            
                        
            			
            			// Before the match, buttons 1 and 2 become team tabs. Their click
            			// listeners replace the innings listeners set in onCreateView, until
            			// innings come.
            			if (myDAO.getScoreCardStatus()==ScoreCardStatus.PREMATCH)
            			{
            				scorecardCenterRelativeView.setVisibility(View.GONE);
            				layTab.setVisibility(View.VISIBLE);
            				layBottom.setVisibility(View.GONE);
            				scorecardCenterPrematchRelativeView.setVisibility(View.VISIBLE);
            				mSquadHeaderLayout.setVisibility(View.VISIBLE);
            				teamSquad.setVisibility(View.VISIBLE);
            				btnInning1.setVisibility(View.VISIBLE);
            				btnInning2.setVisibility(View.VISIBLE);
            				
            				
            				// Index 0 is shown under the button labelled with getTeamADisplay and
            				// index 1 under getTeamBDisplay; team A's squad is the default, with
            				// button 1 highlighted.
            				final ArrayList<ArrayList<ScoreCard.Teams.Players>> mlistdata = myDAO.getSquadsForTeam();
            				viewInning2.setVisibility(View.GONE);
            				viewInning3.setVisibility(View.GONE);
            				viewInning1.setVisibility(View.VISIBLE);

            				
            				
            				btnInning1.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton_bborder));						
            				btnInning2.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));

            				// A local StandingsAdapter is used here, not the mSquadAdapter field,
            				// which stays null.
            				final StandingsAdapter mSquadAdapter =new StandingsAdapter(getActivity(),mlistdata.get(0));
            				teamSquad.setAdapter(mSquadAdapter);
            				mSquadAdapter.notifyDataSetChanged();
            				btnInning1.setText(mMatchBox.getTeamADisplay().toString());
            				btnInning2.setText(mMatchBox.getTeamBDisplay().toString());
                			// Each squad click builds a new adapter for that team's list and moves
                			// the highlight; the listeners are final captures of mlistdata from
                			// this load.
                			btnInning1.setOnClickListener(new OnClickListener(){
                				public void onClick(View v) {									
                					btnInning1.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton_bborder));						
                    				btnInning2.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));

   
                					StandingsAdapter mSquadAdapter =new StandingsAdapter(getActivity(),mlistdata.get(0));
                					teamSquad.setAdapter(mSquadAdapter);
                					mSquadAdapter.notifyDataSetChanged();

                				}
                			});							
                			
                			btnInning2.setOnClickListener(new OnClickListener(){
                				public void onClick(View v) {							
       
                					btnInning2.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton_bborder));	
                					btnInning1.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));

                					
                					StandingsAdapter mSquadAdapter =new StandingsAdapter(getActivity(),mlistdata.get(1));
                					teamSquad.setAdapter(mSquadAdapter);
                					mSquadAdapter.notifyDataSetChanged();
                				}
                			});	
            			}
            			else {
            				
            				// Button 2 is hidden first and shown again by the loop only when a
            				// second innings exists; buttons 3 and 4 are still hidden from
            				// onCreateView.
            				btnInning2.setVisibility(View.GONE);		
            				// Restores the innings listeners that a pre-match load may have
            				// replaced with squad listeners.
            				btnInning1.setOnClickListener(mInning1Listener);
            				btnInning2.setOnClickListener(mInning2Listener);

            				layTab.setVisibility(View.VISIBLE);
            				scorecardCenterRelativeView.setVisibility(View.VISIBLE);
            				layBottom.setVisibility(View.VISIBLE);
            				scorecardCenterPrematchRelativeView.setVisibility(View.GONE);
            				// Innings Buttons
            				int i;
                			// Shows one button per innings and highlights the last one. Example: 3
                			// innings shows buttons 1 to 3, highlights button 3 and sets
                			// selectedInning to 2. The loop exits with i equal to inningsCount, so
                			// changeData(i - 1) after it draws the latest innings, whose lists
                			// doInBackground already loaded.
                			for(i=0;i<inningsCount; i++)
                			{			
                				if(i == 0) 
                				{
                					btnInning1.setVisibility(View.VISIBLE);
                					btnInning1.setText(inningsTitle.get(i));

                					if(i == inningsCount-1) {
                						btnInning1.setBackgroundDrawable( getActivity().getResources().getDrawable(R.drawable.custom_inningbutton_bborder) );
                							
                						viewInning1.setVisibility(View.GONE);
                						viewInning2.setVisibility(View.GONE);
                						viewInning3.setVisibility(View.GONE);
                						selectedInning = i; 
                						GlobalApplication.getInstance().setGselectedInning(selectedInning);	
                					}
                					

                				}
                				else if (i==1)
                				{
                					btnInning2.setVisibility(View.VISIBLE);
                					btnInning2.setText(inningsTitle.get(i));

                					if(i == inningsCount-1) {
                						btnInning2.setBackgroundDrawable( getActivity().getResources().getDrawable(R.drawable.custom_inningbutton_bborder) );
                								
                						viewInning2.setVisibility(View.GONE);
                						viewInning3.setVisibility(View.GONE);
                						selectedInning = i;
                						GlobalApplication.getInstance().setGselectedInning(selectedInning);	
                					}
                				}
                				else if (i==2)
                				{
                					btnInning3.setVisibility(View.VISIBLE);
                					btnInning3.setText(inningsTitle.get(i));

                					if(i == inningsCount-1) {
                						btnInning3.setBackgroundDrawable( getActivity().getResources().getDrawable(R.drawable.custom_inningbutton_bborder) );
                								
                						viewInning3.setVisibility(View.GONE);					
                						selectedInning = i; 
                						GlobalApplication.getInstance().setGselectedInning(selectedInning);	
                					}
                				}
                				else if (i==3)
                				{
                					btnInning4.setVisibility(View.VISIBLE);
                					btnInning4.setText(inningsTitle.get(i));

                					if(i == inningsCount-1) {
                						btnInning4.setBackgroundDrawable( getActivity().getResources().getDrawable(R.drawable.custom_inningbutton_bborder) );
                						selectedInning = i;
                						GlobalApplication.getInstance().setGselectedInning(selectedInning);	
                					}

                				}

                			}
                			
                			// Score Card
                			changeData(i-1);
            				
            				
            				
            			}
            			
            			
     
            			// Once this is true, onResume no longer starts this task and SetUI
            			// refreshes the views itself. It is set even when the layout above failed
            			// into the catch.
            			GlobalApplication.getInstance().setScorecardresumeClicked(true);
            			
                        setContentShown(true);
                        
                        
            					
            }
    		catch(Exception e)
    		{
    			e.printStackTrace();
    		}
                
        }		

	}
		 
			/**
			 * Passed unchanged to the batting, fall-of-wickets and bowling adapters in changeData.
			 */
			String[] defaultValues = { "1", "1", "1", "1", "1", "1", "1", "1", "1", "1", "1" };
		boolean pullFlag = false;
		/**
		 * Batting and bowling team names of the latest innings, taken from teamlistArrayL in
		 * doInBackground.
		 */
		String battingTeam = "", bowlingTeam = "";

}
