/*
 * Dims the screen and shows the story text of the given map, with a TextBox built by the static
 * textBox helper that the notice screen also uses. Lifting a finger sets the stage's start mode to
 * 0, resets the running module to a new stage, plays the start sound and saves the game.
 */
package com.fentera.growaway_mm;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameManager;
import com.socoGameEngine.GameMedia;
import com.socoGameEngine.Module;
import com.socoGameEngine.TextBox;

/**
 * The story of map 1 or 2 over the dimmed screen; a touch starts the level as continue does.
 */
public class GameShowStroy extends Module {

	int map;
	TextBox textBox;

	public GameShowStroy(int map) {
		this.map = map;
	}

	@Override
	public boolean initialize() {
		// map indexes this language's row of Story, so it must lie within that row.
		textBox = textBox(GameWord.Story[GameWord.useLanguage][map]);
		return false;
	}

	/** White text wrapped to the screen less 40 pixels each side; paint it at (40, H / 3). */
	static TextBox textBox(String text) {
		TextBox textBox = new TextBox();
		textBox.setTextSize((int) (26 * GameConfig.f_zoom));
		// Text size and box width both scale with the zoom: on a 720-wide screen at zoom 1.5, the
		// box is 720 - 120 = 600 wide.
		textBox.setBoxSize((int) (GameSetting.GameScreenWidth - 80 * GameConfig.f_zoom),
				GameSetting.GameScreenHeight);
		textBox.setDefaultColor(Color.WHITE);
		textBox.setString(text);
		return textBox;
	}

	@Override
	public void Release() {
	}

	@Override
	public void paint(Canvas canvas) {
		Library2.paintzhao(canvas, new Paint(), Color.BLACK, 200, 0, 0, GameSetting.GameScreenWidth,
				GameSetting.GameScreenHeight);
		textBox.paintText(canvas, (int) (40 * GameConfig.f_zoom), GameSetting.GameScreenHeight / 3);
	}

	@Override
	public void run() {
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			GameStageWait.B_mode = 0;
			GameManager.ResetToRunModule(new GameMainModule());
			GameMedia.playSound(R.raw.startstage, 0);
			new GameData().saveGame();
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
