/*
 * Lists upcoming matches, filtered by two spinners: one for series and one for teams. onCreateView
 * builds the list and spinners over shared backing lists (matchBoxArrayUD, seriesNames,
 * teamNames), and the adapters read from those lists. Data arrives through the public update
 * methods, which either take prepared lists (the "A" variants) or query a DataAccessClass
 * themselves. A series choice reloads the matches with no team filter and rebuilds the team
 * spinner. A team choice reloads the matches for both ids. The progress view is hidden in onResume
 * and revealed by updateTeamsSpinner, updateTeamSpinnerA or internetConnection.
 */
package com.lanlevio.crickettracker.Fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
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
import com.lanlevio.crickettracker.R;
import com.belnebex.dataaccess.DataAccessClass;
import com.belnebex.dataaccess.MatchBox;
import com.belnebex.dataaccess.MatchBoxTeam;
import com.belnebex.dataobjects.ScoreCard;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;

public class UpcomingMatchesFragment extends ProgressFragment {
	NotificationAdapter adapter;
	Activity ctx;
	DataAccessClass dataAccess;
	DataAccessClass myDAO;
	ArrayList<MatchBox> matchBoxArray = null;

	/**
	 * Parallel to seriesNames: spinner position i is looked up in this list, so both must stay in
	 * the same order, with "All Series" at index 0.
	 */
	ArrayList<ScoreCard.MatchDetail.Series> seriesArray = new ArrayList<ScoreCard.MatchDetail.Series>();

	ArrayList<MatchBoxTeam> teamsArray = new ArrayList<MatchBoxTeam>();

	ArrayList<String> seriesNames = new ArrayList<String>();

	ArrayList<String> teamNames = new ArrayList<String>();

	/**
	 * Backs the list adapter. It is cleared and refilled in place, never reassigned, so adapters
	 * built over it see the new contents.
	 */
	ArrayList<MatchBox> matchBoxArrayUD = new ArrayList<MatchBox>();

	Spinner seriesSpinner, teamSpinner;

	CopyOfSpinerBaseAdapter seriesBaseAdapter, teamsBaseAdapter;

	RelativeLayout relative_spinnerLayout, relative_spinnerLayout1;

	/**
	 * The id "0" is the "All Series" / "All Teams" entry inserted by the update methods, so it
	 * means no filter.
	 */
	String seriesIdSelected = "0", teamIdSelected = "0";
    Handler handler;
    Thread thread;
	ListView lv;
	private ViewGroup root;
	private Tracker mTracker;

	public static UpcomingMatchesFragment newInstance() {
		UpcomingMatchesFragment fragment = new UpcomingMatchesFragment();
		return fragment;
	}
    @Override
    public void onDestroy() {
        super.onDestroy();
        thread = null;
        handler = null;
        mTracker =null;

    }

	/**
	 * mTracker is assigned in onCreateView, which the fragment lifecycle runs before onStart.
	 */
	@Override
	public void onStart() {
		super.onStart();
		mTracker.sendView("Upcoming Matches Fragment");
	}

