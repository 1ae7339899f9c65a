package com.fentera.growaway_mm;

/**
 * Settings that Main and the screens read. GameScreenWidth/Height start as the design size; Main
 * overwrites them with the real screen size once the zoom is known.
 */
public class GameSetting {

	public static String Language = "zh";
	public static int GameScreenWidth = 480;
	public static int GameScreenHeight = 800;
	public static float f_zoomx = 1, f_zoomy = 1;
	public static boolean eaAbout = false;
	public static boolean b_logo = true;
	public static boolean isMenuToShop = false;
	/** Background of the selected map, 0-3. */
	public static int bgSelect = 0;
}
