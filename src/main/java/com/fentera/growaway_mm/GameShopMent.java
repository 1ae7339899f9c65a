/*
 * Paints the shop: money and gem counts across the top, a tinted buy-gems panel in the middle and
 * a back button at the bottom left. Buttons act on press and release: the one under the finger on
 * press is kept in anjian and drawn darker while held, and it fires only if the finger lifts on
 * the same button. Buy gems posts GameHandler.PAY, which GameHandler turns into opening PayAct.
 * Back, by button or key, closes the shop and puts a new equipment screen in place.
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
import com.socoGameEngine.MainActivity;
import com.socoGameEngine.Module;

/**
 * The shop over the equipment screen: money and gems, a button that buys gems through PayAct and
 * a back button. Back returns to a fresh equipment screen.
 */
public class GameShopMent extends Module {

	/**
	 * A character's index here is the index of its glyph in bitmap_num, which DrawNumber looks up
	 * for each character.
	 */
	final char[] numchar = "0123456789/-+*:".toCharArray();
	Bitmap[] bitmap_num, bitmap_gem, bitmap_moneyicon;
	Bitmap panel, back;
	/** The button pressed down: 1 buy gems, 2 back, 0 none. */
	int anjian = 0;

	public GameShopMent(boolean fromMenu) {
	}

	@Override
	public boolean initialize() {
		// Cut into one frame per numchar entry, so the glyph order must match numchar.
		bitmap_num = GameImage.getAutoSizecutBitmap("item/num1", numchar.length, 1, (byte) 0);
		bitmap_gem = GameImage.getAutoSizecutBitmap("function/gem", 4, 1, (byte) 0);
		bitmap_moneyicon = GameImage.getAutoSizecutBitmap("function/moneyicon", 4, 1, (byte) 0);
		panel = GameImage.getImage("shop/tip");
		back = GameImage.getImage("back");
		return false;
	}

	@Override
	public void Release() {
	}

	Rect buyBox() {
		int w = (int) (300 * GameConfig.f_zoom), h = (int) (120 * GameConfig.f_zoom);
		int x = GameSetting.GameScreenWidth / 2 - w / 2, y = (int) (300 * GameConfig.f_zoom);
		return new Rect(x, y, x + w, y + h);
	}

	Rect backBox() {
		int x = (int) (10 * GameConfig.f_zoom);
		// Needs back loaded, so it works only after initialize; the image sits flush with the
		// bottom edge.
		return new Rect(x, GameSetting.GameScreenHeight - back.getHeight(), x + back.getWidth(),
				GameSetting.GameScreenHeight);
	}

	/** 1 when (x, y) is on buy gems, 2 on back, else 0. */
	int button(int x, int y) {
		Rect buy = buyBox(), back = backBox();
		if (Library2.CollisionTest(x, y, buy.left, buy.top, buy.right, buy.bottom)) {
			return 1;
		}
		return Library2.CollisionTest(x, y, back.left, back.top, back.right, back.bottom) ? 2 : 0;
	}

	@Override
	public void paint(Canvas canvas) {
		Library2.paintjianbian(canvas, Color.argb(255, 15, 20, 79), Color.argb(255, 50, 90, 154));
		int tempX = (int) (12 * GameConfig.f_zoom);
		int tempY = (int) (32 * GameConfig.f_zoom);
		Bitmap[][] icons = { bitmap_moneyicon, bitmap_gem };
		int[] values = { GameData.getMoney(), GameData.getGem() };
		for (int i = 0; i < 2; i++) {
			Library2.drawImage(canvas, icons[i][0], tempX, tempY - icons[i][0].getHeight() / 2, 1f, 1f,
					255, 0, 0, 0);
			tempX += icons[i][0].getWidth() + 3;
			Library2.DrawNumber(canvas, bitmap_num, tempX, tempY - bitmap_num[0].getHeight() / 2,
					bitmap_num[0].getHeight(), 0, numchar, "" + values[i], null, 0);
			// Moves past the digits and a 40-design-pixel gap: with 20-pixel-wide glyphs, a count
			// of 150 takes 3 * 20 + 40 = 100 pixels at zoom 1.
			tempX += ("" + values[i]).length() * bitmap_num[0].getWidth() + 40 * GameConfig.f_zoom;
		}
		Rect buy = buyBox();
		Library2.paintUI(canvas, null, panel, buy.left, buy.top, buy.width(), buy.height(),
				anjian == 1 ? Color.LTGRAY : Color.WHITE);
		// Drawn at twice its size with its top one image height above the centre, so the doubled
		// icon is centred down the panel.
		Library2.drawImage(canvas, bitmap_gem[0], buy.left + 20 * GameConfig.f_zoom,
				buy.centerY() - bitmap_gem[0].getHeight(), 2f, 2f, 255, 0, 0, 0);
		Paint paint = new Paint();
		paint.setTextSize(34 * GameConfig.f_zoom);
		Library2.drawString(canvas, paint, GameWord.BuyGem[GameWord.useLanguage],
				buy.left + (int) (90 * GameConfig.f_zoom), buy.centerY() + (int) (12 * GameConfig.f_zoom),
				Color.WHITE, Color.BLACK);
		Rect back = backBox();
		canvas.drawBitmap(this.back, back.left, back.top, null);
	}

	@Override
	public void run() {
	}

	/** Back: the shop closes and a new equipment screen replaces the one below it. */
	void back() {
		GameMedia.playSound(R.raw.stageon, 0);
		GameManager.ChangeModule(null);
		GameManager.ChangeModule(new GameEquipMent2());
		GameEquipMent2.huahua = true;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		int x = (int) event.getX(), y = (int) event.getY();
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			anjian = button(x, y);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// Example: press on buy, slide to back and lift; button returns 2, not 1, so nothing
			// happens and anjian resets.
			if (anjian != 0 && button(x, y) == anjian) {
				if (anjian == 1) {
					GameMedia.playSound(R.raw.stageon, 0);
					MainActivity.sendMessage(GameHandler.PAY);
				} else {
					back();
				}
			}
			anjian = 0;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			back();
			return true;
		}
		return false;
	}
}
