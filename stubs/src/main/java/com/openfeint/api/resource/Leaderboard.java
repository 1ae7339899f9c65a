package com.openfeint.api.resource;

/**
 * Stand-in for an OpenFeint leaderboard (the service is gone).
 */
public class Leaderboard {

	public final String resourceID;

	public Leaderboard(String resourceID) {
		this.resourceID = resourceID;
	}
}
