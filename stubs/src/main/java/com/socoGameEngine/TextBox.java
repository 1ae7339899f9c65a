package com.socoGameEngine;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;

/**
 * Stand-in for the engine's text box (the engine is not in the repo): wraps its string to the box
 * width and draws the lines.
 */
public class TextBox {

	Paint paint = new Paint();
	int boxW, boxH;
	ArrayList<String> lines = new ArrayList<String>();
	String string = "";

	public void setTextSize(int size) {
		paint.setTextSize(size);
		setString(string);
	}

	public void setBoxSize(int w, int h) {
		boxW = w;
		boxH = h;
		setString(string);
	}

	public void setDefaultColor(int color) {
		paint.setColor(color);
	}

	public void setString(String s) {
		string = s;
		lines.clear();
		int start = 0;
		while (start < s.length()) {
			int n = Math.max(1, paint.breakText(s, start, s.length(), true, boxW, null));
			lines.add(s.substring(start, start + n));
			start += n;
		}
	}

	/** Height of all the lines. */
	public int height() {
		return (int) (lines.size() * paint.getFontSpacing());
	}

	/** How many box-height pages the lines take. */
	public int page() {
		return boxH <= 0 ? 1 : (height() + boxH - 1) / boxH;
	}

	public void paintText(Canvas canvas, int x, int y) {
		float line = paint.getFontSpacing();
		for (int i = 0; i < lines.size(); i++) {
			canvas.drawText(lines.get(i), x, y + line * (i + 1), paint);
		}
	}
}
