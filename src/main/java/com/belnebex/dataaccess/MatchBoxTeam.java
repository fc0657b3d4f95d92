/*
 * Holds one team's id and display name as text, filled through setters; both are null until set.
 */
package com.belnebex.dataaccess;

/**
 * One entry of the team filter lists built by DataAccessClass.getAllTeams.
 */
public class MatchBoxTeam {
	private String mTeamId;
	private String mTeamName;

	public String getTeamId() {
		return mTeamId;
	}

	public void setTeamId(String teamId) {
		this.mTeamId = teamId;
	}

	public String getTeamName() {
		return mTeamName;
	}

	public void setTeamName(String teamName) {
		this.mTeamName = teamName;
	}
}
