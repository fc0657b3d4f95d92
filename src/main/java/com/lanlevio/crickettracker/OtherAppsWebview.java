/*
 * Shows an external page in a WebView behind a cancellable "Loading" progress dialog. onCreate
 * reads the page address from the intent extra "app_url", configures the WebView and derives
 * dialog sizes from the screen. It then loads the page at once if the system reports an active
 * connection. Otherwise it dismisses the progress dialog and shows the no-network dialog. The
 * handler h takes 1 or 0 from ConnectionChecker, started through isNetworkAvailable, and either
 * loads the page or dismisses the dialog. onResume repeats the connectivity check, and onPause and
 * onResume toggle isActivityActive.
 */
package com.lanlevio.crickettracker;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class OtherAppsWebview extends AFCActivity{
	
	WebView webview;
	String app_url;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	Typeface tf;
	ProgressDialog dialog;
	
	int dwidth,dheight;
	int alert_demo_width,alert_login_height,alert_login_width,alert_post_height;
	String status_code =  "Not Connected";
	boolean isActivityActive = true;
	
	/**
	 * The Handler that receives the connection status
	 * 
	 * msg.what - 1 CONNECTED, anything else NOCONNECTION
	 */
	Handler h = new Handler() { @Override public void handleMessage(Message msg) {
	// 1 loads the page through WebView_data. Any other value, including the 0 that
	// ConnectionChecker sends on timeout, only dismisses the progress dialog and leaves the page
	// unloaded.
	switch (msg.what) {
	case 1:
	   status_code =  "Connected";
	   System.out.println("Connected");
	   WebView_data();
	   break;
	
	default:
	   status_code = "Not Connected";
	   System.out.println("Not connected");
	   dialog.dismiss();
	   break;
	  }  
	 }
	};
	
	/**
	 * Static method to instantiate the helper Thread that will
	 *  determine if the server is available
	 *
	 * @param handler
	 *   - The Handler that will receive callback notice
	 * @param timeout
	 *   - The time to wait for a server to respond before signaling 
	 *     a failure
	 * @param url
	 *   - The String representing the http url to hit to determine if
	 *      connected
	 */
	public static void isNetworkAvailable(Handler handler,  
	 int timeout, String url) {  
	 // ask for message '0' (not connected) or '1' (connected) on 'handler' 
	 new ConnectionChecker(handler, timeout, url).start();  
	} 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(R.layout.otherapps_webview);
		
		// The launching intent must carry extras holding an "app_url" string. The value is passed
		// to loadUrl without any check.
		app_url = getIntent().getExtras().getString("app_url");
		
		prefs = getSharedPreferences("demopref", MODE_PRIVATE);
		editor = prefs.edit();
		
		/* Progress dialog, cancelling it closes the activity */
		 dialog = ProgressDialog.show(this, "", "Loading", true,true,new DialogInterface.OnCancelListener() {
			 @Override
			public void onCancel(DialogInterface dialog) {
				 finish();
			}
		});
			
		
		// The default of "Arabic" means that when no language has been saved, the tahoma font is
		// loaded from assets.
		if(prefs.getString("app_language", "Arabic").toString().equalsIgnoreCase("Arabic")){
			tf = Typeface.createFromAsset(getAssets(),"fonts/tahoma.ttf");
		}else{
		tf = Typeface.SANS_SERIF;
		}
		
		webview = (WebView)findViewById(R.id.webview);
		webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webview.getSettings().setJavaScriptEnabled(true);
		webview.getSettings().setAllowFileAccess(false);
		webview.getSettings().setSaveFormData(true);
		webview.clearCache(true);
		webview.setFocusable(true);
		webview.requestFocus(View.FOCUS_DOWN);
		
		/* Dialog sizes derived from the screen size, fixed values for small screens */
		dwidth = getWindowManager().getDefaultDisplay().getWidth();
		dheight = getWindowManager().getDefaultDisplay().getHeight();
		// Example: a 480 by 800 screen gives login height 280, demo width 192, login width 336 and
		// post height 400.
		alert_login_height = (dheight*35)/100;
		alert_demo_width = (dwidth*40)/100;
		alert_login_width = (dwidth*70)/100;
		alert_post_height = (dheight*50)/100;
		
		// Widths under 480 other than 320 get fixed sizes of 200, 250 and 170. Exactly 320 gets
		// 200, 300 and 170. Widths of 480 and above keep the percentage values.
		if(dwidth < 480 && dwidth!=320){
			 alert_login_width = 200;
			 alert_post_height = 250;
			 alert_login_height = 170;
		}else if(dwidth  == 320){
			alert_login_width = 200;
			alert_post_height = 300;
			alert_login_height = 170;
		}
		
		// Check Network Availability
		ConnectivityManager mConnectivityManager = (ConnectivityManager) getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		

		NetworkInfo activeNetInfo = mConnectivityManager.getActiveNetworkInfo();
		// isConnectedOrConnecting counts a connection still being set up as available, so the page
		// load may still fail after this check passes.
		if( activeNetInfo!=null && activeNetInfo.isConnectedOrConnecting()){
		
			WebView_data();
		
		}else{
			dialog.dismiss();
			showDialog(AFCConstants.DialogConstants.NO_NETWORK_DIALOG);
		}
		
		
	}

	public void WebView_data(){
		// The client is installed right after the load starts. Each call builds a fresh client
		// that replaces the previous one.
		webview.loadUrl(app_url);
		webview.setWebViewClient(new WebViewClient(){
			
			private final int PAGE_STARTED = 1, PAGE_REDIRECTED = 2;
			private int webViewPreviousState;
			
		@Override
		public boolean  shouldOverrideUrlLoading(WebView view, String urlNewString) {
			webViewPreviousState = PAGE_REDIRECTED;
			System.out.println("PAGE_REDIRECTED");
			// Every link is loaded in this same WebView. Returning true tells the WebView the
			// navigation has already been handled.
			webview.loadUrl(urlNewString);
		      return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			
			webViewPreviousState = PAGE_STARTED;
			// The progress dialog closes as soon as a page starts loading, not when it finishes.
			dialog.dismiss();
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			System.out.println("Finished");
		}
		});
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		isActivityActive = true;
		
		ConnectivityManager mConnectivityManager = (ConnectivityManager) getBaseContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		

		NetworkInfo activeNetInfo = mConnectivityManager.getActiveNetworkInfo();
		Log.d("MatchActivity-onCreate()","activeNetInfo : "+activeNetInfo);
		// Only the disconnected case acts here: with a connection present, nothing is reloaded.
		if( activeNetInfo!=null && activeNetInfo.isConnectedOrConnecting()){
		
		
		
		}else{
			System.out.println("NO nETWORK");
			showDialog(AFCConstants.DialogConstants.NO_NETWORK_DIALOG);
		}
		
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		isActivityActive = false;
	}

}
