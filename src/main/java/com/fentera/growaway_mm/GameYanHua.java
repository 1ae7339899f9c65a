package com.fentera.growaway_mm;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

/**
 * Falling snow: each paintsnow call moves the flakes down one step and paints them.
 */
public class GameYanHua {

	static Random random = new Random();
	static float[] f_x = new float[0], f_y, f_speed;

	/** count flakes, painted with the given alpha. */
	public static void paintsnow(Canvas canvas, int count, int alpha) {
		int w = GameSetting.GameScreenWidth, h = GameSetting.GameScreenHeight;
		if (f_x.length != count) {
			f_x = new float[count];
			f_y = new float[count];
			f_speed = new float[count];
			for (int i = 0; i < count; i++) {
				f_x[i] = random.nextInt(w);
				f_y[i] = random.nextInt(h);
				f_speed[i] = 1 + random.nextFloat() * 3;
			}
		}
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setAlpha(alpha);
		for (int i = 0; i < count; i++) {
			f_y[i] += f_speed[i];
			f_x[i] += random.nextFloat() - 0.5f;
			if (f_y[i] > h) {
				f_y[i] = 0;
				f_x[i] = random.nextInt(w);
			}
			canvas.drawCircle(f_x[i], f_y[i], f_speed[i], paint);
		}
	}
}
