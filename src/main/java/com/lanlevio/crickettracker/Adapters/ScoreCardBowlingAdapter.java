/*
 * Turns a list of bowler records into the rows of a bowling scorecard shown in an Android list
 * view. The constructor gets the layout inflater and loads the typefaces once. getView inflates
 * the scorecard_bowling layout only when no recycled row is offered, keeps the looked-up views in
 * a ViewHolder stored as the row's tag, and then writes in the figures of the bowler at that
 * position. Row 0 also shows a header titled BOWLING, which every other row hides. Every row
 * reports as disabled, so the list treats the card as display only.
 */
package com.lanlevio.crickettracker.Adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlevio.crickettracker.R;
import com.belnebex.dataobjects.ScoreCard;

import java.util.ArrayList;

/**
 * This class use as a Covert the Object into Displayable Array List
 */
public class ScoreCardBowlingAdapter extends BaseAdapter {
	Activity													activity;
	/**
	 * Shared by all getView calls: each call reassigns it to the holder of the row being bound, so
	 * it only reflects the latest bound row.
	 */
	ScoreCardBowlingAdapter.ViewHolder							holder;
	LayoutInflater												mLayoutInflater;
	String[]													array;
	String														teamName;
	ArrayList<String>											teamTitle;
	public Typeface												mTypeface_RobotoLight;
	public Typeface												mTypeface_RobotoMedium;
	public Typeface												mTypeface_RobotoBold;
	public Typeface												mTypeface_RobotoCondensed;
	public Typeface												mTypeface_RobotoBlack;

	/**
	 * Bowler records in display order; its size sets the row count and each row reads the element
	 * at its own position.
	 */
	ArrayList<ScoreCard.Innings.Bowlers>						objBowlers;

