/*
 * Adds nothing to ImageLoader_MatchBuddy, so it shares the images cache folder and the static
 * three-thread pool with every other loader.
 */
package com.lanlevio.crickettracker.Adapters;

import android.content.Context;

import com.belnebex.Util.ImageLoader_MatchBuddy;

/**
 * The image loader used for the other-apps list.
 */
public class AppImageLoader extends ImageLoader_MatchBuddy {

	public AppImageLoader(Context context) {
		super(context);
	}
}
