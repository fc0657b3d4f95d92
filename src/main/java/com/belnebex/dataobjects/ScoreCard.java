/*
 * Holds one match's scorecard as nested plain objects: MatchDetail with its match, series, venue
 * and officials, the innings with batting, bowling and wicket lists, and the teams with their
 * players. Nearly every value is kept as text; toNumber turns it into an int only where Batsmen,
 * Bowlers and Players define their sort order. Getters hand back the stored lists and maps
 * themselves, so changes through them show in the scorecard, and Innings.clone is the one place
 * lists are copied.
 */
package com.belnebex.dataobjects;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One match's scorecard as read by ScoreCardParser: match details, innings, teams keyed by team id
 * (players keyed by player id) and the news nuggets.
 */
public class ScoreCard {
	/**
	 * Innings in the order the setter's list holds them; this class never reorders them.
	 */
	private ArrayList<Innings> mInnings;
	private MatchDetail mMatchDetail;
	private HashMap<String, Teams> mTeams;
	private ArrayList<String> mNuggets;

	/**
	 * Returns the stored list, not a copy; null until setInnings is called.
	 */
	public ArrayList<Innings> getInnings() {
		return mInnings;
	}

	public void setInnings(ArrayList<Innings> innings) {
		this.mInnings = innings;
	}

	public MatchDetail getMatchDetail() {
		return mMatchDetail;
	}

	public void setMatchDetail(MatchDetail matchDetail) {
		this.mMatchDetail = matchDetail;
	}

	/**
	 * Returns the stored map, so a lookup by a team id missing from it yields null.
	 */
	public HashMap<String, Teams> getTeams() {
		return mTeams;
	}

	public void setTeams(HashMap<String, Teams> teams) {
		this.mTeams = teams;
	}

	/**
	 * Returns the stored list; null until setNuggets runs.
	 */
	public ArrayList<String> getNuggets() {
		return mNuggets;
	}

	public void setNuggets(ArrayList<String> nuggets) {
		this.mNuggets = nuggets;
	}

	/** Numeric text as an int, with "" as 0. */
	private static int toNumber(String value) {
		// Only the empty string maps to 0: null throws NullPointerException, and text such as " 7"
		// or "12.5" throws NumberFormatException, since parseInt neither trims nor accepts a
		// decimal point. Any such value stops a sort that reaches it.
		return value.isEmpty() ? 0 : Integer.parseInt(value);
	}

	/**
	 * Match facts as text plus four nested groups that stay null until their setters run.
	 */
	public static class MatchDetail {
		/**
		 * Home and away team values as given; this class does not tie them to the keys of the
		 * teams map.
		 */
		private String mTeamHome;
		private String mTeamAway;
		private String mWeather;
		private String mTossWonBy;
		private String mStatus;
		private String mDay;
		private String mOversRemaining;
		private String mSession;
		private String mPlayerMatch;
		private String mResult;
		private String mEquation;
		private String mPrematch;
		/**
		 * The four nested objects are separate instances and all start null, so reading a field
		 * through them needs a null check.
		 */
		private Match mMatch;
		private Series mSeries;
		private Venue mVenue;
		private Officials mOfficials;

		public String getTeamHome() {
			return mTeamHome;
		}

		public void setTeamHome(String teamHome) {
			this.mTeamHome = teamHome;
		}

		public String getTeamAway() {
			return mTeamAway;
		}

		public void setTeamAway(String teamAway) {
			this.mTeamAway = teamAway;
		}

		public void setWeather(String weather) {
			this.mWeather = weather;
		}

		public String getTossWonBy() {
			return mTossWonBy;
		}

		public void setTossWonBy(String tossWonBy) {
			this.mTossWonBy = tossWonBy;
		}

		public String getStatus() {
			return mStatus;
		}

		public void setStatus(String status) {
			this.mStatus = status;
		}

		public String getDay() {
			return mDay;
		}

		public void setDay(String day) {
			this.mDay = day;
		}

		public void setOversRemaining(String oversRemaining) {
			this.mOversRemaining = oversRemaining;
		}

		public void setSession(String session) {
			this.mSession = session;
		}

