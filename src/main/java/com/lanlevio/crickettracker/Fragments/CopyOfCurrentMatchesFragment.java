/*
 * Shows the latest cricket matches in a pull-to-refresh list and keeps them updated on a timer
 * driven by the main-thread Handler currentHandler. Each resume and each pull starts
 * CurrentMatchesAsync, which replaces the shown lists with a new adapter and then posts
 * DisplayRunnable. DisplayRunnable reads the auto-refresh preferences. It either reposts itself
 * after the default interval or runs CurrentMatchesAutoRefreshAsync, which refills the lists in
 * place and posts the next tick. onPause and onStop drop a pending tick, and onDestroy nulls the
 * handler so late tasks stop the chain. Tapping a row saves the match in the default preferences
 * and opens the match details screen.
 */
package com.lanlevio.crickettracker.Fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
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

import com.lanlevio.crickettracker.AFCConstants;
import com.lanlevio.crickettracker.Adapters.CurrentMatchesAdapter;
import com.lanlevio.crickettracker.MatchDetailsActivity;
import com.lanlevio.crickettracker.MatchesCategories;
import com.lanlevio.crickettracker.R;
import com.lanlevio.crickettracker.pulltorefreshnew.PullToRefreshBase;
import com.lanlevio.crickettracker.pulltorefreshnew.PullToRefreshView;
import com.belnebex.Util.GlobalApplication;
import com.belnebex.dataaccess.DataAccessClass;
import com.belnebex.dataaccess.MatchBox;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;
import java.util.Timer;

public class CopyOfCurrentMatchesFragment extends ProgressFragment {


	/**
	 * The list given to the adapter. A full load swaps in a new instance, while the auto refresh
	 * clears and refills this same instance.
	 */
	ArrayList<MatchBox> matchBoxArray = new ArrayList<MatchBox>();
	CurrentMatchesAdapter adapter;
	PullToRefreshView lv;
	DataAccessClass myDAO;
	SharedPreferences mRefreshPrefrence;

	Timer timer = new Timer();
	SharedPreferences ActivityPreference;
	SharedPreferences.Editor prefsEditor;
	Activity ctx;
	ListView actualListView;
	Spinner spin, spin1;
	RelativeLayout relative_spinnerLayout, relative_spinnerLayout1;

	boolean countFlag = true;
	String mAutoRefreshCheck, mCurrentMatchStatus;
	private Tracker mTracker;

	int upcomingPosotion;
	int recentPosition;

	/**
	 * Indexes of the first UPCOMMING match and the first RECENT match, in that order, given to the
	 * adapter. For statuses [LIVE, UPCOMMING, UPCOMMING, RECENT] it holds [1, 3]. It has fewer
	 * entries when a status is absent.
	 */
	ArrayList<Integer> ipositionArrayL = new ArrayList<Integer>();
	boolean liveFlag = true;
	int mRefreshRate;
	/**
	 * The refresh delay in milliseconds, set only by the auto refresh as refresh_rate times 1000.
	 * It stays 0 until then, so the first full load posts its tick with no delay.
	 */
	int mREFERESHINTERVAL;
	Handler currentHandler, resumeHandler;
	DisplayRunnable displayRunnable;
	Thread thread;
	/**
	 * Limits the progress indicator to the first load, so later pulls and resumes keep the list
	 * visible while they load.
	 */
	boolean checkFirstLoading = true;

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Nulling currentHandler is what the onPostExecute null checks rely on to stop scheduling
		// further ticks.
		timer.cancel();
		thread = null;
		currentHandler = null;

