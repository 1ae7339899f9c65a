package com.socoGameEngine;

/**
 * Stand-in for the engine's log switch (the engine is not in the repo).
 */
public class LogShow {

	public static boolean SHOWLOG;
}