		public void setPlayerMatch(String playerMatch) {
			this.mPlayerMatch = playerMatch;
		}

		public String getResult() {
			return mResult;
		}

		public void setResult(String result) {
			this.mResult = result;
		}

		public String getEquation() {
			return mEquation;
		}

		public void setEquation(String equation) {
			this.mEquation = equation;
		}

		public String getPrematch() {
			return mPrematch;
		}

		public void setPrematch(String prematch) {
			this.mPrematch = prematch;
		}

		public Match getMatch() {
			return mMatch;
		}

		public void setMatch(Match match) {
			this.mMatch = match;
		}

		public Series getSeries() {
			return mSeries;
		}

		public void setSeries(Series series) {
			this.mSeries = series;
		}

		public Venue getVenue() {
			return mVenue;
		}

		public void setVenue(Venue venue) {
			this.mVenue = venue;
		}

		public Officials getOfficials() {
			return mOfficials;
		}

		public void setOfficials(Officials officials) {
			this.mOfficials = officials;
		}

		/**
		 * Identity and scheduling fields of the match, all text; date, time and offset are kept
		 * apart and never combined here.
		 */
		public static class Match {
			private String mLiveCoverage;
			private String mId;
			private String mCode;
			private String mNumber;
			private String mType;
			private String mDate;
			private String mTime;
			/**
			 * Stored as given, with no parsing or time-zone arithmetic in this class.
			 */
			private String mOffset;

			public String getLiveCoverage() {
				return mLiveCoverage;
			}

			public void setLiveCoverage(String liveCoverage) {
				this.mLiveCoverage = liveCoverage;
			}

			public void setId(String id) {
				this.mId = id;
			}

			public void setCode(String code) {
				this.mCode = code;
			}

			public String getNumber() {
				return mNumber;
			}

			public void setNumber(String number) {
				this.mNumber = number;
			}

			public String getType() {
				return mType;
			}

			public void setType(String type) {
				this.mType = type;
			}

			public String getDate() {
				return mDate;
			}

			public void setDate(String date) {
				this.mDate = date;
			}

			public String getTime() {
				return mTime;
			}

			public void setTime(String time) {
				this.mTime = time;
			}

			public String getOffset() {
				return mOffset;
			}

			public void setOffset(String offset) {
				this.mOffset = offset;
			}
		}

		/**
		 * The series the match belongs to: id, name, status and tour text.
		 */
		public static class Series {
			private String mId;
			private String mName;
			private String mStatus;
			private String mTour;

			public String getId() {
				return mId;
			}

			public void setId(String id) {
				this.mId = id;
			}

			public String getName() {
				return mName;
			}

			public void setName(String name) {
				this.mName = name;
			}

			public String getStatus() {
				return mStatus;
			}

			public void setStatus(String status) {
				this.mStatus = status;
			}

			public void setTour(String tour) {
				this.mTour = tour;
			}
		}

		/**
		 * Venue id and name; only the name has a getter.
		 */
		public static class Venue {
			private String mId;
			private String mName;

			public void setId(String id) {
				this.mId = id;
			}

			public String getName() {
				return mName;
			}

			public void setName(String name) {
				this.mName = name;
			}
		}

		/**
		 * Umpires are one text value, not a list, so several names share one string as given.
		 */
		public static class Officials {
			private String mUmpires;
			private String mReferee;

			public String getUmpires() {
				return mUmpires;
			}

			public void setUmpires(String umpires) {
				this.mUmpires = umpires;
			}

			public String getReferee() {
				return mReferee;
			}

			public void setReferee(String referee) {
				this.mReferee = referee;
			}
		}
	}

