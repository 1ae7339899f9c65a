/*
 * Shows the notice text on black, laid out by the same TextBox helper as the story screen. Lifting
 * a finger replaces this screen with the logo, which is given the title screen to go on to.
 */
package com.fentera.growaway_mm;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameLogo;
import com.socoGameEngine.GameManager;
import com.socoGameEngine.Module;
import com.socoGameEngine.TextBox;

/**
 * The notice shown before the logo; a touch goes on to the logo and the title screen.
 */
public class GameMianze extends Module {

	TextBox textBox;

	@Override
	public boolean initialize() {
		textBox = GameShowStroy.textBox(GameWord.Mianze[GameWord.useLanguage]);
		return false;
	}

	@Override
	public void Release() {
	}

	@Override
	public void paint(Canvas canvas) {
		canvas.drawColor(Color.BLACK);
		// Drawn 40 design pixels from the left, matching the box width that textBox leaves, and a
		// third of the way down.
		textBox.paintText(canvas, (int) (40 * GameConfig.f_zoom), GameSetting.GameScreenHeight / 3);
	}

	@Override
	public void run() {
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			GameManager.ChangeModule(new GameLogo(new GameBegin2()));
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
