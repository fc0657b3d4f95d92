/*
 * Holds the latest parsed scorecard, head-to-head and form-guide data for one cricket match, and
 * turns it into display strings and objects for the screens. The two update methods fetch through
 * the parsers and replace the stored fields only when the parser reports neither a connectivity
 * failure nor a parse failure. Every getter then reads the stored scoreCard, so a scorecard update
 * must have succeeded before any getter is called, or the getters dereference null. Most getters
 * branch on getScoreCardStatus, which derives the match phase from the innings list and the result
 * text. Team and player ids in the stored data are turned into names by linear scans of the teams
 * map.
 */
package com.belnebex.dataaccess;

import android.content.Context;
import android.util.Log;

import com.belnebex.dataobjects.FormGuide;
import com.belnebex.dataobjects.FormGuide.FormDetails;
import com.belnebex.dataobjects.HeadToHead;
import com.belnebex.dataobjects.HeadToHead.TeamDetails;
import com.belnebex.dataobjects.ScoreCard;
import com.belnebex.dataobjects.ScoreCard.Innings;
import com.belnebex.dataobjects.ScoreCard.Innings.Batsmen;
import com.belnebex.dataobjects.ScoreCard.Innings.Bowlers;
import com.belnebex.dataobjects.ScoreCard.Innings.Bowlers.ThisOver;
import com.belnebex.dataobjects.ScoreCard.Innings.FallOfWickets;
import com.belnebex.dataobjects.ScoreCard.Innings.PartnershipCurrent;
import com.belnebex.dataobjects.ScoreCard.MatchDetail;
import com.belnebex.dataobjects.ScoreCard.Teams;
import com.belnebex.dataobjects.ScoreCard.Teams.Players;
import com.belnebex.parsers.FormGuideParser;
import com.belnebex.parsers.HeadToHeadParser;
import com.belnebex.parsers.ScoreCardParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.TimeZone;

public class DataAccessClassLayer2 {

	// ------Fields
	private ScoreCard scoreCard;
	/**
	 * Keyed by the same team ids as the scorecard's teams map, because getFormGuideData resolves
	 * each key through getTeamNameFromId; it is null until the first successful form-guide update.
	 */
	private HashMap<String, ArrayList<FormGuide.FormDetails>> formGuide;
	/**
	 * Replaced only when the head-to-head parse succeeds, even if the form-guide parse in the same
	 * call then fails.
	 */
	private HashMap<String, HeadToHead.TeamDetails> headToHead;
	/**
	 * Nugget text of the scorecard that was in place just before the most recent successful
	 * updateScoreCard; hasNuggetStringChanged compares the current text against it.
	 */
	private String oldNuggetsString="";

	// ------Enums
	public enum ScoreCardStatus {
		/**
		 * getScoreCardStatus derives these phases. An innings list that is null or empty gives
		 * PREMATCH, innings with an empty result give LIVE, and innings with any non-empty result
		 * give POSTMATCH.
		 */
		PREMATCH, LIVE, POSTMATCH
	}

	/**
	 * The constants map to innings list positions 0 to 3 in
	 * getBattingAndBowlingTeamNamesForThisInning.
	 */
	public enum InningsNumber {
		FIRST, SECOND, THIRD, FOURTH
	}

	// ------Load All Data
	public boolean updateScoreCard(Context c, String matchCode ) {
		// The URL comes only from the match code. The parser both fetches and parses it, and
		// reports the outcome through getParserResponse rather than through an exception.
		String scorecardRequestURL=DataAccessSupportClass.getScorecardURL(matchCode);
		ScoreCardParser scoreCardParser = new ScoreCardParser();
		ScoreCard newScoreCard = scoreCardParser.getScoreCardData(c, scorecardRequestURL);
		boolean isUpdated = false;
		// Any response other than these two failures counts as success, so whatever scorecard the
		// parser returned is stored.
		if (scoreCardParser.getParserResponse() == ScoreCardParser.PARSER_RESPONSE.CONNECTIVITY_FAILURE
				|| scoreCardParser.getParserResponse() == ScoreCardParser.PARSER_RESPONSE.PARSE_FAILURE) {
			Log.i("DataAccessClassLayer2::updateScoreCard", " Error: Parsing scorecard");
			isUpdated = false;
		} else {
			// The old nugget text must be read before scoreCard is overwritten; in the reverse
			// order the snapshot would equal the new text and hasNuggetStringChanged would report
			// no change.
			oldNuggetsString=getNuggetString();
			this.scoreCard = newScoreCard;
			isUpdated = true;
		}
		return isUpdated;
	}

	public boolean updateHeadToHeadAndFormGuide(Context c, String matchCode) {
		// Both parsers are given this one URL, so head-to-head and form guide come from the same
		// request address.
		String headToHeadRequestURL=DataAccessSupportClass.getHeadToHeadNFormGuideURL(matchCode);
		HeadToHeadParser headToHeadParser = new HeadToHeadParser();
		FormGuideParser formGuideParser = new FormGuideParser();
		HashMap<String, TeamDetails> newHeadToHead = headToHeadParser.getHeadToHeadData(c, headToHeadRequestURL);
		HashMap<String, ArrayList<FormDetails>> newFormGuide = formGuideParser.getFormGuideData(c, headToHeadRequestURL);

		boolean isUpdated = false;
		// Head-to-head is checked and committed first. If it fails, the form-guide result is
		// discarded even when that parse succeeded.
		if (headToHeadParser.getParserResponse() == HeadToHeadParser.PARSER_RESPONSE.CONNECTIVITY_FAILURE
				|| headToHeadParser.getParserResponse() == HeadToHeadParser.PARSER_RESPONSE.PARSE_FAILURE) {
			Log.i("DataAccessClassLayer2::updateHeadToHeadAndFormGuide", " Error: Parsing headtohead");
			isUpdated = false;
		} else {
			this.headToHead = newHeadToHead;
			// When the form guide fails here, headToHead has already been replaced, so a false
			// return can still leave head-to-head data updated.
			if (formGuideParser.getParserResponse() == FormGuideParser.PARSER_RESPONSE.CONNECTIVITY_FAILURE
					|| formGuideParser.getParserResponse() == FormGuideParser.PARSER_RESPONSE.PARSE_FAILURE) {
				Log.i("DataAccessClassLayer2::updateHeadToHeadAndFormGuide", " Error: Parsing formGuide");
				isUpdated = false;
			} else {
				this.formGuide = newFormGuide;
				isUpdated = true;
			}
		}
		return isUpdated;
	}

	// ------All data access methods
	public ScoreCardStatus getScoreCardStatus() {
		// scoreCard must be non-null here, so any call before a successful updateScoreCard throws
		// a NullPointerException.
		if (scoreCard.getInnings() == null || scoreCard.getInnings().isEmpty()) {
			return ScoreCardStatus.PREMATCH;
		} else {
			// The phase depends only on whether the result text is empty, so the result must be
			// non-null once innings exist.
			if (scoreCard.getMatchDetail().getResult().isEmpty())
				return ScoreCardStatus.LIVE;
			else
				return ScoreCardStatus.POSTMATCH;
		}

	}

	// true when the match is live with only one innings and no current partnership yet
	public boolean isAfterTossBeforeFirstBall() {
		boolean isAfterTossBeforeFirstBall = false;
		if (getScoreCardStatus() == ScoreCardStatus.LIVE) {
			// Console output only; it does not affect the returned value.
			System.out.println("getPartnershipCurrent "
					+ isPartnerShipObjectEmpty(scoreCard.getInnings().get(0).getPartnershipCurrent()) + "bb  "
					+ getNumberOfInnings());
			// Only a single innings with no usable current partnership counts. By the rule of
			// isPartnerShipObjectEmpty, a partnership missing any of runs, balls or batsmen
			// qualifies.
			if ((getNumberOfInnings() == 1) && isPartnerShipObjectEmpty(scoreCard.getInnings().get(0).getPartnershipCurrent())) {

				isAfterTossBeforeFirstBall = true;
				// The status text is only printed here; the return value ignores it.
				if (scoreCard.getMatchDetail().getStatus().equalsIgnoreCase("Match yet to Begin"))
					System.out.println("getPartnershipCurrentval " + " true");
				else
					System.out.println("getPartnershipCurrentval " + " false");
			} else
				isAfterTossBeforeFirstBall = false;
		}

		return isAfterTossBeforeFirstBall;
	}
	
