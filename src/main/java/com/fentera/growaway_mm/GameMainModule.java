package com.fentera.growaway_mm;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.socoGameEngine.GameImage;
import com.socoGameEngine.GameManager;
import com.socoGameEngine.Module;

/**
 * The stage. The game holds no gameplay yet: it paints the selected map's background, and the
 * back key returns to the map.
 */
public class GameMainModule extends Module {

	Bitmap bg;

	/** Images load here, not in the constructor: the loading screen clears every image first. */
	@Override
	public boolean initialize() {
		String[] names = { "bg", "screen/screenBg2", "screen/screenBg3", "screen/screenBg4" };
		bg = GameImage.getImage(names[GameSetting.bgSelect]);
		return false;
	}

	@Override
	public void Release() {
	}

	@Override
	public void paint(Canvas canvas) {
		Library2.paintjianbian(canvas, Color.rgb(15, 20, 79), Color.rgb(50, 90, 154));
		canvas.drawBitmap(bg, 0, GameSetting.GameScreenHeight - bg.getHeight(), null);
	}

	@Override
	public void run() {
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			GameManager.ChangeModule(new GameMap2());
			return true;
		}
		return false;
	}
}
