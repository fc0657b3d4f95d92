/*
 * Loads the app's configuration XML and copies its values into the GlobalApplication singleton.
 * The XML comes either as a string fetched from the URL in the config_url resource or from a file
 * bundled in assets. A caller fetches with getDataFromServer and passes the text to
 * parseXMLFromString, or calls parseXMLFromXMLFileInAssets instead, then calls
 * saveDataToGlobalInstance; isDataSetInGlobalAppCorrectly checks the result afterwards. Both
 * parsers fill the same instance fields, which act as the staging area between parsing and saving,
 * and both append to the two id lists.
 */
package com.lanlevio.crickettracker;

import android.content.Context;
import android.content.res.Resources;

import com.belnebex.Util.GlobalApplication;
import com.belnebex.connectivity.Connectivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class ConfigReader {
	/*
	 * This class reads the Configuration xml from the server and saves it into global application singleton class
	 */
	// <node>
	public static final String APP_TITLE = "app_title";
	/**
	 * Both parsers match these tag names case-insensitively; series and teams are containers whose
	 * children carry the ids.
	 */
	public static final String APP_NAME_INTERNAL = "app_name_internal";
	public static final String VERSION_NUMBER = "version_number";
	public static final String BASE_URL_SCHEDULE_PAGES = "base_url_schedule_pages";
	public static final String BASE_URL_MATCHDETAIL_PAGES = "base_url_matchdetail_pages";
	public static final String UPCOMING_RECENT_DATA_LIMIT_DAYS = "upcoming_recent_data_limit_days";
	
	public static final String SERIES = "series";
	public static final String SERIES_ID = "series_id";
	public static final String TEAMS = "teams";
	public static final String TEAM_ID = "team_id";
	
	//Data members
	String app_title;
	/**
	 * Staging fields stay null until a parser meets the matching tag, and saveDataToGlobalInstance
	 * copies them as they are, nulls included.
	 */
	String appname_internal;
	String version_number;
	String base_url_schedule_pages;
	String base_url_matchDetail_pages;
	String upcoming_recent_data_limit_days;
	
	/**
	 * The id lists are only appended to, so parsing twice with the same reader repeats every id;
	 * each element's text becomes one entry, in document order.
	 */
	ArrayList<String> seriesIDList = new ArrayList<String>();
	ArrayList<String> teamsIDList = new ArrayList<String>();
	
	// Url of the config xml file read from the strings.xml file
	String configFileURl;
	
	Context context;
	
	/**
	 * The config URL is resolved once from resources here, so it stays fixed for the life of this
	 * reader.
	 */
	ConfigReader(Context ctx){
		this.context = ctx;
		Resources resource = ctx.getResources();
		configFileURl = resource.getString(R.string.config_url);
	}
	
	/**
	 * Method to read data from the server
	 * @return returns the string form of xml
	 */
	public String getDataFromServer() {
		// Returns null without a request when Connectivity.checkConnection reports no connection;
		// otherwise returns whatever getStringData yields for the config URL.
		String data = null;
		Connectivity conn = new Connectivity();
		if (Connectivity.checkConnection(context))
			data = conn.getStringData(configFileURl);
		
		return data;
	}

	/*
	 * This method checks whether all the global properties are set correctly or not.
	 * Returns true, if all fields are initialized properly
	 */
	public boolean isDataSetInGlobalAppCorrectly() {	
		// Only the title and version number are checked, and both must be non-null and non-empty.
		// An empty version_number element counts as not set, while missing URLs or ids still pass.
		if (GlobalApplication.getInstance().getApp_title() == null || 
				GlobalApplication.getInstance().getApp_title().isEmpty() ||
				GlobalApplication.getInstance().getVersion_number() == null || 
				GlobalApplication.getInstance().getVersion_number().isEmpty())
			return false;
		else
			return true;
	}

	/*
	 * This method saves all the property values to Global application instance
	 */
	public void saveDataToGlobalInstance() {
		System.out.println("ConfigReader :: saveDataToGloablInstance");
		// Each setter receives the reader's current value, including null for tags that were never
		// found; the two list objects themselves are passed to their setters.
		GlobalApplication.getInstance().setApp_title(app_title);
		GlobalApplication.getInstance().setVersion_number(version_number);
		GlobalApplication.getInstance().setBase_url_schedule_pages(base_url_schedule_pages);
		GlobalApplication.getInstance().setBase_url_matchDetail_pages(base_url_matchDetail_pages);
		GlobalApplication.getInstance().setAppname_internal(appname_internal);
		GlobalApplication.getInstance().setUpcoming_recent_data_limit_days(upcoming_recent_data_limit_days);
		GlobalApplication.getInstance().setSeriesIDList(seriesIDList);
		GlobalApplication.getInstance().setTeamsIDList(teamsIDList);
		
	}
	
	/*
	 * This method reads all global attributes and prints them.Can be used for 
	 * debugging purposes
	 */
	public void getDataFromGlobalInstance() {
		// Prints the values the singleton now holds rather than this reader's fields, so it shows
		// what was actually saved.
		System.out.println("ConfigReader ::getDataToGloablInstance");
		System.out.println(" APP title :" + GlobalApplication.getInstance().getApp_title());
		System.out.println(" version Number :" + GlobalApplication.getInstance().getVersion_number());
		System.out.println(" name internal :" + GlobalApplication.getInstance().getAppname_internal());
		System.out.println(" base url schedule :" + GlobalApplication.getInstance().getBase_url_schedule_pages());
		System.out.println(" base url match details :" + GlobalApplication.getInstance().getBase_url_matchDetail_pages());
		System.out.println(" base url match details :" + GlobalApplication.getInstance().getUpcoming_recent_data_limit_days());
	
		System.out.println(" series data : ");
		// isEmpty is called on each list directly, so the singleton must already hold non-null
		// lists.
		if (!GlobalApplication.getInstance().getSeriesIDList().isEmpty()) {
			for (String s: GlobalApplication.getInstance().getSeriesIDList()) {
				System.out.println(" series id :" + s);
			}
		}
		else {
			System.out.println("  Series Node is empty");
		}
		
		System.out.println(" teams data : ");
		if (!GlobalApplication.getInstance().getTeamsIDList().isEmpty()) {
			for (String s: GlobalApplication.getInstance().getTeamsIDList()) {
				System.out.println(" teams id :" + s);
			}
		}
		else {
			System.out.println(" Teams Node is empty");
		}
		
	}
	
	/*
	 * Parses the XML data to get the tags and values 
	 */
	public void parseXMLFromString(String xmlStr) throws Exception{
		
		System.out.println(" Reading Parse Config XML");
		
	    try{
	        XmlPullParserFactory factory = XmlPullParserFactory
	                .newInstance();
	        // With namespace awareness on, getName returns the local name without its prefix, so
	        // prefixed tags still match the constants.
	        factory.setNamespaceAware(true);
	        XmlPullParser xpp = factory.newPullParser();
	        // A null xmlStr makes StringReader throw, and that exception lands in the catch-all
	        // below.
	        xpp.setInput( new StringReader(xmlStr));
	        int eventType = xpp.getEventType();
	        System.out.println(" starting parsing");
	        while (eventType != XmlPullParser.END_DOCUMENT) {
	            // getName is null for events other than tags, so it is read here but only compared
	            // inside the START_TAG branch.
	            String currentTag = xpp.getName();
	            if (eventType == XmlPullParser.START_DOCUMENT) {
	                System.out.println(" Start document" );
	            } else if (eventType == XmlPullParser.END_DOCUMENT) {
	                System.out.println(" End document");
	            } else if (eventType == XmlPullParser.START_TAG) {
	            	System.out.println(" Start tag : " + xpp.getName());
	            	if ( currentTag.equalsIgnoreCase(APP_TITLE)) {
	                	// nextText returns the element's text and leaves the parser on its end
	                	// tag, so the next() below moves past it. An element holding child
	                	// elements makes nextText throw instead, which ends the whole parse.
	                	app_title = xpp.nextText().toString();
	                } else if ( currentTag.equalsIgnoreCase(APP_NAME_INTERNAL)) {                	
	                	// A repeated scalar tag overwrites the earlier value, so the last one in
	                	// the document wins.
	                	appname_internal = xpp.nextText().toString();
	                } else if ( currentTag.equalsIgnoreCase(VERSION_NUMBER)) {
	                	version_number = xpp.nextText().toString();
	                } else if ( currentTag.equalsIgnoreCase(BASE_URL_SCHEDULE_PAGES)) {
	                	base_url_schedule_pages = xpp.nextText().toString();
	                } else if ( currentTag.equalsIgnoreCase(BASE_URL_MATCHDETAIL_PAGES)) {
	                	base_url_matchDetail_pages = xpp.nextText().toString();
	                } else if ( currentTag.equalsIgnoreCase(UPCOMING_RECENT_DATA_LIMIT_DAYS)) {
	                	upcoming_recent_data_limit_days = xpp.nextText().toString();
	                } else if ( currentTag.equalsIgnoreCase(SERIES)) {
	                	//do nothing here
	                }else if ( currentTag.equalsIgnoreCase(SERIES_ID)) {
	                	// Every series_id element is added wherever it appears, whether or not it
	                	// sits inside a series node; the same holds for team_id.
	                	seriesIDList.add(xpp.nextText().toString());
	                }else if ( currentTag.equalsIgnoreCase(TEAMS)) {
	                	//do nothing here
	                }else if ( currentTag.equalsIgnoreCase(TEAM_ID)) {
	                	teamsIDList.add(xpp.nextText().toString());
	                }
	            }
	            // Advances one event; text and end-tag events fall through every branch untouched.
	            eventType = xpp.next();
	        }
	    } catch (IOException e) {
	        // Errors are printed and swallowed rather than rethrown, so fields set before the
	        // failure keep their values and the caller cannot tell that parsing stopped early.
	        e.printStackTrace();
	        System.out.println(" IO exception");
	    } catch (XmlPullParserException e) {
	        e.printStackTrace();
	        System.out.println(" xmlparserexception" + e);;
	    } catch (Exception e) {
	    	e.printStackTrace();
	        System.out.println(" other exception" + e);;
	    }

	}

	
	/*
	 * Parses the config XML file bundled in the assets folder
	 */

	public void parseXMLFromXMLFileInAssets() throws Exception{
		// Parse the XMLFile in Assets folder  
		InputStream ipStream = context.getAssets().open("configFileName.xml");
		
	    // The asset is opened before this try, so a missing configFileName.xml throws IOException
	    // to the caller instead of being caught below.
	    try{
	        XmlPullParserFactory factory = XmlPullParserFactory
	                .newInstance();
	        factory.setNamespaceAware(true);
	        XmlPullParser xpp = factory.newPullParser();
	        // InputStreamReader decodes with the platform default charset here, not with any
	        // encoding named in the XML prolog.
	        xpp.setInput( new InputStreamReader(ipStream));
	        int eventType = xpp.getEventType();
	        System.out.println(" starting parsing");
	        // The event loop and tag handling are identical to parseXMLFromString, so both must be
	        // changed together when tags change.
	        while (eventType != XmlPullParser.END_DOCUMENT) {
	            String currentTag = xpp.getName();
	            if (eventType == XmlPullParser.START_DOCUMENT) {
	                System.out.println(" Start document" );
	            } else if (eventType == XmlPullParser.END_DOCUMENT) {
	                System.out.println(" End document");
	            } else if (eventType == XmlPullParser.START_TAG) {
	            	System.out.println(" Start tag : " + xpp.getName());
	            	if ( currentTag.equalsIgnoreCase(APP_TITLE)) {
	                	app_title = xpp.nextText().toString();
	                } else if ( currentTag.equalsIgnoreCase(APP_NAME_INTERNAL)) {                	
	                	appname_internal = xpp.nextText().toString();
	                } else if ( currentTag.equalsIgnoreCase(VERSION_NUMBER)) {
	                	version_number = xpp.nextText().toString();
	                } else if ( currentTag.equalsIgnoreCase(BASE_URL_SCHEDULE_PAGES)) {
	                	base_url_schedule_pages = xpp.nextText().toString();
	                } else if ( currentTag.equalsIgnoreCase(BASE_URL_MATCHDETAIL_PAGES)) {
	                	base_url_matchDetail_pages = xpp.nextText().toString();
	                } else if ( currentTag.equalsIgnoreCase(UPCOMING_RECENT_DATA_LIMIT_DAYS)) {
	                	upcoming_recent_data_limit_days = xpp.nextText().toString();
	                } else if ( currentTag.equalsIgnoreCase(SERIES)) {
	                	//do nothing here
	                }else if ( currentTag.equalsIgnoreCase(SERIES_ID)) {
	                	seriesIDList.add(xpp.nextText().toString());
	                }else if ( currentTag.equalsIgnoreCase(TEAMS)) {
	                	//do nothing here
	                }else if ( currentTag.equalsIgnoreCase(TEAM_ID)) {
	                	teamsIDList.add(xpp.nextText().toString());
	                }
	            }
	            eventType = xpp.next();
	        }
	    } catch (IOException e) {
	        e.printStackTrace();
	        System.out.println(" IO exception");
	    } catch (XmlPullParserException e) {
	        e.printStackTrace();
	        System.out.println(" xmlparserexception" + e);;
	    } catch (Exception e) {
	            e.printStackTrace();
	        System.out.println(" other exception" + e);;
	    } finally {
	    	// The stream is closed whether parsing succeeded or failed; an IOException from close
	    	// itself propagates to the caller.
	    	ipStream.close();
	    }

	}

}
