package com.fentera.growaway_mm;

/**
 * The stage's start mode.
 */
public class GameStageWait {

	public static byte B_mode = 0;
}
