package com.socoGameEngine;

import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * Stand-in for the engine's screen module (the engine is not in the repo): GameManager runs,
 * paints and hands input to the modules it holds.
 */
public abstract class Module {

	public abstract boolean initialize();

	public abstract void Release();

	public abstract void paint(Canvas canvas);

	public abstract void run();

	public abstract void onTouchEvent(MotionEvent event);

	public abstract boolean onKeyDown(int keyCode, KeyEvent event);

	public abstract boolean onKeyUp(int keyCode, KeyEvent event);

	public void initwordpic() {
	}
}
