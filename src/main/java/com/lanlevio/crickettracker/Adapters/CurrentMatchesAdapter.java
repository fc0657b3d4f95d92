/*
 * Feeds a list of match summaries into rows built from the demolive layout. Each row shows two
 * teams with their scores and flags, a match number, a date-or-score line and a result line. The
 * caller passes the match list plus a list of positions: the first entry is where the "UPCOMING
 * MATCHES" header may appear and the second is where "RECENT MATCHES" may appear. getView uses
 * these positions both for headers and to limit live colouring to rows before the first entry. The
 * constructor loads fonts and the inflater once and empties both caches, and getView reuses row
 * views through a ViewHolder kept as each view's tag.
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
import com.belnebex.dataaccess.MatchBox.MatchStatusEnum;

import java.util.ArrayList;

public class CurrentMatchesAdapter extends BaseAdapter {
	/**
	 * Public field reassigned on each getView, so after a bind it refers to the holder of the row
	 * just bound, not to any fixed row.
	 */
	public ViewHolder holder;
	SharedPreferences Sch_prefTitle;
	public ArrayList<String> arrayList;
	public LayoutInflater inflater;
	public ImageLoader_MatchBuddy imageloader;
	MemoryCache memoryCache = new MemoryCache();
	FileCache fileCache;
	public TextView goTo_text;
	private boolean recentFound = false;
	ListView listView;
	Dialog dialog;
	Button btnSave;
	Activity context;
	ArrayList<String> TeamName1 = null, TeamName2 = null, status = null,
			date = null, time = null, bottom = null;
	public FragmentActivity fragmentActivity;
	int temp = 0;
	ArrayList<MatchBox> matchBoxArray;
	/**
	 * Section positions; getView reads index 0 on every call and index 1 for any position other
	 * than index 0, so the list needs at least two entries.
	 */
	ArrayList<Integer> ipositionArrayL;
	public Typeface mTypeface_RobotoLight;
	public Typeface mTypeface_RobotoMedium;
	public Typeface mTypeface_RobotoBold;
	public Typeface mTypeface_RobotoCondensed;
	public Typeface mTypeface_RobotoBlack;

	public CurrentMatchesAdapter(Activity context,
			ArrayList<MatchBox> matchBoxArray,
			ArrayList<Integer> ipositionArrayL, FragmentActivity fragmentActivity) {

		this.context = context;
		this.ipositionArrayL = ipositionArrayL;
		// Built on the application context; the FragmentActivity is passed separately with each
		// image request.
		imageloader = new ImageLoader_MatchBuddy(context.getApplicationContext());
		this.fragmentActivity = fragmentActivity;
		this.matchBoxArray = matchBoxArray;
		mTypeface_RobotoLight = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");	
		mTypeface_RobotoMedium = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
		mTypeface_RobotoBold = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");
		mTypeface_RobotoCondensed = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-BoldCondensed.ttf");
		mTypeface_RobotoBlack = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Black.ttf");
		Sch_prefTitle =PreferenceManager.getDefaultSharedPreferences(context);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		fileCache = new FileCache(context);
		clearCache();
	}

	public int getCount() {
		return matchBoxArray.size();
	}

	public Object getItem(int position) {
		return matchBoxArray.get(position);
	}

	public long getItemId(int position) {
		return 1;
	}


	public static class ViewHolder {
		public TextView txtDate;
		public TextView txtHeaderTitle;
		public TextView txtInfo;
		public TextView txtStatus;
		public TextView txtTeamName1;
		public TextView txtTeamName2;
		public TextView txtTeamScore1;
		public TextView txtTeamScore2;
		public TextView txtTime;
		public Button btnSave ;
		public ImageView imgFirstTeamLogo ;
		public ImageView imgSecondTeamLogo ;
		public RelativeLayout layoutHeader ;
		public RelativeLayout layoutFooter ;
		public View viewFooterView;
		/**
		 * Filled on each bind with the match file, status name and full team names; anything
		 * reading the holder from a row's tag can get them, and toString prints all four.
		 */
		public String matchCode ;
		public String matchStatus ;
		public String teamAfullName ;
		public String teamBfullName ;


		@Override
		public String toString() {

			return "[matchCode]"+ matchCode + " [matchStatus]" + matchStatus +"[teamAfullName]"+teamAfullName +" [teamBfullName]"+teamBfullName;
		}
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.demolive, parent,false);
			holder.txtTeamName1 = (TextView) convertView.findViewById(R.id.txtTeam1Name);
			holder.txtTeamName2 = (TextView) convertView.findViewById(R.id.txtTeam2Name);
			holder.txtStatus = (TextView) convertView.findViewById(R.id.txtStatus);
			holder.txtDate = (TextView) convertView.findViewById(R.id.txtDate);
			holder.txtTime = (TextView) convertView.findViewById(R.id.txtTime);
			holder.txtInfo = (TextView) convertView.findViewById(R.id.txtInfo);
			holder.txtTeamScore1 = (TextView) convertView.findViewById(R.id.txtTeam1Score);
			holder.txtTeamScore2 = (TextView) convertView.findViewById(R.id.txtTeam2Score);

			holder.txtHeaderTitle = (TextView) convertView.findViewById(R.id.txtHeader);
			holder.layoutHeader = (RelativeLayout)convertView.findViewById(R.id.layHeader);
			holder.imgFirstTeamLogo = (ImageView)convertView.findViewById(R.id.imgTeam1);
			holder.imgSecondTeamLogo = (ImageView)convertView.findViewById(R.id.imgTeam2);
			holder.layoutFooter = (RelativeLayout)convertView.findViewById(R.id.layFooter);
			holder.viewFooterView = convertView.findViewById(R.id.viewFooterBorder);

			// Fonts are set only when a row is first inflated, since a recycled row already
			// carries them.
			holder.txtTeamName1.setTypeface(mTypeface_RobotoCondensed);	
			holder.txtTeamName2.setTypeface(mTypeface_RobotoCondensed);	
			holder.txtStatus.setTypeface(mTypeface_RobotoLight);	
			holder.txtDate.setTypeface(mTypeface_RobotoCondensed);	
			holder.txtTime.setTypeface(mTypeface_RobotoLight);	
			holder.txtInfo.setTypeface(mTypeface_RobotoMedium);	
			holder.txtTeamScore1.setTypeface(mTypeface_RobotoLight);	
			holder.txtTeamScore2.setTypeface(mTypeface_RobotoLight);	
			holder.txtHeaderTitle.setTypeface(mTypeface_RobotoMedium);	

			convertView.setTag(holder);
		} 
		else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Read once and used both for the header choice and for the footer colours below.
		MatchStatusEnum status = matchBoxArray.get(position).getMatchStatus();
		// A header is shown only when the row at a section position has the matching status. Any
		// other row hides it.
		if(position==ipositionArrayL.get(0))
		{
			// With positions [3, 5], row 3 gets a header only if UPCOMMING and row 5 only if
			// RECENT; the GONE branches matter because a recycled view may still be showing a
			// header from an earlier row.
			if(status==MatchStatusEnum.UPCOMMING) {

				holder.layoutHeader.setVisibility(View.VISIBLE);
				holder.txtHeaderTitle.setText("UPCOMING MATCHES");
			}
			else
				holder.layoutHeader.setVisibility(View.GONE);
		}
		else if(position==ipositionArrayL.get(1))
		{
			if(status==MatchStatusEnum.RECENT) {
				holder.layoutHeader.setVisibility(View.VISIBLE);
				holder.txtHeaderTitle.setText("RECENT MATCHES");
			}
			else
				holder.layoutHeader.setVisibility(View.GONE);
		}
		else {
			holder.layoutHeader.setVisibility(View.GONE);
		}

		// Live colours apply only to rows before the first section position. With positions [3,
		// 5], rows 0 to 2 take the live colours when LIVE, and every row from 3 on gets the normal
		// colours whatever its status. Both branches set all three colours so a recycled view
		// never keeps another row's scheme.
		if(position<ipositionArrayL.get(0))
		{
			if(status == MatchStatusEnum.LIVE ) {

				holder.layoutFooter.setBackgroundColor(context.getResources().getColor(R.color.cmb_matchbox_result_live_bg));
				holder.viewFooterView.setBackgroundColor(context.getResources().getColor(R.color.cmb_matchbox_result_live_bg));
				holder.txtInfo.setTextColor(context.getResources().getColor(R.color.cmb_matchbox_result_live_txtColor));
			}
			else {
				holder.layoutFooter.setBackgroundColor(context.getResources().getColor(R.color.cmb_matchbox_result_normal_bg));
				holder.viewFooterView.setBackgroundColor(context.getResources().getColor(R.color.cmb_matchbox_border_below));
				holder.txtInfo.setTextColor(context.getResources().getColor(R.color.cmb_matchbox_result_normal_txtColor));
			}
		}
		else
		{
			holder.layoutFooter.setBackgroundColor(context.getResources().getColor(R.color.cmb_matchbox_result_normal_bg));
			holder.viewFooterView.setBackgroundColor(context.getResources().getColor(R.color.cmb_matchbox_border_below));
			holder.txtInfo.setTextColor(context.getResources().getColor(R.color.cmb_matchbox_result_normal_txtColor));
		}

		holder.txtStatus.setText(matchBoxArray.get(position).getMatchNumber());
		holder.txtTeamName1.setText(matchBoxArray.get(position).getTeamADisplay());
		holder.txtTeamName2.setText(matchBoxArray.get(position).getTeamBDisplay());
		// When a current score is present, the date and time slots show the score and current over
		// instead; a null or empty score falls back to the scheduled date and time.
		if(matchBoxArray.get(position).getCurrentScoreDisplay()!=null&& !matchBoxArray.get(position).getCurrentScoreDisplay().equals("")) {

			holder.txtDate.setText(matchBoxArray.get(position).getCurrentScoreDisplay());
			holder.txtTime.setText(matchBoxArray.get(position).getCurrentOver());
		}
		else {
			holder.txtDate.setText(matchBoxArray.get(position).getMatchdisplaydate());
			holder.txtTime.setText(matchBoxArray.get(position).getMatchdisplaytime());
		}
		holder.txtInfo.setText(matchBoxArray.get(position).getMatchResult());
		// trim is called directly on both score strings, so each must be non-null; nothing in
		// getView catches an exception here.
		holder.txtTeamScore1.setText(matchBoxArray.get(position).getTeamAScoreString().trim());
		holder.txtTeamScore2.setText(matchBoxArray.get(position).getTeamBScoreString().trim());

		// The flag address is the team display name plus ".png", and the image loader is handed
		// that address, the FragmentActivity and the target ImageView.
		imageloader.DisplayImage("http://cricket.iphone.stats.com/flags/59x64/" + matchBoxArray.get(position).getTeamADisplay() + ".png", fragmentActivity, holder.imgFirstTeamLogo);
		imageloader.DisplayImage("http://cricket.iphone.stats.com/flags/59x64/" + matchBoxArray.get(position).getTeamBDisplay() + ".png", fragmentActivity, holder.imgSecondTeamLogo);

		holder.matchCode = matchBoxArray.get(position).getMatchFile();
		// Stores the enum constant's name, for example "LIVE" or "RECENT".
		holder.matchStatus = matchBoxArray.get(position).getMatchStatus().name();
		holder.teamAfullName = matchBoxArray.get(position).getTeamAFullName();
		holder.teamBfullName = matchBoxArray.get(position).getTeamBFullName();

		return convertView;
	}

	/**
	 * Calls clear on the adapter's own MemoryCache and on the FileCache built from the activity;
	 * the constructor runs it once, so each new adapter starts with both emptied.
	 */
	public void clearCache() {
		memoryCache.clear();
		fileCache.clear();
	}
}
