/*
 * Fetches a URL's body as text by handing the request to a new Connectivity instance on every
 * call; no connection or state is kept between calls.
 */
package com.lanlevio.crickettracker;

import com.belnebex.connectivity.Connectivity;

public class Connection {

	/**
	 * @return the body of url as text, or null when the request fails
	 */
	public static String ParsingJsonAcitvity(String url) {
		return new Connectivity().getStringData(url);
	}
}
