package com.belnebex.dataobjects;

/**
 * Flat holder of one match's fields, each kept as a String exactly as set. Nothing here parses,
 * validates or derives one field from another, so dates, times, scores and status carry whatever
 * format the caller supplied.
 */
public class Match {
	private String dayNight;
	private String gmtOffset;
	private String group;
	private String league;
	private String live; 
	private String liveCoverage; 
	private String matchId; 
	private String matchFile; 
	private String matchNumber; 
	private String matchResult; 
	/**
	 * A plain String here, unlike the enum status in MatchBox. This class does no conversion to
	 * MatchBox.MatchStatusEnum.
	 */
	private String matchStatus;
	/**
	 * Start date and time are each stored three times, for GMT, IST and local. gmtOffset sits
	 * alongside them, but none of these values are computed from it here.
	 */
	private String matchDateGMT; 
	private String matchDateIST; 
	private String matchDateLocal; 
	private String matchTimeGMT;
	private String matchTimeIST;
	private String matchTimeLocal;
	/**
	 * End date and time follow the same GMT, IST and local split as the start fields, with no
	 * check that the end comes after the start.
	 */
	private String endMatchDateGMT;
	private String endMatchDateIST; 
	private String endMatchDateLocal; 
	private String endMatchTimeGMT; 
	private String endMatchTimeIST; 
	private String endMatchTimeLocal; 
	private String matchType;
	private String priority; 
	private String recent;
	private String seriesId;
	private String seriesName; 
	private String seriesStartDate; 
	private String seriesEnddate; 
	private String stage;
	private String teamA;
	private String teamAShort; 
	private String teamAId;
	private String teamB; 
	private String teamBShort; 
	private String teamBId;
	private String tourId;
	private String tourName;
	private String upcoming; 
	private String venue;
	private String venueId; 
	private String winningMargin;
	private String winningTeamId; 
	private String innTeam1; 
	private String innTeam2; 
	private String innTeam3;
	private String innTeam4; 
	private String innScore1; 
	private String innScore2; 
	/**
	 * innScore4 is declared before innScore3, and the full constructor takes them in that same
	 * order.
	 */
	private String innScore4; 
	private String innScore3; 
	private String currentScore; 
	private String currentBattingTeam; 
	private String teamScores; 

	/**
	 * Leaves every field null. Each getter returns null until its setter runs.
	 */
	public Match() {

	}

