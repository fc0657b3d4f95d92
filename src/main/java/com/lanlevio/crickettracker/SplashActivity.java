/*
 * Splash screen that records the device type and screen size, then fetches configuration before
 * moving on. If a connection is reported, onCreate starts configReaderRunnable on a thread and
 * runs a SplashAsynctask. Each of them fetches, parses and stores the server configuration through
 * its own ConfigReader. When the task finishes, it opens MatchesCategories if the global data
 * checks out, and otherwise shows dialog 1, whose Ok button finishes the activity. Pressing back
 * sets mIsBackPressed, which stops the task from opening the next screen.
 */
package com.lanlevio.crickettracker;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnebex.Util.GlobalApplication;

/**
 * SplashActivity class it is first activity of this application .
 */



public class SplashActivity extends Activity {

	
	// Set height and width
	int mWidth;
	int mHeight;
	
	   /**
	    * Static, so the value outlives this activity instance. onDestroy sets it and the other
	    * static strings to null.
	    */
	   public static String DEVICETYPE="phone";
	    private static final String PHONE="phone";
	    private static final String TAB="tab";
	    
	    public static String TIMEZONE = "";
	    
	    private static String SUBDOMAIN = "your-subdomain";
	    private static String SITEID = "YOUR_SITE_ID";
	    private static String SUBSITE = "";
	    

	SharedPreferences ActivityPreference;
	SharedPreferences.Editor prefsEditor;

	// getting screen resolution
	Display mDisplay;

	ImageView mLogoImageView;
	 ImageView imgGlobalLable;
	 ImageView imgLogo;
	TranslateAnimation mSlideFromRight,mSlideFromRightText;
	TranslateAnimation slideFromRight,slideFromRightText;
	TranslateAnimation mSlideFromLeft,slideFromLeft;
	private boolean mIsBackPressed =  false;
	TextView txtVersion;
	Context ctx;

	// Background thread for wait some time for open activity
	private Thread mSplashTread;
	Intent myIntent;

	// Display
	Display display;

	// necessary object for checking network connection are avilable or not
	ConnectivityManager mConnectivityManager;
	NetworkInfo mActiveNetInfo;

	// Alert dialog for networtk connactivy
	LayoutInflater mLayoutInflater;
	View mLayoutView;
	
	TextView mtxtDilalogTitle,mtxtAlertMsg;
	
	ConfigReader configReader;

	@Override
	protected void onDestroy() {

		ActivityPreference = null;
		prefsEditor = null;
		mDisplay = null;
		mLogoImageView = null;
		imgGlobalLable = null;
		mSlideFromRight = null;
		mSlideFromRightText = null;
		mSlideFromLeft = null;
		txtVersion = null;
		DEVICETYPE=null;
		TIMEZONE = null;
		SUBDOMAIN = null;
		SITEID = null;
				SUBSITE = null;

		mSplashTread = null;
		myIntent = null;

		mConnectivityManager = null;
		mActiveNetInfo = null;

		mLayoutInflater = null;
		mLayoutView = null;
		mtxtDilalogTitle = null;
		mtxtAlertMsg= null;
		super.onDestroy();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
		
		// For setting splash screen content view
		setContentView(R.layout.splash_animated);
		ctx = this;
		
		
		configReader = new ConfigReader(this);
		// Get the width and height of screen
		mWidth = getWindowManager().getDefaultDisplay().getWidth();
		mHeight = getWindowManager().getDefaultDisplay().getHeight();
		
		// Example: a width of 720 is stored as "tab", while 480 is stored as "phone".
		if(mWidth >= 600)
			DEVICETYPE = TAB;
		else
			DEVICETYPE = PHONE;
			
		
		ActivityPreference = PreferenceManager.getDefaultSharedPreferences(this);
		prefsEditor = ActivityPreference.edit();
		prefsEditor.putString("DEVICETYPE", DEVICETYPE);
	    prefsEditor.putInt("width", mWidth);
	       prefsEditor.putInt("height", mHeight);
	    // commit writes the preferences synchronously, so they are saved before any configuration
	    // fetch starts.
	    prefsEditor.commit();
		
		//check network connection
		mConnectivityManager = (ConnectivityManager) getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		

		mActiveNetInfo = mConnectivityManager.getActiveNetworkInfo();
		// With no active network, neither fetch runs and only dialog 1 is shown.
		if( mActiveNetInfo !=null && mActiveNetInfo.isConnectedOrConnecting())
		{
			Thread configReaderthread = new Thread(configReaderRunnable);
			configReaderthread.start();
		
		// Created but never started
		mSplashTread = new Thread() {
		@Override
		public void run() {

			try {
				// Splashscreen for x seconds then launch the application
				sleep(1000);
				if(!mIsBackPressed){
					myIntent = new Intent(SplashActivity.this, MatchesCategories.class);
					startActivity(myIntent);
					GlobalApplication.getInstance().setFromSplash(true);
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			} finally {
				SplashActivity.this.finish();
			}
		}
		};
			
			// The single null argument is ignored, because doInBackground never reads params.
			new SplashAsynctask().execute(new String[]{null});

		// If any network error to occure.. it always show this alert dialog
		} else {

			// Display the no network AlertDialog
			showDialog(1);

		}

	}

	
	
	/**
	 *  Showing Message for no network connection
	 */

	@Override
	protected Dialog onCreateDialog(int argId) {

		Dialog mDialog = null;
		
		// Id 1 is the only dialog built here. Other ids fall back to the Activity default.
		switch (argId) {

			case 1:  // No Internet Connection
				mLayoutInflater = this.getLayoutInflater();
				// Inflates a custom layout whose title and message views are filled in below
				// before it becomes the dialog body.
				mLayoutView = mLayoutInflater.inflate(R.layout.toast_layout,
						(ViewGroup) findViewById(R.id.toast_layout_root));

				mtxtDilalogTitle = (TextView) mLayoutView.findViewById(R.id.title);
				mtxtDilalogTitle.setText("No Internet Connection");

				mtxtAlertMsg = (TextView) mLayoutView.findViewById(R.id.message);
				mtxtAlertMsg.setText(R.string.no_network_msg);

				mDialog = new AlertDialog.Builder(new ContextThemeWrapper(this,
						R.style.AlertDialogCustom)).setView(mLayoutView).setPositiveButton("Ok",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface argDialog, int argWhich) {

								// removeDialog drops the cached dialog, so a later showDialog(1)
								// builds a fresh one.
								removeDialog(1);
								SplashActivity.this.finish();
							}
						}).create();
				break;
			
				

			default:

				mDialog = super.onCreateDialog(argId);
				break;
		}

