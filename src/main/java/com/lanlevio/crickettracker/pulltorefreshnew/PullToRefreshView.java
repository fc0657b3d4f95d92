/*
 * A concrete subclass of the abstract PullToRefreshBase that adds no behaviour. Layout inflation
 * calls its (Context, AttributeSet) constructor, and code can use the Context-only one.
 */
package com.lanlevio.crickettracker.pulltorefreshnew;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stands in for a pull to refresh library class: the ListView flavour, used in layouts by its
 * full class name.
 */
public class PullToRefreshView extends PullToRefreshBase {

	public PullToRefreshView(Context context) {
		super(context);
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
