/*
 * Adds nothing to Fragment's defaults. It only keeps the public no-argument constructor that
 * fragments need so the system can create them again.
 */
package com.lanlevio.crickettracker.Fragments;

import android.support.v4.app.Fragment;

public class InfoFragment extends Fragment {

	public InfoFragment() {
	}
}
