package com.belnebex.dataaccess;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Display-ready summary of one match. Every field except matchStatus and isClickable is a String.
 * Only priority and matchEndDate are ever parsed, and only inside compareTo.
 */
public class MatchBox implements Comparable<MatchBox> {

	private String matchNumber;
	private String matchId;
	private String matchFile;
	private String teamADisplay;
	private String teamBDisplay;
	private String teamAId;
	private String teamBId;
	private String teamAScoreString;
	private String teamBScoreString;
	/**
	 * Must hold a decimal integer for any LIVE box that gets compared with another LIVE box.
	 */
	private String priority;
	private String currentScoreDisplay;
	private String currentOver;
	private String extraRuns;
	private String matchdisplaydate;
	private String matchdisplaytime;
	private String liveCoverage;
	/**
	 * Parsed as MM/dd/yyyy when two RECENT boxes are compared.
	 */
	private String matchEndDate;
	private String scorecardHeadr;
	private MatchStatusEnum matchStatus;
	private String matchResult;
	private String seriesId;
	private String seriesName;
	private String teamAFullName;
	private String teamBFullName;
	/**
	 * Starts false, both here and after the blank constructor.
	 */
	private boolean isClickable = false;
	
	public String getExtraRuns() {
		return extraRuns;
	}

	public void setExtraRuns(String extraRuns) {
		this.extraRuns = extraRuns;
	}

	/**
	 * Blank constructor
	 */
	public MatchBox() {
	}

	/**
	 * Fully qualified constructor
	 */
	public MatchBox(String matchNumber, String matchId, String matchFile,
			String teamADisplay, String teamBDisplay, String teamAId,
			String teamBId, String teamAScoreString, String teamBScoreString,
			String priority, String currentScoreDisplay, String currentOver, String extraRuns,
			String matchdisplaydate, String matchdisplaytime, String liveCoverage, String matchEndDate, String scorecardHeadr, MatchStatusEnum matchStatus, String matchResult, String seriesId, String seriesName, String teamAFullName, String teamBFullName, boolean isClickable) {
		// All 25 arguments are positional and most are Strings, so a swapped pair still compiles.
		// They follow the order of the field declarations.
		super();
		this.matchNumber = matchNumber;
		this.matchId = matchId;
		this.matchFile = matchFile;
		this.teamADisplay = teamADisplay;
		this.teamBDisplay = teamBDisplay;
		this.teamAId = teamAId;
		this.teamBId = teamBId;
		this.teamAScoreString = teamAScoreString;
		this.teamBScoreString = teamBScoreString;
		this.priority = priority;
		this.currentScoreDisplay = currentScoreDisplay;
		this.currentOver = currentOver;
		this.extraRuns = extraRuns;
		this.matchdisplaydate = matchdisplaydate;
		this.matchdisplaytime = matchdisplaytime;
		this.liveCoverage=liveCoverage;
		this.matchEndDate = matchEndDate;
		this.scorecardHeadr = scorecardHeadr;
		this.matchStatus=matchStatus;
		this.matchResult=matchResult;
		this.seriesId = seriesId;
		this.seriesName = seriesName;
		this.teamAFullName = teamAFullName;
		this.teamBFullName = teamBFullName;
		this.isClickable = isClickable;
	}

	/**
	 * @return the matchNumber
	 */
	public String getMatchNumber() {
		return matchNumber;
	}

	/**
	 * @param matchNumber
	 *            the matchNumber to set
	 */
	public void setMatchNumber(String matchNumber) {
		this.matchNumber = matchNumber;
	}

	/**
	 * @return the teamADisplay
	 */
	public String getTeamADisplay() {
		return teamADisplay;
	}

	/**
	 * @param teamADisplay
	 *            the teamADisplay to set
	 */
	public void setTeamADisplay(String teamADisplay) {
		this.teamADisplay = teamADisplay;
	}

	/**
	 * @return the teamBDisplay
	 */
	public String getTeamBDisplay() {
		return teamBDisplay;
	}

	/**
	 * @param teamBDisplay
	 *            the teamBDisplay to set
	 */
	public void setTeamBDisplay(String teamBDisplay) {
		this.teamBDisplay = teamBDisplay;
	}

	/**
	 * @return the teamAId
	 */
	public String getTeamAId() {
		return teamAId;
	}

	/**
	 * @param teamAId
	 *            the teamAId to set
	 */
	public void setTeamAId(String teamAId) {
		this.teamAId = teamAId;
	}

	/**
	 * @return the teamBId
	 */
	public String getTeamBId() {
		return teamBId;
	}

	/**
	 * @param teamBId
	 *            the teamBId to set
	 */
	public void setTeamBId(String teamBId) {
		this.teamBId = teamBId;
	}

	/**
	 * @return the teamAScoreString
	 */
	public String getTeamAScoreString() {
		return teamAScoreString;
	}

	/**
	 * @param teamAScoreString
	 *            the teamAScoreString to set
	 */
	public void setTeamAScoreString(String teamAScoreString) {
		this.teamAScoreString = teamAScoreString;
	}

