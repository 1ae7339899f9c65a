package com.fentera.growaway_mm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.fentera.mm.PayAct;
import com.socoGameEngine.GameLogo;
import com.socoGameEngine.GameMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends GameTestBase {

	@Test
	public void startShowsLogoThenTitleAndReadsSavedData() {
		start();
		assertTrue(top() instanceof GameLogo);
		assertEquals(52, GameMedia.sounds.length);
		idle(1200);
		assertTrue(top() instanceof GameBegin2);
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size());

		GameData.addmoney(50);
		new GameData().saveGame();
		PayAct.isJiHuo = true;
		PayAct.saveGame(main);
		GameData.addmoney(-50);
		PayAct.isJiHuo = false;
		controller.pause().stop().destroy();

		start();
		assertEquals(50, GameData.getMoney());
		assertTrue(PayAct.isJiHuo);
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size());
	}
}
