/*
 * Holds process-wide state for the app in one Application subclass: navigation and resume flags,
 * inning and spinner positions, league and id lists, configuration strings and the current
 * FragmentActivity. Android creates the instance and calls onCreate, which stores it in the static
 * singleton so any code can reach it through getInstance. Most fields are plain values read and
 * written through matching getters and setters with no checks, so whatever a setter stores is
 * exactly what the next getter returns. Two flags are static and so live on the class rather than
 * on the instance.
 */
package com.belnebex.Util;

import android.app.Application;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;

public class GlobalApplication extends Application {

	// instance
	private static GlobalApplication singleton;
	public boolean menuClicked =false;
	public boolean isteamsClicked =false;
	public boolean isFromSplash =false;
	/**
	 * getResponse, LiveCheck, schudle_to_scorecard and isConnected start true while every other
	 * flag here starts false, so code that reads them before any setter runs sees those defaults.
	 */
	public boolean getResponse = true; 
	public boolean LiveCheck =true; 
    /**
     * These are replaced wholesale by setSeriesIDList and setTeamsIDList, and the getters hand out
     * these same list objects, so adding to a returned list changes the shared state seen by every
     * other caller.
     */
    ArrayList<String> seriesIDList = new ArrayList<String>();
    ArrayList<String> teamsIDList = new ArrayList<String>();

	
	/**
	 * Plain int positions holding Java's default of 0 until a setter runs; no range is checked, so
	 * a negative or too-large index is stored as given.
	 */
	public int gSpinPos;
	public int ginningPos;

	public int gInningNoCommentary;

	public int gselectedInning;
	
	/**
	 * Static, so these flags belong to the class and isUpcomingFound and setUpcomingFound work
	 * without an instance, even before onCreate has run.
	 */
	public static boolean upcomingFound =false;
	public static boolean RecentFound =false;
	
	
	/**
	 * One flag per screen; each defaults to false and this class never resets them, so a flag
	 * stays set until some caller clears it.
	 */
	public boolean summaryresumeClicked =false;
	public boolean scorecardresumeClicked =false;
	public boolean commentaryresumeClicked =false;
	public boolean h2hresumeClicked =false;
	public boolean manhattanresumeClicked =false;
	public boolean heatmapresumeClicked =false;
	public boolean spiderresumeClicked =false;
	public boolean inforesumeClicked =false;
	public boolean isUpcomingRecentClicked= false;
	
	public int oldInningCount;
	public int oldInningCountCommentary;

	public static final String LEAGUE_SCHEDULE_DATA = "leagueData";
	/**
	 * Public and mutable, so callers can change these lists directly without going through any
	 * method of this class.
	 */
	public ArrayList<String> LeagueDisplayName = new ArrayList<String>();
    public ArrayList<String> LeagueCode = new ArrayList<String>();
    public ArrayList<String> LeagueName = new ArrayList<String>();
    public ArrayList<String> ImageURL = new ArrayList<String>();
    
	public String helloFromGlobalApplication = "Hello From GlobalApplication";
	
	/**
	 * Kept exactly as passed to setFragmentActivity and null until that call.
	 */
	private FragmentActivity fragmentActivity;
	
	private boolean currentClicked = false;
	/**
	 * Starts as an empty string rather than null, so getCurrentFragment returns a non-null value
	 * until a caller stores null.
	 */
	private String currentFragment = "";
	public boolean schudle_to_scorecard=true;
	public boolean  isConnected = true;
	
	
	public int getOldInningCountCommentary() {
		return oldInningCountCommentary;
	}

	public void setOldInningCountCommentary(int oldInningCountCommentary) {
		this.oldInningCountCommentary = oldInningCountCommentary;
	}

	public int getOldInningCount() {
		return oldInningCount;
	}

	public void setOldInningCount(int oldInningCount) {
		this.oldInningCount = oldInningCount;
	}
	
	public boolean isUpcomingRecentClicked() {
		return isUpcomingRecentClicked;
	}

	public void setUpcomingRecentClicked(boolean isUpcomingRecentClicked) {
		this.isUpcomingRecentClicked = isUpcomingRecentClicked;
	}

	

	public boolean isLiveCheck() {
		return LiveCheck;
	}

	public void setLiveCheck(boolean liveCheck) {
		LiveCheck = liveCheck;
	}

	public int getgSpinPos() {
		return gSpinPos;
	}

	public void setgSpinPos(int gSpinPos) {
		this.gSpinPos = gSpinPos;
	}

	public int getgInningNoCommentary() {
		return gInningNoCommentary;
	}

	public void setgInningNoCommentary(int gInningNoCommentary) {
		this.gInningNoCommentary = gInningNoCommentary;
	}

	public int getGselectedInning() {
		return gselectedInning;
	}

	public void setGselectedInning(int gselectedInning) {
		this.gselectedInning = gselectedInning;
	}

	public int getGinningPos() {
		return ginningPos;
	}

	public void setGinningPos(int ginningPos) {
		this.ginningPos = ginningPos;
	}

	public static boolean isUpcomingFound() {
		return upcomingFound;
	}

	public boolean isSummaryresumeClicked() {
		return summaryresumeClicked;
	}

	public void setSummaryresumeClicked(boolean summaryresumeClicked) {
		this.summaryresumeClicked = summaryresumeClicked;
	}

	public boolean isScorecardresumeClicked() {
		return scorecardresumeClicked;
	}

	public void setScorecardresumeClicked(boolean scorecardresumeClicked) {
		this.scorecardresumeClicked = scorecardresumeClicked;
	}

	public boolean isCommentaryresumeClicked() {
		return commentaryresumeClicked;
	}

