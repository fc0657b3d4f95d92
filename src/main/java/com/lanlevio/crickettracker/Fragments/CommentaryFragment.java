/*
 * Shows the running commentary of one match inside a fragment. The fragment has a header with team
 * names, scores, date and result, up to four innings tab buttons, a filter spinner and a
 * pull-to-refresh list. onCreateView binds the views and installs the innings click handlers.
 * onResume starts MatchBoxAsync for a full load unless the global commentaryresumeClicked flag is
 * already set, then wires up the spinner and pull refresh. MatchBoxAsync and UpdateCommentaryAsync
 * fill the shared fields (mCommentaryArrayList, inningsCount, inningsTitle, scorecardDAO) off the
 * UI thread and then rebuild tabs and adapter on it, while SetUI and updateUI take data prepared
 * elsewhere and apply it to the same fields and views.
 */
package com.lanlevio.crickettracker.Fragments;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lanlevio.crickettracker.Adapters.CommentaryAdapter;
import com.lanlevio.crickettracker.CopyOfSpinerBaseAdapter;
import com.lanlevio.crickettracker.MatchDetailsActivity;
import com.lanlevio.crickettracker.R;
import com.lanlevio.crickettracker.pulltorefreshnew.PullToRefreshBase;
import com.lanlevio.crickettracker.pulltorefreshnew.PullToRefreshView;
import com.belnebex.Util.GlobalApplication;
import com.belnebex.Util.ImageLoader_MatchBuddy;
import com.belnebex.dataaccess.CommentaryDataAccess;
import com.belnebex.dataaccess.DataAccessClassLayer2;
import com.belnebex.dataaccess.MatchBox;
import com.belnebex.dataobjects.Commentary;
import com.belnebex.dataobjects.ScoreCard;
import com.belnebex.parsers.CommentaryParser;
import com.belnebex.parsers.MatchesDataParser;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;

import java.util.ArrayList;

public class CommentaryFragment extends ProgressFragment {

    /**
     * mMatchcode is read from the default preferences key "match_id" in onCreateView and is passed
     * unchanged to every scorecard and commentary update.
     */
    String mMatchcode, mHeatMapRefreshUrl, mHeatMapNonRefreshUrl, mAutoRefreshCheck, TeamA, TeamB;
    /**
     * Header views that updateUI fills from a MatchBox.
     */
    TextView	mMatchHeader, mtxtTeamName1, mtxtTeamName2, mtxtTeamScore1,
    mtxtTeamScore2, mtxtDate, mtxtTime, mtxtInfo;
    ImageView mImgFirstTeamLogo, mImgSecondTeamLogo;

    SharedPreferences ActivityPreference, mRefreshPrefrence;

    MatchesDataParser mParser;

    ImageLoader_MatchBuddy imageloader;
    int check = 0;
    /**
     * Innings currently requested, as a string "1" to "4". The tab clicks set it, and
     * MatchBoxAsync sets it to the latest innings count unless it was started with "pull". It
     * starts at "0".
     */
    String inningNo = "0";
    /**
     * inningsCount is the number of innings the scorecard reports. inningsUpdatedCount is the
     * highest count already turned into tabs, and setCommentaryData compares the two to detect a
     * new innings.
     */
    int inningsCount, inningsUpdatedCount;

    /**
     * Tab labels, indexed by innings number minus one. Only the first four are ever read, since
     * there are four buttons.
     */
    ArrayList<String> inningsTitle;
    ArrayList<ScoreCard.Innings> inningsData;
    /**
     * Refreshed by both background tasks and replaced outright by SetUI with the object it is
     * given.
     */
    DataAccessClassLayer2 scorecardDAO;
    MatchBox mMatchBox;
    /**
     * Innings tabs. Each one's tag holds "true" or "false", which its click handler reads and
     * rewrites. The three viewInning separators are shown so that n visible tabs get n-1
     * separators.
     */
    Button btnInning1, btnInning2, btnInning3, btnInning4;
    View viewInning1, viewInning2, viewInning3;
    ProgressBar pgBar;

    /**
     * Filter spinner whose position picks the commentary filter: 0 ALL, 1 BOUNDARY, 2 WICKET.
     */
    Spinner spin;
    CopyOfSpinerBaseAdapter spinAdapter;

    ArrayList<String> spinData = new ArrayList<String>();

    /**
     * lv is the pull-to-refresh wrapper. actualListView is its inner ListView, and every adapter
     * is set on that inner view.
     */
    PullToRefreshView lv;
    ListView actualListView;
    LinearLayout linear_spinner, layTab;
    RelativeLayout relative_spinnerLayout;
    CommentaryParser commParser;
    String mAllInningsUrl =
            "http://cricket.sportzdeck.stats.com/v3/api/data.aspx?matchcode=insl1107&filetype=commentary_all&innings=2";
    int mREFERESHINTERVAL;
    /**
     * List backing mCommentaryAdapter. Some paths replace this reference, which then needs a new
     * adapter. Others clear and refill the same list in place, which only needs
     * notifyDataSetChanged.
     */
    ArrayList<Commentary> mCommentaryArrayList = new ArrayList<Commentary>();
    CommentaryDataAccess commentaryDAO;
    CommentaryAdapter mCommentaryAdapter;

