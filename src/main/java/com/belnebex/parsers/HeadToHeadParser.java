/*
 * Fetches a head-to-head feed and maps each of two team keys in its "Headtohead" object to a
 * TeamDetails of string statistics such as matches, wins and highest score. getHeadToHeadData
 * calls checkConnectionAndData to fill dataString, then lists the object's keys into keysArrayL
 * and picks the teams by position. parserResponse holds the outcome of the latest call, and a map
 * holding only one team can come back while it reads PARSE_FAILURE.
 */
package com.belnebex.parsers;

import android.content.Context;
import android.util.Log;

import com.belnebex.connectivity.Connectivity;
import com.belnebex.dataobjects.HeadToHead;
import com.belnebex.dataobjects.HeadToHead.TeamDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class HeadToHeadParser {
	
	public enum PARSER_RESPONSE{ 
		PARSE_SUCCESS, PARSE_FAILURE, CONNECTIVITY_FAILURE;
	}
	/**
	 * Holds the keys of "Headtohead" in keys() order and is cleared before each parse. Index 1 is
	 * read as the home team and index 0 as the away team.
	 */
	ArrayList<String>keysArrayL=new ArrayList<String>();
	public HeadToHead headtohead=null; 
	String dataString="";
	PARSER_RESPONSE parserResponse;
	
	private boolean checkConnectionAndData(Context context, String urlString){
		boolean checkConnectionData=true;
		if (!Connectivity.checkConnection(context)){
			checkConnectionData=false;
			parserResponse=PARSER_RESPONSE.CONNECTIVITY_FAILURE;
		}
		else{
			Connectivity conn=new Connectivity();
			dataString=conn.getStringData(urlString);
			// Only STRING_DATA_OK lets parsing go ahead. dataString has been replaced by the fetch
			// result even when this returns false.
			if (conn.response==Connectivity.CONNECTION_RESPONSE.STRING_DATA_OK){
				checkConnectionData=true;
			}
			else{
				Log.i("HeadToHeadparser :: checkConnectionAndData", "Error : COnnectivity failure");
				checkConnectionData=false;
				parserResponse=PARSER_RESPONSE.CONNECTIVITY_FAILURE;
			}
		}
		return checkConnectionData;
	}
	public HashMap<String, TeamDetails> getHeadToHeadData(Context context, String urlString){
		HashMap<String, TeamDetails>hmapTeamDetails=null;
		if (checkConnectionAndData(context,urlString)){
			headtohead=new HeadToHead();
			try {
				// Success is assumed here. Each failure branch and catch below replaces it.
				parserResponse=PARSER_RESPONSE.PARSE_SUCCESS;
				JSONObject objResponse=new JSONObject(dataString);
				Log.i("HeadToHeadParser ", " objResponse: "+objResponse.toString());
				JSONObject objHeadtohead=objResponse.optJSONObject("Headtohead");
				keysArrayL.clear();
				// A missing "Headtohead" object makes objHeadtohead null, so keys() throws
				// NullPointerException. That is caught below as PARSE_FAILURE with a null result.
				Iterator<String> itr = objHeadtohead.keys();
				while (itr.hasNext()){
			          String teamKey = itr.next();
			          keysArrayL.add(teamKey);
			          }
				// An empty "Headtohead" object goes to the else branch and returns null with
				// PARSE_FAILURE.
				if (objHeadtohead!=null && objHeadtohead.length()!=0){
					// With only one key, get(1) throws IndexOutOfBoundsException here, before the
					// map is created, so the call returns null with PARSE_FAILURE.
					JSONObject objTeamHome=objHeadtohead.optJSONObject(keysArrayL.get(1));
					hmapTeamDetails=new HashMap<String, TeamDetails>();
					if (objTeamHome!=null){
						TeamDetails objTeamDetails=new TeamDetails();
						// Every statistic is copied as a string. A missing field becomes an empty
						// string through optString, so a team object with none of these keys still
						// yields a TeamDetails.
						objTeamDetails.setMatches(objTeamHome.optString("Matches"));
						objTeamDetails.setWon(objTeamHome.optString("Won"));
						objTeamDetails.setLost(objTeamHome.optString("Lost"));
						objTeamDetails.setTied(objTeamHome.optString("Tied"));
						objTeamDetails.setWonHome(objTeamHome.optString("Won_Home"));
						objTeamDetails.setHighestScore(objTeamHome.optString("Highest_Score"));
						objTeamDetails.setLowestScore(objTeamHome.optString("Lowest_Score"));
						objTeamDetails.setHighestTotalChased(objTeamHome.optString("Highest_Total_Chased"));
						objTeamDetails.setLowestTotalDefended(objTeamHome.optString("Lowest_Total_Defended"));
						hmapTeamDetails.put(keysArrayL.get(1), objTeamDetails);
					}
					
					else{
						// A home value that is not an object only marks PARSE_FAILURE. The away
						// team is still parsed and added.
						Log.i("HeadToHeadParser","ERROR:TeamHome JsonObj is null or empty");
						parserResponse=PARSER_RESPONSE.PARSE_FAILURE;
					}
					// The away lookup comes after the home entry is stored. When only the away
					// value is missing, the returned map still holds the home team.
					JSONObject objTeamAway=objHeadtohead.optJSONObject(keysArrayL.get(0));
					if (objTeamAway!=null){
						TeamDetails objTeamDetails=new TeamDetails();
						objTeamDetails.setMatches(objTeamAway.optString("Matches"));
						objTeamDetails.setWon(objTeamAway.optString("Won"));
						objTeamDetails.setLost(objTeamAway.optString("Lost"));
						objTeamDetails.setTied(objTeamAway.optString("Tied"));
						objTeamDetails.setWonHome(objTeamAway.optString("Won_Home"));
						objTeamDetails.setHighestScore(objTeamAway.optString("Highest_Score"));
						objTeamDetails.setLowestScore(objTeamAway.optString("Lowest_Score"));
						objTeamDetails.setHighestTotalChased(objTeamAway.optString("Highest_Total_Chased"));
						objTeamDetails.setLowestTotalDefended(objTeamAway.optString("Lowest_Total_Defended"));
						hmapTeamDetails.put(keysArrayL.get(0), objTeamDetails);
					}
					
					else{
						Log.i("HeadToHeadParser","ERROR:TeamAway JsonObj is null or empty");
						parserResponse=PARSER_RESPONSE.PARSE_FAILURE;
						return hmapTeamDetails;
					}
				}
				else{
					Log.i("HeadToHeadParser","ERROR:HeadToHead JsonObj is null or empty");
					parserResponse=PARSER_RESPONSE.PARSE_FAILURE;
					return hmapTeamDetails;
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Log.i("HeadToHeadParser","ERROR:Cannot parse JSON properly");
				parserResponse=PARSER_RESPONSE.PARSE_FAILURE;
			}
			catch(NullPointerException | IndexOutOfBoundsException e){
				e.printStackTrace();
				Log.i("HeadToHeadParser","ERROR: Null encountered while parsing");
				parserResponse=PARSER_RESPONSE.PARSE_FAILURE;
			}
		}
		else{
			Log.i("HeadToHeadParser","ERROR: checkConnectionData()==false");
			parserResponse=PARSER_RESPONSE.CONNECTIVITY_FAILURE;
		}
		return hmapTeamDetails;
		
	}

	public PARSER_RESPONSE getParserResponse() {
		return parserResponse;
	}

	public void setParserResponse(PARSER_RESPONSE parserResponse) {
		this.parserResponse = parserResponse;
	}

	public HeadToHead getHeadtohead() {
		return headtohead;
	}

	public void setHeadtohead(HeadToHead headtohead) {
		this.headtohead = headtohead;
	}

	public String getDataString() {
		return dataString;
	}

	public void setDataString(String dataString) {
		this.dataString = dataString;
	}

}
