/*
 * Shows the summary tab of a match screen and switches among three panels by score-card status: a
 * prematch panel with a countdown and each team's recent form, a live panel with the current
 * batsmen, bowler, balls of this over, a partnership wheel and commentary, and a postmatch panel
 * with top batsmen, top bowlers and commentary. SummaryAsync does the first load: its background
 * step asks DataAccessClassLayer2 to update the score card and copies the status-specific data
 * into fragment fields, and its UI step reads those fields to fill the views. After one successful
 * load a global flag stops reloads on resume, and setUI takes data passed by its caller and routes
 * it to customizeLive or customizePostmatch. mCommentaryArrayList is one list shared by both
 * commentary adapters, so it is refilled in place and the adapters are notified. MyCustomPanel
 * draws the partnership wheel from the run fields each time it draws.
 */
package com.lanlevio.crickettracker.Fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanlevio.crickettracker.Adapters.CommentaryAdapter;
import com.lanlevio.crickettracker.MatchDetailsActivity;
import com.lanlevio.crickettracker.R;
import com.lanlevio.crickettracker.pulltorefreshnew.PullToRefreshBase;
import com.lanlevio.crickettracker.pulltorefreshnew.PullToRefreshView;
import com.belnebex.Util.GlobalApplication;
import com.belnebex.Util.ImageLoader_MatchBuddy;
import com.belnebex.dataaccess.CommentaryDataAccess;
import com.belnebex.dataaccess.DataAccessClassLayer2;
import com.belnebex.dataaccess.DataAccessClassLayer2.ScoreCardStatus;
import com.belnebex.dataaccess.MatchBox;
import com.belnebex.dataobjects.Commentary;
import com.belnebex.dataobjects.FormGuide;
import com.belnebex.dataobjects.ScoreCard;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Extends ProgressFragment, whose setContentView, setContentShown and setEmptyText calls bracket
 * each load so the content is hidden while SummaryAsync runs and shown again afterwards.
 */
public class SummaryFragment extends  ProgressFragment {
	LinearLayout laySurface;
	ViewGroup root;
	/**
	 * The wheel panel; it is created once per view and re-added to laySurface each time the live
	 * panel is filled.
	 */
	MyCustomPanel view;
	TextView mMatchHeader;
	LayoutInflater myInflator;
	private Tracker mTracker;
	TextView txtBatsmen1Name, txtBatsmen2Name, txtBowlerName,
			txtLatestCommentary, txtBatsmen1Run, txtBatsmen2Run, txtPlayer1run,
			txtPlayer2run, txtBatsmen1Ball, txtBatsmen2Ball, txtBowlerRate,
			txtBowlerOver, txtBatsman1IsOUT, txtBatsman2IsOUT;
	TextView txtmatchInfo;
	TextView txtTeamHome, txtTeamHome1, txtTeamHome2, txtTeamHome3,
			txtTeamHome4, txtTeamHome5;
	TextView txtTeamAway, txtTeamAway1, txtTeamAway2, txtTeamAway3,
			txtTeamAway4, txtTeamAway5;
	/**
	 * These four arrays each hold five slots, one per recent match in a team's form guide, so at
	 * most five form entries per team can be shown; a sixth would index past the end and throw,
	 * which the surrounding catch in onPostExecute prints.
	 */
	TextView[] txtTeamHomeArray = new TextView[5];
	TextView[] txtTeamHomeStatusArray = new TextView[5];
	TextView[] txtTeamAwayArray = new TextView[5];
	TextView[] txtTeamAwayStatusArray = new TextView[5];
	ListView actualListView;
	PullToRefreshView lv;
	ProgressBar pgBar;
	ArrayList<String> demo = new ArrayList<String>();
	LinearLayout ballPerOverParentLayout;
	/**
	 * objBowler, objPart and bat are written either by SummaryAsync.doInBackground or by setUI,
	 * and read only by the live rendering in onPostExecute and customizeLive.
	 */
	ScoreCard.Innings.Bowlers objBowler;
	ScoreCard.Innings.PartnershipCurrent objPart;
	ArrayList<ScoreCard.Innings.PartnershipCurrent.Batsmen> bat;

	// -----SUMMARY DAO------//
	DataAccessClassLayer2 mDao;
	/**
	 * Only the LIVE branch of SummaryAsync assigns this box; nothing else in this class reads it.
	 */
	MatchBox mMatchBox;

	// ----behind team logo-----//
	ImageView mImgFirstTeamLogo;
	ImageView mImgSecondTeamLogo;
	/**
	 * Scratch list of the form guide's team keys, rebuilt from formDetailsHmap before each
	 * form-guide render so the map can be walked by index.
	 */
	ArrayList<String> keysArrayL = new ArrayList<String>();
	/**
	 * Replaced by the DAO's map in the background step for PREMATCH or after-toss states; keys are
	 * team names and values are that team's recent results.
	 */
	HashMap<String, ArrayList<FormGuide.FormDetails>> formDetailsHmap = new HashMap<String, ArrayList<FormGuide.FormDetails>>();
	int check_val = 2;

	// ---COMMENTARY--//
	CommentaryDataAccess commentaryDAO;
	CommentaryAdapter mCommentaryAdapter;
	CommentaryAdapter mCommentaryAdapterLive;
	// ---FONTS---//
	Typeface mTypeface_RobotoLight, mTypeface_RobotoCondensed,
			mTypeface_RobotoMedium, mTypeface_RobotoBold,
			mTypeface_RobotoBoldCondensed, mTypeface_RobotoBlack;
	/**
	 * Match start time from the DAO, used as the countdown base; it is only assigned in the
	 * PREMATCH and after-toss paths, so it stays null until one of them has run.
	 */
	Date date;
	SharedPreferences mRefreshPrefrence, ActivityPreference;
	CountdownChronometer countdown;
	// ---Layouts--//
	LinearLayout laySummaryPrematch, layChronometer, layFormGuide;
	LinearLayout laySummaryLiveRoot, laySummaryPostmatch,
			layBallsPerOver7;
	private Thread thread;

	ArrayList<LinearLayout> ballPerOverComboLayoutArray = new ArrayList<LinearLayout>();
	TextView[] txtBall = new TextView[7];
	TextView[] txtBallStatus = new TextView[7];

	String TeamA, TeamB;
	// ----for all text view-----//
	TextView mtxtTeamName1, mtxtTeamName2, mtxtTeamScore1, mtxtTeamScore2,
			mtxtDate, mtxtTime, mtxtInfo, mtxtStatus;

	// ---lv for postMach---//
	ListView lvSummaryPostMatch;

	/**
	 * The single list instance behind both mCommentaryAdapter and mCommentaryAdapterLive; every
	 * refresh clears and refills this same object rather than replacing it, so both adapters keep
	 * pointing at current data.
	 */
	ArrayList<Commentary> mCommentaryArrayList = new ArrayList<Commentary>();

	private SurfaceHolder holder;
	/**
	 * Start angle of the wheel in degrees; with the canvas convention of zero at three o'clock and
	 * clockwise sweep, -180 starts the first arc at nine o'clock.
	 */
	int startAngle = -180;
	int extraRuns = 0;
	private boolean locker = true;
	/**
	 * totalRuns, batsman1Run and batsman2Run are the partnership figures the wheel draws; the 40
	 * and 60 defaults only matter until live data arrives, and because totalRuns starts at 0 the
	 * wheel shows a full plain ring until then.
	 */
	private int totalRuns = 0;
	private int batsman1Run = 40;
	private int batsman2Run = 60;
	private int extraRun = 0;
	private int batsman1Point = 0;
	private int batsman2Point = 0;
	int extraRuns_wheel_point = 0;
	private int extraPoint = 0;
	private int canWidth = 0;
	private int canHeight = 0;
	/**
	 * Side length in pixels of the square the wheel is drawn in, recomputed on each draw as the
	 * smaller of laySurface's width and height.
	 */
	private int customsize = 0;
	int totalBall = 0;
	int check = 0;
	/**
	 * Partnership runs not credited to either batsman: totalRuns minus the two batsmen's runs,
	 * drawn as the grey segment of the wheel.
	 */
	int extraRuns_wheel;
	int totalRunsBatsmen;
	int tabWidth;
	/**
	 * Status read in the background step and tested in onPostExecute; it keeps the value from the
	 * most recent load.
	 */
	DataAccessClassLayer2.ScoreCardStatus statusCheck;

	public FragmentActivity fragmentActivity;
	ImageLoader_MatchBuddy imageloader;

	/**
	 * Match id read from default shared preferences under "match_id"; it is passed to every
	 * score-card and commentary request.
	 */
	String mMatchcode;
//----Top batsman and top Bowler---//
	private TextView mtxtTopBatsmanHeader;
	private TextView mtxtTopBowlerHeader;
	TextView mtxtTopBatsmanFirstInnName,mtxtTopBatsmanFirstInnOneRuns,mtxtTopBatsmanFirstInnOneBolls,mtxtTopBatsmanFirstInnTwoRuns,mtxtTopBatsmanFirstInnTwoBolls,
	mtxtTopBatsmanFirstInnSepreator;
	TextView mtxtTopBatsmanSecoundInnName,mtxtTopBatsmanSecoundInnOneRuns,mtxtTopBatsmanSecoundInnOneBolls,mtxtTopBatsmanSecoundInnTwoRuns,mtxtTopBatsmanSecoundInnTwoBolls,
	mtxtTopBatsmanSecoundInnSepreator;
	TextView mtxtTopBowlerFirstInnName,mtxtTopBowlerFirstInnOneStatsOne,
	mtxtTopBowlerFirstInnSepreator,mtxtTopBowlerFirstInnOneStatTwo;
	private TextView mtxtTopBowlerFirstInnTwoRuns,mtxtTopBowlerFirstInnTwoBolls;
	/**
	 * Top batsmen and bowlers start as empty lists in onCreateView; the background step may
	 * replace them with the DAO's lists, while setUI refills them in place.
	 */
	public ArrayList<DataAccessClassLayer2.TopBatsman> mTopBatsmen;
	public ArrayList<DataAccessClassLayer2.TopBowler> mTopBowlers;
	TextView mtxtTopBowlerSecoundInnName,mtxtTopBowlerSecoundInnOneStatsOne,
	mtxtTopBowlerSecoundInnSepreator,mtxtTopBowlerSecoundInnOneStatTwo;
	private TextView mtxtTopBowlerSecoundInnTwoRuns,mtxtTopBowlerSecoundInnTwoBolls;

	String mAutoRefreshCheck;
	int mREFERESHINTERVAL;
	int mRefreshRate;
	/**
	 * Innings count from the DAO, passed as a decimal string when requesting recent commentary so
	 * the commentary matches the current innings.
	 */
	int inningsCount;
	/**
	 * Factory that returns a fragment with no arguments; everything it needs comes from shared
	 * preferences and the DAO at view creation.
	 */
	public static SummaryFragment newInstance() {
		SummaryFragment fragment = new SummaryFragment();
		return fragment;
	}

