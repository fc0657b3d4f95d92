/*
 * Shows live, upcoming and recent matches in one pull-to-refresh list, and opens the details
 * screen for a tapped match. CurrentMatchesAsync loads matches from DataAccessClass and sorts them
 * into three lists by status. Live and prematch matches go in the live list. It then puts a merger
 * of three adapters on the list and posts DisplayRunnable on currentHandler. Each tick reads the
 * auto refresh preferences and either runs CurrentMatchesAutoRefreshAsync, which copies fresh data
 * in through setData and posts the next tick, or checks again later. onPause and onStop drop a
 * pending tick, and onResume starts a full reload.
 */
package com.lanlevio.crickettracker.Fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanlevio.crickettracker.AFCConstants;
import com.lanlevio.crickettracker.Adapters.CurrentMatchesAdapter;
import com.lanlevio.crickettracker.Adapters.LiveMatchesAdapter;
import com.lanlevio.crickettracker.Adapters.NfbcMergerAdapter;
import com.lanlevio.crickettracker.Adapters.RecentMatchesAdapter;
import com.lanlevio.crickettracker.Adapters.UpcomingMatchesAdapter;
import com.lanlevio.crickettracker.MatchDetailsActivity;
import com.lanlevio.crickettracker.MatchesCategories;
import com.lanlevio.crickettracker.R;
import com.lanlevio.crickettracker.pulltorefreshnew.PullToRefreshBase;
import com.lanlevio.crickettracker.pulltorefreshnew.PullToRefreshView;
import com.belnebex.Util.GlobalApplication;
import com.belnebex.dataaccess.DataAccessClass;
import com.belnebex.dataaccess.MatchBox;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;
import java.util.Timer;

public class CurrentMatchesFragment extends ProgressFragment {
	PullToRefreshView lv;
	private ViewGroup root;
	LiveMatchesAdapter livematchesAdapter;
	UpcomingMatchesAdapter upcomingmatchesadapter;
	RecentMatchesAdapter recentmatchesAdapter;
	Spinner spin, spin1;
	RelativeLayout relative_spinnerLayout, relative_spinnerLayout1;
	DataAccessClass myDAO;
	Activity ctx;
	SharedPreferences.Editor prefsEditor;
	SharedPreferences ActivityPreference;
	NfbcMergerAdapter parentAdapter;
	CurrentMatchesAdapter adapter;
	ListView actualListView;
	int recentPosition;
	int upcomingPosotion;
	SharedPreferences mRefreshPrefrence;
	/**
	 * Replaced, not appended to, by each load task with the DAO's latest matches before they are
	 * split by status.
	 */
	ArrayList<MatchBox> matchBoxArray = new ArrayList<MatchBox>();
	Timer timer = new Timer();
	boolean countFlag = true;
	Thread thread;
	boolean liveFlag = true;
	String mCurrentMatchStatus;
	String mAutoRefreshCheck;
	int mRefreshRate;
	int mREFERESHINTERVAL;
	/**
	 * True until the first CurrentMatchesAsync finishes, so the progress view hides the list only
	 * on the first load and not on later pulls or resumes.
	 */
	boolean checkFirstLoading = true;
	private Tracker mTracker;
	ArrayList<Integer> ipositionArrayL = new ArrayList<Integer>();
	ArrayList<MatchBox> recentmatchArrayL = new ArrayList<MatchBox>();
	ArrayList<MatchBox> livematchArrayL = new ArrayList<MatchBox>();
	ArrayList<MatchBox> upcomingmatchArrayL = new ArrayList<MatchBox>();
	// filled by the auto refresh task, copied into the shown lists by setData()
	ArrayList<MatchBox> recentmatchArrayLC = new ArrayList<MatchBox>();
	ArrayList<MatchBox> livematchArrayLC = new ArrayList<MatchBox>();
	ArrayList<MatchBox> upcomingmatchArrayLC = new ArrayList<MatchBox>();
	Handler currentHandler, resumeHandler;
	DisplayRunnable displayRunnable;

	/**
	 * onPostExecute of both tasks checks currentHandler for null before posting the next tick, so
	 * nulling it here stops a task that ends after destroy from rescheduling.
	 */
	public void onDestroy() {
		super.onDestroy();
		timer.cancel();
		thread = null;
		currentHandler = null;
		displayRunnable = null;
		mTracker = null;
		resumeHandler = null;
	}

	public static CurrentMatchesFragment newInstance() {
		CurrentMatchesFragment fragment = new CurrentMatchesFragment();

		return fragment;
	}

	public void onStart() {
		super.onStart();

		// mTracker is assigned in onCreateView, which runs before onStart, so it is set here.
		mTracker.sendView("Current Matches Fragment");
	}

