package com.chinaMobile;

import android.content.Context;

/**
 * Stand-in for the carrier's analytics service (not to be had here): it keeps only whether the
 * app was last paused or resumed.
 */
public class MobileAgent {

	public static boolean resumed;

	public static void onPause(Context context) {
		resumed = false;
	}

	public static void onResume(Context context) {
		resumed = true;
	}
}
