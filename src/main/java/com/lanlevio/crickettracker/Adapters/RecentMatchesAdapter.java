/*
 * Feeds a list of recent matches into a ListView, turning each MatchBox from the list given to the
 * constructor into one row inflated from the demolive layout. getView reuses recycled rows through
 * a ViewHolder kept in the view's tag, then rebinds every field, so each visible property is reset
 * on every call. The first row also shows a section header, team scores pass through
 * getCleanedSCore, and flag images are loaded by the image loader using each team's display name.
 * Constructing the adapter loads the fonts and clears the memory and file caches.
 */
package com.lanlevio.crickettracker.Adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlevio.crickettracker.R;
import com.belnebex.Util.FileCache;
import com.belnebex.Util.ImageLoader_MatchBuddy;
import com.belnebex.Util.MemoryCache;
import com.belnebex.dataaccess.MatchBox;

import java.util.ArrayList;

public class RecentMatchesAdapter extends BaseAdapter {
	
	Activity context;
	FileCache fileCache;
	public LayoutInflater inflater;
	/**
	 * Reassigned on every getView call, so it only refers to the row bound most recently; the
	 * holder for each row lives in that row view's tag.
	 */
	public ViewHolder holder;
	public ImageLoader_MatchBuddy imageloader;
	public TextView goTo_text;
	public FragmentActivity fragmentActivity;
	SharedPreferences Sch_prefTitle;
	
	public Typeface mTypeface_RobotoLight;
	public Typeface mTypeface_RobotoMedium;
	public Typeface mTypeface_RobotoBold;
	public Typeface mTypeface_RobotoCondensed;
	public Typeface mTypeface_RobotoBlack;
	
	
	 Dialog dialog;
	 Button btnSave;
	 ListView listView;

	MemoryCache memoryCache=new MemoryCache();
	private boolean recentFound = false;
	/**
	 * Held by reference, not copied; getCount, getItem and getView all index it, so every position
	 * below its size must hold a MatchBox.
	 */
	ArrayList<MatchBox> matchBoxArray;
	

	ArrayList<String> TeamName1 = null;
	ArrayList<String> TeamName2 = null;
	ArrayList<String> status = null;
	ArrayList<String> date = null;
	ArrayList<String> time = null;
	ArrayList<String> bottom = null;
	
	 public ArrayList<String> arrayList;
	 ArrayList<Integer> ipositionArrayL;
	 int temp=0;
	// Constructor
	public RecentMatchesAdapter(Activity activity, ArrayList<MatchBox> matchBoxArray,FragmentActivity fragmentActivity) {
		context = activity;
		
		imageloader = new ImageLoader_MatchBuddy(activity.getApplicationContext());
		this.fragmentActivity = fragmentActivity;
		this.matchBoxArray = matchBoxArray;
		
		
		// Each font is read from the app assets once per adapter and reused for every row, instead
		// of being loaded on each getView call.
		mTypeface_RobotoLight = Typeface.createFromAsset(activity.getAssets(),"fonts/Roboto-Light.ttf");
		mTypeface_RobotoMedium = Typeface.createFromAsset(activity.getAssets(),"fonts/Roboto-Medium.ttf");
		mTypeface_RobotoBold = Typeface.createFromAsset(activity.getAssets(),"fonts/Roboto-Bold.ttf");
		mTypeface_RobotoCondensed = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-BoldCondensed.ttf");
		mTypeface_RobotoBlack = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Black.ttf");
		Sch_prefTitle = PreferenceManager.getDefaultSharedPreferences(activity);
		inflater = (LayoutInflater) context
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		
		
		
		
		fileCache=new FileCache(activity);
		
		// Runs after fileCache is created, because clearCache calls clear on both caches; a new
		// adapter therefore starts with empty memory and file caches.
		clearCache();
	}

	@Override
	public int getCount() {
		
		// The row count equals the list size, so an empty list shows no rows and no header, since
		// the header belongs to row 0.
		return matchBoxArray.size();
	}

	@Override
	public Object getItem(int position) {
		return matchBoxArray.get(position);
		
	}