    /**
     * Analytics tracker taken in onCreateView. onStart sends a screen view through it.
     */
    private Tracker mTracker;
    Typeface mTypeface_RobotoLight, mTypeface_RobotoMedium, mTypeface_RobotoBold, mTypeface_RobotoBoldCondensed, mTypeface_RobotoBlack;

    private ViewGroup root;

    boolean updateLiveUI = false;

    int mRefreshRate;
    DataAccessClassLayer2 myDAOPull;
    CommentaryDataAccess commentaryDAOPull;

    /**
     * When true, the tab loops leave the highlight and separators alone instead of marking the
     * last innings.
     */
    boolean pullFlag = false;
    /**
     * Set in UpdateCommentaryAsync.onPreExecute and cleared in its onPostExecute. While it is
     * true, SetUI does not call setCommentaryData.
     */
    boolean refreshCommentartyFlag = false;
    SharedPreferences.Editor prefsEditor;

    /**
     * Drops the references to views, typefaces, tracker and image loader once the fragment is
     * destroyed. spinData becomes null, and onCreateView builds a new list if a view is made
     * again.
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
        mHeatMapRefreshUrl = null;
        mHeatMapNonRefreshUrl = null;
        mMatchHeader = null;
        mMatchcode = null;
        spinData = null;
    }

    /**
     * Public no-argument constructor, which Android needs in order to re-create the fragment
     * itself.
     */
    public CommentaryFragment() {
    }

    /**
     * Sets no arguments. The match to show comes from shared preferences, not from the fragment.
     */
    public static CommentaryFragment newInstance() {
        CommentaryFragment fragment = new CommentaryFragment();
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start and depends on mTracker having been set in onCreateView.
        mTracker.sendView("Match Commentay Fragment");
    }

    /**
     * Public handle that onDestroy clears together with the views.
     */
    public FragmentActivity fragmentActivity;

