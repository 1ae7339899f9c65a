package com.socoGameEngine;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * Stand-in for the engine's logo screen (the engine is not in the repo): a plain logo for about a
 * second, then the next module.
 */
public class GameLogo extends Module {

	Module next;
	int frames;

	public GameLogo(Module next) {
		this.next = next;
	}

	@Override
	public boolean initialize() {
		frames = 0;
		return false;
	}

	@Override
	public void Release() {
	}

	@Override
	public void paint(Canvas canvas) {
		canvas.drawColor(Color.WHITE);
		Paint paint = new Paint();
		paint.setColor(Color.rgb(40, 90, 160));
		paint.setTextSize(48 * GameConfig.f_zoom);
		paint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText("LOGO", GameConfig.GameScreen_Width / 2, GameConfig.GameScreen_Height / 2, paint);
	}

	@Override
	public void run() {
		if (++frames * GameConfig.getSleepTime() >= 1000) {
			GameManager.ChangeModule(next);
		}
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
		return false;
	}
}
