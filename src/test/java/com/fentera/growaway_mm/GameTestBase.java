package com.fentera.growaway_mm;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.fentera.mm.PayAct;
import com.socoGameEngine.GameManager;
import com.socoGameEngine.GameMedia;
import com.socoGameEngine.Loading;
import com.socoGameEngine.Module;

import java.time.Duration;
import java.util.List;

import mm.purchasesdk.Purchase;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Starts Main on a 480x800 screen and drives it as a player would: frames, touches, keys. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public abstract class GameTestBase {

	ActivityController<Main> controller;
	Main main;

	/** Static game state lives on between tests: back to a fresh install. */
	@Before
	public void resetGame() {
		GameData.newGame();
		GameData.B_MapSelect = 0;
		GameData.B_selectlv = 0;
		GamePause2.B_Pausestate = 0;
		GameBegin2.i_titleMusic = 1;
		for (int i = 0; i < GameShowKeyPic.iskai.length; i++) {
			GameShowKeyPic.iskai[i] = true;
		}
		GameEquipMent2.isloading = 0;
		GameEquipMent2.huahua = true;
		GameMap2.huahua = true;
		PayAct.isJiHuo = false;
		PayAct.checktime = 0;
		PayAct.id = -1;
		LoadingMoudule.tip100 = 0;
		Loading.Time = 0;
		GameMedia.musicStarted.clear();
		GameMedia.music = -1;
		Purchase.setTestPaid(false);
	}

	Main start() {
		controller = Robolectric.buildActivity(Main.class).setup();
		main = controller.get();
		return main;
	}

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Starts the game and waits out the logo: the title screen runs. */
	Main title() {
		start();
		idle(1200);
		return main;
	}

	/** From the title to the equipment screen of a level. */
	GameEquipMent2 equipment(int map, int level) {
		title();
		return level(map, level);
	}

	/** From the title screen, through the map, into a level's equipment screen. */
	static GameEquipMent2 level(int map, int level) {
		touch(240, 400);
		touch(56 + 92 * level, 248 + 230 * map);
		for (Module m : GameManager.getModules()) {
			if (m instanceof GameEquipMent2) {
				return (GameEquipMent2) m;
			}
		}
		return null;
	}

	static void down(int x, int y) {
		event(MotionEvent.ACTION_DOWN, x, y);
	}

	static void up(int x, int y) {
		event(MotionEvent.ACTION_UP, x, y);
	}

	static void event(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		GameManager.getGameManager().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
		idle(100);
	}

	static void touch(int x, int y) {
		down(x, y);
		up(x, y);
	}

	void back() {
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle(100);
	}

	static Module top() {
		List<Module> modules = GameManager.getModules();
		return modules.get(modules.size() - 1);
	}
}