	/**
	 * All 55 arguments are positional Strings in field declaration order, so a swapped pair
	 * compiles silently. innScore4 comes before innScore3, matching the field order rather than
	 * the numbering.
	 */
	public Match(String dayNight, String gmtOffset, String group, String league, String live, String liveCoverage, String matchId, String matchFile, String matchNumber,
			String matchResult, String matchStatus, String matchDateGMT, String matchDateIST, String matchDateLocal,
			String matchTimeGMT, String matchTimeIST, String matchTimeLocal, 
			String endMatchDateGMT, String endMatchDateIST, String endMatchDateLocal, String endMatchTimeGMT, 
			String endMatchTimeIST, String endMatchTimeLocal, String matchType, String priority, String recent,
			String seriesId, String seriesName, String seriesStartDate, String seriesEnddate, String stage,
			String teamA, String teamAShort,String teamAId, String teamB, String teamBShort, String teamBId, 
			String tourId,String tourName, String upcoming, String venue, String venueId, String winningMargin, 
			String winningTeamId, String innTeam1, String innTeam2, String innTeam3, String innTeam4, 
			String innScore1, String innScore2, String innScore4, 
			String innScore3, String currentScore, String currentBattingTeam, String teamScores) {
		super();
		this.dayNight = dayNight;
		this.gmtOffset = gmtOffset;
		this.group = group;
		this.league = league;
		this.live = live;
		this.liveCoverage=liveCoverage;
		this.matchId = matchId;
		this.matchFile = matchFile;
		this.matchNumber = matchNumber;
		this.matchResult = matchResult;
		this.matchStatus = matchStatus;
		this.matchDateGMT = matchDateGMT;
		this.matchDateIST = matchDateIST;
		this.matchDateLocal = matchDateLocal;
		this.matchTimeGMT = matchTimeGMT;
		this.matchTimeIST = matchTimeIST;
		this.matchTimeLocal = matchTimeLocal;
		this.endMatchDateGMT = endMatchDateGMT;
		this.endMatchDateIST = endMatchDateIST;
		this.endMatchDateLocal = endMatchDateLocal;
		this.endMatchTimeGMT = endMatchTimeGMT;
		this.endMatchTimeIST = endMatchTimeIST;
		this.endMatchTimeLocal = endMatchTimeLocal;
		this.matchType = matchType;
		this.priority = priority;
		this.recent = recent;
		this.seriesId = seriesId;
		this.seriesName = seriesName;
		this.seriesStartDate = seriesStartDate;
		this.seriesEnddate = seriesEnddate;
		this.stage = stage;
		this.teamA = teamA;
		this.teamAShort = teamAShort;
		this.teamAId = teamAId;
		this.teamB = teamB;
		this.teamBShort = teamBShort;
		this.teamBId = teamBId;
		this.tourId = tourId;
		this.tourName = tourName;
		this.upcoming = upcoming;
		this.venue = venue;
		this.venueId = venueId;
		this.winningMargin = winningMargin;
		this.winningTeamId = winningTeamId;
		this.innTeam1 = innTeam1;
		this.innTeam2 = innTeam2;
		this.innTeam3 = innTeam3;
		this.innTeam4 = innTeam4;
		this.innScore1 = innScore1;
		this.innScore2 = innScore2;
		this.innScore4 = innScore4;
		this.innScore3 = innScore3;
		this.currentScore = currentScore;
		this.currentBattingTeam = currentBattingTeam;
		this.teamScores = teamScores;
	}

	/**
	 * @return the dayNight
	 */
	public String getDayNight() {
		return dayNight;
	}

	/**
	 * @param dayNight the dayNight to set
	 */
	public void setDayNight(String dayNight) {
		this.dayNight = dayNight;
	}

	/**
	 * @return the gmtOffset
	 */
	public String getGmtOffset() {
		return gmtOffset;
	}

	/**
	 * @param gmtOffset the gmtOffset to set
	 */
	public void setGmtOffset(String gmtOffset) {
		this.gmtOffset = gmtOffset;
	}

	/**
	 * @return the group
	 */
	public String getGroup() {
		return group;
	}

	/**
	 * @param group the group to set
	 */
	public void setGroup(String group) {
		this.group = group;
	}

	/**
	 * @return the league
	 */
	public String getLeague() {
		return league;
	}

	/**
	 * @param league the league to set
	 */
	public void setLeague(String league) {
		this.league = league;
	}

	/**
	 * @return the live
	 */
	public String getLive() {
		return live;
	}

	/**
	 * @param live the live to set
	 */
	public void setLive(String live) {
		this.live = live;
	}

	public String getLiveCoverage() {
		return liveCoverage;
	}

	public void setLiveCoverage(String liveCoverage) {
		this.liveCoverage = liveCoverage;
	}

	/**
	 * @return the matchId
	 */
	public String getMatchId() {
		return matchId;
	}

	/**
	 * @param matchId the matchId to set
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
	 * @param matchFile the matchFile to set
	 */
	public void setMatchFile(String matchFile) {
		this.matchFile = matchFile;
	}

	/**
	 * @return the matchNumber
	 */
	public String getMatchNumber() {
		return matchNumber;
	}

	/**
	 * @param matchNumber the matchNumber to set
	 */
	public void setMatchNumber(String matchNumber) {
		this.matchNumber = matchNumber;
	}

	/**
	 * @return the matchResult
	 */
	public String getMatchResult() {
		return matchResult;
	}

	/**
	 * @param matchResult the matchResult to set
	 */
	public void setMatchResult(String matchResult) {
		this.matchResult = matchResult;
	}

	/**
	 * @return the matchStatus
	 */
	public String getMatchStatus() {
		return matchStatus;
	}

