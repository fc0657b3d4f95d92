/*
 * Test activity that shows a list layout and, on a background thread, asks DataAccessClass to
 * update its calendar data, with this activity as context.
 */
package com.lanlevio.crickettracker;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import com.belnebex.dataaccess.DataAccessClass;
import com.belnebex.dataaccess.MatchBox;

import java.util.ArrayList;

public class Demo extends Activity{

	ListView lv;
	DataAccessClass myDAO;
	ArrayList<MatchBox> matchBoxArray = null;
	Context ctx;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.demolayout);
		ctx = this;
		ArrayList<String> team1 = new ArrayList<String>();
		ArrayList<String> team2 = new ArrayList<String>();
		ArrayList<String> status = new ArrayList<String>();
		ArrayList<String> date = new ArrayList<String>();
		ArrayList<String> time = new ArrayList<String>();
		ArrayList<String> bottom = new ArrayList<String>();
		team1.add("India");
		team1.add("Nepal");
		team2.add("Pakistan");
		team2.add("China");
		status.add("UPCOMING");
		status.add("UPCOMING");
		date.add("18 JULY 1198");
		date.add("18 JULY 1198");
		time.add("3:30 PM IST");
		time.add("3:30 PM IST");
		bottom.add("Match Yet To Begin");
		bottom.add("Match Yet To Begin");


		lv = (ListView)findViewById(R.id.listView1);
		myDAO = new DataAccessClass(); 
		// Passes a single null argument, which doInBackground ignores.
		new DemoAsync().execute(new String[]{null});

	}

	class DemoAsync extends AsyncTask<String, Void,String>{

		@Override
		protected String doInBackground(String... params) {

			// This runs off the main thread, so updateCalendarNew must not touch views directly.
			myDAO.updateCalendarNew(Demo.this);

			// Logs 0 while matchBoxArray is null, which avoids a NullPointerException when nothing
			// has filled it.
			Log.i("DemoAsync", "matchBoxArray size " + (matchBoxArray == null ? 0 : matchBoxArray.size()));

			return null;
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
		}

	}
}
