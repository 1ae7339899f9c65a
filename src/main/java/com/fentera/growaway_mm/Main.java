/*
 * Sets up the game's Activity. start fixes the language and a 480×800 design size and initializes
 * the engine with the loading screen. It then loads the sounds, asks for a home-screen shortcut on
 * first run, derives zoom factors from the real screen and swaps in the real size. Finally it
 * attaches the engine view, creates the ad wrapper, loads saved data, picks the first module and
 * shuffles the loading tips. Pause and Resume pass lifecycle events on to analytics, ads and
 * OpenFeint, and run clears the media buffer every 16 ticks.
 */
package com.fentera.growaway_mm;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.Menu;

import com.chinaMobile.MobileAgent;
import com.openfeint.api.OpenFeint;
import com.fentera.mm.MMApplication;
import com.fentera.mm.PayAct;
import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameLogo;
import com.socoGameEngine.GameManager;
import com.socoGameEngine.GameMedia;
import com.socoGameEngine.LogShow;
import com.socoGameEngine.MainActivity;

public class Main extends MainActivity {

	static String ddddString = "";
	static boolean isOnce = true;
	public static BurstlyAdverting burstlyAdverting;
	Dialog ddDialog = null;
	/**
	 * This instance is passed to initGame as the engine's loading screen.
	 */
	LoadingMoudule loadingMoudule = new LoadingMoudule();
	int backstate = 0;
	int i_time = 0;

	public static void initsound() {
		GameMedia.loadSounds(new int[] { R.raw.boom, R.raw.buy,
				R.raw.diemetal, R.raw.dienormal, R.raw.droppickup,
				R.raw.enemyatk, R.raw.fly, R.raw.getreward, R.raw.hurt,
				R.raw.hyper, R.raw.icebreak, R.raw.jump, R.raw.ice,
				R.raw.reload, R.raw.shock, R.raw.shoot, R.raw.stageon,
				R.raw.stonedie, R.raw.summon, R.raw.touch, R.raw.touchwall,
				R.raw.wind, R.raw.hyperboom, R.raw.fire, R.raw.gotoequip,
				R.raw.startstage, R.raw.atk, R.raw.die, R.raw.eat,
				R.raw.gamblelose, R.raw.gamblereward, R.raw.gamblewin,
				R.raw.ketchup, R.raw.result, R.raw.stun, R.raw.winding,
				R.raw.recover, R.raw.scare, R.raw.intoground,
				R.raw.weatherlight, R.raw.kapian, R.raw.new_startspin,
				R.raw.new_generic__win_4, R.raw.new_coins_across_high,
				R.raw.new_bakery_bonus,R.raw.new_gamemap,R.raw.new_liwu, R.raw.xy06, R.raw.xy07, R.raw.xy065,
				R.raw.xy10, R.raw.xy11 });}

	@Override
	public void Destory() {
		// Depends on start having created burstlyAdverting.
		burstlyAdverting.onDestroy();
		
	}

	@Override
	public void receiveMessage(int id) {
		
		GameHandler.receiveMessage(id);
	}

	@Override
	public void ConfigurationChanged(Configuration newConfig) {

	}

	@Override
	public boolean Pause() {
		MobileAgent.onPause(this);
		burstlyAdverting.onHide();
		// Pushes a pause module only when no pause is already showing and the engine isn't
		// loading, so repeated pauses don't stack.
		if (GamePause2.B_Pausestate == 0
				&& GameManager.getLoadState() == 0) {

			burstlyAdverting.bannerExternalEventsPause();
			GameManager.forbidModule(new GamePause2(GamePause2.B_MobilePause));
		}

		OpenFeint.pause(this);
		return false;
	}

	@Override
	public boolean Resume() {
		
		boolean b=false;
		MobileAgent.onResume(this);
		

		//EA
		if (GameSetting.eaAbout) {
			GameMedia.resumeMusic();
			GameSetting.eaAbout = false;
		}

		burstlyAdverting.onShow();

		// i_titleMusic == 1 means title music is pending. It plays once and i_titleMusic becomes 2.
		// Only this case returns true; later resumes resume OpenFeint instead.
		if(GameBegin2.i_titleMusic==1){
			b=true;
		
		GameMedia.playMusic2(R.raw.new_gamebegin,true,true);
		GameBegin2.i_titleMusic=2;
		
	}else
	{
		OpenFeint.resume(this);
	}
		return b;
	}

