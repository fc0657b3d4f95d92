/*
 * Collects a team's head-to-head figures in the nested TeamDetails, all as text set through
 * setters; the outer class holds nothing.
 */
package com.belnebex.dataobjects;

/**
 * Head-to-head record; HeadToHeadParser keeps one TeamDetails per team id.
 */
public class HeadToHead {

	/**
	 * Static, so a parser can create one per team without a HeadToHead instance.
	 */
	public static class TeamDetails {
		/**
		 * Counts such as matches, won, lost and tied are kept as text and never checked against
		 * one another, so won plus lost plus tied need not equal matches.
		 */
		private String mMatches;
		private String mWon;
		private String mLost;
		private String mTied;
		private String mWonHome;
		private String mHighestScore;
		private String mLowestScore;
		private String mHighestTotalChased;
		private String mLowestTotalDefended;

		public void setMatches(String matches) {
			this.mMatches = matches;
		}

		public void setWon(String won) {
			this.mWon = won;
		}

		public void setLost(String lost) {
			this.mLost = lost;
		}

		public void setTied(String tied) {
			this.mTied = tied;
		}

		public void setWonHome(String wonHome) {
			this.mWonHome = wonHome;
		}

		public void setHighestScore(String highestScore) {
			this.mHighestScore = highestScore;
		}

		public void setLowestScore(String lowestScore) {
			this.mLowestScore = lowestScore;
		}

		public void setHighestTotalChased(String highestTotalChased) {
			this.mHighestTotalChased = highestTotalChased;
		}

		public void setLowestTotalDefended(String lowestTotalDefended) {
			this.mLowestTotalDefended = lowestTotalDefended;
		}
	}
}
