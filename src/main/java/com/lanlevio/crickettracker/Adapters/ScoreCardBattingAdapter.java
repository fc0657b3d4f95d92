/*
 * Binds one innings' batsmen to list rows inflated from the scorecard_batting layout, one row per
 * entry of the batsmen list. getView reuses recycled rows through a ViewHolder in the view's tag,
 * shows the BATTING header only on the first row, and picks one of two score layouts depending on
 * whether the dismissal text is DNB. Every visibility and text is set on each bind, so a recycled
 * row carries nothing over from its previous position. All rows report themselves disabled, so the
 * list treats none of them as selectable or clickable.
 */
package com.lanlevio.crickettracker.Adapters;

import android.app.Activity;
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

public class ScoreCardBattingAdapter extends BaseAdapter  {

	LayoutInflater mLayoutInflater;
	ViewHolder holder;

	public Typeface mTypeface_RobotoLight;
	public Typeface mTypeface_RobotoMedium;
	public Typeface mTypeface_RobotoBold;
	public Typeface mTypeface_RobotoCondensed;
	public Typeface mTypeface_RobotoBlack;
	
	String[] array;
	ArrayList<String> teamTitle;
	ArrayList<ScoreCard.Innings.Batsmen> objBatsmen;
    String teamName;
	Activity activity;
	/**
	 * Only the batsmen list drives the rows; the fonts are loaded from assets once here and shared
	 * by every row.
	 */
	public ScoreCardBattingAdapter(Activity activity, String[] insname,ArrayList<ScoreCard.Innings.Batsmen> batsmen,ArrayList<String> teamName){
		this.activity = activity;
		this.array = insname;
		this.objBatsmen = batsmen;
	this.teamTitle = teamName;
	mLayoutInflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);  

