/*
 * Feeds a ListView with one row per MatchBox. Each row comes from the demolive layout and shows
 * team names, match number, result text, cleaned scores, two flag images, and either the live
 * score and over or the scheduled date and time. The constructor loads five Roboto typefaces from
 * assets, gets the inflater and default preferences, and creates the image loader and file cache
 * before emptying both caches. getView reuses rows through a ViewHolder kept as the view tag. It
 * recolours the footer by whether the match is LIVE and records identifying strings for the match
 * on the holder.
 */
package com.lanlevio.crickettracker.Adapters;

import android.annotation.SuppressLint;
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

public class LiveMatchesAdapter extends BaseAdapter {

	Activity context;
	Dialog dialog;
	/**
	 * The caller's list reference is stored as is, not copied. getCount, getItem and getView index
	 * straight into it, so it must be non-null.
	 */
	ArrayList<MatchBox> matchBoxArray;
	public LayoutInflater inflater;
	/**
	 * A fresh instance per adapter; emptied together with fileCache in clearCache.
	 */
	MemoryCache memoryCache = new MemoryCache();
	FileCache fileCache;
	ListView listView;
	Button btnSave;
	public TextView goTo_text;
	public ImageLoader_MatchBuddy imageloader;
	public FragmentActivity fragmentActivity;
	SharedPreferences Sch_prefTitle;
	/**
	 * Reassigned on every getView call, so after binding it points at the holder of the most
	 * recently bound row, not at any fixed position.
	 */
	public ViewHolder holder;
	private boolean recentFound = false;
	ArrayList<String> TeamName1 = null;
	ArrayList<String> TeamName2 = null;
	public ArrayList<String> arrayList;
	ArrayList<String> status = null;
	ArrayList<String> date = null;
	ArrayList<String> time = null;
	ArrayList<String> bottom = null;
	int temp = 0;
	ArrayList<Integer> ipositionArrayL;
	/**
	 * Loaded once per adapter in the constructor and shared by every row, so inflating a row never
	 * rereads the font files.
	 */
	public Typeface mTypeface_RobotoLight, mTypeface_RobotoMedium,
			mTypeface_RobotoBold, mTypeface_RobotoCondensed, mTypeface_RobotoBlack;

	public LiveMatchesAdapter(Activity pcontext,
			ArrayList<MatchBox> matchBoxArray, FragmentActivity fragmentActivity) {
		this.context = pcontext;
		imageloader = new ImageLoader_MatchBuddy(context.getApplicationContext());
		this.fragmentActivity = fragmentActivity;
		this.matchBoxArray = matchBoxArray;
		mTypeface_RobotoLight = Typeface.createFromAsset(context.getAssets(),
				"fonts/Roboto-Light.ttf");
		mTypeface_RobotoMedium = Typeface.createFromAsset(context.getAssets(),
				"fonts/Roboto-Medium.ttf");
		mTypeface_RobotoBold = Typeface.createFromAsset(context.getAssets(),
				"fonts/Roboto-Bold.ttf");
		mTypeface_RobotoCondensed = Typeface.createFromAsset(
				context.getAssets(), "fonts/Roboto-BoldCondensed.ttf");
		mTypeface_RobotoBlack = Typeface.createFromAsset(context.getAssets(),
				"fonts/Roboto-Black.ttf");
		Sch_prefTitle = PreferenceManager.getDefaultSharedPreferences(context);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// fileCache must be assigned before clearCache runs, because clearCache calls
		// fileCache.clear() and would otherwise hit a null field.
		fileCache = new FileCache(context);
		// Both caches are emptied once per construction, before any row is bound.
		clearCache();
	}

	@Override
	public int getCount() {

		// The row count follows the list size directly; an empty list gives zero rows and getView
		// is never asked for a view.
		return matchBoxArray.size();
	}

	@Override
	public Object getItem(int position) {

		return matchBoxArray.get(position);
	}

	@Override
	public long getItemId(int position) {

		// Every position reports the same id, 1.
		return 1;
	}

