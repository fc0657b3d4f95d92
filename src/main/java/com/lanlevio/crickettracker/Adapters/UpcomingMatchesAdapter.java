/*
 * Backs a list of upcoming cricket matches by turning each MatchBox in the supplied list into one
 * row view. The constructor loads the Roboto typefaces, the inflater and the caches once, and
 * getView reuses them for every row. Rows are recycled through a ViewHolder stored as the view's
 * tag, so every visible field is reset on each bind. Score strings are passed through
 * getCleanedSCore before display, and team flag images are requested from the image loader using
 * each team's display name.
 */
package com.lanlevio.crickettracker.Adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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

public class UpcomingMatchesAdapter extends BaseAdapter {
  
     MemoryCache memoryCache=new MemoryCache();
     private boolean recentFound=false;
     public ArrayList<String> arrayList;
     ArrayList<String> TeamName1=null;
     ArrayList<String> TeamName2=null;
     ArrayList<String> status=null;
     ArrayList<String> date=null;
     ArrayList<String> time=null;
     ArrayList<String> bottom=null;
     ListView listView;
     Button btnSave;
     int temp=0;
     Dialog dialog;
     public TextView goTo_text;
     public ViewHolder holder;
     public ImageLoader_MatchBuddy imageloader;
     ArrayList<MatchBox> matchBoxArray;
     ArrayList<Integer> ipositionArrayL; 
     public LayoutInflater inflater;
     public Typeface mTypeface_RobotoLight,mTypeface_RobotoMedium,mTypeface_RobotoBold
     ,mTypeface_RobotoCondensed,mTypeface_RobotoBlack;
     Activity context;
     public FragmentActivity fragmentActivity;
     SharedPreferences Sch_prefTitle;
	 FileCache fileCache;
	 
     /**
      * Sets up everything getView depends on. The match list is kept by reference, so the row
      * count follows whatever the caller's list holds.
      */
     public UpcomingMatchesAdapter(Activity pcontext,ArrayList<MatchBox> pmatchBoxArray,FragmentActivity pfragmentActivity) {
    	 
         context=pcontext;
         imageloader=new ImageLoader_MatchBuddy(context.getApplicationContext());
         this.fragmentActivity=pfragmentActivity;
         this.matchBoxArray=pmatchBoxArray;        
         
 		//init Fonts
         mTypeface_RobotoLight = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
         mTypeface_RobotoMedium = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");

         mTypeface_RobotoBold = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");
         mTypeface_RobotoCondensed = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-BoldCondensed.ttf");
         mTypeface_RobotoBlack = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Black.ttf");
         Sch_prefTitle= PreferenceManager.getDefaultSharedPreferences(context);
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			// fileCache has to be assigned before clearCache runs, because clearCache calls clear
			// on it; in the other order it would throw a NullPointerException.
			fileCache = new FileCache(context);				
				clearCache();
         
     }
 
 
     /**
      * The row count is the size of the match list; an empty list gives no rows, so no header is
      * shown either.
      */
     public int getCount() {
         return matchBoxArray.size();
     }
 
     public Object getItem(int position) {
         return matchBoxArray.get(position);
     }
 
     public long getItemId(int position) {
         return 1;
     }
 