	/**
	 * @return the teamBScoreString
	 */
	public String getTeamBScoreString() {
		return teamBScoreString;
	}

	/**
	 * @param teamBScoreString
	 *            the teamBScoreString to set
	 */
	public void setTeamBScoreString(String teamBScoreString) {
		this.teamBScoreString = teamBScoreString;
	}

	/**
	 * @return the priority
	 */
	public String getPriority() {
		return priority;
	}

	/**
	 * @param priority
	 *            the priority to set
	 */
	public void setPriority(String priority) {
		this.priority = priority;
	}

	/**
	 * @return the currentScoreDisplay
	 */
	public String getCurrentScoreDisplay() {
		return currentScoreDisplay;
	}

	/**
	 * @param currentScoreDisplay
	 *            the currentScoreDisplay to set
	 */
	public void setCurrentScoreDisplay(String currentScoreDisplay) {
		this.currentScoreDisplay = currentScoreDisplay;
	}

	/**
	 * @return the currentOver
	 */
	public String getCurrentOver() {
		return currentOver;
	}

	/**
	 * @param currentOver
	 *            the currentOver to set
	 */
	public void setCurrentOver(String currentOver) {
		this.currentOver = currentOver;
	}

	/**
	 * @return the matchdisplaydate
	 */
	public String getMatchdisplaydate() {
		return matchdisplaydate;
	}

	/**
	 * @param matchdisplaydate
	 *            the matchdisplaydate to set
	 */
	public void setMatchdisplaydate(String matchdisplaydate) {
		this.matchdisplaydate = matchdisplaydate;
	}

	/**
	 * @return the matchdisplaytime
	 */
	public String getMatchdisplaytime() {
		return matchdisplaytime;
	}

	/**
	 * @param matchdisplaytime
	 *            the matchdisplaytime to set
	 */
	public void setMatchdisplaytime(String matchdisplaytime) {
		this.matchdisplaytime = matchdisplaytime;
	}

	/**
	 * @return the matchId
	 */
	public String getMatchId() {
		return matchId;
	}

	/**
	 * @param matchId
	 *            the matchId to set
	 */
	public void setMatchId(String matchId) {
		this.matchId = matchId;
	}

	/**
	 * @return the matchFile
	 */
	public String getMatchFile() {
		return matchFile;
	}

	/**
	 * @param matchFile
	 *            the matchFile to set
	 */
	public void setMatchFile(String matchFile) {
		this.matchFile = matchFile;
	}

	/**
	 * @return the matchStatus
	 */
	public MatchStatusEnum getMatchStatus() {
		return matchStatus;
	}

	/**
	 * @param matchStatus
	 *            the matchStatus to set
	 */
	public void setMatchStatus(MatchStatusEnum matchStatus) {
		this.matchStatus = matchStatus;
	}

	/**
	 * @return the matchResult
	 */
	public String getMatchResult() {
		return matchResult;
	}

	/**
	 * @param matchResult
	 *            the matchResult to set
	 */
	public void setMatchResult(String matchResult) {
		this.matchResult = matchResult;
	}

	public String getLiveCoverage() {
		return liveCoverage;
	}

	public void setLiveCoverage(String liveCoverage) {
		this.liveCoverage = liveCoverage;
	}

	/**
	 * @return the matchEndDate
	 */
	public String getMatchEndDate() {
		return matchEndDate;
	}

	/**
	 * @param matchEndDate the matchEndDate to set
	 */
	public void setMatchEndDate(String matchEndDate) {
		this.matchEndDate = matchEndDate;
	}

	/**
	 * @return the seriesId
	 */
	public String getSeriesId() {
		return seriesId;
	}

	/**
	 * @param seriesId the seriesId to set
	 */
	public void setSeriesId(String seriesId) {
		this.seriesId = seriesId;
	}

	/**
	 * @return the seriesName
	 */
	public String getSeriesName() {
		return seriesName;
	}

	/**
	 * @param seriesName the seriesName to set
	 */
	public void setSeriesName(String seriesName) {
		this.seriesName = seriesName;
	}

	/**
	 * @return the teamAFullName
	 */
	public String getTeamAFullName() {
		return teamAFullName;
	}

	/**
	 * @param teamAFullName the teamAFullName to set
	 */
	public void setTeamAFullName(String teamAFullName) {
		this.teamAFullName = teamAFullName;
	}

	/**
	 * @return the teamBFullName
	 */
	public String getTeamBFullName() {
		return teamBFullName;
	}

	/**
	 * @param teamBFullName the teamBFullName to set
	 */
	public void setTeamBFullName(String teamBFullName) {
		this.teamBFullName = teamBFullName;
	}

	/**
	 * @return the isClickable
	 */
	public boolean isClickable() {
		return isClickable;
	}

	/**
	 * @param isClickable the isClickable to set
	 */
	public void setClickable(boolean isClickable) {
		this.isClickable = isClickable;
	}

