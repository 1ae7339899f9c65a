/*
 * Paints the title screen and waits for a touch: run counts frames in i_time, and paint uses that
 * count to blink the call to start under the app name. Lifting a finger plays a sound and replaces
 * this screen with the level select of GameMap2.
 */
package com.fentera.growaway_mm;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameImage;
import com.socoGameEngine.GameManager;
import com.socoGameEngine.GameMedia;
import com.socoGameEngine.Module;

/**
 * Title screen: a touch goes to the map.
 */
public class GameBegin2 extends Module {

	/** 1 while the title music waits for the first resume, then 2. */
	public static int i_titleMusic = 1;
	public static boolean gotoGamemap2 = false;
	public static boolean gotoGameBegin3 = false;

	Bitmap bg;
	int i_time = 0;

	@Override
	public boolean initialize() {
		bg = GameImage.getImage("bg");
		return false;
	}

	@Override
	public void Release() {
	}

	@Override
	public void paint(Canvas canvas) {
		Library2.paintjianbian(canvas, Color.rgb(15, 20, 79), Color.rgb(50, 90, 154));
		// The background sits on the bottom edge, so on a screen taller than the image the
		// gradient shows above it.
		canvas.drawBitmap(bg, 0, GameSetting.GameScreenHeight - bg.getHeight(), null);
		Paint paint = new Paint();
		drawCentred(canvas, paint, GameManager.getGameManager().getContext().getString(R.string.app_name),
				50, 200, Color.YELLOW);
		// The call to start blinks: shown 10 frames out of 16.
		if (i_time % 16 < 10) {
			drawCentred(canvas, paint, GameWord.Start[GameWord.useLanguage], 28, 400, Color.WHITE);
		}
	}

	/** Outlined text centred across the screen; size and y are design pixels. */
	static void drawCentred(Canvas canvas, Paint paint, String text, int size, int y, int color) {
		// The size must be set before measureText below, which measures with the current size; at
		// zoom 1.5 a size of 28 becomes 42 pixels.
		paint.setTextSize(size * GameConfig.f_zoom);
		Library2.drawString(canvas, paint, text,
				(int) (GameSetting.GameScreenWidth / 2 - paint.measureText(text) / 2),
				(int) (y * GameConfig.f_zoom), color, Color.BLACK);
	}

	@Override
	public void run() {
		GameMedia.playMusic(R.raw.new_gamebegin, true, true);
		// One tick per frame; paint reads it for the blink.
		i_time++;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			GameMedia.playSound(R.raw.stageon, 0);
			GameManager.ChangeModule(new GameMap2());
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		return false;
	}
}