	/**
	 * One innings: totals and extras as text, the batting, bowling and fall-of-wickets lists, and
	 * the current partnership and power play objects.
	 */
	public static class Innings implements Cloneable {
		/**
		 * Innings number as text; nothing here checks it against the position in the innings list.
		 */
		private String mNumber;
		private String mBattingTeam;
		private String mTotal;
		private String mWickets;
		private String mRunrate;
		private String mByes;
		private String mLegByes;
		private String mNoBalls;
		private String mPenalty;
		private String mOvers;
		private String mWides;
		/**
		 * These three lists are the ones clone copies element by element; they must be non-null
		 * before clone is called, or its loops throw NullPointerException.
		 */
		private ArrayList<Batsmen> mBatsmen;
		private ArrayList<Bowlers> mBowlers;
		private ArrayList<FallOfWickets> mFallOfWickets;
		/**
		 * These two are shared, not copied, between an innings and its clone.
		 */
		private PartnershipCurrent mPartnershipCurrent;
		private PowerPlay mPowerPlay;

		public void setNumber(String number) {
			this.mNumber = number;
		}

		public String getBattingTeam() {
			return mBattingTeam;
		}

		public void setBattingTeam(String battingTeam) {
			this.mBattingTeam = battingTeam;
		}

		public String getTotal() {
			return mTotal;
		}

		public void setTotal(String total) {
			this.mTotal = total;
		}

		public String getWickets() {
			return mWickets;
		}

		public void setWickets(String wickets) {
			this.mWickets = wickets;
		}

		public void setRunrate(String runrate) {
			this.mRunrate = runrate;
		}

		public String getByes() {
			return mByes;
		}

		public void setByes(String byes) {
			this.mByes = byes;
		}

		public String getLegByes() {
			return mLegByes;
		}

		public void setLegByes(String legByes) {
			this.mLegByes = legByes;
		}

		public String getNoBalls() {
			return mNoBalls;
		}

		public void setNoBalls(String noBalls) {
			this.mNoBalls = noBalls;
		}

		public String getPenalty() {
			return mPenalty;
		}

		public void setPenalty(String penalty) {
			this.mPenalty = penalty;
		}

		public String getOvers() {
			return mOvers;
		}

		public void setOvers(String overs) {
			this.mOvers = overs;
		}

		public String getWides() {
			return mWides;
		}

		public void setWides(String wides) {
			this.mWides = wides;
		}

		/**
		 * Returns the stored list, so sorting it reorders this innings' batsmen in place.
		 */
		public ArrayList<Batsmen> getBatsmen() {
			return mBatsmen;
		}

		public void setBatsmen(ArrayList<Batsmen> batsmen) {
			this.mBatsmen = batsmen;
		}

		public ArrayList<Bowlers> getBowlers() {
			return mBowlers;
		}

		public void setBowlers(ArrayList<Bowlers> bowlers) {
			this.mBowlers = bowlers;
		}

		public ArrayList<FallOfWickets> getFallOfWickets() {
			return mFallOfWickets;
		}

		public void setFallOfWickets(ArrayList<FallOfWickets> fallOfWickets) {
			this.mFallOfWickets = fallOfWickets;
		}

		public PartnershipCurrent getPartnershipCurrent() {
			return mPartnershipCurrent;
		}

		public void setPartnershipCurrent(PartnershipCurrent partnershipCurrent) {
			this.mPartnershipCurrent = partnershipCurrent;
		}

		public void setPowerPlay(PowerPlay powerPlay) {
			this.mPowerPlay = powerPlay;
		}

		/** Also copies the batsmen, bowlers and fall of wickets, so their fields can be set on the copy. */
		@Override
		public Object clone() {
			try {
				// super.clone copies every field by reference; Strings are immutable, so only the
				// lists need replacing.
				Innings innings = (Innings) super.clone();
				// A fresh list of cloned Batsmen, so setRuns or setBatting on the copy leaves the
				// original untouched.
				innings.mBatsmen = new ArrayList<Batsmen>();
				for (Batsmen batsman : mBatsmen)
					innings.mBatsmen.add((Batsmen) batsman.clone());
				innings.mBowlers = new ArrayList<Bowlers>();
				// Bowlers.clone is shallow, so each copied bowler still shares its ThisOver list
				// with the original.
				for (Bowlers bowler : mBowlers)
					innings.mBowlers.add((Bowlers) bowler.clone());
				innings.mFallOfWickets = new ArrayList<FallOfWickets>();
				for (FallOfWickets fow : mFallOfWickets)
					innings.mFallOfWickets.add(new FallOfWickets(fow.getBatsman(), fow.getScore(), fow.getOvers()));
				return innings;
			} catch (CloneNotSupportedException e) {
				// Unreachable in practice, since Innings implements Cloneable; the error keeps
				// clone free of a checked exception.
				throw new AssertionError(e);
			}
		}

