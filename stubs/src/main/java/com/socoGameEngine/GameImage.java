/*
 * Loads bitmaps from asset PNGs, keeps them by name and keeps the frames cut from them in a list,
 * so the delete calls can recycle both.
 */
package com.socoGameEngine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stand-in for the engine's image cache (the engine is not in the repo): images come from
 * assets/name.png, decoded once and kept by name.
 */
public class GameImage {

	static HashMap<String, Bitmap> images = new HashMap<String, Bitmap>();
	static ArrayList<Bitmap> frames = new ArrayList<Bitmap>();

	public static Bitmap getImage(String name) {
		Bitmap bitmap = images.get(name);
		if (bitmap == null || bitmap.isRecycled()) {
			try (InputStream in = GameManager.getGameManager().getContext().getAssets()
					.open(name + ".png")) {
				bitmap = BitmapFactory.decodeStream(in);
			} catch (IOException e) {
				throw new IllegalArgumentException("no image " + name, e);
			}
			images.put(name, bitmap);
		}
		return bitmap;
	}

	/** Cuts the image into across x down equal frames, row by row. */
	public static Bitmap[] getAutoSizecutBitmap(String name, int across, int down, byte b) {
		Bitmap bitmap = getImage(name);
		int w = bitmap.getWidth() / across, h = bitmap.getHeight() / down;
		Bitmap[] cut = new Bitmap[across * down];
		for (int i = 0; i < cut.length; i++) {
			cut[i] = Bitmap.createBitmap(bitmap, i % across * w, i / across * h, w, h);
			frames.add(cut[i]);
		}
		return cut;
	}

	public static void delImage(Bitmap bitmap) {
		if (bitmap == null) {
			return;
		}
		images.values().remove(bitmap);
		frames.remove(bitmap);
		bitmap.recycle();
	}

	public static void delImageArray(Bitmap[] bitmaps) {
		if (bitmaps != null) {
			for (Bitmap bitmap : bitmaps) {
				delImage(bitmap);
			}
		}
	}

	public static void RemoveAllImage() {
		for (Bitmap bitmap : images.values()) {
			bitmap.recycle();
		}
		for (Bitmap bitmap : frames) {
			bitmap.recycle();
		}
		images.clear();
		frames.clear();
	}
}
