/*
 * Tests for the equipment screen that play it through GameTestBase's helpers. Each test reaches a
 * level's equipment screen with title() and level(), then taps screen points or presses back. It
 * then checks the screen's EquipMent2index, the module on top of GameManager's stack and the
 * static GameData arrays the screen writes. Static state carries over between tests, so any value
 * set before level() is in place when the screen starts.
 */
package com.fentera.growaway_mm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The equipment screen at 480x800: slot centres (94|240|386, 265) partners, (…, 520) items. */
public class EquipmentTest extends GameTestBase {

	@Test
	public void partnersGoIntoOpenSlotsOnceAndBackLeavesTheGrid() {
		title();
		// Opening the second partner slot of map 0 in advance lets the tap at (240, 265) below
		// pick a partner; lockedSlotDialogNeedsEnoughGems shows that the same tap on a closed slot
		// opens GameExitModule instead.
		GameData.B_kaiequitem[0][1] = true;
		GameEquipMent2 screen = level(0, 0);
		// huahua is false while the equipment screen is up and true again once back on the map, as
		// the end of this test checks.
		assertFalse(GameMap2.huahua);
		touch(94, 265);
		assertEquals(1, screen.EquipMent2index);
		// The tap at (292, 245) in the picker equips nothing and slot 0 stays at -1; only the tap
		// at (82, 245) writes playerType[0] into it.
		touch(292, 245);
		assertEquals(-1, GameData.B_equbullet[0]);
		touch(82, 245);
		assertEquals(screen.playerType[0], GameData.B_equbullet[0]);
		back();
		assertEquals(0, screen.EquipMent2index);

		// In the second slot's picker, (82, 245) does not equip, but (187, 245) writes
		// playerType[1].
		touch(240, 265);
		touch(82, 245);
		assertEquals(-1, GameData.B_equbullet[1]);
		touch(187, 245);
		assertEquals(screen.playerType[1], GameData.B_equbullet[1]);
		// A tap at (60, 580) closes the picker just as the back key does.
		touch(60, 580);
		assertEquals(0, screen.EquipMent2index);
		// Back from index 0 leaves the screen for the map.
		back();
		assertTrue(top() instanceof GameMap2);
		assertTrue(GameMap2.huahua);
	}

	@Test
	public void itemsTakeTheirCountAndInitnumRefreshesIt() {
		title();
		// Item 1 is owned three times, so equipping it copies the count 3 into the slot.
		GameData.B_hasitem[1] = 3;
		GameEquipMent2 screen = level(0, 0);
		// (94, 520) is the first item slot, and it opens picker 2.
		touch(94, 520);
		assertEquals(2, screen.EquipMent2index);
		touch(352, 245);
		assertEquals(-1, GameData.B_equitem[0][0]);
		touch(240, 245);
		assertArrayEquals(new byte[] { 1, 3 }, GameData.B_equitem[0]);
		GameData.additem((short) 1, (short) 2);
		// initnum takes the new count from what is owned, so 3 + 2 added = 5.
		GameEquipMent2.initnum();
		assertEquals(5, GameData.B_equitem[0][1]);
	}

	@Test
	public void pressDraggedOffItsButtonDoesNothing() {
		GameEquipMent2 screen = equipment(0, 0);
		// Down and up must land on the same button: releasing elsewhere opens no picker and leaves
		// the screen in place.
		down(94, 265);
		up(240, 700);
		assertEquals(0, screen.EquipMent2index);
		down(60, 775);
		up(240, 775);
		assertSame(screen, top());
	}

	@Test
	public void shopTutorialOnceAndPartnerRowHiddenWhileRowOneLocked() {
		title();
		// With this entry at 0, the partner row is hidden, and the tap at the partner slot's point
		// opens the item picker (index 2).
		GameData.B_speicalbullet[1][1] = 0;
		// Level 1 of map 0 first shows GameShowKeyPic, and a tap dismisses it.
		GameEquipMent2 screen = level(0, 1);
		assertTrue(top() instanceof GameShowKeyPic);
		touch(240, 400);
		assertSame(screen, top());
		touch(94, 265);
		assertEquals(2, screen.EquipMent2index);
		back();
		back();
		// 56 + 92 is level 1 by level()'s x = 56 + 92 * level; the equipment screen now comes up
		// directly, without the tutorial.
		touch(56 + 92, 248);
		assertTrue(top() instanceof GameEquipMent2);
	}

	@Test
	public void lockedSlotDialogNeedsEnoughGems() {
		equipment(0, 0);
		touch(240, 265);
		assertTrue(top() instanceof GameExitModule);
		// (370, 505) confirms the dialog; with no gems it only sets b_nogem.
		touch(370, 505);
		assertTrue(((GameExitModule) top()).b_nogem);
		assertFalse(GameData.B_kaiequitem[0][1]);
		// PRICE + 5 gems leave exactly 5 after paying, which shows that the price is taken once.
		GameData.addgem(GameExitModule.PRICE + 5);
		touch(370, 505);
		assertTrue(top() instanceof GameEquipMent2);
		assertTrue(GameData.B_kaiequitem[0][1]);
		assertEquals(5, GameData.getGem());
		// newGame clears memory, so loadGame can bring the open slot and the 5 gems back only from
		// the save.
		GameData.newGame();
		new GameData().loadGame();
		assertTrue(GameData.B_kaiequitem[0][1]);
		assertEquals(5, GameData.getGem());

		// Backing out of the dialog for the second item slot leaves that slot closed.
		touch(240, 520);
		back();
		assertTrue(top() instanceof GameEquipMent2);
		assertFalse(GameData.B_kaiequitem[1][1]);
	}

	@Test
	public void continueLoadsTheStageAndKeepsTheEquipment() {
		GameEquipMent2 screen = equipment(0, 0);
		touch(94, 265);
		// Equips a partner, so the reload at the end has something to find.
		touch(82, 245);
		back();
		// (420, 775) starts the stage: LoadingMoudule runs, and the stub ad service starts
		// MeganetInterstitialActivity.
		touch(420, 775);
		assertTrue(top() instanceof LoadingMoudule);
		assertEquals(MeganetInterstitialActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
				.getNextStartedActivity().getComponent().getClassName());
		// Ten seconds of frames let the load finish into GameMainModule.
		idle(10000);
		assertTrue(top() instanceof GameMainModule);
		back();
		assertTrue(top() instanceof GameMap2);

		// Destroys the activity and clears memory, so the partner below can only come back from
		// the save.
		controller.pause().stop().destroy();
		GameData.newGame();
		start();
		assertEquals(screen.playerType[0], GameData.B_equbullet[0]);
	}

	@Test
	public void firstLevelOfMapOneShowsTheStoryFirst() {
		// This B_mode value together with level 0 of map 1 sends the start through GameShowStroy;
		// a tap there sets it back to 0.
		GameStageWait.B_mode = 3;
		equipment(1, 0);
		touch(420, 775);
		assertTrue(top() instanceof GameShowStroy);
		touch(240, 400);
		assertEquals(0, GameStageWait.B_mode);
		idle(10000);
		assertTrue(top() instanceof GameMainModule);
	}

	@Test
	public void objectEventKeepsState23() {
		ObjectEvent event = new ObjectEvent(1, 2);
		// Once the state is 23, later setState calls do not change it.
		event.setState((byte) 23);
		event.setState((byte) 5);
		assertEquals(23, event.getState());
	}
}
