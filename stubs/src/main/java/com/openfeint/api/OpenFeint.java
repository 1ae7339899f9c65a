package com.openfeint.api;

import android.content.Context;

/**
 * Stand-in for the OpenFeint social service (the service is gone): it keeps the settings it was
 * started with and whether it is paused.
 */
public class OpenFeint {

	public static OpenFeintSettings settings;
	public static OpenFeintDelegate delegate;
	public static boolean paused;

	public static void initialize(Context context, OpenFeintSettings settings, OpenFeintDelegate delegate) {
		OpenFeint.settings = settings;
		OpenFeint.delegate = delegate;
	}

	public static void pause(Context context) {
		paused = true;
	}

	public static void resume(Context context) {
		paused = false;
	}
}