		/**
		 * A batting line for one player, identified by the player id in mBatsman; equality,
		 * hashing and ordering are defined below.
		 */
		public static class Batsmen implements Comparable<Batsmen>, Cloneable {
			private String mBatsman;
			private String mRuns;
			private String mBalls;
			private String mFours;
			private String mSixes;
			private String mDots;
			private String mStrikeRate;
			private String mDismissal;
			private String mBowler;
			private String mFielder;
			/**
			 * On-strike state as text, separate from the mBatting flag.
			 */
			private String mIsOnStrike;
			private boolean mBatting;

			public String getBatsman() {
				return mBatsman;
			}

			public void setBatsman(String batsman) {
				this.mBatsman = batsman;
			}

			public String getRuns() {
				return mRuns;
			}

			public void setRuns(String runs) {
				this.mRuns = runs;
			}

			public String getBalls() {
				return mBalls;
			}

			public void setBalls(String balls) {
				this.mBalls = balls;
			}

			public String getFours() {
				return mFours;
			}

			public void setFours(String fours) {
				this.mFours = fours;
			}

			public String getSixes() {
				return mSixes;
			}

			public void setSixes(String sixes) {
				this.mSixes = sixes;
			}

			public String getDots() {
				return mDots;
			}

			public void setDots(String dots) {
				this.mDots = dots;
			}

			public String getStrikeRate() {
				return mStrikeRate;
			}

			public void setStrikeRate(String strikeRate) {
				this.mStrikeRate = strikeRate;
			}

			public String getDismissal() {
				return mDismissal;
			}

			public void setDismissal(String dismissal) {
				this.mDismissal = dismissal;
			}

			public String getBowler() {
				return mBowler;
			}

			public void setBowler(String bowler) {
				this.mBowler = bowler;
			}

			public String getFielder() {
				return mFielder;
			}

			public void setFielder(String fielder) {
				this.mFielder = fielder;
			}

			public String getIsOnStrike() {
				return mIsOnStrike;
			}

			public void setIsOnStrike(String isOnStrike) {
				this.mIsOnStrike = isOnStrike;
			}

			public boolean isBatting() {
				return mBatting;
			}

			public void setBatting(boolean batting) {
				this.mBatting = batting;
			}

			/** Most runs first. */
			@Override
			public int compareTo(Batsmen another) {
				// Example: this has "45" runs and another "12", so 12 - 45 = -33 and this sorts
				// first. Different players with equal runs compare as 0 although equals is false,
				// so a sorted set using this order keeps only one of them; a blank runs value
				// counts as 0.
				return toNumber(another.mRuns) - toNumber(mRuns);
			}

			/** The same player, by id. */
			@Override
			public boolean equals(Object o) {
				// Only the id counts, so contains, indexOf and remove on a batting list match a
				// player regardless of figures; a null id throws NullPointerException here.
				return o instanceof Batsmen && mBatsman.equals(((Batsmen) o).mBatsman);
			}

			@Override
			public int hashCode() {
				// Hashes the id alone to agree with equals, so two lines for one player land in
				// one HashSet slot.
				return mBatsman.hashCode();
			}

			@Override
			public Object clone() {
				try {
					// Shallow copy, which is complete here because every field is a String or a
					// boolean.
					return super.clone();
				} catch (CloneNotSupportedException e) {
					throw new AssertionError(e);
				}
			}
		}

		/**
		 * A bowling line for one player, identified by the id in mBowler; mThisOver holds a list
		 * of ThisOver pairs.
		 */
		public static class Bowlers implements Comparable<Bowlers>, Cloneable {
			private String mBowler;
			private String mOvers;
			private String mMaidens;
			private String mRuns;
			private String mWickets;
			private String mEconomyrate;
			private String mNoBalls;
			private String mWides;
			private String mDots;
			/**
			 * Two flags kept as booleans, unlike the other figures, which are text.
			 */
			private boolean mBowlingTandem;
			private boolean mBowlingNow;
			private ArrayList<ThisOver> mThisOver;

