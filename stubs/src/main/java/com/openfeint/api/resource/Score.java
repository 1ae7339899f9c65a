package com.openfeint.api.resource;

import java.util.ArrayList;

/**
 * Stand-in for an OpenFeint score (the service is gone): submitTo keeps what was submitted.
 */
public class Score {

	public static ArrayList<Score> submitted = new ArrayList<Score>();

	public final long score;
	public final String displayText;
	public Leaderboard leaderboard;

	public Score(long score, String displayText) {
		this.score = score;
		this.displayText = displayText;
	}

	public void submitTo(Leaderboard leaderboard, Object callback) {
		this.leaderboard = leaderboard;
		submitted.add(this);
	}
}
