/*
 * Builds request URLs for schedule, scorecard, head-to-head and commentary data from base URLs
 * held in the GlobalApplication singleton, and converts date strings and GMT offsets. The public
 * get...URL methods read the base URL on every call, while constructURL uses copies taken once
 * when the class loads. getSchedulePageUpcomingRecentURL reads the saved series and team id lists
 * and, when teams are chosen, adds a date window from getLimitDatesForUpcomingNRecentData. Several
 * methods print what they build to standard output.
 */
package com.belnebex.dataaccess;

import com.belnebex.Util.GlobalApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DataAccessSupportClass {

	/**
	 * Read once at class initialization, so a later change to the base URLs in GlobalApplication
	 * does not reach constructURL; the public get...URL methods read the current value instead.
	 */
	static String baseURL = GlobalApplication.getInstance().getBase_url_schedule_pages();
	static String scoreCardBaseURL = GlobalApplication.getInstance().getBase_url_matchDetail_pages();
	/**
	 * Window size in days used when the configured limit is empty; it is parsed with
	 * Integer.parseInt, so it must stay numeric.
	 */
	static final String defaultLimitDays = "120";
	
	public enum URL_IDENTIFIER
	{
		ALL_INNINGS_URL,
		RECENT_INNINGS_URL,
		SCORECARD_URL,
		HEAD_TO_HEAD_URL,
		CALENDER_NEW,
		CALENDER_NEW_LIUPRE,
	}
	
	/**
	 * @param urlSelected - Enum constant, type of operation for which url needs to be constructed
	 * @param matchCode - match code of the match
	 * @param fileType - type of file requested from the server
	 * @param innings - innings identifier
	 * @param cal - calendar identifier for schedule pages
	 * @return - Constructed URL
	 */
	static String constructURL(URL_IDENTIFIER urlSelected ,String matchCode, String fileType, String innings, String cal)
	{
		StringBuilder urlSB = null;

		// Each case builds a URL only when its required arguments are non-null. The two innings
		// cases give the same shape on baseURL, and the scorecard and head-to-head cases give the
		// same shape on scoreCardBaseURL, differing only by the fileType passed in.
		switch(urlSelected)
		{
		case ALL_INNINGS_URL :
		{
			if(matchCode!=null && fileType!=null && innings!=null)
			{
				urlSB = new StringBuilder(baseURL);
				urlSB.append("?matchcode="+matchCode+
						"&filetype="+fileType+
						"&innings="+innings);
			}
		}
		break;

		case RECENT_INNINGS_URL :
		{
			if(matchCode!=null && fileType!=null && innings!=null)
			{
				urlSB = new StringBuilder(baseURL);
				urlSB.append("?matchcode="+matchCode+
						"&filetype="+fileType+
						"&innings="+innings);
			}
		}
		break;

		case SCORECARD_URL :
		{
			if(matchCode!=null && fileType!=null)
			{
				urlSB = new StringBuilder(scoreCardBaseURL);
				urlSB.append("?matchcode="+matchCode+
						"&filetype="+fileType);
			}
		}
		break;

		case HEAD_TO_HEAD_URL :
		{
			if(matchCode!=null && fileType!=null)
			{
				urlSB = new StringBuilder(scoreCardBaseURL);
				urlSB.append("?matchcode="+matchCode+
						"&filetype="+fileType);
			}
		}
		break;
		case CALENDER_NEW :
		{
			if(cal!=null)
			{				
				urlSB = new StringBuilder(baseURL);
				urlSB.append("?cal="+cal);
			
			}
		}
		break;
		case CALENDER_NEW_LIUPRE :
		{
			if(cal!=null)
			{		
				try {
					urlSB = new StringBuilder(baseURL);
					// The cal value is URL-decoded before it is appended, so an encoded "%2C" is
					// sent as a literal ","; the CALENDER_NEW case appends cal unchanged.
					urlSB.append("?cal="+URLDecoder.decode(cal,"UTF-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		}
		break;
		default :
			break;
		}

		return urlSB.toString();
	}

	/**
	 * Parses data with the first pattern in the default locale and time zone, formats it with the
	 * second, and uppercases the result, so a month name like "Mar" becomes "MAR". Input that does
	 * not match the first pattern throws ParseException to the caller.
	 */
	static String getDateInConvertedFormat(String oldDateFormat, String newDateFormat, String data)
			throws ParseException {

		SimpleDateFormat oldFormat = new SimpleDateFormat(oldDateFormat);
		SimpleDateFormat newFormat = new SimpleDateFormat(newDateFormat);
		Date date = oldFormat.parse(data);
		String newDate = newFormat.format(date).toUpperCase();
		return newDate;
	}
	
	/**
	 * offsetStr must be a sign, two hour digits, one separator and two minute digits. For "+05:30"
	 * the hours become -5 and the minutes -30. For "-03:00" the hours become 3. Any other first
	 * character leaves the hours at 0. The date is parsed in the device's default time zone, and
	 * null is returned if parsing fails.
	 */
	public static Calendar getGMTValueForDateAndOffSet(String dateStr, String format,String offsetStr)
	{
		String offsetHrsStr = offsetStr.substring(0,3);

		// The separator at index 3 is skipped, so "+05:30" splits into "+05" and "30"; a string
		// shorter than four characters throws StringIndexOutOfBoundsException.
		String offsetTimeStr = offsetStr.substring(4);
		int offsetHrs=0;
		if(offsetHrsStr.charAt(0)=='+')
		{
			offsetHrs= Integer.parseInt(offsetHrsStr.substring(1));
		}
		else if(offsetHrsStr.charAt(0)=='-')
		{
			offsetHrs= Integer.parseInt(offsetHrsStr);
		}
		// Minutes are negated only for '+', so for "-03:30" the hours go from -3 to 3 and the
		// minutes stay +30, a total shift of +3h30 that mirrors the -5h30 from "+05:30".
		int offsetMins= offsetHrsStr.charAt(0)=='+' ? -Integer.parseInt(offsetTimeStr) : Integer.parseInt(offsetTimeStr);
		offsetHrs = offsetHrs * -1;
		
		System.out.println("offsetHrs: "+offsetHrs+"offsetmins: "+offsetMins);
		SimpleDateFormat df = new SimpleDateFormat(format);	
		Calendar now =null;
		Calendar cal=null;
		try {
			 now=Calendar.getInstance();
			  // The clone of the current time only supplies a Calendar in the default zone;
			  // setTime then replaces its instant with the parsed one.
			  cal= (Calendar) now.clone();
			cal.setTime(df.parse(dateStr));
			// add() carries overflow into higher fields, so 22:00 shifted by 3 hours becomes 01:00
			// of the next day.
			cal.add(Calendar.HOUR_OF_DAY,offsetHrs);
			cal.add(Calendar.MINUTE,offsetMins);
		} catch (ParseException e) {
			e.printStackTrace();
			cal = null;
		}
		return cal;
	}
	
	/**
	 * Takes the parsed date's wall-clock fields and reads them as a time in zone "GMT"+offsetStr,
	 * so with "+05:30" a parsed 10:00 becomes the instant 04:30 GMT. Any exception, including a
	 * parse failure, is swallowed and null is returned.
	 */
	public static Date newGetGMTValueForDateAndOffSet(String dateStr, String format,String offsetStr)
	{
		
		Date newDate=null;
		try{
			SimpleDateFormat df = new SimpleDateFormat(format);	
			Calendar now;

			now = Calendar.getInstance();

			Calendar cal= (Calendar) now.clone();
			Date date;
		
			date = df.parse(dateStr);
			
			cal.set(Calendar.DAY_OF_MONTH, date.getDate());
			cal.set(Calendar.MONTH, date.getMonth());
			// Date.getYear counts years since 1900, hence the +1900; getMonth is zero-based like
			// Calendar.MONTH, so it is copied as is.
			cal.set(Calendar.YEAR,date.getYear() + 1900);
			cal.set(Calendar.HOUR_OF_DAY, date.getHours());
			cal.set(Calendar.MINUTE, date.getMinutes());
			cal.set(Calendar.SECOND, date.getSeconds());
			// An offsetStr that TimeZone does not recognise falls back to plain GMT.
			cal.setTimeZone(TimeZone.getTimeZone("GMT"+offsetStr));
			newDate= cal.getTime();
			
			System.out.println("pauls gmt string"+newDate.toGMTString());
			System.out.println("pauls finaldate"+toGmtStringDate(newDate));
			System.out.println("pauls finalTime"+toGmtStringTime(newDate)+"time "+newDate.getTime());
		}catch(Exception e){
		}
		return newDate;
	}
	
	/**
	 * Formats in GMT whatever the device zone is; these two helpers only feed the prints above.
	 */
	private static String toGmtStringDate(Date date) {
		SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd ");
		sd.setTimeZone(TimeZone.getTimeZone("GMT"));
		return sd.format(date);
	}
	private static String toGmtStringTime(Date date) {
		SimpleDateFormat sd = new SimpleDateFormat("HH:mm:ss");
		sd.setTimeZone(TimeZone.getTimeZone("GMT"));
		return sd.format(date);
	}
	public static String getSchedulePageLiveURL()
	{
		System.out.println("DataAccessSupport:: getSchedulePageLiveURL => "+(GlobalApplication.getInstance().getBase_url_schedule_pages()+"?cal=calendar_new_liupre"));
		return GlobalApplication.getInstance().getBase_url_schedule_pages()+"?cal=calendar_new_liupre";
	}

	/**
	 * Picks the query from which id lists are empty. With both empty it gives "?cal=calendar_new".
	 * Ids are comma-joined, so series [12, 40] gives "?series=12,40". The fromdate and todate
	 * window is added only when team ids are present, e.g.
	 * "?series=12,40&team=7&fromdate=...&todate=...".
	 */
	public static String getSchedulePageUpcomingRecentURL()
	{
		StringBuilder baseURL_sb =  new StringBuilder(GlobalApplication.getInstance().getBase_url_schedule_pages());
		if(GlobalApplication.getInstance().getSeriesIDList().isEmpty() && GlobalApplication.getInstance().getTeamsIDList().isEmpty())
			baseURL_sb.append("?cal=calendar_new");
		else if(!GlobalApplication.getInstance().getSeriesIDList().isEmpty() && GlobalApplication.getInstance().getTeamsIDList().isEmpty())
		{
			baseURL_sb.append("?series=");
			// The last id is appended without a trailing comma, so the joined list never ends in
			// an empty item.
			for(int i=0 ; i<GlobalApplication.getInstance().getSeriesIDList().size(); i++)
				if(i==GlobalApplication.getInstance().getSeriesIDList().size()-1)
					baseURL_sb.append(GlobalApplication.getInstance().getSeriesIDList().get(i));
				else
					baseURL_sb.append(GlobalApplication.getInstance().getSeriesIDList().get(i)+",");
		}
		else if(GlobalApplication.getInstance().getSeriesIDList().isEmpty() && !GlobalApplication.getInstance().getTeamsIDList().isEmpty())
		{
			baseURL_sb.append("?team=");
			for(int i=0 ; i<GlobalApplication.getInstance().getTeamsIDList().size(); i++)
				if(i==GlobalApplication.getInstance().getTeamsIDList().size()-1)
					baseURL_sb.append(GlobalApplication.getInstance().getTeamsIDList().get(i));	
				else
					baseURL_sb.append(GlobalApplication.getInstance().getTeamsIDList().get(i)+",");
			String [] limitDates = DataAccessSupportClass.getLimitDatesForUpcomingNRecentData();
			baseURL_sb.append("&fromdate="+limitDates[0]+"&todate="+limitDates[1]);
		}
		else if(!GlobalApplication.getInstance().getSeriesIDList().isEmpty() && !GlobalApplication.getInstance().getTeamsIDList().isEmpty())
		{
			baseURL_sb.append("?series=");
			for(int i=0 ; i<GlobalApplication.getInstance().getSeriesIDList().size(); i++)
				if(i==GlobalApplication.getInstance().getSeriesIDList().size()-1)
					baseURL_sb.append(GlobalApplication.getInstance().getSeriesIDList().get(i));
				else
					baseURL_sb.append(GlobalApplication.getInstance().getSeriesIDList().get(i)+",");
			baseURL_sb.append("&team=");
			for(int i=0 ; i<GlobalApplication.getInstance().getTeamsIDList().size(); i++)
				if(i==GlobalApplication.getInstance().getTeamsIDList().size()-1)
					baseURL_sb.append(GlobalApplication.getInstance().getTeamsIDList().get(i));
				else
					baseURL_sb.append(GlobalApplication.getInstance().getTeamsIDList().get(i)+",");
			String [] limitDates = DataAccessSupportClass.getLimitDatesForUpcomingNRecentData();
			baseURL_sb.append("&fromdate="+limitDates[0]+"&todate="+limitDates[1]);
		}
		System.out.println("DataAccessSupport:: getSchedulePageUpcomingRecentURL => "+baseURL_sb.toString());
		return baseURL_sb.toString();
	}
	
	public static String getScorecardURL(String matchCode)
	{
		StringBuilder baseURL_sb =  new StringBuilder(GlobalApplication.getInstance().getBase_url_matchDetail_pages());
		baseURL_sb.append("?matchcode="+matchCode+"&filetype=scorecard");
		System.out.println("DataAccessSupport:: getScorecardURL => "+baseURL_sb.toString());
		return baseURL_sb.toString();
	}
	
	/**
	 * Parameters are appended without URL encoding, so matchCode and innings must already be valid
	 * in a query string; CommentaryDataAccess passes "commentary_all" or "commentary_recent" as
	 * fileType.
	 */
	public static String getCommentaryURL(String matchCode, String fileType,String innings)
	{
		StringBuilder baseURL_sb =  new StringBuilder(GlobalApplication.getInstance().getBase_url_matchDetail_pages());
		baseURL_sb.append("?matchcode="+matchCode+"&filetype="+fileType+"&innings="+innings);
		System.out.println("DataAccessSupport:: getCommentaryURL => "+baseURL_sb.toString());
		return baseURL_sb.toString();
	}
	
	public static String getHeadToHeadNFormGuideURL(String matchCode)
	{
		StringBuilder baseURL_sb =  new StringBuilder(GlobalApplication.getInstance().getBase_url_matchDetail_pages());
		baseURL_sb.append("?matchcode="+matchCode+"&filetype=headtohead");
		System.out.println("DataAccessSupport:: getHeadToHeadNFormGuideURL => "+baseURL_sb.toString());
		return baseURL_sb.toString();
	}
	
	/**
	 * Returns {from, to} in yyyy-MM-dd: the configured number of days before and after now, which
	 * with the default is 120 days either way. A non-numeric setting throws NumberFormatException.
	 */
	public static String[] getLimitDatesForUpcomingNRecentData()
	{
		String upcoming_recent_data_limit_days;
		String [] limitDates = new String [2];
		
		Calendar currentCal = Calendar.getInstance();
		Date currentDate = currentCal.getTime();
		if(!GlobalApplication.getInstance().getUpcoming_recent_data_limit_days().isEmpty())
			upcoming_recent_data_limit_days = GlobalApplication.getInstance().getUpcoming_recent_data_limit_days();
		else
			upcoming_recent_data_limit_days = defaultLimitDays;
		
		System.out.println("DataAccessSupport Limit days :"+upcoming_recent_data_limit_days);
		
		System.out.println("DataAccessSupport current date :"+currentDate.toString());
		// Each limit gets its own calendar because add() changes a calendar in place.
		Calendar lowerLimitCal = (Calendar) Calendar.getInstance().clone();
		lowerLimitCal.add(Calendar.DAY_OF_MONTH, -Integer.parseInt(upcoming_recent_data_limit_days));
		Date lowerLimitDate =  lowerLimitCal.getTime();
		
		Calendar upperLimitCal = (Calendar) Calendar.getInstance().clone();
		upperLimitCal.add(Calendar.DAY_OF_MONTH, Integer.parseInt(upcoming_recent_data_limit_days));
		Date upperLimitDate =  upperLimitCal.getTime();
		
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		
		limitDates [0] =df.format(lowerLimitDate); 
		limitDates [1] =df.format(upperLimitDate);
		
		return limitDates;
	}
}