	/**
	 * Returns ProgressFragment's own view, not root. root is handed to it as content later, in
	 * onActivityCreated.
	 */
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		root = (ViewGroup) inflater.inflate(R.layout.currentmatches, container,
				false);
		EasyTracker.getInstance().setContext(getActivity());
		mTracker = EasyTracker.getTracker();

		ActivityPreference = PreferenceManager
				.getDefaultSharedPreferences(getActivity());
		prefsEditor = ActivityPreference.edit();
		mRefreshPrefrence = PreferenceManager
				.getDefaultSharedPreferences(getActivity().getApplicationContext());
		mCurrentMatchStatus = ActivityPreference.getString("Matchstatus", "");

		ctx = getActivity();
		currentHandler = new Handler();
		resumeHandler = new Handler();
		displayRunnable = new DisplayRunnable();
		lv = (PullToRefreshView) root.findViewById(R.id.listView1);

		actualListView = lv.getRefreshableView();
		TextView emptyText = (TextView)root.findViewById(android.R.id.empty);
		emptyText.setText("No Live Matches");
		actualListView.setEmptyView(emptyText);
		
		myDAO = new DataAccessClass();

		
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Places the inflated root inside the progress container and shows it.
		// CurrentMatchesAsync.onPreExecute hides it again during the first load.
		setContentView(root);
		setEmptyText("");
		setContentShown(true);
	}

	@Override
	public void onStop() {
		super.onStop();
		// Removing the pending tick stops the auto refresh loop from starting a new task while the
		// fragment is not visible.
		currentHandler.removeCallbacks(displayRunnable);
	}

	@Override
	public void onPause() {
		super.onPause();
		currentHandler.removeCallbacks(displayRunnable);
	}

	@Override
	public void onResume() {
		super.onResume();

		countFlag = true;
		// A pull runs the same full load as onResume, which rebuilds all three adapters.
		lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {

			@Override
			public void onRefresh() {
				countFlag = true;
				try {
					
					new CurrentMatchesAsync().execute(new String[]{null});
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

		actualListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				MatchBox matchboxc;
				// position is one more than the index into the combined live, upcoming and recent
				// lists. With 2 live and 3 upcoming matches, position 3 gives pos 2; 3 is above 2
				// but at most 5, so upcomingmatchArrayL.get(2 - 2), the first upcoming match, is
				// chosen.
				int pos = position - 1;

				System.out.println("currentpoasition  " + position);

				// live, upcoming and recent matches are listed in that order
				if (position <= livematchArrayL.size()) {
					matchboxc = livematchArrayL.get(pos);

				} else if (position <= livematchArrayL.size()
						+ upcomingmatchArrayL.size()) {
					matchboxc = upcomingmatchArrayL
							.get(pos - livematchArrayL.size());
				} else {
					matchboxc = recentmatchArrayL
							.get(pos
									- (livematchArrayL.size() + upcomingmatchArrayL
											.size()));
				}

				String MatchCode = matchboxc.getMatchFile();
				String Matchstatus = matchboxc.getMatchStatus().name();
				Log.d("MatchCode", MatchCode);
				Log.d("Matchstatus", Matchstatus);

				String TeamAFullName=matchboxc.getTeamAFullName();
				String TeamBFullName=matchboxc.getTeamBFullName();
				// A prematch tap clears the live flag. It is set back to true only below, when a
				// network connection exists.
				if(Matchstatus.equalsIgnoreCase("Prematch"))
					{
						GlobalApplication.getInstance().setLiveCheck(false);
					}


				if (Matchstatus.equalsIgnoreCase("Live")
						|| Matchstatus.equalsIgnoreCase("Recent")
						|| Matchstatus.equalsIgnoreCase("Prematch")) {



					// The details screen opens only when there is an active connected network.
					// Otherwise the host activity shows its dialog 1 and nothing is stored.
					ConnectivityManager connMgr = (ConnectivityManager) getActivity()
							.getSystemService(Activity.CONNECTIVITY_SERVICE);
					NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
					if (networkInfo != null && networkInfo.isConnected()) {

						GlobalApplication.getInstance().setLiveCheck(true);
						Intent i = new Intent(getActivity(),
							MatchDetailsActivity.class);
				// The chosen match is handed over through the default shared preferences, not
				// Intent extras. commit() writes them synchronously, before startActivity.
				prefsEditor.putString("match_id", MatchCode);
				prefsEditor.putString("Matchstatus", Matchstatus);
				prefsEditor.putString("TeamADisplay", TeamAFullName);
				prefsEditor.putString("TeamBDisplay", TeamBFullName);
				prefsEditor.commit();

				// The cast means the host activity must be MatchesCategories. That activity is
				// also finished after the slide transition.
				startActivity(i);
				((MatchesCategories) getActivity())
						.overridePendingTransition(R.anim.slide_in_right,
								R.anim.slide_out_left);
				((MatchesCategories) getActivity()).finish();
			
				}else
					((MatchesCategories) getActivity()).showDialog(1); 
				}

			}
		});
		
		// Every resume starts a full load, and its onPostExecute restarts the refresh loop that
		// onPause stopped.
		new CurrentMatchesAsync().execute(new String[]{null});
		

	}

	/**
	 * Only drops a pending tick. A task already running still finishes.
	 */
	public void stopAsynctask() {
		 currentHandler.removeCallbacks(displayRunnable);
	}

	/**
	 * Starts the loop with a fixed 6000 ms delay, independent of the refresh_rate preference.
	 */
	public void startAsynctask() {
		currentHandler.postDelayed(displayRunnable, 6000);
	}

	/**
	 * The String argument is ignored; every run loads all latest matches.
	 */
	class CurrentMatchesAsync extends AsyncTask<String, Void, String> {

		// Filled off the UI thread and shown in onPostExecute, as the shown adapters and an auto
		// refresh's setData use the fragment's lists until then.
		ArrayList<MatchBox> upcoming = new ArrayList<MatchBox>(), recent = new ArrayList<MatchBox>(), live = new ArrayList<MatchBox>();

		protected String doInBackground(String... args) {
			try {
				System.out.println("currentmatches  normal");

				
				// The DAO update runs before getAllLatestMatches, so the read sees the updated
				// data.
				myDAO.updateCalendarNewLiupre(ctx);

				matchBoxArray = myDAO.getAllLatestMatches();
				
				
				ipositionArrayL.clear();
				Log.i("aaa",
						"matchBoxArray size " + matchBoxArray.size());

				// Statuses other than UPCOMMING, RECENT, LIVE and PREMATCH match no branch and are
				// not shown.
				for (int i = 0; i < matchBoxArray.size(); i++) {

					MatchBox mMatchBox = matchBoxArray.get(i);
					if (mMatchBox.getMatchStatus() == MatchBox.MatchStatusEnum.UPCOMMING) {					

						upcoming.add(mMatchBox);
					

					} else if (mMatchBox.getMatchStatus() == MatchBox.MatchStatusEnum.RECENT) {
						recent.add(mMatchBox);
						

					} else if (mMatchBox.getMatchStatus() == MatchBox.MatchStatusEnum.LIVE
							|| mMatchBox.getMatchStatus() == MatchBox.MatchStatusEnum.PREMATCH) {
						live.add(mMatchBox);
						
					
					}

				}

			} catch (Exception e) {

			}

			return null;

		}

		protected void onPreExecute() {
			super.onPreExecute();
		
			// After the first load, later loads keep the current list on screen, and only the pull
			// indicator shows.
			if(checkFirstLoading)
				setContentShown(false);

			
		}

		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			
				try {
			// The fragment lists now refer to this task's lists. setData later clears and refills
			// these same objects, which the new adapters also hold.
			upcomingmatchArrayL = upcoming;
			recentmatchArrayL = recent;
			livematchArrayL = live;
			// Adapters are added in the order live, upcoming, recent. The index arithmetic in
			// onItemClick depends on this order.
			parentAdapter = new NfbcMergerAdapter();

			livematchesAdapter = new LiveMatchesAdapter(ctx, livematchArrayL,
					getActivity());
			parentAdapter.addAdapter(livematchesAdapter);

			upcomingmatchesadapter = new UpcomingMatchesAdapter(ctx,
					upcomingmatchArrayL, getActivity());
			parentAdapter.addAdapter(upcomingmatchesadapter);

			recentmatchesAdapter = new RecentMatchesAdapter(ctx,
					recentmatchArrayL, getActivity());
			parentAdapter.addAdapter(recentmatchesAdapter);
			actualListView.setAdapter(parentAdapter);
		
			// Ends the pull indicator whether the load came from a pull or from onResume.
			lv.onRefreshComplete();

			if (checkFirstLoading) {
			setContentShown(true);
			
			}
			checkFirstLoading = false;
			
			
			if(currentHandler !=null){
				System.out.println("mREFERESHINTERVALcurrent "+ mREFERESHINTERVAL);
				// mREFERESHINTERVAL stays 0 until an auto refresh task reads the preference, so
				// the first tick is posted with no delay. A tick still pending is dropped first, so
				// a pull or resume does not start a second loop.
				currentHandler.removeCallbacks(displayRunnable);
				currentHandler.postDelayed(displayRunnable,  mREFERESHINTERVAL);
			}
			else
				System.out.println("handlerisnull");
				
				}catch (Exception e) {
			e.printStackTrace();
				}
		
		}
	}
	
	/**
	 * The auto refresh pass reads the refresh preferences and fills the LC lists. It leaves the
	 * adapters alone until setData runs.
	 */
	class CurrentMatchesAutoRefreshAsync extends AsyncTask<String, Void, String> {

		protected void onPreExecute() {
			super.onPreExecute();
			// Cleared on the UI thread before doInBackground fills them, so each pass starts from
			// empty lists.
			upcomingmatchArrayLC.clear();
			recentmatchArrayLC.clear();
			livematchArrayLC.clear();
		
		}
		
		@Override
		protected String doInBackground(String... params) {
			try {
				mAutoRefreshCheck = mRefreshPrefrence.getString("autorefresh_on", " ");
				mRefreshRate = mRefreshPrefrence.getInt("refresh_rate", 0);
				// refresh_rate is in seconds. For example, 30 gives a next-tick delay of 30000 ms.
				mREFERESHINTERVAL = mRefreshRate * 1000;
				System.out.println("currentmatches  normal  " +mREFERESHINTERVAL);

				
				myDAO.updateCalendarNewLiupre(ctx);

				matchBoxArray =  myDAO.getAllLatestMatches();
				
				
				ipositionArrayL.clear();
				
				for (int i = 0; i < matchBoxArray.size(); i++) {

					MatchBox mMatchBox = matchBoxArray.get(i);
					if (mMatchBox.getMatchStatus() == MatchBox.MatchStatusEnum.UPCOMMING) {					

						upcomingmatchArrayLC.add(mMatchBox);
					

					} else if (mMatchBox.getMatchStatus() == MatchBox.MatchStatusEnum.RECENT) {
						recentmatchArrayLC.add(mMatchBox);
						

					} else if (mMatchBox.getMatchStatus() == MatchBox.MatchStatusEnum.LIVE
							|| mMatchBox.getMatchStatus() == MatchBox.MatchStatusEnum.PREMATCH) {
						livematchArrayLC.add(mMatchBox);
						
					
					}

				}
				

			} catch (Exception e) {
				e.printStackTrace();

			}

			return null;
		}
	
		protected void onPostExecute(String result) {
			super.onPostExecute(result);

			try {
				// The shown lists are replaced only when there is at least one live or prematch
				// match. Otherwise the screen keeps the previous data, even if upcoming or recent
				// changed.
				if(livematchArrayLC.size() >0){
					System.out.println("current size2  " +livematchArrayLC.size() + "  "  +upcomingmatchArrayLC.size() + "  "+ recentmatchArrayLC.size());
					setData();
				}
				if (currentHandler != null) {
					// Rescheduling here keeps the loop running: each tick starts a task, and each
					// task posts the next tick, in place of one a pull or resume posted meanwhile.
					currentHandler.removeCallbacks(displayRunnable);
					currentHandler.postDelayed(displayRunnable, mREFERESHINTERVAL);
				} else
					System.out.println("handlerisnull");
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}
	

	/**
	 * Runs on the main thread, because currentHandler was created in onCreateView.
	 */
	class DisplayRunnable implements Runnable{

		@Override
		public void run() {
			Log.d("REFRESH", "REFRESH");
			mAutoRefreshCheck = mRefreshPrefrence.getString("autorefresh_on", " ");
			mRefreshRate = mRefreshPrefrence.getInt("refresh_rate", 0);
			
			// A missing autorefresh_on value (" ") counts as on. The refresh rate must also be
			// above 0. Otherwise the tick is checked again after the default interval.
			if(!mAutoRefreshCheck.equalsIgnoreCase("off") && mRefreshRate>0){
				new CurrentMatchesAutoRefreshAsync().execute(new String[]{null});
			}else
				currentHandler.postDelayed(displayRunnable,  AFCConstants.REFERESH_INTERVAL);
		}
		
	}
	
	/**
	 * Starts an auto refresh pass without checking the autorefresh_on or refresh_rate preferences.
	 */
	class ResumeRunnable implements Runnable{

		@Override
		public void run() {
			Log.d("REFRESH", "REFRESH");
			new CurrentMatchesAutoRefreshAsync().execute(new String[]{null});
		}
		
	}

	/**
	 * Refills the list objects the adapters already hold, so notifyDataSetChanged is enough and no
	 * new adapter is needed. This needs parentAdapter, which a finished CurrentMatchesAsync sets.
	 */
	private void setData() {
		upcomingmatchArrayL.clear();
		recentmatchArrayL.clear();
		livematchArrayL.clear();
			upcomingmatchArrayL.addAll(upcomingmatchArrayLC);
			recentmatchArrayL.addAll(recentmatchArrayLC);
			livematchArrayL.addAll(livematchArrayLC);
		
		parentAdapter.notifyDataSetChanged();
	}
	
}
