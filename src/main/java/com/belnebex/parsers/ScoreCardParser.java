/*
 * Downloads a cricket scorecard as JSON text from a URL and maps it into a ScoreCard tree of match
 * detail, nuggets, innings and teams. getScoreCardData is the entry point: checkConnectionAndData
 * first checks the network and downloads the text into dataString, then each top-level member
 * (Matchdetail, Nuggets, Innings, Teams) goes to its own helper. Outcomes are recorded in
 * parserResponse rather than thrown, so a caller reads getParserResponse after each call. A null
 * return means a connectivity failure, while a parse failure can still return a partly filled
 * ScoreCard. dataString, playerIds and the two team ids are instance fields that each call
 * overwrites, so their values always belong to the latest call.
 */
package com.belnebex.parsers;

import android.content.Context;
import android.util.Log;

import com.belnebex.connectivity.Connectivity;
import com.belnebex.dataobjects.ScoreCard;
import com.belnebex.dataobjects.ScoreCard.Innings;
import com.belnebex.dataobjects.ScoreCard.Innings.Batsmen;
import com.belnebex.dataobjects.ScoreCard.Innings.Bowlers;
import com.belnebex.dataobjects.ScoreCard.Innings.Bowlers.ThisOver;
import com.belnebex.dataobjects.ScoreCard.Innings.FallOfWickets;
import com.belnebex.dataobjects.ScoreCard.Innings.PartnershipCurrent;
import com.belnebex.dataobjects.ScoreCard.Innings.PowerPlay;
import com.belnebex.dataobjects.ScoreCard.MatchDetail;
import com.belnebex.dataobjects.ScoreCard.Teams;
import com.belnebex.dataobjects.ScoreCard.Teams.Players;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScoreCardParser {
    /**
     * Holds whatever Connectivity.getStringData returned on the latest attempt, including failed
     * ones; getScoreCardData parses it only after checkConnectionAndData has returned true.
     */
    String dataString = "";
    /**
     * Both ids are set from Matchdetail's Team_Home and Team_Away by getMatchDetailObject. They
     * stay null until a scorecard with a Matchdetail object has been parsed, and a later call
     * without one leaves the earlier values in place.
     */
    String teamHomeId = null;
    String teamAwayId = null;
    /**
     * Collects every non-empty Batsman and Bowler id seen by getInnings in the latest call. A player
     * who bats or bowls in several innings is added once per appearance.
     */
    ArrayList<String> playerIds = new ArrayList<String>();

    /**
     * The three outcomes getScoreCardData can record; CONNECTIVITY_FAILURE covers both a missing
     * network and a download whose response is not STRING_DATA_OK.
     */
    public static enum PARSER_RESPONSE {
        PARSE_SUCCESS, PARSE_FAILURE, CONNECTIVITY_FAILURE
    }

    /**
     * The result of the latest getScoreCardData call on this instance; null before the first call.
     */
    PARSER_RESPONSE parserResponse;

    /**
     * Returns true only when the static connection check passes and the download reports
     * STRING_DATA_OK; the body is then in dataString. Whenever it returns false it has already set
     * parserResponse to CONNECTIVITY_FAILURE. The connection check runs first, so no download is
     * attempted while offline.
     */
    private boolean checkConnectionAndData(Context context, String url) {
        if (!Connectivity.checkConnection(context)) {
            parserResponse = PARSER_RESPONSE.CONNECTIVITY_FAILURE;
            return false;
        }
        // A new Connectivity is made for each download, and its response field is read straight
        // after getStringData to judge this request alone.
        Connectivity conn = new Connectivity();
        dataString = conn.getStringData(url);
        if (conn.response == Connectivity.CONNECTION_RESPONSE.STRING_DATA_OK) {
            return true;
        } else {
            Log.i("Scorecardparser :: checkConnectionAndData",
                    "Error : COnnectivity failure");
            parserResponse = PARSER_RESPONSE.CONNECTIVITY_FAILURE;
            return false;
        }
    }

    /**
     * Returns null only when checkConnectionAndData fails; otherwise it returns the ScoreCard
     * created before parsing, even if parsing later fails. Innings are stored before Matchdetail
     * and Teams are checked. If Matchdetail is then missing, the caller gets a ScoreCard that
     * holds innings, with parserResponse set to PARSE_FAILURE. Missing Innings or Nuggets get
     * defaults, but a missing Matchdetail or Teams ends the parse.
     */
    public ScoreCard getScoreCardData(Context context, String url) {
        ScoreCard scoreCard = null;
        if (this.checkConnectionAndData(context, url)) {
            scoreCard = new ScoreCard();
            // Cleared only after a successful download, so when the connection fails the ids from
            // the previous parse are still in the list.
            playerIds.clear();
            try {
                // The JSONObject constructor throws JSONException when the text is not a JSON
                // object, for example an empty body; the first handler below reports that as
                // PARSE_FAILURE.
                JSONObject jsonObj = new JSONObject(dataString);
                if (jsonObj != null) {
                    Log.i("ScorecardParser ", " jsonObj: " + jsonObj.toString());
                    // The opt getters return null for a missing member or one of the wrong type
                    // instead of throwing, which is why each result is tested for null before its
                    // helper is called.
                    JSONObject matchDetailJSONObj = jsonObj
                            .optJSONObject("Matchdetail");
                    JSONArray nuggetsJSONArray = jsonObj
                            .optJSONArray("Nuggets");
                    JSONArray inningsJSONArray = jsonObj
                            .optJSONArray("Innings");
                    JSONObject teamsJSONObj = jsonObj.optJSONObject("Teams");

                    MatchDetail matchDetail = null;
                    ArrayList<String> nuggets = null;
                    ArrayList<Innings> innings = null;
                    HashMap<String, Teams> teams = null;
                    if (matchDetailJSONObj != null) {
                        Log.i("ScoreCardParser :: getScoreCardData ",
                                " MatchdetailJSONObj is not null .. getting its obj");
                        matchDetail = getMatchDetailObject(matchDetailJSONObj);
                    }

                    if (nuggetsJSONArray != null) {
                        Log.i("ScoreCardParser :: getScoreCardData ",
                                " nuggetsJSONArray is not null .. getting its obj");
                        nuggets = getNuggets(nuggetsJSONArray);
                    }

                    if (inningsJSONArray != null) {
                        Log.i("ScoreCardParser :: getScoreCardData ",
                                " inningsJSONArray is not null .. getting its obj");

                        // getInnings returns null for an empty Innings array, and the check on
                        // innings below replaces that with an empty list.
                        innings = getInnings(inningsJSONArray);
                    } else {
                        Log.i("ScoreCardParser1 :: getScoreCardData ",
                                "inningsJSONArray is  null .Prematch condition.");
                        // An absent Innings member is treated as a match that has not started yet
                        // and gives an empty list, so a scorecard can parse before any innings
                        // exist.
                        innings = getInningsForPrematch();
                    }
                    if (teamsJSONObj != null) {
                        Log.i("ScoreCardParser :: getScoreCardData ",
                                " teamsJSONObj is not null .. getting its obj");
                        teams = getTeams(teamsJSONObj);
                    }
                    // innings is null here only when the Innings array existed but was empty; both
                    // that case and the prematch case end as an empty list, so the ScoreCard never
                    // gets null innings.
                    if (innings != null) {
                        scoreCard.setInnings(innings);
                    } else {
                        Log.i("ScoreCardParser1 :: getScoreCardData ",
                                " ERROR: recived null from getInnings()");
                        scoreCard.setInnings(new ArrayList<Innings>());
                    }
                    // Matchdetail is required. Without it a plain Exception is thrown and caught
                    // by the last handler as PARSE_FAILURE, and the innings already set on
                    // scoreCard stay there.
                    if (matchDetail != null) {
                        scoreCard.setMatchDetail(matchDetail);
                    } else {
                        throw (new Exception());
                    }
                    // A missing Nuggets member stores a single " " entry, while an empty Nuggets
                    // array reaches getNuggets and stores a single "" entry; either way the list
                    // has at least one element.
                    if (nuggets != null) {
                        scoreCard.setNuggets(nuggets);
                    } else {
                        ArrayList<String> nuggets1 = new ArrayList<String>();
                        nuggets1.add(" ");
                        scoreCard.setNuggets(nuggets1);
                    }
                    // Teams is required as well. An empty Teams object still gives a non-null
                    // empty map here and passes, but a missing one throws.
                    if (teams != null) {
                        scoreCard.setTeams(teams);
                    } else {
                        Log.d("~~~~~~Teams ~~~~~", "throw");
                        throw (new Exception());
                    }
                    // Success is recorded only after all four parts have been stored on scoreCard.
                    parserResponse = PARSER_RESPONSE.PARSE_SUCCESS;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.i("Parser@1", "ERROR:Cannot parse JSON properly");
                parserResponse = PARSER_RESPONSE.PARSE_FAILURE;
            } catch (NullPointerException e) {
                e.printStackTrace();
                Log.i("Parser@2", "ERROR: Null encountered while parsing");
                parserResponse = PARSER_RESPONSE.PARSE_FAILURE;
            } catch (Exception e) {
                e.printStackTrace();
                Log.i("Parser@3", "ERROR: Null encountered while parsing");
                parserResponse = PARSER_RESPONSE.PARSE_FAILURE;
            }
        } else {
            Log.i("Parser", "ERROR: checkConnectionData()==false");
            // checkConnectionAndData has already set this value on every false path, so this
            // assignment leaves it unchanged.
            parserResponse = PARSER_RESPONSE.CONNECTIVITY_FAILURE;
        }
        return scoreCard;
    }

    /**
     * Copies the flat Matchdetail strings and then the nested Match, Series, Venue and Officials
     * objects. optString gives "" for a missing key, so absent flat fields become empty strings
     * and never null. Each nested object is attached to MatchDetail only when it is present;
     * otherwise its setter is skipped and only a log line is written. Returns null only for a null
     * argument, which getScoreCardData never passes.
     */
    private MatchDetail getMatchDetailObject(JSONObject matchDetailJSONObj)
            throws JSONException, NullPointerException {
        Log.i("ScoreCardParser :: getMatchDetailObject",
                "Inside getMatchDetailObject()");
        MatchDetail matchDetail = new MatchDetail();
        if (matchDetailJSONObj != null) {
            Log.i("ScoreCardParser :: getMatchDetailObject",
                    "matchDetailJSONObj !=null");

            matchDetail.setTeamHome(matchDetailJSONObj.optString("Team_Home"));
            matchDetail.setTeamAway(matchDetailJSONObj.optString("Team_Away"));
            // Stores the same two values on the parser so they remain available after this method
            // returns; they are overwritten on every parse that has a Matchdetail object.
            this.teamHomeId = matchDetailJSONObj.optString("Team_Home");
            this.teamAwayId = matchDetailJSONObj.optString("Team_Away");
            matchDetail.setWeather(matchDetailJSONObj.optString("Weather"));
            matchDetail.setTossWonBy(matchDetailJSONObj.optString("Tosswonby"));
            matchDetail.setStatus(matchDetailJSONObj.optString("Status"));
            matchDetail.setDay(matchDetailJSONObj.optString("Day"));
            matchDetail.setOversRemaining(matchDetailJSONObj
                    .optString("Overs_Remaining"));
            matchDetail.setSession(matchDetailJSONObj.optString("Session"));
            matchDetail.setPlayerMatch(matchDetailJSONObj
                    .optString("Player_Match"));
            matchDetail.setResult(matchDetailJSONObj.optString("Result"));
            matchDetail.setEquation(matchDetailJSONObj.optString("Equation"));
            matchDetail.setPrematch(matchDetailJSONObj.optString("Prematch"));

            // The Match object is built before the presence check but attached only inside it;
            // Series, Venue and Officials below follow the same pattern.
            JSONObject matchJSONObj = matchDetailJSONObj.optJSONObject("Match");
            MatchDetail.Match matchObj = new MatchDetail.Match();
            if (matchJSONObj != null) {
                matchObj.setLiveCoverage(matchJSONObj.optString("Livecoverage"));
                matchObj.setId(matchJSONObj.optString("Id"));
                matchObj.setCode(matchJSONObj.optString("Code"));
                matchObj.setNumber(matchJSONObj.optString("Number"));
                matchObj.setType(matchJSONObj.optString("Type"));
                matchObj.setDate(matchJSONObj.optString("Date"));
                matchObj.setTime(matchJSONObj.optString("Time"));
                matchObj.setOffset(matchJSONObj.optString("Offset"));
                matchDetail.setMatch(matchObj);
                Log.i("ScoreCardParser :: getMatchDetailObject",
                        "match object LiveCoverage : "
                                + matchObj.getLiveCoverage());
            } else {
                Log.i("SCoreCardParser :: getMatchDetailObject ",
                        "Error : matchJSONObj is null ");
            }
            JSONObject seriesJSONObj = matchDetailJSONObj
                    .optJSONObject("Series");
            MatchDetail.Series seriesObj = new MatchDetail.Series();
            if (seriesJSONObj != null) {
                seriesObj.setId(seriesJSONObj.optString("Id"));
                seriesObj.setName(seriesJSONObj.optString("Name"));
                seriesObj.setStatus(seriesJSONObj.optString("Status"));
                seriesObj.setTour(seriesJSONObj.optString("Tour"));
                matchDetail.setSeries(seriesObj);
                Log.i("ScoreCardParser :: getMatchDetailObject",
                        "series object Name : " + seriesObj.getName());
            } else {
                Log.i("SCoreCardParser :: getMatchDetailObject ",
                        "Error : seriesJSONObj is null ");
            }
            JSONObject venueJSONObj = matchDetailJSONObj.optJSONObject("Venue");
            MatchDetail.Venue venueObj = new MatchDetail.Venue();
            if (venueJSONObj != null) {
                venueObj.setId(venueJSONObj.optString("Id"));
                venueObj.setName(venueJSONObj.optString("Name"));
                matchDetail.setVenue(venueObj);
                Log.i("ScoreCardParser :: getMatchDetailObject",
                        "venue object Name : " + venueObj.getName());
            } else {
                Log.i("SCoreCardParser :: getMatchDetailObject ",
                        "Error : venueJSONObj is null ");
            }
            JSONObject officialsJSONObj = matchDetailJSONObj
                    .optJSONObject("Officials");
            MatchDetail.Officials officialsObj = new MatchDetail.Officials();
            if (officialsJSONObj != null) {
                officialsObj.setUmpires(officialsJSONObj.optString("Umpires"));
                officialsObj.setReferee(officialsJSONObj.optString("Referee"));
                matchDetail.setOfficials(officialsObj);
                Log.i("ScoreCardParser :: getMatchDetailObject",
                        "officaals object umires : " + officialsObj.getUmpires());
            } else {
                Log.i("SCoreCardParser :: getMatchDetailObject ",
                        "Error : officialsJSONObj is null ");
            }
        } else {
            Log.i("SCoreCardParser :: getMatchDetailObject ",
                    "Error : matchDetailJSONObj is null ");
            matchDetail = null;
        }
        return matchDetail;
    }

    /**
     * Builds one Innings for each array element that is an object. Elements that are not objects
     * are logged and skipped, so the result can be shorter than the input: an array of three where
     * the second is a number gives two Innings. Returns null for a null or empty array. Batsmen,
     * bowlers and fall of wickets each get a list that is empty when the member is missing, and
     * every non-empty batsman and bowler id is added to playerIds as a side effect.
     */
    private ArrayList<Innings> getInnings(JSONArray inningsJSONArray)
            throws JSONException, NullPointerException {
        Log.i("ScoreCardParser :: getInnings", "Inside getInnings ");
        ArrayList<Innings> inningsArray = new ArrayList<Innings>();
        if (inningsJSONArray != null) {
            Log.i("ScoreCardParser :: getInnings", "inningsJSONArray !=null");
            if (inningsJSONArray.length() > 0) {
                for (int i = 0; i < inningsJSONArray.length(); i++) {
                    JSONObject inningsJSONObj = inningsJSONArray
                            .optJSONObject(i);
                    Innings inningsObj = new Innings();
                    if (inningsJSONObj != null) {
                        inningsObj.setNumber(inningsJSONObj.optString("Number"));
                        inningsObj.setBattingTeam(inningsJSONObj
                                .optString("Battingteam"));
                        inningsObj.setTotal(inningsJSONObj.optString("Total"));
                        inningsObj.setWickets(inningsJSONObj
                                .optString("Wickets"));
                        inningsObj.setRunrate(inningsJSONObj
                                .optString("Runrate"));
                        inningsObj.setByes(inningsJSONObj.optString("Byes"));
                        inningsObj.setLegByes(inningsJSONObj
                                .optString("Legbyes"));
                        inningsObj.setNoBalls(inningsJSONObj
                                .optString("Noballs"));
                        inningsObj
                                .setPenalty(inningsJSONObj.optString("Penalty"));
                        inningsObj.setOvers(inningsJSONObj.optString("Overs"));
                        inningsObj.setWides(inningsJSONObj.optString("Wides"));
                        ArrayList<Batsmen> batsmen = new ArrayList<Batsmen>();
                        JSONArray batsmenJSONArray = inningsJSONObj
                                .optJSONArray("Batsmen");

                        if (batsmenJSONArray != null) {
                            // An element that is not an object makes optJSONObject return null,
                            // and the optString call below then throws NullPointerException, so
                            // the whole parse ends as PARSE_FAILURE rather than skipping that
                            // batsman.
                            for (int j = 0; j < batsmenJSONArray.length(); j++) {
                                JSONObject batsmanElementJSONObj = batsmenJSONArray
                                        .optJSONObject(j);
                                Batsmen batsmanElement = new Batsmen();
                                batsmanElement.setBatsman(batsmanElementJSONObj
                                        .optString("Batsman"));
                                // Only non-empty Batsman ids are recorded. A missing key gives ""
                                // from optString, so such a batsman is still added to the innings
                                // list but not to playerIds.
                                if (batsmanElementJSONObj.optString("Batsman") != null
                                        && !batsmanElementJSONObj
                                                .optString("Batsman").isEmpty()) {
                                    this.playerIds
                                            .add(batsmanElementJSONObj
                                                    .optString("Batsman"));
                                }
                                batsmanElement
                                        .setRuns(batsmanElementJSONObj
                                                .optString("Runs"));
                                batsmanElement
                                        .setBalls(batsmanElementJSONObj
                                                .optString("Balls"));
                                batsmanElement
                                        .setFours(batsmanElementJSONObj
                                                .optString("Fours"));
                                batsmanElement
                                        .setSixes(batsmanElementJSONObj
                                                .optString("Sixes"));
                                batsmanElement
                                        .setDots(batsmanElementJSONObj.optString("Dots"));
                                batsmanElement
                                        .setStrikeRate(batsmanElementJSONObj
                                                .optString("Strikerate"));
                                batsmanElement
                                        .setDismissal(batsmanElementJSONObj
                                                .optString("Dismissal"));
                                batsmanElement
                                        .setBowler(batsmanElementJSONObj
                                                .optString("Bowler"));
                                batsmanElement
                                        .setFielder(batsmanElementJSONObj
                                                .optString("Fielder"));
                                batsmanElement
                                        .setIsOnStrike(batsmanElementJSONObj
                                                .optString("Isonstrike"));
                                // optBoolean gives false when Isbatting is missing or cannot be
                                // read as a boolean, so such a batsman counts as not batting.
                                batsmanElement.setBatting(batsmanElementJSONObj
                                        .optBoolean("Isbatting"));
                                batsmen.add(batsmanElement);
                            }

                        }
                        inningsObj.setBatsmen(batsmen);

                        PartnershipCurrent partnershipCurrent = new PartnershipCurrent();
                        JSONObject partnershipJSONObject = inningsJSONObj
                                .optJSONObject("Partnership_Current");
                        // A missing Partnership_Current leaves the innings with a null
                        // partnership. A present one whose Batsmen array is missing or empty gets
                        // a single placeholder batsman built from " " strings, so its batsmen list
                        // never has zero entries.
                        if (partnershipJSONObject != null) {
                            partnershipCurrent.setRuns(partnershipJSONObject
                                    .optString("Runs"));
                            partnershipCurrent.setBalls(partnershipJSONObject
                                    .optString("Balls"));

                            ArrayList<PartnershipCurrent.Batsmen> pShipBatsmenArray = new ArrayList<PartnershipCurrent.Batsmen>();
                            JSONArray pShipBatsmenJSONArray = partnershipJSONObject
                                    .optJSONArray("Batsmen");
                            if (pShipBatsmenJSONArray != null
                                    && pShipBatsmenJSONArray.length() > 0) {
                                for (int k = 0; k < pShipBatsmenJSONArray
                                        .length(); k++) {
                                    // Unlike the other arrays, this one uses getJSONObject, which
                                    // throws JSONException for a non-object element; that is
                                    // reported as PARSE_FAILURE.
                                    JSONObject pShipBatsmanJSONElement = pShipBatsmenJSONArray
                                            .getJSONObject(k);
                                    PartnershipCurrent.Batsmen pShipbatsmanElement = new PartnershipCurrent.Batsmen();
                                    pShipbatsmanElement
                                            .setBatsman(pShipBatsmanJSONElement
                                                    .optString("Batsman"));
                                    pShipbatsmanElement
                                            .setRuns(pShipBatsmanJSONElement
                                                    .optString("Runs"));
                                    pShipbatsmanElement
                                            .setBalls(pShipBatsmanJSONElement
                                                    .optString("Balls"));
                                    pShipBatsmenArray.add(pShipbatsmanElement);
                                }
                                partnershipCurrent
                                        .setBatsmen(pShipBatsmenArray);
                            } else {
                                PartnershipCurrent.Batsmen emptyPShipbatsmanElement = new PartnershipCurrent.Batsmen(
                                        " ", " ", " ", false, false);
                                pShipBatsmenArray.add(emptyPShipbatsmanElement);
                                partnershipCurrent
                                        .setBatsmen(pShipBatsmenArray);
                            }

                            inningsObj.setPartnershipCurrent(partnershipCurrent);
                        } else {
                            inningsObj.setPartnershipCurrent(null);
                        }
                        ArrayList<Bowlers> bowlers = new ArrayList<Bowlers>();
                        JSONArray bowlersJSONArray = inningsJSONObj
                                .optJSONArray("Bowlers");
                        if (bowlersJSONArray != null) {
                            for (int j = 0; j < bowlersJSONArray.length(); j++) {
                                JSONObject bowlersElementJSONObj = bowlersJSONArray
                                        .optJSONObject(j);
                                Bowlers bowlersElement = new Bowlers();
                                bowlersElement
                                        .setBowler(bowlersElementJSONObj
                                                .optString("Bowler"));
                                // Bowler ids follow the same rule as batsman ids: recorded only
                                // when non-empty, appended to the same playerIds list.
                                if (bowlersElementJSONObj.optString("Bowler") != null
                                        && !bowlersElementJSONObj
                                                .optString("Bowler").isEmpty()) {
                                    this.playerIds.add(bowlersElementJSONObj
                                            .optString("Bowler"));
                                }
                                bowlersElement
                                        .setOvers(bowlersElementJSONObj
                                                .optString("Overs"));
                                bowlersElement
                                        .setMaidens(bowlersElementJSONObj
                                                .optString("Maidens"));
                                bowlersElement
                                        .setRuns(bowlersElementJSONObj.optString("Runs"));
                                bowlersElement
                                        .setWickets(bowlersElementJSONObj
                                                .optString("Wickets"));
                                bowlersElement
                                        .setEconomyrate(bowlersElementJSONObj
                                                .optString("Economyrate"));
                                bowlersElement
                                        .setNoBalls(bowlersElementJSONObj
                                                .optString("Noballs"));
                                bowlersElement
                                        .setWides(bowlersElementJSONObj.optString("Wides"));
                                bowlersElement
                                        .setDots(bowlersElementJSONObj.optString("Dots"));
                                // Both flags default to false when missing, through optBoolean.
                                bowlersElement
                                        .setBowlingTandem(bowlersElementJSONObj
                                                .optBoolean("Isbowlingtandem"));
                                bowlersElement
                                        .setBowlingNow(bowlersElementJSONObj
                                                .optBoolean("Isbowlingnow"));

                                // Each ThisOver element keeps only its T and B strings. A missing
                                // ThisOver array gives the bowler an empty list rather than null.
                                ArrayList<ThisOver> thisOverArray = new ArrayList<Bowlers.ThisOver>();
                                JSONArray thisOverJSONArray = bowlersElementJSONObj
                                        .optJSONArray("ThisOver");
                                if (thisOverJSONArray != null) {
                                    for (int k = 0; k < thisOverJSONArray
                                            .length(); k++) {
                                        JSONObject thisOverElementJSONObj = thisOverJSONArray
                                                .optJSONObject(k);
                                        ThisOver thisOverElement = new ThisOver();
                                        thisOverElement
                                                .setT(thisOverElementJSONObj
                                                        .optString("T"));
                                        thisOverElement
                                                .setB(thisOverElementJSONObj
                                                        .optString("B"));
                                        thisOverArray.add(thisOverElement);
                                    }
                                }
                                bowlersElement.setThisOver(thisOverArray);
                                bowlers.add(bowlersElement);
                            }
                        }
                        inningsObj.setBowlers(bowlers);
                        // One FallOfWickets entry is made per array element with Batsman, Score
                        // and Overs strings; a missing FallofWickets member leaves an empty list.
                        ArrayList<FallOfWickets> fallOfWickets = new ArrayList<FallOfWickets>();
                        JSONArray fowJSONArray = inningsJSONObj
                                .optJSONArray("FallofWickets");
                        if (fowJSONArray != null) {
                            for (int j = 0; j < fowJSONArray.length(); j++) {
                                JSONObject fowElementJSONObj = fowJSONArray
                                        .optJSONObject(j);
                                FallOfWickets fowElement = new FallOfWickets();
                                fowElement.setBatsman(fowElementJSONObj
                                        .optString("Batsman"));
                                fowElement.setScore(fowElementJSONObj
                                        .optString("Score"));
                                fowElement.setOvers(fowElementJSONObj
                                        .optString("Overs"));
                                fallOfWickets.add(fowElement);
                            }
                        }

                        inningsObj.setFallOfWickets(fallOfWickets);
                        PowerPlay powerplay = new PowerPlay();
                        JSONObject powerplayJSONObj = inningsJSONObj
                                .optJSONObject("PowerPlay");
                        // A missing PowerPlay object still produces a PowerPlay with both values
                        // set to "", so PP1 and PP2 are never null on a parsed innings.
                        if (powerplayJSONObj != null) {
                            powerplay.setPP1(powerplayJSONObj.optString("PP1"));
                            powerplay.setPP2(powerplayJSONObj.optString("PP2"));
                        } else {
                            powerplay.setPP1("");
                            powerplay.setPP2("");
                        }
                        inningsObj.setPowerPlay(powerplay);
                        inningsArray.add(inningsObj);
                    } else {
                        Log.i("SCoreCardParser :: getInnings ",
                                "Error : inningsJSONObj is null ");
                    }
                }
                // Returned even when every element was skipped, so a non-empty array of
                // non-objects gives an empty list, not null.
                return inningsArray;
            } else {
                Log.i("SCoreCardParser :: getInnings ",
                        "Error : inningsJSONArray length is 0 ");
                return null;
            }
        } else {
            Log.i("SCoreCardParser :: getInnings ",
                    "Error : inningsJSONArray is null ");
            return null;
        }
    }

    /**
     * Copies each element as a string through optString, which also turns non-string values such
     * as numbers into text. A null or empty array gives a list holding one "" entry, so the caller
     * always receives at least one nugget.
     */
    private ArrayList<String> getNuggets(JSONArray nuggetsJSONArray)
            throws JSONException, NullPointerException {
        ArrayList<String> nuggets = new ArrayList<String>();
        Log.i("ScoreCardParser ", "getNuggets ");
        if (nuggetsJSONArray != null && nuggetsJSONArray.length() > 0) {
            Log.i("SCoreCardParser", "getNuggetarray is not null and >0 ");
            for (int i = 0; i < nuggetsJSONArray.length(); i++) {
                String nugget = nuggetsJSONArray.optString(i);
                nuggets.add(nugget);
            }
            return nuggets;
        } else {
            Log.i("SCoreCardParser", "Error : getNugget else ");
            nuggets.add("");
            return nuggets;
        }
    }

    /**
     * Builds a map from each member name of the Teams object to its parsed Teams. Names whose
     * value is not an object are logged and left out, because getTeamObjectForKey returns null for
     * them. Returns null only for a null argument; an empty Teams object gives an empty map. The
     * map is a HashMap, so the key order of the JSON is not kept.
     */
    private HashMap<String, Teams> getTeams(JSONObject teamsJSONObj)
            throws JSONException, NullPointerException, Exception {
        Log.i("ScoreCardParser :: getTeams", "Inside getTeams()");
        HashMap<String, Teams> teamDetails = new HashMap<String, Teams>();
        if (teamsJSONObj != null) {
            Iterator<String> iter = teamsJSONObj.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                Log.i("ScorecardParser :: getTeams ", "key  = " + key);
                JSONObject teamJSONObject = teamsJSONObj.optJSONObject(key);
                // A missing Players object inside a team throws here and ends the parse, unlike a
                // non-object team value, which is only skipped.
                Teams teamObj = getTeamObjectForKey(key, teamJSONObject);
                if (teamObj != null) {
                    teamDetails.put(key, teamObj);
                } else {
                    Log.i("ScorecardParser :: getTeams",
                            "teamDetails object is null  for key :" + key);
                }

            }
        } else {
            Log.i("ScoreCardParser :: getTeams ",
                    "Error : teamsJSONObj is null ");
            return null;
        }
        return teamDetails;
    }

    /**
     * Returns null only when the team value is not an object. A missing Players object throws a
     * NullPointerException, which getScoreCardData reports as PARSE_FAILURE. A player without a
     * Batting or Bowling object gets one with every field "".
     */
    private Teams getTeamObjectForKey(String key, JSONObject teamJSONObject) {
        Teams team = new Teams();
        if (teamJSONObject != null) {
            team.setNameFull(teamJSONObject.optString("Name_Full"));
            team.setNameShort(teamJSONObject.optString("Name_Short"));
            JSONObject playersJSONObj = teamJSONObject
                    .optJSONObject("Players");
            Iterator<String> itr = playersJSONObj.keys();
            HashMap<String, Players> players = new HashMap<String, Players>();
            while (itr.hasNext()) {
                String playerKey = itr.next();
                // A player value that is not an object gives null here, and the optString call
                // below then throws NullPointerException, failing the whole parse.
                JSONObject playerJSONObj = playersJSONObj
                        .optJSONObject(playerKey);
                Players playerObj = new Players();
                playerObj.setPosition(playerJSONObj.optString("Position"));
                playerObj.setNameFull(playerJSONObj.optString("Name_Full"));
                // Iscaptain and Iskeeper default to false when missing, through optBoolean.
                playerObj.setCaptain(playerJSONObj.optBoolean("Iscaptain"));
                playerObj.setKeeper(playerJSONObj.optBoolean("Iskeeper"));
                playerObj.setMatches(playerJSONObj.optString("Matches"));
                playerObj.setSkill(playerJSONObj.optString("Skill"));

                Players.Batting batting = new Players.Batting();
                JSONObject battingJSON = playerJSONObj.optJSONObject("Batting");
                if (battingJSON == null)
                    battingJSON = new JSONObject();
                batting.setStyle(battingJSON.optString("Style"));
                batting.setAverage(battingJSON.optString("Average"));
                batting.setStrikeRate(battingJSON.optString("Strikerate"));
                batting.setRuns(battingJSON.optString("Runs"));
                playerObj.setBatting(batting);
                Players.Bowling bowling = new Players.Bowling();
                JSONObject bowlingJSON = playerJSONObj.optJSONObject("Bowling");
                if (bowlingJSON == null)
                    bowlingJSON = new JSONObject();
                bowling.setAverage(bowlingJSON.optString("Average"));
                bowling.setEconomyRate(bowlingJSON.optString("Economyrate"));
                bowling.setStyle(bowlingJSON.optString("Style"));
                bowling.setWickets(bowlingJSON.optString("Wickets"));
                playerObj.setBowling(bowling);
                // Players are keyed by their member name within Players, so a repeated name keeps
                // the last parsed entry.
                players.put(playerKey, playerObj);
            }
            team.setPlayers(players);
            return team;
        } else {
            return null;
        }
    }

    /**
     * Read this after getScoreCardData returns.
     */
    public PARSER_RESPONSE getParserResponse() {
        return parserResponse;
    }

    /**
     * Overwrites the recorded outcome by hand; the next getScoreCardData call replaces it again on
     * every path.
     */
    public void setParserResponse(PARSER_RESPONSE parserResponse) {
        this.parserResponse = parserResponse;
    }

    /**
     * Returns a new empty list on each call, so no two ScoreCards share the same prematch innings
     * list.
     */
    private ArrayList<Innings> getInningsForPrematch() {
        ArrayList<Innings> inningsArray = new ArrayList<Innings>();
        return inningsArray;
        
    }
}
