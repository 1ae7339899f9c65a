package com.fentera.growaway_mm;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameManager;
import com.socoGameEngine.Module;

/**
 * Pause overlay. While it is shown B_Pausestate holds its kind; a touch or the back key closes it,
 * and B_Pausestate goes back to 0 when it is released, closed or dropped with its game view.
 */
public class GamePause2 extends Module {

	public static byte B_Pausestate = 0;
	/** Paused by the phone (the activity's onPause). */
	public static final byte B_MobilePause = 1;

	byte B_kind;

	public GamePause2(byte kind) {
		B_kind = kind;
	}

	@Override
	public boolean initialize() {
		B_Pausestate = B_kind;
		return false;
	}

	@Override
	public void Release() {
		B_Pausestate = 0;
	}

	void close() {
		GameManager.ChangeModule(null);
	}

	@Override
	public void paint(Canvas canvas) {
		Paint paint = new Paint();
		Library2.paintzhao(canvas, paint, Color.BLACK, 160, 0, 0, GameSetting.GameScreenWidth,
				GameSetting.GameScreenHeight);
		paint.setColor(Color.WHITE);
		paint.setTextAlign(Paint.Align.CENTER);
		for (int i = 0; i < 2; i++) {
			paint.setTextSize((40 - i * 14) * GameConfig.f_zoom);
			canvas.drawText(GameWord.Pause[GameWord.useLanguage][i], GameSetting.GameScreenWidth / 2,
					GameSetting.GameScreenHeight / 2 + i * 60 * GameConfig.f_zoom, paint);
		}
	}

	@Override
	public void run() {
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			close();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return keyCode == KeyEvent.KEYCODE_BACK;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			close();
			return true;
		}
		return false;
	}
}
