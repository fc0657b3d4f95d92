/*
 * Binds fall-of-wicket records to the rows of a scorecard list, one row per dismissal. getView
 * inflates the scorecard_fallofwickets layout only when nothing is recycled, keeps its views in a
 * ViewHolder set as the row's tag, and applies the fonts at that point. It then writes the
 * dismissed batsman, the score and the overs for the record at that position. The header block
 * inside the row is shown on row 0 and hidden on every other row, and its title text is never set
 * here. All rows report as disabled.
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
public class ScoreCardFallOfWicketsAdapter extends BaseAdapter {
	Activity													activity;
	/**
	 * Reassigned on every getView call to the holder of the row being bound.
	 */
	ScoreCardFallOfWicketsAdapter.ViewHolder					holder;
	LayoutInflater												mLayoutInflater;
	String[]													array;

	public Typeface												mTypeface_RobotoLight;
	public Typeface												mTypeface_RobotoMedium;
	public Typeface												mTypeface_RobotoBold;
	public Typeface												mTypeface_RobotoCondensed;
	public Typeface												mTypeface_RobotoBlack;

	/**
	 * Dismissal records in display order; both the row count and the row content come from this
	 * list.
	 */
	ArrayList<ScoreCard.Innings.FallOfWickets>							objFallOfWickets;

	public ScoreCardFallOfWicketsAdapter(Activity pActivity, String[] pArray, ArrayList<ScoreCard.Innings.FallOfWickets> pObjFallOfWickets) {
		objFallOfWickets = pObjFallOfWickets;

		activity = pActivity;
		array = pArray;
		mLayoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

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

		// One row per record, so an empty list yields no rows and therefore no header.
		return objFallOfWickets.size();
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {

		// Gives back the position itself, not the record.
		return position;
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {

		// Unlike getItem, the ids are distinct: row 3 has id 3.
		return position;
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.BaseAdapter#areAllItemsEnabled()
	 */
	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.BaseAdapter#isEnabled(int)
	 */
	@Override
	public boolean isEnabled(int position) {
		// Every row is disabled, so none reacts to taps or selection.
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Views are looked up and styled only for newly inflated rows; recycled rows reuse the
		// holder taken from their tag.
		if(convertView == null) {
			holder = new ViewHolder();

			convertView = mLayoutInflater.inflate(R.layout.scorecard_fallofwickets, parent, false);
			holder.txtHeaderTitle = (TextView) convertView.findViewById(R.id.txtHeaderTitle);
			holder.txtPlayerName = (TextView) convertView.findViewById(R.id.txtPlayerNames);

			holder.txtScoreWicket = (TextView) convertView.findViewById(R.id.txtScoreWicket);
			holder.txtOvers = (TextView) convertView.findViewById(R.id.txtOvers);

			//layout
			holder.layHeader = (LinearLayout) convertView.findViewById(R.id.layHeader);

			holder.txtHeaderTitle.setTypeface(mTypeface_RobotoMedium);

			holder.txtPlayerName.setTypeface(mTypeface_RobotoMedium);
			holder.txtScoreWicket.setTypeface(mTypeface_RobotoMedium);
			holder.txtOvers.setTypeface(mTypeface_RobotoLight);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ScoreCardFallOfWicketsAdapter.ViewHolder) convertView.getTag();
		}

		// Both branches are needed because a recycled view that last showed row 0 would otherwise
		// keep its header visible.
		if(position == 0) {
			holder.layHeader.setVisibility(View.VISIBLE);
		}else{
			holder.layHeader.setVisibility(View.GONE);
		}


		// Text is rewritten on each bind so no value from an earlier record survives recycling;
		// the batsman name must be non-null for toUpperCase.
		holder.txtPlayerName.setText(objFallOfWickets.get(position).getBatsman().toUpperCase());
		holder.txtScoreWicket.setText(objFallOfWickets.get(position).getScore());
		holder.txtOvers.setText(objFallOfWickets.get(position).getOvers());




		return convertView;
	}




	static class ViewHolder {
		public LinearLayout	layHeader;

		public TextView		txtHeaderTitle, txtPlayerName, txtScoreWicket, txtOvers;

	}

}
