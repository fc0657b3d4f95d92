/*
 * Groups opponent and result text for one past match in the nested FormDetails; the outer class
 * holds nothing.
 */
package com.belnebex.dataobjects;

/**
 * A team's recent results; FormGuideParser keeps a list of FormDetails per team id.
 */
public class FormGuide {

	/**
	 * Static, so instances need no FormGuide around them.
	 */
	public static class FormDetails {
		private String mOpponent;
		private String mResult;

		public String getOpponent() {
			return mOpponent;
		}

		public void setOpponent(String opponent) {
			this.mOpponent = opponent;
		}

		public String getResult() {
			return mResult;
		}

		public void setResult(String result) {
			this.mResult = result;
		}
	}
}
