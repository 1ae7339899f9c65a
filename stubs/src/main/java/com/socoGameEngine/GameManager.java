package com.socoGameEngine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Stand-in for the engine's game view (the engine is not in the repo). It holds a base module, a
 * stack of overlay modules and the registered Loading. Each frame runs the top module (the Loading
 * during a load) and paints base, overlays bottom-up and the Loading into a frame bitmap that the
 * view shows. Touches go to the top module, none during a load.
 */
public class GameManager extends View {

	static GameManager gameManager;
	static Paint viewPaint = new Paint();

	Module base;
	ArrayList<Module> overlays = new ArrayList<Module>();
	Loading loading;
	/** The module that ResetToRunModule loads, null when no load runs. */
	Module next;
	boolean nextInitialized, loadPainted;
	Bitmap frame;

	GameManager(Context context, Loading loading) {
		super(context);
		this.loading = loading;
		if (gameManager != null) {
			gameManager.releaseModules();
		}
		gameManager = this;
	}

	public static GameManager getGameManager() {
		return gameManager;
	}

	/** The modules shown, base first, overlays bottom-up, then the Loading while it loads. */
	public static ArrayList<Module> getModules() {
		ArrayList<Module> modules = new ArrayList<Module>();
		if (gameManager.base != null) {
			modules.add(gameManager.base);
		}
		modules.addAll(gameManager.overlays);
		if (gameManager.next != null) {
			modules.add(gameManager.loading);
		}
		return modules;
	}

	/** Replaces the top overlay with m, or the base when there is none; null removes the top overlay. */
	public static void ChangeModule(Module m) {
		GameManager g = gameManager;
		Module old;
		if (g.overlays.isEmpty()) {
			old = g.base;
			g.base = m;
		} else {
			old = g.overlays.remove(g.overlays.size() - 1);
			if (m != null) {
				g.overlays.add(m);
			}
		}
		if (old != null) {
			old.Release();
		}
		if (m != null) {
			m.initialize();
		}
	}

	/** Pushes m over the modules shown; those below keep painting but stop running. */
	public static void forbidModule(Module m) {
		gameManager.overlays.add(m);
		m.initialize();
	}

	/** Drops every module and loads m behind the registered Loading. */
	public static void ResetToRunModule(Module m) {
		GameManager g = gameManager;
		g.releaseModules();
		g.next = m;
		g.nextInitialized = false;
		g.loadPainted = false;
		Loading.Time = 0;
		g.loading.initialize();
	}

	/** Releases and drops the base and the overlays; the Loading stays registered. */
	void releaseModules() {
		if (base != null) {
			base.Release();
		}
		for (Module old : overlays) {
			old.Release();
		}
		base = null;
		overlays.clear();
	}

	public static byte getLoadState() {
		return gameManager.next == null ? 0 : gameManager.loading.getLoadingState();
	}

	public static void setAnti(boolean anti) {
		viewPaint.setAntiAlias(anti);
		viewPaint.setFilterBitmap(anti);
	}

	Module top() {
		if (next != null) {
			return loading;
		}
		return overlays.isEmpty() ? base : overlays.get(overlays.size() - 1);
	}

	/** One frame: runs the top module, then paints. */
	void frame() {
		Module top = top();
		if (top != null) {
			top.run();
		}
		if (next != null) {
			byte state = loading.getLoadingState();
			if (state == 2 && loadPainted && !nextInitialized) {
				next.initialize();
				nextInitialized = true;
				Loading.Time = 100;
			} else if (state >= 4) {
				base = next;
				next = null;
			}
		}
		draw();
	}

	void draw() {
		int w = GameConfig.GameScreen_Width, h = GameConfig.GameScreen_Height;
		if (frame == null || frame.getWidth() != w || frame.getHeight() != h) {
			frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		}
		Canvas canvas = new Canvas(frame);
		canvas.drawColor(Color.BLACK);
		if (next == null) {
			for (Module m : getModules()) {
				paint(m, canvas);
			}
		} else {
			if (nextInitialized && loading.getLoadingState() >= 3) {
				paint(next, canvas);
			}
			paint(loading, canvas);
			if (loading.getLoadingState() == 2) {
				loadPainted = true;
			}
		}
		invalidate();
	}

	static void paint(Module m, Canvas canvas) {
		canvas.save();
		m.paint(canvas);
		canvas.restore();
	}

	/** The last painted frame. */
	public static Bitmap getFrame() {
		return gameManager.frame;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (frame != null) {
			canvas.drawBitmap(frame, 0, 0, viewPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Module top = top();
		if (next == null && top != null) {
			top.onTouchEvent(event);
		}
		return true;
	}
}
