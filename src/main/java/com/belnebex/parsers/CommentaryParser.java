/*
 * Downloads a commentary feed as text and turns each element of its top-level "Commentary" array
 * into a Commentary object. getCommentaryData first calls checkConnectionAndData, which checks the
 * device connection and leaves the fetched body in the dataString field, and only then parses that
 * field. The outcome is kept in parserResponse, so callers read getParserResponse after the fetch
 * to tell a network failure from a parse failure.
 */
package com.belnebex.parsers;

import android.content.Context;
import android.util.Log;

import com.belnebex.connectivity.Connectivity;
import com.belnebex.dataobjects.Commentary;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches a commentary feed and turns each entry of its "Commentary" array into a Commentary
 * object.
 */
public class CommentaryParser {
	// enum for returning failure / success
	public enum PARSER_RESPONSE {
		PARSE_SUCCESS, PARSE_FAILURE, CONNECTIVITY_FAILURE;
	}

	// Data string for storing from data in string
	String dataString = "";
	/**
	 * Null until the first getCommentaryData call. Afterwards it is the only way to tell why the
	 * result is null, because both a connectivity failure and a caught exception return null.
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
		// The device check runs before any request. When it fails, no fetch is made and dataString
		// keeps whatever the previous call left in it.
		if (!Connectivity.checkConnection(context)) {
			checkConnectionData = false;
			parserResponse = PARSER_RESPONSE.CONNECTIVITY_FAILURE;
		} else {
			// now establish connection test is done
			Connectivity conn = new Connectivity();
			// getting string data through connectivity class
			dataString = conn.getStringData(strUrl);
			// Only STRING_DATA_OK leaves the result true. Any other response counts as a
			// connectivity failure, even though dataString has already been overwritten by the
			// fetch.
			if (conn.response == Connectivity.CONNECTION_RESPONSE.STRING_DATA_OK) {

			} else {
				checkConnectionData = false;
				parserResponse = PARSER_RESPONSE.CONNECTIVITY_FAILURE;
			}
		}
		return checkConnectionData;
	}

	// main getCommentaryData function
	public ArrayList<Commentary> getCommentaryData(Context context, String strUrl) {
		ArrayList<Commentary> commentaryDataArrayList = null;
		System.out.println("All Innings Url"+ strUrl);

		if (checkConnectionAndData(context, strUrl)) {

			try {
				System.out.println("Commentary url"+ strUrl);
				JSONObject JsonObject = new JSONObject(dataString);
				if (JsonObject != null) {
					JSONArray commentaryJSONArray=JsonObject.optJSONArray("Commentary");
					// The list is created before the array is checked. A missing or empty
					// "Commentary" array therefore returns an empty list with PARSE_FAILURE, not
					// null.
					commentaryDataArrayList=new ArrayList<Commentary>();
					if (commentaryJSONArray != null && commentaryJSONArray.length() > 0) {
						for(int i=0;i<commentaryJSONArray.length();i++){
							Commentary mCommentary=new Commentary();
							// optJSONObject gives null for an element that is not an object. The
							// optString call below then throws, and the generic catch turns that
							// into a null result with PARSE_FAILURE.
							JSONObject commentaryJSONObject=commentaryJSONArray.optJSONObject(i);
							// Missing string fields become empty strings through optString, and
							// missing flags below become false through optBoolean. An entry is
							// never dropped for an absent key.
							mCommentary.setOver(commentaryJSONObject.optString("Over"));
							mCommentary.setRuns(commentaryJSONObject.optString("Runs"));
							mCommentary.setBall(commentaryJSONObject.optBoolean("Isball"));
							mCommentary.setDetail(commentaryJSONObject.optString("Detail"));
							mCommentary.setBowler(commentaryJSONObject.optString("Bowler"));
							mCommentary.setBatsman(commentaryJSONObject.optString("Batsman"));
							mCommentary.setCommentary(commentaryJSONObject.optString("Commentary"));
							mCommentary.setWicket(commentaryJSONObject.optBoolean("Iswicket"));
							mCommentary.setBoundary(commentaryJSONObject.optBoolean("Isboundary"));
							commentaryDataArrayList.add(mCommentary);
						}
						parserResponse = PARSER_RESPONSE.PARSE_SUCCESS;

					} else {
						Log.i("Parser : mgetMatchesData",
								" matchesJSONArray is null ");
						parserResponse = PARSER_RESPONSE.PARSE_FAILURE;
					}
				} else {
					Log.i("Parser : mgetMatchesData", " dataObj is null ");
					parserResponse = PARSER_RESPONSE.PARSE_FAILURE;
				}
			} catch (JSONException e) {
				e.printStackTrace();
				parserResponse = PARSER_RESPONSE.PARSE_FAILURE;
				return null;
			} catch (Exception e) {
				e.printStackTrace();
				parserResponse = PARSER_RESPONSE.PARSE_FAILURE;
				return null;
			}
		} else {
			parserResponse = PARSER_RESPONSE.CONNECTIVITY_FAILURE;
		}
		return commentaryDataArrayList;
	}

}
