/*
 * Shows the two top batsmen and two top bowlers of the match whose code is stored under "match_id"
 * in the default shared preferences. onCreateView inflates the layout, then initialize reads the
 * match code, creates the data-access object, loads the fonts and binds every text view, and only
 * then starts SummaryAsync. The task loads the scorecard and fetches both lists off the UI thread.
 * onPostExecute copies the figures into the bound views. ProgressFragment wraps the inflated root,
 * which onActivityCreated installs as the visible content.
 */
package com.lanlevio.crickettracker.Fragments;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlevio.crickettracker.R;
import com.belnebex.dataaccess.DataAccessClassLayer2;

import java.util.ArrayList;

public class SummaryPostMatch extends ProgressFragment {

	/**
	 * Takes no arguments: the match to summarise is read from shared preferences in initialize,
	 * not from fragment arguments.
	 */
	public static SummaryPostMatch newInstance() {
		SummaryPostMatch fragment = new SummaryPostMatch();
		return fragment;
	}

    public ViewGroup root;
    public SharedPreferences ActivityPreference;
	
	TextView mtxtTopBatsmanFirstInnName,mtxtTopBatsmanFirstInnOneRuns,mtxtTopBatsmanFirstInnOneBolls,
	mtxtTopBatsmanFirstInnTwoRuns, mtxtTopBatsmanFirstInnTwoBolls;

	TextView mtxtTopBatsmanSecoundInnName, mtxtTopBatsmanSecoundInnOneRuns,
			mtxtTopBatsmanSecoundInnOneBolls, mtxtTopBatsmanSecoundInnTwoRuns,
			mtxtTopBatsmanSecoundInnTwoBolls;

	TextView mtxtTopBowlerFirstInnName,mtxtTopBowlerFirstInnOneStatsOne,
			 mtxtTopBowlerFirstInnOneStatTwo;
	TextView mtxtTopBowlerSecoundInnName,mtxtTopBowlerSecoundInnOneStatsOne,
	         mtxtTopBowlerSecoundInnOneStatTwo;

    TextView mtxtTopBatsmanFirstInnSepreator,mtxtTopBatsmanSecoundInnSepreator,
             mtxtTopBowlerFirstInnSepreator,mtxtTopBowlerSecoundInnSepreator;

	/**
	 * Written by SummaryAsync.doInBackground and read in onPostExecute, which AsyncTask runs after
	 * the background work. It stays null when loading fails, and the batsman rows are then left
	 * unfilled.
	 */
	public ArrayList<DataAccessClassLayer2.TopBatsman> mTopBatsmen;
	private TextView mtxtTopBatsmanHeader;
	private TextView mtxtTopBowlerFirstInnTwoRuns;
	private TextView mtxtTopBowlerFirstInnTwoBolls;
	private TextView mtxtTopBowlerSecoundInnTwoBolls;
	private TextView mtxtTopBowlerSecoundInnTwoRuns;
	private TextView mtxtTopBowlerHeader;
    public ArrayList<DataAccessClassLayer2.TopBowler> mTopBowlers;

	public DataAccessClassLayer2 accessClassLayer2;
	private Typeface mTypeface_RobotoLight;
	private Typeface mTypeface_RobotoMedium;
	private Typeface mTypeface_RobotoBold;
	private Typeface mTypeface_RobotoBoldCondensed;
	private Typeface mTypeface_RobotoBlack;
	private Typeface mTypeface_RobotoCondensed;