		displayRunnable = null;
		mTracker = null;
		resumeHandler = null;
	}

	private ViewGroup root;

	public static CopyOfCurrentMatchesFragment newInstance() {
		CopyOfCurrentMatchesFragment fragment = new CopyOfCurrentMatchesFragment();

		return fragment;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// root is only inflated here and super's view is returned; onActivityCreated later
		// installs root as the content, so root must exist before that call.
		root = (ViewGroup) inflater.inflate(R.layout.currentmatches, container,
				false);
		ActivityPreference = PreferenceManager
				.getDefaultSharedPreferences(getActivity());
		prefsEditor = ActivityPreference.edit();
		mRefreshPrefrence = PreferenceManager
				.getDefaultSharedPreferences(getActivity()
						.getApplicationContext());
		// Read once per view creation from the same preferences that a row tap writes. It is only
		// logged, in the auto refresh.
		mCurrentMatchStatus = ActivityPreference.getString("Matchstatus", "");

		ctx = getActivity();
		// Both handlers are created on the UI thread, so runnables posted to them run there and
		// may touch the list views.
		currentHandler = new Handler();
		resumeHandler = new Handler();
		displayRunnable = new DisplayRunnable();

		lv = (PullToRefreshView) root.findViewById(R.id.listView1);
		actualListView = lv.getRefreshableView();

		myDAO = new DataAccessClass();

		return super.onCreateView(inflater, container, savedInstanceState);

	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setContentView(root);
		setEmptyText("");
		setContentShown(true);
	}

	@Override
	public void onStop() {
		super.onStop();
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

		// Set on every resume and replaces the earlier listener. A pull runs a full load, which
		// also reschedules the auto refresh.
		lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {

			@Override
			public void onRefresh() {
				countFlag = true;
				try {
					new CurrentMatchesAsync().execute(new String[] { null });
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		actualListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

						// Each row's tag is the adapter's ViewHolder, which carries the match
						// code, status and team names shown in that row.
						String MatchCode = ((CurrentMatchesAdapter.ViewHolder) view
								.getTag()).matchCode;

						String Matchstatus = ((CurrentMatchesAdapter.ViewHolder) view
								.getTag()).matchStatus;
						Log.d("MatchCode", MatchCode);
						Log.d("Matchstatus", Matchstatus);

						String TeamAFullName = ((CurrentMatchesAdapter.ViewHolder) view
								.getTag()).teamAfullName;

						String TeamBFullName = ((CurrentMatchesAdapter.ViewHolder) view
								.getTag()).teamBfullName;

						if (Matchstatus.equalsIgnoreCase("Prematch")) {
							GlobalApplication.getInstance().setLiveCheck(false);
						}

						// Only these three statuses open the details screen; a tap on any other
						// status does nothing.
						if (Matchstatus.equalsIgnoreCase("Live")
								|| Matchstatus.equalsIgnoreCase("Recent")
								|| Matchstatus.equalsIgnoreCase("Prematch")) {

							GlobalApplication.getInstance().setLiveCheck(true);
							Intent i = new Intent(getActivity(), MatchDetailsActivity.class);
							prefsEditor.putString("match_id", MatchCode);
							prefsEditor.putString("Matchstatus", Matchstatus);
							prefsEditor.putString("TeamADisplay", TeamAFullName);
							prefsEditor.putString("TeamBDisplay", TeamBFullName);
							// commit writes the values synchronously before the details activity
							// starts, so they are already stored when it reads them.
							prefsEditor.commit();
							// The casts require the host activity to be MatchesCategories.
							// Finishing it means this fragment is destroyed after the details
							// screen opens.
							startActivity(i);
							((MatchesCategories) getActivity()).overridePendingTransition(
									R.anim.slide_in_right, R.anim.slide_out_left);
							((MatchesCategories) getActivity()).finish();
						}

					}
				});

		// Every resume reloads the whole list, even when data is already shown.
		new CurrentMatchesAsync().execute(new String[] { null });
	}

	/**
	 * Only removes a pending auto-refresh tick; a task already running still finishes and posts
	 * the next one.
	 */
	public void stopAsynctask() {
		currentHandler.removeCallbacks(displayRunnable);
	}

	public void startAsynctask() {
		// Posts the first tick after a fixed 6000 ms instead of the preference-based interval.
		currentHandler.postDelayed(displayRunnable, 6000);
	}

	private void setData() {
		adapter.notifyDataSetChanged();
	}

	// Loads the latest matches and shows them in a new adapter.
	class CurrentMatchesAsync extends AsyncTask<String, Void, String> {

		// Filled off the UI thread and shown in onPostExecute, as the shown adapter and an auto
		// refresh's onPostExecute use the fragment's lists until then.
		ArrayList<MatchBox> matches = new ArrayList<MatchBox>();
		ArrayList<Integer> positions = new ArrayList<Integer>();

		protected void onPreExecute() {
			super.onPreExecute();
			// Hides the list behind the progress indicator only before the first load completes.
			if (checkFirstLoading)
				setContentShown(false);
		}

		protected String doInBackground(String... string) {

			try {
				System.out.println("currentmatches  normal");

				// Any exception below is swallowed. If fetching the matches fails, matches stays
				// empty and onPostExecute shows an empty list.
				myDAO.updateCalendarNewLiupre(ctx);

				// Unlike the auto refresh, this replaces matchBoxArray with the list returned by
				// the DAO, in onPostExecute.
				matches = myDAO.getAllLatestMatches();

				Log.i("aaa", "matchBoxArray size " + matches.size());

				// The break keeps at most one index, the first UPCOMMING match. The RECENT search
				// after it adds at most one more.
				for (int i = 0; i < matches.size(); i++) {
					MatchBox matchBox = matches.get(i);
					if (matchBox.getMatchStatus() == MatchBox.MatchStatusEnum.UPCOMMING) {

						positions.add(i);
						break;
					}

				}

				for (int i = 0; i < matches.size(); i++) {
					MatchBox matchBox = matches.get(i);
					if (matchBox.getMatchStatus() == MatchBox.MatchStatusEnum.RECENT) {

						positions.add(i);
						break;
					}

				}

			} catch (Exception e) {

			}

			return null;
		}

		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {

				System.out.println("datasetcurrent");
				// Adopts the task's lists by reference, so a later auto refresh fills these same
				// objects.
				matchBoxArray = matches;
				ipositionArrayL = positions;
				adapter = new CurrentMatchesAdapter(ctx, matchBoxArray,
						ipositionArrayL, getActivity());

				actualListView.setAdapter(adapter);

				// Ends the pull-to-refresh animation, whether the load came from a pull or a
				// resume.
				lv.onRefreshComplete();

				if (checkFirstLoading)
					setContentShown(true);
				checkFirstLoading = false;


					// currentHandler is null after onDestroy, so a load that finishes late does
					// not schedule further refreshes. A tick still pending is dropped first, so a
					// pull or resume does not start a second chain.
					if (currentHandler != null) {

						System.out.println("mREFERESHINTERVALcurrent "
								+ mREFERESHINTERVAL);
						currentHandler.removeCallbacks(displayRunnable);
						currentHandler.postDelayed(displayRunnable,
								mREFERESHINTERVAL);

					} else {
						System.out.println("handlerisnull");
					}


			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// AutoRefresh AsnycTask For AutoRefresh
	class CurrentMatchesAutoRefreshAsync extends AsyncTask<String, Void, String> {

		// Filled off the UI thread and copied into the shown lists in onPostExecute.
		ArrayList<MatchBox> matches = new ArrayList<MatchBox>();
		ArrayList<Integer> positions = new ArrayList<Integer>();

		protected void onPreExecute() {
			super.onPreExecute();
		}

		protected String doInBackground(String... string) {

			try {
				System.out.println("currentmatchauto");
				mAutoRefreshCheck = mRefreshPrefrence.getString(
						"autorefresh_on", " ");

				// A missing key gives 0. For example, 30 seconds becomes an interval of 30000 ms,
				// and that value also sets the delay of the next tick.
				mRefreshRate = mRefreshPrefrence.getInt("refresh_rate", 0);
				mREFERESHINTERVAL = mRefreshRate * 1000;
				myDAO.updateCalendarNew(ctx);
				System.out.println("currentmatchesautorefresh");


					myDAO.updateCalendarNewLiupre(ctx);


				// Copies into the task's own list, so the fragment's shown list is not touched off
				// the UI thread.
				matches.addAll(myDAO.getAllLatestMatches());


				for (int i = 0; i < matches.size(); i++) {
					MatchBox matchBox = matches.get(i);
					if (matchBox.getMatchStatus() == MatchBox.MatchStatusEnum.UPCOMMING) {

						positions.add(i);
						break;
					}

				}

				for (int i = 0; i < matches.size(); i++) {
					MatchBox matchBox = matches.get(i);
					if (matchBox.getMatchStatus() == MatchBox.MatchStatusEnum.RECENT) {

						positions.add(i);
						break;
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
				System.out.println("mCurrentMatchStatus " + mCurrentMatchStatus
						+ "dummy");
				Log.d("Current Matches Fragment AutoRefresh Status",
						mAutoRefreshCheck);
				Log.d("Current Matches Fragment refreshrate", "" + mRefreshRate);

				// The shown lists are refilled and the adapter notified only when at least one LIVE
				// match came back. They are refilled in place rather than replaced, so they stay the
				// instances that were handed to the adapter.
				for (int i = 0; i < matches.size(); i++) {
					MatchBox matchBox = matches.get(i);
					if (matchBox.getMatchStatus() == MatchBox.MatchStatusEnum.LIVE) {
						liveFlag = false;
						matchBoxArray.clear();
						matchBoxArray.addAll(matches);
						ipositionArrayL.clear();
						ipositionArrayL.addAll(positions);
						setData();
						break;
					}
				}

				Log.d("Current Match Fragment Refresh Rate", ""
						+ mREFERESHINTERVAL);

					// onDestroy nulls currentHandler, and this check covers a task that finishes
					// afterwards. Reposting here keeps the refresh chain going until onPause or
					// onStop removes it, in place of a tick a pull or resume posted meanwhile.
					if (currentHandler != null) {

						System.out.println("mREFERESHINTERVALcurrent "
								+ mREFERESHINTERVAL);
						currentHandler.removeCallbacks(displayRunnable);
						currentHandler.postDelayed(displayRunnable,
								mREFERESHINTERVAL);
					} else {
						System.out.println("handlerisnull");
					}


			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	// Posted through the Handler to run the auto refresh after the set delay.
	class DisplayRunnable implements Runnable {
		public void run() {
			Log.d("REFRESH", "REFRESH");
			mAutoRefreshCheck = mRefreshPrefrence.getString("autorefresh_on",
					" ");
			mRefreshRate = mRefreshPrefrence.getInt("refresh_rate", 0);

			// Auto refresh is off when the flag is "off" in any letter case or the rate is not
			// positive. A missing flag defaults to " " and counts as on, so then only the rate
			// decides; with refresh_rate missing, the check simply repeats after the default
			// interval.
			if (mAutoRefreshCheck.equalsIgnoreCase("off") || mRefreshRate <= 0) {

				// Checked again after the default interval.
				currentHandler.postDelayed(displayRunnable, AFCConstants.REFERESH_INTERVAL);
			} else {

				new CurrentMatchesAutoRefreshAsync()
						.execute(new String[] { null });
			}
		}
	}

	/**
	 * Starts an auto-refresh task right away, without reading the auto-refresh preferences that
	 * DisplayRunnable checks.
	 */
	class ResumeRunnable implements Runnable {

		public void run() {
			Log.d("REFRESH", "REFRESH");

			new CurrentMatchesAutoRefreshAsync().execute(new String[] { null });
		}

	}
}
