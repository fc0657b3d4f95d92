/*
 * Holds one commentary entry as plain fields: text values for over, runs, detail, the commentary
 * and the two player ids, and flags for ball, wicket and boundary.
 */
package com.belnebex.dataobjects;

/**
 * One commentary entry as read by CommentaryParser. Bowler and Batsman are player ids.
 */
public class Commentary {
	/**
	 * Over and runs stay as text, so any arithmetic on them needs parsing by the caller.
	 */
	private String mOver;
	private String mRuns;
	private String mDetail;
	private boolean mBall;
	private String mBowler;
	private String mBatsman;
	private String mCommentary;
	private boolean mWicket;
	private boolean mBoundary;

	/**
	 * Leaves every text field null and every flag false until the setters fill them.
	 */
	public Commentary() {
	}

	/**
	 * Arguments follow field order; the flags sit fourth, eighth and ninth, so swapping ball,
	 * wicket or boundary still compiles.
	 */
	public Commentary(String over, String runs, String detail, boolean ball, String bowler, String batsman, String commentary, boolean wicket, boolean boundary) {
		this.mOver = over;
		this.mRuns = runs;
		this.mDetail = detail;
		this.mBall = ball;
		this.mBowler = bowler;
		this.mBatsman = batsman;
		this.mCommentary = commentary;
		this.mWicket = wicket;
		this.mBoundary = boundary;
	}

	public String getOver() {
		return mOver;
	}

	public void setOver(String over) {
		this.mOver = over;
	}

	public String getRuns() {
		return mRuns;
	}

	public void setRuns(String runs) {
		this.mRuns = runs;
	}

	public String getDetail() {
		return mDetail;
	}

	public void setDetail(String detail) {
		this.mDetail = detail;
	}

	public void setBall(boolean ball) {
		this.mBall = ball;
	}

	public String getBowler() {
		return mBowler;
	}

	public void setBowler(String bowler) {
		this.mBowler = bowler;
	}

	public String getBatsman() {
		return mBatsman;
	}

	public void setBatsman(String batsman) {
		this.mBatsman = batsman;
	}

	public String getCommentary() {
		return mCommentary;
	}

	public void setCommentary(String commentary) {
		this.mCommentary = commentary;
	}

	public boolean isWicket() {
		return mWicket;
	}

	public void setWicket(boolean wicket) {
		this.mWicket = wicket;
	}

	public boolean isBoundary() {
		return mBoundary;
	}

	public void setBoundary(boolean boundary) {
		this.mBoundary = boundary;
	}
}
