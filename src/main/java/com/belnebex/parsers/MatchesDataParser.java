/*
 * Downloads a match listing and turns each element of the "matches" array inside the top-level
 * "data" object into a Match, with every field copied as a string. getMatchesData first calls
 * checkConnectionAndData, which checks the device connection and leaves the fetched body in the
 * shared dataString field, and then parses that field. Each outcome is written to parserResponse,
 * which callers read afterwards because a null list comes back for connectivity failures, missing
 * or empty data and JSON errors alike.
 */
package com.belnebex.parsers;

import android.content.Context;

import com.belnebex.connectivity.Connectivity;
import com.belnebex.dataobjects.Match;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchesDataParser {

	// enum for returning failure / success
	public enum PARSER_RESPONSE {
		PARSE_SUCCESS, PARSE_FAILURE, CONNECTIVITY_FAILURE;
	}

	// Data string for storing from data in string
	String dataString = "";
	/**
	 * Null until the first getMatchesData call. After it, this is the only signal that separates a
	 * network failure from a parse failure, since both return null.
	 */
	PARSER_RESPONSE parserResponse;

	public PARSER_RESPONSE getParserResponse() {
		return parserResponse;
	}

	public void setParserResponse(PARSER_RESPONSE parserResponse) {
		this.parserResponse = parserResponse;
	}

	// checking connectivity and data
	private boolean checkConnectionAndData(Context context, String strUrl) {
		boolean checkConnectionData = true;
		// The device check runs first, so no request is made when it fails and dataString keeps
		// its previous contents.
		if (!Connectivity.checkConnection(context)) {
			checkConnectionData = false;
			parserResponse = PARSER_RESPONSE.CONNECTIVITY_FAILURE;
		} else {
			// now establish connection test is done
			Connectivity conn = new Connectivity();
			// getting string data through connectivity class
			dataString = conn.getStringData(strUrl);
			// The empty branch leaves the result true. Any other response from the fetch counts as
			// a connectivity failure.
			if (conn.response == Connectivity.CONNECTION_RESPONSE.STRING_DATA_OK) {

			} else {
				checkConnectionData = false;
				parserResponse = PARSER_RESPONSE.CONNECTIVITY_FAILURE;
			}
		}
		return checkConnectionData;
	}

	// main getMatchesData function
	public ArrayList<Match> getMatchesData(Context context, String strUrl) {

		// Stays null unless "data" holds a non-empty "matches" array. A missing key, an empty
		// array and a connectivity failure therefore all return null.
		ArrayList<Match> matchDataArrayList = null;
		if (checkConnectionAndData(context, strUrl)) {

			try {
				// creating JSON Object from data string
				JSONObject rootObj = new JSONObject(dataString);

				// now creating data Object from rootObj
				JSONObject dataObj = rootObj.optJSONObject("data");

				// A missing "data" object, or one whose "matches" array is absent or empty, gives
				// PARSE_FAILURE without any exception being thrown.
				if (dataObj != null) {
					// creating matchesJSONArray from dataObj
					JSONArray matchesJSONArray = dataObj.optJSONArray("matches");

					// check for null
					if (matchesJSONArray != null && matchesJSONArray.length() > 0) {
						// initialize the matchDataArrayList
						matchDataArrayList = new ArrayList<Match>();

						// now traverse though loop and get data
						for (int i = 0; i < matchesJSONArray.length(); i++) {
							// getJSONObject throws JSONException when an element is not an object.
							// That aborts the whole list, and the catch returns null even if
							// earlier matches were already converted.
							JSONObject matchJSON = matchesJSONArray.getJSONObject(i);

							// creating Match object from matchJSON
							Match match = new Match();
							// Each field is read with optString, so a missing key becomes an empty
							// string and a number or boolean value becomes its text form. No field
							// is validated or converted to another type here.
							match.setDayNight(matchJSON.optString("daynight"));
							match.setGmtOffset(matchJSON.optString("gmt_offset"));
							match.setGroup(matchJSON.optString("group"));
							match.setLeague(matchJSON.optString("league"));
							match.setLiveCoverage(matchJSON.optString("livecoverage"));
							match.setMatchId(matchJSON.optString("match_Id"));
							match.setMatchFile(matchJSON.optString("matchfile"));
							match.setMatchNumber(matchJSON.optString("matchnumber"));
							match.setMatchResult(matchJSON.optString("matchresult"));
							match.setMatchStatus(matchJSON.optString("matchstatus"));
							match.setMatchDateGMT(matchJSON.optString("matchdate_gmt"));
							match.setMatchDateIST(matchJSON.optString("matchdate_ist"));
							match.setMatchDateLocal(matchJSON.optString("matchdate_local"));
							match.setMatchTimeGMT(matchJSON.optString("matchtime_gmt"));
							match.setMatchTimeIST(matchJSON.optString("matchtime_ist"));
							match.setMatchTimeLocal(matchJSON.optString("matchtime_local"));
							match.setEndMatchDateGMT(matchJSON.optString("end_matchdate_gmt"));
							match.setEndMatchDateIST(matchJSON.optString("end_matchdate_ist"));
							match.setEndMatchDateLocal(matchJSON.optString("end_matchdate_local"));
							match.setEndMatchTimeGMT(matchJSON.optString("end_matchtime_gmt"));
							match.setEndMatchTimeIST(matchJSON.optString("end_matchtime_ist"));
							match.setEndMatchTimeLocal(matchJSON.optString("end_matchtime_local"));
							match.setMatchType(matchJSON.optString("matchtype"));
							match.setPriority(matchJSON.optString("priority"));
							match.setRecent(matchJSON.optString("recent"));
							match.setSeriesId(matchJSON.optString("series_Id"));
							match.setSeriesName(matchJSON.optString("seriesname"));
							match.setSeriesStartDate(matchJSON.optString("series_start_date"));
							match.setSeriesEnddate(matchJSON.optString("series_end_date"));
							match.setStage(matchJSON.optString("stage"));
							match.setTeamA(matchJSON.optString("teama"));
							match.setTeamAShort(matchJSON.optString("teama_short"));
							match.setTeamAId(matchJSON.optString("teama_Id"));
							match.setTeamB(matchJSON.optString("teamb"));
							match.setTeamBShort(matchJSON.optString("teamb_short"));
							match.setTeamBId(matchJSON.optString("teamb_Id"));
							match.setTourId(matchJSON.optString("tour_Id"));
							match.setTourName(matchJSON.optString("tourname"));
							match.setUpcoming(matchJSON.optString("upcoming"));
							match.setVenue(matchJSON.optString("venue"));
							match.setVenueId(matchJSON.optString("venue_Id"));
							match.setWinningMargin(matchJSON.optString("winningmargin"));
							match.setWinningTeamId(matchJSON.optString("winningteam_Id"));
							match.setInnTeam1(matchJSON.optString("inn_team_1"));
							match.setInnTeam2(matchJSON.optString("inn_team_2"));
							match.setInnTeam3(matchJSON.optString("inn_team_3"));
							match.setInnTeam4(matchJSON.optString("inn_team_4"));
							match.setInnScore1(matchJSON.optString("inn_score_1"));
							match.setInnScore2(matchJSON.optString("inn_score_2"));
							match.setInnScore3(matchJSON.optString("inn_score_3"));
							match.setInnScore4(matchJSON.optString("inn_score_4"));
							match.setLive(matchJSON.optString("live"));
							match.setCurrentScore(matchJSON.optString("current_score"));
							match.setCurrentBattingTeam(matchJSON.optString("current_batting_team"));
							match.setTeamScores(matchJSON.optString("teamscores"));

							// adding in arraylist
							if (match != null) {
								matchDataArrayList.add(match);
							}
						}
						// Reached only after every element has been converted. For example, an
						// array of 5 objects gives a list of 5 Match objects and PARSE_SUCCESS.
						parserResponse = PARSER_RESPONSE.PARSE_SUCCESS;
					} else {
						parserResponse = PARSER_RESPONSE.PARSE_FAILURE;
					}
				} else {
					parserResponse = PARSER_RESPONSE.PARSE_FAILURE;
				}
			} catch (JSONException e) {
				// Only JSONException is caught here. It covers malformed text in dataString as
				// well as elements of the array that are not objects.
				e.printStackTrace();
				parserResponse = PARSER_RESPONSE.PARSE_FAILURE;
				return null;
			}
		} else {
			parserResponse = PARSER_RESPONSE.CONNECTIVITY_FAILURE;
		}
		return matchDataArrayList;
	}

}
