package com.fentera.growaway_mm;

import android.content.Context;
import android.content.Intent;

import com.fentera.mm.PayAct;
import com.socoGameEngine.GameManager;

/**
 * Handles the message ids that the screens post through the engine.
 */
public class GameHandler {

	/** The shop's buy gems: opens PayAct. */
	public static final int PAY = 1;

	public static void receiveMessage(int id) {
		if (id == PAY) {
			Context context = GameManager.getGameManager().getContext();
			context.startActivity(new Intent(context, PayAct.class));
		}
	}
}
