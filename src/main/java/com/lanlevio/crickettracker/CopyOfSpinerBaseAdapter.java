/*
 * Spinner adapter that renders each string of a series-name list as one row. It reuses recycled
 * rows and styles the text with a condensed font loaded from assets. The list passed to the
 * constructor is kept by reference, so the count and labels follow later changes to it.
 */
package com.lanlevio.crickettracker;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Adapter for the series spinner.
 */

public class CopyOfSpinerBaseAdapter extends BaseAdapter{
	  
	  public String result[];
	  public Context context;
	  public String[] copy;	
	  public Activity activity;
		public Vector vector;
		public TextView spi_txt;
		public SharedPreferences ActivityPreference;
		public Typeface mTypeface_RobotoCondensed;
		public boolean appLanguage;
		ArrayList<String> SeriesName; 
		public Activity act;
		public LayoutInflater inflater;
		
	  
	    public CopyOfSpinerBaseAdapter(Context c,ArrayList<String> SeriesName, Activity a) 
	    {
	    	
	    	this.SeriesName=SeriesName;
	    	this.context=c;
	    	// Preferences and the font are loaded once per adapter; the langArabic flag defaults
	    	// to true when absent.
	    	ActivityPreference =PreferenceManager.getDefaultSharedPreferences(context);
			mTypeface_RobotoCondensed = Typeface.createFromAsset(context.getAssets(),"fonts/Roboto-Condensed.ttf");
	    	appLanguage = ActivityPreference.getBoolean("langArabic", true);
	    	act=a;
	    	inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    }
	    // Number of series names shown in the spinner
	  
	    public int getCount() 
	    {
	    	// A null list passed to the constructor fails here.
	    	return SeriesName.size();
	    }
	  
	    
	    public Object getItem(int index) 
	    {
	      // Returns the position itself as a boxed Integer, not the series name, so callers must
	      // look the name up in the list.
	      return index;
	    }
	  
	    
	    
	    public long getItemId(int index) 
	    {
	      return index;
	    }
	  
	    
	    
	    public View getView(int index, View convertView, ViewGroup parent) 
	    {
	     
	            View v = convertView;
	      
	            
	            
	            if (v == null) {
	                // A fresh row is inflated from squadmain with no parent only when no recycled
	                // view is offered; recycled rows are restyled below in full.
	                inflater = act.getLayoutInflater();
	                v = inflater.inflate(R.layout.squadmain, null);
	      
	            }
	            
	          v.setBackgroundColor(Color.parseColor("#E7E7E7"));
	            spi_txt = (TextView)v.findViewById(R.id.spinnertext);
	    	 		spi_txt.setTypeface(mTypeface_RobotoCondensed);
	    	 		spi_txt.setText(SeriesName.get(index).toString());
	    	 		// The height is in pixels, so 75 gives a different physical size on screens of
	    	 		// different density.
	    	 		spi_txt.setHeight(75);
	    	 		spi_txt.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
	    	 		
	    	 		
	            return v;
	    }
	   }