	/**
	 * The inflated view goes into root, but the method returns ProgressFragment's own view; root
	 * becomes visible only through setContentView in onActivityCreated. initialize must run before
	 * execute, because the task reads accessClassLayer2, mMatchCode and the bound text views.
	 */
	@Override
	public View onCreateView(LayoutInflater myDataInflter, ViewGroup container,
			Bundle savedInstanceState) {
		root = (ViewGroup) myDataInflter.inflate(R.layout.summary3,
				container, false);
		initialize(root);
        SummaryAsync summaryAsync = new SummaryAsync();
        summaryAsync.execute("");
		return super.onCreateView(myDataInflter, container, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Content is shown at once rather than after loading, so the layout appears with its
		// default texts until onPostExecute fills them.
		setContentView(root);
		setEmptyText("");
		setContentShown(true);
	}

	/**
	 * The string parameter passed to execute is not read; the match comes from the mMatchCode
	 * field.
	 */
	public class SummaryAsync extends AsyncTask<String, Void, Void> {

		@Override
		protected Void doInBackground(String... params) {
			// Loads the scorecard for mMatchCode, which is an empty string when no "match_id"
			// preference is stored. The boolean result decides whether the top lists are fetched.
			boolean loaded = accessClassLayer2.updateScoreCard(getActivity(),mMatchCode);
			// On failure both lists keep their previous values, which are null on a first run, so
			// onPostExecute skips both sections.
			if (accessClassLayer2 != null && loaded) {
				mTopBatsmen = accessClassLayer2.getTopBatsmen();
                mTopBowlers = accessClassLayer2.getTopBowlers();
			} else {
				Log.d("Dana", "accessClassLayer2 null");
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
            // The list must hold at least two entries, since get(0) fills the first row and get(1)
            // the second with no size check. Runs and balls are set straight as text, so the
            // getters must return strings.
            if(mTopBatsmen != null) {
				mtxtTopBatsmanFirstInnName.setText(mTopBatsmen.get(0).getName());
				mtxtTopBatsmanFirstInnOneRuns.setText(mTopBatsmen.get(0).getInn1Runs());
				mtxtTopBatsmanFirstInnOneBolls.setText(mTopBatsmen.get(0).getInn1Balls());

				// Second-innings figures are only shown when present
				if (mTopBatsmen.get(0).getInn2Runs() != null) {
					mtxtTopBatsmanFirstInnSepreator.setVisibility(View.VISIBLE);
					mtxtTopBatsmanFirstInnTwoRuns.setVisibility(View.VISIBLE);
					mtxtTopBatsmanFirstInnTwoBolls.setVisibility(View.VISIBLE);
					mtxtTopBatsmanFirstInnTwoRuns.setText(mTopBatsmen.get(0).getInn2Runs());
					mtxtTopBatsmanFirstInnTwoBolls.setText(mTopBatsmen.get(0).getInn2Balls());
				}
				mtxtTopBatsmanSecoundInnName.setText(mTopBatsmen.get(1).getName());
				mtxtTopBatsmanSecoundInnOneRuns.setText(mTopBatsmen.get(1).getInn1Runs());
				mtxtTopBatsmanSecoundInnOneBolls.setText(mTopBatsmen.get(1).getInn1Balls());


                // Same rule as the first row: a null second-innings run value leaves the second
                // batsman's separator and innings-two views untouched.
                if(mTopBatsmen.get(1).getInn2Runs() != null){

                    mtxtTopBatsmanSecoundInnSepreator.setVisibility(View.VISIBLE);
                    mtxtTopBatsmanSecoundInnTwoRuns.setVisibility(View.VISIBLE);
                    mtxtTopBatsmanSecoundInnTwoBolls.setVisibility(View.VISIBLE);
                    mtxtTopBatsmanSecoundInnTwoRuns.setText(mTopBatsmen.get(1).getInn2Runs());
                    mtxtTopBatsmanSecoundInnTwoBolls.setText(mTopBatsmen.get(1).getInn2Balls());

                }
            }

             // Each bowler carries one stats string per innings. A non-null second-innings string
             // is shown in the TwoRuns view with its separator. Like the batsmen, at least two
             // entries are read without a size check.
             if (mTopBowlers != null) {


			 mtxtTopBowlerFirstInnName.setText(mTopBowlers.get(0).getName());
			 mtxtTopBowlerFirstInnOneStatsOne.setText(mTopBowlers.get(0).getInn1stats());

			 if(mTopBowlers.get(0).getInn2stats() != null){
				 mtxtTopBowlerFirstInnSepreator.setVisibility(View.VISIBLE);
				 mtxtTopBowlerFirstInnTwoRuns.setVisibility(View.VISIBLE);
				 mtxtTopBowlerFirstInnTwoRuns.setText(mTopBowlers.get(0).getInn2stats());
				 }
             mtxtTopBowlerSecoundInnName.setText(mTopBowlers.get(1).getName());
             mtxtTopBowlerSecoundInnOneStatsOne.setText(mTopBowlers.get(1).getInn1stats());
				 if(mTopBowlers.get(1).getInn2stats() != null){
					 mtxtTopBowlerSecoundInnSepreator.setVisibility(View.VISIBLE);
					 mtxtTopBowlerSecoundInnTwoRuns.setVisibility(View.VISIBLE);
					 mtxtTopBowlerSecoundInnTwoRuns.setText(mTopBowlers.get(1).getInn2stats());
				 }
             }
		}
		}
    /**
     * Set in initialize on the UI thread before the task starts, and read by doInBackground on the
     * worker thread.
     */
    String mMatchCode;
	public void initialize(ViewGroup myDataView) {

        ActivityPreference = PreferenceManager
                .getDefaultSharedPreferences(getActivity());
        mMatchCode = ActivityPreference.getString("match_id", "");



		// A fresh instance per view creation. The same instance must serve both updateScoreCard
		// and the getTop calls that follow it, since the getters read what the update loaded.
		accessClassLayer2 = new DataAccessClassLayer2();

		// Fonts are read from the app's assets each time the view is created. Medium is used for
		// headers and names, and the condensed faces for the numeric figures.
		mTypeface_RobotoLight = Typeface.createFromAsset(getActivity()
				.getAssets(), "fonts/Roboto-Light.ttf");
		mTypeface_RobotoMedium = Typeface.createFromAsset(getActivity()
				.getAssets(), "fonts/Roboto-Medium.ttf");
		mTypeface_RobotoBold = Typeface.createFromAsset(getActivity()
				.getAssets(), "fonts/Roboto-Bold.ttf");
		mTypeface_RobotoBoldCondensed = Typeface.createFromAsset(getActivity()
				.getAssets(), "fonts/Roboto-BoldCondensed.ttf");

		mTypeface_RobotoBlack = Typeface.createFromAsset(getActivity()
				.getAssets(), "fonts/Roboto-Black.ttf");

		mTypeface_RobotoLight = Typeface.createFromAsset(getActivity()
				.getAssets(), "fonts/Roboto-Light.ttf");
		mTypeface_RobotoCondensed = Typeface.createFromAsset(getActivity()
				.getAssets(), "fonts/Roboto-Condensed.ttf");


		// Each lookup is cast to TextView and used at once, so every id must exist in the summary3
		// layout or setTypeface fails with a NullPointerException.
		mtxtTopBatsmanHeader = (TextView) myDataView
				.findViewById(R.id.txtTopBatsmen);
		mtxtTopBatsmanHeader.setTypeface(mTypeface_RobotoMedium);

		mtxtTopBowlerHeader = (TextView) myDataView
				.findViewById(R.id.txtTopBowler);

		mtxtTopBowlerHeader.setTypeface(mTypeface_RobotoMedium);

		mtxtTopBatsmanFirstInnName = (TextView) myDataView
				.findViewById(R.id.txtBatsmen1Name);
		mtxtTopBatsmanFirstInnName.setTypeface(mTypeface_RobotoMedium);
		mtxtTopBatsmanFirstInnOneRuns = (TextView) myDataView
				.findViewById(R.id.txtBatsman1RunInn1);
		mtxtTopBatsmanFirstInnOneRuns
				.setTypeface(mTypeface_RobotoBoldCondensed);
		mtxtTopBatsmanFirstInnOneBolls = (TextView) myDataView
				.findViewById(R.id.txtBatsman1BallInn1);
		mtxtTopBatsmanFirstInnOneBolls
				.setTypeface(mTypeface_RobotoBoldCondensed);
		mtxtTopBatsmanFirstInnTwoRuns = (TextView) myDataView
				.findViewById(R.id.txtBatsman1RunInn2);
		mtxtTopBatsmanFirstInnTwoRuns
				.setTypeface(mTypeface_RobotoBoldCondensed);
		mtxtTopBatsmanFirstInnTwoBolls = (TextView) myDataView
				.findViewById(R.id.txtBatsman1BallInn2);
		mtxtTopBatsmanFirstInnTwoBolls
				.setTypeface(mTypeface_RobotoBoldCondensed);
		mtxtTopBatsmanFirstInnSepreator = (TextView) myDataView
				.findViewById(R.id.txtBatsman1Sepreator);
		mtxtTopBatsmanFirstInnSepreator
				.setTypeface(mTypeface_RobotoBoldCondensed);

		mtxtTopBatsmanSecoundInnName = (TextView) myDataView
				.findViewById(R.id.txtBatsmen2Name);
		mtxtTopBatsmanSecoundInnName.setTypeface(mTypeface_RobotoMedium);
		mtxtTopBatsmanSecoundInnOneRuns = (TextView) myDataView
				.findViewById(R.id.txtBatsman2RunInn1);
		mtxtTopBatsmanSecoundInnOneRuns
				.setTypeface(mTypeface_RobotoBoldCondensed);
		mtxtTopBatsmanSecoundInnOneBolls = (TextView) myDataView
				.findViewById(R.id.txtBatsman2BallInn1);
		mtxtTopBatsmanSecoundInnOneBolls
				.setTypeface(mTypeface_RobotoBoldCondensed);
		mtxtTopBatsmanSecoundInnTwoRuns = (TextView) myDataView
				.findViewById(R.id.txtBatsman2RunInn2);
		mtxtTopBatsmanSecoundInnTwoRuns.setTypeface(mTypeface_RobotoCondensed);
		mtxtTopBatsmanSecoundInnTwoBolls = (TextView) myDataView
				.findViewById(R.id.txtBatsman2BallInn2);
		mtxtTopBatsmanSecoundInnTwoBolls
				.setTypeface(mTypeface_RobotoBoldCondensed);
		mtxtTopBatsmanSecoundInnSepreator = (TextView) myDataView
				.findViewById(R.id.txtBatsman2Sepreator);
		mtxtTopBatsmanSecoundInnSepreator
				.setTypeface(mTypeface_RobotoBoldCondensed);

		mtxtTopBowlerFirstInnName = (TextView) myDataView
				.findViewById(R.id.txtBowler1Name);

		mtxtTopBowlerFirstInnName.setTypeface(mTypeface_RobotoMedium);
		// The bowler views are bound without setting a typeface, so they keep whatever font the
		// layout gives them.
		mtxtTopBowlerFirstInnOneStatsOne = (TextView) myDataView.findViewById(R.id.txtBowler1RunInn1);
		mtxtTopBowlerFirstInnSepreator = (TextView) myDataView.findViewById(R.id.txtBowler1Sepreator);
		mtxtTopBowlerFirstInnTwoRuns = (TextView) myDataView.findViewById(R.id.txtBowler1RunInn2);
		mtxtTopBowlerSecoundInnName = (TextView) myDataView.findViewById(R.id.txtBowler2Name);
		mtxtTopBowlerSecoundInnOneStatsOne = (TextView) myDataView.findViewById(R.id.txtBowler2RunInn1);
		mtxtTopBowlerSecoundInnSepreator = (TextView) myDataView.findViewById(R.id.txtBowler2Sepreator);
		mtxtTopBowlerSecoundInnTwoRuns = (TextView) myDataView.findViewById(R.id.txtBowler2RunInn2);
    }
}
