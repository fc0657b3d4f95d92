/*
 * Binds a list of MatchBox objects to rows of the demo layout. Each row shows team names, match
 * number, result text, cleaned scores, two flags, and either the current score and over or the
 * scheduled date and time. Every row gets the normal footer and border colours whatever the match
 * status. The constructor loads fonts, the inflater, preferences and an image loader, creates the
 * file cache and then clears both caches. getView logs which of the two lines it showed and stores
 * the match file, status name and full team names on the row's ViewHolder.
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
import android.util.Log;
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

public class NotificationAdapter extends BaseAdapter {

    Activity context;
    Dialog dialog;
    /**
     * Stored by reference, not copied; getCount, getItem and getView index straight into it, so it
     * must be non-null.
     */
    ArrayList<MatchBox> matchBoxArray;
    public LayoutInflater inflater;
    MemoryCache memoryCache = new MemoryCache();
    FileCache fileCache;
    ListView listView;
    Button btnSave;
    public TextView goTo_text;
    public ImageLoader_MatchBuddy imageloader;
    public FragmentActivity fragmentActivity;
    SharedPreferences Sch_prefTitle;
    /**
     * Overwritten on every getView call, so it only ever refers to the holder of the row bound
     * last.
     */
    public ViewHolder holder;
    ArrayList<String> TeamName1 = null;
    ArrayList<String> TeamName2 = null;
    public ArrayList<String> arrayList;
    ArrayList<String> status = null;
    ArrayList<String> date = null;
    ArrayList<String> time = null;
    ArrayList<String> bottom = null;
    /**
     * Created once in the constructor and shared by all rows, so row inflation does no asset
     * loading.
     */
    public Typeface mTypeface_RobotoLight, mTypeface_RobotoMedium, mTypeface_RobotoBold, mTypeface_RobotoCondensed, mTypeface_RobotoBlack;

    public NotificationAdapter(Activity pcontext, ArrayList<MatchBox> matchBoxArray, FragmentActivity fragmentActivity) {
        this.context = pcontext;
        imageloader = new ImageLoader_MatchBuddy(context.getApplicationContext());
        this.fragmentActivity = fragmentActivity;
        this.matchBoxArray = matchBoxArray;
        mTypeface_RobotoLight = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
        mTypeface_RobotoMedium = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
        mTypeface_RobotoBold = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");
        mTypeface_RobotoCondensed = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-BoldCondensed.ttf");
        mTypeface_RobotoBlack = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Black.ttf");
        Sch_prefTitle = PreferenceManager.getDefaultSharedPreferences(context);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Must be set before clearCache is called on the next line, which calls fileCache.clear().
        fileCache = new FileCache(context);
        // Both caches are emptied each time an adapter is built, before the first row is bound.
        clearCache();
    }

    @Override
    public int getCount() {

        // An empty list yields zero rows.
        return matchBoxArray.size();
    }

    @Override
    public Object getItem(int position) {

        return matchBoxArray.get(position);
    }

    @Override
    public long getItemId(int position) {

        // All positions report the same id, 1.
        return 1;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View ConvertView, ViewGroup parent) {
        // Only a row with no recycled view is inflated and has its children looked up and fonts
        // applied; the holder is then stored as the tag for reuse.
        if (ConvertView == null) {
            holder = new ViewHolder();

            // attachToRoot false lets the list add the row itself while the row still gets layout
            // params from parent.
            ConvertView = inflater.inflate(R.layout.demo, parent, false);

            holder.txtTeamName1 = (TextView) ConvertView.findViewById(R.id.txtTeam1Name);
            holder.txtTeamName2 = (TextView) ConvertView.findViewById(R.id.txtTeam2Name);
            holder.txtStatus = (TextView) ConvertView.findViewById(R.id.txtStatus);
            holder.txtDate = (TextView) ConvertView.findViewById(R.id.txtDate);
            holder.txtTime = (TextView) ConvertView.findViewById(R.id.txtTime);
            holder.txtInfo = (TextView) ConvertView.findViewById(R.id.txtInfo);
            holder.txtTeamScore1 = (TextView) ConvertView.findViewById(R.id.txtTeam1Score);
            holder.txtTeamScore2 = (TextView) ConvertView.findViewById(R.id.txtTeam2Score);
            holder.imgFirstTeamLogo = (ImageView) ConvertView.findViewById(R.id.imgTeam1);
            holder.imgSecondTeamLogo = (ImageView) ConvertView.findViewById(R.id.imgTeam2);
            holder.layoutFooter = (RelativeLayout) ConvertView.findViewById(R.id.layFooter);
            holder.viewFooterBorder=ConvertView.findViewById(R.id.viewFooterBorder);


            // Fonts never depend on the match, so they are applied once per inflated row rather
            // than on every bind.
            holder.txtTeamName1.setTypeface(mTypeface_RobotoCondensed);
            holder.txtTeamName2.setTypeface(mTypeface_RobotoCondensed);
            holder.txtStatus.setTypeface(mTypeface_RobotoLight);
            holder.txtDate.setTypeface(mTypeface_RobotoCondensed);
            holder.txtTime.setTypeface(mTypeface_RobotoLight);
            holder.txtInfo.setTypeface(mTypeface_RobotoMedium);
            holder.txtTeamScore1.setTypeface(mTypeface_RobotoLight);
            holder.txtTeamScore2.setTypeface(mTypeface_RobotoLight);
            ConvertView.setTag(holder);

        } else {
            // The recycled row still shows its previous match, so every value below is set again.
            holder = (ViewHolder) ConvertView.getTag();

        }
        // These colours are applied on every bind, not only at inflation, so a recycled row always
        // ends up with the normal scheme. Match status never changes them here.
        holder.layoutFooter.setBackgroundColor(context.getResources().getColor(R.color.cmb_matchbox_result_normal_bg));
        holder.txtInfo.setTextColor(context.getResources().getColor(R.color.cmb_matchbox_result_normal_txtColor));


        // The match number goes into txtStatus.
        holder.txtStatus.setText(matchBoxArray.get(position).getMatchNumber());
        holder.txtTeamName1.setText(matchBoxArray.get(position).getTeamADisplay());
        holder.txtTeamName2.setText(matchBoxArray.get(position).getTeamBDisplay());

        // A non-null, non-empty current score replaces the schedule. Score and current over go
        // into txtDate and txtTime; otherwise the display date and time fill them.
        if (matchBoxArray.get(position).getCurrentScoreDisplay() != null && !matchBoxArray.get(position).getCurrentScoreDisplay().equals("")) {
            holder.txtDate.setText(matchBoxArray.get(position).getCurrentScoreDisplay());
            holder.txtTime.setText(matchBoxArray.get(position).getCurrentOver());
            // Logs at info level on every bind, once for each of the two values shown.
            Log.i("Adapter:: getView", " Current Score "+matchBoxArray.get(position).getCurrentScoreDisplay());
            Log.i("Adapter:: getView", " Current Over "+matchBoxArray.get(position).getCurrentOver());

        } else {

            holder.txtDate.setText(matchBoxArray.get(position).getMatchdisplaydate());
            holder.txtTime.setText(matchBoxArray.get(position).getMatchdisplaytime());
            Log.i("Adapter:: getView", " Display date "+matchBoxArray.get(position).getMatchdisplaydate());
            Log.i("Adapter:: getView", " Display Time "+matchBoxArray.get(position).getMatchdisplaytime());

        }
        // The file, status name and full names are rewritten on each bind, so code reading the
        // row's tag sees the match currently shown.
        holder.matchCode = matchBoxArray.get(position).getMatchFile();
        holder.matchStatus = matchBoxArray.get(position).getMatchStatus().name();
        // The border always gets the below-border colour; no status check is made.
        holder.viewFooterBorder.setBackgroundColor(context.getResources().getColor(R.color.cmb_matchbox_border_below));


        holder.teamAfullName = matchBoxArray.get(position).getTeamAFullName();
        holder.teamBfullName = matchBoxArray.get(position).getTeamBFullName();
        holder.txtInfo.setText(matchBoxArray.get(position).getMatchResult());
        // trim() is called on the raw score first, so a null score string throws here before
        // cleaning.
        holder.txtTeamScore1.setText(getCleanedSCore(matchBoxArray.get(position).getTeamAScoreString().trim()));
        holder.txtTeamScore2.setText(getCleanedSCore(matchBoxArray.get(position).getTeamBScoreString().trim()));

        // Each flag location is a fixed remote path, the team display name and ".png", passed to
        // the loader with the target ImageView.
        imageloader.DisplayImage("http://cricket.iphone.stats.com/flags/59x64/" + matchBoxArray.get(position).getTeamADisplay() + ".png", fragmentActivity, holder.imgFirstTeamLogo);
        imageloader.DisplayImage("http://cricket.iphone.stats.com/flags/59x64/" + matchBoxArray.get(position).getTeamBDisplay() + ".png", fragmentActivity, holder.imgSecondTeamLogo);


        return ConvertView;
    }

    /**
     * One holder per inflated row, carrying its child views and the identifying strings of the
     * match last bound to it.
     */
    public static class ViewHolder {
        public TextView txtStatus;
        public TextView txtTeamName1;
        public TextView txtTeamName2;
        public TextView txtInfo;
        public TextView txtDate;
        public TextView txtTime;
        public TextView txtTeamScore1;
        public TextView txtTeamScore2;
        public RelativeLayout layoutFooter;
        public ImageView imgFirstTeamLogo, imgSecondTeamLogo;
        public String matchCode;
        public String matchStatus;
        public String teamAfullName;
        public String teamBfullName;
        public Button btnSave;
        public View viewFooterBorder;

        @Override
        public String toString() {
            // Prints the identifying strings only, no view references.
            return "[matchCode]" + matchCode + " [matchStatus]" + matchStatus + "[teamAfullName]" + teamAfullName + " [teamBfullName]" + teamBfullName;
        }

    }

    /**
     * Empties the adapter's MemoryCache and FileCache; run once from the constructor.
     */
    public void clearCache() {
        memoryCache.clear();
        fileCache.clear();
    }

    /**
     * Splits at the first ampersand and strips every "all out" only from the part after it.
     * Example: "198 all out & 201/5" has the ampersand at index 12, so it comes back unchanged,
     * because "all out" before the ampersand is kept.
     */
    public String getCleanedSCore(String pscore) {

        String fscore = "", score = "";
        int pos = pscore.indexOf("&");
        // pos > 0 means a string without an ampersand, or with one at index 0, is returned as
        // passed in.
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