	public void setCommentaryresumeClicked(boolean commentaryresumeClicked) {
		this.commentaryresumeClicked = commentaryresumeClicked;
	}

	public boolean isH2hresumeClicked() {
		return h2hresumeClicked;
	}

	public void setH2hresumeClicked(boolean h2hresumeClicked) {
		this.h2hresumeClicked = h2hresumeClicked;
	}

	public boolean isHeatmapresumeClicked() {
		return heatmapresumeClicked;
	}

	public void setHeatmapresumeClicked(boolean heatmapresumeClicked) {
		this.heatmapresumeClicked = heatmapresumeClicked;
	}

	public boolean isSpiderresumeClicked() {
		return spiderresumeClicked;
	}

	public void setSpiderresumeClicked(boolean spiderresumeClicked) {
		this.spiderresumeClicked = spiderresumeClicked;
	}

	public boolean isManhattanresumeClicked() {
		return manhattanresumeClicked;
	}

	public void setManhattanresumeClicked(boolean manhattanresumeClicked) {
		this.manhattanresumeClicked = manhattanresumeClicked;
	}

	public static void setUpcomingFound( boolean upcomingFounds) {
		upcomingFound = upcomingFounds;
	}

	public boolean isgetResponse() {
		return getResponse;
	}

	/**
	 * Writes the getResponse field, which isgetResponse reads back.
	 */
	public void setResponse(boolean getResponse) {
		this.getResponse = getResponse;
	}

	public boolean isFromSplash() {
		return isFromSplash;
	}

	public void setFromSplash(boolean isFromSplash) {
		this.isFromSplash = isFromSplash;
	}

	public boolean isteamsClicked() {
		return isteamsClicked;
	}

	public void setteamsClicked(boolean teamsClicked) {
		this.isteamsClicked = teamsClicked;
	}

	public boolean isMenuClicked() {
		return menuClicked;
	}
	public void setMenuClicked(boolean menuClicked) {
		this.menuClicked = menuClicked;
	}

	public FragmentActivity getFragmentActivity() {
		return fragmentActivity;
	}

	public void setFragmentActivity(FragmentActivity fragmentActivity) {
		this.fragmentActivity = fragmentActivity;
	}
	
	public boolean isCurrentClicked() {
		return currentClicked;
	}

	public void setCurrentClicked(boolean currentClicked) {
		this.currentClicked = currentClicked;
	}

	public String getCurrentFragment() {
		return currentFragment;
	}

	public void setCurrentFragment(String currentFragment) {
		this.currentFragment = currentFragment;
	}
	public boolean isSchudle_to_scorecard() {
		return schudle_to_scorecard;
	}

	public void setSchudle_to_scorecard(boolean schudle_to_scorecard) {
		this.schudle_to_scorecard = schudle_to_scorecard;
	}
	public static String getLeagueScheduleData() {
		return LEAGUE_SCHEDULE_DATA;
	}

	

	// getter and setter for network availability
	public boolean isConnected() {
		// Reflects only what setConnected last stored, starting as true; nothing in this class
		// queries the network itself.
		return isConnected;
	}

	public void setConnected(boolean isConnected) {
		this.isConnected = isConnected;
	}

	
	//getter and setter for App Title
	String app_title, version_number, appname_internal, base_url_schedule_pages, base_url_matchDetail_pages, upcoming_recent_data_limit_days;

	/**
	 * These configuration strings are null until their setters run, so any getter called earlier
	 * returns null.
	 */
	public String getApp_title() {
		return app_title;
	}

	public void setApp_title(String app_title) {
		this.app_title = app_title;
	}

	//getter and setter for Version Number
	public String getVersion_number() {
		return version_number;
	}

	public void setVersion_number(String version_number) {
		this.version_number = version_number;
	}

	//getter and setter for App Internal Name
	public String getAppname_internal() {
		return appname_internal;
	}

	public void setAppname_internal(String appname_internal) {
		this.appname_internal = appname_internal;
	}

	//getter and setter for Base Url Schedule
	public String getBase_url_schedule_pages() {
		return base_url_schedule_pages;
	}

	public void setBase_url_schedule_pages(String base_url_schedule_pages) {
		this.base_url_schedule_pages = base_url_schedule_pages;
	}

	//getter and setter for Base Url Matchdetail
	public String getBase_url_matchDetail_pages() {
		return base_url_matchDetail_pages;
	}

	public void setBase_url_matchDetail_pages(String base_url_matchDetail_pages) {
		this.base_url_matchDetail_pages = base_url_matchDetail_pages;
	}

	// getter and setter for global series's ids
	public ArrayList<String> getSeriesIDList() {
		return seriesIDList;
	}

	public void setSeriesIDList(ArrayList<String> seriesIDList) {
		this.seriesIDList = seriesIDList;
	}

	// getter and setter for global teams' ids
	public ArrayList<String> getTeamsIDList() {
		return teamsIDList;
	}

	public void setTeamsIDList(ArrayList<String> teamsIDList) {
		this.teamsIDList = teamsIDList;
	}

	// getter and setter for up coming and recent limit days
	public String getUpcoming_recent_data_limit_days() {
		return upcoming_recent_data_limit_days;
	}

	public void setUpcoming_recent_data_limit_days(
			String upcoming_recent_data_limit_days) {
		this.upcoming_recent_data_limit_days = upcoming_recent_data_limit_days;
	}

	/**
	 * Returns null until Android has called onCreate, since that is the only place the static
	 * reference is assigned.
	 */
	public static GlobalApplication getInstance()
	{
		return singleton;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();

		// Storing this after super.onCreate publishes the instance Android created, giving one
		// shared object for the process.
		singleton = this;
	}
}
