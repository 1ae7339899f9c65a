package com.fentera.growaway_mm;

import android.graphics.ColorMatrix;

/**
 * Colour matrix for a ColorMatrixColorFilter. The brightness is added to red, green and blue, so
 * -255 turns an image into a black silhouette.
 */
public class ColorChange {

	int brightness = 0;

	public void setBrightness(int brightness) {
		this.brightness = brightness;
	}

	public ColorMatrix getColorMatrix() {
		return new ColorMatrix(new float[] {
				1, 0, 0, 0, brightness,
				0, 1, 0, 0, brightness,
				0, 0, 1, 0, brightness,
				0, 0, 0, 1, 0 });
	}
}