		return mDialog;
	}
	

	/**
	 * If back Key pressed then close this activity
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_BACK){
			// The flag is read by onPostExecute so that a fetch finishing after back is pressed
			// does not open another screen.
			mIsBackPressed = true;
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}


	Runnable configReaderRunnable = new Runnable() {

		@Override
		public void run() {
			// Uses its own ConfigReader, separate from the configReader field that SplashAsynctask
			// uses, so both runs fetch and store independently. Any exception is only logged.
			ConfigReader c = new ConfigReader(SplashActivity.this);
			try {


				String xmlDoc = c.getDataFromServer();
				// A null or empty response skips parsing and storing entirely.
				if(xmlDoc != null && !xmlDoc.isEmpty()){
					c.parseXMLFromString(xmlDoc);
					c.saveDataToGlobalInstance();
					c.getDataFromGlobalInstance();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	class SplashAsynctask extends AsyncTask<String, Void, String>{
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			
			// null means failure and a single space means success. onPostExecute only tests for
			// null, so an empty server document or an exception at any step leads to dialog 1.
			String fromDoInBackground = null;
			
			try {

				String xmlDoc = configReader.getDataFromServer();
				if(xmlDoc != null && !xmlDoc.isEmpty()){
					configReader.parseXMLFromString(xmlDoc);
						configReader.saveDataToGlobalInstance();
						configReader.getDataFromGlobalInstance();
					// A successful load is followed by a 2000 ms pause, which keeps the splash
					// visible at least that long before navigation.
					Thread.sleep(2000);
					fromDoInBackground = " ";
				}else{
					fromDoInBackground = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			return fromDoInBackground;
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Back closed the splash while the config loaded: nothing more to open or show.
			if(mIsBackPressed){
				return;
			}
			if(result == null){
				 showDialog(1);
			}
			else{
				// A successful fetch still has to pass this check of the stored global data.
				// Otherwise the same no-network dialog is shown.
				if (configReader.isDataSetInGlobalAppCorrectly()) {
					
					GlobalApplication.getInstance().setFromSplash(true);
					myIntent = new Intent(SplashActivity.this, MatchesCategories.class);
					startActivity(myIntent);
					// Finishing here removes the splash screen from the back stack, so back from
					// MatchesCategories does not return to it.
					finish();
				} else {
					//If data not set correctly.
					showDialog(1);
				}
			}
		}
	}
	

}
