/*
 * Tests the shop path and PayAct's orders. Purchase.setTestPaid decides whether an order is paid,
 * and PayAct's statics checktime and id keep the last order between clicks. pay() opens PayAct
 * straight after the title, and click() presses a button and lets posted work run. Results are
 * checked in GameData, directly or after a newGame and loadGame round trip through the save.
 */
package com.fentera.growaway_mm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;

import com.fentera.mm.IAPHandler;
import com.fentera.mm.MMApplication;
import com.fentera.mm.PayAct;
import com.openfeint.api.OpenFeint;
import com.openfeint.api.resource.Score;

import mm.purchasesdk.Purchase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class ShopTest extends GameTestBase {

	PayAct pay() {
		// Runs the title first, so GameManager and the game data exist before PayAct is built.
		title();
		return Robolectric.buildActivity(PayAct.class).setup().get();
	}

	static void click(PayAct pay, int id) {
		pay.findViewById(id).performClick();
		idle(100);
	}

	static String progress() {
		// The latest dialog must be a ProgressDialog, or the cast throws.
		return shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
	}

	@Test
	public void shopOpensPayActAndBackGivesAWorkingEquipmentScreen() {
		GameEquipMent2 old = equipment(0, 0);
		// (420, 35) opens the shop and clears huahua; (240, 360) then launches PayAct.
		touch(420, 35);
		assertTrue(top() instanceof GameShopMent);
		assertFalse(GameEquipMent2.huahua);
		touch(240, 360);
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(PayAct.class.getName(), intent.getComponent().getClassName());

		back();
		GameEquipMent2 screen = (GameEquipMent2) top();
		// Back builds a new equipment screen, and the tap below shows that it reacts to touches.
		assertNotSame(old, screen);
		assertTrue(GameEquipMent2.huahua);
		touch(94, 265);
		assertEquals(1, screen.EquipMent2index);
	}

	@Test
	public void unpaidOrderGrantsNothingAndOrdersWait30Seconds() {
		PayAct pay = pay();
		// An unpaid order grants nothing but still records its id.
		click(pay, R.id.pay1);
		assertEquals(0, GameData.getGem());
		assertEquals(IAPHandler.BUY1, PayAct.id);
		// Within 30 s of the last order, pay2 is refused and id keeps BUY1.
		click(pay, R.id.pay2);
		assertEquals(IAPHandler.BUY1, PayAct.id);
		// 30 or 29: the seconds left are counted from checktime, and the clock may have moved on.
		assertTrue(progress().matches("请勿在30秒内重复下订单,剩余 (30|29) 秒.*"));
		// Moving checktime 30000 ms back makes the wait appear over.
		PayAct.checktime -= 30000;
		click(pay, R.id.pay2);
		assertEquals(IAPHandler.BUY2, PayAct.id);
		assertEquals(0, GameData.getGem());
	}

	@Test
	public void paidPacksGrantWhatTheyListAndAreSaved() {
		PayAct pay = pay();
		Purchase.setTestPaid(true);
		click(pay, R.id.pay2);
		assertEquals("购买宝石2", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		assertEquals(30, GameData.getGem());
		// Resetting checktime skips the 30 s wait before the next order.
		PayAct.checktime = 0;
		click(pay, R.id.pay4);
		assertEquals("圣诞缤纷大礼包", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		GameData.newGame();
		new GameData().loadGame();
		// 130 = the 30 from pay2 plus 100 from the pack.
		assertEquals(130, GameData.getGem());
		assertEquals(3000, GameData.getMoney());
		assertEquals(5, GameData.B_hasitem[7]);
		assertEquals(5, GameData.B_hasitem[2]);
		assertEquals(1, GameData.B_itemlock[7][1]);
		assertEquals(1, GameData.B_itemlock[2][1]);
	}

	@Test
	public void activationIsSavedAndAnsweredOnceActivated() {
		PayAct pay = pay();
		Purchase.setTestPaid(true);
		// A paid activation sets isJiHuo and grants 30 gems.
		click(pay, R.id.open);
		assertTrue(PayAct.isJiHuo);
		// Clearing the flag in memory shows that loadGame reads it back from the save.
		PayAct.isJiHuo = false;
		PayAct.loadGame(pay);
		assertTrue(PayAct.isJiHuo);
		assertEquals(30, GameData.getGem());
		PayAct.checktime = 0;
		// Once activated, open grants nothing more and only shows a message.
		click(pay, R.id.open);
		assertEquals(30, GameData.getGem());
		assertTrue(progress().startsWith("游戏已激活!"));
		click(pay, R.id.close);
		assertTrue(pay.isFinishing());
	}

	@Test
	public void applicationStartsOpenFeintAndSubmitsScores() {
		assertTrue(RuntimeEnvironment.getApplication() instanceof MMApplication);
		assertNotNull(OpenFeint.settings);
		Score.submitted.clear();
		// An empty text gives a null displayText, while "level 3" is kept.
		MMApplication.submitScore(120, "");
		MMApplication.submitScore(90, "level 3");
		assertNull(Score.submitted.get(0).displayText);
		assertEquals(120, Score.submitted.get(0).score);
		assertEquals("916964422", Score.submitted.get(0).leaderboard.resourceID);
		assertEquals("level 3", Score.submitted.get(1).displayText);
	}
}