	public boolean isAtStumps() {
		boolean isatstumps = false;
		// The match is case-sensitive, so a status of "stumps" in other casing yields false.
		if (scoreCard.getMatchDetail().getStatus().equals("Stumps"))
			isatstumps = true;
		
		return isatstumps;
	}
	
	public boolean isInningsBreak() {
		boolean isinningsbreak = false;
		// The match is case-sensitive, the same as isAtStumps.
		if (scoreCard.getMatchDetail().getStatus().equals("Innings Break"))
			isinningsbreak = true;

		return isinningsbreak;
	}
	/**
	 * Before the match this returns 1, so the preview counts as one page. Otherwise it returns the
	 * innings count. PREMATCH already covers a null or empty list, so with a loaded scorecard the
	 * result is at least 1.
	 */
	public int getNumberOfInnings() {
		int numberInnings = 0;
		if (getScoreCardStatus() == ScoreCardStatus.PREMATCH)
			numberInnings=1;
		else if(scoreCard.getInnings() != null && scoreCard.getInnings().size() > 0)
			numberInnings = scoreCard.getInnings().size();
		return numberInnings;
	}

	/*
	 * Prematch = Preview, otherwise TeamShortName-runs/wickets per innings
	 */

	public ArrayList<String> getInningsTitles() {
		// The argument is only an initial capacity; the list starts empty, and one title is added
		// per innings.
		ArrayList<String> inningsTitleList = new ArrayList<String>(getNumberOfInnings());
		if (getScoreCardStatus() == ScoreCardStatus.PREMATCH) {
			inningsTitleList.add("Preview");
		} else {
			for (int i = 0; i < getNumberOfInnings(); i++) {
				StringBuilder sbStr = new StringBuilder();
				String battingTeamId = scoreCard.getInnings().get(i).getBattingTeam();
				String battingTeamShortName = " ";
				battingTeamShortName = getTeamNameFromId(battingTeamId, false);
				String totalScore = scoreCard.getInnings().get(i).getTotal();
				// Ten wickets means all out, so only the total is shown. For example, total 245
				// with 10 wickets gives "245", and with 7 wickets gives "245/7". The title becomes
				// something like "HOM-245/7".
				if (!scoreCard.getInnings().get(i).getWickets().equals("10"))
					totalScore = totalScore + "/" + scoreCard.getInnings().get(i).getWickets();
				// getTeamNameFromId returns a single space for an unknown id, so the title then
				// starts with " -" followed by the score.
				if (battingTeamShortName != null) {

					sbStr.append(battingTeamShortName);
				} else {
					Log.i("DataAccessClassLayer2 :: getInningsTitles", "ERROR: battingTeamShortName is null for this inning Number" + i);
				}
				if (totalScore != null) {
					sbStr.append("-" + totalScore);
				} else {
					Log.i("DataAccessClassLayer2 :: getInningsTitles", "ERROR: Total Score is null for this inning number" + i);
				}
				inningsTitleList.add(sbStr.toString());				
			}
		}
		return inningsTitleList;
	}

	/**
	 * Walks the team keys and compares each for equality with teamId. It returns the full or the
	 * short name of the first match, and a single space when no key matches.
	 */
	public String getTeamNameFromId(String teamId, boolean getFullName) {
		Iterator<String> iter_teamId1;
		String team;
		HashMap<String, Teams> teams = scoreCard.getTeams();
		iter_teamId1 = teams.keySet().iterator();
		while (iter_teamId1.hasNext()) {
			team = iter_teamId1.next();
			if (team.equals(teamId)) {
				if (getFullName)
					return teams.get(team).getNameFull();
				else
					return teams.get(team).getNameShort();
			}
		}
		Log.i("DataAccesLayer2 :: getTeamNameFromId", "Team with Id" + teamId + " not found");
		return " ";
	}

	/**
	 * Returns a fresh StringBuilder so that callers such as customizeBattingData can append
	 * markers to the name. Every team's players are searched, and the result is an empty builder
	 * when the id is found nowhere.
	 */
	public StringBuilder getPlayerNameFromId(String playerId) {
		StringBuilder playerNameBuilder = new StringBuilder();
		Iterator<String> iter_teamId1;
		String teamId1, playerIdKey;
		HashMap<String, Teams> teams = scoreCard.getTeams();
		iter_teamId1 = teams.keySet().iterator();
		while (iter_teamId1.hasNext()) {
			teamId1 = iter_teamId1.next();
			Teams team = teams.get(teamId1);
			HashMap<String, Players> players = team.getPlayers();
			Iterator<String> iter_players = players.keySet().iterator();
			while (iter_players.hasNext()) {
				playerIdKey = iter_players.next();
				if (playerIdKey.equals(playerId)) {
					return playerNameBuilder.append(players.get(playerIdKey).getNameFull());
				}
			}
		}
		Log.i("DataAccesLayer2 :: getPlayerNameFromId", "Player with Id" + playerId + " not found");
		return new StringBuilder("");
	}

	/**
	 * A partnership counts as empty if it is missing or any of runs, balls or batsmen is empty.
	 */
	private boolean isPartnerShipObjectEmpty(PartnershipCurrent partnershipCurrent) {
		// The null check comes first so that the later getters are reached only on an existing
		// object. Those getters must then return non-null values.
		return partnershipCurrent == null || partnershipCurrent.getRuns().isEmpty() || partnershipCurrent.getBalls().isEmpty()
				|| partnershipCurrent.getBatsmen().isEmpty();
	}

