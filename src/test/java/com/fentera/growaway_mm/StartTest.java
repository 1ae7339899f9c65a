/*
 * Tests startup and the screens around it: logo then title, saved data read back on restart, the
 * optional notice before the logo, title music, the pause overlay, and LoadingMoudule's states and
 * tips. Each test calls start() itself, because some need the activity destroyed and built again
 * within one test.
 */
package com.fentera.growaway_mm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.fentera.mm.MMApplication;
import com.fentera.mm.PayAct;
import com.openfeint.api.OpenFeint;
import com.socoGameEngine.GameLogo;
import com.socoGameEngine.GameManager;
import com.socoGameEngine.GameMedia;
import com.socoGameEngine.Loading;
import com.socoGameEngine.Module;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends GameTestBase {

	@Test
	public void startShowsLogoThenTitleAndReadsSavedData() {
		start();
		assertTrue(top() instanceof GameLogo);
		// 52 sound slots are set up at start.
		assertEquals(52, GameMedia.sounds.length);
		idle(1200);
		assertTrue(top() instanceof GameBegin2);
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size());

		// Saves 50 money and the activation flag, then undoes both in memory, so only a reload can
		// bring them back.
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

	@Test
	public void noticeComesBeforeTheLogoWhenAsked() {
		// resetGame does not touch isplayplus, so the finally block must clear it even if start
		// fails.
		MMApplication.isplayplus = true;
		try {
			start();
		} finally {
			MMApplication.isplayplus = false;
		}
		assertTrue(top() instanceof GameMianze);
		touch(240, 400);
		assertTrue(top() instanceof GameLogo);
		idle(1200);
		assertTrue(top() instanceof GameBegin2);
	}

	@Test
	public void firstResumePlaysTitleMusicOnce() {
		start();
		// The first resume moves i_titleMusic from 1 to 2 and starts the title music.
		assertEquals(2, GameBegin2.i_titleMusic);
		assertEquals(R.raw.new_gamebegin, GameMedia.music);
		GameMedia.playMusic(R.raw.new_gamemap, true, true);
		// After that first resume, a pause and resume keep the music already playing instead of
		// restarting the title music.
		controller.pause().resume();
		assertEquals(R.raw.new_gamemap, GameMedia.music);
		assertFalse(OpenFeint.paused);
	}

	@Test
	public void pauseShowsOneOverlayAndNoneWhileLoading() {
		title();
		// A second pause after a resume must still leave one overlay, not two.
		controller.pause().resume().pause();
		assertOnePauseClosedByTouch();

		controller.resume();
		// Back on the title finishes the activity, and a fresh one repeats the check.
		back();
		assertTrue(main.isFinishing());
		controller.pause().stop().destroy();
		title();
		controller.pause();
		assertOnePauseClosedByTouch();

		controller.resume();
		// While ResetToRunModule's load runs, the Loading is on top, and pausing adds no overlay
		// and leaves B_Pausestate at 0.
		GameManager.ResetToRunModule(new GameMainModule());
		controller.pause();
		assertTrue(top() instanceof LoadingMoudule);
		assertEquals(0, GamePause2.B_Pausestate);
	}

	static void assertOnePauseClosedByTouch() {
		int pauses = 0;
		for (Module m : GameManager.getModules()) {
			pauses += m instanceof GamePause2 ? 1 : 0;
		}
		assertEquals(1, pauses);
		assertTrue(top() instanceof GamePause2);
		// B_Pausestate holds B_MobilePause while the overlay shows; a touch closes it and sets the
		// state back to 0.
		assertEquals(GamePause2.B_MobilePause, GamePause2.B_Pausestate);
		touch(240, 400);
		assertTrue(top() instanceof GameBegin2);
		assertEquals(0, GamePause2.B_Pausestate);
	}

	@Test
	public void loadingRunsItsStatesWithTheBarCappedByTime() {
		start();
		LoadingMoudule loading = new LoadingMoudule();
		loading.initialize();
		assertEquals(1, loading.getLoadingState());
		for (int i = 0; i < 40; i++) {
			loading.run();
		}
		assertEquals(2, loading.getLoadingState());
		// With Time at 50, the state stays at 2 for 200 frames.
		Loading.Time = 50;
		for (int i = 0; i < 200; i++) {
			loading.run();
		}
		assertEquals(2, loading.getLoadingState());
		// With Time at 100, 60 frames are not enough; 20 more reach state 3, and Time drops back
		// to 0.
		Loading.Time = 100;
		for (int i = 0; i < 60; i++) {
			loading.run();
		}
		assertEquals(2, loading.getLoadingState());
		for (int i = 0; i < 20; i++) {
			loading.run();
		}
		assertEquals(3, loading.getLoadingState());
		assertEquals(0, Loading.Time);
		for (int i = 0; i < 40; i++) {
			loading.run();
		}
		assertEquals(4, loading.getLoadingState());
	}

	@Test
	public void tipsCycleAndTip100OverridesOnce() {
		start();
		LoadingMoudule loading = new LoadingMoudule();
		// Starting from the last index, initwordpic wraps to 0.
		LoadingMoudule.tipindex2 = LoadingMoudule.tipindex.length - 1;
		loading.initwordpic();
		assertEquals(0, LoadingMoudule.tipindex2);
		assertEquals(LoadingMoudule.tipindex[0], loading.tip);
		// tip100 is shown once and then cleared.
		LoadingMoudule.tip100 = 101;
		loading.initwordpic();
		assertEquals(101, loading.tip);
		assertEquals(0, LoadingMoudule.tip100);
		// The override call still moves the index on, so the next call expects tipindex[2], not
		// tipindex[1].
		loading.initwordpic();
		assertEquals(LoadingMoudule.tipindex[2], loading.tip);
	}
}