	/**
	 * The adapter keeps the caller's list references rather than building its own, so rows show
	 * whatever the lists hold when the list view asks for them.
	 */
	public ScoreCardBowlingAdapter(Activity pActivity, String[] pArray, ArrayList<ScoreCard.Innings.Bowlers> pObjBowlers, ArrayList<String> pTeamTitle) {
		objBowlers = pObjBowlers;
		activity = pActivity;
		array = pArray;
		teamTitle = pTeamTitle;
		mLayoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Each adapter instance loads these typefaces from the app's assets at construction, so
		// binding a row never reads a font file.
		mTypeface_RobotoLight = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Light.ttf");
		mTypeface_RobotoMedium = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Medium.ttf");
		mTypeface_RobotoBold = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Bold.ttf");
		mTypeface_RobotoCondensed = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-BoldCondensed.ttf");
		mTypeface_RobotoBlack = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Black.ttf");

	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {

		// The header is drawn inside row 0 rather than added as an extra row, so 5 bowlers give 5
		// rows and an empty list shows neither rows nor header.
		return objBowlers.size();
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {

		// Returns the position itself as a boxed Integer, not the bowler record; code that needs
		// the record must index objBowlers.
		return position;
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {

		// All rows share id 0, so item ids cannot tell rows apart.
		return 0;
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.BaseAdapter#areAllItemsEnabled()
	 */
	@Override
	public boolean areAllItemsEnabled() {
		// Together with isEnabled returning false for every position, this tells the list that no
		// row can be clicked or selected.
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.BaseAdapter#isEnabled(int)
	 */
	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is built only when the list has nothing to recycle, so the view lookups and
		// font setup run once per row view rather than on every bind.
		if(convertView == null) {
			holder = new ViewHolder();

			// The parent is passed so the layout's own parameters resolve against it; attachToRoot
			// is false because the list adds the row itself.
			convertView = mLayoutInflater.inflate(R.layout.scorecard_bowling, parent, false);
			holder.txtHeaderTitle = (TextView) convertView.findViewById(R.id.txtHeaderTitle);
			holder.txtWValue = (TextView) convertView.findViewById(R.id.txtWValue);
			holder.txtRValue = (TextView) convertView.findViewById(R.id.txtRValue);
			holder.txtERValue = (TextView) convertView.findViewById(R.id.txtERValue);
			holder.txtPlayerName = (TextView) convertView.findViewById(R.id.txtPlayerNames);
			holder.txtOverValue = (TextView) convertView.findViewById(R.id.txtOverValue);
			holder.txtMaidenValue = (TextView) convertView.findViewById(R.id.txtMaidenValue);
			holder.txtNotBallValue = (TextView) convertView.findViewById(R.id.txtNotBallValue);
			holder.txtWideBallValue = (TextView) convertView.findViewById(R.id.txtWideBallValue);
			holder.txtDotsBallValue = (TextView) convertView.findViewById(R.id.txtDotsBallValue);

			//Labels
			holder.txtW = (TextView) convertView.findViewById(R.id.txtW);
			holder.txtR = (TextView) convertView.findViewById(R.id.txtR);
			holder.txtER = (TextView) convertView.findViewById(R.id.txtER);
			holder.txtOver = (TextView) convertView.findViewById(R.id.txtOver);
			holder.txtMaiden = (TextView) convertView.findViewById(R.id.txtMaiden);
			holder.txtNotBall = (TextView) convertView.findViewById(R.id.txtNotBall);
			holder.txtWideBall = (TextView) convertView.findViewById(R.id.txtWideBall);
			holder.txtDotsBall = (TextView) convertView.findViewById(R.id.txtDotsBall);

			//typeface
			holder.txtHeaderTitle.setTypeface(mTypeface_RobotoMedium);
			holder.txtRValue.setTypeface(mTypeface_RobotoMedium);
			holder.txtWValue.setTypeface(mTypeface_RobotoMedium);
			holder.txtERValue.setTypeface(mTypeface_RobotoMedium);

			holder.txtR.setTypeface(mTypeface_RobotoMedium);
			holder.txtW.setTypeface(mTypeface_RobotoMedium);
			holder.txtER.setTypeface(mTypeface_RobotoMedium);

			holder.txtPlayerName.setTypeface(mTypeface_RobotoMedium);

			holder.txtOverValue.setTypeface(mTypeface_RobotoCondensed);
			holder.txtMaidenValue.setTypeface(mTypeface_RobotoCondensed);
			holder.txtNotBallValue.setTypeface(mTypeface_RobotoCondensed);
			holder.txtWideBallValue.setTypeface(mTypeface_RobotoCondensed);
			holder.txtDotsBallValue.setTypeface(mTypeface_RobotoCondensed);

			holder.txtOver.setTypeface(mTypeface_RobotoCondensed);
			holder.txtMaiden.setTypeface(mTypeface_RobotoCondensed);
			holder.txtNotBall.setTypeface(mTypeface_RobotoCondensed);
			holder.txtWideBall.setTypeface(mTypeface_RobotoCondensed);
			holder.txtDotsBall.setTypeface(mTypeface_RobotoCondensed);

			//layout
			holder.layHeader = (LinearLayout) convertView.findViewById(R.id.layHeader);

			convertView.setTag(holder);
		}
		else
		{
			holder = (ScoreCardBowlingAdapter.ViewHolder) convertView.getTag();
		}

		// Both branches set visibility because views are recycled: the view that showed row 0 may
		// come back for row 7 and would otherwise keep the header.
		if(position == 0) {
			holder.txtHeaderTitle.setText("BOWLING");
			holder.layHeader.setVisibility(View.VISIBLE);
		}else{
			holder.layHeader.setVisibility(View.GONE);
		}


		// All nine fields are rewritten on every bind, because a recycled view still shows the
		// previous bowler's figures.
		holder.txtWValue.setText(objBowlers.get(position).getWickets());
		holder.txtRValue.setText(objBowlers.get(position).getRuns());
		holder.txtERValue.setText(objBowlers.get(position).getEconomyrate());
		// The bowler name must be non-null, because toUpperCase is called on it directly.
		holder.txtPlayerName.setText(objBowlers.get(position).getBowler().toUpperCase());
		holder.txtOverValue.setText(objBowlers.get(position).getOvers());
		holder.txtMaidenValue.setText(objBowlers.get(position).getMaidens());
		holder.txtNotBallValue.setText(objBowlers.get(position).getNoBalls());
		holder.txtWideBallValue.setText(objBowlers.get(position).getWides());
		holder.txtDotsBallValue.setText(objBowlers.get(position).getDots());

		return convertView;
	}


	//bowlers
	static class ViewHolder {
		/**
		 * Holds the views of one inflated row, looked up once and reused whenever that row view is
		 * recycled.
		 */
		public LinearLayout	layHeader;

		/**
		 * Value fields change on each bind; the label fields below only get fonts.
		 */
		public TextView		txtHeaderTitle, txtOverValue, txtMaidenValue, txtNotBallValue, txtWideBallValue, txtDotsBallValue, txtWValue, txtRValue, txtERValue,
				txtPlayerName;

		//Labels
		public TextView		txtW, txtR, txtER, txtOver, txtMaiden, txtNotBall, txtWideBall, txtDotsBall;
	}

}