	public MatchBox getMatchBoxOnScoreCardPage() {

		// The outer catch below swallows any exception, so a failure part-way through returns a
		// box holding only the fields set before it.
		MatchBox m = new MatchBox();

		try {
			// ---Headr String
			String Number = scoreCard.getMatchDetail().getMatch().getNumber();
			String Day = scoreCard.getMatchDetail().getDay();
			String Status = scoreCard.getMatchDetail().getStatus();

			String Type = scoreCard.getMatchDetail().getMatch().getType();
			// Test matches include the day. For example, number "2nd Test", day "3" and status
			// "Stumps" give "2nd Test, Day 3, Stumps"; other types give "2nd ODI, Stumps".
			if (Type.equalsIgnoreCase("Test")) {
				m.setScorecardHeadr(Number + ", Day " + Day + ", " + Status);

			} else {
				m.setScorecardHeadr(Number + ", " + Status);
			}

			// ---Result String
			String combinedString = buildMatchResultForInnerMatchBox();
			// See buildMatchResultForInnerMatchBox for which of prematch text, toss, equation or
			// result is shown.
			m.setMatchResult(combinedString);

			// ---Team Display A
			String HomeTeamName = getTeamNameFromId(scoreCard.getMatchDetail().getTeamHome(), false);
			m.setTeamADisplay(HomeTeamName);

			// ---Team Display B
			String AwayTeamName = getTeamNameFromId(scoreCard.getMatchDetail().getTeamAway(), false);
			m.setTeamBDisplay(AwayTeamName);

			m.setMatchNumber(" ");
			// Before the match there is no score. The start date and time are shown instead,
			// converted using the match offset and rendered in GMT.
			if (getScoreCardStatus() == ScoreCardStatus.PREMATCH) {
				try {
					String offSetStr = scoreCard.getMatchDetail().getMatch().getOffset();
					String dateStr = scoreCard.getMatchDetail().getMatch().getDate();
					String timeStr = scoreCard.getMatchDetail().getMatch().getTime();
					System.out.println("before callign dataacess");
					// The date and time are joined as "MM/dd/yyyy HH:mm" text, and the offset
					// string is handed to the support class, which returns the start as a Date.
					Date date = DataAccessSupportClass.newGetGMTValueForDateAndOffSet(dateStr + " " + timeStr, "MM/dd/yyyy HH:mm", offSetStr);
					System.out.println("afder calling data acess");
					// Both formatters are pinned to GMT, so the displayed text does not shift with
					// the device time zone. The date is then re-rendered as "dd MMM yyyy" and the
					// time as "HH:mm".
					SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
					sdf1.setTimeZone(TimeZone.getTimeZone("GMT"));
					String matchDateOldFormat = sdf1.format(date);
					System.out.println("niravs " + matchDateOldFormat);
					SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm:ss");
					sdf2.setTimeZone(TimeZone.getTimeZone("GMT"));
					String matchTimeOldFormat = sdf2.format(date);
					System.out.println("niravs " + matchTimeOldFormat);
					String matchDateNewFormat = DataAccessSupportClass.getDateInConvertedFormat("dd/MM/yyyy", "dd MMM yyyy", matchDateOldFormat);
					String matchTimeNewFormat = DataAccessSupportClass.getDateInConvertedFormat("HH:mm:ss", "HH:mm", matchTimeOldFormat);
					m.setMatchdisplaytime(matchDateNewFormat);
					m.setMatchdisplaydate(matchTimeNewFormat + " GMT");
				} catch (Exception e) {
					// Any failure in the date conversion blanks both fields instead of aborting
					// the whole box.
					m.setMatchdisplaydate("");
					m.setMatchdisplaytime("");

				}
				m.setTeamAScoreString("");
				m.setTeamBScoreString("");

			} else {

				// ---m.setMatchdisplaydate ...teamname-teamscore
				String battingTeamId = scoreCard.getInnings().get(getNumberOfInnings() - 1).getBattingTeam();
				String battingTeamName = getTeamNameFromId(battingTeamId, false);
				String Wickets = scoreCard.getInnings().get(getNumberOfInnings() - 1).getWickets();
				String Total = scoreCard.getInnings().get(getNumberOfInnings() - 1).getTotal();
				// An all-out innings shows only the total, for example "HOM-245". Otherwise the
				// wickets are added, for example "HOM-245/7".
				if (Wickets.equals("10"))
					m.setMatchdisplaydate(battingTeamName + "-" + Total);
				else
					m.setMatchdisplaydate(battingTeamName + "-" + Total + "/" + Wickets);

				// ---m.setMatchdisplaytime ...batting team overs
				String Over = scoreCard.getInnings().get(getNumberOfInnings() - 1).getOvers();
				// Overs text is shown as given, with " Ov" appended, for example "45.2 Ov".
				m.setMatchdisplaytime(Over + " Ov");

				// ---Set InnerMatchBox Display Score
				setTeamABDisplayScore(m, getNumberOfInnings());
			}

		} catch (Exception ex) {
		}

		return m;
	}

	/**
	 * Sorts each of the first inn innings' scores into a home list and an away list by batting
	 * team id. It then drops the latest innings, which the match box shows separately, and joins
	 * each list with " & ". For example, home 300 all out, away 250 all out, then home 180/5 gives
	 * teamA [300, 180/5] and teamB [250]. Removing the current innings leaves "300 " and "250 ".
	 */
	private void setTeamABDisplayScore(MatchBox matchBox, int inn) {
		String wickets = "";
		String currentTeamId = "";
		ArrayList<String> teamAScores = new ArrayList<String>();
		ArrayList<String> teamBScores = new ArrayList<String>();

		for (int i = 0; i < inn; i++) {
			String battingTeamId = "";
			String innScore = "";
			// All four cases format the score alike: total alone when ten wickets fell, otherwise
			// total/wickets. Only case 2 compares wickets numerically, so it needs integer text
			// there.
			switch (i) {

			case 0:
				innScore = "";
				battingTeamId = scoreCard.getInnings().get(i).getBattingTeam();
				wickets = scoreCard.getInnings().get(i).getWickets();
				if (wickets.equals("10"))
					innScore = scoreCard.getInnings().get(i).getTotal();
				else
					innScore = scoreCard.getInnings().get(i).getTotal() + "/" + wickets;
				break;
			case 1:
				innScore = "";
				battingTeamId = scoreCard.getInnings().get(i).getBattingTeam();
				wickets = scoreCard.getInnings().get(i).getWickets();
				if (wickets.equals("10"))
					innScore = scoreCard.getInnings().get(i).getTotal();
				else
					innScore = scoreCard.getInnings().get(i).getTotal() + "/" + wickets;
				break;

			// Innings three and four occur in multi-day matches
			case 2:
				innScore = "";
				battingTeamId = scoreCard.getInnings().get(i).getBattingTeam();
				wickets = scoreCard.getInnings().get(i).getWickets();
				if (Integer.parseInt(wickets) == 10)
					innScore = scoreCard.getInnings().get(i).getTotal();
				else
					innScore = scoreCard.getInnings().get(i).getTotal() + "/" + wickets;
				break;
			case 3:
				innScore = "";
				battingTeamId = scoreCard.getInnings().get(i).getBattingTeam();
				wickets = scoreCard.getInnings().get(i).getWickets();
				if (wickets.equals("10"))
					innScore = scoreCard.getInnings().get(i).getTotal();
				else
					innScore = scoreCard.getInnings().get(i).getTotal() + "/" + wickets;
				break;

			}

			// An innings with an empty batting team id ends the collection, and later innings are
			// skipped.
			if (battingTeamId.isEmpty())
				break;

			else if (battingTeamId.equals(scoreCard.getMatchDetail().getTeamHome())) {
				teamAScores.add(innScore);
				currentTeamId = scoreCard.getMatchDetail().getTeamHome();
			} else if (battingTeamId.equals(scoreCard.getMatchDetail().getTeamAway())) {
				teamBScores.add(innScore);
				currentTeamId = scoreCard.getMatchDetail().getTeamAway();
			}
		}
		// the latest innings is shown separately, so drop it from its team's list
		if (currentTeamId.equals(scoreCard.getMatchDetail().getTeamHome()))
			teamAScores.remove(teamAScores.size() - 1);
		else if (currentTeamId.equals(scoreCard.getMatchDetail().getTeamAway()))
			teamBScores.remove(teamBScores.size() - 1);

		// Each score is followed by a space, and " & " separators go between entries. Two scores
		// give "300 & 180/5 ", and an empty list gives "".
		StringBuilder teamADisplayScore = new StringBuilder();
		StringBuilder teamBDisplayScore = new StringBuilder();
		for (int j = 0; j < teamAScores.size(); j++) {
			teamADisplayScore.append(teamAScores.get(j) + " ");
			if (j < teamAScores.size() - 1)
				teamADisplayScore.append("& ");
		}

		for (int j = 0; j < teamBScores.size(); j++) {
			teamBDisplayScore.append(teamBScores.get(j) + " ");
			if (j < teamBScores.size() - 1)
				teamBDisplayScore.append("& ");
		}

		matchBox.setTeamAScoreString(teamADisplayScore.toString());
		matchBox.setTeamBScoreString(teamBDisplayScore.toString());
	}