	@SuppressLint("ResourceAsColor")
	@Override
	public View getView(int position, View ConvertView, ViewGroup parent) {
		// A null ConvertView means no recycled row is available. The code inflates demolive, looks
		// up each child once, sets fonts and stores the holder as the tag. Recycled rows skip all
		// of this and only rebind data below.
		if (ConvertView == null) {
			holder = new ViewHolder();

			// Passing parent with attachToRoot false gives the row the list's layout params
			// without adding it to the parent here.
			ConvertView = inflater.inflate(R.layout.demolive, parent, false);

			holder.txtTeamName1 = (TextView) ConvertView
					.findViewById(R.id.txtTeam1Name);
			holder.txtTeamName2 = (TextView) ConvertView
					.findViewById(R.id.txtTeam2Name);
			holder.txtStatus = (TextView) ConvertView
					.findViewById(R.id.txtStatus);
			holder.txtDate = (TextView) ConvertView.findViewById(R.id.txtDate);
			holder.txtTime = (TextView) ConvertView.findViewById(R.id.txtTime);
			holder.txtInfo = (TextView) ConvertView.findViewById(R.id.txtInfo);
			holder.txtTeamScore1 = (TextView) ConvertView
					.findViewById(R.id.txtTeam1Score);
			holder.txtTeamScore2 = (TextView) ConvertView
					.findViewById(R.id.txtTeam2Score);
			holder.txtHeaderTitle = (TextView) ConvertView
					.findViewById(R.id.txtHeader);
			holder.layoutHeader = (RelativeLayout) ConvertView
					.findViewById(R.id.layHeader);
			holder.imgFirstTeamLogo = (ImageView) ConvertView
					.findViewById(R.id.imgTeam1);
			holder.imgSecondTeamLogo = (ImageView) ConvertView
					.findViewById(R.id.imgTeam2);
			holder.layoutFooter = (RelativeLayout) ConvertView
					.findViewById(R.id.layFooter);
			holder.viewFooterView = ConvertView
					.findViewById(R.id.viewFooterBorder);

			// Fonts are set only when a row is inflated, since they never vary by match;
			// everything that depends on the match is set below on every call.
			holder.txtTeamName1.setTypeface(mTypeface_RobotoCondensed);
			holder.txtTeamName2.setTypeface(mTypeface_RobotoCondensed);
			holder.txtStatus.setTypeface(mTypeface_RobotoLight);
			holder.txtDate.setTypeface(mTypeface_RobotoCondensed);
			holder.txtTime.setTypeface(mTypeface_RobotoLight);
			holder.txtInfo.setTypeface(mTypeface_RobotoMedium);
			holder.txtTeamScore1.setTypeface(mTypeface_RobotoLight);
			holder.txtTeamScore2.setTypeface(mTypeface_RobotoLight);
			holder.txtHeaderTitle.setTypeface(mTypeface_RobotoMedium);
			ConvertView.setTag(holder);

		} else {
			// A recycled row still carries the text, colours and images of the match it last
			// showed, so every field below must be set again for this position.
			holder = (ViewHolder) ConvertView.getTag();
		}
		MatchBox.MatchStatusEnum st = matchBoxArray.get(position)
				.getMatchStatus();
		// Any status other than LIVE gets the normal footer colours.
		if (st == MatchBox.MatchStatusEnum.LIVE) {
			// A LIVE row gives the footer and the border view the same live background, so the
			// border merges into the footer. The other branch gives the border its own
			// below-border colour.
			holder.txtInfo.setTextColor(context.getResources().getColor(
					R.color.cmb_matchbox_result_live_txtColor));
			holder.layoutFooter
					.setBackgroundColor(context.getResources().getColor(
							R.color.cmb_matchbox_result_live_bg));
			holder.viewFooterView.setBackgroundColor(context.getResources()
					.getColor(R.color.cmb_matchbox_result_live_bg));
		} else {
			holder.txtInfo.setTextColor(context.getResources().getColor(
					R.color.cmb_matchbox_result_normal_txtColor));
			holder.layoutFooter.setBackgroundColor(context.getResources()
					.getColor(R.color.cmb_matchbox_result_normal_bg));
			holder.viewFooterView.setBackgroundColor(context.getResources()
					.getColor(R.color.cmb_matchbox_border_below));

		}
		// txtStatus shows the match number, not the status enum.
		holder.txtStatus.setText(matchBoxArray.get(position).getMatchNumber());
		holder.txtTeamName1.setText(matchBoxArray.get(position)
				.getTeamADisplay());
		holder.txtTeamName2.setText(matchBoxArray.get(position)
				.getTeamBDisplay());

		// A current score that is non-null and non-empty takes over the date and time fields,
		// paired with the current over. Otherwise those fields fall back to the scheduled display
		// date and time.
		if (matchBoxArray.get(position).getCurrentScoreDisplay() != null
				&& !matchBoxArray.get(position).getCurrentScoreDisplay()
						.equals("")) {
			holder.txtDate.setText(matchBoxArray.get(position)
					.getCurrentScoreDisplay());
			holder.txtTime.setText(matchBoxArray.get(position)
					.getCurrentOver());

		} else {
			holder.txtDate.setText(matchBoxArray.get(position)
					.getMatchdisplaydate());
			holder.txtTime.setText(matchBoxArray.get(position)
					.getMatchdisplaytime());
		}

		holder.txtInfo
				.setText(matchBoxArray.get(position).getMatchResult());
		// trim() runs before cleaning, so getTeamAScoreString and getTeamBScoreString must not
		// return null here.
		holder.txtTeamScore1.setText(getCleanedSCore(matchBoxArray
				.get(position).getTeamAScoreString().trim()));
		holder.txtTeamScore2.setText(getCleanedSCore(matchBoxArray
				.get(position).getTeamBScoreString().trim()));

		// The flag location is a fixed remote path plus the team display name and ".png". The name
		// is inserted without any encoding, and the loader fills the ImageView.
		imageloader.DisplayImage("http://cricket.iphone.stats.com/flags/59x64/"
				+ matchBoxArray.get(position).getTeamADisplay() + ".png",
				fragmentActivity, holder.imgFirstTeamLogo);
		imageloader.DisplayImage("http://cricket.iphone.stats.com/flags/59x64/"
				+ matchBoxArray.get(position).getTeamBDisplay() + ".png",
				fragmentActivity, holder.imgSecondTeamLogo);

		// These strings let code that reads the row's tag tell which match the row currently
		// shows, since they are rewritten on every bind.
		holder.matchCode = matchBoxArray.get(position).getMatchFile();
		holder.matchStatus = matchBoxArray.get(position).getMatchStatus()
				.name();
		holder.teamAfullName = matchBoxArray.get(position).getTeamAFullName();
		holder.teamBfullName = matchBoxArray.get(position).getTeamBFullName();

		return ConvertView;
	}

