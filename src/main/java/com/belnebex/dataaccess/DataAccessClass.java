/*
 * Turns parsed match feeds into display-ready MatchBox lists, plus the team and series choices
 * used to filter them. updateCalendarNewLiupre and updateCalendarNew fetch through
 * MatchesDataParser, drop matches dated on or before a fixed cutoff, and cache the result; the
 * first also applies the global series and team filters. getAllLatestMatches,
 * getAllUpcomingMatches and getAllRecentMatches read those caches, fill each MatchBox through the
 * private customize helpers, and sort the boxes. The upcoming and recent getters also store their
 * output, which getAllTeams and getAllSeries then read, so those two need the matching getter
 * called first.
 */
package com.belnebex.dataaccess;

import android.content.Context;

import com.belnebex.Util.GlobalApplication;
import com.belnebex.dataobjects.Match;
import com.belnebex.dataobjects.ScoreCard;
import com.belnebex.parsers.MatchesDataParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class DataAccessClass {
	
	/**
	 * Cutoff in MM/dd/yyyy form that both update methods pass to
	 * removeAllMatchesWithDateEarlierThanThisDate; only matches dated strictly after it are kept.
	 */
	String showMatchesDateStr = "03/19/2013";
	
	/**
	 * Set by updateCalendarNewLiupre and read by getAllLatestMatches; it stays null until an
	 * update succeeds.
	 */
	private ArrayList<Match> latestMatchData;
	/**
	 * Set by updateCalendarNew and shared by getAllUpcomingMatches and getAllRecentMatches, which
	 * split it by live flag and result text.
	 */
	private ArrayList<Match> recentAndUpcomingMatchData;
	/**
	 * Last output of getAllRecentMatches, already filtered; getAllTeams and getAllSeries read it
	 * when matchType is not 0.
	 */
	private ArrayList<MatchBox> recentMatchData;
	/**
	 * Last output of getAllUpcomingMatches; getAllTeams and getAllSeries read it when matchType is
	 * 0.
	 */
	private ArrayList<MatchBox> upcommingMatchData;
	
	/**
	 * Builds team choices from the cached upcoming boxes (matchType 0) or recent boxes (any other
	 * value). Teams are keyed by full name, so the first box naming a team supplies its id.
	 * filterSeriesId "0" means all series; any other value keeps only teams from boxes in that
	 * series. Because the cache holds the last filtered getter output, teams excluded by that
	 * filter never appear here.
	 */
	public ArrayList<MatchBoxTeam> getAllTeams(int matchType, String filterSeriesId) {
		ArrayList<MatchBox> sourceArray = new ArrayList<MatchBox>();
		ArrayList<MatchBoxTeam> teamsArray = new ArrayList<MatchBoxTeam>();
		if(matchType == 0){
			for(MatchBox m : upcommingMatchData){
				sourceArray.add(m);
			}
		}else{
			for(MatchBox m : recentMatchData){
				sourceArray.add(m);
			}
		}
		// Team A is checked before team B in each box, so the list follows the order in which
		// teams first appear in the sorted cache.
		for (MatchBox matchBox : sourceArray) {
			if(matchBox.getTeamAFullName() != null && !matchBox.getTeamAFullName().isEmpty()) {
				boolean found = false;
				for (MatchBoxTeam team : teamsArray) {
					if (team.getTeamName().equals(matchBox.getTeamAFullName())) {
						found = true;
						break;
					}
				}
				if (!found) {
					if(filterSeriesId.equals("0")){
						MatchBoxTeam teamObj =new MatchBoxTeam();
						teamObj.setTeamId(matchBox.getTeamAId());
						teamObj.setTeamName(matchBox.getTeamAFullName());
						// An empty id keeps the team out of the list, so a later box with the same
						// name and a non-empty id can still add it.
						if(!teamObj.getTeamId().isEmpty()){
							teamsArray.add(teamObj);
						}	
					}else{
						if(matchBox.getSeriesId().equals(filterSeriesId)){
							MatchBoxTeam teamObj =new MatchBoxTeam();
							teamObj.setTeamId(matchBox.getTeamAId());
							teamObj.setTeamName(matchBox.getTeamAFullName());
							if(!teamObj.getTeamId().isEmpty()){
								teamsArray.add(teamObj);
							}
						}
					}
				}
			}
			if(matchBox.getTeamBFullName() != null && !matchBox.getTeamBFullName().isEmpty()) {
				boolean found = false;
				for (MatchBoxTeam team : teamsArray) {
					if (team.getTeamName().equals(matchBox.getTeamBFullName())) {
						found = true;
						break;
					}
				}
				if (!found) {
					if(filterSeriesId.equals("0")){
						MatchBoxTeam teamObj =new MatchBoxTeam();
						teamObj.setTeamId(matchBox.getTeamBId());
						teamObj.setTeamName(matchBox.getTeamBFullName());
						if(!teamObj.getTeamId().isEmpty()){
							teamsArray.add(teamObj);
						}	
					}else{
						if(matchBox.getSeriesId().equals(filterSeriesId)){
							MatchBoxTeam teamObj =new MatchBoxTeam();
							teamObj.setTeamId(matchBox.getTeamBId());
							teamObj.setTeamName(matchBox.getTeamBFullName());
							if(!teamObj.getTeamId().isEmpty()){
								teamsArray.add(teamObj);
							}
						}
					}
				}
			}
		}
		return teamsArray;
	}

	/**
	 * Collects distinct series from the same cache and with the same matchType rule as
	 * getAllTeams. Duplicates are found by series id, the name comes from the first box seen with
	 * that id, and boxes with a null or empty series id are skipped.
	 */
	public ArrayList<ScoreCard.MatchDetail.Series> getAllSeries(int matchType) {
		ArrayList<MatchBox> sourceArray = new ArrayList<MatchBox>();
		ArrayList<ScoreCard.MatchDetail.Series> seriesArray = new ArrayList<ScoreCard.MatchDetail.Series>();
		if(matchType == 0){
			//upcomming
			for(MatchBox m : upcommingMatchData){
				sourceArray.add(m);
			}
		}else{
			//recent
			for(MatchBox m : recentMatchData){
				sourceArray.add(m);
			}
		}
	
		for (MatchBox matchBox : sourceArray) {
			if(matchBox.getSeriesId() != null && !matchBox.getSeriesId().isEmpty()) {
				boolean found = false;
				for (ScoreCard.MatchDetail.Series s : seriesArray) {
					if (s.getId().equals(matchBox.getSeriesId())) {
						found = true;
						break;
					}
				}
				if (!found) {
					ScoreCard.MatchDetail.Series series = new ScoreCard.MatchDetail.Series();
					series.setId(matchBox.getSeriesId());
					series.setName(matchBox.getSeriesName());
					seriesArray.add(series);
				}
			}
		}
		return seriesArray;
	}
	/**
	 * Fetches the live schedule feed for getAllLatestMatches. It returns false only on a
	 * connectivity or parse failure, and then leaves the earlier cache as it was. Any other parser
	 * response counts as success: matches are cut to those after the cutoff date, then narrowed by
	 * the global series and team lists in getRequiredMatches.
	 */
	public boolean updateCalendarNewLiupre(Context context)
	{
		boolean result =false;
		String contructedURL = DataAccessSupportClass.getSchedulePageLiveURL();
		MatchesDataParser matchesParser = new MatchesDataParser();
		ArrayList<Match> matches =  matchesParser.getMatchesData(context, contructedURL.trim());
		if (matchesParser.getParserResponse() == MatchesDataParser.PARSER_RESPONSE.CONNECTIVITY_FAILURE
				|| matchesParser.getParserResponse() == MatchesDataParser.PARSER_RESPONSE.PARSE_FAILURE) {
			result = false;
		}else{
			latestMatchData = removeAllMatchesWithDateEarlierThanThisDate(matches,showMatchesDateStr);
			latestMatchData = getRequiredMatches(latestMatchData);
			result = true;
		}
		return result;
	}
	/**
	 * Fetches the upcoming-and-recent feed into the cache shared by getAllUpcomingMatches and
	 * getAllRecentMatches. Failure is handled as in updateCalendarNewLiupre, but only the date
	 * cutoff applies here; series and team filtering is left to the getters' filter ids.
	 */
	public boolean updateCalendarNew(Context context)
	{
		boolean result =false;
		String contructedURL = DataAccessSupportClass.getSchedulePageUpcomingRecentURL();
		MatchesDataParser matchesParser = new MatchesDataParser();
		ArrayList<Match> matches =  matchesParser.getMatchesData(context, contructedURL);
		if (matchesParser.getParserResponse() == MatchesDataParser.PARSER_RESPONSE.CONNECTIVITY_FAILURE
				|| matchesParser.getParserResponse() == MatchesDataParser.PARSER_RESPONSE.PARSE_FAILURE) {
			result = false;
		}else{
			recentAndUpcomingMatchData = removeAllMatchesWithDateEarlierThanThisDate(matches,showMatchesDateStr);
			result = true;
		}
		return result;
	}
	/**
	 * Maps each cached live-feed match to a MatchBox and returns the boxes sorted by MatchBox's
	 * natural ordering; the list is empty if no update has succeeded yet.
	 */
	public ArrayList<MatchBox> getAllLatestMatches()
	{
		ArrayList<MatchBox> matchBoxData = new ArrayList<MatchBox>();
		if (latestMatchData != null && latestMatchData.size() > 0) {
			for (Match m : latestMatchData) {
				if (m != null) {
					MatchBox matchBox = new MatchBox();
					matchBox.setTeamADisplay(m.getTeamAShort());
					matchBox.setTeamBDisplay(m.getTeamBShort());
					matchBox.setTeamAId(m.getTeamAId());
					matchBox.setTeamBId(m.getTeamBId());
					matchBox.setTeamAFullName(m.getTeamA());
					matchBox.setTeamBFullName(m.getTeamB());
					matchBox.setPriority(m.getPriority());
					matchBox.setSeriesId(m.getSeriesId());
					matchBox.setSeriesName(m.getSeriesName());
					matchBox.setMatchFile(m.getMatchFile());
					matchBox.setMatchId(m.getMatchId());
					matchBox.setMatchEndDate(m.getEndMatchDateGMT());
					matchBox.setLiveCoverage(m.getLiveCoverage());
					matchBox.setMatchNumber(m.getMatchNumber());
					
					// The display text is the result if there is one, else the status, else the
					// literal "UPCOMING". In either text each full team name is replaced by that
					// team's short name.
					if (!m.getMatchResult().isEmpty()) {
						String refinedMatchResult = m.getMatchResult().replace(m.getTeamA(), m.getTeamAShort());
						refinedMatchResult = refinedMatchResult.replace(m.getTeamB(), m.getTeamBShort());
						matchBox.setMatchResult(refinedMatchResult);
					} else if (!m.getMatchStatus().isEmpty()) {
						String refinedMatchStatus = m.getMatchStatus().replace(m.getTeamA(), m.getTeamAShort());
						refinedMatchStatus = refinedMatchStatus.replace(m.getTeamB(), m.getTeamBShort());
						matchBox.setMatchResult(refinedMatchStatus);
					} else if (m.getMatchResult().isEmpty() && m.getMatchStatus().isEmpty()) {
						matchBox.setMatchResult("UPCOMING");
					}
					
					// The live flag is checked before the upcoming flag, which is checked before
					// recent == "yes". An upcoming match that has status text becomes PREMATCH,
					// otherwise UPCOMMING. A match with none of these flags is still added, with
					// no status and no score or date fields filled.
					if (m.getLive().equals("1")) {
						matchBox.setMatchStatus(MatchBox.MatchStatusEnum.LIVE);
						customizeMatchBoxForLiveOrRecent(matchBox, m, MatchBox.MatchStatusEnum.LIVE);
					} else if (m.getUpcoming().equals("1")) {
						if (!m.getMatchStatus().isEmpty()) {
							matchBox.setMatchStatus(MatchBox.MatchStatusEnum.PREMATCH);
						} else {
							matchBox.setMatchStatus(MatchBox.MatchStatusEnum.UPCOMMING);
						}
						customizeMatchBoxForUpcomming(matchBox, m);
					} else if (m.getRecent().equals("yes")) {
						matchBox.setMatchStatus(MatchBox.MatchStatusEnum.RECENT);
						customizeMatchBoxForLiveOrRecent(matchBox, m, MatchBox.MatchStatusEnum.RECENT);
					}
	
					if (matchBox != null) {
						matchBoxData.add(matchBox);
					}
				}
			}
			Collections.sort(matchBoxData);
			
		}		
		return matchBoxData;
	}
	
	/**
	 * Keeps matches from the shared cache that are not live (live "0") and have no result text,
	 * builds UPCOMMING boxes, then filters them. "0" in either filter id turns that filter off;
	 * with both set, the series must match and either team id must equal filterTeamId. The sorted
	 * output also replaces upcommingMatchData, even when it is empty, which changes what
	 * getAllTeams and getAllSeries see.
	 */
	public ArrayList<MatchBox> getAllUpcomingMatches(String filterSeriesId, String filterTeamId) {
		ArrayList<MatchBox> matchBoxData = new ArrayList<MatchBox>();
		if (recentAndUpcomingMatchData != null && recentAndUpcomingMatchData.size() > 0) {
			
			for (Match m : recentAndUpcomingMatchData) {
				MatchBox matchBox = null;
				if(m != null){
					// Upcoming: not live and no result yet
					if (m.getLive().equals("0")
							&& (m.getMatchResult().isEmpty() || m.getMatchResult()
									.equals(""))) {
						matchBox = new MatchBox();
						matchBox.setMatchStatus(MatchBox.MatchStatusEnum.UPCOMMING);
						matchBox.setTeamADisplay(m.getTeamAShort());
						matchBox.setTeamBDisplay(m.getTeamBShort());
						matchBox.setTeamAId(m.getTeamAId());
						matchBox.setTeamBId(m.getTeamBId());
						matchBox.setTeamAFullName(m.getTeamA());
						matchBox.setTeamBFullName(m.getTeamB());
						matchBox.setPriority(m.getPriority());
						matchBox.setSeriesId(m.getSeriesId());
						matchBox.setSeriesName(m.getSeriesName());
						matchBox.setMatchFile(m.getMatchFile());
						matchBox.setMatchId(m.getMatchId());
						matchBox.setMatchEndDate(m.getEndMatchDateGMT());
						matchBox.setLiveCoverage(m.getLiveCoverage());
						matchBox.setMatchNumber(m.getMatchNumber());
						
						if (!m.getMatchResult().isEmpty()) {
							String refinedMatchResult = m.getMatchResult().replace(m.getTeamA(), m.getTeamAShort());
							refinedMatchResult = refinedMatchResult.replace(m.getTeamB(), m.getTeamBShort());
							matchBox.setMatchResult(refinedMatchResult);
						} else if (!m.getMatchStatus().isEmpty()) {
							String refinedMatchStatus = m.getMatchStatus().replace(m.getTeamA(), m.getTeamAShort());
							refinedMatchStatus = refinedMatchStatus.replace(m.getTeamB(), m.getTeamBShort());
							matchBox.setMatchResult(refinedMatchStatus);
						} else if (m.getMatchResult().isEmpty() && m.getMatchStatus().isEmpty()) {
							matchBox.setMatchResult("UPCOMING");
						}
						customizeMatchBoxForUpcomming(matchBox, m);
					}
				}
				if(matchBox != null){
					if(filterSeriesId.equals("0") && filterTeamId.equals("0")){
						matchBoxData.add(matchBox);
					} else if(!filterSeriesId.equals("0") && filterTeamId.equals("0")){
						if(matchBox.getSeriesId().equals(filterSeriesId)){
							matchBoxData.add(matchBox);
						}
					}else if(filterSeriesId.equals("0") && !filterTeamId.equals("0")){
						if(filterTeamId.equals(matchBox.getTeamAId()) || filterTeamId.equals(matchBox.getTeamBId())){
							matchBoxData.add(matchBox);
						}
					}else if(!filterSeriesId.equals("0") && !filterTeamId.equals("0")){
						if(filterSeriesId.equals(matchBox.getSeriesId())){
							if(filterTeamId.equals(matchBox.getTeamAId()) || filterTeamId.equals(matchBox.getTeamBId())){
								matchBoxData.add(matchBox);
							}
						}
					}
				}
			}
			Collections.sort(matchBoxData);
		}
		upcommingMatchData = matchBoxData;
		return matchBoxData;
	}

	/**
	 * Keeps non-live matches that do have result text and builds RECENT boxes with the IST end
	 * date rather than the GMT one. Filtering and storing work as in getAllUpcomingMatches, but
	 * the output goes to recentMatchData.
	 */
	public ArrayList<MatchBox> getAllRecentMatches(String filterSeriesId, String filterTeamId) {
		ArrayList<MatchBox> matchBoxData = new ArrayList<MatchBox>();
		if (recentAndUpcomingMatchData != null && recentAndUpcomingMatchData.size() > 0) {
			for (Match m : recentAndUpcomingMatchData) {
				MatchBox matchBox = null;
				if(m != null){
					if (m.getLive().equals("0")
							& !m.getMatchResult().isEmpty()) {
						matchBox = new MatchBox();
						matchBox.setMatchStatus(MatchBox.MatchStatusEnum.RECENT);
						matchBox.setTeamADisplay(m.getTeamAShort());
						matchBox.setTeamBDisplay(m.getTeamBShort());
						matchBox.setTeamAId(m.getTeamAId());
						matchBox.setTeamBId(m.getTeamBId());
						matchBox.setTeamAFullName(m.getTeamA());
						matchBox.setTeamBFullName(m.getTeamB());
						matchBox.setPriority(m.getPriority());
						matchBox.setSeriesId(m.getSeriesId());
						matchBox.setSeriesName(m.getSeriesName());
						matchBox.setMatchFile(m.getMatchFile());
						matchBox.setMatchId(m.getMatchId());
						matchBox.setMatchEndDate(m.getEndMatchDateIST());
						matchBox.setLiveCoverage(m.getLiveCoverage());
						matchBox.setMatchNumber(m.getMatchNumber());
						
						if (!m.getMatchResult().isEmpty()) {
							String refinedMatchResult = m.getMatchResult().replace(m.getTeamA(), m.getTeamAShort());
							refinedMatchResult = refinedMatchResult.replace(m.getTeamB(), m.getTeamBShort());
							matchBox.setMatchResult(refinedMatchResult);
						} else if (!m.getMatchStatus().isEmpty()) {
							String refinedMatchStatus = m.getMatchStatus().replace(m.getTeamA(), m.getTeamAShort());
							refinedMatchStatus = refinedMatchStatus.replace(m.getTeamB(), m.getTeamBShort());
							matchBox.setMatchResult(refinedMatchStatus);
						} else if (m.getMatchResult().isEmpty() && m.getMatchStatus().isEmpty()) {
							matchBox.setMatchResult("UPCOMING");
						}
						customizeMatchBoxForLiveOrRecent(matchBox, m, MatchBox.MatchStatusEnum.RECENT);
					}
				}
				
				if(matchBox != null){
					if(filterSeriesId.equals("0") && filterTeamId.equals("0")){
						matchBoxData.add(matchBox);
					} else if(!filterSeriesId.equals("0") && filterTeamId.equals("0")){
						matchBox.getSeriesId();
						if(matchBox.getSeriesId().equals(filterSeriesId)){
							matchBoxData.add(matchBox);
						}
					}else if(filterSeriesId.equals("0") && !filterTeamId.equals("0")){
						if(filterTeamId.equals(matchBox.getTeamAId()) || filterTeamId.equals(matchBox.getTeamBId())){
							matchBoxData.add(matchBox);
						}
					}else if(!filterSeriesId.equals("0") && !filterTeamId.equals("0")){
						if(filterSeriesId.equals(matchBox.getSeriesId())){
							if(filterTeamId.equals(matchBox.getTeamAId()) || filterTeamId.equals(matchBox.getTeamBId())){
								matchBoxData.add(matchBox);
							}
						}
					}
				}
			}
			Collections.sort(matchBoxData);
		}
		recentMatchData = matchBoxData;
		return matchBoxData;
	}

	/**
	 * For a recent match, the current score is the latest non-empty innings score, checked from
	 * the fourth innings down to the first, and the batting side is the team whose id that innings
	 * names. If no innings has a score, the match date and GMT time go into the score and over
	 * fields instead. A live match uses the feed's current score and batting team. Earlier innings
	 * reach the per-team score strings through setTeamABDisplayScore.
	 */
	private void customizeMatchBoxForLiveOrRecent(MatchBox matchBox, Match m, MatchBox.MatchStatusEnum matchType) {
		String currentScoreFromMatch = null;
		String teamShortName = "";
		if(matchType == MatchBox.MatchStatusEnum.RECENT){
			if (!m.getInnScore4().isEmpty()) {
				currentScoreFromMatch = m.getInnScore4();
				if (m.getInnTeam4().equals(m.getTeamAId())) {
					teamShortName = m.getTeamAShort();
				} else if (m.getInnTeam4().equals(m.getTeamBId())) {
					teamShortName = m.getTeamBShort();
				}
			}else if (!m.getInnScore3().isEmpty()) {
				currentScoreFromMatch = m.getInnScore3();
				if (m.getInnTeam3().equals(m.getTeamAId())) {
					teamShortName = m.getTeamAShort();
				} else if (m.getInnTeam3().equals(m.getTeamBId())) {
					teamShortName = m.getTeamBShort();
				}
			}else if (!m.getInnScore2().isEmpty()) {
				currentScoreFromMatch = m.getInnScore2();
				if (m.getInnTeam2().equals(m.getTeamAId())) {
					teamShortName = m.getTeamAShort();
				} else if (m.getInnTeam2().equals(m.getTeamBId())) {
					teamShortName = m.getTeamBShort();
				}
			}else if (!m.getInnScore1().isEmpty()) {
				currentScoreFromMatch = m.getInnScore1();
				if (m.getInnTeam1().equals(m.getTeamAId())) {
					teamShortName = m.getTeamAShort();
				} else if (m.getInnTeam1().equals(m.getTeamBId())) {
					teamShortName = m.getTeamBShort();
				}
			}else {
				// Dates go from MM/dd/yyyy to "dd MMM yyyy". The time format "HH:mm " already ends
				// in a space, so 14:30 shows as "14:30  GMT".
				try {
					String matchDateNewFormat = DataAccessSupportClass.getDateInConvertedFormat("MM/dd/yyyy", "dd MMM yyyy", m.getMatchDateGMT());
					matchBox.setCurrentScoreDisplay(matchDateNewFormat);
					String matchTimeNewFormat = DataAccessSupportClass.getDateInConvertedFormat("HH:mm", "HH:mm ", m.getMatchTimeGMT());
					matchBox.setCurrentOver(matchTimeNewFormat + " GMT");
				} catch (ParseException e) {
					matchBox.setMatchdisplaydate(" ");
					matchBox.setMatchdisplaytime(" ");
					e.printStackTrace();
				}
			}
		}else if(matchType == MatchBox.MatchStatusEnum.LIVE){
			currentScoreFromMatch = m.getCurrentScore();
			if (m.getCurrentBattingTeam().equals(m.getTeamAId())) {
				teamShortName = m.getTeamAShort();
			} else if (m.getCurrentBattingTeam().equals(m.getTeamBId())) {
				teamShortName = m.getTeamBShort();
			}
		}
		
		if (currentScoreFromMatch != null) {
			// Example: "245/6 (48.3 ov)" for batting side T splits into "245/6 " and "48.3 ov)",
			// giving score "T-245/6 " and, because "ov" is present, over "48.3 Ov". A tail such as
			// "20)" has its last character dropped, giving "20 Ov". A score with no bracket, or
			// with more than one, does not split into two parts and leaves both fields unchanged.
			String[] splitStr = currentScoreFromMatch.split("\\(");
			if (splitStr.length == 2) {
				StringBuilder currentScoreDisplay = new StringBuilder();
				currentScoreDisplay.append(teamShortName + "-");
				currentScoreDisplay.append(splitStr[0]);
				String finalCurrentScoreString = currentScoreDisplay.toString().replace("/all out", "");
				matchBox.setCurrentScoreDisplay(finalCurrentScoreString);
				String currentOver = splitStr[1];
				if(currentOver.contains("ov")){
					currentOver = currentOver.split(" ")[0];
				}else{
					currentOver = currentOver.substring(0, currentOver.length() - 1);
				}
				matchBox.setCurrentOver(currentOver + " Ov");
			}
			
		}
		setTeamABDisplayScore(m,matchBox);
	}

	/**
	 * Formats the GMT date as "dd MMM yyyy" and the time with " GMT" appended; a parse failure
	 * leaves those fields unset and reports nothing. Clearing the over and score, and setting both
	 * team score strings to a single space, keeps score data off the box.
	 */
	private void customizeMatchBoxForUpcomming(MatchBox matchBox, Match m) {
		try {
			String matchDateNewFormat = DataAccessSupportClass.getDateInConvertedFormat("MM/dd/yyyy", "dd MMM yyyy", m.getMatchDateGMT());
			matchBox.setMatchdisplaydate(matchDateNewFormat);
			
			String matchTimeNewFormat = DataAccessSupportClass.getDateInConvertedFormat("HH:mm", "HH:mm ", m.getMatchTimeGMT());
			matchBox.setMatchdisplaytime(matchTimeNewFormat + " GMT");
		} catch (ParseException e) {
		}
		matchBox.setCurrentOver(null);
		matchBox.setCurrentScoreDisplay(null);
		matchBox.setTeamAScoreString(" ");
		matchBox.setTeamBScoreString(" ");
	}

	

	/**
	 * Walks innings one to four in order, stops at the first innings with an empty team id, and
	 * files each score under team A or team B by id, without the bracketed overs or "/all out".
	 * The team that batted last loses its last score, because that innings is shown as the current
	 * score. Example: A "300/all out (90 ov)", B "250/8 (80 ov)", A "150/2 (40 ov)" leaves A with
	 * only 300 and B with only 250/8. When two scores remain for a team, they are joined with "&
	 * ".
	 */
	private void setTeamABDisplayScore(Match match, MatchBox matchBox) {
		ArrayList<String> teamAScores = new ArrayList<String>();
		ArrayList<String> teamBScores = new ArrayList<String>();
		String currentTeamId = "";
		for (int i=1; i<5; i++)
		{
			String teamId = "", innScore = "";
			switch(i) {
			case 1:
				teamId = match.getInnTeam1();
				innScore = match.getInnScore1();
				break;
				
			case 2:
				teamId = match.getInnTeam2();
				innScore = match.getInnScore2();
				break;
				
			case 3:
				teamId = match.getInnTeam3();
				innScore = match.getInnScore3();
				break;
				
			case 4:
				teamId = match.getInnTeam4();
				innScore = match.getInnScore4();
				break;
			}
			
			innScore = innScore.split("\\(")[0];
			innScore = innScore.replace("/all out", "");
			if (!teamId.isEmpty()) {
				if (teamId.equals(match.getTeamAId())) {
					teamAScores.add(innScore);
					currentTeamId = match.getTeamAId();
				} else if (teamId.equals(match.getTeamBId())) {
					teamBScores.add(innScore);
					currentTeamId = match.getTeamBId();
				}
			} else {
				break;
			}
		}
		// The latest innings is shown separately as the current score
		if (currentTeamId.equals(match.getTeamAId())) {
			teamAScores.remove(teamAScores.size() - 1);
		} else if (currentTeamId.equals(match.getTeamBId())) {
			teamBScores.remove(teamBScores.size() - 1);
		}
		
		StringBuilder teamADisplayScore = new StringBuilder();
		StringBuilder teamBDisplayScore = new StringBuilder();
		for (int j=0; j<teamAScores.size(); j++) {
			teamADisplayScore.append(teamAScores.get(j) + " ");
			if (j < teamAScores.size() - 1) {
				teamADisplayScore.append("& ");
			}
		}
		for (int j=0; j<teamBScores.size(); j++) {
			teamBDisplayScore.append(teamBScores.get(j) + " ");
			if (j < teamBScores.size() - 1) {
				teamBDisplayScore.append("& ");
			}
		}
		matchBox.setTeamAScoreString(teamADisplayScore.toString());
		matchBox.setTeamBScoreString(teamBDisplayScore.toString());
	}
	
	/**
	 * Parses both strings as MM/dd/yyyy and returns true when date1 is the same day as date2 or
	 * later; any parse error, including on null, gives false.
	 */
	private boolean isDate1GreaterThanDate2(String date1, String date2) {
		 boolean result = false;
		try {
		SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
			Date currMatchDate = dateFormat.parse(date1);
			Date otherMatchDate = dateFormat.parse(date2);
			if(currMatchDate.compareTo(otherMatchDate) >= 0)
				result = true;
			else 
				result = false;
		} catch (Exception e) {
			
			result = false;
		}
		return result;
	}
	
	
	/**
	 * Keeps matches, in their original order, whose GMT date is strictly after deciderDate. A
	 * match on the cutoff day itself is dropped, and so is any match whose date fails to parse.
	 */
	private ArrayList<Match> removeAllMatchesWithDateEarlierThanThisDate(ArrayList<Match> matches,String deciderDate)
	{
		ArrayList<Match> newArray = new ArrayList<Match>();
		SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
		for (Match m : matches) {
			Date currMatchDate;
			try {
				currMatchDate = dateFormat.parse(m.getMatchDateGMT());
				Date otherMatchDate;
				otherMatchDate = dateFormat.parse(deciderDate);
				 
				
				if(currMatchDate.compareTo(otherMatchDate) > 0)
				newArray.add(m);
			} catch (Exception e) {
				
			}
			
		}
		return newArray;
		
		
	}
	
	/**
	 * With no filter ids this returns the same list instance, not a copy. Each match is added once.
	 * When both lists are non-empty, series and team ids combine with AND, as in the tabs' filters.
	 */
	private ArrayList<Match> getRequiredMatches(ArrayList<Match> matches) {
		// Both filter lists come from GlobalApplication; an empty list means that dimension is not
		// filtered.
		ArrayList<Match> newArray = new ArrayList<Match>();
		ArrayList<String> filterSeriesIdList = GlobalApplication.getInstance().getSeriesIDList();
		ArrayList<String> filterTeamsIdList = GlobalApplication.getInstance().getTeamsIDList();
		if (filterSeriesIdList.isEmpty() && filterTeamsIdList.isEmpty()) {
			newArray = matches;
		} else if(!filterSeriesIdList.isEmpty() && filterTeamsIdList.isEmpty()) {
			// Series ids are compared ignoring case, and the break stops a match from being added
			// once for each matching id. An exception on one match, such as a null id, skips only
			// that match.
			for (Match m : matches) {
				try {
					for (String filterSeriesId : filterSeriesIdList) {
						if (m.getSeriesId().equalsIgnoreCase(filterSeriesId)) {
							newArray.add(m);
							break;
						}
					}
				} catch (Exception e) {
					continue;
				}
			}
		} else if (filterSeriesIdList.isEmpty() && !filterTeamsIdList.isEmpty()) {
			// A match passes when either of its team ids equals any listed id, ignoring case.
			for (Match m : matches) {
				try {
					for (String filterTeamsId : filterTeamsIdList) {
						if (m.getTeamAId().equalsIgnoreCase(filterTeamsId) || m.getTeamBId().equalsIgnoreCase(filterTeamsId)) {
							newArray.add(m);
							break;
						}
					}
				} catch (Exception e) {
					continue;
				}
			}
		} else {
			// With both lists set, ids are matched with List.contains, which is case-sensitive,
			// unlike the single-list branches.
			for (Match m : matches) {
				if (filterSeriesIdList.contains(m.getSeriesId())
						&& (filterTeamsIdList.contains(m.getTeamAId()) || filterTeamsIdList.contains(m.getTeamBId())))
					newArray.add(m);
			}
		}
		return newArray;
		
	}
}
