package com.fentera.growaway_mm;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.socoGameEngine.GameImage;
import com.socoGameEngine.GameManager;
import com.socoGameEngine.Module;

/**
 * Tutorial overlay: a picture and its text picture centred over the dimmed screen; a touch closes
 * it. iskai holds which tutorials and hints are still to be shown.
 */
public class GameShowKeyPic extends Module {

	/** 0: the map-0 level-1 shop tutorial, 1-3: hints, 4: the level-4 tutorial. */
	public static boolean[] iskai = { true, true, true, true, true };

	String pic, textPic;
	Bitmap picture, text;

	public GameShowKeyPic(String pic, String textPic) {
		this.pic = pic;
		this.textPic = textPic;
	}

	@Override
	public boolean initialize() {
		picture = GameImage.getImage(pic);
		text = GameImage.getImage(textPic);
		return false;
	}

	@Override
	public void Release() {
	}

	@Override
	public void paint(Canvas canvas) {
		Library2.paintzhao(canvas, new Paint(), Color.BLACK, 160, 0, 0, GameSetting.GameScreenWidth,
				GameSetting.GameScreenHeight);
		int top = GameSetting.GameScreenHeight / 2 - (picture.getHeight() + text.getHeight()) / 2;
		canvas.drawBitmap(picture, GameSetting.GameScreenWidth / 2 - picture.getWidth() / 2, top, null);
		canvas.drawBitmap(text, GameSetting.GameScreenWidth / 2 - text.getWidth() / 2,
				top + picture.getHeight(), null);
	}

	@Override
	public void run() {
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			GameManager.ChangeModule(null);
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
