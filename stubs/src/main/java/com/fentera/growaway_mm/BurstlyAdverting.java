package com.fentera.growaway_mm;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * Stand-in for the ad service (ads are not to be had here): it keeps the banner's state, and an
 * interstitial starts the empty MeganetInterstitialActivity that would host it.
 */
public class BurstlyAdverting {

	Activity activity;
	boolean shown, paused, destroyed;

	public void init(View view, Activity activity) {
		this.activity = activity;
	}

	public void onShow() {
		shown = true;
		paused = false;
	}

	public void onHide() {
		shown = false;
	}

	public void bannerExternalEventsPause() {
		paused = true;
	}

	public void onDestroy() {
		destroyed = true;
	}

	public void showInterstitial(String appId, String zoneId) {
		activity.startActivity(new Intent(activity, MeganetInterstitialActivity.class));
	}
}
