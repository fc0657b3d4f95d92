package com.lanlevio.crickettracker.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlevio.crickettracker.R;
import com.belnebex.Util.ImageLoader_MatchBuddy;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Adapter binding each HashMap in teamsList to an otherapps_row. The keys read are "AppUrl",
 * "app_name" and "id".
 */
public class OtherAppsAdapter extends BaseAdapter {

    Context context;
    ArrayList<HashMap<String, Object>> teamsList = new ArrayList<HashMap<String, Object>>();
    LayoutInflater inflater;
    AppImageLoader imageloader;
    Typeface tf;
    Boolean appLanguage;
    SharedPreferences Sch_pref;
    private Activity activity;

    /**
     * Constructor for assigning settings to class variables.
     *
     * @param pContext     Context to be passed.
     * @param pTeamsList Pass the teams list.
     */
    public OtherAppsAdapter(Context pContext, ArrayList<HashMap<String, Object>> pTeamsList) {
        this.context = pContext;
        this.teamsList = pTeamsList;
        this.inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Sch_pref = PreferenceManager.getDefaultSharedPreferences(context);
        imageloader = new AppImageLoader(context.getApplicationContext());
    }

    @Override
    public int getCount() {
        return teamsList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.teamsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 1;
    }

    @Override
    public View getView(int pPosition, View pConvertView, ViewGroup pParent) {

        // Initialize variable.
        ViewHolder holder;

        /**
         * Handle the pConvertView reference.
         * If the view is empty or null then inflate the layout into the pConvertView else get view tag and use the saved data.
         */
        if (pConvertView == null) {

            // Inflate the team row list layout.
            pConvertView = this.inflater.inflate(R.layout.otherapps_row, pParent, false);

            // tf is a field set only when a row is inflated. The first call always inflates, so
            // every later bind reuses it.
            tf = Typeface.SANS_SERIF;

            // Initialize the view holder.
            holder = new ViewHolder();

            // Get the views from the layout.
            holder.image = (ImageView) pConvertView.findViewById(R.id.league_flag);
            // The holder keeps these views in the tag, so findViewById runs once per inflated row.
            holder.name = (TextView) pConvertView.findViewById(R.id.league_name);

            // Save the layout data.
            pConvertView.setTag(holder);
        } else {
            // Get the saved data into pConvertView.
            holder = (ViewHolder) pConvertView.getTag();
        }


        HashMap<String, Object> hashMap = teamsList.get(pPosition);
        // Concatenating with "" turns a missing key into the text "null" instead of throwing.
        holder.app_url = hashMap.get("AppUrl") + "";

        holder.name.setText(hashMap.get("app_name") + "");
        holder.name.setTypeface(tf);
        // The shown name is also stored as the TextView's tag.
        holder.name.setTag(hashMap.get("app_name") + "");


        // The image is chosen by the map's "id" value followed by ".png"; a missing id gives
        // "null.png".
        imageloader.DisplayImage("http://cricket.iphone.stats.com/flags/40x43/" + hashMap.get("id") + ".png", this.activity, holder.image);

        // Return the convertView.
        return pConvertView;
    }

    // Static class for reusing the resources in teamsList more efficiently.
    public static class ViewHolder {
        public String app_url;
        public String team_name;
        TextView name;
        ImageView image;
        ImageLoader_MatchBuddy imageloader;

        @Override
        public String toString() {
            return "[TeamId]" + app_url + " [team_name]" + team_name;
        }

    }
}
