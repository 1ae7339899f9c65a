package com.socoGameEngine;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;

/**
 * Stand-in for the engine's activity (the engine is not in the repo): it starts the game, runs the
 * frame loop on the main looper and hands the activity's events to the game.
 */
public abstract class MainActivity extends Activity {

	static MainActivity activity;
	static Handler handler;

	protected boolean waibu;

	final Runnable loop = new Runnable() {
		public void run() {
			GameManager.getGameManager().frame();
			MainActivity.this.run();
			handler.postDelayed(this, GameConfig.getSleepTime());
		}
	};

	public abstract void start();

	public abstract void run();

	public abstract boolean Pause();

	public abstract boolean Resume();

	public abstract void Destory();

	public abstract void ConfigurationChanged(Configuration newConfig);

	public abstract void receiveMessage(int id);

	public abstract boolean keyDown(int keycode, KeyEvent event);

	public abstract boolean keyUp(int keycode, KeyEvent event);

	/**
	 * Sizes the screen from the window, scales against the design size and starts the frame loop
	 * over a new game view with the given Loading.
	 */
	public void initGame(Activity activity, Loading loading, int mode, int designW, int designH) {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		GameConfig.GameScreen_Width = metrics.widthPixels;
		GameConfig.GameScreen_Height = metrics.heightPixels;
		GameConfig.f_zoom = Math.min(metrics.widthPixels / (float) designW,
				metrics.heightPixels / (float) designH);
		new GameManager(activity, loading);
		handler.removeCallbacks(loop);
		handler.post(loop);
	}

	/** Posts a message id that reaches the activity's receiveMessage on the main looper. */
	public static void sendMessage(final int id) {
		handler.post(new Runnable() {
			public void run() {
				activity.receiveMessage(id);
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		handler = new Handler(Looper.getMainLooper());
		start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Resume();
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacks(loop);
		Destory();
		if (GameManager.getGameManager().getContext() == this) {
			GameManager.getGameManager().releaseModules();
		}
		super.onDestroy();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		ConfigurationChanged(newConfig);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Module top = GameManager.getGameManager().top();
		return keyDown(keyCode, event) || top != null && top.onKeyDown(keyCode, event)
				|| super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		Module top = GameManager.getGameManager().top();
		return keyUp(keyCode, event) || top != null && top.onKeyUp(keyCode, event)
				|| super.onKeyUp(keyCode, event);
	}
}
