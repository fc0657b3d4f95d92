package com.lanlevio.crickettracker.Adapters;

import java.util.ArrayList;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

/**
 * Shows the rows of several adapters one after another, in the order they were added. Counts
 * are read from the children on every call, and each child keeps its own view types.
 */
public class NfbcMergerAdapter extends BaseAdapter {

	private ArrayList<ListAdapter> mAdapters = new ArrayList<ListAdapter>();

	public NfbcMergerAdapter() {
	}

	public void addAdapter(ListAdapter adapter) {
		mAdapters.add(adapter);
		adapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				notifyDataSetChanged();
			}

			@Override
			public void onInvalidated() {
				notifyDataSetInvalidated();
			}
		});
	}

	@Override
	public int getCount() {
		int count = 0;
		for (ListAdapter adapter : mAdapters)
			count += adapter.getCount();
		return count;
	}

	@Override
	public Object getItem(int position) {
		for (ListAdapter adapter : mAdapters) {
			int size = adapter.getCount();
			if (position < size)
				return adapter.getItem(position);
			position -= size;
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		for (ListAdapter adapter : mAdapters) {
			int size = adapter.getCount();
			if (position < size)
				return adapter.getItemId(position);
			position -= size;
		}
		return -1;
	}

	@Override
	public int getViewTypeCount() {
		int total = 0;
		for (ListAdapter adapter : mAdapters)
			total += adapter.getViewTypeCount();
		return Math.max(total, 1);
	}

	@Override
	public int getItemViewType(int position) {
		int typeOffset = 0;
		for (ListAdapter adapter : mAdapters) {
			int size = adapter.getCount();
			if (position < size) {
				int type = adapter.getItemViewType(position);
				if (type < 0)
					return type;
				return typeOffset + type;
			}
			position -= size;
			typeOffset += adapter.getViewTypeCount();
		}
		return IGNORE_ITEM_VIEW_TYPE;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		for (ListAdapter adapter : mAdapters) {
			int size = adapter.getCount();
			if (position < size)
				return adapter.getView(position, convertView, parent);
			position -= size;
		}
		return null;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		for (ListAdapter adapter : mAdapters) {
			int size = adapter.getCount();
			if (position < size)
				return adapter.isEnabled(position);
			position -= size;
		}
		return false;
	}
}
