/*
 * Robolectric tests of DataAccessClassLayer2 and ScoreCardParser. For each test, @Before starts
 * the sample feed and loads its config, and @After stops it. The sample codes cover each scorecard
 * state: SUM07 is prematch, CDC03 is live and SUM06 is finished. Tests that need other data use
 * serveEdited to copy the sample, change one JSON file and restart the feed on the copy. They then
 * load a new DAO through updateScoreCard.
 */
package com.belnebex.dataaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.belnebex.dataaccess.DataAccessClassLayer2.ScoreCardStatus;
import com.belnebex.dataobjects.FormGuide.FormDetails;
import com.belnebex.dataobjects.ScoreCard.Innings;
import com.belnebex.dataobjects.ScoreCard.Teams.Players;
import com.belnebex.parsers.ScoreCardParser;
import com.lanlevio.crickettracker.FeedStandIn;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataAccessClassLayer2Test {

	private final Context mContext = RuntimeEnvironment.getApplication();
	/**
	 * serveEdited reassigns this field, so stopFeed always stops the feed that is running.
	 */
	private FeedStandIn mFeed;

	@Before
	public void startFeed() throws Exception {
		mFeed = FeedStandIn.start(FeedStandIn.SAMPLE);
		FeedStandIn.loadConfig(mContext);
	}

	@After
	public void stopFeed() throws Exception {
		mFeed.stop();
	}

	/** Serves a copy of the sample feed with one file's JSON changed by edit. */
	private void serveEdited(String file, Consumer<JSONObject> edit) throws Exception {
		// Edits go to a copy, so the shared sample stays unchanged for the other tests.
		Path dir = FeedStandIn.copyOfSample();
		JSONObject json = new JSONObject(Files.readString(dir.resolve(file)));
		edit.accept(json);
		FeedStandIn.write(dir.resolve(file), json.toString());
		// Replaces the running feed with one on the edited copy. mFeed is updated so @After stops
		// the new one.
		mFeed.stop();
		mFeed = FeedStandIn.start(dir.toString());
	}

	private DataAccessClassLayer2 load(String code) {
		DataAccessClassLayer2 dao = new DataAccessClassLayer2();
		// Fails at once when the scorecard cannot be loaded, so no later assert runs on an empty
		// DAO.
		assertTrue(dao.updateScoreCard(mContext, code));
		return dao;
	}

	@Test
	public void statusAndInningsTitlesFollowTheScorecard() {
		DataAccessClassLayer2 prematch = load("SUM07");
		assertEquals(ScoreCardStatus.PREMATCH, prematch.getScoreCardStatus());
		// A prematch card has the single title Preview. Otherwise each innings gives short name
		// and score, such as NSA-265/8 and EPM-187/4 for the live match, or SBS-143 where no
		// wickets figure appears.
		assertEquals(List.of("Preview"), prematch.getInningsTitles());

		DataAccessClassLayer2 live = load("CDC03");
		assertEquals(ScoreCardStatus.LIVE, live.getScoreCardStatus());
		assertEquals(List.of("NSA-265/8", "EPM-187/4"), live.getInningsTitles());

		DataAccessClassLayer2 finished = load("SUM06");
		assertEquals(ScoreCardStatus.POSTMATCH, finished.getScoreCardStatus());
		assertEquals(List.of("HLF-168/7", "SBS-143"), finished.getInningsTitles());
	}

	@Test
	public void inningsDataNamesThePlayersWithExtrasTotalAndOvers() {
		DataAccessClassLayer2 live = load("CDC03");
		// The first innings' extras come first with their breakdown, 1 + 4 + 2 + 0 + 7 = 14,
		// followed by the total and the overs in brackets.
		assertEquals(List.of("14 (B: 1, LB: 4, NB: 2, WD: 7, P: 0)", "265/8", "(50)"), live.extraRuns(0));
		ArrayList<Innings> innings = live.getInningsData();
		Innings first = innings.get(0);
		assertEquals("Aaron Pike (C)", first.getBatsmen().get(0).getBatsman());
		assertEquals("c Oscar Grant b Sam Okafor", first.getBatsmen().get(0).getDismissal());
		// The 11th batsman of the first innings reads DNB, while a batsman still in during the
		// live second innings reads Batting.
		assertEquals("DNB", first.getBatsmen().get(10).getDismissal());
		assertEquals("1", first.getFallOfWickets().get(0).getScore().split("/")[1]);
		assertEquals("Batting", innings.get(1).getBatsmen().get(2).getDismissal());
		// Bowler names are checked only for their shape: two words, each a capital followed by
		// lower-case letters.
		assertTrue(innings.get(1).getBowlers().get(0).getBowler().matches("[A-Z][a-z]+ [A-Z][a-z]+"));
		// A second getInningsData call must give the same "Aaron Pike (C)", so reading again does
		// not add another captain mark.
		assertEquals("Aaron Pike (C)", live.getInningsData().get(0).getBatsmen().get(0).getBatsman());
	}

	@Test
	public void scorecardParserReportsSuccessAfterAFailureAndReadsPlayersWithoutBowling() throws Exception {
		// Removes the Bowling object of player 4101 in team 1101 of CDC03's scorecard, so the
		// parser must read a player with no bowling figures.
		serveEdited("matchdetail/CDC03/scorecard", json -> json.optJSONObject("Teams").optJSONObject("1101")
				.optJSONObject("Players").optJSONObject("4101").remove("Bowling"));
		ScoreCardParser parser = new ScoreCardParser();
		// One parser is reused. After NONE1 fails to connect, parsing CDC03 must report
		// PARSE_SUCCESS rather than keep the earlier failure.
		parser.getScoreCardData(mContext, DataAccessSupportClass.getScorecardURL("NONE1"));
		assertEquals(ScoreCardParser.PARSER_RESPONSE.CONNECTIVITY_FAILURE, parser.getParserResponse());
		parser.getScoreCardData(mContext, DataAccessSupportClass.getScorecardURL("CDC03"));
		assertEquals(ScoreCardParser.PARSER_RESPONSE.PARSE_SUCCESS, parser.getParserResponse());
	}

	@Test
	public void liveFirstInningsWithoutPartnershipIsAfterTheToss() throws Exception {
		// Keeps only the first innings and removes its current partnership. The DAO must read this
		// as after the toss and before the first ball.
		serveEdited("matchdetail/CDC03/scorecard", json -> {
			JSONArray innings = json.optJSONArray("Innings");
			innings.remove(1);
			innings.optJSONObject(0).remove("Partnership_Current");
		});
		DataAccessClassLayer2 live = load("CDC03");
		assertTrue(live.isAfterTossBeforeFirstBall());
		// Even without a partnership, the live summary lists two batsmen.
		assertEquals(2, live.getBatsmenForLiveSummary().size());
	}

	@Test
	public void prematchGivesBothSquadsHomeFirstByPosition() {
		// Index 0 is the home squad. Each squad is ordered by position: 11 players led by Wesley
		// Brooks and Xavier Munro, with Harvey Quinn leading the other squad.
		ArrayList<ArrayList<Players>> squads = load("SUM07").getSquadsForTeam();
		assertEquals(11, squads.get(0).size());
		assertEquals("Wesley Brooks", squads.get(0).get(0).getNameFull());
		assertEquals("Xavier Munro", squads.get(0).get(1).getNameFull());
		assertEquals("Harvey Quinn", squads.get(1).get(0).getNameFull());
	}

	@Test
	public void finishedMatchGivesTopBatsmenAndBowlers() {
		DataAccessClassLayer2 finished = load("SUM06");
		ArrayList<DataAccessClassLayer2.TopBatsman> batsmen = finished.getTopBatsmen();
		// Top batsmen and bowlers come in order, with first-innings figures as text: 58 runs, and
		// wickets/runs such as 3/24 and 2/26.
		assertEquals("Wesley Brooks", batsmen.get(0).getName());
		assertEquals("58", batsmen.get(0).getInn1Runs());
		assertEquals("Theo Marsh", batsmen.get(1).getName());
		ArrayList<DataAccessClassLayer2.TopBowler> bowlers = finished.getTopBowlers();
		assertEquals("Dean Farrow", bowlers.get(0).getName());
		assertEquals("3/24", bowlers.get(0).getInn1stats());
		assertEquals("2/26", bowlers.get(1).getInn1stats());
	}

	@Test
	public void formGuideIsKeyedByShortName() {
		DataAccessClassLayer2 prematch = load("SUM07");
		// Head to head and form guide come from a second call on the same DAO after
		// updateScoreCard.
		assertTrue(prematch.updateHeadToHeadAndFormGuide(mContext, "SUM07"));
		HashMap<String, ArrayList<FormDetails>> form = prematch.getFormGuideData();
		// There is one entry per team, keyed by short name. HLF's results read WWLWA in order, and
		// its first opponent is SBS.
		assertEquals(2, form.size());
		StringBuilder results = new StringBuilder();
		for (FormDetails details : form.get("HLF"))
			results.append(details.getResult());
		assertEquals("WWLWA", results.toString());
		assertEquals("SBS", form.get("HLF").get(0).getOpponent());
	}

	@Test
	public void headToHeadWithOneTeamIsAFailure() throws Exception {
		serveEdited("matchdetail/SUM07/headtohead", json -> {
			// Removing team 1104 from both Headtohead and Formguide leaves one team, and the
			// update must then return false.
			json.optJSONObject("Headtohead").remove("1104");
			json.optJSONObject("Formguide").remove("1104");
		});
		assertFalse(load("SUM07").updateHeadToHeadAndFormGuide(mContext, "SUM07"));
	}
}
