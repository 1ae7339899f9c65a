package com.fentera.growaway_mm;

/**
 * One bouncing letter of the loading text. Speed starts at the negative initspeed, so the letter
 * jumps up and falls back to inity.
 */
public class Word {

	int x, y, inity;
	int initspeed = -16;
	int speed = initspeed;
	byte state = 0;
}