	/**
	 * @param matchStatus the matchStatus to set
	 */
	public void setMatchStatus(String matchStatus) {
		this.matchStatus = matchStatus;
	}

	/**
	 * @return the matchDateGMT
	 */
	public String getMatchDateGMT() {
		return matchDateGMT;
	}

	/**
	 * @param matchDateGMT the matchDateGMT to set
	 */
	public void setMatchDateGMT(String matchDateGMT) {
		this.matchDateGMT = matchDateGMT;
	}

	/**
	 * @return the matchDateIST
	 */
	public String getMatchDateIST() {
		return matchDateIST;
	}

	/**
	 * @param matchDateIST the matchDateIST to set
	 */
	public void setMatchDateIST(String matchDateIST) {
		this.matchDateIST = matchDateIST;
	}

	/**
	 * @return the matchDateLocal
	 */
	public String getMatchDateLocal() {
		return matchDateLocal;
	}

	/**
	 * @param matchDateLocal the matchDateLocal to set
	 */
	public void setMatchDateLocal(String matchDateLocal) {
		this.matchDateLocal = matchDateLocal;
	}

	/**
	 * @return the matchTimeGMT
	 */
	public String getMatchTimeGMT() {
		return matchTimeGMT;
	}

	/**
	 * @param matchTimeGMT the matchTimeGMT to set
	 */
	public void setMatchTimeGMT(String matchTimeGMT) {
		this.matchTimeGMT = matchTimeGMT;
	}

	/**
	 * @return the matchTimeIST
	 */
	public String getMatchTimeIST() {
		return matchTimeIST;
	}

	/**
	 * @param matchTimeIST the matchTimeIST to set
	 */
	public void setMatchTimeIST(String matchTimeIST) {
		this.matchTimeIST = matchTimeIST;
	}

	/**
	 * @return the matchTimeLocal
	 */
	public String getMatchTimeLocal() {
		return matchTimeLocal;
	}

	/**
	 * @param matchTimeLocal the matchTimeLocal to set
	 */
	public void setMatchTimeLocal(String matchTimeLocal) {
		this.matchTimeLocal = matchTimeLocal;
	}

	/**
	 * @return the endMatchDateGMT
	 */
	public String getEndMatchDateGMT() {
		return endMatchDateGMT;
	}

	/**
	 * @param endMatchDateGMT the endMatchDateGMT to set
	 */
	public void setEndMatchDateGMT(String endMatchDateGMT) {
		this.endMatchDateGMT = endMatchDateGMT;
	}

	/**
	 * @return the endMatchDateIST
	 */
	public String getEndMatchDateIST() {
		return endMatchDateIST;
	}

	/**
	 * @param endMatchDateIST the endMatchDateIST to set
	 */
	public void setEndMatchDateIST(String endMatchDateIST) {
		this.endMatchDateIST = endMatchDateIST;
	}

	/**
	 * @return the endMatchDateLocal
	 */
	public String getEndMatchDateLocal() {
		return endMatchDateLocal;
	}

	/**
	 * @param endMatchDateLocal the endMatchDateLocal to set
	 */
	public void setEndMatchDateLocal(String endMatchDateLocal) {
		this.endMatchDateLocal = endMatchDateLocal;
	}

	/**
	 * @return the endMatchTimeGMT
	 */
	public String getEndMatchTimeGMT() {
		return endMatchTimeGMT;
	}

	/**
	 * @param endMatchTimeGMT the endMatchTimeGMT to set
	 */
	public void setEndMatchTimeGMT(String endMatchTimeGMT) {
		this.endMatchTimeGMT = endMatchTimeGMT;
	}

	/**
	 * @return the endMatchTimeIST
	 */
	public String getEndMatchTimeIST() {
		return endMatchTimeIST;
	}

	/**
	 * @param endMatchTimeIST the endMatchTimeIST to set
	 */
	public void setEndMatchTimeIST(String endMatchTimeIST) {
		this.endMatchTimeIST = endMatchTimeIST;
	}

	/**
	 * @return the endMatchTimeLocal
	 */
	public String getEndMatchTimeLocal() {
		return endMatchTimeLocal;
	}

