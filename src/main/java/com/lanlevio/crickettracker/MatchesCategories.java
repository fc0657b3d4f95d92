/*
 * Shows current, upcoming and recent match lists as three swipeable pages inside a sliding-menu
 * activity, and wires the action bar and side-menu buttons for opening the menu, sharing, a
 * support email, an auto-refresh settings dialog and an other-apps list. Auto-refresh settings
 * live in the default SharedPreferences under "autorefresh_on" and "refresh_rate"; onCreate and
 * the dialog read them, and each toggle or seek change writes them back at once. On every resume,
 * a GetUpcomming_Recent task loads upcoming and recent match, series and team data off the main
 * thread and hands it to the two matching fragments. Back and any options item both ask before
 * sending the user home and ending the process.
 */
package com.lanlevio.crickettracker;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Dialog;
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
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.lanlevio.crickettracker.Adapters.OtherAppsAdapter;
import com.lanlevio.crickettracker.Adapters.Slid_FragmentStatePagerAdapter;
import com.lanlevio.crickettracker.Fragments.CurrentMatchesFragment;
import com.lanlevio.crickettracker.Fragments.RecentMatchesFragment;
import com.lanlevio.crickettracker.Fragments.UpcomingMatchesFragment;
import com.belnebex.Util.GlobalApplication;
import com.belnebex.dataaccess.DataAccessClass;
import com.belnebex.dataaccess.MatchBox;
import com.belnebex.dataaccess.MatchBoxTeam;
import com.belnebex.dataobjects.ScoreCard;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Page order is fixed at current, upcoming, recent: index 0 is the current-matches page that
 * onPageSelected starts and stops.
 */
public class MatchesCategories extends SlidingMenuActivity {
	private Intent intent;
	String Exit_Text;
	private String Yes, No;
	private Button button;
	private Intent shareIntent;
	private Button Share_button;
	private Handler mHandler;
	private Thread thread;

	Button mbtnSupportEmail;
	Button mbtnAutoRefresh;
	ToggleButton mbtnOnAutoRefresh;
	SharedPreferences mRefreshPrefrence;
	String mAutoRefreshCheck;
	SharedPreferences.Editor prefsEditor;
	int mRefreshRate;
	int mRefresh_rate;
	/**
	 * Incremented once per change of the auto-refresh toggle inside the dialog.
	 */
	int onpffi = 0;

	TextView mbtnOtherApps;
	PagerTitleStrip mVagerTitleStrip;
	ViewPager mViewPager;

	Slid_FragmentStatePagerAdapter mSlid_FragmentStatePagerAdapter;
	ArrayList<Fragment> arrayList;
	ArrayList<String> arrayList_Titals;
	UpcomingMatchesFragment mUpcomingMatchesFragment;
	CurrentMatchesFragment mCurrentMatchesFragment;
	RecentMatchesFragment mRecentMatchesFragment;
	DataAccessClass dataAccess = new DataAccessClass();
	public Typeface mTypeface_RobotoMedium, mTypeface_RobotoCond;

