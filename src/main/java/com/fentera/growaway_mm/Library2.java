package com.fentera.growaway_mm;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Shader;

import java.util.Random;

/**
 * Drawing and layout helpers shared by the screens.
 */
public class Library2 {

	static Random random = new Random();

	/** True when (x, y) lies in the box, edges included. */
	public static boolean CollisionTest(int x, int y, int left, int top, int right, int bottom) {
		return x >= left && x <= right && y >= top && y <= bottom;
	}

	/** Fills the screen with a vertical gradient from top to bottom. */
	public static void paintjianbian(Canvas canvas, int top, int bottom) {
		Paint paint = new Paint();
		paint.setShader(new LinearGradient(0, 0, 0, GameSetting.GameScreenHeight, top, bottom,
				Shader.TileMode.CLAMP));
		canvas.drawRect(0, 0, GameSetting.GameScreenWidth, GameSetting.GameScreenHeight, paint);
	}

	/**
	 * Draws the bitmap scaled from (x, y); a negative scale mirrors it in its own place. It is
	 * first rotated by angle about (pivotx, pivoty) of the image.
	 */
	public static void drawImage(Canvas canvas, Bitmap bitmap, float x, float y, float scalex,
			float scaley, int alpha, float angle, float pivotx, float pivoty) {
		Matrix matrix = new Matrix();
		matrix.setRotate(angle, pivotx, pivoty);
		matrix.postScale(scalex, scaley);
		matrix.postTranslate(x + (scalex < 0 ? -scalex * bitmap.getWidth() : 0),
				y + (scaley < 0 ? -scaley * bitmap.getHeight() : 0));
		Paint paint = new Paint();
		paint.setAlpha(alpha);
		canvas.drawBitmap(bitmap, matrix, paint);
	}

	/**
	 * Draws each character of text with the glyph at its index in chars, scaled to height, gap
	 * pixels apart.
	 */
	public static void DrawNumber(Canvas canvas, Bitmap[] glyphs, float x, float y, int height,
			int anchor, char[] chars, String text, Paint paint, int gap) {
		for (int i = 0; i < text.length(); i++) {
			int index = String.valueOf(chars).indexOf(text.charAt(i));
			if (index < 0) {
				continue;
			}
			Bitmap glyph = glyphs[index];
			int w = glyph.getWidth() * height / glyph.getHeight();
			canvas.drawBitmap(glyph, null, new Rect((int) x, (int) y, (int) x + w, (int) y + height), paint);
			x += w + gap;
		}
	}

	/** A translucent box. */
	public static void paintzhao(Canvas canvas, Paint paint, int color, int alpha, int left,
			int top, int right, int bottom) {
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(color);
		paint.setAlpha(alpha);
		canvas.drawRect(left, top, right, bottom, paint);
	}

	/** A panel of the bitmap stretched to the box, tinted by colour (white keeps it). */
	public static void paintUI(Canvas canvas, Paint paint, Bitmap bitmap, int x, int y, int w,
			int h, int color) {
		Paint tint = new Paint();
		tint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
		canvas.drawBitmap(bitmap, null, new Rect(x, y, x + w, y + h), tint);
	}

	/** Text in colour with an outline; (x, y) is the left end of its baseline. */
	public static void drawString(Canvas canvas, Paint paint, String text, int x, int y,
			int color, int outline) {
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(3);
		paint.setColor(outline);
		canvas.drawText(text, x, y, paint);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(color);
		canvas.drawText(text, x, y, paint);
	}

	/** Swaps random pairs, times times. */
	public static void RandomArray(int[] array, int times) {
		for (int i = 0; i < times; i++) {
			int a = random.nextInt(array.length), b = random.nextInt(array.length);
			int t = array[a];
			array[a] = array[b];
			array[b] = t;
		}
	}
}