	/**
	 * @param endMatchTimeLocal the endMatchTimeLocal to set
	 */
	public void setEndMatchTimeLocal(String endMatchTimeLocal) {
		this.endMatchTimeLocal = endMatchTimeLocal;
	}

	/**
	 * @return the matchType
	 */
	public String getMatchType() {
		return matchType;
	}

	/**
	 * @param matchType the matchType to set
	 */
	public void setMatchType(String matchType) {
		this.matchType = matchType;
	}

	/**
	 * @return the priority
	 */
	public String getPriority() {
		return priority;
	}

	/**
	 * @param priority the priority to set
	 */
	public void setPriority(String priority) {
		this.priority = priority;
	}

	/**
	 * @return the recent
	 */
	public String getRecent() {
		return recent;
	}

	/**
	 * @param recent the recent to set
	 */
	public void setRecent(String recent) {
		this.recent = recent;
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
	 * @return the seriesStartDate
	 */
	public String getSeriesStartDate() {
		return seriesStartDate;
	}

	/**
	 * @param seriesStartDate the seriesStartDate to set
	 */
	public void setSeriesStartDate(String seriesStartDate) {
		this.seriesStartDate = seriesStartDate;
	}

	/**
	 * @return the seriesEnddate
	 */
	public String getSeriesEnddate() {
		return seriesEnddate;
	}

	/**
	 * @param seriesEnddate the seriesEnddate to set
	 */
	public void setSeriesEnddate(String seriesEnddate) {
		this.seriesEnddate = seriesEnddate;
	}

	/**
	 * @return the stage
	 */
	public String getStage() {
		return stage;
	}

	/**
	 * @param stage the stage to set
	 */
	public void setStage(String stage) {
		this.stage = stage;
	}

	/**
	 * @return the teamA
	 */
	public String getTeamA() {
		return teamA;
	}

	/**
	 * @param teamA the teamA to set
	 */
	public void setTeamA(String teamA) {
		this.teamA = teamA;
	}

	/**
	 * @return the teamAShort
	 */
	public String getTeamAShort() {
		return teamAShort;
	}

	/**
	 * @param teamAShort the teamAShort to set
	 */
	public void setTeamAShort(String teamAShort) {
		this.teamAShort = teamAShort;
	}

	/**
	 * @return the teamAId
	 */
	public String getTeamAId() {
		return teamAId;
	}

	/**
	 * @param teamAId the teamAId to set
	 */
	public void setTeamAId(String teamAId) {
		this.teamAId = teamAId;
	}

	/**
	 * @return the teamB
	 */
	public String getTeamB() {
		return teamB;
	}

	/**
	 * @param teamB the teamB to set
	 */
	public void setTeamB(String teamB) {
		this.teamB = teamB;
	}

	/**
	 * @return the teamBShort
	 */
	public String getTeamBShort() {
		return teamBShort;
	}

	/**
	 * @param teamBShort the teamBShort to set
	 */
	public void setTeamBShort(String teamBShort) {
		this.teamBShort = teamBShort;
	}

	/**
	 * @return the teamBId
	 */
	public String getTeamBId() {
		return teamBId;
	}

	/**
	 * @param teamBId the teamBId to set
	 */
	public void setTeamBId(String teamBId) {
		this.teamBId = teamBId;
	}

	/**
	 * @return the tourId
	 */
	public String getTourId() {
		return tourId;
	}

	/**
	 * @param tourId the tourId to set
	 */
	public void setTourId(String tourId) {
		this.tourId = tourId;
	}

	/**
	 * @return the tourName
	 */
	public String getTourName() {
		return tourName;
	}

	/**
	 * @param tourName the tourName to set
	 */
	public void setTourName(String tourName) {
		this.tourName = tourName;
	}

	/**
	 * @return the upcoming
	 */
	public String getUpcoming() {
		return upcoming;
	}

	/**
	 * @param upcoming the upcoming to set
	 */
	public void setUpcoming(String upcoming) {
		this.upcoming = upcoming;
	}

	/**
	 * @return the venue
	 */
	public String getVenue() {
		return venue;
	}

	/**
	 * @param venue the venue to set
	 */
	public void setVenue(String venue) {
		this.venue = venue;
	}

	/**
	 * @return the venueId
	 */
	public String getVenueId() {
		return venueId;
	}

	/**
	 * @param venueId the venueId to set
	 */
	public void setVenueId(String venueId) {
		this.venueId = venueId;
	}

	/**
	 * @return the winningMargin
	 */
	public String getWinningMargin() {
		return winningMargin;
	}

	/**
	 * @param winningMargin the winningMargin to set
	 */
	public void setWinningMargin(String winningMargin) {
		this.winningMargin = winningMargin;
	}

	/**
	 * @return the winningTeamId
	 */
	public String getWinningTeamId() {
		return winningTeamId;
	}

	/**
	 * @param winningTeamId the winningTeamId to set
	 */
	public void setWinningTeamId(String winningTeamId) {
		this.winningTeamId = winningTeamId;
	}

	/**
	 * @return the innTeam1
	 */
	public String getInnTeam1() {
		return innTeam1;
	}

	/**
	 * @param innTeam1 the innTeam1 to set
	 */
	public void setInnTeam1(String innTeam1) {
		this.innTeam1 = innTeam1;
	}

	/**
	 * @return the innTeam2
	 */
	public String getInnTeam2() {
		return innTeam2;
	}

	/**
	 * @param innTeam2 the innTeam2 to set
	 */
	public void setInnTeam2(String innTeam2) {
		this.innTeam2 = innTeam2;
	}

	/**
	 * @return the innTeam3
	 */
	public String getInnTeam3() {
		return innTeam3;
	}

	/**
	 * @param innTeam3 the innTeam3 to set
	 */
	public void setInnTeam3(String innTeam3) {
		this.innTeam3 = innTeam3;
	}

	/**
	 * @return the innTeam4
	 */
	public String getInnTeam4() {
		return innTeam4;
	}

	/**
	 * @param innTeam4 the innTeam4 to set
	 */
	public void setInnTeam4(String innTeam4) {
		this.innTeam4 = innTeam4;
	}

	/**
	 * @return the innScore1
	 */
	public String getInnScore1() {
		return innScore1;
	}

	/**
	 * @param innScore1 the innScore1 to set
	 */
	public void setInnScore1(String innScore1) {
		this.innScore1 = innScore1;
	}

	/**
	 * @return the innScore2
	 */
	public String getInnScore2() {
		return innScore2;
	}

	/**
	 * @param innScore2 the innScore2 to set
	 */
	public void setInnScore2(String innScore2) {
		this.innScore2 = innScore2;
	}

	/**
	 * @return the innScore4
	 */
	public String getInnScore4() {
		return innScore4;
	}

	/**
	 * @param innScore4 the innScore4 to set
	 */
	public void setInnScore4(String innScore4) {
		this.innScore4 = innScore4;
	}

	/**
	 * @return the innScore3
	 */
	public String getInnScore3() {
		return innScore3;
	}

	/**
	 * @param innScore3 the innScore3 to set
	 */
	public void setInnScore3(String innScore3) {
		this.innScore3 = innScore3;
	}

	/**
	 * @return the currentScore
	 */
	public String getCurrentScore() {
		return currentScore;
	}

	/**
	 * @param currentScore the currentScore to set
	 */
	public void setCurrentScore(String currentScore) {
		this.currentScore = currentScore;
	}

	/**
	 * @return the currentBattingTeam
	 */
	public String getCurrentBattingTeam() {
		return currentBattingTeam;
	}

	/**
	 * @param currentBattingTeam the currentBattingTeam to set
	 */
	public void setCurrentBattingTeam(String currentBattingTeam) {
		this.currentBattingTeam = currentBattingTeam;
	}

	/**
	 * @return the teamScores
	 */
	public String getTeamScores() {
		return teamScores;
	}

	/**
	 * @param teamScores the teamScores to set
	 */
	public void setTeamScores(String teamScores) {
		this.teamScores = teamScores;
	}

	
}