	/**
	 * @return the scorecardHeadr
	 */
	public String getScorecardHeadr() {
		return scorecardHeadr;
	}

	/**
	 * @param scorecardHeadr the scorecardHeadr to set
	 */
	public void setScorecardHeadr(String scorecardHeadr) {
		this.scorecardHeadr = scorecardHeadr;
	}

	/**
	 * Natural order is LIVE, then PREMATCH, then UPCOMMING, then RECENT. Ties are broken only
	 * among LIVE boxes (by priority) and among RECENT boxes (by end date). equals is not
	 * overridden, yet two boxes can compare 0, such as any two UPCOMMING boxes, and a TreeSet or
	 * TreeMap keeps only one of them.
	 */
	@Override
	public int compareTo(MatchBox otherMatch) {
		
		// Switching on a null matchStatus throws NullPointerException, so every box that gets
		// sorted needs a status. The blank constructor leaves it null.
		switch (this.matchStatus) {
		case LIVE:
			if(otherMatch.getMatchStatus() == MatchStatusEnum.LIVE)
			{
				// A lower priority number sorts first: priorities "2" and "5" give -3. Both must
				// parse as int or NumberFormatException is thrown. Values far apart near the int
				// limits wrap the subtraction and flip the sign.
				return Integer.parseInt(this.getPriority())-Integer.parseInt(otherMatch.getPriority());
			}
			// A LIVE box sorts before every other known status.
			if(otherMatch.getMatchStatus() == MatchStatusEnum.PREMATCH || otherMatch.getMatchStatus() == MatchStatusEnum.UPCOMMING || otherMatch.getMatchStatus() == MatchStatusEnum.RECENT)
			{
				return -1;
			}
			break;
		case RECENT:
			if(otherMatch.getMatchStatus() == MatchStatusEnum.RECENT)
			{
				// Later end dates sort first
				try
				{
					// End dates of RECENT boxes must be in MM/dd/yyyy. A new formatter is built on
					// each call because SimpleDateFormat holds mutable state and is not
					// thread-safe. The formatter is lenient by default, so an out-of-range month
					// or day rolls over instead of failing.
					SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
					Date currMatchDate = dateFormat.parse(this.getMatchEndDate());
					Date otherMatchDate = dateFormat.parse(otherMatch.getMatchEndDate());
					// An earlier end date returns 1, so this box sorts after the other. Equal
					// dates return 0.
					if(currMatchDate.compareTo(otherMatchDate) < 0 )
					{
						return 1;
					}
					else if(currMatchDate.compareTo(otherMatchDate) > 0 )
					{
						return -1;
					}
					else if(currMatchDate.compareTo(otherMatchDate) == 0 )
					{
						return 0;
					}
				}
				catch(ParseException pe)
				{
					// An end date that does not parse sorts after every date that does.
					pe.printStackTrace();
					SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
					return (dateFormat.parse(this.getMatchEndDate(), new ParsePosition(0)) == null ? 1 : 0)
							- (dateFormat.parse(otherMatch.getMatchEndDate(), new ParsePosition(0)) == null ? 1 : 0);
				}
				
			}
			// RECENT sorts after every other status.
			if(otherMatch.getMatchStatus() == MatchStatusEnum.UPCOMMING)
			{
				return 1;
			}
			if(otherMatch.getMatchStatus() == MatchStatusEnum.LIVE)
			{
				return 1;
			}
			if(otherMatch.getMatchStatus() == MatchStatusEnum.PREMATCH)
			{
				return 1;
			}
			break;
		case UPCOMMING:
			if(otherMatch.getMatchStatus() == MatchStatusEnum.UPCOMMING)
			{
				// There is no tie-break among UPCOMMING boxes or among PREMATCH boxes. A stable
				// sort such as Collections.sort keeps their input order.
				return 0;
			}
			if(otherMatch.getMatchStatus() == MatchStatusEnum.LIVE)
			{
				return 1;
			}
			if(otherMatch.getMatchStatus() == MatchStatusEnum.PREMATCH)
			{
				return 1;
			}
			if(otherMatch.getMatchStatus() == MatchStatusEnum.RECENT)
			{
				return -1;
			}
			break;
		case PREMATCH:
			if(otherMatch.getMatchStatus() == MatchStatusEnum.PREMATCH)
			{
				return 0;
			}
			if(otherMatch.getMatchStatus() == MatchStatusEnum.LIVE)
			{
				return 1;
			}
			if(otherMatch.getMatchStatus() == MatchStatusEnum.UPCOMMING || otherMatch.getMatchStatus() == MatchStatusEnum.RECENT)
			{
				return -1;
			}
			break;
		}
		// Reached when the other box has a null status, which leaves the pair equal.
		return 0;		
	}

	/**
	 * compareTo never uses the declaration order of these constants, so reordering them does not
	 * change how boxes sort.
	 */
	public static enum MatchStatusEnum {

		LIVE, UPCOMMING, RECENT, PREMATCH
	}
	
	
}
