/*
 * Shows a team's players as squad rows, each with a skill icon, full name, matches played, and
 * batting and bowling averages. The constructor keeps the player list, gets the layout inflater
 * and loads typefaces from assets. getView inflates squads_layout only when no view is recycled,
 * keeps the looked-up views in a ViewHolder stored as the tag, and then fills them from the player
 * at that position.
 */
package com.lanlevio.crickettracker.Adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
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

public class SquadAdapter extends BaseAdapter {
	
	private Activity activity;
	private ArrayList<ScoreCard.Teams.Players> playerDetailsList;
	private LayoutInflater mLayoutInflater;
	ViewHolder holder;

	
	private Typeface mTypeface_RobotoLight;
	private Typeface mTypeface_RobotoMedium;
	private Typeface mTypeface_RobotoBold;
	private Typeface mTypeface_RobotoCondensed;
	private Typeface mTypeface_RobotoBlack;
	/**
	 * Set to the player being bound on each getView call and read only within that call.
	 */
	com.belnebex.dataobjects.ScoreCard.Teams.Players mPlayers;
		
	public SquadAdapter(Activity activity, ArrayList<ScoreCard.Teams.Players> playerDetails){
		Log.d("!!!!!!I am in SquadAdapter !!!!!!!!!", "");
		this.activity = activity;
		this.playerDetailsList = playerDetails;
		Log.d("@@@@@@  SquadAdapter Data Length @@@@@@@@@@", playerDetailsList.size()+"");
		
		mLayoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		mTypeface_RobotoLight = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Light.ttf");
		mTypeface_RobotoMedium = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Medium.ttf");
		mTypeface_RobotoBold = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Bold.ttf");
		mTypeface_RobotoCondensed = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-BoldCondensed.ttf");
		mTypeface_RobotoBlack = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Black.ttf");
	}

	/**
	 * Row count is the player count, so an empty list gives an empty squad.
	 */
	@Override
	public int getCount() {
		return playerDetailsList.size();
	}

	@Override
	public ScoreCard.Teams.Players getItem(int position) {
		// Returns the player record itself, so callers get the data behind a row directly.
		return playerDetailsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row shares id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// The view lookups run once per inflated row view; recycled views hand back their holder
		// through getTag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mLayoutInflater.inflate(R.layout.squads_layout, parent, false);
			
			holder.squad_playerSkill_imgview = ((ImageView) convertView.findViewById(R.id.squad_playerSkill_imgview1));
			holder.squad_PlayerName_tv = ((TextView) convertView.findViewById(R.id.squad_PlayerName_tv1));
			holder.squad_playerMatches = ((TextView) convertView.findViewById(R.id.squad_playerMatches1));
			holder.squad_battingAvg = ((TextView) convertView.findViewById(R.id.squad_battingAvg1));
			holder.squad_bowlingAvg = ((TextView) convertView.findViewById(R.id.squad_bowlingAvg1));
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		mPlayers = playerDetailsList.get(position);
		
		// The skill value must be non-null, because it is logged and then compared with equals.
		String playerSkill = mPlayers.getSkill();
		Log.d("playerSkill:"+position, playerSkill);
		// Skill codes 1, 2 and 3 pick the batsman, bowler and all-rounder icons; any other shows the wicketkeeper.
		holder.squad_playerSkill_imgview.setImageResource(playerSkill.equals("1") ? R.drawable.batsman
				: playerSkill.equals("2") ? R.drawable.bowler : playerSkill.equals("3") ? R.drawable.allrounder : R.drawable.wicketkeeper);
		holder.squad_PlayerName_tv.setText(mPlayers.getNameFull());
		// An empty value shows a dash.
		holder.squad_playerMatches.setText(mPlayers.getMatches().length() > 0 ? mPlayers.getMatches() : "-");
		// The player's batting and bowling objects must be non-null, because their averages are
		// read without a check; an average of "" shows "-", while "32.5" is shown unchanged.
		holder.squad_battingAvg.setText(mPlayers.getBatting().getAverage().length() > 0 ? mPlayers.getBatting().getAverage() : "-");
		holder.squad_bowlingAvg.setText(mPlayers.getBowling().getAverage().length() > 0 ? mPlayers.getBowling().getAverage() : "-");
		
		return convertView;
	}
	
	/**
	 * Caches the five views of one squad row so that binding avoids repeated findViewById calls.
	 */
	static class ViewHolder {
		TextView squad_battingAvg, squad_bowlingAvg, squad_playerMatches;
		TextView squad_PlayerName_tv;
		ImageView squad_playerSkill_imgview;
		
	}

	
}
