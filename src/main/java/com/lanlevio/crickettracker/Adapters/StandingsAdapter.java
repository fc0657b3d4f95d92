/*
 * Binds player records to squads_layout rows, filling in the skill icon, full name, matches and
 * batting and bowling averages. getView inflates a row only when none is recycled and keeps its
 * views in a ViewHolder stored as the tag. It then looks up the player at that position and writes
 * each field, putting a dash in place of empty text. Every row reports as disabled, so the list
 * does not respond to taps on it.
 */
package com.lanlevio.crickettracker.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlevio.crickettracker.R;
import com.belnebex.dataobjects.ScoreCard;

import java.util.ArrayList;

/**
 * Lists squad players with their skill icon, matches and batting and bowling averages.
 */
public class StandingsAdapter extends BaseAdapter {
	
	public Context mContext;
	public LayoutInflater mLayoutInflater;
	public ArrayList<ScoreCard.Teams.Players> mLeagueStandingsDataArrayList;
	/**
	 * Reassigned to the player of the row being bound at each getView call.
	 */
	public com.belnebex.dataobjects.ScoreCard.Teams.Players mPlayers;
// Create View Holder Class 
	static class ViewHolder {
		TextView squad_battingAvg, squad_bowlingAvg, squad_playerMatches;
		TextView squad_PlayerName_tv;
		ImageView squad_playerSkill_imgview;
		
				
	}
   
	
	/**
	 * Needs only a Context, which supplies the inflater; no fonts are loaded.
	 */
	public StandingsAdapter(Context pContext, ArrayList<ScoreCard.Teams.Players> LeagueStandingsDataArrayList) {
		mContext = pContext;
		mLeagueStandingsDataArrayList = LeagueStandingsDataArrayList;
		mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
	}
	
	
    
    
	@Override
	public int getCount() {
		return mLeagueStandingsDataArrayList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the player record at the position.
		return mLeagueStandingsDataArrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row has id 0.
		return 0;
	}
	
	@Override
	public boolean areAllItemsEnabled() {
		// With isEnabled also false for every position, no row can be clicked or selected.
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	@Override
	public View getView(int pPosition, View convertView, ViewGroup pParent) {
		ViewHolder holder;
		// New row views are inflated and their children looked up once; recycled views reuse the
		// holder from their tag.
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.squads_layout, pParent, false);
			holder = new ViewHolder();
			
			holder.squad_playerSkill_imgview = ((ImageView) convertView.findViewById(R.id.squad_playerSkill_imgview1));
			holder.squad_PlayerName_tv = ((TextView) convertView.findViewById(R.id.squad_PlayerName_tv1));
			holder.squad_playerMatches = ((TextView) convertView.findViewById(R.id.squad_playerMatches1));
			holder.squad_battingAvg = ((TextView) convertView.findViewById(R.id.squad_battingAvg1));
			holder.squad_bowlingAvg = ((TextView) convertView.findViewById(R.id.squad_bowlingAvg1));
			
			convertView.setTag(holder);			
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		mPlayers = mLeagueStandingsDataArrayList.get(pPosition);
		
		String playerSkill = mPlayers.getSkill();
		Log.d("playerSkill:"+pPosition, playerSkill);
		
		// Skill codes are digits, so equalsIgnoreCase matches exactly as equals would; codes 1, 2
		// and 3 map to the batsman, bowler and all-rounder icons.
		if (playerSkill.equalsIgnoreCase("1")) {
			holder.squad_playerSkill_imgview.setImageResource(R.drawable.batsman);
		}
		else if (playerSkill.equalsIgnoreCase("2")){
			holder.squad_playerSkill_imgview.setImageResource(R.drawable.bowler);
		}
		else if (playerSkill.equalsIgnoreCase("3")){
			holder.squad_playerSkill_imgview.setImageResource(R.drawable.allrounder);
		}
		else{
			// Any other code, such as "4" or an empty string, shows the wicketkeeper icon; a null
			// skill throws before any icon is set.
			holder.squad_playerSkill_imgview.setImageResource(R.drawable.wicketkeeper);
		}
		
		
		holder.squad_PlayerName_tv.setText(mPlayers.getNameFull());
		
		// The count must be non-null; "" shows "-" while "12" shows "12".
		String playermatch = mPlayers.getMatches();
		if (playermatch.length()>0) {
			holder.squad_playerMatches.setText(playermatch);
		}
		else{
			holder.squad_playerMatches.setText("-");
		}
		
		// getBatting and getBowling must return non-null objects, because their averages are read
		// without a check.
		String battingAvg = mPlayers.getBatting().getAverage();
		if (battingAvg.length()>0) {
			holder.squad_battingAvg.setText(battingAvg);
		}
		else{
			holder.squad_battingAvg.setText("-");
		}
		
		String bowlingAvg = mPlayers.getBowling().getAverage();
		if (bowlingAvg.length()>0) {
			holder.squad_bowlingAvg.setText(bowlingAvg);
		}
		else{
			holder.squad_bowlingAvg.setText("-");
		}

		return convertView;
	}

}