	@Override
	public View onCreateView(LayoutInflater upcomingInlFltr,
			ViewGroup container, Bundle savedInstanceState) {
		root = (ViewGroup) upcomingInlFltr.inflate(R.layout.demolayout,
				container, false);

		EasyTracker.getInstance().setContext(getActivity());
		mTracker = EasyTracker.getTracker();

		ctx = getActivity();

		lv = (ListView) root.findViewById(R.id.listView1);
		// The list shows this text whenever the adapter has no rows.
		TextView emptyText = (TextView) root.findViewById(android.R.id.empty);
		emptyText.setText("No Upcoming Matches");
		lv.setEmptyView(emptyText);
		myDAO = new DataAccessClass();

		seriesSpinner = (Spinner) root.findViewById(R.id.series_spin);
		relative_spinnerLayout = (RelativeLayout) root
				.findViewById(R.id.relative_spinner);

		teamSpinner = (Spinner) root.findViewById(R.id.team_spin);
		relative_spinnerLayout1 = (RelativeLayout) root
				.findViewById(R.id.relative_spinner1);

		// Lets a tap anywhere on the surrounding layout open the spinner's dropdown.
		relative_spinnerLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				seriesSpinner.performClick();
			}
		});
		seriesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parentView,
									   View selectedItemView, int position, long id) {
				Log.i("UpcommingMatchesFragment","onItemSelected");
				// The first callback comes from the spinner's initial layout, not from the user
				scheck++;
				// scheck counts every callback. The first one, scheck == 1, is ignored, and each
				// later one, 2, 3 and so on, is handled.
				if (scheck > 1) {
					if ((seriesArray.size() != 0)) {
						seriesIdSelected = seriesArray.get(position).getId();
						System.out.println("seriesIdSelected0   "
								+ seriesIdSelected);
						// A new series always queries with team "0", so the previous team filter
						// is not applied until a team is picked again.
						updateData(dataAccess, seriesIdSelected, "0");
						updateTeamsSpinner(dataAccess, seriesIdSelected);

					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
				Log.i("UpcommingMatchesFragment","nothingSelected");
			}

		});
		relative_spinnerLayout1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				teamSpinner.performClick();

			}
		});

		teamSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parentView,
					View selectedItemView, int position,

					long id) {
				System.out.println("seriesId teamspinner");
				tcheck++;
				// Same one-time skip as the series spinner, using its own counter tcheck.
				if (tcheck > 1) {
					if (teamsArray.size() != 0) {
						teamIdSelected = teamsArray.get(position).getTeamId();
						System.out.println("seriesIdSelected1   "
								+ teamIdSelected);

						updateData(dataAccess, seriesIdSelected, teamIdSelected);

					}

				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
			}

		});
		// The initial adapters wrap the still-empty shared lists; they are filled later through
		// the update methods.
		adapter = new NotificationAdapter(ctx, matchBoxArrayUD, getActivity());

		lv.setAdapter(adapter);
		seriesBaseAdapter = new CopyOfSpinerBaseAdapter(this.ctx
				.getApplicationContext(), seriesNames, ctx);

		seriesSpinner.setAdapter(seriesBaseAdapter);

		teamsBaseAdapter = new CopyOfSpinerBaseAdapter(this.ctx
				.getApplicationContext(), teamNames, ctx);

		teamSpinner.setAdapter(teamsBaseAdapter);

		teamsBaseAdapter.notifyDataSetChanged();
		return super.onCreateView(upcomingInlFltr, container,
				savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setContentView(root);
		setEmptyText("");
	}

	/**
	 * Hides the content behind the progress indicator each time the fragment resumes, until an
	 * update method or internetConnection shows it again.
	 */
	@Override
	public void onResume() {
		super.onResume();
		setContentShown(false);
	}

	/**
	 * The first non-null DataAccessClass passed in is kept; later arguments are ignored once the
	 * field is set. The matching rows are copied into matchBoxArrayUD, and a new adapter is set on
	 * each call.
	 */
	public void updateData(DataAccessClass dataAccessIn, String seriesId,
			String teamId) {
		if (dataAccess == null) {
			dataAccess = dataAccessIn;
		}
		matchBoxArrayUD.clear();
		matchBoxArrayUD.addAll(dataAccess.getAllUpcomingMatches(seriesId,
				teamId));
		adapter = new NotificationAdapter(ctx, matchBoxArrayUD, getActivity());
		lv.setAdapter(adapter);
	}
	/**
	 * Neither counter is ever reset, so only the first callback over the fragment's life is
	 * skipped, even when setAdapter replaces a spinner's adapter.
	 */
	int scheck = 0;
	int tcheck = 0;

	/**
	 * Queries the dataAccess field, not the argument, so updateDataA or updateData must have set
	 * it first. "All Series" with id "0" is prepended before the names are rebuilt, which keeps
	 * names and series aligned by index.
	 */
	public void updateSeriesSpinner(DataAccessClass dataAccessIn) {
		seriesArray = dataAccess.getAllSeries(0);
		ScoreCard.MatchDetail.Series series = new ScoreCard.MatchDetail.Series();
		series.setId("0");
		series.setName("All Series");
		seriesArray.add(0, series);
		seriesNames.clear();
		for (ScoreCard.MatchDetail.Series tempSeries : seriesArray) {
			seriesNames.add(tempSeries.getName());
		}
		seriesBaseAdapter = new CopyOfSpinerBaseAdapter(this.ctx
				.getApplicationContext(), seriesNames, ctx);

		seriesSpinner.setAdapter(seriesBaseAdapter);
	}

	/**
	 * Like updateSeriesSpinner, this uses the dataAccess field. clear() empties the previous
	 * teamsArray object, which after updateDataA is the list the caller passed in, before the
	 * field is replaced by the new query result. The reset of teamNames is then repeated after the
	 * "All Teams" entry is added.
	 */
	public void updateTeamsSpinner(DataAccessClass dataAccessIn, String seriesId) {

		Log.i("UpdateTeamsSpinner", " Entered method with series ID" + seriesId);

		teamNames.clear();
		teamsArray.clear();
		teamsArray = dataAccess.getAllTeams(0, seriesId);
		MatchBoxTeam matchBoxTeam = new MatchBoxTeam();
		matchBoxTeam.setTeamId("0");
		matchBoxTeam.setTeamName("All Teams");

		teamsArray.add(0, matchBoxTeam);
		teamNames.clear();
		for (MatchBoxTeam tempTeam : teamsArray) {
			teamNames.add(tempTeam.getTeamName());
		}

		teamsBaseAdapter = new CopyOfSpinerBaseAdapter(this.ctx
				.getApplicationContext(), teamNames, ctx);

		teamSpinner.setAdapter(teamsBaseAdapter);
		teamsBaseAdapter.notifyDataSetChanged();
		setContentShown(true);
	}

	/**
	 * seriesArray and teamsArray take the caller's lists by reference, while the match rows are
	 * copied into matchBoxArrayUD. Only the list adapter is notified; the spinner names are set
	 * separately through the two methods below.
	 */
	public void updateDataA(DataAccessClass dataAccessIn,
			ArrayList<MatchBox> matchBoxArrayIn,
			ArrayList<ScoreCard.MatchDetail.Series> seriesArrayIn,
			ArrayList<MatchBoxTeam> teamsArrayIn) {
		dataAccess = dataAccessIn;
		seriesArray = seriesArrayIn;
		teamsArray = teamsArrayIn;
		matchBoxArrayUD.clear();
		matchBoxArrayUD.addAll(matchBoxArrayIn);

		adapter.notifyDataSetChanged();
	}

	/**
	 * The names must follow the order of seriesArray, because spinner positions index that list.
	 */
	public void updateSeriesSpinnerA(ArrayList<String> seriesNamesIn) {
		seriesNames.clear();
		seriesNames.addAll(seriesNamesIn);
		seriesBaseAdapter.notifyDataSetChanged();
	}

	public void updateTeamSpinnerA(ArrayList<String> teamNamesIn) {
		teamNames.clear();
		teamNames.addAll(teamNamesIn);
		teamsBaseAdapter.notifyDataSetChanged();
		setContentShown(true);

	}

	/**
	 * Only reveals the content; the list and spinners keep their current data.
	 */
	public void internetConnection() {
		setContentShown(true);

	}
}
