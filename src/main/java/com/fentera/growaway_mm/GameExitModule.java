/*
 * Asks whether to spend PRICE gems to open one slot, painting a centred panel over a dimmed screen
 * with yes and back buttons. mode picks both the text (Slot[mode - 10]) and the B_kaiequitem row,
 * and the static weiziindex picks the column. A confirmed purchase takes the gems, opens the slot,
 * saves and closes. The panel and button boxes are worked out again from the screen size on every
 * paint and touch, so drawing and hit tests use the same boxes.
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
 * Slot dialog: mode 10 opens partner slot weiziindex, mode 11 item slot weiziindex, for PRICE
 * gems. Yes with too few gems says so and leaves the slot locked; no or the back key closes.
 */
public class GameExitModule extends Module {

	public static int weiziindex = 0;
	public static final int PRICE = 20;

	/**
	 * 10 or 11; it indexes both the Slot words and the B_kaiequitem rows.
	 */
	int mode;
	/**
	 * Set when yes is pressed without enough gems; cleared only in initialize, so the warning
	 * stays until the dialog is opened again.
	 */
	boolean b_nogem;
	Bitmap panel, yes, back;

	public GameExitModule(int mode) {
		this.mode = mode;
	}

	@Override
	public boolean initialize() {
		panel = GameImage.getImage("shop/tip");
		yes = GameImage.getImage("yes");
		back = GameImage.getImage("back");
		b_nogem = false;
		return false;
	}

	@Override
	public void Release() {
	}

	Rect panelBox() {
		// A 400 by 300 design-pixel panel centred on the screen: at zoom 1 on 480 by 800 it runs
		// from (40, 250) to (440, 550).
		int w = (int) (400 * GameConfig.f_zoom), h = (int) (300 * GameConfig.f_zoom);
		int x = GameSetting.GameScreenWidth / 2 - w / 2, y = GameSetting.GameScreenHeight / 2 - h / 2;
		return new Rect(x, y, x + w, y + h);
	}

	/** The yes button at the panel's bottom right, or the back button at its bottom left. */
	Rect buttonBox(boolean isYes) {
		Rect p = panelBox();
		Bitmap b = isYes ? yes : back;
		int margin = (int) (20 * GameConfig.f_zoom);
		int x = isYes ? p.right - margin - b.getWidth() : p.left + margin;
		// Both buttons sit margin above the bottom; at zoom 1 with an 80-pixel-wide yes image, its
		// left edge is 440 - 20 - 80 = 340.
		return new Rect(x, p.bottom - margin - b.getHeight(), x + b.getWidth(), p.bottom - margin);
	}

	@Override
	public void paint(Canvas canvas) {
		Paint paint = new Paint();
		Library2.paintzhao(canvas, paint, Color.BLACK, 150, 0, 0, GameSetting.GameScreenWidth,
				GameSetting.GameScreenHeight);
		Rect p = panelBox();
		Library2.paintUI(canvas, paint, panel, p.left, p.top, p.width(), p.height(), Color.WHITE);
		String[] words = GameWord.Slot[GameWord.useLanguage];
		paint.setTextSize(28 * GameConfig.f_zoom);
		int x = p.left + (int) (30 * GameConfig.f_zoom), y = p.top + (int) (60 * GameConfig.f_zoom);
		Library2.drawString(canvas, paint, words[mode - 10], x, y, Color.WHITE, Color.BLACK);
		Library2.drawString(canvas, paint, words[2] + PRICE + " (" + GameData.getGem() + ")", x,
				y + (int) (50 * GameConfig.f_zoom), Color.WHITE, Color.BLACK);
		if (b_nogem) {
			Library2.drawString(canvas, paint, words[3], x, y + (int) (100 * GameConfig.f_zoom),
					Color.RED, Color.BLACK);
		}
		Rect yesBox = buttonBox(true), backBox = buttonBox(false);
		canvas.drawBitmap(yes, yesBox.left, yesBox.top, null);
		canvas.drawBitmap(back, backBox.left, backBox.top, null);
	}

	@Override
	public void run() {
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_UP) {
			return;
		}
		int x = (int) event.getX(), y = (int) event.getY();
		Rect yesBox = buttonBox(true), backBox = buttonBox(false);
		// Yes is tested first, so if the two boxes ever overlap, a touch there counts as yes.
		if (Library2.CollisionTest(x, y, yesBox.left, yesBox.top, yesBox.right, yesBox.bottom)) {
			GameMedia.playSound(R.raw.stageon, 0);
			if (GameData.getGem() >= PRICE) {
				GameData.addgem(-PRICE);
				GameData.B_kaiequitem[mode - 10][weiziindex] = true;
				// Saved at once, so the spent gems and the opened slot are stored together.
				new GameData().saveGame();
				GameManager.ChangeModule(null);
			} else {
				b_nogem = true;
			}
		} else if (Library2.CollisionTest(x, y, backBox.left, backBox.top, backBox.right, backBox.bottom)) {
			GameMedia.playSound(R.raw.stageon, 0);
			GameManager.ChangeModule(null);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			GameManager.ChangeModule(null);
			return true;
		}
		return false;
	}
}
