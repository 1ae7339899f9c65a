/*
 * Runs a scripted session instead of checking results. It starts Main and takes shots after start
 * and after the logo. It then runs each step from the play property and shoots after it. The
 * fields pay and shot are shared between step and show: while pay is set, steps go to PayAct's
 * buttons and shots come from its window, and otherwise both go to the game.
 */
package com.fentera.growaway_mm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;

import com.fentera.mm.PayAct;
import com.socoGameEngine.GameManager;
import com.socoGameEngine.GameMedia;
import com.socoGameEngine.Module;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Plays the game as a player would (README: the start command). -Dplay lists the steps: "x,y" a
 * touch, "back" the back key, "wait" five seconds more, and on PayAct the names of its buttons
 * (open, pay1-pay4, close). After each step it prints what runs and draws the screen into
 * target/play/N.png. Native graphics: x86-64 Linux only.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Play extends GameTestBase {

	/**
	 * Set when a step has started PayAct, and null again once PayAct finishes.
	 */
	ActivityController<PayAct> pay;
	/**
	 * Counts the shots taken; show increments it after naming each file, giving 0.png, 1.png and
	 * so on.
	 */
	int shot = 0;

	@Test
	public void play() throws Exception {
		File dir = new File("target/play");
		dir.mkdirs();
		// Removes the previous run's images, so old and new numbered shots don't mix.
		for (File old : dir.listFiles()) {
			old.delete();
		}
		start();
		show("start", 300);
		// 300 + 1200 ms of frames have passed by this shot, so the title screen is up.
		show("", 1200);
		String steps = System.getProperty("play", "").trim();
		// An empty property gives no steps; -Dplay="240,400 back" gives two.
		for (String step : steps.isEmpty() ? new String[0] : steps.split("\\s+")) {
			step(step);
			// getNextStartedActivity takes the intent off the queue, so each launch of PayAct is
			// caught once.
			Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (started != null && PayAct.class.getName().equals(started.getComponent().getClassName())) {
				// Pauses the game, as Android does when another activity covers it.
				controller.pause();
				pay = Robolectric.buildActivity(PayAct.class, started).setup();
			}
			show(step, step.equals("wait") ? 5000 : 1000);
		}
	}

	void step(String step) {
		// Button names count only while PayAct is open; otherwise "open", "close" and any step
		// that is neither "back" nor "x,y" do nothing.
		if (pay != null && step.matches("open|pay\\d|close")) {
			// getIdentifier looks up the id resource with the step's name, so "pay2" finds
			// R.id.pay2.
			View button = pay.get().findViewById(pay.get().getResources().getIdentifier(step, "id",
					pay.get().getPackageName()));
			button.performClick();
			// If a click finishes PayAct (close does), it is torn down and the game resumed, and
			// later steps go to the game again.
			if (pay.get().isFinishing()) {
				pay.pause().stop().destroy();
				pay = null;
				controller.resume();
			}
		} else if (step.equals("back")) {
			back();
		} else if (step.contains(",")) {
			String[] xy = step.split(",");
			// "240,400" becomes touch(240, 400); a part that is not a number throws
			// NumberFormatException.
			touch(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
		}
	}

	void show(String step, long wait) throws Exception {
		idle(wait);
		StringBuilder line = new StringBuilder(shot + ".png " + step + ":");
		Bitmap bitmap;
		if (pay == null) {
			for (Module m : GameManager.getModules()) {
				line.append(' ').append(m.getClass().getSimpleName());
			}
			// The last frame GameManager painted, not a fresh draw.
			bitmap = GameManager.getFrame();
		} else {
			Activity activity = pay.get();
			View view = activity.getWindow().getDecorView();
			bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
			view.draw(new Canvas(bitmap));
			line.append(" PayAct");
			Dialog dialog = ShadowDialog.getLatestDialog();
			// Adds the progress message, such as PayAct's wait notice, while it is showing.
			if (dialog instanceof ProgressDialog && dialog.isShowing()) {
				line.append(" [").append(shadowOf((ProgressDialog) dialog).getMessage()).append(']');
			}
		}
		line.append("  money ").append(GameData.getMoney()).append(" gems ").append(GameData.getGem())
				.append(" music ").append(GameMedia.music == -1 ? "none" : main.getResources().getResourceEntryName(GameMedia.music));
		System.out.println(line);
		try (FileOutputStream out = new FileOutputStream("target/play/" + shot++ + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
