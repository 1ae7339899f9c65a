package com.socoGameEngine;

import java.util.ArrayList;

/**
 * Stand-in for the engine's sound player (the engine is not in the repo). There is no sound
 * device: it keeps the loaded ids, records the sounds played and which music plays.
 */
public class GameMedia {

	public static int[] sounds = new int[0];
	public static ArrayList<Integer> played = new ArrayList<Integer>();
	/** Every music id started, in order; the music playing is the last one. */
	public static ArrayList<Integer> musicStarted = new ArrayList<Integer>();
	public static int music = -1;
	public static boolean musicPaused;

	public static void loadSounds(int[] ids) {
		sounds = ids;
	}

	public static void playSound(int id, int loop) {
		played.add(id);
	}

	public static void playMusic(int id, boolean loop, boolean restart) {
		if (music != id) {
			music = id;
			musicStarted.add(id);
		}
		musicPaused = false;
	}

	public static void playMusic2(int id, boolean loop, boolean restart) {
		playMusic(id, loop, restart);
	}

	public static void pauseMusic() {
		musicPaused = true;
	}

	public static void resumeMusic() {
		musicPaused = false;
	}

	public static void clearBuffer() {
		played.clear();
	}
}