	/**
	 * Chooses the summary line. Before any innings it uses the prematch text. Once innings exist
	 * it starts from a toss sentence, which a non-empty equation replaces, and a non-empty result
	 * replaces both. Full team names in the chosen text are then shortened.
	 */
	private String buildMatchResultForInnerMatchBox() {
		String finalMatchResult = "";
		if (scoreCard.getInnings() == null || scoreCard.getInnings().isEmpty()) {
			finalMatchResult = scoreCard.getMatchDetail().getPrematch();
			finalMatchResult = replaceTeamFullNamesWithShortNames(finalMatchResult);
			return finalMatchResult;
		} else {
			String tossWonTeamId = scoreCard.getMatchDetail().getTossWonBy();
			String toss = getTeamNameFromId(tossWonTeamId, false) + " won the toss and elected to ";
			if (!scoreCard.getInnings().isEmpty()) {
				// If the toss winner batted in the first innings, it elected to bat; any other
				// first batting team means it fielded. For example, this gives "HOM won the toss
				// and elected to field".
				if (tossWonTeamId.equals(scoreCard.getInnings().get(0).getBattingTeam()))
					toss = toss + "bat";
				else if (!tossWonTeamId.equals(scoreCard.getInnings().get(0).getBattingTeam()))
					toss = toss + "field";
			}
			// Equation is checked before result, so when both are non-empty the result wins.
			if (!scoreCard.getMatchDetail().getEquation().isEmpty())
				toss = scoreCard.getMatchDetail().getEquation();
			if (!scoreCard.getMatchDetail().getResult().isEmpty())
				toss = scoreCard.getMatchDetail().getResult();
			finalMatchResult = replaceTeamFullNamesWithShortNames(toss);
			return finalMatchResult;

		}
	}

	/**
	 * Replaces every occurrence of the home full name, then every occurrence of the away full
	 * name, with the matching short names. When a team id is missing, both lookups return a single
	 * space, so that replace changes nothing.
	 */
	private String replaceTeamFullNamesWithShortNames(String currStr) {
		String finalString;
		String teamHomeFullName = getTeamNameFromId(scoreCard.getMatchDetail().getTeamHome(), true);
		String teamAwayFullName = getTeamNameFromId(scoreCard.getMatchDetail().getTeamAway(), true);
		String teamHomeShortName = getTeamNameFromId(scoreCard.getMatchDetail().getTeamHome(), false);
		String teamAwayShortName = getTeamNameFromId(scoreCard.getMatchDetail().getTeamAway(), false);
		finalString= currStr.replace(teamHomeFullName, teamHomeShortName);
		finalString= finalString.replace(teamAwayFullName, teamAwayShortName);
		return finalString;
	}

	@SuppressWarnings("unchecked")
	public ArrayList<Innings> getInningsData() {
		@SuppressWarnings("unused")
		ArrayList<Innings> finalBattingInnings = new ArrayList<Innings>();
		// ArrayList.clone copies only the list. Each innings is copied below before the customize
		// steps replace its player ids with display names, so the stored innings keep the ids.
		ArrayList<Innings> finalInningsArray = scoreCard.getInnings() == null ? new ArrayList<Innings>()
				: (ArrayList<Innings>) scoreCard.getInnings().clone();

		if (scoreCard != null) {
			// Before the match the list is empty or null-derived and gets one placeholder innings.
			// Otherwise each innings is copied in place and then formatted.
			ArrayList<Innings> innings = finalInningsArray;

			if (getScoreCardStatus() == ScoreCardStatus.PREMATCH) {
				Innings inningsTeam1 = new Innings();
				finalInningsArray.add(inningsTeam1);
				fillPrematchScorecard(finalInningsArray);

			} else {
				// ------Customization of the individual fields of each innings
				for (Innings inning : innings) {
					// indexOf relies on Innings.equals to find the slot. set replaces an element
					// without a structural change, so the for-each over the same list does not
					// throw ConcurrentModificationException.
					int inningNumber = finalInningsArray.indexOf(inning);
					inning = (Innings) inning.clone();
					finalInningsArray.set(inningNumber, inning);
					// Batting runs first, with the list position as its innings number, so
					// buildDismissalString can tell whether this is the latest innings.
					customizeBattingData(inning, inningNumber);
					customizeBowlingData(inning);
					customizeFallOfWicketsData(inning);
				}
			}

		}
		return finalInningsArray;
	}

	/**
	 * Fills each innings with blank placeholder values so the scorecard layout can render before
	 * play. The first innings is labelled for the home team and the second for the away team. Each
	 * gets eleven empty batsman rows, one empty fall of wicket and one empty bowler with one empty
	 * over.
	 */
	private void fillPrematchScorecard(ArrayList<Innings> innings) {
		for (int i = 0; i < innings.size(); i++) {
			Innings inning = innings.get(i);
			inning.setTotal("");
			inning.setWickets("");
			inning.setRunrate("");
			inning.setByes("");
			inning.setLegByes("");
			inning.setNoBalls("");
			inning.setPenalty("");
			inning.setOvers("");
			inning.setWides("");
			if (i == 0) {
				inning.setNumber("First");
				// Here the batting team field receives a full team name, not an id as in parsed
				// innings.
				inning.setBattingTeam(getTeamNameFromId(scoreCard.getMatchDetail().getTeamHome(), true));
			} else if (i == 1) {
				inning.setNumber("Second");
				inning.setBattingTeam(getTeamNameFromId(scoreCard.getMatchDetail().getTeamAway(), true));
			}

			ArrayList<Batsmen> batsmen = new ArrayList<Batsmen>();
			// Eleven rows, one for each player in a side.
			for (int j = 0; j < 11; j++) {
				Batsmen batsmanElement = new Batsmen();
				batsmanElement.setBatsman("");
				batsmanElement.setRuns("");
				batsmanElement.setBalls("");
				batsmanElement.setFours("");
				batsmanElement.setSixes("");
				batsmanElement.setDots("");
				batsmanElement.setStrikeRate("");
				batsmanElement.setDismissal("");
				batsmanElement.setBowler("");
				batsmanElement.setFielder("");
				batsmanElement.setIsOnStrike("");
				batsmanElement.setBatting(false);
				batsmen.add(batsmanElement);
			}
			inning.setBatsmen(batsmen);

			ArrayList<FallOfWickets> fowArray = new ArrayList<FallOfWickets>();
			FallOfWickets fow = new FallOfWickets("", "", "");
			fowArray.add(fow);
			inning.setFallOfWickets(fowArray);

			ArrayList<Bowlers> bowlers = new ArrayList<Bowlers>();

			ArrayList<Bowlers.ThisOver> thisOver = new ArrayList<Bowlers.ThisOver>();
			Bowlers.ThisOver thisOverElement = new Bowlers.ThisOver("", "");
			thisOver.add(thisOverElement);

			Bowlers bowlersElement = new Bowlers("", "", "", "", "", "", "", "", "", false, false, thisOver);

			bowlers.add(bowlersElement);
			inning.setBowlers(bowlers);

		}

	}

	/**
	 * Turns each fall of wicket into display form. The batsman id becomes a name, the score gets
	 * the wicket number, and the overs are wrapped in brackets. For example, score "45" at index 2
	 * becomes "45/3" and overs "12.3" become "(12.3)". Running it twice on the same object would
	 * append again, giving "45/3/3".
	 */
	private void customizeFallOfWicketsData(Innings inning) {

		ArrayList<FallOfWickets> fowArray = inning.getFallOfWickets();
		for (int i = 0; i < fowArray.size(); i++) {
			FallOfWickets fow = fowArray.get(i);
			String playerId = fow.getBatsman();
			// getPlayerNameFromId never returns null, so an unknown id replaces the stored id with
			// an empty name.
			String playerName = getPlayerNameFromId(playerId).toString();
			if (playerName != null) {
				fow.setBatsman(playerName);
			}
			fow.setScore(new StringBuilder().append(fow.getScore()).append("/").append(i + 1).toString());
			fow.setOvers("(" + fow.getOvers() + ")");
		}

	}

	/**
	 * Replaces each bowler id with the player's full name; an unknown id becomes an empty string.
	 */
	private void customizeBowlingData(Innings inning) {
		for (Bowlers bowler : inning.getBowlers()) {
			String playerId = bowler.getBowler();
			String playerName = getPlayerNameFromId(playerId).toString();
			if (playerName != null) {
				bowler.setBowler(playerName);
			}
		}

	}