	@Override
	public void start() {
		GameSetting.Language="zh";
		GameWord.useLanguage=0;
		waibu=false;
		
		GameSetting.GameScreenWidth = 480;
		GameSetting.GameScreenHeight = 800;
		initGame(this,loadingMoudule, 0,GameSetting.GameScreenWidth, GameSetting.GameScreenHeight);
		initsound();

		MMApplication.isfirst=true;

		shortcut();// 在桌面创建快捷方式
		 // On API level 12 the usable height shrinks by 45 pixels before the zoom factors are
		 // computed.
		 if(Build.VERSION.SDK_INT==Build.VERSION_CODES.HONEYCOMB_MR1)
			 GameConfig.GameScreen_Height-=45;
		 
		 GameConfig.b_showMemory=false;
		GameConfig.b_PngRead = true;
		GameManager.setAnti(false);
		LogShow.SHOWLOG = false;

		// Zoom is the real size over the design size; a 720×1280 screen gives 1.5 and 1.6.
		GameSetting.f_zoomx = GameConfig.GameScreen_Width
				/ (float) GameSetting.GameScreenWidth;
		GameSetting.f_zoomy = GameConfig.GameScreen_Height
				/ (float) GameSetting.GameScreenHeight;
		
		// This must come after the zoom is computed, because from here on GameSetting holds the
		// real pixel size rather than 480×800.
		GameSetting.GameScreenWidth=GameConfig.GameScreen_Width;
		GameSetting.GameScreenHeight=GameConfig.GameScreen_Height;

		System.out.println("clpqy:GameConfig.f_zoom="+GameConfig.f_zoom
				+"GameSetting.f_zoomx="+GameSetting.f_zoomx+" GameSetting.f_zoomy="+
				GameSetting.f_zoomy+" GameScreen_Width="+GameConfig.GameScreen_Width
				+" GameScreen_Height="+GameConfig.GameScreen_Height);

		setContentView(GameManager.getGameManager());
		
			burstlyAdverting = new BurstlyAdverting();
			burstlyAdverting.init(GameManager.getGameManager(), this);
		

		if (GameSetting.b_logo) {

			GameData gameData2 = new GameData();// 读取游戏数据
			gameData2.loadGame();

			if (MMApplication.isplayplus && GameData.tishi) {
				GameManager.ChangeModule(new GameMianze());
			} else {
				GameBegin2.gotoGamemap2 = false;
				GameBegin2.gotoGameBegin3 = false;

				GameManager.ChangeModule(new GameLogo(new GameBegin2()));
			

			}
		}
		
		// Shuffles the tip order once per start, so each launch shows the loading tips in a new
		// order.
		Library2.RandomArray(LoadingMoudule.tipindex, 20);
		
		PayAct.loadGame(this);
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return false;
	}

	@Override
	public boolean keyDown(int keycode, KeyEvent event) {
		
		
		return false;
	}

	@Override
	public boolean keyUp(int keycode, KeyEvent event) {
		backstate = 0;
		return false;
	}

	@Override
	public void run() {
		i_time++;
		// Clears the media buffer on every 16th call, when i_time reaches 16.
		if (i_time > 15)
			{
			GameMedia.clearBuffer();//多媒体释放
		
			i_time = 0;}
	}

	public void gotoMenu() {
	}

	public void openGameModel(String gameModel) {
	}

	public void shortcut() {
		SharedPreferences sp = getSharedPreferences("isfrist_file",
				Context.MODE_PRIVATE);// 读取保存是否是第一次运行的参数

		// The flag defaults to true and is then written as false, so the shortcut is only
		// requested on the first run.
		boolean isFrist = sp.getBoolean("isfrist", true);
		if (isFrist) {
			createDeskShortCut();
		}
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean("isfrist", false);
		editor.commit();
	}

	public void createDeskShortCut() {
		// 创建快捷方式的Intent
		Intent shortcutintent = new Intent(
				"com.android.launcher.action.INSTALL_SHORTCUT");
		shortcutintent.putExtra("燃烧的蔬菜", false);
		// 需要现实的名称
		shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_NAME,
				getString(R.string.app_name));
		// 快捷图片
		Parcelable icon = Intent.ShortcutIconResource.fromContext(
				getApplicationContext(), R.drawable.icon);
		shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);

		// 点击快捷图片，运行的程序主入口
		Intent intent = new Intent(getApplicationContext(), Main.class);
		intent.setAction(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		// The launch intent targets this Activity and brings back an existing task instead of
		// starting a second copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

		intent.setClass(this, Main.class);
		// 将Intent封装进shortcutintent
		shortcutintent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
		// 发送广播
		sendBroadcast(shortcutintent);
	}
	
}
