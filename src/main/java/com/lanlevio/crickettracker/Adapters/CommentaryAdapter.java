/*
 * Binds a list of Commentary records to rows built from the commentary_boundry layout, one row per
 * list entry. getView inflates a row only when no recycled view is passed in. It keeps the row's
 * five TextViews in a ViewHolder stored as the view's tag, then fills them from the entry at that
 * position. Batsman and bowler ids are turned into names through the data-access object and
 * shortened to an initial plus the second word. The over line and the bowler-to-batsman line are
 * hidden when they have nothing to show, and any exception while filling a row is swallowed so the
 * row is still returned.
 */
package com.lanlevio.crickettracker.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlevio.crickettracker.R;
import com.belnebex.dataaccess.DataAccessClassLayer2;
import com.belnebex.dataobjects.Commentary;

import java.util.ArrayList;

public class CommentaryAdapter extends BaseAdapter {

	Context mContext;
	ArrayList<Commentary> mCommentaryArrayList;
	/**
	 * Queried on every bind to turn a batsman or bowler id into a display name.
	 */
	DataAccessClassLayer2 mDao;

	public Typeface mTypeface_RobotoLight;
	public Typeface mTypeface_RobotoMedium;
	public Typeface mTypeface_RobotoBold;
	public Typeface mTypeface_RobotoCondensed;
	public Typeface mTypeface_RobotoBlack;
	LayoutInflater mLayoutInflater;
	/**
	 * Scratch fields overwritten on each getView call; they hold only the row currently being
	 * bound.
	 */
	Commentary mCommentaryData;
	String mRunsLength;

	/**
	 * CommentaryAdapter constructor
	 */

	public CommentaryAdapter(Context context,ArrayList<Commentary> mCommentary,DataAccessClassLayer2 mDao) {
		mContext = context;
		mCommentaryArrayList = mCommentary;
		this.mDao = mDao;
		mTypeface_RobotoLight = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Light.ttf");	
		mTypeface_RobotoMedium = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Medium.ttf");
		mTypeface_RobotoBold = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Bold.ttf");
		mTypeface_RobotoCondensed = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-BoldCondensed.ttf");
		mTypeface_RobotoBlack = Typeface.createFromAsset(mContext.getAssets(), "fonts/Roboto-Black.ttf");
		mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public boolean areAllItemsEnabled() {
		return true;
	}

	@Override
	public boolean isEnabled(int position) {
		return true;
	}

	@Override
	public int getCount() {

		return mCommentaryArrayList.size();
	}

	@Override
	public Object getItem(int position) {
		return mCommentaryArrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 1;
	}

	/**
	 * Caches a row's views so a recycled row skips the findViewById lookups.
	 */
	static class ViewHolder {
		TextView mBoundry ;
		TextView mBoundryBall ;
		TextView mBoundryOver ;
		TextView mBoundryDiscription ;
		TextView mBoundaryBatsmenBowler ;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		ViewHolder holder;
		if (convertView == null) 
		{
			convertView	= mLayoutInflater.inflate(R.layout.commentary_boundry, parent,false);
			holder = new ViewHolder();
			holder.mBoundry = (TextView)convertView.findViewById(R.id.commentary_boundary);
			holder.mBoundryBall = (TextView)convertView.findViewById(R.id.commentary_boundary_ball);
			holder.mBoundryOver = (TextView)convertView.findViewById(R.id.commentary_boundary_over);
			holder.mBoundryDiscription = (TextView)convertView.findViewById(R.id.commentary_boundary_discription);
			holder.mBoundaryBatsmenBowler = (TextView)convertView.findViewById(R.id.commentary_boundary_batmenbowler);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder)convertView.getTag();
		}

		holder.mBoundryOver.setTypeface(mTypeface_RobotoCondensed);
		holder.mBoundryBall.setTypeface(mTypeface_RobotoCondensed);
		holder.mBoundry.setTypeface(mTypeface_RobotoMedium);
		holder.mBoundryDiscription.setTypeface(mTypeface_RobotoLight);
		holder.mBoundaryBatsmenBowler.setTypeface(mTypeface_RobotoMedium);

		try
		{
			mCommentaryData = mCommentaryArrayList.get(position);

			// A leading space is added, so an empty runs value gives length 1 and the row shows
			// "!"; runs "4" gives " 4", length 2, and is shown as it is.
			mRunsLength = " " + mCommentaryData.getRuns();
			Log.d("mRunsLength", "mRunsLength " + mRunsLength.length());

			if(mRunsLength.length()<2)
				holder.mBoundry.setText("!");
			else
				holder.mBoundry.setText(" " + mCommentaryData.getRuns()); 
			
			holder.mBoundryBall.setText(" " + mCommentaryData.getDetail()); 
			holder.mBoundryOver.setText(" " + mCommentaryData.getOver()); 
			holder.mBoundryDiscription.setText("" + mCommentaryData.getCommentary()); 

			String mBatsmenName="";		
			if(mCommentaryData.getBatsman()!=null)
				mBatsmenName = mDao.getPlayerNameFromId(mCommentaryData.getBatsman()).toString();
			if(!mBatsmenName.isEmpty())
				mBatsmenName = getMeInitialNameFromFullName(mBatsmenName);

			String mBolwerName="";		
			if(mCommentaryData.getBowler()!=null)
				mBolwerName = mDao.getPlayerNameFromId(mCommentaryData.getBowler()).toString();
			if(!mBolwerName.isEmpty())
				mBolwerName = getMeInitialNameFromFullName(mBolwerName);

			// An empty name still gives text such as one beginning with " TO ", but the check
			// further down hides the whole line in that case.
			holder.mBoundaryBatsmenBowler.setText(mBolwerName + " TO " + mBatsmenName);



			if(mCommentaryData.getOver().isEmpty())
				convertView.findViewById(R.id.commentary_boundary_over).setVisibility(View.GONE);
			else
				convertView.findViewById(R.id.commentary_boundary_over).setVisibility(View.VISIBLE);

			// Both names are needed to show this line, and it is set GONE when either is missing;
			// the else branch restores it on a recycled row that had hidden it.
			if(mBatsmenName.isEmpty() || mBolwerName.isEmpty())
				convertView.findViewById(R.id.commentary_boundary_batmenbowler).setVisibility(View.GONE);
			else
				convertView.findViewById(R.id.commentary_boundary_batmenbowler).setVisibility(View.VISIBLE);

		}
		catch(Exception e)
		{

		}
		return convertView;
	}

	/**
	 * Shortens "Virat Kohli" to "V. Kohli". Only the first two space-separated words are used, so
	 * "Mahendra Singh Dhoni" becomes "M. Singh". A name with no space is returned unchanged.
	 * Leading and trailing spaces are dropped first.
	 */
	private String getMeInitialNameFromFullName(String fullName) {
		fullName = fullName.trim();

		if(fullName.contains(" "))
		{
			// The split is on a single space, so two spaces between words make the second token
			// empty and leave only the initial followed by ". ".
			char initials = fullName.split(" ")[0].charAt(0);
			String lastname = fullName.split(" ")[1];
			fullName = initials + ". " + lastname;
		}
		return fullName;
	}
}