	private void customizeBattingData(Innings inning, int inningNumber) {
		for (Batsmen batsman : inning.getBatsmen()) {
			
			// The id is captured before setBatsman below overwrites it with the display name. The
			// captain, keeper and average lookups all need the id.
			String batsmanId = batsman.getBatsman();
			StringBuilder batsmanName = getPlayerNameFromId(batsmanId);
			// Markers are added in a fixed order. A captain who keeps wicket and is on strike
			// shows as "Name (C) (WK) *".
			if (checkIfPlayerIsCaptainOKeeper(batsmanId, true)) {
				batsmanName.append(" (C)");
			}
			if (checkIfPlayerIsCaptainOKeeper(batsmanId, false)) {
				batsmanName.append(" (WK)");
			}
			if (!batsman.getIsOnStrike().isEmpty()) {
				batsmanName.append(" *");
			}
			batsman.setBatsman(batsmanName.toString());
			// Empty runs, balls or strike rate are shown as "-".
			if (batsman.getRuns().isEmpty()) 
				batsman.setRuns("-");
			if (batsman.getBalls().isEmpty())
				batsman.setBalls("-");
			if (batsman.getStrikeRate().isEmpty())
				batsman.setStrikeRate("-");
			
			// For a batsman who did not bat, the fours and sixes fields are reused to show the
			// player's average and strike rate, in that order, with "-" when missing.
			String dismissalStr = buildDismissalString(batsman, inningNumber);
			if (dismissalStr.equals("DNB")) {
				ArrayList<String> avgAndSR = getStrikeRateAndAverageForPlayerId(batsmanId);
				if (avgAndSR.get(0) == null || avgAndSR.get(0).isEmpty())
					batsman.setFours("-");
				else
					batsman.setFours(avgAndSR.get(0));
				if (avgAndSR.get(1) == null || avgAndSR.get(1).isEmpty())
					batsman.setSixes("-");
				else
					batsman.setSixes(avgAndSR.get(1));
				batsman.setDismissal("DNB");
			} else
				batsman.setDismissal(dismissalStr);
		}
	}

	/**
	 * Returns the player's batting average and strike rate, in that order, from the first team
	 * holding the id; the list is empty if the id is not found.
	 */
	private ArrayList<String> getStrikeRateAndAverageForPlayerId(String playerId) {
		ArrayList<String> details = new ArrayList<String>();
		Iterator<String> iter_teamId1;
		String teamId1, playerIdKey;
		HashMap<String, Teams> teams = scoreCard.getTeams();
		iter_teamId1 = teams.keySet().iterator();
		while (iter_teamId1.hasNext()) {
			teamId1 = iter_teamId1.next();
			Teams team = teams.get(teamId1);
			HashMap<String, Players> players = team.getPlayers();
			Iterator<String> iter_players = players.keySet().iterator();
			while (iter_players.hasNext()) {
				playerIdKey = iter_players.next();
				if (playerIdKey.equals(playerId)) {
					details.add(players.get(playerIdKey).getBatting().getAverage());
					details.add(players.get(playerIdKey).getBatting().getStrikeRate());
					return details;
				}
			}
		}

		Log.i("DataAccesLayer2 :: getStrikeRateAndAverageForPlayerId", "Average and strike rate for Player with Id" + playerId + " not found");

		return details;
	}

	/**
	 * The flag selects what is checked: true asks whether the player is captain, false whether the
	 * player is keeper. An unknown id gives false.
	 */
	private boolean checkIfPlayerIsCaptainOKeeper(String playerId, boolean isCaptain) {
		Iterator<String> iter_teamId1;
		String teamId1, playerIdKey;
		boolean isCaptainOWK = false;
		HashMap<String, Teams> teams = scoreCard.getTeams();
		iter_teamId1 = teams.keySet().iterator();
		while (iter_teamId1.hasNext()) {
			teamId1 = iter_teamId1.next();
			Teams team = teams.get(teamId1);
			HashMap<String, Players> players = team.getPlayers();
			Iterator<String> iter_players = players.keySet().iterator();
			while (iter_players.hasNext()) {
				playerIdKey = iter_players.next();
				if (playerIdKey.equals(playerId)) {
					if (isCaptain)
						isCaptainOWK = players.get(playerIdKey).isCaptain();
					else
						isCaptainOWK = players.get(playerIdKey).isKeeper();
					return isCaptainOWK;
				}
			}
		}
		Log.i("DataAccesLayer2 :: checkIfPlayerIsCaptain", "Player with Id" + playerId + " not found");
		return isCaptainOWK;
	}

	/**
	 * Returns two names, batting team first and bowling team second, for the innings at the given
	 * position. Full or short names are chosen by isFullNameRequired.
	 */
	public ArrayList<String> getBattingAndBowlingTeamNamesForThisInning(InningsNumber inningsNumber, boolean isFullNameRequired) {
		ArrayList<String> teamNames = new ArrayList<String>();
		String battingTeamId = "";
		String bowlingTeamId = "";

		switch (inningsNumber) {
		case FIRST:
			if (getScoreCardStatus() == ScoreCardStatus.PREMATCH)
				battingTeamId = (getTeamNameFromId(scoreCard.getMatchDetail().getTeamHome(), true));
			else
				battingTeamId = scoreCard.getInnings().get(0).getBattingTeam();
			break;
		case SECOND:
			if (getScoreCardStatus() == ScoreCardStatus.PREMATCH)
				battingTeamId = (getTeamNameFromId(scoreCard.getMatchDetail().getTeamAway(), true));
			else
				battingTeamId = scoreCard.getInnings().get(1).getBattingTeam();
			break;
		case THIRD:
			if (getScoreCardStatus() == ScoreCardStatus.PREMATCH)
				battingTeamId = "";
			else
				battingTeamId = scoreCard.getInnings().get(2).getBattingTeam();
			break;
		case FOURTH:
			if (getScoreCardStatus() == ScoreCardStatus.PREMATCH)
				battingTeamId = "";
			else
				battingTeamId = scoreCard.getInnings().get(3).getBattingTeam();
			break;

		}

		// The bowling team is whichever of home and away did not bat. Any batting id other than
		// the home id, including an empty one, makes home the bowling team.
		if (scoreCard.getMatchDetail().getTeamHome().equals(battingTeamId))
			bowlingTeamId = scoreCard.getMatchDetail().getTeamAway();
		else
			bowlingTeamId = scoreCard.getMatchDetail().getTeamHome();

		// An unknown id resolves to a single space, never null, so both entries are always filled.
		String battingTeamName = getTeamNameFromId(battingTeamId, isFullNameRequired);
		String bowlingTeamName = getTeamNameFromId(bowlingTeamId, isFullNameRequired);
		if (battingTeamName != null) {
			teamNames.add(battingTeamName);
		} else {
			teamNames.add("");
		}
		if (bowlingTeamName != null) {
			teamNames.add(bowlingTeamName);
		} else {
			teamNames.add("");
		}
		return teamNames;
	}