	public SummaryFragment() {
	}

	/**
	 * Drops references to views, typefaces, the tracker, the activity and the image loader once
	 * the fragment is destroyed so they can be collected; no lifecycle method that reads them runs
	 * after this.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		root = null;
		mTracker = null;
		mtxtTeamName1 = null;
		mtxtTeamName2 = null;
		mtxtTeamScore1 = null;
		mtxtTeamScore2 = null;
		mtxtStatus = null;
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
		mMatchHeader = null;
		mMatchcode = null;

	}

	/**
	 * Inflates the summary layout, looks up every view the three panels use, loads the typefaces
	 * from assets and applies them, and creates the DAOs and the wheel panel; the inflated root is
	 * kept in a field and only handed to ProgressFragment in onActivityCreated.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		myInflator = inflater;
		// attachToRoot is false because root is installed later through setContentView rather than
		// added to the container here.
		root = (ViewGroup) inflater.inflate(R.layout.summary, container, false);
		EasyTracker.getInstance().setContext(getActivity());
		mTracker = EasyTracker.getTracker();
		ActivityPreference = PreferenceManager
				.getDefaultSharedPreferences(getActivity());
		mDao = new DataAccessClassLayer2();
		mTopBatsmen = new ArrayList<DataAccessClassLayer2.TopBatsman>();
		mTopBowlers = new ArrayList<DataAccessClassLayer2.TopBowler>();
		// The wheel panel needs the activity context, so it is built here rather than at field
		// initialisation.
		view = new MyCustomPanel(getActivity());
		laySurface = (LinearLayout) root.findViewById(R.id.laySurface);
		// An empty default match id is passed on unchanged to the DAO calls if the preference is
		// missing.
		mMatchcode=ActivityPreference.getString("match_id", "");
		tabWidth = ActivityPreference.getInt("width", 0);

		bat = new ArrayList<ScoreCard.Innings.PartnershipCurrent.Batsmen>();
		mMatchHeader = (TextView) root.findViewById(R.id.match_current_status);
		// ----TEXT VIEW HEADDERS------//
		mtxtTeamName1 = (TextView) root.findViewById(R.id.txtTeam1Name);
		mtxtTeamName2 = (TextView) root.findViewById(R.id.txtTeam2Name);
		mtxtDate = (TextView) root.findViewById(R.id.txtDate);
		mtxtTime = (TextView) root.findViewById(R.id.txtTime);
		mtxtInfo = (TextView) root.findViewById(R.id.txtInfo);
		mtxtTeamScore1 = (TextView) root.findViewById(R.id.txtTeam1Score);
		mtxtTeamScore2 = (TextView) root.findViewById(R.id.txtTeam2Score);
		mImgFirstTeamLogo = (ImageView) root.findViewById(R.id.imgTeam1);
		mImgSecondTeamLogo = (ImageView) root.findViewById(R.id.imgTeam2);
		txtmatchInfo = (TextView) root.findViewById(R.id.txtmatchInfo);
		// A TextView only scrolls a marquee while selected, so the nugget line is selected here
		// and again in onResume and customizeLive.
		txtmatchInfo.setSelected(true);
		laySummaryPrematch = (LinearLayout) root
				.findViewById(R.id.laySummaryPrematch);
		txtTeamHome = (TextView) root.findViewById(R.id.txtTeamHome);
		txtTeamHomeArray[0] = (TextView) root.findViewById(R.id.txtTeamHome1);
		txtTeamHomeArray[1] = (TextView) root.findViewById(R.id.txtTeamHome2);
		txtTeamHomeArray[2] = (TextView) root.findViewById(R.id.txtTeamHome3);
		txtTeamHomeArray[3] = (TextView) root.findViewById(R.id.txtTeamHome4);
		txtTeamHomeArray[4] = (TextView) root.findViewById(R.id.txtTeamHome5);
		txtTeamHomeStatusArray[0] = (TextView) root
				.findViewById(R.id.txtTeamHome1Status);
		txtTeamHomeStatusArray[1] = (TextView) root
				.findViewById(R.id.txtTeamHome2Status);
		txtTeamHomeStatusArray[2] = (TextView) root
				.findViewById(R.id.txtTeamHome3Status);
		txtTeamHomeStatusArray[3] = (TextView) root
				.findViewById(R.id.txtTeamHome4Status);
		txtTeamHomeStatusArray[4] = (TextView) root
				.findViewById(R.id.txtTeamHome5Status);
		txtTeamAway = (TextView) root.findViewById(R.id.txtTeamAway);
		txtTeamAwayArray[0] = (TextView) root.findViewById(R.id.txtTeamAway1);
		txtTeamAwayArray[1] = (TextView) root.findViewById(R.id.txtTeamAway2);
		txtTeamAwayArray[2] = (TextView) root.findViewById(R.id.txtTeamAway3);
		txtTeamAwayArray[3] = (TextView) root.findViewById(R.id.txtTeamAway4);
		txtTeamAwayArray[4] = (TextView) root.findViewById(R.id.txtTeamAway5);
		txtTeamAwayStatusArray[0] = (TextView) root
				.findViewById(R.id.txtTeamAway1Status);
		txtTeamAwayStatusArray[1] = (TextView) root
				.findViewById(R.id.txtTeamAway2Status);
		txtTeamAwayStatusArray[2] = (TextView) root
				.findViewById(R.id.txtTeamAway3Status);
		txtTeamAwayStatusArray[3] = (TextView) root
				.findViewById(R.id.txtTeamAway4Status);
		txtTeamAwayStatusArray[4] = (TextView) root
				.findViewById(R.id.txtTeamAway5Status);
		// The countdown is started for PREMATCH in onPostExecute and stopped via cstop at stumps
		// or an innings break.
		countdown = (CountdownChronometer) root.findViewById(R.id.chronometer);

		// -----FONTS---//
		mTypeface_RobotoLight = Typeface.createFromAsset(getActivity()
				.getAssets(), "fonts/Roboto-Light.ttf");
		mTypeface_RobotoMedium = Typeface.createFromAsset(getActivity()
				.getAssets(), "fonts/Roboto-Medium.ttf");
		mTypeface_RobotoBold = Typeface.createFromAsset(getActivity()
				.getAssets(), "fonts/Roboto-Bold.ttf");
		mTypeface_RobotoBoldCondensed = Typeface.createFromAsset(
				getActivity().getAssets(), "fonts/Roboto-BoldCondensed.ttf");
		mTypeface_RobotoBlack = Typeface.createFromAsset(getActivity()
				.getAssets(), "fonts/Roboto-Black.ttf");
		mTypeface_RobotoLight = Typeface.createFromAsset(getActivity()
				.getAssets(), "fonts/Roboto-Light.ttf");
		mTypeface_RobotoCondensed = Typeface.createFromAsset(getActivity()
				.getAssets(), "fonts/Roboto-Condensed.ttf");
		txtTeamHome.setTypeface(mTypeface_RobotoCondensed);
		txtTeamAway.setTypeface(mTypeface_RobotoCondensed);
		txtmatchInfo.setTypeface(mTypeface_RobotoMedium);
		txtTeamHomeArray[0].setTypeface(mTypeface_RobotoCondensed);
		txtTeamHomeArray[1].setTypeface(mTypeface_RobotoCondensed);
		txtTeamHomeArray[2].setTypeface(mTypeface_RobotoCondensed);
		txtTeamHomeArray[3].setTypeface(mTypeface_RobotoCondensed);
		txtTeamHomeArray[4].setTypeface(mTypeface_RobotoCondensed);
		txtTeamHomeStatusArray[0].setTypeface(mTypeface_RobotoBold);
		txtTeamHomeStatusArray[1].setTypeface(mTypeface_RobotoBold);
		txtTeamHomeStatusArray[2].setTypeface(mTypeface_RobotoBold);
		txtTeamHomeStatusArray[3].setTypeface(mTypeface_RobotoBold);
		txtTeamHomeStatusArray[4].setTypeface(mTypeface_RobotoBold);
		txtTeamAwayStatusArray[0].setTypeface(mTypeface_RobotoBold);
		txtTeamAwayStatusArray[1].setTypeface(mTypeface_RobotoBold);
		txtTeamAwayStatusArray[2].setTypeface(mTypeface_RobotoBold);
		txtTeamAwayStatusArray[3].setTypeface(mTypeface_RobotoBold);
		txtTeamAwayStatusArray[4].setTypeface(mTypeface_RobotoBold);
		txtTeamAwayArray[0].setTypeface(mTypeface_RobotoCondensed);
		txtTeamAwayArray[1].setTypeface(mTypeface_RobotoCondensed);
		txtTeamAwayArray[2].setTypeface(mTypeface_RobotoCondensed);
		txtTeamAwayArray[3].setTypeface(mTypeface_RobotoCondensed);
		txtTeamAwayArray[4].setTypeface(mTypeface_RobotoCondensed);
		mMatchHeader.setTypeface(mTypeface_RobotoLight);
		mtxtTeamName1.setTypeface(mTypeface_RobotoBoldCondensed);
		mtxtTeamName2.setTypeface(mTypeface_RobotoBoldCondensed);
		mtxtDate.setTypeface(mTypeface_RobotoBoldCondensed);
		mtxtTime.setTypeface(mTypeface_RobotoLight);
		mtxtInfo.setTypeface(mTypeface_RobotoMedium);
		mtxtTeamScore1.setTypeface(mTypeface_RobotoLight);
		mtxtTeamScore2.setTypeface(mTypeface_RobotoLight);
		// ----COMMENTARY & CHRONTOMETER---//
		imageloader = new ImageLoader_MatchBuddy(getActivity()
				.getApplicationContext());
		layChronometer = (LinearLayout) root.findViewById(R.id.layChronometer);
		layFormGuide = (LinearLayout) root.findViewById(R.id.layFormGuide);
		commentaryDAO = new CommentaryDataAccess();
		txtLatestCommentary = (TextView) root
				.findViewById(R.id.txtLatestCommentary);
		laySummaryLiveRoot = (LinearLayout) root
				.findViewById(R.id.laySummaryLiveRoot);
		pgBar = (ProgressBar) root.findViewById(R.id.progressBar1);
		lv = (PullToRefreshView) root.findViewById(R.id.listView1);
		// The inner list of the pull-to-refresh wrapper; setAdapter attaches the live commentary
		// adapter to it.
		actualListView = lv.getRefreshableView();

		txtBatsmen1Name = (TextView) root.findViewById(R.id.txtBatsman1Name);
		txtBatsmen2Name = (TextView) root.findViewById(R.id.txtBatsman2Name);
		txtBatsmen1Ball = (TextView) root.findViewById(R.id.txtBatsman1Ball);
		txtBatsmen2Ball = (TextView) root.findViewById(R.id.txtBatsman2Ball);
		txtBatsman1IsOUT = (TextView) root.findViewById(R.id.txtBatsman1IsOUT);
		txtBatsman2IsOUT = (TextView) root.findViewById(R.id.txtBatsman2IsOUT);
		txtBatsmen1Run = (TextView) root.findViewById(R.id.txtBatsman1Run);
		txtBatsmen2Run = (TextView) root.findViewById(R.id.txtBatsman2Run);
		txtPlayer1run = (TextView) root.findViewById(R.id.txtPlayer1Run);
		txtPlayer2run = (TextView) root.findViewById(R.id.txtPlayer2Run);
		txtBowlerName = (TextView) root.findViewById(R.id.txtBowlerName);
		txtBowlerRate = (TextView) root.findViewById(R.id.txtBowlerRate);
		txtBowlerOver = (TextView) root.findViewById(R.id.txtBowlersOver);
		ballPerOverParentLayout = (LinearLayout) root
				.findViewById(R.id.ballperOver_parentlayout);
		// -----SET FONTS for lAYOUTS---//
		txtBatsmen1Name.setTypeface(mTypeface_RobotoMedium);
		txtBatsmen2Name.setTypeface(mTypeface_RobotoMedium);
		txtBowlerName.setTypeface(mTypeface_RobotoMedium);
		txtLatestCommentary.setTypeface(mTypeface_RobotoMedium);
		txtBatsmen1Run.setTypeface(mTypeface_RobotoBoldCondensed);
		txtBatsmen2Run.setTypeface(mTypeface_RobotoBoldCondensed);
		txtBowlerRate.setTypeface(mTypeface_RobotoBoldCondensed);
		txtBatsmen1Ball.setTypeface(mTypeface_RobotoBoldCondensed);
		txtBatsmen2Ball.setTypeface(mTypeface_RobotoBoldCondensed);
		txtBatsman1IsOUT.setTypeface(mTypeface_RobotoBoldCondensed);
		txtBatsman2IsOUT.setTypeface(mTypeface_RobotoBoldCondensed);
		txtBatsmen2Ball.setTypeface(mTypeface_RobotoBoldCondensed);
		txtPlayer1run.setTypeface(mTypeface_RobotoBold);
		txtPlayer2run.setTypeface(mTypeface_RobotoBold);
		txtBowlerOver.setTypeface(mTypeface_RobotoBold);
		txtLatestCommentary = (TextView) root
				.findViewById(R.id.txtLatestCommentary);
		txtLatestCommentary.setTypeface(mTypeface_RobotoMedium);
		// ----postmatch----//
		lvSummaryPostMatch = (ListView) root
				.findViewById(R.id.listSummaryPostMatch);
		laySummaryPostmatch = (LinearLayout) root
				.findViewById(R.id.laySummaryPostMatch);

		//------Top Batsmen And top Bowler----//
		
		mtxtTopBatsmanHeader=(TextView)root.findViewById(R.id.txtTopBatsmen);
		mtxtTopBatsmanHeader.setTypeface(mTypeface_RobotoMedium);
		mtxtTopBowlerHeader=(TextView)root.findViewById(R.id.txtTopBowler);
		mtxtTopBowlerHeader.setTypeface(mTypeface_RobotoMedium);
		
		mtxtTopBatsmanFirstInnName=(TextView)root.findViewById(R.id.txtBatsmen1Name);
		mtxtTopBatsmanFirstInnName.setTypeface(mTypeface_RobotoMedium);
		
		mtxtTopBatsmanFirstInnOneRuns=(TextView)root.findViewById(R.id.txtBatsman1RunInn1);
		mtxtTopBatsmanFirstInnOneRuns.setTypeface(mTypeface_RobotoBoldCondensed);
		
		mtxtTopBatsmanFirstInnOneBolls=(TextView)root.findViewById(R.id.txtBatsman1BallInn1);
		mtxtTopBatsmanFirstInnOneBolls.setTypeface(mTypeface_RobotoBoldCondensed);
		
		mtxtTopBatsmanFirstInnTwoRuns=(TextView)root.findViewById(R.id.txtBatsman1RunInn2);
		mtxtTopBatsmanFirstInnTwoRuns.setTypeface(mTypeface_RobotoBoldCondensed);
		mtxtTopBatsmanFirstInnTwoBolls=(TextView)root.findViewById(R.id.txtBatsman1BallInn2);
		mtxtTopBatsmanFirstInnTwoBolls.setTypeface(mTypeface_RobotoBoldCondensed);
		
		mtxtTopBatsmanFirstInnSepreator=(TextView)root.findViewById(R.id.txtBatsman1Sepreator);
		mtxtTopBatsmanFirstInnSepreator.setTypeface(mTypeface_RobotoBoldCondensed);
		
		mtxtTopBatsmanSecoundInnName=(TextView)root.findViewById(R.id.txtBatsmen2Name);
		mtxtTopBatsmanSecoundInnName.setTypeface(mTypeface_RobotoMedium);
		mtxtTopBatsmanSecoundInnOneRuns=(TextView)root.findViewById(R.id.txtBatsman2RunInn1);
		mtxtTopBatsmanSecoundInnOneRuns.setTypeface(mTypeface_RobotoBoldCondensed);
		mtxtTopBatsmanSecoundInnOneBolls=(TextView)root.findViewById(R.id.txtBatsman2BallInn1);
		mtxtTopBatsmanSecoundInnOneBolls.setTypeface(mTypeface_RobotoBoldCondensed);
		
		mtxtTopBatsmanSecoundInnTwoRuns=(TextView)root.findViewById(R.id.txtBatsman2RunInn2);
		mtxtTopBatsmanSecoundInnTwoRuns.setTypeface(mTypeface_RobotoCondensed);
		mtxtTopBatsmanSecoundInnTwoBolls=(TextView)root.findViewById(R.id.txtBatsman2BallInn2);
		mtxtTopBatsmanSecoundInnTwoBolls.setTypeface(mTypeface_RobotoBoldCondensed);
		
		mtxtTopBatsmanSecoundInnSepreator=(TextView)root.findViewById(R.id.txtBatsman2Sepreator);
		mtxtTopBatsmanSecoundInnSepreator.setTypeface(mTypeface_RobotoBoldCondensed);
		
		
		mtxtTopBowlerFirstInnName=(TextView)root.findViewById(R.id.txtBowler1Name);
		mtxtTopBowlerFirstInnName.setTypeface(mTypeface_RobotoMedium);
		mtxtTopBowlerFirstInnOneStatsOne=(TextView)root.findViewById(R.id.txtBowler1RunInn1);
		mtxtTopBowlerFirstInnOneStatsOne.setTypeface(mTypeface_RobotoBoldCondensed);
		mtxtTopBowlerFirstInnTwoRuns=(TextView)root.findViewById(R.id.txtBowler1RunInn2);
		mtxtTopBowlerFirstInnTwoRuns.setTypeface(mTypeface_RobotoBoldCondensed);
		mtxtTopBowlerFirstInnSepreator=(TextView)root.findViewById(R.id.txtBowler1Sepreator);
		mtxtTopBowlerFirstInnSepreator.setTypeface(mTypeface_RobotoBoldCondensed);
		
		mtxtTopBowlerSecoundInnName=(TextView)root.findViewById(R.id.txtBowler2Name);
		mtxtTopBowlerSecoundInnName.setTypeface(mTypeface_RobotoMedium);
		mtxtTopBowlerSecoundInnOneStatsOne=(TextView)root.findViewById(R.id.txtBowler2RunInn1);
		mtxtTopBowlerSecoundInnOneStatsOne.setTypeface(mTypeface_RobotoBoldCondensed);
		mtxtTopBowlerSecoundInnTwoRuns=(TextView)root.findViewById(R.id.txtBowler2RunInn2);
		mtxtTopBowlerSecoundInnTwoRuns.setTypeface(mTypeface_RobotoCondensed);
		mtxtTopBowlerSecoundInnSepreator=(TextView)root.findViewById(R.id.txtBowler2Sepreator);
		mtxtTopBowlerSecoundInnSepreator.setTypeface(mTypeface_RobotoBoldCondensed);
		

		// The view returned to the framework comes from ProgressFragment; root becomes its content
		// in onActivityCreated.
		return super.onCreateView(inflater, container, savedInstanceState);

	}

	/**
	 * Reports the screen view to the analytics tracker each time the fragment becomes visible;
	 * mTracker is set in onCreateView, so that must have run first.
	 */
	public void onStart() {
		super.onStart();
		mTracker.sendView("Match Summary");

	}

