/*
 * Fetches a form-guide feed and builds a map from each of two team keys to that team's list of
 * recent results, each a FormDetails holding an opponent and a result. getFormGuideData relies on
 * checkConnectionAndData to fill dataString before parsing it. It reuses the keysArrayL field to
 * hold the keys of the "Formguide" object so the teams can be picked by position. parserResponse
 * records the outcome of the latest call and can read PARSE_FAILURE even when a partly filled map
 * comes back.
 */
package com.belnebex.parsers;

import android.content.Context;
import android.util.Log;

import com.belnebex.connectivity.Connectivity;
import com.belnebex.dataobjects.FormGuide;
import com.belnebex.dataobjects.FormGuide.FormDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FormGuideParser {
	
	public enum PARSER_RESPONSE{ 
		PARSE_SUCCESS, PARSE_FAILURE, CONNECTIVITY_FAILURE;
	}
	public FormGuide fromguide=null; 
	String dataString="";
	PARSER_RESPONSE parserResponse;
	/**
	 * Holds the keys of the "Formguide" object in the order keys() yields them. It is cleared at
	 * the start of each parse, so indices 0 and 1 refer to the current feed rather than an earlier
	 * one.
	 */
	ArrayList<String> keysArrayL=new ArrayList<String>();

	/**
	 * Returns true only when the device reports a connection and the fetch ends with
	 * STRING_DATA_OK. Either failing case sets CONNECTIVITY_FAILURE.
	 */
	private boolean checkConnectionAndData(Context context, String urlString){
		boolean checkConnectionData=true;
		if (!Connectivity.checkConnection(context)){
			checkConnectionData=false;
			parserResponse=PARSER_RESPONSE.CONNECTIVITY_FAILURE;
		}
		else{
			Connectivity conn=new Connectivity();
			dataString=conn.getStringData(urlString);
			if (conn.response==Connectivity.CONNECTION_RESPONSE.STRING_DATA_OK){
				checkConnectionData=true;
			}
			else{
				Log.i("FormGuideParser :: checkConnectionAndData", "Error : COnnectivity failure");
				checkConnectionData=false;
				parserResponse=PARSER_RESPONSE.CONNECTIVITY_FAILURE;
			}
		}
		return checkConnectionData;
	}
	public HashMap<String,ArrayList<FormDetails>>getFormGuideData(Context context, String urlString){
		HashMap<String,ArrayList<FormDetails>>hmapFormDetails=null;
		ArrayList<FormDetails>arrayListTeamHome=null;
		ArrayList<FormDetails>arrayListTeamAway=null;
		System.out.println("robinurl"+urlString);
		if (checkConnectionAndData(context,urlString)){
			fromguide=new FormGuide();
			try {
				// Success is assumed up front and each failure branch or catch below overwrites
				// it. A call that passes every check ends with PARSE_SUCCESS.
				parserResponse=PARSER_RESPONSE.PARSE_SUCCESS;
				JSONObject objResponse=new JSONObject(dataString);
				Log.i("FormGuideParser ", " objResponse: "+objResponse.toString());
				JSONObject objFormGuide=objResponse.optJSONObject("Formguide");
				keysArrayL.clear();
				// If "Formguide" is missing, objFormGuide is null and keys() throws. The
				// NullPointerException catch then reports PARSE_FAILURE, and the method returns
				// null because the map does not exist yet.
				Iterator<String> itr = objFormGuide.keys();
				while (itr.hasNext()){
			          String teamKey = itr.next();
			          System.out.println("caseytesting "+teamKey);
			          keysArrayL.add(teamKey);
			          }
				// An empty "Formguide" object yields no keys and lands in the else branch, which
				// returns null with PARSE_FAILURE.
				if (objFormGuide!=null && objFormGuide.length()!=0){
					// The second key is treated as the home team and the first as away. With fewer
					// than two keys, get(1) throws IndexOutOfBoundsException before the map is
					// created, so the result is null with PARSE_FAILURE.
					JSONArray objArrayTeamHome=objFormGuide.optJSONArray(keysArrayL.get(1));
					JSONArray objArrayTeamAway=objFormGuide.optJSONArray(keysArrayL.get(0));
					hmapFormDetails=new HashMap<String, ArrayList<FormDetails>>();
					if (objArrayTeamHome!=null&&objArrayTeamHome.length()!=0){
						System.out.println("caseytesting objteamhome not null");
						arrayListTeamHome=new ArrayList<FormDetails>();
						for (int i=0; i <objArrayTeamHome.length(); i++){
							FormDetails objFormDetails=new FormDetails();
							JSONObject objChild=objArrayTeamHome.optJSONObject(i);
							// Null or empty entries are skipped, so the list can be shorter than
							// the JSON array. For example, an array of three with one {} yields
							// two FormDetails.
							if (objChild!=null&&objChild.length()!=0){
								objFormDetails.setOpponent(objChild.optString("Opponent"));
								objFormDetails.setResult(objChild.optString("Result"));
								System.out.println("robinkeysreult   "+objChild.optString("Result"));
								System.out.println("robinkeysOpponent   "+objChild.optString("Opponent"));
								arrayListTeamHome.add(objFormDetails);
							}
							
						}
						hmapFormDetails.put(keysArrayL.get(1),arrayListTeamHome);
					}
					
					else{
						// A missing or empty home array only marks PARSE_FAILURE. Parsing
						// continues, so the away team can still be added to the map.
						Log.i("FormGuideParser","ERROR:TeamHome JsonObj is null or empty");
						parserResponse=PARSER_RESPONSE.PARSE_FAILURE;
					}
					if (objArrayTeamAway!=null&&objArrayTeamAway.length()!=0){
						arrayListTeamAway=new ArrayList<FormDetails>();
						for (int i=0; i<objArrayTeamAway.length(); i++){
							FormDetails objFormDetails=new FormDetails();
							// Unlike the home loop, this uses getJSONObject, so an element that is
							// not an object throws JSONException. The catch then falls through to
							// return the map as it stands, possibly holding only the home entry.
							JSONObject objChild=objArrayTeamAway.getJSONObject(i);
							if (objChild!=null&&objChild.length()!=0){
								objFormDetails.setOpponent(objChild.optString("Opponent"));
								objFormDetails.setResult(objChild.optString("Result"));
								arrayListTeamAway.add(objFormDetails);
							}
						}
						hmapFormDetails.put(keysArrayL.get(0), arrayListTeamAway);
						
					}
					else{
						Log.i("FormGuideParser","ERROR:TeamHome JsonObj is null or empty");
						parserResponse=PARSER_RESPONSE.PARSE_FAILURE;
						// Returns the map holding at most the home entry when the away array is
						// missing or empty.
						return hmapFormDetails;
					}
				}
				else{
					Log.i("FormGuideParser","ERROR:HeadToHead JsonObj is null or empty");
					parserResponse=PARSER_RESPONSE.PARSE_FAILURE;
					return hmapFormDetails;
				}
			} catch (JSONException e) {
				e.printStackTrace();
				Log.i("FormGuideParser","ERROR:Cannot parse JSON properly");
				parserResponse=PARSER_RESPONSE.PARSE_FAILURE;
			}
			catch(NullPointerException | IndexOutOfBoundsException e){
				e.printStackTrace();
				Log.i("FormGuideParser","ERROR: Null encountered while parsing");
				parserResponse=PARSER_RESPONSE.PARSE_FAILURE;
			}
		}
		else{
			Log.i("FormGuideParser","ERROR: checkConnectionData()==false");
			parserResponse=PARSER_RESPONSE.CONNECTIVITY_FAILURE;
		}
		return hmapFormDetails;
		
	}
	
	public PARSER_RESPONSE getParserResponse() {
		return parserResponse;
	}

	public void setParserResponse(PARSER_RESPONSE parserResponse) {
		this.parserResponse = parserResponse;
	}

	public FormGuide getFromguide() {
		return fromguide;
	}

	public void setFromguide(FormGuide fromguide) {
		this.fromguide = fromguide;
	}

	public String getDataString() {
		return dataString;
	}

	public void setDataString(String dataString) {
		this.dataString = dataString;
	}


}