	/**
	 * Builds the scorecard dismissal text. "DNB" means no dismissal and not batting. A not-out or
	 * batting player gets "Batting" or "Not Out". Otherwise the text is a short dismissal code
	 * followed by fielder and bowler names.
	 */
	private String buildDismissalString(Batsmen batsman, int inningsNumber) {
		String finalDismissal = "";
		if (batsman.getDismissal().isEmpty() && !batsman.isBatting()) {
			finalDismissal = "DNB";
		} else if (batsman.getDismissal().equals("not out") || batsman.isBatting()) {
			boolean currInn = false;
			// "Batting" is shown only for the latest innings while the result is empty and the
			// status is not an innings break. A not-out batsman in any earlier or completed
			// innings shows "Not Out".
			if (inningsNumber == (getNumberOfInnings() - 1) && !scoreCard.getMatchDetail().getResult().equals("Match Ended")
					&& !scoreCard.getMatchDetail().getStatus().equals("Innings Break"))
				currInn = true;
			
			if(scoreCard.getMatchDetail().getResult().isEmpty() && currInn  )
				finalDismissal = "Batting"; 
			else{
				finalDismissal = "Not Out";
				
			}
		} else {
			StringBuilder tempDiss = new StringBuilder();

			String type = "";
			// Caught becomes "c", bowled becomes "b" and stumped becomes "st"; any other dismissal
			// text is kept whole.
			if (batsman.getDismissal().equals("caught") || batsman.getDismissal().equals("bowled"))
				type = batsman.getDismissal().substring(0, 1);
			else if (batsman.getDismissal().equals("stumped"))
				type = batsman.getDismissal().substring(0, 2);
			else
				type = batsman.getDismissal();
			tempDiss.append(type);

			// The fielder is named only when different from the bowler. A substitute is written as
			// "sub" with two leading spaces, not looked up.
			if ((!batsman.getFielder().isEmpty()) && (!batsman.getFielder().equals(batsman.getBowler()))) {
				if (!batsman.getFielder().equals("sub"))
					tempDiss.append(" " + getPlayerNameFromId(batsman.getFielder()).toString());
				else
					tempDiss.append("  sub");
			}
			if (!batsman.getBowler().isEmpty()) {
				// The code decides how the bowler is attached. Bowled gives "b Name". Caught with
				// fielder equal to bowler gives "c & b Name", because the fielder was skipped
				// above. Otherwise the result is "c F b B" or "st K b B".
				if (type.equals("b")) {
					tempDiss.append(" " + getPlayerNameFromId(batsman.getBowler()).toString());
				} else if (batsman.getBowler().equals(batsman.getFielder())) {
					tempDiss.append(" & b " + getPlayerNameFromId(batsman.getBowler()).toString());
				} else {
					tempDiss.append(" b " + getPlayerNameFromId(batsman.getBowler()).toString());
				}
			}
			finalDismissal = tempDiss.toString();
		}

		return finalDismissal;
	}

	/**
	 * Before the match this returns one blank element. Otherwise it returns three: the extras
	 * breakdown, the innings total and the overs in brackets. Each extras field must be integer
	 * text, or parseInt throws NumberFormatException.
	 */
	public ArrayList<String> extraRuns(int inn) {

		ArrayList<String> extraRunsArray = new ArrayList<String>();
		if (getScoreCardStatus() == ScoreCardStatus.PREMATCH) {
			extraRunsArray.add(" ");
		} else {

			String Byes = scoreCard.getInnings().get(inn).getByes();
			String LegByes = scoreCard.getInnings().get(inn).getLegByes();
			String NoBalls = scoreCard.getInnings().get(inn).getNoBalls();
			String WideBalls = scoreCard.getInnings().get(inn).getWides();
			String Penalty = scoreCard.getInnings().get(inn).getPenalty();
			// For example, B 1, LB 2, NB 3, WD 4 and P 0 give "10 (B: 1, LB: 2, NB: 3, WD: 4, P:
			// 0)".
			int ExtraRuns = Integer.parseInt(Byes) + Integer.parseInt(LegByes) + Integer.parseInt(NoBalls) + Integer.parseInt(WideBalls) + Integer.parseInt(Penalty);

			String TotalExtraRuns = ExtraRuns + " (B: " + Byes + ", LB: " + LegByes + ", NB: " + NoBalls + ", WD: " + WideBalls + ", P: " + Penalty + ")";

			String Total = scoreCard.getInnings().get(inn).getTotal();
			if (!scoreCard.getInnings().get(inn).getWickets().equals("10"))
				Total = Total + "/" + scoreCard.getInnings().get(inn).getWickets();

			String Over = scoreCard.getInnings().get(inn).getOvers();

			extraRunsArray.add(TotalExtraRuns);
			extraRunsArray.add(Total);
			extraRunsArray.add("(" + Over + ")");
		}

		return extraRunsArray;
	}

	public MatchDetail getInfoPage() {
		// The series, venue and officials objects are dereferenced before the return, so each must
		// be present for the call to complete.
		String tournament = scoreCard.getMatchDetail().getSeries().getName();
		String tournamentNumber = scoreCard.getMatchDetail().getMatch().getNumber();
		String venue = scoreCard.getMatchDetail().getVenue().getName();
		String referee = scoreCard.getMatchDetail().getOfficials().getReferee();
		String toss = scoreCard.getMatchDetail().getTossWonBy();
		String pointTable = scoreCard.getMatchDetail().getSeries().getStatus();

		return scoreCard.getMatchDetail();
	}

	// ----Nugget Strings
	public boolean hasNuggetStringChanged() {
		// The snapshot changes only in updateScoreCard. After a change, every call keeps returning
		// true until the next successful scorecard update.
		if(!getNuggetString().equals(oldNuggetsString))
			return true;
		else
			return false;
		
	}
	
	/**
	 * Joins all nuggets, each followed by a run of spaces, into one upper-cased string. A null
	 * scorecard, a null or empty list, or any exception gives an empty string.
	 */
	public String getNuggetString() {
		String nuggetString = "";
		try {
			if (scoreCard != null) {
				ArrayList<String> nuggetStringArray = scoreCard.getNuggets();
				if (nuggetStringArray != null && nuggetStringArray.size() > 0) {
					StringBuilder sb = new StringBuilder();
					for (String nugget : nuggetStringArray) {
						sb.append(nugget + "                        ");
					}
					nuggetStringArray = null;
					return sb.toString().toUpperCase();
				}
			}
			
		} catch (NullPointerException ne) {
			ne.printStackTrace();
			return nuggetString;
		} catch (Exception e) {
			e.printStackTrace();
			return nuggetString;
		}
		return nuggetString;

	}
	
	// ----form guide
	public HashMap<String, ArrayList<FormDetails>> getFormGuideData() {
		// Re-keys the form guide from team ids to upper-cased short names. Ids not found among the
		// teams all map to " ", so such entries overwrite each other and only the last one kept in
		// iteration order remains.
		HashMap<String, ArrayList<FormDetails>> formGuideData = new HashMap<String, ArrayList<FormDetails>>();

		String oldKey;
		String newKey;

		// formGuide must have been set by a successful updateHeadToHeadAndFormGuide, or this
		// throws a NullPointerException.
		Set<String> oldKeys = formGuide.keySet();

		Iterator<String> oldKeyItr = oldKeys.iterator();
		while (oldKeyItr.hasNext()) {
			oldKey = oldKeyItr.next();
			newKey = getTeamNameFromId(oldKey, false).toUpperCase();
			formGuideData.put(newKey, formGuide.get(oldKey));
		}

		return formGuideData;
	}

	public Date  getMatchTimeForCounter() {
		String offSetStr = scoreCard.getMatchDetail().getMatch().getOffset();
		String dateStr = scoreCard.getMatchDetail().getMatch().getDate();
		String timeStr = scoreCard.getMatchDetail().getMatch().getTime();
		// Uses the same date, time and offset conversion as the prematch match box, and returns
		// the start as a Date.
		Date date = DataAccessSupportClass.newGetGMTValueForDateAndOffSet(dateStr + " " + timeStr, "MM/dd/yyyy HH:mm", offSetStr);
		
		return date;
	}
	
	//-------Squads Begin
	
