/*
 * Robolectric tests of DataAccessClass list building, DataAccessSupportClass time conversion and
 * Connectivity reading. Each feed test starts FeedStandIn and loads the config, runs one update,
 * then stops the feed in finally before checking the lists the DAO holds. updateCalendarNewLiupre
 * fills the current list. updateCalendarNew fills the upcoming and recent lists, and their series
 * and team filters take "0" to mean all. The last test shows that every update reports false when
 * the feed is malformed or down.
 */
package com.belnebex.dataaccess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.belnebex.connectivity.Connectivity;
import com.belnebex.dataobjects.ScoreCard;
import com.belnebex.parsers.MatchesDataParser;
import com.lanlevio.crickettracker.FeedStandIn;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataAccessClassTest {

	private final Context mContext = RuntimeEnvironment.getApplication();

	/** The match code of each box, in order. */
	public static List<String> codes(List<MatchBox> boxes) {
		List<String> codes = new ArrayList<String>();
		for (MatchBox box : boxes)
			codes.add(box.getMatchFile());
		return codes;
	}

	@Test
	public void currentListHoldsLiveThenPrematchThenUpcomingThenRecent() throws Exception {
		FeedStandIn feed = FeedStandIn.start(FeedStandIn.SAMPLE);
		DataAccessClass dao = new DataAccessClass();
		try {
			FeedStandIn.loadConfig(mContext);
			assertTrue(dao.updateCalendarNewLiupre(mContext));
		} finally {
			feed.stop();
		}
		ArrayList<MatchBox> boxes = dao.getAllLatestMatches();
		// Live CDC03 comes first, then prematch SUM07, then upcoming CDC04 and SUM08, then recent
		// SUM06 and CDC02.
		assertEquals(List.of("CDC03", "SUM07", "CDC04", "SUM08", "SUM06", "CDC02"), codes(boxes));

		MatchBox live = boxes.get(0);
		assertEquals(MatchBox.MatchStatusEnum.LIVE, live.getMatchStatus());
		// The score display keeps a trailing space, while team A's score is compared trimmed.
		assertEquals("EPM-187/4 ", live.getCurrentScoreDisplay());
		assertEquals("33.4 Ov", live.getCurrentOver());
		assertEquals("265/8", live.getTeamAScoreString().trim());
		// The figures agree with the scores. 79 is one more than 265 - 187, and 98 balls are the
		// 300 of 50 overs less the 202 balls of 33.4 overs.
		assertEquals("EPM need 79 runs from 98 balls", live.getMatchResult());

		assertEquals(MatchBox.MatchStatusEnum.PREMATCH, boxes.get(1).getMatchStatus());
		MatchBox upcoming = boxes.get(2);
		assertEquals(MatchBox.MatchStatusEnum.UPCOMMING, upcoming.getMatchStatus());
		// The date is in upper case, and the time has two spaces before GMT.
		assertEquals("10 JUN 2030", upcoming.getMatchdisplaydate());
		assertEquals("09:30  GMT", upcoming.getMatchdisplaytime());

		MatchBox recent = boxes.get(4);
		assertEquals(MatchBox.MatchStatusEnum.RECENT, recent.getMatchStatus());
		assertEquals("SBS-143 ", recent.getCurrentScoreDisplay());
		assertEquals("19.2 Ov", recent.getCurrentOver());
		assertEquals("HLF won by 25 runs", recent.getMatchResult());
	}

	@Test
	public void upcomingAndRecentAreSplitAndFilteredBySeriesAndTeam() throws Exception {
		FeedStandIn feed = FeedStandIn.start(FeedStandIn.SAMPLE);
		DataAccessClass dao = new DataAccessClass();
		try {
			FeedStandIn.loadConfig(mContext);
			assertTrue(dao.updateCalendarNew(mContext));
		} finally {
			feed.stop();
		}
		assertEquals(List.of("SUM07", "CDC04", "SUM08", "CDC05"), codes(dao.getAllUpcomingMatches("0", "0")));
		ArrayList<ScoreCard.MatchDetail.Series> series = dao.getAllSeries(0);
		assertEquals("502", series.get(0).getId());
		assertEquals("Coastal One-Day Cup", series.get(1).getName());
		assertEquals(6, dao.getAllTeams(0, "0").size());

		// Series and team filters combine. Series 501 alone gives CDC04 and CDC05, team 1102 alone
		// gives CDC04, and 501 with 1103 gives only CDC05.
		assertEquals(List.of("CDC04", "CDC05"), codes(dao.getAllUpcomingMatches("501", "0")));
		assertEquals(List.of("CDC04"), codes(dao.getAllUpcomingMatches("0", "1102")));
		assertEquals(List.of("CDC05"), codes(dao.getAllUpcomingMatches("501", "1103")));

		assertEquals(List.of("SUM06", "CDC02", "CDC01", "SUM05"), codes(dao.getAllRecentMatches("0", "0")));
		ArrayList<MatchBoxTeam> teams = dao.getAllTeams(1, "502");
		assertEquals(List.of("Highland Falcons", "Southbay Sharks", "Riverside Rangers", "North Shore Albatrosses"),
				teamNames(teams));
		// The recent list narrows the same way: series 501 keeps CDC02 and CDC01, and team 1104
		// keeps SUM05.
		assertEquals(List.of("CDC02", "CDC01"), codes(dao.getAllRecentMatches("501", "0")));
		assertEquals(List.of("SUM05"), codes(dao.getAllRecentMatches("0", "1104")));
	}

	@Test
	public void configuredSeriesAndTeamsTogetherNarrowTheCurrentList() throws Exception {
		Path dir = FeedStandIn.copyOfSample();
		Path config = dir.resolve("config.xml");
		// Inserts a series element and a teams element before the closing config tag, naming
		// series 501 and team 1105.
		FeedStandIn.write(config, Files.readString(config).replace("</config>",
				"<series><series_id>501</series_id></series><teams><team_id>1105</team_id></teams></config>"));
		FeedStandIn feed = FeedStandIn.start(dir.toString());
		DataAccessClass dao = new DataAccessClass();
		try {
			FeedStandIn.loadConfig(mContext);
			assertTrue(dao.updateCalendarNewLiupre(mContext));
		} finally {
			feed.stop();
		}
		// With both set, only CDC04 and CDC02 remain of the six current matches.
		assertEquals(List.of("CDC04", "CDC02"), codes(dao.getAllLatestMatches()));
	}

	@Test
	public void halfHourOffsetIsTakenOffWhole() {
		// The whole +05:30 is subtracted, so 10:00 local becomes 04:30 GMT, not 05:00 or 04:00.
		Calendar gmt = DataAccessSupportClass.getGMTValueForDateAndOffSet("05/31/2025 10:00", "MM/dd/yyyy HH:mm", "+05:30");
		assertEquals(4, gmt.get(Calendar.HOUR_OF_DAY));
		assertEquals(30, gmt.get(Calendar.MINUTE));
	}

	@Test
	public void aBodyArrivingInPartsIsReadToItsEnd() throws Exception {
		// Port 0 lets the system choose a free port, which the request URL reads back with
		// getLocalPort.
		try (ServerSocket server = new ServerSocket(0)) {
			Thread sender = new Thread(() -> {
				try (Socket socket = server.accept()) {
					BufferedReader request = new BufferedReader(new InputStreamReader(socket.getInputStream()));
					// Reads the request headers up to the blank line that ends them before
					// answering.
					while (!request.readLine().isEmpty()) {
					}
					OutputStream out = socket.getOutputStream();
					// Connection: close with no length makes the client read until the socket
					// closes. The first part stops partway through the JSON object.
					out.write("HTTP/1.1 200 OK\r\nConnection: close\r\n\r\n{\"a\":1,\n".getBytes());
					out.flush();
					// The pause makes the body arrive in two reads, so a reader that stopped at
					// the first available data would see only the first line.
					Thread.sleep(300);
					out.write("\"b\":2}\n".getBytes());
				} catch (Exception e) {
					e.printStackTrace();
				}
			});
			sender.start();
			// The lines are joined without their line breaks: {"a":1, and "b":2} become
			// {"a":1,"b":2}.
			assertEquals("{\"a\":1,\"b\":2}", new Connectivity().getStringData("http://localhost:" + server.getLocalPort() + "/"));
			// Waits for the sender to finish before try-with-resources closes the server socket.
			sender.join();
		}
	}

	private static List<String> teamNames(ArrayList<MatchBoxTeam> teams) {
		List<String> names = new ArrayList<String>();
		for (MatchBoxTeam team : teams)
			names.add(team.getTeamName());
		return names;
	}

	@Test
	public void updatesFailWhenTheFeedIsDownOrMalformed() throws Exception {
		// A temporary feed with the sample config but a schedule file whose matches value is a
		// plain string.
		Path dir = Files.createTempDirectory("feed");
		Files.copy(Path.of(FeedStandIn.SAMPLE, "config.xml"), dir.resolve("config.xml"));
		Files.createDirectories(dir.resolve("schedule"));
		Files.writeString(dir.resolve("schedule/calendar_new_liupre"), "{\"data\":{\"matches\":\"none\"}}");
		DataAccessClass dao = new DataAccessClass();
		FeedStandIn feed = FeedStandIn.start(dir.toString());
		try {
			FeedStandIn.loadConfig(mContext);
			MatchesDataParser parser = new MatchesDataParser();
			// The parser reports PARSE_FAILURE for that file, and updateCalendarNewLiupre returns
			// false.
			parser.getMatchesData(mContext, DataAccessSupportClass.getSchedulePageLiveURL());
			assertEquals(MatchesDataParser.PARSER_RESPONSE.PARSE_FAILURE, parser.getParserResponse());
			assertFalse(dao.updateCalendarNewLiupre(mContext));
		} finally {
			feed.stop();
		}
		// With the feed stopped, every update, of lists, scorecard and commentary, returns false.
		assertFalse(dao.updateCalendarNew(mContext));
		assertFalse(new DataAccessClassLayer2().updateScoreCard(mContext, "CDC03"));
		assertFalse(new CommentaryDataAccess().updateAllCommentary(mContext, "CDC03", "1"));
	}
}
