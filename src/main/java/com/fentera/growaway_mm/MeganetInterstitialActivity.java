/*
 * Adds no members, so all of its behaviour comes from Activity.
 */
package com.fentera.growaway_mm;

import android.app.Activity;

public class MeganetInterstitialActivity extends Activity {
}