	public ArrayList<ArrayList<Players>> getSquadsForTeam(){
		
		// The first key of the teams map fills list one and the second fills list two; any further
		// team is ignored. HashMap key order is unspecified, so the lists are ordered against the
		// home id further down.
		ArrayList<Players> team1Players = new ArrayList<Players>();
		ArrayList<Players> team2Players = new ArrayList<Players>();
		ArrayList<ArrayList<Players>> finalSquads = new ArrayList<ArrayList<Players>>();
		
		String teamHomeIdInTeamObject = "";
		String teamId1;
		Set<String> teamKeys = scoreCard.getTeams().keySet();
		
		HashMap<String, Teams> teams = scoreCard.getTeams();
		//should come only twice
		int i =0;
		for (String teamKey : teams.keySet()) {
			teamId1 = teamKey;
			Teams team = teams.get(teamId1);
			HashMap<String, Players> players = team.getPlayers();
			for (String playerIdKey : players.keySet()) {
				Players player = players.get(playerIdKey);
				// The first team's id is remembered so the home team can be placed first after
				// sorting.
				if(i==0){
					teamHomeIdInTeamObject=teamId1;
					team1Players.add(player);
				}
				else if(i==1){
					team2Players.add(player);
				}
					
			}
			i++;
		}
		
		//sort the players
		
		Collections.sort(team1Players);
		// Each squad is ordered by the natural ordering that Players defines through Comparable.
		Collections.sort(team2Players);
		
		//now order by home and away so that team 1 is always home and team 2 is away
		
		String teamHomeIdInMatchDetails = scoreCard.getMatchDetail().getTeamHome();
		String teamAwayIdInMatchDetails = scoreCard.getMatchDetail().getTeamAway();
		
		// Home is always returned first and away second. If the first-iterated team is not the
		// home id, the two lists are swapped.
		if(teamHomeIdInMatchDetails.equals(teamHomeIdInTeamObject)){
			finalSquads.add(team1Players);
			finalSquads.add(team2Players);
		}
		else{
			finalSquads.add(team2Players);
			finalSquads.add(team1Players);
		}
		
		return finalSquads;
	}

	//-------Squads End
	
	//-------Batsmen and Bowlers for live Matches
	public PartnershipCurrent getPartnershipDataForLiveSummary(){
		// Returns a copy of the latest innings' current partnership. With no partnership, it
		// returns a placeholder with empty runs and balls and one empty batsman, so the view
		// always has something to bind. The innings list must be non-empty.
		PartnershipCurrent newPShip = null;
		if (scoreCard.getInnings().get(getNumberOfInnings() - 1).getPartnershipCurrent() != null )
			newPShip = (PartnershipCurrent) scoreCard.getInnings().get(getNumberOfInnings() - 1).getPartnershipCurrent().clone();
		else{
			ArrayList<PartnershipCurrent.Batsmen> emptyBatsmenArray = new ArrayList<PartnershipCurrent.Batsmen>();
			PartnershipCurrent.Batsmen batele = new PartnershipCurrent.Batsmen("","","",false,false);
			emptyBatsmenArray.add(batele);
			
			newPShip = new PartnershipCurrent("", "", emptyBatsmenArray);
		}
		return newPShip;
	}
	
	public ArrayList<PartnershipCurrent.Batsmen> getBatsmenForLiveSummary(){
		ArrayList<PartnershipCurrent.Batsmen> batsArray = new ArrayList<PartnershipCurrent.Batsmen>();
		// The latest innings is assumed to exist; only the partnership is allowed to be missing.
		PartnershipCurrent pShip = scoreCard.getInnings().get(getNumberOfInnings() - 1).getPartnershipCurrent();
		ArrayList<PartnershipCurrent.Batsmen> oldBatArray = pShip == null ? null : pShip.getBatsmen();
		
		if(oldBatArray != null){
		for(PartnershipCurrent.Batsmen bat : oldBatArray){
			PartnershipCurrent.Batsmen newBatmen = new PartnershipCurrent.Batsmen();
			String batId = bat.getBatsman();
			String balls = "";
			String runs = "";
			boolean isOnStrike = false;
			boolean isJustOut = false;
			
			// Runs, balls, strike and dismissal come from the innings batting rows matched by id.
			// If no row matches, runs and balls stay empty and both flags stay false.
			for(Batsmen allInningbat : scoreCard.getInnings().get(getNumberOfInnings() - 1).getBatsmen()){
				if(allInningbat.getBatsman().equals(batId)){
					balls = allInningbat.getBalls();
					runs = allInningbat.getRuns();
					if(!allInningbat.getIsOnStrike().isEmpty())
						isOnStrike = true;
					else
						isOnStrike = false;
					// A batsman counts as just out when the dismissal is anything other than "not
					// out" or empty.
					if(allInningbat.getDismissal().equals("not out") || allInningbat.getDismissal().isEmpty())
						isJustOut= false;
					else
						isJustOut= true;
					
					break;
				}
			}
			
			newBatmen.setBalls(balls);
			newBatmen.setRuns(runs);
			newBatmen.setOut(isJustOut);
			newBatmen.setOnStrike(isOnStrike);
			// The on-strike batsman's name gets " *", the same marker customizeBattingData uses.
			if(isOnStrike)
			newBatmen.setBatsman(getPlayerNameFromId(batId).toString() + " *");
			else
			newBatmen.setBatsman(getPlayerNameFromId(batId).toString());
			batsArray.add(newBatmen);
		}
		}else{
			// Two empty rows stand in for the two batsmen when there is no partnership.
			PartnershipCurrent.Batsmen bat1 = new PartnershipCurrent.Batsmen("","","",false,false);
			PartnershipCurrent.Batsmen bat2 = new PartnershipCurrent.Batsmen("","","",false,false);
			
			batsArray.add(bat1);
			batsArray.add(bat2);
		}
		
		return batsArray;
	}
	
	
	public Bowlers getBowlingDetailsForLiveSummary(){
		// Takes the first bowler flagged as bowling now in the latest innings. It returns a copy
		// with the id replaced by the name, or an empty placeholder bowler with one empty over
		// when none is flagged.
		ArrayList<Bowlers> allBowlers = scoreCard.getInnings().get(getNumberOfInnings() - 1).getBowlers();
		Bowlers newBowler = null;
		boolean isFound = false;
		
		for(Bowlers bowler : allBowlers){
			if(bowler.isBowlingNow()){
				// The copy is renamed so the stored bowler keeps its id for later lookups.
				newBowler = (Bowlers) bowler.clone();
				newBowler.setBowler(getPlayerNameFromId(newBowler.getBowler()).toString());
				isFound = true;
				break;
			}
		}
		
		if(isFound){
			return newBowler;
		}
		else{

			ArrayList<ThisOver> thisOverArray = new ArrayList<Bowlers.ThisOver>();
			
			ThisOver thisoverele= new ThisOver("","");
			thisOverArray.add(thisoverele);
			
			Bowlers emptyBowler = new Bowlers("", "", "", "", "", "", "", "", "", false, false, thisOverArray);
			
			
			
			return emptyBowler;
		}
		
	}

