/*
 * Shows a list of recent matches that can be filtered by series and by team, and opens a match's
 * detail screen when a live or recent row is tapped. The list and both spinners use adapters built
 * over lists this fragment owns, so new data reaches the screen in two ways. The A-suffixed update
 * methods copy into those lists and notify the adapters. updateData, updateSeriesSpinner and
 * updateTeamsSpinner query the data-access object and install fresh adapters over the same lists.
 * Every resume hides the content behind the progress view, and it stays hidden until a
 * team-spinner update or internetConnection reveals it. The spinner queries read the dataAccess
 * field, so updateData or updateDataA must supply it first.
 */
package com.lanlevio.crickettracker.Fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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

import com.lanlevio.crickettracker.Adapters.NotificationAdapter;
import com.lanlevio.crickettracker.CopyOfSpinerBaseAdapter;
import com.lanlevio.crickettracker.MatchDetailsActivity;
import com.lanlevio.crickettracker.MatchesCategories;
import com.lanlevio.crickettracker.R;
import com.belnebex.dataaccess.DataAccessClass;
import com.belnebex.dataaccess.MatchBox;
import com.belnebex.dataaccess.MatchBoxTeam;
import com.belnebex.dataobjects.ScoreCard;
import com.belnebex.dataobjects.ScoreCard.MatchDetail.Series;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;

public class RecentMatchesFragment extends ProgressFragment {
	DataAccessClass myDAO;
	CopyOfSpinerBaseAdapter teamsBaseAdapter, seriesBaseAdapter;
	DataAccessClass dataAccess;
	private ViewGroup root;
	ArrayList<MatchBox> matchBoxArray = null;
	/**
	 * Series in spinner order: the series listener maps spinner position i to seriesArray.get(i),
	 * so seriesNames must stay index-aligned with it, with the "All Series" entry of id "0" at
	 * index 0 when updateSeriesSpinner builds it.
	 */
	ArrayList<Series> seriesArray = new ArrayList<Series>();
	ArrayList<MatchBoxTeam> teamsArray = new ArrayList<MatchBoxTeam>();
	ArrayList<String> seriesNames = new ArrayList<String>();
	ArrayList<String> teamNames = new ArrayList<String>();
	/**
	 * Backing list for every NotificationAdapter created here; it is cleared and refilled in
	 * place, never replaced, so whichever adapter is current keeps seeing the rows.
	 */
	ArrayList<MatchBox> matchBoxArrayUD = new ArrayList<MatchBox>();
	NotificationAdapter adapter;
	Spinner seriesSpinner, teamSpinner;
	/**
	 * The default "0" equals the id given to the prepended "All Series" and "All Teams" entries,
	 * so a fresh fragment filters on neither.
	 */
	String seriesIdSelected = "0", teamIdSelected = "0";
	/**
	 * Per-spinner counts of selection callbacks; each listener acts only from the second callback
	 * on.
	 */
	int scheck = 0, tcheck = 0;
	Activity ctx;
	SharedPreferences ActivityPreference;
	SharedPreferences.Editor prefsEditor;
	ListView lv;
	RelativeLayout relative_spinnerLayout, relative_spinnerLayout1;

	@Override
	public void onDestroy() {
		super.onDestroy();
		thread = null;
		handler = null;
		mTracker = null;
	}

	public static RecentMatchesFragment newInstance() {
		RecentMatchesFragment fragment = new RecentMatchesFragment();
		return fragment;
	}

	Handler handler;
	Thread thread;
	private Tracker mTracker;