     /**
      * A view is inflated and its child views are looked up only when the list has none to
      * recycle. Otherwise the holder is read back from the tag, so every field below must be set
      * again on each call or stale values from another match would show.
      */
     public View getView(int position, View ConvertView, ViewGroup parent) {

		if (ConvertView == null) 
		{
			holder = new ViewHolder();
			ConvertView = inflater.inflate(R.layout.demolive, parent, false);
			holder.txtTeamName1 = (TextView) ConvertView
					.findViewById(R.id.txtTeam1Name);
			holder.txtTeamName2 = (TextView) ConvertView
					.findViewById(R.id.txtTeam2Name);
			holder.txtStatus = (TextView) ConvertView.findViewById(R.id.txtStatus);

			holder.txtDate = (TextView) ConvertView.findViewById(R.id.txtDate);
			holder.txtTime = (TextView) ConvertView.findViewById(R.id.txtTime);

			holder.txtInfo = (TextView) ConvertView.findViewById(R.id.txtInfo);
			holder.txtTeamScore1 = (TextView) ConvertView.findViewById(R.id.txtTeam1Score);
			holder.txtTeamScore2 = (TextView) ConvertView.findViewById(R.id.txtTeam2Score);
			holder.txtHeaderTitle = (TextView) ConvertView.findViewById(R.id.txtHeader);

			holder.layoutHeader = (RelativeLayout) ConvertView.findViewById(R.id.layHeader);

			holder.imgFirstTeamLogo = (ImageView) ConvertView.findViewById(R.id.imgTeam1);

			holder.imgSecondTeamLogo = (ImageView) ConvertView.findViewById(R.id.imgTeam2);

			holder.layoutFooter = (RelativeLayout) ConvertView.findViewById(R.id.layFooter);
			holder.viewFooterView = ConvertView.findViewById(R.id.viewFooterBorder);

			holder.txtTeamName1.setTypeface(mTypeface_RobotoCondensed);
			holder.txtTeamName2.setTypeface(mTypeface_RobotoCondensed);
			holder.txtStatus.setTypeface(mTypeface_RobotoLight);

			holder.txtDate.setTypeface(mTypeface_RobotoCondensed);

			holder.txtTime.setTypeface(mTypeface_RobotoLight);
			holder.txtInfo.setTypeface(mTypeface_RobotoMedium);
			holder.txtTeamScore1.setTypeface(mTypeface_RobotoLight);
			holder.txtTeamScore2.setTypeface(mTypeface_RobotoLight);
			holder.txtHeaderTitle.setTypeface(mTypeface_RobotoMedium);

			// The tag is where the else branch finds this holder when the list hands the view back
			// for reuse.
			ConvertView.setTag(holder);
		} 
		else 
		{
			holder = (ViewHolder) ConvertView.getTag();
		}

		matchBoxArray.get(position).getMatchStatus();

		// Only the first row shows the section header. Other rows must hide it explicitly, because
		// a recycled view may have been row 0 before.
		if (position == 0) 
		{
			holder.layoutHeader.setVisibility(View.VISIBLE);
			holder.txtHeaderTitle.setText("UPCOMING MATCHES");
		} 
		else 
		{
			holder.layoutHeader.setVisibility(View.GONE);
		}


		// The footer and info colours are reset on every bind, so a recycled row never keeps a
		// colour from an earlier use.
		holder.layoutFooter.setBackgroundColor(context.getResources().getColor(R.color.cmb_matchbox_result_normal_bg));
		holder.viewFooterView.setBackgroundColor(context.getResources().getColor(R.color.cmb_matchbox_border_below));
		holder.txtInfo.setTextColor(context.getResources().getColor(R.color.cmb_matchbox_result_normal_txtColor));

		holder.txtStatus.setText(matchBoxArray.get(position).getMatchNumber());

		holder.txtTeamName1.setText(matchBoxArray.get(position).getTeamADisplay());
		holder.txtTeamName2.setText(matchBoxArray.get(position).getTeamBDisplay());

			// While a current score exists, the date and time slots show the live score and
			// current over instead. A null or empty score falls back to the scheduled display date
			// and time.
			if (matchBoxArray.get(position).getCurrentScoreDisplay() != null
					&& !matchBoxArray.get(position).getCurrentScoreDisplay().equals("")) 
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

		
		// Each team's score string is trimmed before cleaning. For example, " 150/3 & 200 all out
		// " becomes "150/3 & 200 all out" and then "150/3 & 200 ".
		holder.txtTeamScore1.setText(getCleanedSCore(matchBoxArray.get(position).getTeamAScoreString().trim()));
		holder.txtTeamScore2.setText(getCleanedSCore(matchBoxArray.get(position).getTeamBScoreString().trim()));
		// Each flag image address is formed by appending the team display name and ".png" to a
		// fixed path, and the loader is asked to display it in the row's logo view.
		imageloader.DisplayImage("http://cricket.iphone.stats.com/flags/59x64/"+matchBoxArray.get(position).getTeamADisplay()+".png", fragmentActivity, holder.imgFirstTeamLogo);
		imageloader.DisplayImage("http://cricket.iphone.stats.com/flags/59x64/"+matchBoxArray.get(position).getTeamBDisplay()+".png", fragmentActivity, holder.imgSecondTeamLogo);
		
		// Copies match identifiers into the holder so code that reads the row's tag can tell which
		// match the row shows.
		holder.matchCode=matchBoxArray.get(position).getMatchFile();	
		holder.matchStatus=matchBoxArray.get(position).getMatchStatus().name();
		holder.teamAfullName=matchBoxArray.get(position).getTeamAFullName();
		holder.teamBfullName=matchBoxArray.get(position).getTeamBFullName();
		
		return ConvertView;
     }
     /**
      * Caches the row's child views so findViewById runs once per inflated row. It also holds the
      * identifying fields of the match last bound to that row.
      */
     public static class ViewHolder {
    	 public String matchCode;
 		public String matchStatus;
 		public String teamAfullName;
 		public String teamBfullName;
 		
        public TextView txtTeamName1;
        public TextView txtTeamName2;
        public TextView txtStatus;
        public TextView txtDate;
        public TextView txtTime;
        public TextView txtInfo;
        public TextView txtTeamScore1;
         public TextView txtTeamScore2;
        public TextView txtHeaderTitle;
		public ImageView imgFirstTeamLogo;
		public ImageView imgSecondTeamLogo;
		public RelativeLayout layoutFooter;
		public RelativeLayout layoutHeader;
		public View viewFooterView;
		public Button btnSave;
		
		/**
		 * Lists the four match fields, each after a bracketed label, for logging.
		 */
		@Override
		public String toString() {
			return "[matchCode]"+matchCode+" [matchStatus]"+matchStatus+"[teamAfullName]"+teamAfullName
					+" [teamBfullName]"+teamBfullName;
		}
     }
     

   		public void clearCache() {
   			memoryCache.clear();
   			fileCache.clear();
   	}
     
     // Removes "all out" from the part of the score after the first '&'
     public String getCleanedSCore(String ps)
     {
   		// Only text after the first '&' is changed, and in that text every "all out" is removed.
   		// With "150/3 & 200 all out", pos is 6, so the prefix "150/3 &" is kept and the rest
   		// becomes " 200 ". If there is no '&', or it sits at index 0, pos is not above zero and
   		// the string is returned as it came in.
   		int pos=ps.indexOf("&");
   		String p2=ps;
   		if(pos>0)
   		{
   			p2=ps.substring(pos+1);
   			p2=p2.replace("all out", "");
   			String newSCore=ps.substring(0,pos+1);
   			ps=newSCore+p2;
   		}
   		return ps;
   	}
     
 }
