package com.socoGameEngine;

/**
 * Stand-in for the engine's loading screen (the engine is not in the repo). GameManager runs the
 * registered Loading while ResetToRunModule loads the next module; Time is the load's progress,
 * 0-100.
 */
public abstract class Loading extends Module {

	protected byte B_state;

	public static int Time;

	public abstract byte getLoadingState();

	public abstract byte release();
}
