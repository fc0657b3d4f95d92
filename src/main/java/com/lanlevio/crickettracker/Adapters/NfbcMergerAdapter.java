/*
 * Lays the rows of its child adapters end to end: a merged position is walked through the
 * children, subtracting each child's count until it falls inside one. View types are renumbered by
 * adding the type counts of earlier children, and child change events are passed on to this
 * adapter's observers.
 */
package com.lanlevio.crickettracker.Adapters;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Map.Entry;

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
		// Forwards the child's notifications, so lists bound to the merged adapter refresh when
		// any child's data changes.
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

	/** The child adapter that holds position, with the position within it; null past the end. */
	private Entry<ListAdapter, Integer> find(int position) {
		// Example: with children of 3 and 5 rows, position 4 skips the first (4 becomes 1) and
		// lands on row 1 of the second.
		for (ListAdapter adapter : mAdapters) {
			int size = adapter.getCount();
			if (position < size)
				return new SimpleEntry<ListAdapter, Integer>(adapter, position);
			position -= size;
		}
		return null;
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
		Entry<ListAdapter, Integer> at = find(position);
		return at == null ? null : at.getKey().getItem(at.getValue());
	}

	@Override
	public long getItemId(int position) {
		Entry<ListAdapter, Integer> at = find(position);
		return at == null ? -1 : at.getKey().getItemId(at.getValue());
	}

	@Override
	public int getViewTypeCount() {
		int total = 0;
		for (ListAdapter adapter : mAdapters)
			total += adapter.getViewTypeCount();
		// At least 1, as a list needs a positive type count even with no children.
		return Math.max(total, 1);
	}

	@Override
	public int getItemViewType(int position) {
		int typeOffset = 0;
		for (ListAdapter adapter : mAdapters) {
			int size = adapter.getCount();
			if (position < size) {
				int type = adapter.getItemViewType(position);
				// Negative types, such as IGNORE_ITEM_VIEW_TYPE, pass through unshifted so they
				// keep their meaning.
				if (type < 0)
					return type;
				// Example: when the first child has 2 types, the second child's type 0 becomes 2.
				return typeOffset + type;
			}
			position -= size;
			typeOffset += adapter.getViewTypeCount();
		}
		return IGNORE_ITEM_VIEW_TYPE;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Entry<ListAdapter, Integer> at = find(position);
		return at == null ? null : at.getKey().getView(at.getValue(), convertView, parent);
	}

	@Override
	public boolean areAllItemsEnabled() {
		// False makes the list ask isEnabled for every row, so each child's own disabled rows stay
		// disabled.
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		Entry<ListAdapter, Integer> at = find(position);
		return at != null && at.getKey().isEnabled(at.getValue());
	}
}
