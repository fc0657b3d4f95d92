/*
 * Fetches commentary lists for a match innings through CommentaryParser and caches them in two
 * fields, one for the full list and one for the recent list, which the getters then copy for
 * callers. Each update method builds its URL with DataAccessSupportClass.getCommentaryURL, and a
 * failed fetch or parse sets the matching field to null. The getters show data only after a
 * successful update; before one, or after a failure, each returns a one-item list holding a
 * placeholder entry.
 */
package com.belnebex.dataaccess;

import android.content.Context;
import android.util.Log;

import com.belnebex.dataobjects.Commentary;
import com.belnebex.parsers.CommentaryParser;

import java.util.ArrayList;

public class CommentaryDataAccess {

	private ArrayList<Commentary> fullCommentary;
	private ArrayList<Commentary> recentCommentary;

	public enum COMMENTARY_FILTER
	{
		ALL,BOUNDARY,WICKET
	}
	/**
	 * Downloads the full commentary for the given match and innings from the server and parses it.
	 * On success the parsed list replaces the stored full commentary, otherwise the stored list is cleared.
	 * @param context
	 * @param matchCode
	 * @param innings
	 * @return true if the commentary was fetched and parsed successfully
	 */
	public boolean updateAllCommentary (Context context, String matchCode, String innings)
	{
		boolean updated = false;
		
		ArrayList<Commentary> comm = null;
		String constructedURL = DataAccessSupportClass.getCommentaryURL(matchCode, "commentary_all", innings);
		Log.d("Commentary contructedURL error", constructedURL);

		CommentaryParser comParser = new CommentaryParser();
		comm = comParser.getCommentaryData(context, constructedURL);
		// A fetch counts as failed if the parser reports a connectivity or parse failure, or if it
		// returns null with any other response.
		if (comParser.getParserResponse() == CommentaryParser.PARSER_RESPONSE.CONNECTIVITY_FAILURE || comParser.getParserResponse() == CommentaryParser.PARSER_RESPONSE.PARSE_FAILURE || comm == null) 
		{
			Log.i("CommentaryParser::updateAllCommentary", " Error: Parsing Commentary");
			fullCommentary = null;
		}
		else
		{
			//updated all commentary list
			fullCommentary = comm;
			updated = true;
		}
		return updated;
	}

	/**
	 * Follows the same steps as updateAllCommentary, but requests the "commentary_recent" file
	 * type and stores into recentCommentary; returns true only when that list was replaced.
	 */
	public boolean updateRecentCommentary (Context context, String matchCode, String innings)
	{
		boolean updated = false;
		ArrayList<Commentary> comm = null;
		String constructedURL = DataAccessSupportClass.getCommentaryURL(matchCode, "commentary_recent", innings);
		Log.d("contructedURL error", constructedURL);
		
		System.out.println("summary2 url"+constructedURL);

		CommentaryParser comParser = new CommentaryParser();
		comm = comParser.getCommentaryData(context, constructedURL);
		if (comParser.getParserResponse() == CommentaryParser.PARSER_RESPONSE.CONNECTIVITY_FAILURE || comParser.getParserResponse() == CommentaryParser.PARSER_RESPONSE.PARSE_FAILURE || comm == null) 
		{
			Log.i("CommentaryParser::updateRecentCommentary", " Error: Parsing Commentary");
			recentCommentary = null;
		}
		else
		{
			//updated recent commentary list
			recentCommentary = comm;
			updated = true;
		}
		return updated;
	}	

	/**
	 * Copies the entries that match the filter and drops null entries. A null filter matches no
	 * branch, so a non-empty list then yields an empty result, and BOUNDARY or WICKET with no
	 * matching entries also gives an empty list rather than the placeholder.
	 */
	public ArrayList<Commentary> getFullCommentaryData (COMMENTARY_FILTER filter)
	{
		ArrayList<Commentary> filteredCommentary = new ArrayList<Commentary>();
		if(null != fullCommentary && fullCommentary.size() > 0)
		{	
			for(Commentary comm:fullCommentary)
			{
				if(comm!=null)
				{
					if(filter == COMMENTARY_FILTER.ALL)
					{
						filteredCommentary.add(comm);
					}
					else if(filter == COMMENTARY_FILTER.BOUNDARY)
					{
						if(comm.isBoundary())
							filteredCommentary.add(comm);
					}
					else if(filter == COMMENTARY_FILTER.WICKET)
					{
						if(comm.isWicket())
							filteredCommentary.add(comm);
					}
				}
				else
				{
					Log.i("CommentaryDataAcess:: getFullCommentaryData", "Error:Commentary Node is null");
				}
			}
		}
		else
		{
			// The placeholder is added whatever the filter, so the caller still gets one row to
			// show when nothing was loaded.
			filteredCommentary.add(getMeAnEmptyCommentaryObject());
			Log.i("CommentaryDataAcess:: getFullCommentaryData", "Error: fullCommentary is null ");
		}
		return filteredCommentary;
	}

	/**
	 * Returns a new list object, so callers can change it without touching the cache, though the
	 * entries themselves are shared.
	 */
	public ArrayList<Commentary> getRecentCommentaryData ()
	{
		ArrayList<Commentary> filteredCommentary = new ArrayList<Commentary>();
		if(null != recentCommentary && recentCommentary.size() > 0)
		{	
			for(Commentary comm:recentCommentary)
			{
				if(comm!=null)
				{
					filteredCommentary.add(comm);
				}
				else
				{
					Log.i("CommentaryDataAcess:: getRecentCommentaryData", "Error:Commentary Node is null");
				}
			}
		}
		else
		{
			filteredCommentary.add(getMeAnEmptyCommentaryObject());
			Log.i("CommentaryDataAcess:: getRecentCommentaryData", "Error: recentCommentary is null ");
		}
		return filteredCommentary;
	}

	/**
	 * Builds a new placeholder on each call, with blank text fields, false flags and a message
	 * saying no commentary is available.
	 */
	Commentary getMeAnEmptyCommentaryObject ()
	{
		Commentary emptyComm = null;

		emptyComm = new Commentary("", "", "", false, "", "", "No commentary is available for this match.", false, false);		
		
		return emptyComm;
	}
}
