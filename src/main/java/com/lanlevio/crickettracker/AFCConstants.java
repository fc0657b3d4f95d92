/*
 * Shared constants: a no-network marker string, a refresh interval of 30 * 1000 = 30000, and
 * dialog ids 1 to 3.
 */
package com.lanlevio.crickettracker;

public interface AFCConstants {
		public static final String NO_NETWORK = "NO NETWORK";

		public static final int REFERESH_INTERVAL = 30 * 1000;
		
		public interface DialogConstants {
			public static final int NO_NETWORK_DIALOG = 1;
			
			public static final int NETWORK_ISSUE_DIALOG = 2;
			
			public static final int VERSION_CHECK = 3;
		}

}
