/*
 * Supplies a view pager with fragments and tab titles from two lists matched by index, so page n
 * shows the nth fragment under the nth title.
 */
package com.lanlevio.crickettracker.Adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class Slid_FragmentStatePagerAdapter extends FragmentStatePagerAdapter {
	public ArrayList<Fragment>	arrayList;
	public ArrayList<String>	arrayList_Titals;

	public Slid_FragmentStatePagerAdapter(FragmentManager fragmentManager, ArrayList<Fragment> pArrayList, ArrayList<String> pArrayList_Titals) {
		super(fragmentManager);
		this.arrayList = pArrayList;
		this.arrayList_Titals = pArrayList_Titals;
	}

	@Override
	public Fragment getItem(int position) {
		return arrayList.get(position);
	}

	@Override
	public int getCount() {
		// The page count comes from the title list, so it must not be longer than the fragment
		// list: with 3 titles and 2 fragments, a request for page 2 makes getItem throw
		// IndexOutOfBoundsException.
		return arrayList_Titals.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return arrayList_Titals.get(position);
	}
}