			/**
			 * Leaves every text field null, both flags false and the list null.
			 */
			public Bowlers() {
			}

			/**
			 * Arguments follow field order; the list is stored as passed, not copied, so the
			 * caller and this bowler share it.
			 */
			public Bowlers(String bowler, String overs, String maidens, String runs, String wickets, String economyrate, String noBalls, String wides, String dots, boolean bowlingTandem, boolean bowlingNow, ArrayList<ThisOver> thisOver) {
				this.mBowler = bowler;
				this.mOvers = overs;
				this.mMaidens = maidens;
				this.mRuns = runs;
				this.mWickets = wickets;
				this.mEconomyrate = economyrate;
				this.mNoBalls = noBalls;
				this.mWides = wides;
				this.mDots = dots;
				this.mBowlingTandem = bowlingTandem;
				this.mBowlingNow = bowlingNow;
				this.mThisOver = thisOver;
			}

			public String getBowler() {
				return mBowler;
			}

			public void setBowler(String bowler) {
				this.mBowler = bowler;
			}

			public String getOvers() {
				return mOvers;
			}

			public void setOvers(String overs) {
				this.mOvers = overs;
			}

			public String getMaidens() {
				return mMaidens;
			}

			public void setMaidens(String maidens) {
				this.mMaidens = maidens;
			}

			public String getRuns() {
				return mRuns;
			}

			public void setRuns(String runs) {
				this.mRuns = runs;
			}

			public String getWickets() {
				return mWickets;
			}

			public void setWickets(String wickets) {
				this.mWickets = wickets;
			}

			public String getEconomyrate() {
				return mEconomyrate;
			}

			public void setEconomyrate(String economyrate) {
				this.mEconomyrate = economyrate;
			}

			public String getNoBalls() {
				return mNoBalls;
			}

			public void setNoBalls(String noBalls) {
				this.mNoBalls = noBalls;
			}

			public String getWides() {
				return mWides;
			}

			public void setWides(String wides) {
				this.mWides = wides;
			}

			public String getDots() {
				return mDots;
			}

			public void setDots(String dots) {
				this.mDots = dots;
			}

			public void setBowlingTandem(boolean bowlingTandem) {
				this.mBowlingTandem = bowlingTandem;
			}

			public boolean isBowlingNow() {
				return mBowlingNow;
			}

			public void setBowlingNow(boolean bowlingNow) {
				this.mBowlingNow = bowlingNow;
			}

			public ArrayList<ThisOver> getThisOver() {
				return mThisOver;
			}

			public void setThisOver(ArrayList<ThisOver> thisOver) {
				this.mThisOver = thisOver;
			}

			/** Most wickets first, then fewest runs. */
			@Override
			public int compareTo(Bowlers another) {
				// Example: both bowlers have "3" wickets, so byWickets is 0; runs "40" against
				// "25" gives 40 - 25 = 15, putting the other bowler first.
				int byWickets = toNumber(another.mWickets) - toNumber(mWickets);
				if (byWickets != 0)
					return byWickets;
				// Reached only on equal wickets; fewer runs sort earlier, the reverse direction
				// from the wickets step.
				return toNumber(mRuns) - toNumber(another.mRuns);
			}

			/** The same player, by id. */
			@Override
			public boolean equals(Object o) {
				// Only the id counts, as in Batsmen; a null id throws NullPointerException.
				return o instanceof Bowlers && mBowler.equals(((Bowlers) o).mBowler);
			}

			@Override
			public int hashCode() {
				return mBowler.hashCode();
			}

			@Override
			public Object clone() {
				try {
					// Shallow: the copy and the original share the same mThisOver list, so adding
					// to one shows in the other.
					return super.clone();
				} catch (CloneNotSupportedException e) {
					throw new AssertionError(e);
				}
			}