	@Override
	public void onStart() {
		super.onStart();
		// mTracker is assigned in onCreateView, which the fragment lifecycle runs before onStart.
		mTracker.sendView("Recent Matches Fragment");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment

		root = (ViewGroup) inflater.inflate(R.layout.demolayout, container,
				false);
		EasyTracker.getInstance().setContext(getActivity());
		mTracker = EasyTracker.getTracker();
		ctx = getActivity();
		ActivityPreference = PreferenceManager
				.getDefaultSharedPreferences(getActivity());
		prefsEditor = ActivityPreference.edit();
		lv = (ListView) root.findViewById(R.id.listView1);
		TextView emptyText = (TextView) root.findViewById(android.R.id.empty);
		// The list shows this view whenever its adapter holds no rows, for example before any data
		// has been loaded.
		emptyText.setText("No Recent Matches");
		lv.setEmptyView(emptyText);
		myDAO = new DataAccessClass();
		seriesSpinner = (Spinner) root.findViewById(R.id.series_spin);
		relative_spinnerLayout = (RelativeLayout) root
				.findViewById(R.id.relative_spinner);
		teamSpinner = (Spinner) root.findViewById(R.id.team_spin);
		relative_spinnerLayout1 = (RelativeLayout) root
				.findViewById(R.id.relative_spinner1);
		// A tap on the surrounding layout opens the spinner's dropdown, so the whole row behaves
		// as the spinner.
		relative_spinnerLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				seriesSpinner.performClick();

			}
		});
		seriesSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parentView,
							View selectedItemView, int position, long id) {
						Log.i("UpcommingMatchesFragment", "onItemSelected");
						scheck++;
						// Ignore the first selection fired when the spinner is set up
						if (scheck > 1
								&& !(seriesArray.size() == 0 || seriesArray == null)) {
							seriesIdSelected = seriesArray.get(position)
									.getId();
							System.out.println("seriesIdSelected0   "
									+ seriesIdSelected);
							// Matches are reloaded with team "0" before the team spinner is
							// rebuilt for the new series; the teamIdSelected field keeps its
							// previous value.
							updateData(dataAccess, seriesIdSelected, "0");
							updateTeamsSpinner(dataAccess, seriesIdSelected);
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parentView) {
						Log.i("UpcommingMatchesFragment", "nothingSelected");
					}

				});
		relative_spinnerLayout1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				teamSpinner.performClick();

			}
		});
		teamSpinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parentView,
							View selectedItemView, int position, long id) {
						System.out.println("seriesId teamspinner");
						tcheck++;
						if (tcheck > 1
								&& !(teamsArray.size() == 0 || teamsArray == null)) {
							// The team filter is applied within the series chosen last, or "0" if
							// none has been chosen.
							teamIdSelected = teamsArray.get(position)
									.getTeamId();
							System.out.println("seriesIdSelected1   "
									+ teamIdSelected);
							updateData(dataAccess, seriesIdSelected,
									teamIdSelected);
						}

					}

					@Override
					public void onNothingSelected(AdapterView<?> parentView) {
					}

				});

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@SuppressWarnings("unused")
			@Override
			public void onItemClick(AdapterView<?> parentView, View view,
					int position, long id) {
				// Row data is read from the ViewHolder that the adapter stores as each row view's
				// tag, not looked up by position.
				String MatchCode = ((NotificationAdapter.ViewHolder) view.getTag()).matchCode;
				String Matchstatus = ((NotificationAdapter.ViewHolder) view.getTag()).matchStatus;
				Log.d("MatchCode", MatchCode);
				Log.d("Matchstatus", Matchstatus);
				String TeamAFullName = ((NotificationAdapter.ViewHolder) view.getTag()).teamAfullName;
				String TeamBFullName = ((NotificationAdapter.ViewHolder) view.getTag()).teamBfullName;
				// Only rows whose status is Live or Recent, in any letter case, react to a tap;
				// other statuses do nothing.
				if (Matchstatus.equalsIgnoreCase("Live")
						|| Matchstatus.equalsIgnoreCase("Recent")) {

					ConnectivityManager connMgr = (ConnectivityManager) getActivity()
							.getSystemService(Context.CONNECTIVITY_SERVICE);
					NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
					// The detail screen starts only with an active, connected network; otherwise
					// the host activity shows its dialog with id 1.
					if (networkInfo != null && networkInfo.isConnected()) {
						Intent i = new Intent(getActivity(),
								MatchDetailsActivity.class);
						// Match id, status and team names go through the default shared
						// preferences rather than the intent. commit writes them synchronously
						// before startActivity, and SpiderFragment reads match_id and Matchstatus
						// back from there.
						prefsEditor.putString("match_id", MatchCode);
						prefsEditor.putString("Matchstatus", Matchstatus);
						prefsEditor.putString("TeamADisplay", TeamAFullName);
						prefsEditor.putString("TeamBDisplay", TeamBFullName);
						prefsEditor.commit();
						// After the activity starts, the host is cast to MatchesCategories, given
						// a slide transition and finished, so this fragment must be hosted by that
						// activity.
						startActivity(i);
						((MatchesCategories) getActivity())
								.overridePendingTransition(
										R.anim.slide_in_right,
										R.anim.slide_out_left);
						((MatchesCategories) getActivity()).finish();
					} else {
						((MatchesCategories) getActivity())
								.showDialog(1);
					}
				}

			}
		});
		// These adapters wrap the fragment's own lists, which updateDataA, updateSeriesSpinnerA
		// and updateTeamSpinnerA later refill in place.
		adapter = new NotificationAdapter(ctx, matchBoxArrayUD, getActivity());
		lv.setAdapter(adapter);
		seriesBaseAdapter = new CopyOfSpinerBaseAdapter(ctx
				.getApplicationContext(), seriesNames, ctx);
		seriesSpinner.setAdapter(seriesBaseAdapter);

		teamsBaseAdapter = new CopyOfSpinerBaseAdapter(ctx
				.getApplicationContext(), teamNames, ctx);
		teamSpinner.setAdapter(teamsBaseAdapter);
		teamsBaseAdapter.notifyDataSetChanged();

		// The inflated root is not returned here; onActivityCreated passes it to setContentView of
		// the progress base class.
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setContentView(root);
		setEmptyText("");

	}

	@Override
	public void onResume() {
		super.onResume();
		// The content stays hidden until updateTeamsSpinner, updateTeamSpinnerA or
		// internetConnection calls setContentShown(true).
		setContentShown(false);

	}

	/**
	 * dataAccess2 is adopted only while no data-access object is set, so the first one supplied is
	 * kept. The rows are refilled in place, and then a new adapter over the same list replaces the
	 * old one on the list view.
	 */
	public void updateData(DataAccessClass dataAccess2, String seriesId,
			String teamId) {
		if (dataAccess == null)
			dataAccess = dataAccess2;
		this.matchBoxArrayUD.clear();
		this.matchBoxArrayUD.addAll(dataAccess.getAllRecentMatches(seriesId,
				teamId));
		adapter = new NotificationAdapter(ctx, matchBoxArrayUD, getActivity());
		lv.setAdapter(adapter);
	}

	/**
	 * Queries through the dataAccess field and not the argument, so it fails unless updateData or
	 * updateDataA has already set that field. The names are rebuilt in the same order as
	 * seriesArray before a new adapter is installed.
	 */
	public void updateSeriesSpinner(DataAccessClass dataAccess2) {

		seriesArray = dataAccess.getAllSeries(1);
		Series s = new ScoreCard.MatchDetail.Series();
		s.setId("0");
		s.setName("All Series");
		seriesArray.add(0, s);
		seriesNames.clear();
		for (ScoreCard.MatchDetail.Series o : seriesArray)
			seriesNames.add(o.getName());
		seriesBaseAdapter = new CopyOfSpinerBaseAdapter(ctx
				.getApplicationContext(), seriesNames, ctx);
		seriesSpinner.setAdapter(seriesBaseAdapter);

	}

	public void updateTeamsSpinner(DataAccessClass dataAccess2, String seriesId) {
		Log.i("UpdateTeamsSpinner", " Entered method with series ID" + seriesId);
		teamNames.clear();
		teamsArray.clear();
		teamsArray = dataAccess.getAllTeams(1, seriesId);
		MatchBoxTeam s = new MatchBoxTeam();
		s.setTeamId("0");
		s.setTeamName("All Teams");
		// Inserting "All Teams" at index 0 keeps spinner position 0 mapped to team id "0",
		// matching the series spinner's layout.
		teamsArray.add(0, s);
		teamNames.clear();
		for (MatchBoxTeam o : teamsArray) {
			teamNames.add(o.getTeamName());
		}
		teamsBaseAdapter = new CopyOfSpinerBaseAdapter(ctx
				.getApplicationContext(), teamNames, ctx);
		teamSpinner.setAdapter(teamsBaseAdapter);
		teamsBaseAdapter.notifyDataSetChanged();

		// Reveals the content that onResume hid.
		setContentShown(true);

	}

	public void updateDataA(DataAccessClass dataAccess2,
			ArrayList<MatchBox> result, ArrayList<Series> seriesArray2,
			ArrayList<MatchBoxTeam> teamArray) {

		// The caller's series and team lists are taken by reference, so later spinner positions
		// index into them. They must be in the same order as the names passed to
		// updateSeriesSpinnerA and updateTeamSpinnerA.
		dataAccess = dataAccess2;
		seriesArray = seriesArray2;
		teamsArray = teamArray;
		matchBoxArrayUD.clear();
		matchBoxArrayUD.addAll(result);
		// adapter may be a newer instance from updateData, but every instance wraps
		// matchBoxArrayUD, so notifying it shows the copied rows.
		adapter.notifyDataSetChanged();

	}

	public void updateSeriesSpinnerA(ArrayList<String> seriesNames2) {
		// The existing list is refilled rather than replaced, so the adapter built in onCreateView
		// or the last updateSeriesSpinner keeps its data.
		seriesNames.clear();
		seriesNames.addAll(seriesNames2);
		seriesBaseAdapter.notifyDataSetChanged();
	}

	public void updateTeamSpinnerA(ArrayList<String> teamNames2) {
		teamNames.clear();
		teamNames.addAll(teamNames2);
		teamsBaseAdapter.notifyDataSetChanged();
		setContentShown(true);

	}

	/**
	 * Only reveals the content without loading data, so the progress view does not stay up.
	 */
	public void internetConnection() {
		setContentShown(true);
	}

}