	TextView mtxtDilalogTitle, mtxtAlertMsg;
	View mLayoutView;
	LayoutInflater mLayoutInflater;
	String applist_url;
	ArrayList<HashMap<String, Object>> appList;
	OtherAppsAdapter apps_adapter;
	ListView list;
	TextView appName;
	Drawable d;
	String mDeviceType;
	int otherappdialogHeight, otherappdialogwidth;
	SharedPreferences ActivityPreference;
	/**
	 * Screen size in pixels, taken in onCreate; dialogWidht and dialogHeight size the auto-refresh
	 * dialog.
	 */
	static int width, height, dialogWidht, dialogHeight;
	Typeface tf;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		intent = null;
	}

	/** Called when the activity is first created. */	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Layout ids and animation settings are handed to the sliding-menu base class before
		// super.onCreate runs.
		setLayoutIds(R.layout.listview,R.layout.ws_munday_slidingmenu_test_content);
		setAnimationDuration(300);
		setAnimationType(2);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.matchcatagory);

		mCurrentMatchesFragment = new CurrentMatchesFragment();
		mUpcomingMatchesFragment = new UpcomingMatchesFragment();
		mRecentMatchesFragment = new RecentMatchesFragment();

		mTypeface_RobotoMedium = Typeface.createFromAsset(getAssets(),
				"fonts/Roboto-Medium.ttf");
		mTypeface_RobotoCond = Typeface.createFromAsset(getAssets(),
				"fonts/Roboto-Condensed.ttf");

		// ===================actionbar===================//
		View addView = getLayoutInflater().inflate(R.layout.actionbar, null);
		getActionBar().setCustomView(addView);
		getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		getActionBar().setDisplayShowHomeEnabled(true);
		
		// The system home icon of the action bar is replaced with an arrow drawable.
		ImageView logo = (ImageView) findViewById(android.R.id.home);
		logo.setImageDrawable(getResources().getDrawable(
				R.drawable.action_arrow));
				
		//========changing the theme color ===================
		d = getResources().getDrawable(R.color.cmb_theme_color);
		getActionBar().setBackgroundDrawable(d);

		// ===================================================//
		button = (Button) addView.findViewById(R.id.btn_refresh);
		appName = (TextView) addView.findViewById(R.id.Title);
		appName.setTypeface(mTypeface_RobotoMedium);
		appName.setText(getResources().getString(R.string.app_name));

		width = getWindowManager().getDefaultDisplay().getWidth();
		height = getWindowManager().getDefaultDisplay().getHeight();
		// Multiplying before the integer division keeps precision: a width of 720 gives 720 * 90 /
		// 100 = 648.
		dialogWidht = width * 90 / 100;

		mbtnSupportEmail = (Button) findViewById(R.id.supportemail);
		mbtnAutoRefresh = (Button) findViewById(R.id.autorefresh);

		mbtnOtherApps = (TextView) findViewById(R.id.otherapps);
		mbtnOtherApps.setVisibility(View.GONE);

		mViewPager = (ViewPager) findViewById(R.id.page);
		
		//reading device type from preferences file
		ActivityPreference = PreferenceManager
				.getDefaultSharedPreferences(MatchesCategories.this);
		// With no stored device type the empty default is used, so the non-tablet sizes below
		// apply.
		mDeviceType = ActivityPreference.getString("DEVICETYPE", "");

		mVagerTitleStrip = (PagerTitleStrip) findViewById(R.id.pager_title_strip);

		if (mDeviceType.equalsIgnoreCase("TAB")) {
			// support-v4 r7's PagerTitleStrip has no setTextSize, so its title TextViews are sized.
			for (int i = 0; i < mVagerTitleStrip.getChildCount(); i++)
				((TextView) mVagerTitleStrip.getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
				}

		// Tablets get a shorter, narrower other-apps dialog. For example, on a phone 720 wide and
		// 1280 high: dialogHeight 448, otherappdialogHeight 896, otherappdialogwidth 684.
		if(mDeviceType.equalsIgnoreCase("tab")){
			dialogHeight = height * 28 / 100;
			otherappdialogHeight = height * 65 / 100;
			otherappdialogwidth = width * 90 / 100;
		}
		else{
			dialogHeight = height * 35 / 100;
			otherappdialogHeight = height * 70 / 100;
			otherappdialogwidth = width * 95 / 100;
		}

		// ================ refresh_
		mRefreshPrefrence = PreferenceManager
				.getDefaultSharedPreferences(MatchesCategories.this);
		prefsEditor = mRefreshPrefrence.edit();
		// The default is a single space, not "off", so a user who never opened the dialog is
		// treated as having auto-refresh on.
		mAutoRefreshCheck = mRefreshPrefrence.getString("autorefresh_on", " ");
		mRefreshRate = mRefreshPrefrence.getInt("refresh_rate", 0);
		// A stored rate of 0 or 30 becomes 30, and any other value is kept. Writing it back means
		// the 0 stored when auto-refresh is turned off becomes 30 again on the next launch, while
		// "autorefresh_on" keeps saying off.
		if (mRefreshRate == 30) {
			mRefresh_rate = 30;
		} else if (mRefreshRate == 0) {
			mRefresh_rate = 30;
		} else {
			mRefresh_rate = mRefreshRate;
		}

		// default value
		prefsEditor.putInt("refresh_rate", mRefresh_rate);
		prefsEditor.commit();
		

		// ===============click events on the buttons========
		button.setOnClickListener(new View.OnClickListener() {
			private Intent intent;

			@Override
			public void onClick(View v) {
				findViewById(R.id.btn_refresh).setClickable(false);				
				toggleMenu();
				// Records in the application-wide object that the menu was toggled.
				GlobalApplication.getInstance().setMenuClicked(true);				
				findViewById(R.id.btn_refresh).setClickable(true);

			}
		});

		// Builds a new settings dialog on every click and rereads both preferences, so it shows
		// whatever an earlier dialog stored.
		mbtnAutoRefresh.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				final Dialog dialog = new Dialog(MatchesCategories.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

				mRefreshPrefrence = PreferenceManager
						.getDefaultSharedPreferences(getApplicationContext());

				mAutoRefreshCheck = mRefreshPrefrence.getString(
						"autorefresh_on", " ");				
				mRefreshRate = mRefreshPrefrence.getInt("refresh_rate", 0);

				// Same normalisation as in onCreate: a stored 0 or 30 shows as 30.
				if (mRefreshRate == 30) {
					mRefresh_rate = 30;
				} else if (mRefreshRate == 0) {
					mRefresh_rate = 30;
				} else {
					mRefresh_rate = mRefreshRate;
				}

				Log.d("mAutoRefreshCheck", mAutoRefreshCheck);
				Log.d("mAutoRefreshCheck Length",
						"" + mAutoRefreshCheck.length());

				dialog.setContentView(R.layout.autoref);
				// Sized with the width and height worked out in onCreate from the screen size and
				// device type.
				dialog.getWindow().setLayout(dialogWidht, dialogHeight);

				// ====================================
				final LinearLayout mSeekBarLinearLayout = (LinearLayout) dialog
						.findViewById(R.id.seeklayout);
				mSeekBarLinearLayout.setVisibility(View.INVISIBLE);
				final SeekBar seekBar = (SeekBar) dialog
						.findViewById(R.id.seekbar);
				final TextView textView = (TextView) dialog
						.findViewById(R.id.textview);
				mbtnOnAutoRefresh = (ToggleButton) dialog
						.findViewById(R.id.onoff);

				TextView mTagAutoRefresh = (TextView) dialog
						.findViewById(R.id.tag_autorefresh);
				mTagAutoRefresh.setText("Auto Update");

				TextView mTextAutoRefresh = (TextView) dialog
						.findViewById(R.id.text_autorefresh);
				mTextAutoRefresh.setText("Data Refresh");
				mSeekBarLinearLayout.setVisibility(View.VISIBLE);

				// A stored "off" unchecks the toggle, hides the seek row and keeps 0 in storage.
				// Any other stored value, including the single-space default, is treated as on and
				// stored as "on" with the current rate.
				if (mAutoRefreshCheck.equalsIgnoreCase("off")) {
					mbtnOnAutoRefresh.setChecked(false);
					mSeekBarLinearLayout.setVisibility(View.INVISIBLE);
					mRefresh_rate = 30;
					prefsEditor.putString("autorefresh_on", "off");
					prefsEditor.putInt("refresh_rate", 0);
					prefsEditor.commit();

					Log.d("IF Condition Auto Update ", "OFF");
				} else {
					mbtnOnAutoRefresh.setChecked(true);
					mSeekBarLinearLayout.setVisibility(View.VISIBLE);
					// The seek bar is offset by 20, so rate = progress + 20. A rate of 30 shows as
					// progress 10, and progress 0 gives the smallest rate, 20.
					seekBar.setProgress((mRefresh_rate) - 20);
					textView.setText("" + mRefresh_rate);
					prefsEditor.putString("autorefresh_on", "on");
					prefsEditor.putInt("refresh_rate", (mRefresh_rate));
					prefsEditor.commit();

					Log.d("Auto Update ", "ON");

					// The seek listener is only attached here when the dialog opens switched on.
					// If it opens switched off, the toggle listener attaches it when the user
					// turns auto-refresh on.
					seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

						@Override
						public void onStopTrackingTouch(SeekBar seekBar) {
						}

						@Override
						public void onStartTrackingTouch(SeekBar seekBar) {
						}

						@Override
						public void onProgressChanged(SeekBar seekBar,
								int progress, boolean fromUser) {
							// Every step of the slider commits at once, so the stored rate follows
							// the bar with no separate save.
							textView.setText(Integer.toString(progress + 20));
							mRefresh_rate = (progress + 20);
							prefsEditor.putString("autorefresh_on", "on");
							prefsEditor.putInt("refresh_rate", (mRefresh_rate));
							prefsEditor.commit();
						}
					});
				}			
				// ON/OFF Button click listening
				mbtnOnAutoRefresh
						.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
							@Override
							public void onCheckedChanged(CompoundButton buttonView,
									boolean isChecked) {
								// Reads the checked state from the button itself; it matches
								// isChecked.
								boolean check = buttonView.isChecked();
								if (check == true) {
									mSeekBarLinearLayout.setVisibility(View.VISIBLE);
									// Restores the bar from mRefresh_rate, which is 30 after a
									// switch-off, so switching back on starts at progress 10.
									seekBar.setProgress((mRefresh_rate) - 20);
									textView.setText("" + mRefresh_rate);
									prefsEditor.putString("autorefresh_on", "on");
									prefsEditor.putInt("refresh_rate", (mRefresh_rate));
									prefsEditor.commit();

									seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

										@Override
										public void onStopTrackingTouch(SeekBar seekBar) {
										}

										@Override
										public void onStartTrackingTouch(SeekBar seekBar) {
										}

										@Override
										public void onProgressChanged(SeekBar seekBar,
												int progress, boolean fromUser) {
											textView.setText(Integer.toString(progress + 20));
											mRefresh_rate = (progress + 20);
											prefsEditor.putString("autorefresh_on", "on");
											prefsEditor.putInt("refresh_rate", (mRefresh_rate));
											prefsEditor.commit();
										}
									});
								}
								else
								{
									textView.clearComposingText();
									mSeekBarLinearLayout.setVisibility(View.INVISIBLE);
									// Turning off resets the in-memory rate to 30 but stores 0,
									// and onCreate and the next dialog open turn that 0 back into
									// 30.
									mRefresh_rate = 30;
									prefsEditor.putString("autorefresh_on", "off");
									prefsEditor.putInt("refresh_rate", 0);
									prefsEditor.commit();
									Log.d("Off click Refreshrate", prefsEditor.putInt("refresh_rate", 0).toString());
								}
								onpffi++;
							}
						});

				dialog.show();	
					}
		});

		mbtnSupportEmail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens the support email composer built by Mail.
				Mail();
			}
		});

		// ===========share button==================
		Share_button = (Button) addView.findViewById(R.id.btn_share);
		// Shares a fixed plain-text line through the system chooser. The button is made
		// unclickable only while the chooser intent is being started.
		Share_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				findViewById(R.id.btn_share).setClickable(false);
				shareIntent = new Intent(Intent.ACTION_SEND);
				shareIntent.setAction(Intent.ACTION_SEND);

				shareIntent.setType("text/plain");
				shareIntent
						.putExtra(
								Intent.EXTRA_TEXT,
								"Get real-time Cricket updates on the Cricket Tracker app for Android!");
				startActivity(Intent.createChooser(shareIntent,
						"Share with....."));
				findViewById(R.id.btn_share).setClickable(true);
			}
		});

		// ==========================================
		mbtnOtherApps.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// permitAll lifts StrictMode checks on this thread, because OtherAppsList does its
				// loading and parsing synchronously on the main thread.
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
						.permitAll().build();
				StrictMode.setThreadPolicy(policy);
				final Dialog dialog = new Dialog(MatchesCategories.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				RelativeLayout layout = (RelativeLayout) findViewById(R.id.taptap_layout);
				dialog.setContentView(R.layout.applist_dialog);

				dialog.getWindow().setLayout(otherappdialogwidth,
						otherappdialogHeight);

				tf = Typeface.SANS_SERIF;

				// The feed address comes from a string resource and is stored in the field that
				// OtherAppsList reads.
				applist_url = getResources().getString(R.string.applist_url);
				int dialogWidht = getWindowManager().getDefaultDisplay()
						.getWidth();
				int dialogHeight = getWindowManager().getDefaultDisplay()
						.getHeight();
				// list must be assigned from this dialog before OtherAppsList runs, because that
				// method attaches its listener and adapter to it.
				list = (ListView) dialog.findViewById(R.id.list_page);
				TextView tv = (TextView) dialog.findViewById(R.id.title_league);
				tv.setText("Other Apps");
				
				dialog.show();			
				// A fresh list on every open stops entries from piling up across repeated opens;
				// OtherAppsList only appends to it.
				appList = new ArrayList<HashMap<String, Object>>();
				OtherAppsList();
			}
		});
		
		// Titles are added in the same order as the fragments below, so title i labels page i.
		arrayList_Titals = new ArrayList<String>();
		arrayList_Titals.add(this
				.getString(R.string.SchedulePages_titles_latestmatches));
		arrayList_Titals.add(this
				.getString(R.string.SchedulePages_titles_upcomingmatches));
		arrayList_Titals.add(this
				.getString(R.string.SchedulePages_titles_recentmatches));

		arrayList = new ArrayList<Fragment>();
		arrayList.add(mCurrentMatchesFragment);
		arrayList.add(mUpcomingMatchesFragment);
		arrayList.add(mRecentMatchesFragment);

		mSlid_FragmentStatePagerAdapter = new Slid_FragmentStatePagerAdapter(
				getSupportFragmentManager(), arrayList, arrayList_Titals);
		mViewPager.setAdapter(mSlid_FragmentStatePagerAdapter);
		// With three pages, a limit of 3 keeps every page's fragment around as the user swipes
		// instead of destroying them.
		mViewPager.setOffscreenPageLimit(3);
		mViewPager.setCurrentItem(0, true);
		
		Exit_Text = getString(R.string.ExitAlert_Text);
		Yes = getString(R.string.ExitAlert_positivebutton_text);
		No = getString(R.string.ExitAlert_negativeButton_text);
		
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// The slide transition is applied only when arriving from the splash screen. The flag is
		// then cleared, so later starts use the default transition.
		if(GlobalApplication.getInstance().isFromSplash)
		{
			overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
			GlobalApplication.getInstance().setFromSplash(false);
		}
	}
	


	@Override
	protected void onResume() {
		super.onResume();
		// Fetches upcoming and recent data on every resume, once the pager has made its pages, as
		// the result goes straight into them. The listener set below replaces any one from an
		// earlier resume.
		mViewPager.post(new Runnable() {
			@Override
			public void run() {
				new GetUpcomming_Recent().execute("start");
			}
		});
		// ViewPagerChangeListener
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			boolean flaglive = false;
			boolean flaglive1 = false;

			@Override
			public void onPageSelected(int position) {

				// Page 0 starts the current-matches fragment's background task and returns. Any
				// other page stops that task, and fetches upcoming and recent data only while the
				// shared flag shows no successful fetch yet, so a failed fetch is retried on each
				// switch to page 1 or 2.
				if (position == 0) {
					System.out.println("mCurrentMatchStatus start");
					mCurrentMatchesFragment.startAsynctask();
					return;
				} else {

					if (!GlobalApplication.getInstance().isUpcomingRecentClicked) {
						// A new task object is made on each call because an AsyncTask instance can
						// only be executed once.
						new GetUpcomming_Recent().execute("start");
					}

					mCurrentMatchesFragment.stopAsynctask();

				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
			}
		});

	}
	
	
	/**
	 * Back does not just finish the activity; it asks for confirmation first. "No" only dismisses
	 * the dialog.
	 */
	@Override
	public void onBackPressed() {
		
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(Exit_Text);

		builder.setPositiveButton(Yes, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				// On "Yes", the current-matches task is stopped, the home screen is brought up and
				// System.exit ends the whole process, not only this activity.
				mCurrentMatchesFragment.stopAsynctask();
				intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_HOME);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				System.exit(0);
			}

		});

		builder.setNegativeButton(No, null);
		AlertDialog dialog = builder.show();
		((TextView) dialog.findViewById(android.R.id.message))
				.setGravity(Gravity.CENTER);
		dialog.show();
	}
	

	/**
	 * Every options item, including the arrow set as the home icon, opens the same exit
	 * confirmation. Returning true marks the item as handled.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(Exit_Text);
		builder.setPositiveButton(Yes, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				mCurrentMatchesFragment.stopAsynctask();
				mCurrentMatchesFragment.stopAsynctask();
				intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_HOME);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
				System.exit(0);
			}

		});
		builder.setNegativeButton(No, null);
		AlertDialog dialog = builder.show();
		((TextView) dialog.findViewById(android.R.id.message))
				.setGravity(Gravity.CENTER);
		dialog.show();
		return true;
	}
	
	
	//=====================================TOAST DIALOG=========================
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialogdetails = null;
		// Id 1 builds a no-internet notice from the toast layout inside a themed alert dialog.
		// Every other id is passed to the framework.
		switch (id) {
		case 1:

			mLayoutInflater = getLayoutInflater();
			mLayoutView = mLayoutInflater.inflate(R.layout.toast_layout,
					(ViewGroup) findViewById(R.id.toast_layout_root));
			mtxtDilalogTitle = (TextView) mLayoutView.findViewById(R.id.title);
			mtxtDilalogTitle.setText("No Internet Connection");
			mtxtAlertMsg = (TextView) mLayoutView.findViewById(R.id.message);

			mtxtAlertMsg.setText(R.string.no_network_msg);

			Dialog dialog_toastNetworkDialog = new AlertDialog.Builder(
					new ContextThemeWrapper(MatchesCategories.this,
							R.style.AlertDialogCustom)).setView(mLayoutView)
					.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
							// removeDialog drops the cached dialog, so the next request for id 1
							// builds a fresh one instead of reusing this instance.
							removeDialog(1);
						}
					}).create();

			return dialog_toastNetworkDialog;
		default:
			dialogdetails = super.onCreateDialog(id);
			break;
		}
		return dialogdetails;
	}
	
	// =============For emailing================
		public void Mail() {
			 Intent emailIntent = new Intent(Intent.ACTION_SEND); 
	        String[] aEmailList = { getString(R.string.matchesCategories_emailid)}; 
	        String[] aEmailCCList = { "","" }; 
	        String[] aEmailBCCList = { "" }; 
	 
	        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, aEmailList); 
	        emailIntent.putExtra(android.content.Intent.EXTRA_CC, aEmailCCList); 
	        emailIntent.putExtra(android.content.Intent.EXTRA_BCC, aEmailBCCList); 
	        
	        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Subject"); 
	        emailIntent.setType("plain/text"); 
	        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Message body."); 
	     	 startActivity(Intent.createChooser(emailIntent, "Send your email in:")); 

		}

	// ============================= Other Apps ================================

	public void OtherAppsList() {

		try {
			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> pAdapterView, View pView,
						int pPosition, long pId) {

					// The row's tag is cast to the adapter's ViewHolder to get the link of the
					// tapped app, which is passed to OtherAppsWebview as "app_url".
					OtherAppsAdapter.ViewHolder holder = (OtherAppsAdapter.ViewHolder) pView.getTag();
					String app_url = holder.app_url;

					Intent intent = new Intent(getApplicationContext(),
							OtherAppsWebview.class);
					intent.putExtra("app_url", app_url);
					startActivity(intent);
				}
			});

			String xml = Connection.ParsingJsonAcitvity(applist_url);

			Document doc = XMLfunctions.XMLfromString(xml);
			NodeList nodes = doc.getElementsByTagName("App");
			String mEngAppName = getResources().getString(
					R.string.appname_otherapps);

			Log.d("mEngAppName", mEngAppName);

			for (int i = 0; i < nodes.getLength(); i++) {
				HashMap<String, Object> map = new HashMap<String, Object>();
				Element e = (Element) nodes.item(i);

				// The entry whose AppName matches the appname_otherapps string, ignoring case, is
				// left out; every other App becomes a map with the keys id, app_name and AppUrl.
				if (XMLfunctions.getValue(e, "AppName").toString()
						.equalsIgnoreCase(mEngAppName)) {
					System.out.println("! yes");
				} else {
					map.put("id", XMLfunctions.getValue(e, "AppId"));
					map.put("app_name", XMLfunctions.getValue(e, "AppName"));
					map.put("AppUrl", XMLfunctions.getValue(e, "AppLink"));
					appList.add(map);
				}
			}

			apps_adapter = new OtherAppsAdapter(MatchesCategories.this,
					appList);
			list.setAdapter(apps_adapter);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The result fields are filled in doInBackground and read in onPostExecute. AsyncTask runs
	 * onPostExecute on the UI thread only after doInBackground returns, so the fragments are never
	 * handed half-filled lists.
	 */
	class GetUpcomming_Recent extends AsyncTask<String, Void, String> {
		ArrayList<MatchBox> matchBoxArray, matchBoxArrayRecent;
		ArrayList<ScoreCard.MatchDetail.Series> seriesArray, seriesArrayRecent;
		ArrayList<MatchBoxTeam> teamsArray = new ArrayList<MatchBoxTeam>();
		ArrayList<String> seriesNames = new ArrayList<String>();

		ArrayList<String> teamNames = new ArrayList<String>();

		ArrayList<MatchBoxTeam> teamsArrayRecent = new ArrayList<MatchBoxTeam>();
		ArrayList<String> seriesNamesRecent = new ArrayList<String>();

		ArrayList<String> teamNamesRecent = new ArrayList<String>();

		@Override
		protected String doInBackground(String... params) {

			// Everything below depends on this boolean. When it is false, no lists are loaded, the
			// task returns "false" and the match and series fields stay null.
			boolean checkInternet = dataAccess
					.updateCalendarNew(getApplicationContext());
			if (checkInternet) {

				matchBoxArray = dataAccess.getAllUpcomingMatches("0", "0");
				matchBoxArrayRecent = dataAccess.getAllRecentMatches("0", "0");


				// Fill Series Data
				seriesArray = dataAccess.getAllSeries(0);
				
				// An "All Series" entry with id "0" is put at index 0, so seriesNames stays
				// index-aligned with seriesArray and both start with the catch-all choice.
				ScoreCard.MatchDetail.Series s = new ScoreCard.MatchDetail.Series();
				s.setId("0");

				s.setName("All Series");

				seriesArray.add(0, s);
				for (ScoreCard.MatchDetail.Series series : seriesArray) {
					// series names
					seriesNames.add(series.getName());
				}
				// Team Data
				teamNames.clear();
				teamsArray.clear();
				teamsArray = dataAccess.getAllTeams(0, "0");
				// Teams follow the same pattern: an "All Teams" entry with id "0" at index 0, and
				// teamNames built in the same order as teamsArray.
				MatchBoxTeam mbt = new MatchBoxTeam();
				mbt.setTeamId("0");
				mbt.setTeamName("All Teams");
				teamsArray.add(0, mbt);
				for (MatchBoxTeam team : teamsArray) {
					// teams names
					teamNames.add(team.getTeamName());

				}
				for (String string : teamNames) {
					Log.i("updateTeamsSpinner", "teamName :" + string);

				}


				// Fill Series Data
				seriesArrayRecent = dataAccess.getAllSeries(1);
				
				ScoreCard.MatchDetail.Series sRecent = new ScoreCard.MatchDetail.Series();
				sRecent.setId("0");
				
				sRecent.setName("All Series");

				seriesArrayRecent.add(0, sRecent);
				for (ScoreCard.MatchDetail.Series series : seriesArrayRecent) {
					// series names
					seriesNamesRecent.add(series.getName());
				}				
				// Team Data
				teamNamesRecent.clear();
				teamsArrayRecent.clear();
				teamsArrayRecent = dataAccess.getAllTeams(1, "0");
				MatchBoxTeam mbtRecent = new MatchBoxTeam();
				mbtRecent.setTeamId("0");
				mbtRecent.setTeamName("All Teams");
				teamsArrayRecent.add(0, mbtRecent);
				for (MatchBoxTeam team : teamsArrayRecent) {
					teamNamesRecent.add(team.getTeamName());
				}

			}

			// The result goes out as the strings "true" or "false", which onPostExecute compares
			// ignoring case.
			if (checkInternet) {

				return "true";
			} else {

				return "false";
			}
		}

		@Override
		protected void onPostExecute(String result) {

			super.onPostExecute(result);
			// On success the shared flag is set, which stops page switches from fetching again.
			// Each fragment then gets its data before its series and team spinner names.
			if (result.equalsIgnoreCase("true")) {
				GlobalApplication.getInstance().setUpcomingRecentClicked(true);
				// Upcoming Fragment
				mUpcomingMatchesFragment.updateDataA(dataAccess, matchBoxArray,
						seriesArray, teamsArray);
				mUpcomingMatchesFragment.updateSeriesSpinnerA(seriesNames);
				mUpcomingMatchesFragment.updateTeamSpinnerA(teamNames);

				// Recent Fragment
				mRecentMatchesFragment.updateDataA(dataAccess,
						matchBoxArrayRecent, seriesArrayRecent,	teamsArrayRecent);
				mRecentMatchesFragment.updateSeriesSpinnerA(seriesNamesRecent);
				mRecentMatchesFragment.updateTeamSpinnerA(teamNamesRecent);

			} else {
				// On failure, both fragments are told to show their no-connection state, and the
				// cleared flag lets the next switch to page 1 or 2 fetch again.
				mUpcomingMatchesFragment.internetConnection();
				mRecentMatchesFragment.internetConnection();
				GlobalApplication.getInstance().setUpcomingRecentClicked(false);
			}
		}
	}
}