			/**
			 * A plain pair of text values, settable through either constructor or the setters.
			 */
			public static class ThisOver {
				private String mT;
				private String mB;

				public ThisOver() {
				}

				/**
				 * Stores the two values in field order.
				 */
				public ThisOver(String t, String b) {
					this.mT = t;
					this.mB = b;
				}

				public String getT() {
					return mT;
				}

				public void setT(String t) {
					this.mT = t;
				}

				public String getB() {
					return mB;
				}

				public void setB(String b) {
					this.mB = b;
				}
			}
		}

		/**
		 * One wicket: batsman, score and overs text. Not Cloneable; Innings.clone copies it field
		 * by field.
		 */
		public static class FallOfWickets {
			private String mBatsman;
			private String mScore;
			private String mOvers;

			public FallOfWickets() {
			}

			/**
			 * Used by Innings.clone to rebuild each entry; argument order is batsman, score,
			 * overs.
			 */
			public FallOfWickets(String batsman, String score, String overs) {
				this.mBatsman = batsman;
				this.mScore = score;
				this.mOvers = overs;
			}

			public String getBatsman() {
				return mBatsman;
			}

			public void setBatsman(String batsman) {
				this.mBatsman = batsman;
			}

			public String getScore() {
				return mScore;
			}

			public void setScore(String score) {
				this.mScore = score;
			}

			public String getOvers() {
				return mOvers;
			}

			public void setOvers(String overs) {
				this.mOvers = overs;
			}
		}

		/**
		 * The partnership at the crease: runs and balls text plus the batsmen list, whose element
		 * type is the nested PartnershipCurrent.Batsmen, not Innings.Batsmen, because the nearer
		 * member type shadows the outer one.
		 */
		public static class PartnershipCurrent implements Cloneable {
			private String mRuns;
			private String mBalls;
			private ArrayList<Batsmen> mBatsmen;

			public PartnershipCurrent() {
			}

			/**
			 * Stores the list as passed, shared with the caller.
			 */
			public PartnershipCurrent(String runs, String balls, ArrayList<Batsmen> batsmen) {
				this.mRuns = runs;
				this.mBalls = balls;
				this.mBatsmen = batsmen;
			}

			public String getRuns() {
				return mRuns;
			}

			public void setRuns(String runs) {
				this.mRuns = runs;
			}

			public String getBalls() {
				return mBalls;
			}

			public void setBalls(String balls) {
				this.mBalls = balls;
			}

			public ArrayList<Batsmen> getBatsmen() {
				return mBatsmen;
			}

			public void setBatsmen(ArrayList<Batsmen> batsmen) {
				this.mBatsmen = batsmen;
			}

			@Override
			public Object clone() {
				try {
					// Shallow: the copy shares the original's batsmen list and its elements.
					return super.clone();
				} catch (CloneNotSupportedException e) {
					throw new AssertionError(e);
				}
			}

			/**
			 * Partnership share for one batsman: runs and balls as text and the on-strike and out
			 * flags; it has no equals, so list lookups compare these by identity.
			 */
			public static class Batsmen {
				private String mBatsman;
				private String mRuns;
				private String mBalls;
				private boolean mOnStrike;
				private boolean mOut;

				public Batsmen() {
				}

				/**
				 * Arguments follow field order; onStrike comes before out.
				 */
				public Batsmen(String batsman, String runs, String balls, boolean onStrike, boolean out) {
					this.mBatsman = batsman;
					this.mRuns = runs;
					this.mBalls = balls;
					this.mOnStrike = onStrike;
					this.mOut = out;
				}

				public String getBatsman() {
					return mBatsman;
				}

				public void setBatsman(String batsman) {
					this.mBatsman = batsman;
				}

				public String getRuns() {
					return mRuns;
				}

				public void setRuns(String runs) {
					this.mRuns = runs;
				}

				public String getBalls() {
					return mBalls;
				}

				public void setBalls(String balls) {
					this.mBalls = balls;
				}

				public void setOnStrike(boolean onStrike) {
					this.mOnStrike = onStrike;
				}

				public boolean isOut() {
					return mOut;
				}