	/**
	 * Holds a row's child views plus identifying strings for its bound match; one instance is made
	 * per inflated row and travels with it as the tag.
	 */
	public static class ViewHolder {
		public TextView txtHeaderTitle;
		public TextView txtStatus;
		public TextView txtTeamName1;
		public TextView txtTeamName2;
		public TextView txtInfo;
		public TextView txtDate;
		public TextView txtTime;
		public TextView txtTeamScore1;
		public TextView txtTeamScore2;
		public RelativeLayout layoutHeader, layoutFooter;
		public ImageView imgFirstTeamLogo, imgSecondTeamLogo;
		public String matchCode;
		public String matchStatus;
		public String teamAfullName;
		public String teamBfullName;
		public Button btnSave;
		public View viewFooterView;

		@Override
		public String toString() {
			// Prints only the four identifying strings; view references are left out.
			return "[matchCode]" + matchCode + " [matchStatus]" + matchStatus
					+ "[teamAfullName]" + teamAfullName + " [teamBfullName]"
					+ teamBfullName;
		}

	}

	/**
	 * Clears the adapter's own MemoryCache and its FileCache; the constructor calls it once, and
	 * callers may call it again.
	 */
	public void clearCache() {
		memoryCache.clear();
		fileCache.clear();
	}

	/**
	 * Keeps everything up to and including the first ampersand and removes every "all out" after
	 * it. Example: "245/6 & 180 all out" has the ampersand at index 6, giving "245/6 &" plus " 180
	 * ", that is "245/6 & 180 " with a trailing space.
	 */
	public String getCleanedSCore(String pscore) {

		String fscore = "", score = "";
		int pos = pscore.indexOf("&");
		// The test is pos > 0, so a string with no ampersand, or one starting with it, comes back
		// unchanged.
		if (pos > 0) {
			score = pscore.substring(pos + 1);
			score = score.replace("all out", "");
			fscore = pscore.substring(0, pos + 1);
			fscore = fscore + score;
		} else
			fscore = pscore;

		return fscore;

	}
}
