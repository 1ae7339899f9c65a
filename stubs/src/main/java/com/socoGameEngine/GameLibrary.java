package com.socoGameEngine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Stand-in for the engine's drawing helpers (the engine is not in the repo).
 */
public class GameLibrary {

	/** Anchor 4 centres the bitmap on (x, y); any other anchor puts its top-left corner there. */
	public static void DrawBitmap(Canvas canvas, Bitmap bitmap, float x, float y, Paint paint,
			int anchor, Object last) {
		if (anchor == 4) {
			x -= bitmap.getWidth() / 2;
			y -= bitmap.getHeight() / 2;
		}
		canvas.drawBitmap(bitmap, x, y, paint);
	}

	public static float getPercent(float value, float total, float max) {
		return value * total / max;
	}
}
