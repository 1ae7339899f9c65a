/*
 * Lays out three map bands down the screen, each with a row of five level buttons, from sizes in
 * design pixels times the zoom; paint and onTouchEvent both rebuild the boxes through mapBox and
 * levelBox. A touch on a button stores the map and level in GameData and picks the matching stage
 * background in GameSetting.bgSelect. It then hides this screen through huahua while the equipment
 * screen is opened; initialize sets huahua back to true.
 */
package com.fentera.growaway_mm;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameImage;
import com.socoGameEngine.GameManager;
import com.socoGameEngine.GameMedia;
import com.socoGameEngine.Module;

/**
 * Level select: maps 0-2, levels 0-4 each. A touch on a level selects it and opens the equipment
 * screen over the map.
 */
public class GameMap2 extends Module {

	/** While false, paint() returns at once: the equipment screen covers the map. */
	static boolean huahua = true;

	Bitmap[] bitmap_screen = new Bitmap[3];

	@Override
	public boolean initialize() {
		huahua = true;
		bitmap_screen[0] = GameImage.getImage("bg");
		bitmap_screen[1] = GameImage.getImage("screen/screenBg2");
		bitmap_screen[2] = GameImage.getImage("screen/screenBg3");
		return false;
	}

	@Override
	public void Release() {
	}

	/** The band of map m. */
	static Rect mapBox(int m) {
		// Bands are 200 high and start 230 apart, leaving a gap of 30: at zoom 1, map 0 spans
		// 100-300, map 1 330-530 and map 2 560-760.
		int top = (int) ((100 + m * 230) * GameConfig.f_zoom);
		return new Rect(0, top, GameSetting.GameScreenWidth, top + (int) (200 * GameConfig.f_zoom));
	}

	/** The button of level lv on map m. */
	static Rect levelBox(int m, int lv) {
		int size = (int) (72 * GameConfig.f_zoom);
		// Five buttons and six equal gaps fill the width: at 480 wide and zoom 1, (480 - 360) / 6
		// = 20, so level 4 runs from 388 to 460.
		int gap = (GameSetting.GameScreenWidth - size * 5) / 6;
		// Buttons sit 16 above the band's bottom, so map 0's row spans 212-284 at zoom 1.
		int left = gap + lv * (size + gap), top = mapBox(m).bottom - size - (int) (16 * GameConfig.f_zoom);
		return new Rect(left, top, left + size, top + size);
	}

	@Override
	public void paint(Canvas canvas) {
		if (!huahua) {
			return;
		}
		Library2.paintjianbian(canvas, Color.rgb(15, 20, 79), Color.rgb(50, 90, 154));
		Paint paint = new Paint();
		for (int m = 0; m < 3; m++) {
			Rect box = mapBox(m);
			canvas.drawBitmap(bitmap_screen[m], null, box, null);
			paint.setTextSize(30 * GameConfig.f_zoom);
			Library2.drawString(canvas, paint, GameWord.MapName[GameWord.useLanguage][m],
					(int) (16 * GameConfig.f_zoom), box.top + (int) (40 * GameConfig.f_zoom),
					Color.WHITE, Color.BLACK);
			for (int lv = 0; lv < 5; lv++) {
				Rect level = levelBox(m, lv);
				Library2.paintzhao(canvas, paint, Color.rgb(230, 140, 30), 230, level.left,
						level.top, level.right, level.bottom);
				paint.setTextSize(36 * GameConfig.f_zoom);
				// The number is centred across by its measured width; a baseline 12 below the
				// centre roughly centres it down.
				Library2.drawString(canvas, paint, "" + (lv + 1),
						level.centerX() - (int) (paint.measureText("" + (lv + 1)) / 2),
						level.centerY() + (int) (12 * GameConfig.f_zoom), Color.WHITE, Color.BLACK);
			}
		}
	}

	@Override
	public void run() {
		GameMedia.playMusic(R.raw.new_gamemap, true, true);
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_UP) {
			return;
		}
		for (int m = 0; m < 3; m++) {
			for (int lv = 0; lv < 5; lv++) {
				Rect level = levelBox(m, lv);
				if (Library2.CollisionTest((int) event.getX(), (int) event.getY(), level.left,
						level.top, level.right, level.bottom)) {
					GameMedia.playSound(R.raw.stageon, 0);
					GameData.B_MapSelect = (byte) m;
					GameData.B_selectlv = (byte) lv;
					// Map m's picture here, bitmap_screen[m], has the same image name that
					// GameMainModule picks for bgSelect m.
					GameSetting.bgSelect = m;
					huahua = false;
					GameManager.forbidModule(new GameEquipMent2());
					return;
				}
			}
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