	@Override
	public long getItemId(int position) {
		return 1;
	}

	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		

		// A null convertView means no recycled row is available, so a new one is inflated, its
		// children are looked up once and their fonts set; otherwise the holder saved in the tag
		// gives the same children without another lookup.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.demolive, parent, false);
					

			holder.txtTeamName1 = (TextView) convertView
					.findViewById(R.id.txtTeam1Name);
			
			holder.txtTeamName2 = (TextView) convertView
					.findViewById(R.id.txtTeam2Name);
			
			holder.txtStatus = (TextView) convertView
					.findViewById(R.id.txtStatus);
			
			
			holder.txtDate = (TextView) convertView.findViewById(R.id.txtDate);
			
			
			holder.txtTime = (TextView) convertView.findViewById(R.id.txtTime);
		
			holder.txtInfo = (TextView) convertView.findViewById(R.id.txtInfo);
			holder.txtTeamScore1 = (TextView) convertView.findViewById(R.id.txtTeam1Score);
			holder.txtTeamScore2 = (TextView) convertView.findViewById(R.id.txtTeam2Score);

			holder.txtHeaderTitle = (TextView) convertView.findViewById(R.id.txtHeader);
			holder.layoutHeader  = (RelativeLayout) convertView.findViewById(R.id.layHeader);
			holder.imgFirstTeamLogo = (ImageView) convertView.findViewById(R.id.imgTeam1);
			holder.imgSecondTeamLogo = (ImageView) convertView.findViewById(R.id.imgTeam2);


			holder.layoutFooter = (RelativeLayout) convertView.findViewById(R.id.layFooter);
			holder.viewFooterView = convertView.findViewById(R.id.viewFooterBorder);
			
		