	//Top Batsmen and Bowlers begins
	public boolean canIShowTopBatsmenAndBowlers(){
		// Top performers are shown only when a result exists, at stumps, or at an innings break.
		if(!scoreCard.getMatchDetail().getResult().isEmpty() || isAtStumps() || isInningsBreak())
			return true;
		else
			return false;
	}
/**
 * Picks the two leading batsmen of the match. Copies of every batting row across all innings are
 * merged where Batsmen.equals matches, summing runs and balls, with empty counted as 0. For
 * example, 45 off 60 and 30 off 40 merge to 75 off 100, keeping the later dismissal. The merged
 * list is sorted by Batsmen's own ordering, and the first two are taken.
 */
public ArrayList<TopBatsman> getTopBatsmen(){
	System.out.println("niravhaha enterd gettopbatsmen");
	ArrayList<Batsmen> allBatsmen = new ArrayList<Batsmen>();
	ArrayList<Batsmen> topBatsmen = new ArrayList<Batsmen>();
	
	ArrayList<Batsmen> niravAllBat = new ArrayList<Batsmen>();
	ArrayList<TopBatsman> topBatsmenNew = new ArrayList<DataAccessClassLayer2.TopBatsman>();
	
	for(Innings inning : scoreCard.getInnings()){
		for(Batsmen b : inning.getBatsmen()){
			// Summing writes to these copies rather than to the scorecard's stored rows.
			Batsmen bat1 = (Batsmen) b.clone();
			niravAllBat.add(bat1);
		}
	}
	
	for(Batsmen bat : niravAllBat){
		String batId = bat.getBatsman();
		boolean isFound = false;
		for(Batsmen existingBat : allBatsmen){
			if(bat.equals(existingBat)){
				
				int parseInt = Integer.parseInt(bat.getRuns().isEmpty()? "0" : bat.getRuns());
				int parseInt2 = Integer.parseInt(existingBat.getRuns().isEmpty() ? "0":existingBat.getRuns());
				
				String totalRuns =  Integer.toString(parseInt + parseInt2);
				existingBat.setRuns(totalRuns);
				
				parseInt = Integer.parseInt(bat.getBalls().isEmpty()? "0" : bat.getBalls());
				parseInt2 = Integer.parseInt(existingBat.getBalls().isEmpty() ? "0":existingBat.getBalls());
				
				String totalBalls =  Integer.toString(parseInt + parseInt2);
				existingBat.setBalls(totalBalls);
				existingBat.setDismissal(bat.getDismissal());
				
				isFound = true;
				break;
			}
		}
		if(!isFound)
			allBatsmen.add(bat);
	}
	
	System.out.print("niravhaha before sorting allBatsmen size" + allBatsmen.size());
	Collections.sort(allBatsmen);
	if(allBatsmen.get(0) !=null)
	topBatsmen.add(allBatsmen.get(0));
	if(allBatsmen.get(1) !=null)
	topBatsmen.add(allBatsmen.get(1));
	
	System.out.print("niravhaha topBatsmen size" + topBatsmen.size());
	
	// For each leader, the per-innings figures are looked up again by id in the stored innings,
	// and the id is resolved to a display name.
	for(int i=0; i < topBatsmen.size(); i++){
		TopBatsman topBatsmanElement = new TopBatsman();
		String batsmanId = topBatsmen.get(i).getBatsman();
		topBatsmanElement.setName(getPlayerNameFromId(topBatsmen.get(i).getBatsman()).toString());
		
		//look into each inn
		for(int j=0; j < scoreCard.getInnings().size(); j++){
			Innings inn = scoreCard.getInnings().get(j);
			//get the batsman for id 
			for(Batsmen bat : inn.getBatsmen()){
				if(batsmanId.equals(bat.getBatsman())){
					// Innings 0 and 1 fill the first-innings fields and innings 2 and 3 fill the
					// second. In a four-innings match each team bats once in each pair, so a
					// player's later appearance lands in the inn2 fields.
					switch (j) {
					case 0:
					case 1:
						topBatsmanElement.setInn1Runs(bat.getRuns());
						topBatsmanElement.setInn1Balls(bat.getBalls());
						break;
					case 2:
					case 3:
						topBatsmanElement.setInn2Runs(bat.getRuns());
						topBatsmanElement.setInn2Balls(bat.getBalls());
						break;
					default:
						break;
					}
				}
			}
		}
		topBatsmenNew.add(topBatsmanElement);
	}
	System.out.print("niravhaha Ended getTopBatsmen returning arraysize" + topBatsmenNew.size());
	
	
	return topBatsmenNew;
}

/**
 * Works like getTopBatsmen for bowlers. Copies of all bowling rows are merged where Bowlers.equals
 * matches, summing wickets and runs with empty counted as 0. The list is sorted by Bowlers' own
 * ordering, and the first two are taken.
 */
public ArrayList<TopBowler> getTopBowlers(){
	ArrayList<Bowlers> allBowlers = new ArrayList<Bowlers>();
	ArrayList<Bowlers> topBowlers = new ArrayList<Bowlers>();
	
	
	ArrayList<Bowlers> niravAllBowl = new ArrayList<Bowlers>();
	ArrayList<TopBowler> topBowlerNew = new ArrayList<DataAccessClassLayer2.TopBowler>();
	
	for(Innings inning : scoreCard.getInnings()){
		for(Bowlers b : inning.getBowlers()){
			Bowlers bow = (Bowlers) b.clone();
			niravAllBowl.add(bow);
		}
	}
	
	for(Bowlers bow : niravAllBowl){
		boolean isFound = false;
		for(Bowlers existingBow : allBowlers){
			if(bow.equals(existingBow)){
				int parseInt = Integer.parseInt(bow.getWickets().isEmpty()? "0" : bow.getWickets());
				int parseInt2 = Integer.parseInt(existingBow.getWickets().isEmpty() ? "0":existingBow.getWickets());
				
				String totalWkts =  Integer.toString(parseInt + parseInt2);
				existingBow.setWickets(totalWkts);
				
				parseInt = Integer.parseInt(bow.getRuns().isEmpty()? "0" : bow.getRuns());
				parseInt2 = Integer.parseInt(existingBow.getRuns().isEmpty() ? "0":existingBow.getRuns());
				
				String totalRuns =  Integer.toString(parseInt + parseInt2);
				existingBow.setRuns(totalRuns);
				
				isFound = true;
				break;
			}
		}
		if(!isFound)
			allBowlers.add(bow);
	}
	
	Collections.sort(allBowlers);
	if(allBowlers.get(0) !=null)
		topBowlers.add(allBowlers.get(0));
	if(allBowlers.get(1) !=null)
		topBowlers.add(allBowlers.get(1));
	
	for(int i=0; i < topBowlers.size(); i++){
		TopBowler topBowlerElement = new TopBowler();
		String bowlerId = topBowlers.get(i).getBowler();
		topBowlerElement.setName(getPlayerNameFromId(topBowlers.get(i).getBowler()).toString());
		
		//look into each inn
		for(int j=0; j < scoreCard.getInnings().size(); j++){
			Innings inn = scoreCard.getInnings().get(j);
			//get the bowler for id 
			for(Bowlers bow : inn.getBowlers()){
				if(bowlerId.equals(bow.getBowler())){
					switch (j) {
					case 0:
					case 1:
						// Figures are written as wickets/runs, for example "3/42" for three
						// wickets for 42 runs.
						topBowlerElement.setInn1stats(bow.getWickets()+"/"+bow.getRuns());
						break;
					case 2:
					case 3:
						topBowlerElement.setInn2stats(bow.getWickets()+"/"+bow.getRuns());
						break;
					default:
						break;
					}
				}
			}
		}
		topBowlerNew.add(topBowlerElement);
	}
	
	
	return topBowlerNew;
}

/**
 * Holds a leading bowler's name and figures for display. As a non-static inner class, it is
 * created from getTopBowlers on this instance.
 */
public class TopBowler{
	
	String name;
	/**
	 * Filled from innings 0 or 1, as "wickets/runs".
	 */
	String inn1stats;
	/**
	 * Filled from innings 2 or 3. In a match with only two innings it stays null.
	 */
	String inn2stats;
	public TopBowler(){};
	
	
	public TopBowler(String name, String inn1stats, String inn2stats) {
		super();
		this.name = name;
		this.inn1stats = inn1stats;
		this.inn2stats = inn2stats;
	}


	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getInn1stats() {
		return inn1stats;
	}
	public void setInn1stats(String inn1stats) {
		this.inn1stats = inn1stats;
	}
	public String getInn2stats() {
		return inn2stats;
	}
	public void setInn2stats(String inn2stats) {
		this.inn2stats = inn2stats;
	}
	;
}
/**
 * Holds a leading batsman's name with runs and balls per match innings, created in getTopBatsmen.
 */
public class TopBatsman{
	
	String name;
	String inn1Runs;
	/**
	 * The inn2 fields come from innings 2 or 3 and stay null when the match has only two innings.
	 */
	String inn2Runs;
	String inn1Balls;
	String inn2Balls;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getInn1Runs() {
		return inn1Runs;
	}
	public void setInn1Runs(String inn1Runs) {
		this.inn1Runs = inn1Runs;
	}
	public String getInn2Runs() {
		return inn2Runs;
	}
	public void setInn2Runs(String inn2Runs) {
		this.inn2Runs = inn2Runs;
	}
	public String getInn1Balls() {
		return inn1Balls;
	}
	public void setInn1Balls(String inn1Balls) {
		this.inn1Balls = inn1Balls;
	}
	public String getInn2Balls() {
		return inn2Balls;
	}
	public void setInn2Balls(String inn2Balls) {
		this.inn2Balls = inn2Balls;
	};
}
//Top Batsmen and Bowlers ends


	
}