	/**
	 * Re-arms the marquee, registers the pull-to-refresh handler, and starts SummaryAsync only if
	 * no load has yet succeeded according to the global summaryresumeClicked flag.
	 */
	public void onResume() {
		super.onResume();
		System.out.println("summaryonresume");
		txtmatchInfo.setSelected(true);
		txtmatchInfo.setEnabled(true);
		// The handler only fetches again for a live match with a connection; for prematch,
		// postmatch or no network it just ends the refresh animation because there is nothing new
		// to pull.
		lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {

			@Override
			public void onRefresh() {
				ConnectivityManager connMgr = (ConnectivityManager) getActivity()
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
				// getActiveNetworkInfo returns null with no active network, so the null check must
				// come before isConnected.
				if (networkInfo != null && networkInfo.isConnected()) {
					// getScoreCardStatus reflects the DAO's last update, so a status change since
					// then is not seen until the next load.
					if (mDao.getScoreCardStatus() == ScoreCardStatus.PREMATCH) {
						lv.onRefreshComplete();
					}
					else if(mDao.getScoreCardStatus() == ScoreCardStatus.POSTMATCH) {
						lv.onRefreshComplete();
					}
					else {
						// Requires the host activity to be MatchDetailsActivity; the cast throws
						// if the fragment sits in any other activity.
						MatchDetailsActivity activity = (MatchDetailsActivity) getActivity();
						// Both activity threads are interrupted and cleared before getData so the
						// manual refresh does not run alongside an automatic update; getData
						// itself is in the activity.
						if (activity.threadautoupdate != null) {
							activity.threadautoupdate.interrupt();
							activity.threadautoupdate = null;
						}
						if (activity.mThread != null) {
							activity.mThread.interrupt();
							activity.mThread = null;
						}
						// This branch leaves the refresh indicator running; in this class it is
						// ended by listRefresh and by UpdateCommentaryAsync.onPostExecute.
						activity.getData();
					}
				} else {
					lv.onRefreshComplete();
				}
			}
		});
		// After one successful SummaryAsync the flag is true and resuming no longer reloads; later
		// data reaches the fragment through setUI instead.
		if(GlobalApplication.getInstance().summaryresumeClicked==false)
		{
			try {
				// The single null argument is ignored by doInBackground, which reads mMatchcode
				// from the field.
				new SummaryAsync().execute(new String[]{null});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * root exists only after onCreateView, so the content view is installed here, with an empty
	 * placeholder text and the content shown.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setContentView(root);
		setEmptyText("");
		setContentShown(true);
	}

	/**
	 * Fills the header from a MatchBox: status line, team names, trimmed scores, date, time and
	 * result, then requests both team flag images, whose address ends in the display name plus
	 * ".png". An exception from any getter stops the remaining settings and is printed;
	 * setContentShown(true) still runs after the catch.
	 */
	public void updateUI(MatchBox mMatchBox) {
		try {
			mMatchHeader.setText(mMatchBox.getScorecardHeadr());
			mtxtTeamName1.setText(mMatchBox.getTeamADisplay());
			mtxtTeamName2.setText(mMatchBox.getTeamBDisplay());
			mtxtTeamScore1.setText(mMatchBox.getTeamAScoreString().trim());
			mtxtTeamScore2.setText(mMatchBox.getTeamBScoreString().trim());
			mtxtDate.setText(mMatchBox.getMatchdisplaydate());
			mtxtTime.setText(mMatchBox.getMatchdisplaytime());
			mtxtInfo.setText(mMatchBox.getMatchResult());
			imageloader.DisplayImage(
					"http://cricket.iphone.stats.com/flags/59x64/"
							+ mMatchBox.getTeamADisplay() + ".png",
					getActivity(), mImgFirstTeamLogo);
			imageloader
					.DisplayImage(
							"http://cricket.iphone.stats.com/flags/59x64/"
									+ mMatchBox.getTeamBDisplay() + ".png",
							getActivity(), mImgSecondTeamLogo);
		} catch (Exception e) {
			e.printStackTrace();
		}
		setContentShown(true);
	}

	/**
	 * cstop and cstart just stop or start the countdown view; onPostExecute calls cstop at stumps
	 * or an innings break.
	 */
	public void cstop() {
		countdown.stop();
	}

	public void cstart() {
		countdown.start();
	}

	/**
	 * Converts a dp value to whole pixels by multiplying by the display density and rounding to
	 * nearest: 10 at density 1.5 gives 15.5, truncated to 15; at density 2.0 it gives 20.5,
	 * truncated to 20.
	 */
	public int GetDipsFromPixel(float pixels) {
		// Get the screen's density scale
		final float scale = getResources().getDisplayMetrics().density;
		// Convert the dps to pixels, based on density scale
		return (int) (pixels * scale + 0.5f);
	}

	// ----SuMMARY LIVE AS ASYNC---//
	public class SummaryAsync extends AsyncTask<String, Void, String> {
		/**
		 * Result of the score-card update; a new task starts with false, so an exception thrown
		 * before it is assigned yields "false" and onPostExecute skips all panel updates.
		 */
		boolean checkInternet;

		/**
		 * Hides the content before the background load; onPostExecute shows it again on every
		 * result, including "false".
		 */
		protected void onPreExecute() {
			super.onPreExecute();
			setContentShown(false);
		}

		/**
		 * Runs on the UI thread after doInBackground, and AsyncTask makes the fields written there
		 * visible here; it picks a panel by statusCheck and fills it, and any exception is printed
		 * and leaves the rest of that panel as it was.
		 */
		protected void onPostExecute(String result) {

			super.onPostExecute(result);
			// Only a successful update ("true") touches the views; on "false" the content is
			// simply shown again with its previous data.
			if (result.equalsIgnoreCase("true")) {
				try {
					// Marks the summary as loaded so onResume stops starting this task.
					GlobalApplication.getInstance().setSummaryresumeClicked(true);
					// The nugget text is only rewritten when the DAO reports a change, which
					// leaves the marquee running undisturbed otherwise.
					if (mDao.hasNuggetStringChanged())
						txtmatchInfo.setText(mDao.getNuggetString());

					// PREMATCH: only the prematch panel is visible, the countdown runs from the
					// match start time and both teams' form guides are filled.
					if (statusCheck == ScoreCardStatus.PREMATCH) {
						System.out
								.println("hserror : Prematch scenario enterd ");
						laySummaryLiveRoot.setVisibility(View.GONE);
						laySummaryPostmatch.setVisibility(View.GONE);
						laySummaryPrematch.setVisibility(View.VISIBLE);
						// date was set by the PREMATCH path of doInBackground; setBase takes its
						// milliseconds.
						countdown.setBase(date.getTime());
						countdown.start();
						// The key list is rebuilt from scratch so keys from an earlier load do not
						// remain.
						keysArrayL.clear();
						Set<String> keys = formDetailsHmap.keySet();
						Iterator<String> keysItr = keys.iterator();

						while (keysItr.hasNext()) {

							String key = keysItr.next();
							keysArrayL.add(key);

						}
						// HashMap iteration order decides which team lands in the home column: the
						// first key goes there and every later key goes to the away column, so a
						// third key would overwrite the second.
						for (int i = 0; i < keysArrayL.size(); i++) {
							ArrayList<FormGuide.FormDetails> formDetails = formDetailsHmap
									.get(keysArrayL.get(i));
							if (i == 0) {
								txtTeamHome.setText(keysArrayL.get(i) + " "
										+ "-" + " " + "FORM GUIDE");
								// Each result index j fills slot j of the home views, so entry
								// order becomes display order left to right.
								for (int j = 0; j < formDetails.size(); j++) {
									FormGuide.FormDetails detail = formDetails
											.get(j);
									// W, L and D/T/A pick the won, lost and draw backgrounds; any
									// other result leaves that status view's text and background
									// from before but still makes it visible below.
									if (detail.getResult()
											.equalsIgnoreCase("W")) {
										txtTeamHomeStatusArray[j]
												.setText(detail.getResult());
										txtTeamHomeStatusArray[j]
												.setBackgroundDrawable(getActivity()
														.getResources()
														.getDrawable(
																R.drawable.custom_summary_won));
									} else if (detail.getResult()
											.equalsIgnoreCase("L")) {
										txtTeamHomeStatusArray[j]
												.setText(detail.getResult());
										txtTeamHomeStatusArray[j]
												.setBackgroundDrawable(getActivity()
														.getResources()
														.getDrawable(
																R.drawable.custom_summary_lost));
									} else if (detail.getResult()
											.equalsIgnoreCase("D")
											|| detail.getResult()
													.equalsIgnoreCase("T")
											|| detail.getResult()
													.equalsIgnoreCase("A")) {
										txtTeamHomeStatusArray[j]
												.setText(detail.getResult());
										txtTeamHomeStatusArray[j]
												.setBackgroundDrawable(getActivity()
														.getResources()
														.getDrawable(
																R.drawable.custom_summary_draw));
									}

									// The opponent is shown upper-cased after " vs ", e.g. an
									// opponent "ind" appears as " vs IND".
									txtTeamHomeArray[j].setText(" vs "
											+ detail.getOpponent()
													.toUpperCase());
									txtTeamHomeArray[j]
											.setVisibility(View.VISIBLE);
									txtTeamHomeStatusArray[j]
											.setVisibility(View.VISIBLE);
								}
							} else {
								// Same filling as the home column, writing into the away arrays.
								txtTeamAway.setText(keysArrayL.get(i) + " "
										+ "-" + " " + "FORM GUIDE");
								for (int j = 0; j < formDetails.size(); j++) {
									FormGuide.FormDetails detail = formDetails
											.get(j);
									if (detail.getResult()
											.equalsIgnoreCase("W")) {
										txtTeamAwayStatusArray[j]
												.setText(detail.getResult());
										txtTeamAwayStatusArray[j]
												.setBackgroundDrawable(getActivity()
														.getResources()
														.getDrawable(
																R.drawable.custom_summary_won));
									} else if (detail.getResult()
											.equalsIgnoreCase("L")) {
										txtTeamAwayStatusArray[j]
												.setText(detail.getResult());
										txtTeamAwayStatusArray[j]
												.setBackgroundDrawable(getActivity()
														.getResources()
														.getDrawable(
																R.drawable.custom_summary_lost));
									} else if (detail.getResult()
											.equalsIgnoreCase("D")
											|| detail.getResult()
													.equalsIgnoreCase("T")
											|| detail.getResult()
													.equalsIgnoreCase("A")) {
										txtTeamAwayStatusArray[j]
												.setText(detail.getResult());
										txtTeamAwayStatusArray[j]
												.setBackgroundDrawable(getActivity()
														.getResources()
														.getDrawable(
																R.drawable.custom_summary_draw));
									}

									txtTeamAwayArray[j].setText(" vs "
											+ detail.getOpponent()
													.toUpperCase());
									txtTeamAwayArray[j]
											.setVisibility(View.VISIBLE);
									txtTeamAwayStatusArray[j]
											.setVisibility(View.VISIBLE);

								}

							}
						}
					}

					else if (statusCheck == ScoreCardStatus.LIVE) {

						System.out.println("hserror : Live scenario enterd ");

						// At stumps or an innings break the postmatch panel is reused to show top
						// performers and recent commentary instead of the live view.
						if (mDao.isAtStumps() || mDao.isInningsBreak()) {
							laySummaryLiveRoot.setVisibility(View.GONE);
							laySummaryPrematch.setVisibility(View.GONE);
							laySummaryPostmatch.setVisibility(View.VISIBLE);
							layChronometer.setVisibility(View.VISIBLE);
							// The countdown is stopped here because the chronometer row is made
							// visible again in this state.
							cstop();
							// Expects at least two top batsmen; fewer throws from get(1), the
							// catch prints it and the bowler lists and commentary below are not
							// filled.
							if (mTopBatsmen != null) {
								mtxtTopBatsmanFirstInnName.setText(mTopBatsmen.get(0).getName());
								mtxtTopBatsmanFirstInnOneRuns.setText(mTopBatsmen.get(0).getInn1Runs());
								mtxtTopBatsmanFirstInnOneBolls.setText("("+mTopBatsmen.get(0).getInn1Balls()+")");
								// A null second-innings value keeps the second-innings views as
								// they were; they are only ever made visible here, never hidden
								// again.
								if(mTopBatsmen.get(0).getInn2Runs()!=null) {
									mtxtTopBatsmanFirstInnSepreator.setVisibility(View.VISIBLE);
									mtxtTopBatsmanFirstInnTwoRuns.setVisibility(View.VISIBLE);
									mtxtTopBatsmanFirstInnTwoBolls.setVisibility(View.VISIBLE);
									mtxtTopBatsmanFirstInnTwoRuns.setText(mTopBatsmen.get(0).getInn2Runs());
									mtxtTopBatsmanFirstInnTwoBolls.setText(mTopBatsmen.get(0).getInn2Balls());
								}

								mtxtTopBatsmanSecoundInnName.setText(mTopBatsmen.get(1).getName());
								mtxtTopBatsmanSecoundInnOneRuns.setText(mTopBatsmen.get(1).getInn1Runs());
								mtxtTopBatsmanSecoundInnOneBolls.setText("("+mTopBatsmen.get(1).getInn1Balls()+")");
								if(mTopBatsmen.get(1).getInn2Runs()!=null) {
									mtxtTopBatsmanSecoundInnSepreator.setVisibility(View.VISIBLE);
									mtxtTopBatsmanSecoundInnTwoRuns.setVisibility(View.VISIBLE);
									mtxtTopBatsmanSecoundInnTwoRuns.setTypeface(mTypeface_RobotoBoldCondensed);
									mtxtTopBatsmanSecoundInnTwoBolls.setVisibility(View.VISIBLE);
									mtxtTopBatsmanSecoundInnTwoRuns.setText(mTopBatsmen.get(1).getInn2Runs());
									mtxtTopBatsmanSecoundInnTwoBolls.setText(mTopBatsmen.get(1).getInn2Balls());
								}

							}
							// Expects at least two top bowlers, the same way as the batsmen above.
							if (mTopBowlers != null) {
								mtxtTopBowlerFirstInnName.setText(mTopBowlers.get(0).getName());
								mtxtTopBowlerFirstInnOneStatsOne.setText(mTopBowlers.get(0).getInn1stats());
								if(mTopBowlers.get(0).getInn2stats()!=null) {
									mtxtTopBowlerFirstInnSepreator.setVisibility(View.VISIBLE);
									mtxtTopBowlerFirstInnTwoRuns.setVisibility(View.VISIBLE);
									mtxtTopBowlerFirstInnTwoRuns.setText(mTopBowlers.get(0).getInn2stats());
								}

								mtxtTopBowlerSecoundInnName.setText(mTopBowlers.get(1).getName());
								mtxtTopBowlerSecoundInnOneStatsOne.setText(mTopBowlers.get(1).getInn1stats());
								if(mTopBowlers.get(1).getInn2stats()!=null) {
									mtxtTopBowlerSecoundInnSepreator.setVisibility(View.VISIBLE);
									mtxtTopBowlerSecoundInnTwoRuns.setVisibility(View.VISIBLE);
									mtxtTopBowlerSecoundInnTwoRuns.setTypeface(mTypeface_RobotoBoldCondensed);
									mtxtTopBowlerSecoundInnTwoRuns.setText(mTopBowlers.get(1).getInn2stats());
								}
							}
							// The live list is given a fresh adapter too, so it is already current
							// if the match resumes and the live panel is shown.
							setAdapter();
							System.out.println("hserror Live match :: innings break arrayList size: "+mCommentaryArrayList.size());
							// Both adapters wrap the same mCommentaryArrayList filled in the
							// background step.
							mCommentaryAdapter = new CommentaryAdapter(
									getActivity(), mCommentaryArrayList,
									mDao);
							lvSummaryPostMatch.setAdapter(mCommentaryAdapter);
						} 
						else if (mDao.isAfterTossBeforeFirstBall()) {
							// After the toss but before the first ball the prematch panel is shown
							// again with form guides and the countdown base.
							System.out
									.println("hserror entered Live match:: istossbreafire");
							laySummaryLiveRoot.setVisibility(View.GONE);
							laySummaryPostmatch.setVisibility(View.GONE);
							laySummaryPrematch.setVisibility(View.VISIBLE);
							layChronometer.setVisibility(View.VISIBLE);
							Calendar c = Calendar.getInstance();
							c.setTime(date);
							// Going through a Calendar yields the same milliseconds as
							// date.getTime(); the countdown is given its base but not started
							// here.
							countdown.setBase(c.getTimeInMillis());
							keysArrayL.clear();
							Set<String> keys = formDetailsHmap.keySet();
							Iterator<String> keysItr = keys.iterator();
							while (keysItr.hasNext()) {

								String key = keysItr.next();
								keysArrayL.add(key);

							}
							for (int i = 0; i < keysArrayL.size(); i++) {
								ArrayList<FormGuide.FormDetails> formDetails = formDetailsHmap
										.get(keysArrayL.get(i));
								if (i == 0) {
									txtTeamHome.setText(keysArrayL.get(i) + " "
											+ "-" + " " + "FORM GUIDE");
									for (int j = 0; j < formDetails.size(); j++) {
										FormGuide.FormDetails detail = formDetails
												.get(j);
										if (detail.getResult().equalsIgnoreCase(
												"W")) {
											txtTeamHomeStatusArray[j]
													.setText(detail.getResult());
											txtTeamHomeStatusArray[j]
													.setBackgroundDrawable(getActivity()
															.getResources()
															.getDrawable(
																	R.drawable.custom_summary_won));
										} else if (detail.getResult()
												.equalsIgnoreCase("L")) {
											txtTeamHomeStatusArray[j]
													.setText(detail.getResult());
											txtTeamHomeStatusArray[j]
													.setBackgroundDrawable(getActivity()
															.getResources()
															.getDrawable(
																	R.drawable.custom_summary_lost));
										} else if (detail.getResult()
												.equalsIgnoreCase("D")
												|| detail.getResult()
														.equalsIgnoreCase("T")
												|| detail.getResult()
														.equalsIgnoreCase("A")) {
											txtTeamHomeStatusArray[j]
													.setText(detail.getResult());
											txtTeamHomeStatusArray[j]
													.setBackgroundDrawable(getActivity()
															.getResources()
															.getDrawable(
																	R.drawable.custom_summary_draw));
										}

										txtTeamHomeArray[j].setText(" vs "
												+ detail.getOpponent()
														.toUpperCase());
										txtTeamHomeArray[j]
												.setVisibility(View.VISIBLE);
										txtTeamHomeStatusArray[j]
												.setVisibility(View.VISIBLE);
									}
								} else {
									txtTeamAway.setText(keysArrayL.get(i) + " "
											+ "-" + " " + "FORM GUIDE");
									for (int j = 0; j < formDetails.size(); j++) {
										FormGuide.FormDetails detail = formDetails
												.get(j);
										if (detail.getResult().equalsIgnoreCase(
												"W")) {
											txtTeamAwayStatusArray[j]
													.setText(detail.getResult());
											txtTeamAwayStatusArray[j]
													.setBackgroundDrawable(getActivity()
															.getResources()
															.getDrawable(
																	R.drawable.custom_summary_won));
										} else if (detail.getResult()
												.equalsIgnoreCase("L")) {
											txtTeamAwayStatusArray[j]
													.setText(detail.getResult());
											txtTeamAwayStatusArray[j]
													.setBackgroundDrawable(getActivity()
															.getResources()
															.getDrawable(
																	R.drawable.custom_summary_lost));
										} else if (detail.getResult()
												.equalsIgnoreCase("D")
												|| detail.getResult()
														.equalsIgnoreCase("T")
												|| detail.getResult()
														.equalsIgnoreCase("A")) {
											txtTeamAwayStatusArray[j]
													.setText(detail.getResult());
											txtTeamAwayStatusArray[j]
													.setBackgroundDrawable(getActivity()
															.getResources()
															.getDrawable(
																	R.drawable.custom_summary_draw));
										}

										txtTeamAwayArray[j].setText(" vs "
												+ detail.getOpponent()
														.toUpperCase());
										txtTeamAwayArray[j]
												.setVisibility(View.VISIBLE);
										txtTeamAwayStatusArray[j]
												.setVisibility(View.VISIBLE);

									}

								}
							}
							// Commentary adapters are still attached so the lists have data when
							// the state moves to live play.
							mCommentaryAdapter = new CommentaryAdapter(
									getActivity(), mCommentaryArrayList,
									mDao);
							lvSummaryPostMatch.setAdapter(mCommentaryAdapter);
							setAdapter();

						} else {
							// Normal live play: show the live panel and fill batsmen, bowler, this
							// over and the wheel figures.
							System.out.println("matchbegin  "
									+ mDao.isAfterTossBeforeFirstBall());
							laySummaryPrematch.setVisibility(View.GONE);
							laySummaryPostmatch.setVisibility(View.GONE);
							laySummaryLiveRoot.setVisibility(View.VISIBLE);
							// A View can have only one parent, so any previous child is removed
							// before the wheel panel is added again.
							if (laySurface.getChildCount() != 0) {
								laySurface.removeAllViews();
								laySurface.addView(view);
							} else {

								laySurface.addView(view);
							}
							// objBowler comes from getBowlingDetailsForLiveSummary in the
							// background step; names are upper-cased and figures shown as
							// wickets/runs with overs in parentheses.
							txtBowlerName.setText(objBowler.getBowler()
									.toUpperCase());
							txtBowlerRate.setText(objBowler.getWickets() + "/"
									+ objBowler.getRuns());
							txtBowlerOver.setText("(" + objBowler.getOvers()
									+ ")");
							// Each delivery of the current over becomes one inflated combo: getB
							// text goes to txtBall and the upper-cased getT text to txtBallStatus.
							ArrayList<ScoreCard.Innings.Bowlers.ThisOver> overArrayL = objBowler
									.getThisOver();
							// Previous combos are removed first so balls are not appended on top
							// of the last load's over.
							ballPerOverParentLayout.removeAllViews();
							for (int i = 0; i < overArrayL.size(); i++) {
								LinearLayout ballPerOverComBoLayout = (LinearLayout) myInflator
										.inflate(R.layout.ballperovercombo,
												null);
								TextView ball_tv = (TextView) ballPerOverComBoLayout
										.findViewById(R.id.txtBall);
								TextView ballStatus_tv = (TextView) ballPerOverComBoLayout
										.findViewById(R.id.txtBallStatus);
								ball_tv.setText(overArrayL.get(i).getB());
								ballStatus_tv.setText(overArrayL.get(i).getT()
										.toUpperCase());
								ballPerOverParentLayout
										.addView(ballPerOverComBoLayout);

							}
							// Index 0 fills the first batsman's views and any other index fills
							// the second's; the partnership list objPart.getBatsmen() must have at
							// least as many entries as bat.
							for (int i = 0; i < bat.size(); i++) {
								System.out.println("summary2batball  "
										+ bat.get(i).getBalls());
								System.out.println("summary2batrun  "
										+ bat.get(i).getRuns());
								System.out.println("summary2batname  "
										+ bat.get(i).getBatsman());
								// Balls are shown in parentheses only when present and non-empty;
								// otherwise the previous ball text stays.
								if (i == 0) {
									if (bat.get(i).getBalls() != null) {
										if (bat.get(i).getBalls().length() != 0) {

											txtBatsmen1Ball.setText("("
													+ bat.get(i).getBalls()
													+ ")");
										}
									}
									System.out.println("summary2fargment "
											+ bat.get(i).getRuns());
									txtBatsmen1Run.setText(bat.get(i).getRuns());
									txtPlayer1run.setText(objPart.getBatsmen()
											.get(i).getRuns());
									// The wheel uses the partnership runs, not the innings runs
									// shown in txtBatsmen1Run; an empty string counts as 0 and any
									// other non-numeric text throws NumberFormatException into the
									// catch.
									batsman1Run = objPart.getBatsmen().get(i)
											.getRuns().isEmpty() ? 0 : Integer
											.parseInt(objPart.getBatsmen()
													.get(i).getRuns());
									txtBatsmen1Name.setText(bat.get(i)
											.getBatsman().toUpperCase());

									// The OUT marker is INVISIBLE rather than GONE so its space is
									// kept and the row does not shift.
									if (bat.get(i).isOut()) {
										txtBatsman1IsOUT
												.setVisibility(View.VISIBLE);
									} else {
										txtBatsman1IsOUT
												.setVisibility(View.INVISIBLE);
									}
								} else {
									if (bat.get(i).getBalls() != null) {
										if (bat.get(i).getBalls().length() != 0) {
											System.out
													.println("summary2entered");
											txtBatsmen2Ball.setText("("
													+ bat.get(i).getBalls()
													+ ")");
										}
									}
									txtBatsmen2Run.setText(bat.get(i).getRuns());
									txtPlayer2run.setText(objPart.getBatsmen()
											.get(i).getRuns());
									txtBatsmen2Name.setText(bat.get(i)
											.getBatsman().toUpperCase());
									batsman2Run = objPart.getBatsmen().get(i)
											.getRuns().isEmpty() ? 0 : Integer
											.parseInt(objPart.getBatsmen()
													.get(i).getRuns());
									if (bat.get(i).isOut()) {
										txtBatsman2IsOUT
												.setVisibility(View.VISIBLE);
									} else {
										txtBatsman2IsOUT
												.setVisibility(View.INVISIBLE);
									}
								}
							}

							// An empty string or a single space counts as 0 runs; e.g. "57" parses
							// to 57.
							totalRuns = objPart.getRuns().isEmpty()
									|| objPart.getRuns().equalsIgnoreCase(" ") ? 0
									: Integer.parseInt(objPart.getRuns());
							// With no entries in bat, batsman1Run and batsman2Run keep their
							// earlier values (40 and 60 before any data) and still feed this sum.
							totalRunsBatsmen = batsman2Run + batsman1Run;
							// Extras for the wheel are what the batsmen did not score: partnership
							// 57 with 20 and 30 gives 7; a negative result draws no extras arc.
							extraRuns_wheel = totalRuns - totalRunsBatsmen;
							// Balls are parsed the same way as runs and drawn in parentheses under
							// the total in the wheel.
							totalBall = objPart.getBalls().isEmpty()
									|| objPart.getBalls().equalsIgnoreCase(" ") ? 0
									: Integer.parseInt(objPart.getBalls());
							System.out.println("summary2wheelss"
									+ totalRunsBatsmen + "  " + batsman1Run
									+ "  " + batsman2Run + "  " + extraRun);
							// The live list gets a new adapter over the shared list, and the
							// postmatch list is given one as well.
							setAdapter();
							mCommentaryAdapter = new CommentaryAdapter(
									getActivity(), mCommentaryArrayList,
									mDao);
							lvSummaryPostMatch.setAdapter(mCommentaryAdapter);
						}

					} else if (statusCheck == ScoreCardStatus.POSTMATCH) {
						// POSTMATCH: shows top batsmen, top bowlers and final commentary.
						System.out.println("hserror Enterd Post match Scenario");
						laySummaryLiveRoot.setVisibility(View.GONE);
						laySummaryPrematch.setVisibility(View.GONE);
						laySummaryPostmatch.setVisibility(View.VISIBLE);
						// Same two-entry expectation as the stumps branch; an empty ball count is
						// shown as "(DNB)".
						if (mTopBatsmen != null) {
							mtxtTopBatsmanFirstInnName.setText(mTopBatsmen.get(0).getName());
							mtxtTopBatsmanFirstInnOneRuns.setText(mTopBatsmen.get(0).getInn1Runs());
							// e.g. balls "" shows "(DNB)" and balls "34" shows "(34)".
							mtxtTopBatsmanFirstInnOneBolls.setText("("+
							(mTopBatsmen.get(0).getInn1Balls().isEmpty()?"DNB":
							mTopBatsmen.get(0).getInn1Balls())+")");
							// The second-innings row appears only when there are second-innings
							// runs; DNB substitution applies to its balls too.
							if(mTopBatsmen.get(0).getInn2Runs()!=null) {
								mtxtTopBatsmanFirstInnSepreator.setVisibility(View.VISIBLE);
								mtxtTopBatsmanFirstInnTwoRuns.setVisibility(View.VISIBLE);
								mtxtTopBatsmanFirstInnTwoBolls.setVisibility(View.VISIBLE);
								mtxtTopBatsmanFirstInnTwoRuns.setText(mTopBatsmen.get(0).getInn2Runs());
								mtxtTopBatsmanFirstInnTwoBolls.setText("("+
								(mTopBatsmen.get(0).getInn2Balls().isEmpty()?"DNB":
								mTopBatsmen.get(0).getInn2Balls())+")");
							}

							mtxtTopBatsmanSecoundInnName.setText(mTopBatsmen.get(1).getName());
							mtxtTopBatsmanSecoundInnOneRuns.setText(mTopBatsmen.get(1).getInn1Runs());
							mtxtTopBatsmanSecoundInnOneBolls.setText("("+
							(mTopBatsmen.get(1).getInn1Balls().isEmpty()?"DNB":
							mTopBatsmen.get(1).getInn1Balls())+")");
							if(mTopBatsmen.get(1).getInn2Runs()!=null) {
								mtxtTopBatsmanSecoundInnSepreator.setVisibility(View.VISIBLE);
								mtxtTopBatsmanSecoundInnTwoRuns.setVisibility(View.VISIBLE);
								mtxtTopBatsmanSecoundInnTwoRuns.setTypeface(mTypeface_RobotoBoldCondensed);
								mtxtTopBatsmanSecoundInnTwoBolls.setVisibility(View.VISIBLE);
								mtxtTopBatsmanSecoundInnTwoRuns.setText(mTopBatsmen.get(1).getInn2Runs());
								mtxtTopBatsmanSecoundInnTwoBolls.setText("("+
								(mTopBatsmen.get(1).getInn2Balls().isEmpty()?"DNB":
								mTopBatsmen.get(1).getInn2Balls())+")");
							}
						}
						// Bowler figures are single prebuilt strings per innings, shown as given.
						if (mTopBowlers != null) {
							mtxtTopBowlerFirstInnName.setText(mTopBowlers.get(0).getName());
							mtxtTopBowlerFirstInnOneStatsOne.setText(mTopBowlers.get(0).getInn1stats());
							if(mTopBowlers.get(0).getInn2stats()!=null) {
								mtxtTopBowlerFirstInnSepreator.setVisibility(View.VISIBLE);
								mtxtTopBowlerFirstInnTwoRuns.setVisibility(View.VISIBLE);
								mtxtTopBowlerFirstInnTwoRuns.setText(mTopBowlers.get(0).getInn2stats());
							}

							mtxtTopBowlerSecoundInnName.setText(mTopBowlers.get(1).getName());
							mtxtTopBowlerSecoundInnOneStatsOne.setText(mTopBowlers.get(1).getInn1stats());
							if(mTopBowlers.get(1).getInn2stats()!=null) {
								mtxtTopBowlerSecoundInnSepreator.setVisibility(View.VISIBLE);
								mtxtTopBowlerSecoundInnTwoRuns.setVisibility(View.VISIBLE);
								mtxtTopBowlerSecoundInnTwoRuns.setTypeface(mTypeface_RobotoBoldCondensed);
								mtxtTopBowlerSecoundInnTwoRuns.setText(mTopBowlers.get(1).getInn2stats());
							}
						}
						System.out.println("hserror  Post match commentary list size: "+mCommentaryArrayList.size());
						// mCommentaryAdapter is created here; customizePostmatch later relies on
						// it already existing.
						mCommentaryAdapter = new CommentaryAdapter(
								getActivity(), mCommentaryArrayList,
								mDao);
						lvSummaryPostMatch.setAdapter(mCommentaryAdapter);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			// Shown on both results so the progress state from onPreExecute never stays on screen.
			setContentShown(true);
		}

		/**
		 * Runs off the UI thread: updates the score card for mMatchcode and, by status, loads form
		 * guide and start time, or live partnership, batsmen, bowler and commentary, or top
		 * performers and commentary, all into fields read by onPostExecute. Returns "true" or
		 * "false" from the update result.
		 */
		@Override
		protected String doInBackground(String... params) {
			try {
				System.out.println("summarymMatchcode"+mMatchcode);
				// A false result means the update failed, and nothing status-specific is loaded.
				checkInternet = mDao.updateScoreCard(getActivity(), mMatchcode);
				if (checkInternet) {
					// Status is read once and kept in statusCheck so onPostExecute branches on the
					// same value.
					statusCheck = mDao.getScoreCardStatus();
					if (statusCheck == ScoreCardStatus.PREMATCH) {
						mDao.updateHeadToHeadAndFormGuide(getActivity(), mMatchcode);
						// The map reference is replaced by the DAO's, not copied, so keysArrayL is
						// rebuilt from it in onPostExecute.
						formDetailsHmap = mDao.getFormGuideData();
						date = mDao.getMatchTimeForCounter();
					} else if (statusCheck == ScoreCardStatus.LIVE) {
						mMatchBox = mDao.getMatchBoxOnScoreCardPage();
						// At stumps or an innings break top performers and commentary are loaded;
						// the after-toss check below still runs as well.
						if(mDao.isAtStumps() || mDao.isInningsBreak()) {
							mTopBatsmen=mDao.getTopBatsmen();
							mTopBowlers=mDao.getTopBowlers();
							inningsCount = mDao.getNumberOfInnings();
							// Commentary must be requested for the current innings count before
							// getRecentCommentaryData returns it.
							commentaryDAO.updateRecentCommentary(getActivity(), mMatchcode,String.valueOf(inningsCount));
							mCommentaryArrayList.clear();
							mCommentaryArrayList.addAll(commentaryDAO.getRecentCommentaryData());
						}
						// Exactly one of these two branches runs, so at stumps outside the
						// after-toss state the live data below is loaded too and commentary is
						// fetched a second time.
						if (mDao.isAfterTossBeforeFirstBall()) {

							mDao.updateHeadToHeadAndFormGuide(getActivity(), mMatchcode);
							formDetailsHmap = mDao.getFormGuideData();
							date = mDao.getMatchTimeForCounter();
						} else {
							// The partnership, batsmen and bowler loaded here are what the live
							// branch of onPostExecute reads.
							objPart = mDao.getPartnershipDataForLiveSummary();
							inningsCount=mDao.getNumberOfInnings();
							commentaryDAO.updateRecentCommentary(getActivity(), mMatchcode,String.valueOf(inningsCount));
							mCommentaryArrayList.clear();
							mCommentaryArrayList.addAll(commentaryDAO.getRecentCommentaryData());
							System.out.println("summary2 totalrun "
									+ objPart.getRuns());
							// bat is replaced by the DAO's list here, whereas setUI refills the
							// existing list in place.
							bat = mDao.getBatsmenForLiveSummary();
							System.out.println("summary2batsize" + bat.size());
							objBowler = mDao.getBowlingDetailsForLiveSummary();
						}

					} else if (statusCheck == ScoreCardStatus.POSTMATCH) {
						// Top performers and commentary for the finished match, with the
						// commentary again tied to the innings count.
						if(mDao!=null) {
							mTopBatsmen = mDao.getTopBatsmen();
							mTopBowlers = mDao.getTopBowlers();
							inningsCount = mDao.getNumberOfInnings();
							commentaryDAO.updateRecentCommentary(getActivity(), mMatchcode,String.valueOf(inningsCount));
							mCommentaryArrayList.clear();
							mCommentaryArrayList.addAll(commentaryDAO.getRecentCommentaryData());
						}else
							Log.d("Log","accessClassLayer2 null");
						System.out.println("summary2 mCommentaryArrayList"
								+ mCommentaryArrayList.size());

					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			// Exceptions above are printed and fall through here, so the string only reflects
			// whether checkInternet was set true before any failure.
			return checkInternet ? "true" : "false";
		}

	}

	// --COMMENTARY UPDATE ASYNC---//
	public class UpdateCommentaryAsync extends AsyncTask<String, Void, String> {

		/**
		 * Refreshes recent commentary for the current match and innings count in the background;
		 * the data is read back in onPostExecute.
		 */
		@Override
		protected String doInBackground(String... params) {

			commentaryDAO.updateRecentCommentary(getActivity(), mMatchcode, String.valueOf(inningsCount));
			return null;

		}

		/**
		 * Shows the spinner and hides the pull-to-refresh list while commentary loads.
		 */
		protected void onPreExecute() {
			super.onPreExecute();
			pgBar.setVisibility(View.VISIBLE);
			lv.setVisibility(View.GONE);
		}

		/**
		 * Restores the list and ends the pull-to-refresh animation after the adapters have been
		 * told of the new data.
		 */
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// The shown adapters' list is refilled here, on the UI thread, and they are told.
			mCommentaryArrayList.clear();
			mCommentaryArrayList.addAll(commentaryDAO.getRecentCommentaryData());
			// Either adapter may still be null if its panel was never filled, so each is notified
			// only when it exists.
			if (mCommentaryAdapterLive != null)
				mCommentaryAdapterLive.notifyDataSetChanged();
			if (mCommentaryAdapter != null)
				mCommentaryAdapter.notifyDataSetChanged();
			pgBar.setVisibility(View.GONE);
			lv.setVisibility(View.VISIBLE);
			lv.onRefreshComplete();

		}
	}

	/**
	 * Creates the live commentary adapter over the shared list and attaches it to the
	 * pull-to-refresh list; customizeLive notifies this adapter and needs it to exist.
	 */
	public void setAdapter() {
		try {
			mCommentaryAdapterLive = new CommentaryAdapter(getActivity(),
					mCommentaryArrayList, mDao);
			actualListView.setAdapter(mCommentaryAdapterLive);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Takes fresh data from the caller, copies it into the fragment's own lists in place so the
	 * existing adapters keep seeing the same list objects, and then redraws the panel for the
	 * status. Any failure, such as a null argument, is printed and leaves the views unchanged past
	 * that point.
	 */
	public void setUI(DataAccessClassLayer2 myDAO2,
			ScoreCard.Innings.PartnershipCurrent objPart2,
			ArrayList<ScoreCard.Innings.PartnershipCurrent.Batsmen> objBatSummary2,
			ScoreCard.Innings.Bowlers objBowlerSummary2,
			ArrayList<Commentary> mCommentaryArrayListSummary2,
			String nugget,
			ArrayList<DataAccessClassLayer2.TopBatsman> mTopBatsmen2,
			ArrayList<DataAccessClassLayer2.TopBowler> mTopBowlers2) {

		try {
			mDao = myDAO2;
			this.objPart = objPart2;
			// bat keeps its identity; clear then addAll replaces its contents with the caller's
			// batsmen.
			bat.clear();
			bat.addAll(objBatSummary2);
			this.objBowler = objBowlerSummary2;
			// Refilling the shared list in place is what lets notifyDataSetChanged in the
			// customize methods show the new commentary.
			this.mCommentaryArrayList.clear();
			this.mCommentaryArrayList.addAll(mCommentaryArrayListSummary2);
			// mTopBatsmen and mTopBowlers must be non-null here, which onCreateView guarantees
			// unless the background step replaced them with null.
			mTopBatsmen.clear();
			mTopBatsmen.addAll(mTopBatsmen2);
			mTopBowlers.clear();
			mTopBowlers.addAll(mTopBowlers2);
			// POSTMATCH goes to the postmatch panel; otherwise, outside the after-toss state,
			// stumps or an innings break also use the postmatch panel and anything else is live
			// play; in the after-toss state nothing is redrawn.
			if (mDao.getScoreCardStatus() == ScoreCardStatus.POSTMATCH) {
				customizePostmatch();
			} else if (!mDao.isAfterTossBeforeFirstBall()) {
				if (mDao.isInningsBreak() || mDao.isAtStumps()) {
					customizePostmatch();
				} else
					customizeLive();
			}
		}

		catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Fills the live panel from objBowler, bat and objPart like the live branch of onPostExecute,
	 * updates the wheel fields and notifies the live commentary adapter; an exception anywhere is
	 * printed and skips the steps after it.
	 */
	private void customizeLive() {
		try {
			System.out.println("globalvalue   "+GlobalApplication.getInstance().summaryresumeClicked);
			laySummaryPrematch.setVisibility(View.GONE);
			laySummaryPostmatch.setVisibility(View.GONE);
			laySummaryLiveRoot.setVisibility(View.VISIBLE);
			lv.setVisibility(View.VISIBLE);
			txtmatchInfo.setSelected(true);
			if (mDao.hasNuggetStringChanged())
				txtmatchInfo.setText(mDao.getNuggetString());
			txtmatchInfo.setEnabled(true);
			System.out.println("CUSTOMIZELIVECALLED");
			// The wheel panel is re-added so it redraws with the new run figures; removing first
			// avoids adding a view that already has a parent.
			if (laySurface.getChildCount() != 0) {

				laySurface.removeAllViews();
				laySurface.addView(view);
			} else {

				laySurface.addView(view);
			}
			txtBowlerName.setText(objBowler.getBowler().toUpperCase());
			txtBowlerRate.setText(objBowler.getWickets() + "/"
					+ objBowler.getRuns());
			txtBowlerOver.setText("(" + objBowler.getOvers() + ")");
			ArrayList<ScoreCard.Innings.Bowlers.ThisOver> overArrayL = objBowler
					.getThisOver();
			System.out.println("summary2Oversval size " + overArrayL.size());
			// The over is rebuilt from scratch each time, one inflated combo per delivery.
			ballPerOverParentLayout.removeAllViews();
			ballPerOverComboLayoutArray.clear();
			for (int i = 0; i < overArrayL.size(); i++) {
				LinearLayout ballPerOverComBoLayout = (LinearLayout) myInflator
						.inflate(R.layout.ballperovercombo, null);
				TextView ball_tv = (TextView) ballPerOverComBoLayout
						.findViewById(R.id.txtBall);
				TextView ballStatus_tv = (TextView) ballPerOverComBoLayout
						.findViewById(R.id.txtBallStatus);
				ball_tv.setText(overArrayL.get(i).getB());
				ballStatus_tv.setText(overArrayL.get(i).getT().toUpperCase());
				ballPerOverParentLayout.addView(ballPerOverComBoLayout);

			}
			// Same index rule as in onPostExecute: index 0 is the first batsman and any later
			// index the second.
			for (int i = 0; i < bat.size(); i++) {
				System.out.println("summary2batball  " + bat.get(i).getBalls());
				System.out.println("summary2batrun  " + bat.get(i).getRuns());
				System.out.println("summary2batname  "
						+ bat.get(i).getBatsman());
				if (i == 0) {
					if (bat.get(i).getBalls() != null) {
						if (bat.get(i).getBalls().length() != 0)

							txtBatsmen1Ball.setText("(" + bat.get(i).getBalls()
									+ ")");
					}
					txtBatsmen1Run.setText(bat.get(i).getRuns());
					txtPlayer1run.setText(objPart.getBatsmen().get(i).getRuns());
					batsman1Run = objPart.getBatsmen().get(i).getRuns()
							.isEmpty() ? 0 : Integer.parseInt(objPart
							.getBatsmen().get(i).getRuns());
					txtBatsmen1Name.setText(bat.get(i).getBatsman()
							.toUpperCase());

					if (bat.get(i).isOut()) {
						txtBatsman1IsOUT.setVisibility(View.VISIBLE);
					} else {
						txtBatsman1IsOUT.setVisibility(View.INVISIBLE);
					}
				} else {
					if (bat.get(i).getBalls() != null) {
						if (bat.get(i).getBalls().length() != 0)
							txtBatsmen2Ball.setText("(" + bat.get(i).getBalls()
									+ ")");
					}
					txtBatsmen2Run.setText(bat.get(i).getRuns());
					txtPlayer2run.setText(objPart.getBatsmen().get(i).getRuns());
					txtBatsmen2Name.setText(bat.get(i).getBatsman()
							.toUpperCase());
					batsman2Run = objPart.getBatsmen().get(i).getRuns()
							.isEmpty() ? 0 : Integer.parseInt(objPart
							.getBatsmen().get(i).getRuns());
					if (bat.get(i).isOut()) {
						txtBatsman2IsOUT.setVisibility(View.VISIBLE);
					} else {
						txtBatsman2IsOUT.setVisibility(View.INVISIBLE);
					}
				}
			}
			totalRunsBatsmen = batsman2Run + batsman1Run;
			// Runs and balls are parsed with the same empty-or-space-means-zero rule; e.g. runs
			// "45" with batsmen 20 and 22 gives 3 extras.
			totalRuns = objPart.getRuns().isEmpty()
					|| objPart.getRuns().equalsIgnoreCase(" ") ? 0 : Integer
					.parseInt(objPart.getRuns());
			totalBall = objPart.getBalls().isEmpty()
					|| objPart.getBalls().equalsIgnoreCase(" ") ? 0 : Integer
					.parseInt(objPart.getBalls());
			extraRuns_wheel = totalRuns - totalRunsBatsmen;
			// Needs setAdapter to have run; a null adapter throws here and is printed by the
			// catch.
			mCommentaryAdapterLive.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Fills the postmatch panel's top batsmen and bowlers, with "DNB" for empty ball counts, then
	 * notifies the postmatch commentary adapter.
	 */
	private void customizePostmatch() {
		try {
			laySummaryLiveRoot.setVisibility(View.GONE);
			laySummaryPrematch.setVisibility(View.GONE);
			laySummaryPostmatch.setVisibility(View.VISIBLE);
			// Expects at least two top batsmen and two top bowlers; with fewer, get(1) throws and
			// the catch skips the rest of the rows.
			if (mTopBatsmen != null) {
				mtxtTopBatsmanFirstInnName.setText(mTopBatsmen.get(0).getName());
				mtxtTopBatsmanFirstInnOneRuns.setText(mTopBatsmen.get(0).getInn1Runs());
				// e.g. an empty first-innings ball count shows as "(DNB)".
				mtxtTopBatsmanFirstInnOneBolls.setText("("+(mTopBatsmen.get(0).getInn1Balls().isEmpty()?"DNB":mTopBatsmen.get(0).getInn1Balls())+")");
				// Second-innings views are only made visible when second-innings data exists; they
				// are not hidden again otherwise.
				if(mTopBatsmen.get(0).getInn2Runs()!=null) {
					mtxtTopBatsmanFirstInnSepreator.setVisibility(View.VISIBLE);
					mtxtTopBatsmanFirstInnTwoRuns.setVisibility(View.VISIBLE);
					mtxtTopBatsmanFirstInnTwoBolls.setVisibility(View.VISIBLE);
					mtxtTopBatsmanFirstInnTwoRuns.setText(mTopBatsmen.get(0).getInn2Runs());
					mtxtTopBatsmanFirstInnTwoBolls.setText("("+
					(mTopBatsmen.get(0).getInn2Balls().isEmpty()?"DNB":
				mTopBatsmen.get(0).getInn2Balls())+")");
				}
				mtxtTopBatsmanSecoundInnName.setText(mTopBatsmen.get(1).getName());
				mtxtTopBatsmanSecoundInnOneRuns.setText(mTopBatsmen.get(1).getInn1Runs());
				mtxtTopBatsmanSecoundInnOneBolls.setText("("+
				(mTopBatsmen.get(1).getInn1Balls().isEmpty()?"DNB":
				mTopBatsmen.get(1).getInn1Balls())+")");
				if(mTopBatsmen.get(1).getInn2Runs()!=null) {
					mtxtTopBatsmanSecoundInnSepreator.setVisibility(View.VISIBLE);
					mtxtTopBatsmanSecoundInnTwoRuns.setVisibility(View.VISIBLE);
					mtxtTopBatsmanSecoundInnTwoBolls.setVisibility(View.VISIBLE);
					mtxtTopBatsmanSecoundInnTwoRuns.setText(mTopBatsmen.get(1).getInn2Runs());
					mtxtTopBatsmanSecoundInnTwoBolls.setText("("+
					(mTopBatsmen.get(1).getInn2Balls().isEmpty()?"DNB":
				mTopBatsmen.get(1).getInn2Balls())+")");
				}
			}
			if (mTopBowlers != null) {
				mtxtTopBowlerFirstInnName.setText(mTopBowlers.get(0).getName());
				mtxtTopBowlerFirstInnOneStatsOne.setText(mTopBowlers.get(0).getInn1stats());
				if(mTopBowlers.get(0).getInn2stats()!=null) {
					mtxtTopBowlerFirstInnSepreator.setVisibility(View.VISIBLE);
					mtxtTopBowlerFirstInnTwoRuns.setVisibility(View.VISIBLE);
					mtxtTopBowlerFirstInnTwoRuns.setText(mTopBowlers.get(0).getInn2stats());
				}

				mtxtTopBowlerSecoundInnName.setText(mTopBowlers.get(1).getName());
				mtxtTopBowlerSecoundInnOneStatsOne.setText(mTopBowlers.get(1).getInn1stats());
				if(mTopBowlers.get(1).getInn2stats()!=null) {
					mtxtTopBowlerSecoundInnSepreator.setVisibility(View.VISIBLE);
					mtxtTopBowlerSecoundInnTwoRuns.setVisibility(View.VISIBLE);
					mtxtTopBowlerSecoundInnTwoRuns.setText(mTopBowlers.get(1).getInn2stats());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Outside the try, so this needs mCommentaryAdapter already created by
		// SummaryAsync.onPostExecute; a null adapter throws out of this method.
		mCommentaryAdapter.notifyDataSetChanged();

	}

	/**
	 * A plain View that paints the partnership wheel: a ring split into arcs proportional to each
	 * batsman's runs and the extras, with the total runs and balls written in the middle.
	 */
	private class MyCustomPanel extends View {

		public MyCustomPanel(Context context) {
			super(context);
		}

		/**
		 * Reads the fragment's current run fields at each draw, so the wheel reflects whatever
		 * totalRuns, batsman1Run, batsman2Run and extraRuns_wheel hold when the system next draws
		 * this view.
		 */
		@Override
		public void draw(Canvas canvas) {

			// A 10 dp inset keeps the stroked ring inside the square; at density 2.0 it is 20 px.
			int border = GetDipsFromPixel(10);

			
			// The ring is sized to the shorter side of its container so it stays circular: a 300
			// by 200 container gives 200.
			if (laySurface.getHeight() > laySurface.getWidth()) {
				customsize = laySurface.getWidth();
			} else {
				customsize = laySurface.getHeight();

			}
			int i = (int) getResources().getDisplayMetrics().density;
			// With size 200 and border 20 the ring's bounds are (20, 20, 180, 180), whose centre
			// also places the text.
			RectF r = new RectF(border, border, customsize - border,
					customsize - border);
			// The whole canvas is painted white first, then the ring's square, before any arc is
			// drawn.
			RectF outerRect = new RectF(0, 0, canvas.getWidth(),
					canvas.getHeight());

			
			Paint paint = new Paint();
			paint.setARGB(255, 255, 255, 255);
			canvas.drawRect(outerRect, paint);
			canvas.drawRect(r, paint);

			// p1 to p4 are identical butt-capped strokes that differ only in colour: first
			// batsman, extras, second batsman and the empty ring; the stroke width comes from an
			// integer resource in dp.
			Paint p1 = new Paint();
			p1.setStyle(Style.STROKE);
			p1.setStrokeWidth(GetDipsFromPixel(getResources().getInteger(
					R.integer.setStrokeWidthPaint)));
			p1.setStrokeCap(Cap.BUTT);
			p1.setAntiAlias(true);
			p1.setDither(true);
			p1.setColor(getResources().getColor(R.color.wheel_blue));

			Paint p2 = new Paint();
			p2.setStyle(Style.STROKE);
			p2.setStrokeWidth(GetDipsFromPixel(getResources().getInteger(
					R.integer.setStrokeWidthPaint)));
			p2.setStrokeCap(Cap.BUTT);
			p2.setAntiAlias(true);
			p2.setDither(true);
			p2.setColor(getResources().getColor(R.color.grey_wheel));

			Paint p3 = new Paint();
			p3.setStyle(Style.STROKE);
			p3.setStrokeWidth(GetDipsFromPixel(getResources().getInteger(
					R.integer.setStrokeWidthPaint)));
			p3.setStrokeCap(Cap.BUTT);
			p3.setAntiAlias(true);
			p3.setDither(true);
			p3.setColor(getResources().getColor(R.color.wheel_yellow));

			Paint p4 = new Paint();
			p4.setStyle(Style.STROKE);
			p4.setStrokeWidth(GetDipsFromPixel(getResources().getInteger(
					R.integer.setStrokeWidthPaint)));
			p4.setStrokeCap(Cap.BUTT);
			p4.setAntiAlias(true);
			p4.setDither(true);
			p4.setColor(getResources()
					.getColor(R.color.scorecardrow_headerbg_color));

			// The total uses the larger txtSize1 text and the ball count the smaller txtSize2,
			// both centred horizontally on the ring.
			Paint textPaint = new Paint();
			textPaint.setColor(getResources().getColor(R.color.wheel_text));

			textPaint.setTextAlign(Align.CENTER);
			textPaint.setAntiAlias(true);
			textPaint.setDither(true);
			textPaint.setTextSize(GetDipsFromPixel(getResources().getInteger(
					R.integer.txtSize1)));
			textPaint.setTypeface(mTypeface_RobotoBold);

			Paint textPaint2 = new Paint();
			textPaint2.setColor(getResources().getColor(R.color.wheel_text));
			textPaint2.setTextAlign(Align.CENTER);
			textPaint2.setAntiAlias(true);
			textPaint2.setDither(true);
			textPaint2.setTextSize(GetDipsFromPixel(getResources().getInteger(
					R.integer.txtSize2)));
			textPaint2.setTypeface(mTypeface_RobotoBold);

			// Text is drawn with its baseline at the ring's centre, so the total sits just above
			// the middle.
			canvas.drawText(String.valueOf(totalRuns), r.centerX(), r.centerY(),
					textPaint);
			// The ball count goes below the total by half of (txtSize1 in pixels plus 5): with 24
			// px it is drawn 14 px lower, integer division dropping the fraction.
			canvas.drawText("(" + String.valueOf(totalBall) + ")",
					r.centerX(),
					r.centerY()
							+ ((GetDipsFromPixel(getResources()
									.getInteger(R.integer.txtSize1))) + 5) / 2,
					textPaint2);
			// Arcs: batsman 1, extras, then batsman 2 closing the circle
			if (totalRuns == 0) {
				// With no runs there is nothing to divide by, so a single full ring in the header
				// colour is drawn.
				canvas.drawArc(r, startAngle, 360, false, p4);

			} else {
				// Reset so a zero batsman1Run does not leave the last draw's angle in the later
				// start offsets.
				batsman1Point = 0;
				if (batsman1Run > 0) {
					// Angles are truncated shares of 360: 20 of 50 runs gives 144 degrees, and 3
					// of 7 gives 154.
					batsman1Point = (int) (((double) batsman1Run / totalRuns) * 360);
					canvas.drawArc(r, startAngle, batsman1Point, false, p1);

				}
				if (extraRuns_wheel > 0) {
					// Extras start where the first batsman ended, or at the start angle when that
					// batsman has no runs; 5 of 50 runs gives 36 degrees.
					extraRuns_wheel_point = (int) (((double) extraRuns_wheel / totalRuns) * 360);
					if (batsman1Run > 0) {
						canvas.drawArc(r, startAngle + batsman1Point,
								extraRuns_wheel_point, false, p2);
					} else {
						canvas.drawArc(r, startAngle, extraRuns_wheel_point,
								false, p2);
					}
				}
				// The second batsman's arc is drawn last and also closes any gap left by
				// truncation; with zero runs for this batsman no closing arc is drawn.
				if (batsman2Run > 0) {
					batsman2Point = (int) (((double) batsman2Run / totalRuns) * 360);
					if (extraRuns_wheel > 0) {
						// Start is after both earlier arcs; the sweep adds whatever is left of
						// 360. With 50 runs split 20, 5 and 25 the arcs are 144, 36 and 180,
						// starting at 0 degrees with nothing left over.
						canvas.drawArc(
								r,
								startAngle + extraRuns_wheel_point + batsman1Point,
								batsman2Point
										+ (360 - (extraRuns_wheel_point
												+ batsman1Point + batsman2Point)),
								false, p3);
					} else {
						// Without extras the closing arc follows the first batsman: 3 and 4 of 7
						// give 154 and 205, so it starts at -26 and sweeps 205 + 1 = 206 to close
						// the ring.
						canvas.drawArc(r, startAngle + batsman1Point,
								batsman2Point
										+ (360 - (batsman1Point + batsman2Point)),
								false, p3);
					}
				}
			}

			

		}

	}

	/**
	 * Ends the pull-to-refresh animation; the live branch of the refresh handler in onResume
	 * leaves it running for this call.
	 */
	public void listRefresh() {

		lv.onRefreshComplete();
	}

}
