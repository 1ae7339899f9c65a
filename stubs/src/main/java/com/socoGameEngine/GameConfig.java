package com.socoGameEngine;

/**
 * Stand-in for the engine's configuration (the engine is not in the repo).
 */
public class GameConfig {

	public static int GameScreen_Width;
	public static int GameScreen_Height;
	public static float f_zoom = 1;
	public static boolean b_showMemory;
	public static boolean b_PngRead;

	/** Milliseconds between two frames. */
	public static int getSleepTime() {
		return 50;
	}
}
