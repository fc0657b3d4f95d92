/*
 * Same constant set as AFCConstants but with a refresh interval of 6 * 1000 = 6000; dialog ids 1
 * to 3 match.
 */
package com.lanlevio.crickettracker;

public interface NetworkConstants {
		public static final String NO_NETWORK = "NO NETWORK";

		public static final int REFERESH_INTERVAL = 6 * 1000;
		
		public interface DialogConstants {
			public static final int NO_NETWORK_DIALOG = 1;
			
			public static final int NETWORK_ISSUE_DIALOG = 2;
			
			public static final int VERSION_CHECK = 3;
		}

}