				public void setOut(boolean out) {
					this.mOut = out;
				}
			}
		}

		/**
		 * Two text values set through setPP1 and setPP2, with no getters here.
		 */
		public static class PowerPlay {
			private String mPP1;
			private String mPP2;

			public void setPP1(String pp1) {
				this.mPP1 = pp1;
			}

			public void setPP2(String pp2) {
				this.mPP2 = pp2;
			}
		}
	}

	/**
	 * One team: full and short names and its players keyed by id; getPlayers returns the stored
	 * map itself.
	 */
	public static class Teams {
		private String mNameFull;
		private String mNameShort;
		private HashMap<String, Players> mPlayers;

		public String getNameFull() {
			return mNameFull;
		}

		public void setNameFull(String nameFull) {
			this.mNameFull = nameFull;
		}

		public String getNameShort() {
			return mNameShort;
		}

		public void setNameShort(String nameShort) {
			this.mNameShort = nameShort;
		}

		public HashMap<String, Players> getPlayers() {
			return mPlayers;
		}

		public void setPlayers(HashMap<String, Players> players) {
			this.mPlayers = players;
		}

		/**
		 * A squad entry: batting position as text, name, matches, skill, captain and keeper flags,
		 * and nested Batting and Bowling figures.
		 */
		public static class Players implements Comparable<Players> {
			private String mPosition;
			private String mNameFull;
			private String mMatches;
			private String mSkill;
			private boolean mCaptain;
			private boolean mKeeper;
			private Batting mBatting;
			private Bowling mBowling;

			public void setPosition(String position) {
				this.mPosition = position;
			}

			public String getNameFull() {
				return mNameFull;
			}

			public void setNameFull(String nameFull) {
				this.mNameFull = nameFull;
			}

			public String getMatches() {
				return mMatches;
			}

			public void setMatches(String matches) {
				this.mMatches = matches;
			}

			public String getSkill() {
				return mSkill;
			}

			public void setSkill(String skill) {
				this.mSkill = skill;
			}

			public boolean isCaptain() {
				return mCaptain;
			}

			public void setCaptain(boolean captain) {
				this.mCaptain = captain;
			}

			public boolean isKeeper() {
				return mKeeper;
			}

			public void setKeeper(boolean keeper) {
				this.mKeeper = keeper;
			}

			public Batting getBatting() {
				return mBatting;
			}

			public void setBatting(Batting batting) {
				this.mBatting = batting;
			}

			public Bowling getBowling() {
				return mBowling;
			}

			public void setBowling(Bowling bowling) {
				this.mBowling = bowling;
			}

			/** By batting position. */
			@Override
			public int compareTo(Players another) {
				// Example: positions "3" and "7" give 3 - 7 = -4, so position 3 sorts first; a
				// blank position counts as 0 and so sorts ahead of position 1.
				return toNumber(mPosition) - toNumber(another.mPosition);
			}

			/**
			 * Batting figures as text; style and runs have setters only.
			 */
			public static class Batting {
				private String mStyle;
				private String mAverage;
				private String mStrikeRate;
				private String mRuns;

				public void setStyle(String style) {
					this.mStyle = style;
				}

				public String getAverage() {
					return mAverage;
				}

				public void setAverage(String average) {
					this.mAverage = average;
				}

				public String getStrikeRate() {
					return mStrikeRate;
				}

				public void setStrikeRate(String strikeRate) {
					this.mStrikeRate = strikeRate;
				}

				public void setRuns(String runs) {
					this.mRuns = runs;
				}
			}

			/**
			 * Bowling figures as text; only the average has a getter.
			 */
			public static class Bowling {
				private String mAverage;
				private String mEconomyRate;
				private String mStyle;
				private String mWickets;

				public String getAverage() {
					return mAverage;
				}

				public void setAverage(String average) {
					this.mAverage = average;
				}

				public void setEconomyRate(String economyRate) {
					this.mEconomyRate = economyRate;
				}

				public void setStyle(String style) {
					this.mStyle = style;
				}

				public void setWickets(String wickets) {
					this.mWickets = wickets;
				}
			}
		}
	}
}
