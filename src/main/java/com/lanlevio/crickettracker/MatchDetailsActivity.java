/*
 * Shows one cricket match across six swipeable pages (summary, commentary, full scorecard, heat
 * map, Manhattan, spider) and keeps them fed with score data. onCreate reads the match id, team
 * names, status and device type from the default shared preferences, builds the pager and action
 * bar, and, depending on the stored status, starts a single background load through MatchBoxAsync,
 * the repeating refresh chain in getData, or both. In getData a fetch thread (mThread) pulls
 * scorecard and commentary data into shared fields, then a UI-thread step pushes them into the
 * fragments and starts a sleeper thread (threadautoupdate) that calls getData again after the
 * stored interval. The auto-refresh dialog writes the keys autorefresh_on and refresh_rate that
 * each pass re-reads, and back, the options menu and onDestroy interrupt and clear both threads to
 * end the chain.
 */
package com.lanlevio.crickettracker;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.lanlevio.crickettracker.Adapters.OtherAppsAdapter;
import com.lanlevio.crickettracker.Adapters.Slid_FragmentStatePagerAdapter;
import com.lanlevio.crickettracker.Fragments.CommentaryFragment;
import com.lanlevio.crickettracker.Fragments.FullScorecardFragment;
import com.lanlevio.crickettracker.Fragments.HeadToHeadFragment;
import com.lanlevio.crickettracker.Fragments.HeatMapFragment;
import com.lanlevio.crickettracker.Fragments.InfoFragment;
import com.lanlevio.crickettracker.Fragments.ManhattanFragment;
import com.lanlevio.crickettracker.Fragments.SpiderFragment;
import com.lanlevio.crickettracker.Fragments.SummaryFragment;
import com.belnebex.Util.GlobalApplication;
import com.belnebex.Util.ImageLoader_MatchBuddy;
import com.belnebex.dataaccess.CommentaryDataAccess;
import com.belnebex.dataaccess.DataAccessClassLayer2;
import com.belnebex.dataaccess.MatchBox;
import com.belnebex.dataobjects.Commentary;
import com.belnebex.dataobjects.ScoreCard;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class MatchDetailsActivity extends SlidingMenuActivity {

	/**
	 * Default shared preferences, the source of TeamADisplay, TeamBDisplay, match_id, Matchstatus
	 * and DEVICETYPE; mRefreshPrefrence below points at the same default file, so both editors
	 * write to one store.
	 */
	SharedPreferences ActivityPreference;
	String mMatchcode;
	public Typeface mTypeface_RobotoMedium;
	/**
	 * Filled by the fetch thread in getData and handed to the summary fragment's setUI; for a live
	 * match they stay empty unless play is at stumps or an innings break.
	 */
	public ArrayList<DataAccessClassLayer2.TopBatsman> mTopBatsmen = new ArrayList<DataAccessClassLayer2.TopBatsman>();
	public ArrayList<DataAccessClassLayer2.TopBowler> mTopBowlers = new ArrayList<DataAccessClassLayer2.TopBowler>();
	ArrayList<ScoreCard.Innings.PartnershipCurrent.Batsmen> objBatSummary = new ArrayList<ScoreCard.Innings.PartnershipCurrent.Batsmen>();
	ArrayList<String> teamlistArrayL;
	ArrayList<ScoreCard.Innings.FallOfWickets> fallOfWickets;
	ArrayList<ScoreCard.Innings.Batsmen> objBatsmen;
	ArrayList<ScoreCard.Innings.Bowlers> objBowlers;
	ArrayList<String> inningsTitle;
	ArrayList<HashMap<String, Object>> appList;
	ScoreCard.Innings objInnings;
	ScoreCard.Innings.Bowlers objBowlerSummary;
	ScoreCard.Innings.PartnershipCurrent objPart;
	TextView mAppName;
	public Handler handler;
	/**
	 * mThread is the fetch currently in flight and threadautoupdate the thread sleeping until the
	 * next one; the UI step of a fetch compares itself with mThread, so clearing mThread is enough
	 * to make a running fetch drop its result.
	 */
	public Thread threadautoupdate, mThread;
	private Handler mHandler;
	Handler mAutorefreshHandler;

	/**
	 * Read once in onCreate and not updated by later fetches, so startAutoRefresh keeps deciding
	 * on the status the screen opened with.
	 */
	String mCurrentMatchStatus;
	boolean menu_Open;
	Button mbtnRefresh, mbtnAutoRefresh, mbtnSupportEmail;
	private Button Share_button;
	TextView mbtnOtherApps;
	ToggleButton mbtnOnAutoRefresh;
	ImageLoader_MatchBuddy imageloader;
	ListView list;
	/**
	 * Result of the last updateScoreCard call, written on the fetch thread and read by the UI step
	 * that the same fetch posts.
	 */
	boolean checkInternet = false;
	TextView mtxtDilalogTitle, mtxtAlertMsg;
	SummaryFragment mSummaryFragment;
	FullScorecardFragment mFullScorecardFragment;
	CommentaryFragment mCommentaryFragment;
	HeatMapFragment mHeatMapFragment;
	ManhattanFragment mManhattanFragment;
	SpiderFragment mSpiderFragment;
	HeadToHeadFragment mHeadToHeadFragment;
	InfoFragment mInfoFragment;
	Slid_FragmentStatePagerAdapter mSlidFragmentStatePagerAdapter;
	Drawable mDrawable;
	ViewPager mViewPager;
	PagerTitleStrip mVagerTitleStrip;
	LayoutInflater mLayoutInflater;
	View mLayoutView;
	ArrayList<Fragment> mArrayList;
	ArrayList<String> mArrayListTitals;

	MatchBox mMatchBox;
	String mAutoRefreshCheck, mDeviceType;
	/**
	 * Incremented on each change of the auto-refresh toggle.
	 */
	int onpffi = 0;
	/**
	 * mRefreshRate holds the raw stored seconds (0 when auto refresh was switched off),
	 * mRefresh_rate the rate shown in the dialog (30 when nothing usable is stored), and
	 * mREFERESHINTERVAL the sleep between fetches in milliseconds.
	 */
	int mRefreshRate;
	int mRefresh_rate;
	int mREFERESHINTERVAL;
	/**
	 * Commentary filter index taken from the global app state: 0 all balls, 1 boundaries, 2
	 * wickets.
	 */
	int spinpos;
	private Intent shareIntent;

	Context ctx;
	CommentaryDataAccess commentaryDAO;
	SharedPreferences.Editor prefsEditor1, prefsEditor;
	ArrayList<ScoreCard.Innings> inningsData;
	int inningsCount;
	/**
	 * Screen size and dialog sizes in pixels, computed in onCreate; the dialogs built later in
	 * click handlers read them.
	 */
	static int width, height, dialogWidht, dialogHeight;
	int otherappdialogwidth, otherappdialogHeight;
	DataAccessClassLayer2 myDAO;
	SharedPreferences mRefreshPrefrence;
	ArrayList<Commentary> mCommentaryArrayList = new ArrayList<Commentary>();
	ArrayList<Commentary> mCommentaryArrayListSummary = new ArrayList<Commentary>();
	String nugget;

	Typeface tf;

	String applist_url;
	/**
	 * Set once a post-match result has been shown; from then on getData starts no further fetch
	 * for this activity instance, which ends the refresh chain.
	 */
	boolean flagPostmatch = false;
	OtherAppsAdapter apps_adapter;
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The sliding-menu layouts and animation settings are given before super.onCreate, ahead
		// of the content view set below.
		setLayoutIds(R.layout.listview,R.layout.ws_munday_slidingmenu_test_content);
		setAnimationDuration(300);
		setAnimationType(2);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.matchcatagory);
		

		ctx = this;
		myDAO = new DataAccessClassLayer2();

		mTypeface_RobotoMedium = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium.ttf");
		mSummaryFragment = new SummaryFragment();
		mFullScorecardFragment = new FullScorecardFragment();
		mCommentaryFragment = new CommentaryFragment();
		mHeatMapFragment = new HeatMapFragment();
		mManhattanFragment = new ManhattanFragment();
		mSpiderFragment = new SpiderFragment();
		mHeadToHeadFragment = new HeadToHeadFragment();
		mInfoFragment = new InfoFragment();
		handler = new Handler();
		final LayoutInflater inflater = getLayoutInflater();
		View v = inflater.inflate(R.layout.scoreactionbar, null);
		// The action bar shows only the custom title view inflated here; mAppName and the share
		// button are looked up inside it, not in the activity layout.
		getActionBar().setCustomView(v);
		getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

		getActionBar().setDisplayShowHomeEnabled(true);
		ImageView logo = (ImageView) findViewById(android.R.id.home);
		logo.setImageDrawable(getResources().getDrawable(R.drawable.action_arrow));

		mDrawable = getResources().getDrawable(R.color.cmb_theme_color);
		getActionBar().setBackgroundDrawable(mDrawable);
		// Despite its id this button toggles the sliding menu, flipping menu_Open and recording
		// the click in the global application state.
		findViewById(R.id.btn_refresh1).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				menu_Open = !menu_Open;
				toggleMenu();
				GlobalApplication.getInstance().setMenuClicked(true);
			
			}
		});
		mbtnAutoRefresh = (Button) findViewById(R.id.autorefresh);
		mAppName = (TextView) v.findViewById(R.id.Title);
		mbtnOtherApps = (TextView) findViewById(R.id.otherapps);
		mbtnOtherApps.setVisibility(View.GONE);

		mbtnSupportEmail = (Button) findViewById(R.id.supportemail);

		mbtnSupportEmail.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				Mail();
			}
		});

		Share_button = (Button) v.findViewById(R.id.btn_share);

		Share_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The button is disabled only while the chooser is launched; startActivity returns
				// at once, so it is enabled again straight after.
				findViewById(R.id.btn_share).setClickable(false);
				shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setAction(android.content.Intent.ACTION_SEND);
				shareIntent.setType("text/plain");
				// The share text is built from the stored display names at click time, so an empty
				// name yields text such as " v " between the two parts.
				shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Tune in to the " + ActivityPreference.getString("TeamADisplay", "") + " v "
						+ ActivityPreference.getString("TeamBDisplay", "") + " game on the  Cricket Tracker app for Android!");
				startActivity(Intent.createChooser(shareIntent, "Share with....."));
				findViewById(R.id.btn_share).setClickable(true);
			}
		});

		mbtnOtherApps.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The app list is loaded on the UI thread, so network access there is allowed
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(policy);

				final Dialog dialog = new Dialog(MatchDetailsActivity.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

				RelativeLayout taptap_layout;
				TextView title;
				taptap_layout = (RelativeLayout) findViewById(R.id.taptap_layout);

				dialog.setContentView(R.layout.applist_dialog);
				// The size fields are set further down in onCreate; they are always ready here
				// because this listener can only run after onCreate returns.
				dialog.getWindow().setLayout(otherappdialogwidth, otherappdialogHeight);

				tf = Typeface.SANS_SERIF;
				applist_url = getResources().getString(R.string.applist_url);

				getWindowManager().getDefaultDisplay().getWidth();

				getWindowManager().getDefaultDisplay().getHeight();

				list = (ListView) dialog.findViewById(R.id.list_page);

				title = (TextView) dialog.findViewById(R.id.title_league);
				title.setText("Other Apps");

				dialog.show();
				// A fresh list per opening, so the apps from an earlier opening are not repeated;
				// OtherAppsList appends to it and needs it non-null.
				appList = new ArrayList<HashMap<String, Object>>();
				OtherAppsList();
			}
		});

		// The titles and the fragments below must stay in the same order, since the pager adapter
		// pairs them by index and onResume relies on 0 summary, 1 commentary and 2 full scorecard.
		mArrayListTitals = new ArrayList<String>();
		mArrayListTitals.add(getString(R.string.MatchDetailsActivity_FragmentTitle_Summary));
		mArrayListTitals.add(getString(R.string.MatchDetailsActivity_FragmentTitle_Commentary));
		mArrayListTitals.add(getString(R.string.MatchDetailsActivity_FragmentTitle_FullScorecard));
		mArrayListTitals.add(getString(R.string.MatchDetailsActivity_FragmentTitle_HeatMap));
		mArrayListTitals.add(getString(R.string.MatchDetailsActivity_FragmentTitle_Manhattan));
		mArrayListTitals.add(getString(R.string.MatchDetailsActivity_FragmentTitle_Spider));

		mArrayList = new ArrayList<Fragment>();
		mArrayList.add(mSummaryFragment);
		mArrayList.add(mCommentaryFragment);
		mArrayList.add(mFullScorecardFragment);
		mArrayList.add(mHeatMapFragment);
		mArrayList.add(mManhattanFragment);
		mArrayList.add(mSpiderFragment);

		mViewPager = (ViewPager) findViewById(R.id.page);

		
		ActivityPreference = PreferenceManager.getDefaultSharedPreferences(this);
		String mTeamADisplay = ActivityPreference.getString("TeamADisplay", "");
		String mTeamBDisplay = ActivityPreference.getString("TeamBDisplay", "");
		mMatchcode = ActivityPreference.getString("match_id", "");
		mCurrentMatchStatus = ActivityPreference.getString("Matchstatus", "");
		mAppName.setText(ActivityPreference.getString("TeamADisplay", "") + " v " + ActivityPreference.getString("TeamBDisplay", ""));
		Log.d("Team A", ActivityPreference.getString("TeamADisplay", ""));

		mDeviceType = ActivityPreference.getString("DEVICETYPE", "");
		mVagerTitleStrip = (PagerTitleStrip) findViewById(R.id.pager_title_strip);

		// The device type comparison ignores case, so "TAB" and "tab" are treated the same here
		// and at the dialog sizing below.
		if (mDeviceType.equalsIgnoreCase("TAB")) {
			// support-v4 r7's PagerTitleStrip has no setTextSize, so its title TextViews are sized.
			for (int i = 0; i < mVagerTitleStrip.getChildCount(); i++)
				((TextView) mVagerTitleStrip.getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
		}

		prefsEditor = ActivityPreference.edit();
		width = getWindowManager().getDefaultDisplay().getWidth();
		height = getWindowManager().getDefaultDisplay().getHeight();
		// Auto-refresh dialog width is 90 percent of the screen; for example a 1080 by 1920 phone
		// gives 972 wide and 35 percent of 1920, 672, high.
		dialogWidht = width * 90 / 100;
		teamlistArrayL = new ArrayList<String>();
		fallOfWickets = new ArrayList<ScoreCard.Innings.FallOfWickets>();
		objBatsmen = new ArrayList<ScoreCard.Innings.Batsmen>();
		objBowlers = new ArrayList<ScoreCard.Innings.Bowlers>();
		inningsTitle = new ArrayList<String>();
		objInnings = new ScoreCard.Innings();
		// Tablets get smaller dialog shares of the screen than phones; on that same phone the
		// other-apps dialog is 95 percent by 70 percent, 1026 by 1344.
		if (mDeviceType.equalsIgnoreCase("tab")) {
			dialogHeight = height * 28 / 100;
			otherappdialogHeight = height * 65 / 100;
			otherappdialogwidth = width * 90 / 100;
		} else {
			dialogHeight = height * 35 / 100;
			otherappdialogHeight = height * 70 / 100;
			otherappdialogwidth = width * 95 / 100;
		}
		mRefreshPrefrence = PreferenceManager.getDefaultSharedPreferences(this);
		prefsEditor1 = mRefreshPrefrence.edit();
		// The default " " means a missing key never equals "off", so auto refresh counts as on
		// until the dialog stores "off".
		mAutoRefreshCheck = mRefreshPrefrence.getString("autorefresh_on", " ");
		mRefreshRate = mRefreshPrefrence.getInt("refresh_rate", 0);
		// A stored 0 (never set, or auto refresh switched off) becomes 30 seconds, any other value
		// is kept; for example 0 gives 30 and 45 stays 45, and the result is written back at once.
		if(mRefreshRate==30){
			mRefresh_rate=30;
		}
		else if(mRefreshRate==0){
			mRefresh_rate=30;
		}
		else{
			mRefresh_rate=mRefreshRate;
		}
		prefsEditor1.putInt("refresh_rate", mRefresh_rate);
		prefsEditor1.commit();
		
		mbtnAutoRefresh.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {

				final Dialog dialog = new Dialog(MatchDetailsActivity.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

				// Preferences are read again on every opening because the seek bar and toggle of
				// an earlier dialog may have changed them since onCreate.
				mRefreshPrefrence = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
				mAutoRefreshCheck = mRefreshPrefrence.getString("autorefresh_on", " ");
				mRefreshRate = mRefreshPrefrence.getInt("refresh_rate", 0);
				if(mRefreshRate==30){
					mRefresh_rate=30;
				}
				else if(mRefreshRate==0){
					mRefresh_rate=30;
				}
				else{
					mRefresh_rate=mRefreshRate;
				}
				Log.d("mAutoRefreshCheck", mAutoRefreshCheck);
				Log.d("mAutoRefreshCheck Length", "" + mAutoRefreshCheck.length());

				dialog.setContentView(R.layout.autoref);
				dialog.getWindow().setLayout(dialogWidht, dialogHeight);

				final LinearLayout mSeekBarLinearLayout = (LinearLayout) dialog.findViewById(R.id.seeklayout);
				mSeekBarLinearLayout.setVisibility(View.INVISIBLE);
				SeekBar seekBar = (SeekBar) dialog.findViewById(R.id.seekbar);
				final TextView textView = (TextView) dialog.findViewById(R.id.textview);
				mbtnOnAutoRefresh = (ToggleButton) dialog.findViewById(R.id.onoff);
				final TextView mOnOffText = (TextView) dialog.findViewById(R.id.tag_autorefresh);
				final TextView mOnOffDescText = (TextView) dialog.findViewById(R.id.text_autorefresh);
				mOnOffText.setText("Auto Update");
				mOnOffDescText.setText("Data Refresh");

				mSeekBarLinearLayout.setVisibility(View.VISIBLE);

				// An "off" state also rewrites the stored rate to 0 while the dialog shows 30 as
				// the rate to offer if the toggle is turned back on.
				if (mAutoRefreshCheck.equalsIgnoreCase("off")) {
					mbtnOnAutoRefresh.setChecked(false);
					mSeekBarLinearLayout.setVisibility(View.INVISIBLE);
					mRefresh_rate = 30;
					prefsEditor1.putString("autorefresh_on", "off");
					prefsEditor1.putInt("refresh_rate", 0);
					prefsEditor1.commit();
					Log.d("IF Condition Auto Update ", "OFF");
				} else {
					mbtnOnAutoRefresh.setChecked(true);
					mSeekBarLinearLayout.setVisibility(View.VISIBLE);
					// The seek bar position is the rate minus 20 seconds; a rate of 30 puts it at
					// 10, and a rate below 20 would need a negative position.
					seekBar.setProgress(mRefresh_rate-20);
					textView.setText(mRefresh_rate + "");
					prefsEditor1.putString("autorefresh_on", "on");
					prefsEditor1.putInt("refresh_rate", mRefresh_rate);
					prefsEditor1.commit();
					Log.d("Auto Update ", "ON");
					seekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

						@Override
						public void onStopTrackingTouch(SeekBar seekBar) {

						}

						@Override
						public void onStartTrackingTouch(SeekBar seekBar) {
						}

						@Override
						public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
							// The seek bar starts at a refresh rate of 20 seconds
							textView.setText(Integer.toString(progress + 20));
							// Each move is committed at once, so a pass of getData that reads the
							// preferences later uses the new rate; position 40 stores 60 seconds.
							mRefresh_rate = progress + 20;
							prefsEditor1.putString("autorefresh_on", "on");
							prefsEditor1.putInt("refresh_rate", mRefresh_rate);
							prefsEditor1.commit();
						}
					});

				}

				// Turning the toggle on stores the current rate and restarts the chain through
				// startAutoRefresh; turning it off only stores "off" and 0.
				mbtnOnAutoRefresh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						boolean check = buttonView.isChecked();

						if (check) {
							mSeekBarLinearLayout.setVisibility(View.VISIBLE);
							seekBar.setProgress(mRefresh_rate-20);
							textView.setText(mRefresh_rate +"");
							prefsEditor1.putString("autorefresh_on", "on");
							prefsEditor1.putInt("refresh_rate", mRefresh_rate);
							prefsEditor1.commit();
							startAutoRefresh();
							seekBar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

								@Override
								public void onStopTrackingTouch(SeekBar seekBar) {

								}

								@Override
								public void onStartTrackingTouch(SeekBar seekBar) {
								}

								@Override
								public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
									textView.setText(Integer.toString(progress + 20));
									mRefresh_rate = progress + 20;
									prefsEditor1.putString("autorefresh_on", "on");
									prefsEditor1.putInt("refresh_rate", mRefresh_rate);
									prefsEditor1.commit();
								}
							});

						} else {
							textView.clearComposingText();
							// Nothing is interrupted here: the pending sleeper wakes after its
							// interval, getData then reads "off" and starts no fetch, so the chain
							// ends on its next tick.
							mSeekBarLinearLayout.setVisibility(View.INVISIBLE);
							mRefresh_rate = 30;
							prefsEditor1.putString("autorefresh_on", "off");
							prefsEditor1.putInt("refresh_rate", 0);
							prefsEditor1.commit();

						}
						MatchDetailsActivity.this.onpffi++;
					}
				});

				dialog.show();

			}
		});

		// All six pages are kept alive because the off-screen limit of 9 exceeds the page count,
		// so updateUI calls from a refresh reach fragments the user is not viewing.
		mSlidFragmentStatePagerAdapter = new Slid_FragmentStatePagerAdapter(getSupportFragmentManager(), mArrayList, mArrayListTitals);
		mViewPager.setAdapter(mSlidFragmentStatePagerAdapter);
		mViewPager.setOffscreenPageLimit(9);
		mViewPager.setCurrentItem(0, true);
		// A single load of the match box for these states, once the pager has laid out its pages.
		if (mCurrentMatchStatus.equalsIgnoreCase("Prematch") || (mCurrentMatchStatus.equalsIgnoreCase("Live") || mCurrentMatchStatus.equalsIgnoreCase("Recent"))) {

			mViewPager.post(new DisplayRunnable_MatchDetails());

		}
		// Live always enters getData, Prematch only when auto refresh is not "off" and the raw
		// stored rate is positive; getData checks the preferences again, so a Live match with auto
		// refresh off starts no fetch.
		if (mCurrentMatchStatus.equalsIgnoreCase("Live") || (mCurrentMatchStatus.equalsIgnoreCase("Prematch") && (!mAutoRefreshCheck.equalsIgnoreCase("off") && mRefreshRate > 0))) {
			Log.d("REFRESH", "REFRESH");
			getData();
		}

	}

	/**
	 * Maps innings numbers 1 to 4 onto the DAO's innings constants; any other number, for example
	 * 0 or 5, returns null.
	 */
	public DataAccessClassLayer2.InningsNumber getinningpos(int inningnno) {
		DataAccessClassLayer2.InningsNumber inning = null;

		if (inningnno == 1) {
			inning = DataAccessClassLayer2.InningsNumber.FIRST;
		} else if (inningnno == 2) {
			inning = DataAccessClassLayer2.InningsNumber.SECOND;
		} else if (inningnno == 3) {
			inning = DataAccessClassLayer2.InningsNumber.THIRD;
		} else if (inningnno == 4) {
			inning = DataAccessClassLayer2.InningsNumber.FOURTH;
		}
		return inning;

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The listener is set again on each resume, replacing the previous one; selecting a page
		// calls that fragment's onResume directly so the page re-runs its own refresh, and the
		// summary also gets cstart.
		mViewPager.setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				if (position == 0) {
					mSummaryFragment.onResume();
					mSummaryFragment.cstart();
				} else if (position == 1) {
					mCommentaryFragment.onResume();
				} else if (position == 2) {
					mFullScorecardFragment.onResume();
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		// Both threads are interrupted and cleared: the sleeper's InterruptedException is caught
		// so it never calls getData, and a fetch still running finds mThread changed and drops its
		// result.
		try {
			GlobalApplication.getInstance().setCommentaryresumeClicked(false);
			GlobalApplication.getInstance().setScorecardresumeClicked(false);
			GlobalApplication.getInstance().setSummaryresumeClicked(false);
			// LiveCheck is reset to true so the next screen that loads a live match takes the
			// normal live path.
			GlobalApplication.getInstance().setLiveCheck(true);
			if (mThread != null) {
				mThread.interrupt();
				mThread = null;
			}
			if (threadautoupdate != null) {
				threadautoupdate.interrupt();
				threadautoupdate = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Back always returns to MatchesCategories with a slide animation rather than to whatever
		// screen was below.
		Intent i = new Intent(this, MatchesCategories.class);

		startActivity(i);

		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

		finish();
	}

	@Override
	protected void onDestroy() {
		// Ends the refresh chain, as back does, however the screen goes.
		if (mThread != null) {
			mThread.interrupt();
			mThread = null;
		}
		if (threadautoupdate != null) {
			threadautoupdate.interrupt();
			threadautoupdate = null;
		}
		// Clearing mSummaryFragment is what MatchBoxAsync checks before touching the fragments
		// after this screen is gone.
		mSlidFragmentStatePagerAdapter = null;
		mDrawable = null;
		mbtnRefresh = null;
		mAppName = null;
		handler = null;
		mDeviceType = null;
		ActivityPreference = null;
		mArrayList = null;
		mArrayListTitals = null;
		mSummaryFragment = null;
		mFullScorecardFragment = null;
		mCommentaryFragment = null;
		mHeatMapFragment = null;
		mManhattanFragment = null;
		mHeadToHeadFragment = null;
		mInfoFragment = null;
		mViewPager = null;
		mVagerTitleStrip = null;
		super.onDestroy();
	}

	// Back Button
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Any item, the home arrow included, behaves like back: global flags reset, both threads
		// stopped, then MatchesCategories is opened and this screen finished.
		try {

			GlobalApplication.getInstance().setCommentaryresumeClicked(false);
			GlobalApplication.getInstance().setScorecardresumeClicked(false);
			GlobalApplication.getInstance().setSummaryresumeClicked(false);
			GlobalApplication.getInstance().setLiveCheck(true);
			if (threadautoupdate != null) {
				threadautoupdate.interrupt();
				threadautoupdate = null;
			}
			if (mThread != null) {
				mThread.interrupt();
				mThread = null;
			}
		} catch (Exception e) {

		}
		Intent i = new Intent(this, MatchesCategories.class);

		startActivity(i);

		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

		finish();
		return true;
	}

	/**
	 * Starts one fetch pass of the refresh chain; each pass posts a UI step that schedules the
	 * next pass, so only one call is needed to keep refreshing.
	 */
	public void getData() {
		final Runnable runnable = new Runnable() {
			// Written by the fetch but not read anywhere in this runnable.
			private DataAccessClassLayer2.ScoreCardStatus statusCheck;
			@Override
			public void run() {
				System.out.println("refreshMatch");
				// Runs on the fetch thread; a false result is shown later as the no-internet
				// dialog.
				checkInternet = myDAO.updateScoreCard(ctx, mMatchcode);
				if (checkInternet) {
					mMatchBox = myDAO.getMatchBoxOnScoreCardPage();
					// When LiveCheck is false (set by an earlier non-live pass), the first live
					// pass loads nothing here and the UI step resets the fragments instead; detail
					// data then loads on the following pass.
					if (myDAO.getScoreCardStatus() == DataAccessClassLayer2.ScoreCardStatus.LIVE) {
						if(GlobalApplication.getInstance().LiveCheck) {
							commentaryDAO = new CommentaryDataAccess();
							statusCheck = myDAO.getScoreCardStatus();
							inningsCount = myDAO.getNumberOfInnings();
							nugget = myDAO.getNuggetString();
							System.out.println("nuggetstring  "+nugget);
							commentaryDAO.updateRecentCommentary(MatchDetailsActivity.this, mMatchcode, String.valueOf(inningsCount));
							objPart = myDAO.getPartnershipDataForLiveSummary();
							mCommentaryArrayListSummary.clear();
							mCommentaryArrayListSummary.addAll(commentaryDAO.getRecentCommentaryData());
							objBatSummary.clear();
							objBatSummary.addAll(myDAO.getBatsmenForLiveSummary());
							objBowlerSummary = myDAO.getBowlingDetailsForLiveSummary();

							mTopBatsmen.clear();
							mTopBowlers.clear();

							// Top batsmen and bowlers are only collected at stumps or an innings
							// break, otherwise the cleared lists are passed on empty.
							if (myDAO.isAtStumps() || myDAO.isInningsBreak()) {
								mTopBatsmen.addAll(myDAO.getTopBatsmen());
								mTopBowlers.addAll(myDAO.getTopBowlers());
							}
							try{
								inningsData = myDAO.getInningsData();
							}catch(Exception e){
								e.printStackTrace();
							}

                            // Returning here skips the UI step, so no next pass is scheduled and
                            // the chain stops.
                            if(inningsData==null){
								return;
                            }
                            else if (GlobalApplication.getInstance().scorecardresumeClicked) {
								if (inningsCount > GlobalApplication.getInstance().getOldInningCount()) {
									objInnings = inningsData.get(inningsCount - 1);
								} else {
									objInnings = inningsData.get(GlobalApplication.getInstance().getGselectedInning());
								}
							} else {
								objInnings = inningsData.get(inningsCount - 1);
								System.out.println("updatedinn else");
							}

							teamlistArrayL.clear();
							// The team names follow the stored innings position when the scorecard
							// was shown, else the latest innings number; getinningpos returns null
							// beyond 4.
							if (GlobalApplication.getInstance().scorecardresumeClicked) {
								teamlistArrayL.addAll(myDAO.getBattingAndBowlingTeamNamesForThisInning(getinningpos(GlobalApplication.getInstance().getGinningPos()), true));
							} else {
								teamlistArrayL.addAll(myDAO.getBattingAndBowlingTeamNamesForThisInning(getinningpos(inningsCount), true));
							}

							fallOfWickets.clear();
							fallOfWickets.addAll(objInnings.getFallOfWickets());
							objBatsmen.clear();
							objBatsmen.addAll(objInnings.getBatsmen());
							objBowlers.clear();
							objBowlers.addAll(objInnings.getBowlers());
							inningsTitle.clear();
							inningsTitle.addAll(myDAO.getInningsTitles());
							System.out.println("matchdetailActivity");
							// Commentary is loaded for the newest innings when one has started
							// since the user's choice, otherwise for the innings chosen on the
							// commentary page.
							if (GlobalApplication.getInstance().commentaryresumeClicked) {
								if (inningsCount > GlobalApplication.getInstance().getOldInningCountCommentary()) {
									commentaryDAO.updateAllCommentary(MatchDetailsActivity.this, mMatchcode, String.valueOf(inningsCount));
								} else {
									commentaryDAO.updateAllCommentary(MatchDetailsActivity.this, mMatchcode, String.valueOf(GlobalApplication.getInstance().gInningNoCommentary));
								}
							} else {
								commentaryDAO.updateAllCommentary(MatchDetailsActivity.this, mMatchcode, String.valueOf(inningsCount));
								System.out.println("globalvariableposelse   " + inningsCount);
							}
							if (GlobalApplication.getInstance().commentaryresumeClicked) {
								spinpos = GlobalApplication.getInstance().gSpinPos;
							} else {
								spinpos = 0;
							}

							// The filter index picks all, boundary or wicket commentary; any index
							// other than 0, 1 or 2 leaves the list empty.
							mCommentaryArrayList.clear();
							if (spinpos == 0) {
								mCommentaryArrayList.addAll(commentaryDAO.getFullCommentaryData(CommentaryDataAccess.COMMENTARY_FILTER.ALL));
							} else if (spinpos == 1) {
								mCommentaryArrayList.addAll(commentaryDAO.getFullCommentaryData(CommentaryDataAccess.COMMENTARY_FILTER.BOUNDARY));
							} else if (spinpos == 2) {
								mCommentaryArrayList.addAll(commentaryDAO.getFullCommentaryData(CommentaryDataAccess.COMMENTARY_FILTER.WICKET));
							}
						}
						}else {
						GlobalApplication.getInstance().setLiveCheck(false);
					}

					// Post-match data is loaded the same way as live data except that top batsmen
					// and bowlers are always collected.
					if(myDAO.getScoreCardStatus()==DataAccessClassLayer2.ScoreCardStatus.POSTMATCH){
						commentaryDAO = new CommentaryDataAccess();
						statusCheck = myDAO.getScoreCardStatus();
						inningsCount = myDAO.getNumberOfInnings();
						nugget = myDAO.getNuggetString();
						System.out.println("nuggetstring  "+nugget);
						commentaryDAO.updateRecentCommentary(MatchDetailsActivity.this, mMatchcode, String.valueOf(inningsCount));
						objPart = myDAO.getPartnershipDataForLiveSummary();
						mCommentaryArrayListSummary.clear();
						mCommentaryArrayListSummary.addAll(commentaryDAO.getRecentCommentaryData());
						objBatSummary.clear();
						objBatSummary.addAll(myDAO.getBatsmenForLiveSummary());
						objBowlerSummary = myDAO.getBowlingDetailsForLiveSummary();

						mTopBatsmen.clear();
						mTopBowlers.clear();
                        mTopBatsmen.addAll(myDAO.getTopBatsmen());
						mTopBowlers.addAll(myDAO.getTopBowlers());

						try{
							inningsData = myDAO.getInningsData();
						}catch(Exception e){
							e.printStackTrace();
						}
						if(inningsData==null){
							return;
						}
						else if (GlobalApplication.getInstance().scorecardresumeClicked) {
							if (inningsCount > GlobalApplication.getInstance().getOldInningCount()) {
								objInnings = inningsData.get(inningsCount - 1);
							} else {
								objInnings = inningsData.get(GlobalApplication.getInstance().getGselectedInning());
							}
						} else {
							objInnings = inningsData.get(inningsCount - 1);
							System.out.println("updatedinn else");
						}

						teamlistArrayL.clear();
						if (GlobalApplication.getInstance().scorecardresumeClicked) {
							teamlistArrayL.addAll(myDAO.getBattingAndBowlingTeamNamesForThisInning(getinningpos(GlobalApplication.getInstance().getGinningPos()), true));
						} else {
							teamlistArrayL.addAll(myDAO.getBattingAndBowlingTeamNamesForThisInning(getinningpos(inningsCount), true));
						}

						fallOfWickets.clear();
						fallOfWickets.addAll(objInnings.getFallOfWickets());
						objBatsmen.clear();
						objBatsmen.addAll(objInnings.getBatsmen());
						objBowlers.clear();
						objBowlers.addAll(objInnings.getBowlers());
						inningsTitle.clear();
						inningsTitle.addAll(myDAO.getInningsTitles());
						System.out.println("matchdetailActivity");
						if (GlobalApplication.getInstance().commentaryresumeClicked) {
							if (inningsCount > GlobalApplication.getInstance().getOldInningCountCommentary()) {
								commentaryDAO.updateAllCommentary(MatchDetailsActivity.this, mMatchcode, String.valueOf(inningsCount));
							} else {
								commentaryDAO.updateAllCommentary(MatchDetailsActivity.this, mMatchcode, String.valueOf(GlobalApplication.getInstance().gInningNoCommentary));
							}
						} else {
							commentaryDAO.updateAllCommentary(MatchDetailsActivity.this, mMatchcode, String.valueOf(inningsCount));
							System.out.println("globalvariableposelse   " + inningsCount);
						}
						if (GlobalApplication.getInstance().commentaryresumeClicked) {
							spinpos = GlobalApplication.getInstance().gSpinPos;
						} else {
							spinpos = 0;
						}

						mCommentaryArrayList.clear();
						if (spinpos == 0) {
							mCommentaryArrayList.addAll(commentaryDAO.getFullCommentaryData(CommentaryDataAccess.COMMENTARY_FILTER.ALL));
						} else if (spinpos == 1) {
							mCommentaryArrayList.addAll(commentaryDAO.getFullCommentaryData(CommentaryDataAccess.COMMENTARY_FILTER.BOUNDARY));
						} else if (spinpos == 2) {
							mCommentaryArrayList.addAll(commentaryDAO.getFullCommentaryData(CommentaryDataAccess.COMMENTARY_FILTER.WICKET));
						}
					}
				}

				
				// The fetch thread is captured so the UI step can tell whether this fetch is still
				// the current one.
				final Thread fetch = Thread.currentThread();
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// A fetch that the screen stopped (back, menu, destroy or a restarted chain) shows nothing and schedules nothing.
						if (fetch != mThread) {
							return;
						}
						// The rate is read again here so a change made in the dialog during the
						// fetch sets this interval; 45 seconds gives 45000 ms, and 0 after
						// switching off gives no wait.
						mAutoRefreshCheck = mRefreshPrefrence.getString("autorefresh_on", " ");
						mRefreshRate = mRefreshPrefrence.getInt("refresh_rate", 0);
						mREFERESHINTERVAL = mRefreshRate*1000;
						if (checkInternet == true) {
							System.out.println("refreshMatch11");


							// Returning here also skips the scheduling below, so the chain stops
							// after a fetch that yields no match box.
							if (mMatchBox == null) {
								System.out.println("refreshMatch matchbox null");
								return;
							}


							Log.d("MatchDetailsActivity AutoRefresh Status", mAutoRefreshCheck);
							Log.d("MatchDetailsActivity refreshrate", "" + mRefreshRate);

							
							if (myDAO.getScoreCardStatus() == DataAccessClassLayer2.ScoreCardStatus.LIVE) {
								// Change to live: the fragments are reset with the new match box
								// and their resume flags cleared, then LiveCheck is set so the
								// next pass loads detail data.
								if(!GlobalApplication.getInstance().LiveCheck) {
									
									try {
										mSummaryFragment.cstop();
                                        mSummaryFragment.updateUI(mMatchBox);
										mFullScorecardFragment.updateUI(mMatchBox);
										mCommentaryFragment.updateUI(mMatchBox);
										mHeatMapFragment.updateUI(mMatchBox);
										mManhattanFragment.updateUI(mMatchBox);
										mSpiderFragment.updateUI(mMatchBox);

										GlobalApplication.getInstance().setSummaryresumeClicked(false);
										GlobalApplication.getInstance().setCommentaryresumeClicked(false);
										GlobalApplication.getInstance().setScorecardresumeClicked(false);
										System.out.println("fullscorecard norentered");
										mSummaryFragment.onResume();
										mCommentaryFragment.onResume();
										mFullScorecardFragment.onResume();
									}catch (Exception e) {
									}
									GlobalApplication.getInstance().setLiveCheck(true);
								}
								else {
									// Regular live pass: every fragment gets the match box, and
									// each detailed page gets its data only if its resume flag
									// shows it has been opened.
									try {
                                        mSummaryFragment.updateUI(mMatchBox);
										mFullScorecardFragment.updateUI(mMatchBox);
										mCommentaryFragment.updateUI(mMatchBox);
										mHeatMapFragment.updateUI(mMatchBox);
										mManhattanFragment.updateUI(mMatchBox);
										mSpiderFragment.updateUI(mMatchBox);
										mHeadToHeadFragment.updateUI(mMatchBox);
										System.out.println("summary2fragment " + objBatSummary.size());
										System.out.println("summary2fragmentvalue   " + objBatSummary.get(0).getRuns());
										if (GlobalApplication.getInstance().scorecardresumeClicked) {
											mFullScorecardFragment.SetUI(myDAO, objBatsmen, objBowlers, fallOfWickets, teamlistArrayL, inningsTitle, inningsCount, inningsData);
										}
										if (GlobalApplication.getInstance().summaryresumeClicked) {
											mSummaryFragment.setUI(myDAO, objPart, objBatSummary, objBowlerSummary, mCommentaryArrayListSummary, nugget, mTopBatsmen, mTopBowlers);
										}
										if (GlobalApplication.getInstance().commentaryresumeClicked) {
											mCommentaryFragment.SetUI(myDAO, mCommentaryArrayList, inningsTitle, inningsCount);
										}
									}
									catch (Exception e)
									{
										e.printStackTrace();
									}
								}
							}
							// Post-match results are shown once; setting flagPostmatch makes the
							// next getData start no fetch.
							if(myDAO.getScoreCardStatus()==DataAccessClassLayer2.ScoreCardStatus.POSTMATCH){
                                mSummaryFragment.updateUI(mMatchBox);
								mFullScorecardFragment.updateUI(mMatchBox);
								mCommentaryFragment.updateUI(mMatchBox);
								mHeatMapFragment.updateUI(mMatchBox);
								mManhattanFragment.updateUI(mMatchBox);
								mSpiderFragment.updateUI(mMatchBox);
								mHeadToHeadFragment.updateUI(mMatchBox);
								System.out.println("summary2fragment " + objBatSummary.size());
								System.out.println("summary2fragmentvalue   " + objBatSummary.get(0).getRuns());
								if (GlobalApplication.getInstance().scorecardresumeClicked) {
									mFullScorecardFragment.SetUI(myDAO, objBatsmen, objBowlers, fallOfWickets, teamlistArrayL, inningsTitle, inningsCount, inningsData);
								}
								if (GlobalApplication.getInstance().summaryresumeClicked) {
									mSummaryFragment.setUI(myDAO, objPart, objBatSummary, objBowlerSummary, mCommentaryArrayListSummary, nugget, mTopBatsmen, mTopBowlers);
								}
								if (GlobalApplication.getInstance().commentaryresumeClicked) {
									mCommentaryFragment.SetUI(myDAO, mCommentaryArrayList, inningsTitle, inningsCount);
								}
								flagPostmatch = true;
							}
							// Lists are refreshed after any successful fetch, whatever the status;
							// a failure here is ignored so scheduling still happens.
							try {
								mFullScorecardFragment.listRefresh();
								mCommentaryFragment.listRefresh();
								mSummaryFragment.listRefresh();
							} catch (Exception e) {

							}
						} else {
							// Dialog id 1 is the no-internet alert from onCreateDialog; the next
							// pass is still scheduled below, so the screen retries after the
							// interval.
							showDialog(1);
						}

						// Schedule the next refresh after the configured interval
						threadautoupdate = new Thread() {

							@Override
							public void run() {
								try {
									System.out.println("refreshinterval "+mREFERESHINTERVAL);
									// Sleeps, then calls getData from this sleeper thread; getData
									// replaces mThread with a new fetch, while an interrupt during
									// the sleep ends the chain without a call.
									sleep(mREFERESHINTERVAL);
									getData();
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
							}

						};
						threadautoupdate.start();

					}
				})
				;

			}
		};
		// Any previous fetch is interrupted and dropped first, so at most one fetch is current and
		// an older one's UI step is ignored.
		if(mThread!=null){
			mThread.interrupt();
			mThread=null;
		}
		mAutoRefreshCheck = mRefreshPrefrence.getString("autorefresh_on", " ");
		mRefreshRate = mRefreshPrefrence.getInt("refresh_rate", 0);
		// A new fetch starts only before any post-match result has been shown, with auto refresh
		// not "off" and a positive rate; otherwise the chain ends here.
		if (!flagPostmatch && !mAutoRefreshCheck.equalsIgnoreCase("off") && mRefreshRate > 0) {
			mThread = new Thread(runnable);
			mThread.start();
		}
	}

	/**
	 * Opens a chooser for an ACTION_SEND mail addressed to the support address from resources,
	 * with empty CC and BCC entries and a fixed subject and body.
	 */
	public void Mail() {

		final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("plain/text");
		String[] aEmailList = { getString(R.string.matchbuddy_emailId) };
		String[] aEmailCCList = { "", "" };
		String[] aEmailBCCList = { "" };
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, aEmailList);
		emailIntent.putExtra(android.content.Intent.EXTRA_CC, aEmailCCList);
		emailIntent.putExtra(android.content.Intent.EXTRA_BCC, aEmailBCCList);

		final String emailSubject = "Subject";
		final String emailBody = "Message body.";

		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, emailSubject);
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, emailBody);
		startActivity(Intent.createChooser(emailIntent, getString(R.string.matchbuddy_emailTo_chooser_text)));

	}

	// Prematch scenario - match changes from prematch to live state
	public void PrematchToLive(MatchBox mMatchBoxPull) {

		// Same reset as the change-to-live path in getData but without updating the summary
		// fragment; a null match box only stops the summary via cstop, and LiveCheck is set to
		// true either way.
		try {
            mSummaryFragment.cstop();
			if (mMatchBoxPull != null) {

				mFullScorecardFragment.updateUI(mMatchBoxPull);
				mCommentaryFragment.updateUI(mMatchBoxPull);
				mHeatMapFragment.updateUI(mMatchBoxPull);
				mManhattanFragment.updateUI(mMatchBoxPull);
				mSpiderFragment.updateUI(mMatchBoxPull);
				mHeadToHeadFragment.updateUI(mMatchBoxPull);
				GlobalApplication.getInstance().setSummaryresumeClicked(false);
				GlobalApplication.getInstance().setCommentaryresumeClicked(false);
				GlobalApplication.getInstance().setScorecardresumeClicked(false);
				System.out.println("fullscorecard norentered");
				mSummaryFragment.onResume();
				mCommentaryFragment.onResume();
				mFullScorecardFragment.onResume();

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		GlobalApplication.getInstance().setLiveCheck(true);

	}

	/**
	 * Pushes a match box to every fragment and sets the summary and commentary data
	 * unconditionally, while the full scorecard gets its data only when its resume flag is set;
	 * any exception stops the remaining calls and is logged.
	 */
	public void liveMatch(MatchBox mMatchBoxPull, DataAccessClassLayer2 myDAOPull) {
		if (mMatchBoxPull != null) {
			try {
                mSummaryFragment.updateUI(mMatchBoxPull);
				mFullScorecardFragment.updateUI(mMatchBoxPull);
				mCommentaryFragment.updateUI(mMatchBoxPull);
				mHeatMapFragment.updateUI(mMatchBoxPull);
				mManhattanFragment.updateUI(mMatchBoxPull);
				mSpiderFragment.updateUI(mMatchBoxPull);
				mHeadToHeadFragment.updateUI(mMatchBoxPull);
				System.out.println("summary2fragment " + objBatSummary.size());
				System.out.println("summary2fragmentvalue   " + objBatSummary.get(0).getRuns());
				if (GlobalApplication.getInstance().scorecardresumeClicked) {
					mFullScorecardFragment.SetUI(myDAOPull, objBatsmen, objBowlers, fallOfWickets, teamlistArrayL, inningsTitle, inningsCount, inningsData);
				}
				mSummaryFragment.setUI(myDAOPull, objPart, objBatSummary, objBowlerSummary, mCommentaryArrayListSummary, nugget, mTopBatsmen, mTopBowlers);
				mCommentaryFragment.SetUI(myDAOPull, mCommentaryArrayList, inningsTitle, inningsCount);

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		else {
			System.out.println("matchboxnull");

		}
	}

	/**
	 * Restarts the chain from scratch: both threads are stopped first so no older pass can
	 * schedule alongside the new one, then getData runs for a live or pre-match screen with auto
	 * refresh on.
	 */
	public void startAutoRefresh() {

		mAutoRefreshCheck = mRefreshPrefrence.getString("autorefresh_on", " ");
		mRefreshRate = mRefreshPrefrence.getInt("refresh_rate", 0);

		if(threadautoupdate!=null){
			threadautoupdate.interrupt();
			threadautoupdate = null;
		}
		if (mThread!=null){
			mThread.interrupt();
			mThread = null;
		}
		System.out.println("autoupdatemethodbet"+mAutoRefreshCheck+mRefreshRate);
		if ((mCurrentMatchStatus.equalsIgnoreCase("Live") ||
				mCurrentMatchStatus.equalsIgnoreCase("Prematch")) && (!mAutoRefreshCheck.equalsIgnoreCase("off") && mRefreshRate > 0)) {
			System.out.println("autoupdatemethod");
			getData();
		}
	}

	/**
	 * Builds the no-internet alert for id 1 from the custom toast layout; other ids fall back to
	 * the platform's handling.
	 */
	@Override
	protected Dialog onCreateDialog(int argId) {
		Dialog newDialog;
		switch (argId) {
		case 1:
			mLayoutInflater = getLayoutInflater();
			mLayoutView = mLayoutInflater.inflate(R.layout.toast_layout, (ViewGroup) findViewById(R.id.toast_layout_root));

			mtxtDilalogTitle = (TextView) mLayoutView.findViewById(R.id.title);
			mtxtDilalogTitle.setText("No Internet Connection");

			mtxtAlertMsg = (TextView) mLayoutView.findViewById(R.id.message);

			mtxtAlertMsg.setText(R.string.no_network_msg);

			newDialog = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.AlertDialogCustom)).setView(mLayoutView)
					.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Removing the dialog instead of dismissing it makes the next
							// showDialog(1) build it again from scratch.
							removeDialog(1);
						}
					}).create();
			break;
		default:
			newDialog = super.onCreateDialog(argId);
			break;
		}

		return newDialog;
	}

	/**
	 * Loads the other-apps list into the dialog's ListView; list and appList must already be set
	 * by the click handler that opens the dialog.
	 */
	public void OtherAppsList() {

		try{
			list.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Each row's tag is the adapter's view holder, which carries the link opened
					// in OtherAppsWebview.
					OtherAppsAdapter.ViewHolder hldr = (OtherAppsAdapter.ViewHolder) view.getTag();
					String app_url = hldr.app_url;
					Intent intent = new Intent(getApplicationContext(), OtherAppsWebview.class);
					intent.putExtra("app_url", app_url);
					startActivity(intent);

				}
			});

			// The list is fetched on the calling thread, the UI thread when opened from the
			// dialog, which is why that handler relaxes the thread policy first.
			String xml = Connection.ParsingJsonAcitvity(applist_url);

			NodeList nodes = XMLfunctions.XMLfromString(xml).getElementsByTagName("App");
			String mEngAppName = getResources().getString(R.string.appname_otherapps);
			Log.d("mEngAppName", mEngAppName);
			for (int i = 0; i < nodes.getLength(); i++) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				Element e = (Element) nodes.item(i);

				// Skip this app itself in the list of other apps
				if (XMLfunctions.getValue(e, "AppName").toString().equalsIgnoreCase(mEngAppName))

				{

					System.out.println("! yes");

				} else {
					// Each kept App element becomes one map with keys id, app_name and AppUrl
					// taken from AppId, AppName and AppLink.
					map.put("id", XMLfunctions.getValue(e, "AppId"));
					map.put("app_name", XMLfunctions.getValue(e, "AppName"));
					map.put("AppUrl", XMLfunctions.getValue(e, "AppLink"));
					appList.add(map);
				}

			}
			// Reached only when download and parsing succeed; any exception leaves the dialog's
			// list without an adapter.
			apps_adapter = new OtherAppsAdapter(this, appList);
			list.setAdapter(apps_adapter);

		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Creates a new MatchBoxAsync on each run, since an AsyncTask instance can only be executed
	 * once.
	 */
	public class DisplayRunnable_MatchDetails implements Runnable {
		@Override
		public void run() {
			new MatchBoxAsync().execute("start");

		}
	}


	/**
	 * A single fetch of the match box with no auto refresh. Any exception yields "false", and the
	 * fragments are then not updated. Nor are they once the screen is destroyed and has let them go.
	 */
	public class MatchBoxAsync extends AsyncTask<String,Void,String>
	{
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String[]params)
		{
			// The flag is true only when updateScoreCard succeeds and nothing throws; a failed
			// load keeps whatever match box was stored before.
			boolean flag=false;
			try {
				flag=myDAO.updateScoreCard(MatchDetailsActivity.this,mMatchcode);
				if(flag) {
					mMatchBox = myDAO.getMatchBoxOnScoreCardPage();
				}
			}
			catch (Exception e){}

			// The params are not read; the "start" argument only fills the execute call.
			return flag?"true":"false";
		}

		@Override
		protected void onPostExecute(String result)
		{
			super.onPostExecute(result);
			if(result.equalsIgnoreCase("true") && mSummaryFragment != null)
			{
				mSummaryFragment.updateUI(mMatchBox);
				mFullScorecardFragment.updateUI(mMatchBox);
				mCommentaryFragment.updateUI(mMatchBox);
				mHeatMapFragment.updateUI(mMatchBox);
				mManhattanFragment.updateUI(mMatchBox);
				mSpiderFragment.updateUI(mMatchBox);
			}
		}
	}

}