			holder.txtTeamName1.setTypeface(mTypeface_RobotoCondensed);
			holder.txtTeamName2.setTypeface(mTypeface_RobotoCondensed);
			holder.txtStatus.setTypeface(mTypeface_RobotoLight);
			holder.txtDate.setTypeface(mTypeface_RobotoCondensed);
			holder.txtTime.setTypeface(mTypeface_RobotoLight);
			holder.txtInfo.setTypeface(mTypeface_RobotoMedium);
			holder.txtTeamScore1.setTypeface(mTypeface_RobotoLight);
			holder.txtTeamScore2.setTypeface(mTypeface_RobotoLight);
			holder.txtHeaderTitle.setTypeface(mTypeface_RobotoMedium);
			

			
			// Storing the holder in the tag is what lets the else branch below recover it when
			// this view is recycled.
			convertView.setTag(holder);
		} 
		
		else {
			holder = (ViewHolder) convertView.getTag();

		}

		matchBoxArray.get(position).getMatchStatus();
		
		// Only position 0 carries the header; the else branch must hide it, because a recycled
		// view that was once row 0 would otherwise keep showing it.
		if(position == 0){
			/////////////Header situation
			holder.layoutHeader.setVisibility(View.VISIBLE);
			holder.txtHeaderTitle.setText("RECENT MATCHES");
		}
		else{

			holder.layoutHeader.setVisibility(View.GONE);
			
		}
		


		// Colours are set on every bind, not only at inflation, so a recycled row always ends with
		// the normal result colours.
		holder.layoutFooter.setBackgroundColor(context.getResources().getColor(R.color.cmb_matchbox_result_normal_bg));
		holder.viewFooterView.setBackgroundColor(context.getResources().getColor(R.color.cmb_matchbox_border_below));
		holder.txtInfo.setTextColor(context.getResources().getColor(R.color.cmb_matchbox_result_normal_txtColor));
		

			
		
		holder.txtStatus.setText(matchBoxArray.get(position).getMatchNumber());
		
			
		holder.txtTeamName1.setText(matchBoxArray.get(position).getTeamADisplay());
		holder.txtTeamName2.setText(matchBoxArray.get(position).getTeamBDisplay());
		
		
		
		
		// The date and time views double as score views: when the current score text is present
		// and not empty they show that score and the current over, otherwise they fall back to the
		// match date and time. An empty string takes the same path as null.
		if(matchBoxArray.get(position).getCurrentScoreDisplay()!=null && !matchBoxArray.get(position).getCurrentScoreDisplay().equals("")) 
		{
			holder.txtDate.setText(matchBoxArray.get(position).getCurrentScoreDisplay());
			holder.txtTime.setText(matchBoxArray.get(position).getCurrentOver());
		
		}						
		else
		{
			holder.txtDate.setText(matchBoxArray.get(position).getMatchdisplaydate());
			holder.txtTime.setText(matchBoxArray.get(position).getMatchdisplaytime());
		}
		holder.txtInfo.setText(matchBoxArray.get(position).getMatchResult());
		
		
		//Team A score
		holder.txtTeamScore1.setText(getCleanedSCore(matchBoxArray.get(position).getTeamAScoreString().trim()));
		//Team B score
		holder.txtTeamScore2.setText(getCleanedSCore(matchBoxArray.get(position).getTeamBScoreString().trim()));
		
		
		// Flag images are looked up by team display name, one call per team, into the two logo
		// views of this row.
		imageloader.DisplayImage("http://cricket.iphone.stats.com/flags/59x64/" + matchBoxArray.get(position).getTeamADisplay() + ".png", fragmentActivity,holder.imgFirstTeamLogo);
		imageloader.DisplayImage("http://cricket.iphone.stats.com/flags/59x64/" + matchBoxArray.get(position).getTeamBDisplay() + ".png", fragmentActivity, holder.imgSecondTeamLogo);                                                                                        

		// These match details go on the holder, which is the row's tag, so code holding the row
		// view can read them back with getTag; getMatchStatus must not return null here, since
		// name() is called on it.
		holder.matchCode = matchBoxArray.get(position).getMatchFile();
		holder.matchStatus = matchBoxArray.get(position).getMatchStatus().name();
		
		holder.teamAfullName = matchBoxArray.get(position).getTeamAFullName();
		holder.teamBfullName = matchBoxArray.get(position).getTeamBFullName();
		
		
		return convertView;
	}

	

	/**
	 * Cached child views of one row plus the match details last bound to it; toString joins the
	 * four detail strings with bracketed labels.
	 */
	public static class ViewHolder {

		public  RelativeLayout layoutHeader;
		public TextView txtHeaderTitle;
		public TextView txtTeamName1;
		public TextView txtTeamName2;
		public TextView txtStatus;
		public  TextView txtDate;
		public TextView txtTime;
		public TextView txtInfo;
		public TextView txtTeamScore1;
		public TextView txtTeamScore2;
		public ImageView imgFirstTeamLogo;
		public ImageView imgSecondTeamLogo;
		public RelativeLayout layoutFooter;
		public View viewFooterView;

		public Button btnSave;
		public String matchCode;
		public String matchStatus;
		
		public String teamAfullName;
		public String teamBfullName;
		
		@Override
		public String toString() {
			
			return "[matchCode]"+matchCode+" [matchStatus]"+matchStatus+"[teamAfullName]"+teamAfullName+" [teamBfullName]"+teamBfullName;
		}
	}

	
	public void clearCache(){
        //image
        memoryCache.clear();
        fileCache.clear();
    }
	/**
	 * Removes every "all out" from the part after the first "&" and keeps the part up to and
	 * including the "&" as is. Example: "250/8 & 120 all out" has "&" at index 6, giving "250/8 &"
	 * plus " 120 ", that is "250/8 & 120 ". With no "&", or one at index 0, pos is -1 or 0 and the
	 * string is returned unchanged, so a single-innings "all out" stays. s must be non-null.
	 */
	public String getCleanedSCore(String s){
		int pos = s.indexOf("&");
		String formatted = s;
		if(pos>0){
			String sub1 = s.substring(pos+1).replace("all out", ""); 
			String sub2 = s.substring(0, pos+1);
			formatted = sub2 + sub1;
		}
		return formatted;
	}
	
}