    /**
     * Inflates the layout into root but returns the result of super.onCreateView.
     * onActivityCreated later places root into the ProgressFragment content area.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        root = (ViewGroup) inflater.inflate(R.layout.commentary, container,
                false);
        // The context must be set on EasyTracker before getTracker is called.
        EasyTracker.getInstance().setContext(getActivity());
        this.mTracker = EasyTracker.getTracker();

        mParser = new MatchesDataParser();
        commParser = new CommentaryParser();
        scorecardDAO = new DataAccessClassLayer2();
        commentaryDAO = new CommentaryDataAccess();

        // A second scorecard and commentary access pair, kept apart from the ones the load tasks
        // refresh.
        myDAOPull = new DataAccessClassLayer2();
        commentaryDAOPull = new CommentaryDataAccess();

        // The order of these labels fixes the filter positions used throughout: 0 is ALL, 1 is
        // BOUNDARY and 2 is WICKET. Reordering them requires changing every pos check. A new list
        // each time, so that a view made again does not repeat them.
        spinData = new ArrayList<String>();
        spinData.add("Full Commentary");
        spinData.add("Boundaries");
        spinData.add("Wickets");
        // Default shared preferences, read below for the selected match.
        ActivityPreference = PreferenceManager.getDefaultSharedPreferences(getActivity());
        mMatchHeader = (TextView) root.findViewById(R.id.match_current_status);
        mtxtTeamName1 = (TextView) root.findViewById(R.id.txtTeam1Name);
        mtxtTeamName2 = (TextView) root.findViewById(R.id.txtTeam2Name);
        mtxtDate = (TextView) root.findViewById(R.id.txtDate);
        mtxtTime = (TextView) root.findViewById(R.id.txtTime);
        mtxtInfo = (TextView) root.findViewById(R.id.txtInfo);
        mtxtTeamScore1 = (TextView) root.findViewById(R.id.txtTeam1Score);
        mtxtTeamScore2 = (TextView) root.findViewById(R.id.txtTeam2Score);
        mImgFirstTeamLogo = (ImageView) root.findViewById(R.id.imgTeam1);
        mImgSecondTeamLogo = (ImageView) root.findViewById(R.id.imgTeam2);
        pgBar = (ProgressBar) root.findViewById(R.id.progressBar1);
        imageloader = new ImageLoader_MatchBuddy(getActivity().getApplicationContext());
        spin = (Spinner) root.findViewById(R.id.player_spin);
        relative_spinnerLayout = (RelativeLayout) root.findViewById(R.id.relative_spinner);
        linear_spinner = (LinearLayout) root.findViewById(R.id.linear_spinner);
        lv = (PullToRefreshView) root.findViewById(R.id.listCommentary);
        layTab = (LinearLayout) root.findViewById(R.id.layTab);
        // The inner list view gets the adapters, while lv itself only takes refresh listeners.
        actualListView = lv.getRefreshableView();

        // The tab row stays hidden until MatchBoxAsync or SetUI knows the match status.
        layTab.setVisibility(View.GONE);

        // With no stored match this is the empty default, and it is passed to the DAOs as is.
        mMatchcode = ActivityPreference.getString("match_id", "");

        btnInning1 = (Button) root.findViewById(R.id.btnInning1);
        btnInning2 = (Button) root.findViewById(R.id.btnInning2);
        btnInning3 = (Button) root.findViewById(R.id.btnInning3);
        btnInning4 = (Button) root.findViewById(R.id.btnInning4);
        viewInning1 = root.findViewById(R.id.viewInning1);
        viewInning2 = root.findViewById(R.id.viewInning2);
        viewInning3 = root.findViewById(R.id.viewInning3);
        // All tabs start hidden. The innings loops reveal one button per innings once the count is
        // known.
        btnInning1.setVisibility(View.GONE);
        btnInning2.setVisibility(View.GONE);
        btnInning3.setVisibility(View.GONE);
        btnInning4.setVisibility(View.GONE);
        // The progress bar is shown only while UpdateCommentaryAsync runs.
        pgBar.setVisibility(View.GONE);

        // Both branches give this button the highlighted border and the others the plain one. They
        // differ only in the tags: if this button's tag read "true" it becomes "false", otherwise
        // all four tags reset to "true". The handler then records innings 1 and reloads its
        // commentary.
        btnInning1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (v.getTag().toString().equalsIgnoreCase("true")) {
                        btnInning1.setTag("false");
                        btnInning2.setTag("true");
                        btnInning3.setTag("true");
                        btnInning4.setTag("true");
                        btnInning1.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton_bborder));
                        btnInning2.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));
                        btnInning3.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));
                        btnInning4.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));
                    } else {
                        btnInning1.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton_bborder));
                        btnInning2.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));
                        btnInning3.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));
                        btnInning4.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));

                        btnInning1.setTag("true");
                        btnInning2.setTag("true");
                        btnInning3.setTag("true");
                        btnInning4.setTag("true");
                    }

                    // inningNo and the global innings number are kept in step, so a later
                    // MatchBoxAsync run with "pull" reuses this innings.
                    inningNo = "1";
                    GlobalApplication.getInstance().setgInningNoCommentary(1);

                    // Passing "click" rather than "pull" makes UpdateCommentaryAsync replace the
                    // list and install a new adapter.
                    new UpdateCommentaryAsync().execute("1", "click");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Same pattern as the first tab, for innings 2.
        btnInning2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (v.getTag().toString().equalsIgnoreCase("true")) {
                        btnInning1.setTag("true");
                        btnInning3.setTag("true");
                        btnInning4.setTag("true");
                        btnInning2.setTag("false");
                        btnInning2.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton_bborder));
                        btnInning1.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));
                        btnInning3.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));
                        btnInning4.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));
                    } else {
                        btnInning2.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton_bborder));
                        btnInning1.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));
                        btnInning3.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));
                        btnInning4.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));

                        btnInning1.setTag("true");
                        btnInning2.setTag("true");
                        btnInning3.setTag("true");
                        btnInning4.setTag("true");
                    }
                    inningNo = "2";
                    GlobalApplication.getInstance().setgInningNoCommentary(2);

                    new UpdateCommentaryAsync().execute("2", "click");

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });

        // Same pattern as the first tab, for innings 3.
        btnInning3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (v.getTag().toString().equalsIgnoreCase("true")) {
                        btnInning1.setTag("true");
                        btnInning2.setTag("true");
                        btnInning3.setTag("false");
                        btnInning1.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));
                        btnInning2.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));
                        btnInning4.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));
                        btnInning3.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton_bborder));
                    } else {
                        btnInning3.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton_bborder));
                        btnInning1.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));
                        btnInning2.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));
                        btnInning4.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));

                        btnInning1.setTag("true");
                        btnInning2.setTag("true");
                        btnInning3.setTag("true");
                        btnInning4.setTag("true");
                    }
                    inningNo = "3";
                    GlobalApplication.getInstance().setgInningNoCommentary(3);

                    new UpdateCommentaryAsync().execute("3", "click");

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });

        // Same pattern as the first tab, for innings 4.
        btnInning4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (v.getTag().toString().equalsIgnoreCase("true")) {
                        btnInning1.setTag("true");
                        btnInning2.setTag("true");
                        btnInning3.setTag("true");
                        btnInning4.setTag("false");
                        btnInning1.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));
                        btnInning2.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));
                        btnInning3.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));
                        btnInning4.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton_bborder));
                    } else {
                        btnInning4.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton_bborder));
                        btnInning1.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));
                        btnInning2.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));
                        btnInning3.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_inningbutton));

                        btnInning1.setTag("true");
                        btnInning2.setTag("true");
                        btnInning3.setTag("true");
                        btnInning4.setTag("true");

                    }

                    inningNo = "4";
                    GlobalApplication.getInstance().setgInningNoCommentary(4);
                    new UpdateCommentaryAsync().execute("4", "click");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });

        // createFromAsset reads these font files from the app's assets folder and throws if a file
        // is missing.
        mTypeface_RobotoLight = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf");
        mTypeface_RobotoMedium = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Medium.ttf");
        mTypeface_RobotoBold = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Bold.ttf");
        mTypeface_RobotoBoldCondensed = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-BoldCondensed.ttf");
        mTypeface_RobotoBlack = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Black.ttf");

        mTypeface_RobotoLight = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf");
        mMatchHeader.setTypeface(mTypeface_RobotoLight);
        mtxtTeamName1.setTypeface(mTypeface_RobotoBoldCondensed);
        mtxtTeamName2.setTypeface(mTypeface_RobotoBoldCondensed);
        mtxtDate.setTypeface(mTypeface_RobotoBoldCondensed);
        mtxtTime.setTypeface(mTypeface_RobotoLight);
        mtxtInfo.setTypeface(mTypeface_RobotoMedium);
        mtxtTeamScore1.setTypeface(mTypeface_RobotoLight);
        mtxtTeamScore2.setTypeface(mTypeface_RobotoLight);
        btnInning1.setTypeface(mTypeface_RobotoMedium);
        btnInning2.setTypeface(mTypeface_RobotoMedium);
        btnInning3.setTypeface(mTypeface_RobotoMedium);
        btnInning4.setTypeface(mTypeface_RobotoMedium);

        // The adapter shows spinData in order, so the spinner positions match the filter numbering
        // used everywhere.
        spinAdapter = new CopyOfSpinerBaseAdapter(getActivity(), spinData, getActivity());
        spin.setAdapter(spinAdapter);

        // Returns the ProgressFragment view, not root. root is attached as its content in
        // onActivityCreated.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * setContentView hands root to ProgressFragment and setContentShown(true) shows it at once.
     * onResume comes later, and MatchBoxAsync.onPreExecute hides the content again until its load
     * ends.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setContentView(root);
        setEmptyText("");
        setContentShown(true);

    }

    public void onPause() {
        super.onPause();
    }

    /**
     * Loads data the first time and re-registers the spinner and pull-refresh listeners on every
     * resume.
     */
    public void onResume() {
        super.onResume();

        // MatchBoxAsync sets this flag in its onPostExecute, so while it stays true later resumes
        // skip the full load.
        if (!GlobalApplication.getInstance().commentaryresumeClicked) {
            System.out.println("commentaryvalue resume");
            try {

                // "resume" is not "pull", so this load moves inningNo to the latest innings.
                new MatchBoxAsync().execute("resume");

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            System.out.println("commentaryvalue resume1");
        }

        // Each call replaces the previous listener, so registering on every resume does not stack
        // handlers.
        spin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView,
                                       View selectedItemView, int pos, long id) {
                try {
                    GlobalApplication
                            .getInstance()
                            .setgSpinPos(pos);
                    // The pos is stored globally first. The clear empties the list the old adapter
                    // holds, the filtered result is assigned as a new reference, and that is why a
                    // new adapter follows. For example, choosing "Wickets" gives pos 2 and the
                    // WICKET filter.
                    mCommentaryArrayList.clear();
                    if (pos == 0) {
                        mCommentaryArrayList = commentaryDAO
                                .getFullCommentaryData(CommentaryDataAccess.COMMENTARY_FILTER.ALL);
                    } else if (pos == 1) {
                        mCommentaryArrayList = commentaryDAO
                                .getFullCommentaryData(CommentaryDataAccess.COMMENTARY_FILTER.BOUNDARY);
                    } else if (pos == 2) {
                        mCommentaryArrayList = commentaryDAO
                                .getFullCommentaryData(CommentaryDataAccess.COMMENTARY_FILTER.WICKET);
                    }


                    // A fresh adapter is needed because mCommentaryArrayList now points at a
                    // different list.
                    mCommentaryAdapter = new CommentaryAdapter(getActivity(),
                            mCommentaryArrayList, scorecardDAO);
                    actualListView.setAdapter(mCommentaryAdapter);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        // A pull refresh first checks the active network. Offline, or for a pre-match or finished
        // match, it just ends the refresh indicator.
        lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    ConnectivityManager connMgr = (ConnectivityManager) getActivity()
                            .getSystemService(
                                    getActivity().CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

                    if (networkInfo != null && networkInfo.isConnected()) {

                        // PREMATCH and POSTMATCH only stop the indicator, and every other status
                        // is treated as live.
                        if (scorecardDAO.getScoreCardStatus() == DataAccessClassLayer2.ScoreCardStatus.PREMATCH) {
                            lv.onRefreshComplete();
                        } else if (scorecardDAO.getScoreCardStatus() == DataAccessClassLayer2.ScoreCardStatus.POSTMATCH) {
                            lv.onRefreshComplete();
                        } else {
                            // Live match: restart the activity's update threads and reload
                            MatchDetailsActivity activity = (MatchDetailsActivity) getActivity();
                            // The null checks skip a thread that is not running. Each reference is
                            // cleared after interrupt. This branch does not end the indicator
                            // itself: listRefresh and MatchBoxAsync.onPostExecute are the shown
                            // places that do.
                            if (activity.threadautoupdate != null) {
                                activity.threadautoupdate.interrupt();
                                activity.threadautoupdate = null;
                            }
                            if (activity.mThread != null) {
                                activity.mThread.interrupt();
                                activity.mThread = null;
                            }
                            activity.getData();
                        }

                    } else {
                        lv.onRefreshComplete();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Fills the header from the given MatchBox and loads both flag images. Each flag address is a
     * fixed folder plus the team's display name plus ".png", so a display name X gives X.png. Any
     * exception is caught, so the content is still shown at the end.
     */
    public void updateUI(MatchBox mMatchBox) {
        try {
            mMatchHeader.setText(mMatchBox.getScorecardHeadr());
            mtxtTeamName1.setText(mMatchBox.getTeamADisplay());
            mtxtTeamName2.setText(mMatchBox.getTeamBDisplay());
            // Surrounding spaces are trimmed from the score strings before display.
            mtxtTeamScore1.setText(mMatchBox.getTeamAScoreString().trim());
            mtxtTeamScore2.setText(mMatchBox.getTeamBScoreString().trim());
            mtxtDate.setText(mMatchBox.getMatchdisplaydate());
            mtxtTime.setText(mMatchBox.getMatchdisplaytime());
            mtxtInfo.setText(mMatchBox.getMatchResult());

            imageloader.DisplayImage(
                    "http://cricket.iphone.stats.com/flags/59x64/"
                            + mMatchBox.getTeamADisplay() + ".png",
                    getActivity(), mImgFirstTeamLogo);
            imageloader.DisplayImage(
                    "http://cricket.iphone.stats.com/flags/59x64/"
                            + mMatchBox.getTeamBDisplay() + ".png",
                    getActivity(), mImgSecondTeamLogo);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even after a failure above, so the progress view does not stay up.
        setContentShown(true);

    }

    /**
     * Relabels the visible tabs and refreshes the list. Tabs are rebuilt only when inningsCount
     * has grown past inningsUpdatedCount. inningsTitle must hold at least inningsCount entries;
     * otherwise the exception is caught and notifyDataSetChanged is skipped.
     */
    public void setCommentaryData() {
        try {

            // Counts above four touch no button, because only i from 0 to 3 is matched.
            for (int i = 0; i < inningsCount; i++) {
                if (i == 0) {
                    btnInning1.setText(inningsTitle.get(i));
                } else if (i == 1) {
                    btnInning2.setText(inningsTitle.get(i));
                } else if (i == 2) {
                    btnInning3.setText(inningsTitle.get(i));
                } else if (i == 3) {
                    btnInning4.setText(inningsTitle.get(i));
                }
            }

            // When the count has not grown, the user's current highlight is left as it is. For
            // example, going from 1 to 2 innings records 2 globally, resets every background,
            // shows tabs 1 and 2, highlights tab 2 and shows only viewInning1.
            if (inningsCount > inningsUpdatedCount) {
                inningsUpdatedCount = inningsCount;
                GlobalApplication.getInstance().setOldInningCountCommentary(
                        inningsUpdatedCount);
                GlobalApplication.getInstance().setgInningNoCommentary(
                        inningsUpdatedCount);

                btnInning1.setBackgroundDrawable(getActivity().getResources()
                        .getDrawable(R.drawable.custom_inningbutton));
                btnInning2.setBackgroundDrawable(getActivity().getResources()
                        .getDrawable(R.drawable.custom_inningbutton));
                btnInning3.setBackgroundDrawable(getActivity().getResources()
                        .getDrawable(R.drawable.custom_inningbutton));
                btnInning4.setBackgroundDrawable(getActivity().getResources()
                        .getDrawable(R.drawable.custom_inningbutton));

                for (int i = 0; i < inningsCount; i++) {
                    if (i == 0) {
                        btnInning1.setVisibility(View.VISIBLE);
                        btnInning1.setText(inningsTitle.get(i));
                        // Only the newest innings gets the highlight. The separators set here
                        // leave n-1 of them visible for n tabs.
                        if (i == inningsCount - 1 && !pullFlag) {
                            btnInning1
                                    .setBackgroundDrawable(getActivity()
                                            .getResources()
                                            .getDrawable(
                                                    R.drawable.custom_inningbutton_bborder));
                            viewInning1.setVisibility(View.GONE);
                            viewInning2.setVisibility(View.GONE);
                            viewInning3.setVisibility(View.GONE);
                        }
                    } else if (i == 1) {
                        btnInning2.setVisibility(View.VISIBLE);
                        btnInning2.setText(inningsTitle.get(i));
                        if (i == inningsCount - 1 && !pullFlag) {
                            btnInning2
                                    .setBackgroundDrawable(getActivity()
                                            .getResources()
                                            .getDrawable(
                                                    R.drawable.custom_inningbutton_bborder));
                            viewInning1.setVisibility(View.VISIBLE);
                            viewInning2.setVisibility(View.GONE);
                            viewInning3.setVisibility(View.GONE);
                        }
                    } else if (i == 2) {
                        btnInning3.setVisibility(View.VISIBLE);
                        btnInning3.setText(inningsTitle.get(i));
                        if (i == inningsCount - 1 && !pullFlag) {
                            btnInning3
                                    .setBackgroundDrawable(getActivity()
                                            .getResources()
                                            .getDrawable(
                                                    R.drawable.custom_inningbutton_bborder));
                            viewInning1.setVisibility(View.VISIBLE);
                            viewInning2.setVisibility(View.VISIBLE);
                            viewInning3.setVisibility(View.GONE);
                        }
                    } else if (i == 3) {
                        btnInning4.setVisibility(View.VISIBLE);
                        btnInning4.setText(inningsTitle.get(i));
                        if (i == inningsCount - 1 && !pullFlag) {
                            btnInning4
                                    .setBackgroundDrawable(getActivity()
                                            .getResources()
                                            .getDrawable(
                                                    R.drawable.custom_inningbutton_bborder));
                            viewInning1.setVisibility(View.VISIBLE);
                            viewInning2.setVisibility(View.VISIBLE);
                            viewInning3.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            // SetUI refilled the list in place, so notifying the existing adapter is enough. An
            // adapter from an earlier load must already exist.
            mCommentaryAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Full load of scorecard and commentary. The single parameter is "pull" to keep the current
     * inningNo; any other value moves it to the latest innings.
     */
    class MatchBoxAsync extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Hides the content behind ProgressFragment's progress view while loading.
            setContentShown(false);
        }

        @Override
        protected String doInBackground(String... params) {

            try {
                System.out.println("commentaryfrag normal");
                imageloader = new ImageLoader_MatchBuddy(getActivity()
                        .getApplicationContext());
                // The scorecard must be updated first, since the innings count and titles below
                // come from it.
                scorecardDAO.updateScoreCard(getActivity(), mMatchcode);

                inningsCount = scorecardDAO.getNumberOfInnings();
                inningsTitle = scorecardDAO.getInningsTitles();
                // The two counts are made equal so a later setCommentaryData does not treat these
                // innings as new and re-highlight.
                inningsUpdatedCount = inningsCount;
                GlobalApplication.getInstance().setOldInningCountCommentary(
                        inningsUpdatedCount);

                // A pull refresh keeps the currently selected innings
                if (!params[0].equalsIgnoreCase("pull")) {
                    // For example, three reported innings set inningNo to "3".
                    inningNo = String.valueOf(inningsCount);
                }
                // Commentary is fetched only for the innings in inningNo.
                commentaryDAO.updateAllCommentary(getActivity(), mMatchcode,
                        inningNo);
                // The spinner position picks the filter. A position outside 0 to 2 leaves
                // mCommentaryArrayList as it was.
                int pos = spin.getSelectedItemPosition();

                if (pos == 0) {
                    mCommentaryArrayList = commentaryDAO
                            .getFullCommentaryData(CommentaryDataAccess.COMMENTARY_FILTER.ALL);
                } else if (pos == 1) {
                    mCommentaryArrayList = commentaryDAO
                            .getFullCommentaryData(CommentaryDataAccess.COMMENTARY_FILTER.BOUNDARY);
                } else if (pos == 2) {
                    mCommentaryArrayList = commentaryDAO
                            .getFullCommentaryData(CommentaryDataAccess.COMMENTARY_FILTER.WICKET);
                }

                // Keeps the MatchBox from this scorecard load in mMatchBox.
                mMatchBox = scorecardDAO.getMatchBoxOnScoreCardPage();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Errors are only printed, and onPostExecute then works with whatever the fields hold.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            try {

                // Records the latest innings number globally, even when a "pull" load kept a
                // different inningNo.
                GlobalApplication.getInstance().setgInningNoCommentary(
                        inningsCount);

                // Before the match the filter is hidden and the tabs show but are disabled.
                // Otherwise both the filter and enabled tabs are shown.
                if (scorecardDAO.getScoreCardStatus() == DataAccessClassLayer2.ScoreCardStatus.PREMATCH) {
                    linear_spinner.setVisibility(View.GONE);
                    layTab.setVisibility(View.VISIBLE);
                    enableButton(false);
                } else {
                    enableButton(true);
                    linear_spinner.setVisibility(View.VISIBLE);
                    layTab.setVisibility(View.VISIBLE);
                }

                // Reveals and labels one tab per innings up to four, and highlights the last
                // unless pullFlag is set.
                for (int i = 0; i < inningsCount; i++) {
                    if (i == 0) {
                        btnInning1.setVisibility(View.VISIBLE);
                        btnInning1.setText(inningsTitle.get(i));
                        if (i == inningsCount - 1 && !pullFlag) {
                            btnInning1
                                    .setBackgroundDrawable(getActivity()
                                            .getResources()
                                            .getDrawable(
                                                    R.drawable.custom_inningbutton_bborder));
                            viewInning1.setVisibility(View.GONE);
                            viewInning2.setVisibility(View.GONE);
                            viewInning3.setVisibility(View.GONE);
                        }
                    } else if (i == 1) {
                        btnInning2.setVisibility(View.VISIBLE);
                        btnInning2.setText(inningsTitle.get(i));
                        if (i == inningsCount - 1 && !pullFlag) {
                            btnInning2
                                    .setBackgroundDrawable(getActivity()
                                            .getResources()
                                            .getDrawable(
                                                    R.drawable.custom_inningbutton_bborder));
                            viewInning2.setVisibility(View.GONE);
                            viewInning3.setVisibility(View.GONE);
                        }
                    } else if (i == 2) {
                        btnInning3.setVisibility(View.VISIBLE);
                        btnInning3.setText(inningsTitle.get(i));
                        if (i == inningsCount - 1 && !pullFlag) {
                            btnInning3
                                    .setBackgroundDrawable(getActivity()
                                            .getResources()
                                            .getDrawable(
                                                    R.drawable.custom_inningbutton_bborder));
                            viewInning3.setVisibility(View.GONE);
                        }
                    } else if (i == 3) {
                        btnInning4.setVisibility(View.VISIBLE);
                        btnInning4.setText(inningsTitle.get(i));
                        if (i == inningsCount - 1 && !pullFlag) {
                            btnInning4
                                    .setBackgroundDrawable(getActivity()
                                            .getResources()
                                            .getDrawable(
                                                    R.drawable.custom_inningbutton_bborder));
                        }
                    }
                }

                // From now on, onResume skips the full load while this flag stays true.
                GlobalApplication.getInstance().setCommentaryresumeClicked(true);

                // A new adapter is needed because doInBackground may have replaced the list
                // reference.
                mCommentaryAdapter = new CommentaryAdapter(getActivity(),
                        mCommentaryArrayList, scorecardDAO);
                actualListView.setAdapter(mCommentaryAdapter);

                mCommentaryAdapter.notifyDataSetChanged();

                // Ends any pull-refresh indicator that is still running.
                lv.onRefreshComplete();

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Shows the content whether the steps above succeeded or failed.
            setContentShown(true);
        }

    }

    /**
     * Applies data loaded elsewhere. It adopts the given DAO, copies the commentary into the
     * existing list so the current adapter still sees it, and takes the innings count and titles.
     * It then sets the filter and tab visibility from the match status and interrupts the
     * activity's auto-update thread.
     */
    public void SetUI(DataAccessClassLayer2 myDAOPull,
                      ArrayList<Commentary> mCommentaryArrayList2,
                      ArrayList<String> inningsTitle2, int inningsCount2) {

        try {
            scorecardDAO = myDAOPull;
            // Clearing and refilling keeps the same list object the current adapter holds, rather
            // than swapping the reference.
            mCommentaryArrayList.clear();
            mCommentaryArrayList.addAll(mCommentaryArrayList2);
            inningsCount = inningsCount2;
            inningsTitle = inningsTitle2;
            if (scorecardDAO.getScoreCardStatus() == DataAccessClassLayer2.ScoreCardStatus.PREMATCH) {
                linear_spinner.setVisibility(View.GONE);
                layTab.setVisibility(View.VISIBLE);
                enableButton(false);

            } else {
                layTab.setVisibility(View.VISIBLE);
                linear_spinner.setVisibility(View.VISIBLE);
                enableButton(true);

            }

            // Tabs are rebuilt only after a first full load has completed and while no innings
            // reload is running, so an in-progress tab change is not overwritten.
            if (GlobalApplication.getInstance().commentaryresumeClicked
                    && !refreshCommentartyFlag) {
                setCommentaryData();
            }

            // The host must be a MatchDetailsActivity. Any other host makes the cast throw, and
            // the catch below swallows it.
            MatchDetailsActivity match = (MatchDetailsActivity) getActivity();

            if (match.threadautoupdate != null) {
                match.threadautoupdate.interrupt();
                match.threadautoupdate = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Enables or disables all four tabs together. The pre-match state passes false.
     */
    public void enableButton(boolean bEnable) {
        try {
            btnInning1.setEnabled(bEnable);
            btnInning2.setEnabled(bEnable);
            btnInning3.setEnabled(bEnable);
            btnInning4.setEnabled(bEnable);
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Maps an innings number 1 to 4 to its enum value, so 3 gives THIRD. Any other number returns
     * null.
     */
    public DataAccessClassLayer2.InningsNumber getinningpos(int inningnno) {
        DataAccessClassLayer2.InningsNumber inningpos = null;
        try {
            if (inningnno == 1) {
                inningpos = DataAccessClassLayer2.InningsNumber.FIRST;
            } else if (inningnno == 2) {
                inningpos = DataAccessClassLayer2.InningsNumber.SECOND;
            } else if (inningnno == 3) {
                inningpos = DataAccessClassLayer2.InningsNumber.THIRD;
            } else if (inningnno == 4) {
                inningpos = DataAccessClassLayer2.InningsNumber.FOURTH;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return inningpos;

    }

    /**
     * Lets code outside the fragment end the pull-refresh indicator.
     */
    public void listRefresh() {
        lv.onRefreshComplete();
    }

    /**
     * Reloads the scorecard and the commentary for one innings. params[0] is the innings number as
     * a string, and params[1] is "pull" or another mode. A pull refills the list in place and only
     * notifies the adapter; any other mode replaces the list and installs a new adapter.
     */
    public class UpdateCommentaryAsync extends AsyncTask<String, Void, String> {
        /**
         * Starts empty, so if doInBackground fails before reading params[1], onPostExecute takes
         * the non-pull path.
         */
        String pullCheck = "";

        @Override
        protected String doInBackground(String... params) {
            try {

                // The filter position is read once, before the network work.
                int pos = spin.getSelectedItemPosition();
                scorecardDAO.updateScoreCard(getActivity(), mMatchcode);

                commentaryDAO.updateAllCommentary(getActivity(), mMatchcode,
                        params[0]);
                pullCheck = params[1];
                // In the pull path, clearing and refilling keeps the adapter's list. In the other
                // path, this empties the old list before the reference is replaced.
                mCommentaryArrayList.clear();

                // Only the titles are refreshed here. inningsCount still comes from the last
                // MatchBoxAsync or SetUI, and it bounds the labelling loop in onPostExecute.
                inningsTitle = scorecardDAO.getInningsTitles();

                if (pullCheck.equalsIgnoreCase("pull")) {
                    if (pos == 0) {
                        mCommentaryArrayList.addAll(commentaryDAO
                                .getFullCommentaryData(CommentaryDataAccess.COMMENTARY_FILTER.ALL));
                    } else if (pos == 1) {
                        mCommentaryArrayList
                                .addAll(commentaryDAO
                                        .getFullCommentaryData(CommentaryDataAccess.COMMENTARY_FILTER.BOUNDARY));
                    } else if (pos == 2) {
                        mCommentaryArrayList
                                .addAll(commentaryDAO
                                        .getFullCommentaryData(CommentaryDataAccess.COMMENTARY_FILTER.WICKET));
                    }
                } else {
                    if (pos == 0) {
                        mCommentaryArrayList = commentaryDAO
                                .getFullCommentaryData(CommentaryDataAccess.COMMENTARY_FILTER.ALL);
                    } else if (pos == 1) {
                        mCommentaryArrayList = commentaryDAO
                                .getFullCommentaryData(CommentaryDataAccess.COMMENTARY_FILTER.BOUNDARY);
                    } else if (pos == 2) {
                        mCommentaryArrayList = commentaryDAO
                                .getFullCommentaryData(CommentaryDataAccess.COMMENTARY_FILTER.WICKET);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                pgBar.setVisibility(View.VISIBLE);
                lv.setVisibility(View.GONE);
                refreshCommentartyFlag = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPostExecute(String result) {

            super.onPostExecute(result);
            try {

                // Relabels the existing tabs from the refreshed titles without changing their
                // visibility or highlight.
                for (int i = 0; i < inningsCount; i++) {
                    if (i == 0) {
                        btnInning1.setText(inningsTitle.get(i));
                    } else if (i == 1) {
                        btnInning2.setText(inningsTitle.get(i));
                    } else if (i == 2) {
                        btnInning3.setText(inningsTitle.get(i));
                    } else if (i == 3) {
                        btnInning4.setText(inningsTitle.get(i));
                    }
                }


                // A pull refilled the same list, so notifying the adapter and ending the indicator
                // is enough. Otherwise the new list needs its own adapter.
                if (pullCheck.equalsIgnoreCase("pull")) {
                    mCommentaryAdapter.notifyDataSetChanged();
                    lv.onRefreshComplete();
                } else {
                    mCommentaryAdapter = new CommentaryAdapter(getActivity(),
                            mCommentaryArrayList, scorecardDAO);
                    actualListView.setAdapter(mCommentaryAdapter);
                }

                // Undoes onPreExecute. Clearing the flag lets SetUI call setCommentaryData again.
                pgBar.setVisibility(View.GONE);
                lv.setVisibility(View.VISIBLE);
                refreshCommentartyFlag = false;

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