	mTypeface_RobotoLight = Typeface.createFromAsset(activity.getAssets(),"fonts/Roboto-Light.ttf");
	mTypeface_RobotoMedium = Typeface.createFromAsset(activity.getAssets(),"fonts/Roboto-Medium.ttf");
	mTypeface_RobotoBold = Typeface.createFromAsset(activity.getAssets(),"fonts/Roboto-Bold.ttf");
	mTypeface_RobotoCondensed = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-BoldCondensed.ttf");
	mTypeface_RobotoBlack = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Black.ttf");
	}

	@Override
	public int getCount() {
		// Row count comes from the batsmen list alone, so an empty list shows no rows and no
		// header.
		return objBatsmen.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed, rather than a batsman entry.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public boolean areAllItemsEnabled() {
	    return false;
	}

	/**
	 * With areAllItemsEnabled returning false, this makes every row report disabled, so the list
	 * gives them no selection or click handling and they act as display only.
	 */
	@Override
	public boolean isEnabled(int pos){
	  return false;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// A null convertView means no recycled row exists, so the layout is inflated, each child
		// is looked up once and its font is set; a recycled row gets the same children back from
		// its tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mLayoutInflater.inflate( R.layout.scorecard_batting, parent, false);
			holder.txtHeaderTitle = (TextView) convertView.findViewById(R.id.txtHeaderTitle);
			holder.txtRValue = (TextView) convertView.findViewById(R.id.txtRvalue);
			holder.txtBValue = (TextView) convertView.findViewById(R.id.txtBvalue);
			holder.txtSRValue = (TextView) convertView.findViewById(R.id.txtSRvalue);
			holder.txtPlayerName=(TextView) convertView.findViewById(R.id.txtPlayerNames);
			holder.txtPlayerDetail =(TextView) convertView.findViewById(R.id.txtPlayerDetail);
			holder.txtFourValue = (TextView) convertView.findViewById(R.id.txtFourValue);
			holder.txtSixValue = (TextView) convertView.findViewById(R.id.txtSixValue);
			holder.txtDotsValue = (TextView) convertView.findViewById(R.id.txtDotsValue);
			holder.txtR = (TextView) convertView.findViewById(R.id.txtR);
			holder.txtB = (TextView) convertView.findViewById(R.id.txtB);
			holder.txtSR = (TextView) convertView.findViewById(R.id.txtSR);
			holder.txtFour = (TextView) convertView.findViewById(R.id.txtFour);
			holder.txtSix = (TextView) convertView.findViewById(R.id.txtSix);
			holder.txtDots = (TextView) convertView.findViewById(R.id.txtDots);
			holder.txtStr=(TextView) convertView.findViewById(R.id.txtStr);
			holder.txtStrValue = (TextView) convertView.findViewById(R.id.txtStrValue);
			holder.txtAvg = (TextView) convertView.findViewById(R.id.txtAvg);
			holder.txtAvgValue = (TextView) convertView.findViewById(R.id.txtAvgValue);
			holder.layHeader = (LinearLayout) convertView.findViewById(R.id.layHeader);
			holder.layplayerScore = (LinearLayout) convertView.findViewById(R.id.layPlayerScore);
			holder.layplayerScoreAvg = (LinearLayout) convertView.findViewById(R.id.layPlayerScore2);
			holder.view = convertView.findViewById(R.id.view);
			holder.txtHeaderTitle.setTypeface(mTypeface_RobotoMedium);
			holder.txtRValue.setTypeface(mTypeface_RobotoMedium);
			holder.txtBValue.setTypeface(mTypeface_RobotoMedium);
			holder.txtSRValue.setTypeface(mTypeface_RobotoMedium);
			holder.txtR.setTypeface(mTypeface_RobotoMedium);
			holder.txtB.setTypeface(mTypeface_RobotoMedium);
			holder.txtSR.setTypeface(mTypeface_RobotoMedium);
			holder.txtPlayerName.setTypeface(mTypeface_RobotoMedium);
			holder.txtPlayerDetail.setTypeface(mTypeface_RobotoMedium);
			holder.txtFourValue.setTypeface(mTypeface_RobotoCondensed);
			holder.txtSixValue.setTypeface(mTypeface_RobotoCondensed);
			holder.txtDotsValue.setTypeface(mTypeface_RobotoCondensed);
			holder.txtFour.setTypeface(mTypeface_RobotoCondensed);
			holder.txtSix.setTypeface(mTypeface_RobotoCondensed);
			holder.txtDots.setTypeface(mTypeface_RobotoCondensed);
			holder.txtAvg.setTypeface(mTypeface_RobotoCondensed);
			holder.txtAvgValue.setTypeface(mTypeface_RobotoCondensed);
			holder.txtStr.setTypeface(mTypeface_RobotoCondensed);
			holder.txtStrValue.setTypeface(mTypeface_RobotoCondensed);
			convertView.setTag(holder);
		} else {
			holder =(ViewHolder)convertView.getTag();
		}
		// Position 0 alone shows the header; other positions hide it explicitly, because a
		// recycled view that was once row 0 would otherwise keep it.
		if(position == 0) {
			holder.layHeader.setVisibility(View.VISIBLE);
				holder.txtHeaderTitle.setText("BATTING");
		} else {
			holder.layHeader.setVisibility(View.GONE);
		}

		System.out.println("summary2  Dnb   "+objBatsmen.get(position).getDismissal());
		System.out.println("summary2  player   "+objBatsmen.get(position).getBatsman().toUpperCase());

		// A case-insensitive match on "DNB" picks the layout: DNB rows show the second score block
		// and hide the main score block, dismissal text and divider view, and all other rows get
		// the reverse. getDismissal and getBatsman must be non-null, since methods are called on
		// both.
		if (objBatsmen.get(position).getDismissal().equalsIgnoreCase("DNB")) {
			holder.layplayerScoreAvg.setVisibility(View.VISIBLE);
			holder.layplayerScore.setVisibility(View.GONE);
			holder.txtPlayerDetail.setVisibility(View.GONE);
			holder.view.setVisibility(View.GONE);
			holder.txtAvgValue.setText(objBatsmen.get(position).getFours());
			holder.txtStrValue.setText(objBatsmen.get(position).getSixes());

		} else {
			// Each branch sets all four visibilities, since a recycled row may arrive in the other
			// state.
			holder.view.setVisibility(View.VISIBLE);
			holder.txtPlayerDetail.setVisibility(View.VISIBLE);
			holder.layplayerScoreAvg.setVisibility(View.GONE);
			holder.layplayerScore.setVisibility(View.VISIBLE);
			holder.txtFourValue.setText(objBatsmen.get(position).getFours());
			holder.txtSixValue.setText(objBatsmen.get(position).getSixes());
			holder.txtDotsValue.setText(objBatsmen.get(position).getDots());
		}


		// Runs, balls, strike rate, upper-cased name and dismissal are written for every row; on
		// DNB rows the dismissal view is hidden but still receives the text.
		holder.txtRValue.setText(objBatsmen.get(position).getRuns());
		holder.txtBValue.setText(objBatsmen.get(position).getBalls());
		holder.txtSRValue.setText(objBatsmen.get(position).getStrikeRate());
		holder.txtPlayerName.setText(objBatsmen.get(position).getBatsman().toUpperCase());
		holder.txtPlayerDetail.setText(objBatsmen.get(position).getDismissal());


		return convertView;
	}
  /**
   * Caches the child views of one row so findViewById runs only when a row is first inflated.
   */
  static class ViewHolder {
	  public TextView txtHeaderTitle;

       public TextView txtRValue,txtBValue,txtSRValue,txtPlayerName,txtPlayerDetail;
	   public TextView txtFourValue,txtSixValue,txtDotsValue,txtR,txtB,txtSR,txtFour,txtSix,txtDots,txtStr,txtStrValue,txtAvgValue,txtAvg;
	   public LinearLayout layHeader,layplayerScore,layplayerScoreAvg;
	   public View view;

  }
}
