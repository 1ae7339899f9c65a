/*
 * Runs the pre-stage equipment screen, where the player fills three partner slots and three item
 * slots before starting a stage, with a shop button, a back button and a continue button.
 * EquipMent2index picks the view: 0 is the slot overview, 1 is a 4x2 partner grid and 2 is a 3x2
 * item grid. onTouchEvent and paint repeat the same layout arithmetic, so a layout change must be
 * made in both. Touches are two-phase: ACTION_DOWN hit-tests and sets press flags, and ACTION_UP
 * acts only on a control that is still flagged and still under the finger, then clears every flag.
 * Choices are written straight into the static GameData arrays, and the shop is opened through the
 * isloading counter that paint advances frame by frame.
 */
package com.fentera.growaway_mm;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.socoGameEngine.GameConfig;
import com.socoGameEngine.GameImage;
import com.socoGameEngine.GameManager;
import com.socoGameEngine.GameMedia;
import com.socoGameEngine.TextBox;

public class GameEquipMent2 extends com.socoGameEngine.Module {

	/**
	 * paint draws nothing while this is false; paint clears it in the same step that opens the
	 * shop module.
	 */
	static boolean huahua = true;
	
	/** 当前界面：0 主界面，1 伙伴选择，2 物品选择 */
	int EquipMent2index = 0;
	
	/** 正在装备的栏位 */
	int EquipMent2index2 = 0;
	
	/**
	 * Selected cell in the open grid, indexing playerType (0 to 7) in view 1 and itemType (0 to 5)
	 * in view 2; it is reset to 0 each time a slot is opened, so initStr always reads a valid
	 * cell.
	 */
	int xuanze = 0;
	
	/**
	 * Unlock state of each partner cell, copied by init() from column 1 of B_speicalbullet; a cell
	 * whose type is missing from that table keeps its earlier value, which starts as false.
	 */
	boolean[] iskaiplayer = new boolean[8];
	/**
	 * Press flags for the eight partner cells: set on ACTION_DOWN, read on ACTION_UP and by paint
	 * to enlarge the cell, then cleared on every release.
	 */
	boolean[] anjian_player2 = new boolean[8];
	/**
	 * Unlock state of each item cell, copied by init() from column 1 of B_itemlock using the same
	 * rule as iskaiplayer.
	 */
	boolean[] iskaiitem = new boolean[6];
	boolean[] anjian_item2 = new boolean[6];
	
	/**
	 * Press flag for the back button of the grid views; on release inside the button the screen
	 * returns to view 0.
	 */
	boolean anjian_NO = false;
	boolean anjian_YES = false;
	
	/** 按钮 */
	boolean anjian_back = false;
	/**
	 * Press flags of the continue and shop buttons in view 0; paint draws a flagged button at 1.2
	 * scale.
	 */
	boolean anjian_continue = false;
	boolean anjian_shop = false;
	/**
	 * Press flags of the three partner slots and the three item slots in view 0, indexed by slot.
	 */
	boolean[] anjian_player = new boolean[3];
	boolean[] anjian_item = new boolean[3];
	
	/**
	 * Set to brightness -255 by paint, so locked cells are drawn as dark silhouettes through a
	 * ColorMatrixColorFilter.
	 */
	ColorChange colorChange = new ColorChange();
	
	/**
	 * Created in initialize(); holds the description of the selected cell, which initStr fills and
	 * paint clips and scrolls.
	 */
	TextBox textBox;
	
	/**
	 * Shop hand-off counter: 0 is idle, the shop button sets 1, paint moves 1 to 2 after drawing
	 * the loading box once, and at 2 it opens the shop and sets 100. Any non-zero value makes
	 * onTouchEvent ignore input.
	 */
	public static byte isloading = 0;
	
	/**
	 * Glyph order of the "item/num1" strip, which is cut into numchar.length = 15 frames; the same
	 * table goes to every DrawNumber call, whose strings use only digits and '*'.
	 */
	final char[] numchar = new char[] { '0', '1', '2', '3', '4', '5', '6', '7',
		'8', '9', '/', '-', '+', '*', ':' };

	/**
	 * Item type id shown in each of the six item cells, in cell order; the ids are matched by
	 * value against column 0 of B_itemlock and B_equitem.
	 */
	final byte[] itemType = { 0, 1, 2, 7, 9, 10 };

	/**
	 * Cell and view whose text is currently loaded in textBox; -1 forces initStr to reload it.
	 */
	int lpage = -1;
	int lEquipMent2index = -1;
	/**
	 * Vertical scroll offset of the description, subtracted from its y position; initStr sets it
	 * to -120 so the text begins 120 px below its resting place.
	 */
	int iPage = 0;
	
	/**
	 * Hint flags, each showing an animated hand in view 0: shangdiantishi at the shop button,
	 * wupintishi at item slot 0, pengyoutishi at partner slot 0 and goumaipengyoutishi at locked
	 * partner slot 1. wupintishipanduan marks that run() still has to decide on wupintishi.
	 */
	boolean shangdiantishi = false;
	boolean wupintishi = false;
	boolean wupintishipanduan = false;
	boolean pengyoutishi  = false;
	boolean goumaipengyoutishi  = false;
	
	/**
	 * Frame counter for the hand animation; paint picks offset temp[counter / 3 % 4], so each of
	 * the four offsets lasts three frames and the bob repeats every 12 frames.
	 */
	int shangdiantishiX = 0;
	
	GameWord gameWord = new GameWord();
	
	// 数据图片
	private Bitmap Bitmaptip;
	Bitmap shengdanyebitmap;
	/**
	 * Only indexes 2 to 6 are loaded: 2 is the back/NO button, 3 continue, 4 a confirm button that
	 * is only hit-tested, 5 the language-specific shop button and 6 the panel behind the grid
	 * views.
	 */
	Bitmap bitmap_bg[];
	Bitmap bitmap_num[];
	Bitmap bitmap_gem[];
	Bitmap bitmap_moneyicon[];
	Bitmap bitmap_player[];
	/**
	 * Type id of each partner cell, taken from column 0 of B_speicalbullet; it links a cell to the
	 * values stored in B_equbullet.
	 */
	byte playerType[];
	Bitmap bitmap_items[];
	/**
	 * Indexes: 0 and 1 the partner and item headers, 2 the check mark, 3 the item slot box, 4 and
	 * 5 the normal and selected grid frames, 6 a slot frame used only for its size, 7 the partner
	 * stand, 8 the lock overlay and 9 the locked-slot image.
	 */
	Bitmap bitmap_equipment2[];
	Bitmap bitmap_shou;
	/**
	 * Backgrounds chosen by GameSetting.bgSelect, which must be 0 to 3.
	 */
	Bitmap[] bitmap_screen;
	
	/**
	 * Loads every bitmap once; the language paths use GameSetting.Language as it is at
	 * construction time.
	 */
	public GameEquipMent2() {
		isloading = 0;
		
		Bitmaptip = GameImage.getImage("shop/tip");
		shengdanyebitmap = GameImage.getImage("shop/shengdanye");
		
		bitmap_bg = new Bitmap[5 + 2];
		bitmap_bg[2] = GameImage.getImage("back");
		bitmap_bg[3] = GameImage.getImage("button0");
		bitmap_bg[4] = GameImage.getImage("yes");
		bitmap_bg[5] = GameImage
				.getImage("language/" + GameSetting.Language + "/gamebegin2/shop");
		
		bitmap_bg[6] = GameImage.getImage("shop/tip");

		bitmap_num = GameImage.getAutoSizecutBitmap("item/num1",
				numchar.length, 1, (byte) 0);
		bitmap_gem = GameImage.getAutoSizecutBitmap("function/gem", 4, 1,
				(byte) 0);
		bitmap_moneyicon = GameImage.getAutoSizecutBitmap(
				"function/moneyicon", 4, 1, (byte) 0);
		
		
		
		bitmap_player = new Bitmap[8];
		playerType = new byte[8];
		// Maps screen cell i to picture "equipment2/p" + n and to B_speicalbullet row n + 1, so
		// on-screen order differs from table order; cell 3, for example, shows p5 and reads row 6.
		// Index 0 keeps the default 0, so cell 0 uses p0 and row 1.
		byte playerType2[] = new byte[8];
		playerType2[1] = 1;
		playerType2[2] = 2;
		playerType2[3] = 5;
		playerType2[4] = 4;
		playerType2[5] = 3;
		playerType2[6] = 7;
		playerType2[7] = 6;
		for (int i = 0; i < bitmap_player.length; i++) {
			bitmap_player[i] = GameImage.getImage("equipment2/p"
					+ playerType2[i]);
			// Because n reaches 7, B_speicalbullet must have at least nine rows.
			playerType[i] = GameData.B_speicalbullet[playerType2[i] + 1][0];
		}
		bitmap_items = new Bitmap[itemType.length];
		for (int i = 0; i < bitmap_items.length; i++) {
			bitmap_items[i] = GameImage.getImage("shop/item" + itemType[i]);
		}
		
		bitmap_equipment2 = new Bitmap[10];
		bitmap_equipment2[0] = GameImage.getImage("language/" + GameSetting.Language + "/friends");
		bitmap_equipment2[1] = GameImage.getImage("language/" + GameSetting.Language + "/weapins");
		bitmap_equipment2[2] = GameImage.getImage("equipment2/gou");
		bitmap_equipment2[3] = GameImage.getImage("equipment2/hezi");
		bitmap_equipment2[4] = GameImage.getImage("equipment2/kuang2");
		bitmap_equipment2[5] = GameImage.getImage("equipment2/kuang3");
		bitmap_equipment2[6] = GameImage.getImage("equipment2/kuang");
		bitmap_equipment2[7] = GameImage.getImage("equipment2/shuzhuang");
		bitmap_equipment2[8] = GameImage.getImage("equipment2/suo");
		bitmap_equipment2[9] = GameImage.getImage("language/" + GameSetting.Language + "/suo3");


		bitmap_shou = GameImage.getImage("shop/shou");
		bitmap_screen = new Bitmap[4];
		bitmap_screen[0] = GameImage.getImage("bg");
		bitmap_screen[1] = GameImage.getImage("screen/screenBg2");
		bitmap_screen[2] = GameImage.getImage("screen/screenBg3");
		bitmap_screen[3] = GameImage.getImage("screen/screenBg4");
	}

	@Override
	public void Release() {
	}

	@Override
	public boolean initialize() {
		init();
		shangdiantishi = false;
		wupintishi = false;
		pengyoutishi = false;
		goumaipengyoutishi = false;
		wupintishipanduan = true;
		EquipMent2index = 0;

		anjian_back = false;
		anjian_continue = false;
		anjian_shop = false;
		lpage = -1;
		textBox = new TextBox();
		textBox.setTextSize((int) (24 * GameConfig.f_zoom));
		textBox.setBoxSize((int) (GameSetting.GameScreenWidth - 200
				* GameConfig.f_zoom), (int) (120 * GameConfig.f_zoom));
		textBox.setDefaultColor(Color.WHITE);

		// iskai[1] ends true only when every partner slot holds a negative value, i.e. nothing is
		// equipped; in that case the partner hint is shown.
		GameShowKeyPic.iskai[1] = true;
		for (int i = 0; i < GameData.B_equbullet.length; i++) {
			if (GameData.B_equbullet[i] > -1) {
				GameShowKeyPic.iskai[1] = false;
				break;
			}
		}
		
		// iskai[2] is worked out the same way for the item slots; run() uses it to decide on the
		// item hint.
		GameShowKeyPic.iskai[2] = true;
		for (int i = 0; i < GameData.B_equitem.length; i++) {
			if (GameData.B_equitem[i][0] > -1) {
				GameShowKeyPic.iskai[2] = false;
				break;
			}
		}
		
		if (GameShowKeyPic.iskai[1]) {
			pengyoutishi = true;
		}
		// On map 0, level 4, the hand points at partner slot 1 while that slot is still locked.
		if(GameData.B_MapSelect == 0 && GameData.B_selectlv == 4 && !GameData.B_kaiequitem[0][1]){
			goumaipengyoutishi = true;
		}

		initnum();
		return false;
	}

	/**
	 * Refreshes the count column of each filled item slot from B_hasitem, indexed by the item's
	 * row in B_itemlock, so B_hasitem is parallel to B_itemlock. Each equipped type must appear in
	 * B_itemlock, because a -1 from getfind would be used as an index.
	 */
	public static void initnum() {
		for (int i = 0; i < 3; i++) {
			if (GameData.B_equitem[i][0] > -1) {
				GameData.B_equitem[i][1] = GameData.B_hasitem[getfind(
						GameData.B_equitem[i][0], GameData.B_itemlock)];
			}
		}
	}

	/**
	 * Copies the current unlock state of every partner and item cell from the GameData tables; it
	 * is called again each time a slot is opened, so unlocks made elsewhere show up.
	 */
	public void init() {
		for (int i = 0; i < iskaiplayer.length; i++) {
			int temp = getfind(playerType[i], GameData.B_speicalbullet);
			if (temp > -1) {
				iskaiplayer[i] = GameData.B_speicalbullet[temp][1] != 0;
			}
		}
		for (int i = 0; i < iskaiitem.length; i++) {
			int temp = getfind(itemType[i], GameData.B_itemlock);
			if (temp > -1) {
				iskaiitem[i] = GameData.B_itemlock[temp][1] != 0;
			}
		}
	}

	/**
	 * Reloads the description only when the cell or the view has changed, so tapping the selected
	 * cell again keeps its scroll position. View 1 reads WeaponWord at the partner's row in
	 * B_speicalbullet; any other view reads ItemWord at the item's row in B_itemlock.
	 */
	public void initStr() {
		if (lpage != xuanze || lEquipMent2index != EquipMent2index) {
			if (EquipMent2index == 1) {
				textBox.setString(gameWord.WeaponWord[GameWord.useLanguage][getfind(
						playerType[xuanze], GameData.B_speicalbullet)]);
			} else {
				textBox.setString(gameWord.ItemWord[GameWord.useLanguage][getfind(
						itemType[xuanze], GameData.B_itemlock)]);
			}
			lpage = xuanze;
			iPage = -120;
			lEquipMent2index = EquipMent2index;
		}
	}

	@Override
	public void initwordpic() {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			GameMedia.playSound(R.raw.stageon, 0);
			result = true;
			if (EquipMent2index == 0) {
				GameManager.ChangeModule(null);
				GameMap2.huahua = true;
			} else if (EquipMent2index == 1) {
				EquipMent2index = 0;
			} else if (EquipMent2index == 2) {
				EquipMent2index = 0;
			}
		}
		return result;
	}

	@Override
	public void onTouchEvent(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();

		// Input is dropped while the shop hand-off runs, so nothing on this screen can change
		// between the shop press and the module switch.
		if (isloading != 0) {
			return;
		}

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (EquipMent2index == 0) {
				// CollisionTest gets the rectangle as left, top, right, bottom; here it is the
				// shop button, inset 10 * f_zoom from the top-right corner.
				if (Library2
						.CollisionTest(
								x,
								y,
								(int) (GameSetting.GameScreenWidth
										- bitmap_bg[5].getWidth() - 10 * GameConfig.f_zoom),
								(int) (10 * GameConfig.f_zoom),
								(int) (GameSetting.GameScreenWidth - 10 * GameConfig.f_zoom),
								(int) (10 * GameConfig.f_zoom)
										+ bitmap_bg[5].getHeight())) {
					anjian_shop = true;
				} else if (Library2.CollisionTest(x, y,
						(int) (10 * GameConfig.f_zoom),
						GameSetting.GameScreenHeight
								- bitmap_bg[2].getHeight(),
						(int) (10 * GameConfig.f_zoom)
								+ bitmap_bg[2].getWidth(),
						GameSetting.GameScreenHeight)) {
					anjian_back = true;
				} else if (Library2.CollisionTest(x, y,
						(int) (GameSetting.GameScreenWidth
								- bitmap_bg[3].getWidth() - 10 * GameConfig.f_zoom),
						GameSetting.GameScreenHeight
								- bitmap_bg[3].getHeight(),
						(int) (GameSetting.GameScreenWidth - 10 * GameConfig.f_zoom),
						GameSetting.GameScreenHeight)) {
					anjian_continue = true;
				}
				// Three slot frames with two gaps of 46 * f_zoom, centred across the screen. With
				// width 800, zoom 1 and a 100 px frame, tempX = (800 - 92 - 300) / 2 = 204, so
				// slot i starts at 204 + 146 * i: 204, 350 and 496.
				int tempY = (int) (150 * GameConfig.f_zoom);
				int tempW = (int) (46 * GameConfig.f_zoom);
				int tempX = (GameSetting.GameScreenWidth - tempW * 2 - bitmap_equipment2[6]
						.getWidth() * 3) / 2;
				
				// The partner row is hidden only on map 0, level 1 while partner row 1 is still
				// locked; the same test appears in ACTION_UP and paint, and when it fails the item
				// row moves up by (65 + 190) * f_zoom.
				if(GameData.B_MapSelect != 0 || GameData.B_selectlv != 1 || GameData.B_speicalbullet[1][1] != 0){
					tempY += (int) (65 * GameConfig.f_zoom);
					for (int i = 0; i < 3; i++) {
						if (Library2.CollisionTest(
								x,
								y,
								(bitmap_equipment2[6].getWidth() + tempW) * i
										+ tempX,
								tempY,
								(bitmap_equipment2[6].getWidth() + tempW) * i
										+ tempX
										+ bitmap_equipment2[6].getWidth(),
										tempY + bitmap_equipment2[6].getHeight())) {
							anjian_player[i] = true;
						}
					}
					// At zoom 1 the partner slots sit at y 215, the item header at 405 and the
					// item slots at 470; with no partner row the item slots sit at 215.
					tempY += (int) (190 * GameConfig.f_zoom);
				}

				tempY += (int) (65 * GameConfig.f_zoom);
				for (int i = 0; i < 3; i++) {
					if (Library2.CollisionTest(x, y,
							(bitmap_equipment2[6].getWidth() + tempW) * i
									+ tempX,
							tempY,
							(bitmap_equipment2[6].getWidth() + tempW) * i
									+ tempX + bitmap_equipment2[6].getWidth(),
									tempY + bitmap_equipment2[6].getHeight())) {
						anjian_item[i] = true;
					}
				}

			} else if (EquipMent2index == 1) {
				
				// The partner grid has 4 columns with 5 * f_zoom gaps and 2 rows. With width 800,
				// zoom 1 and a 120 px cell, tempx2 = (800 - 480 - 15) / 2 = 152; cell 5 falls in
				// column 1 of the lower row, which starts one cell height plus one gap further
				// down.
				int tempY = (int) (160 * GameConfig.f_zoom);
				int tempw2 = (int) (5 * GameConfig.f_zoom);
				int textH2 = (int) (300 * GameConfig.f_zoom);
				int textH = (int) (120 * GameConfig.f_zoom);
				int tempx2 = (GameSetting.GameScreenWidth - bitmap_equipment2[4]
						.getWidth() * 4 - tempw2 * 3) / 2;

				for (int i2 = 0; i2 < bitmap_player.length; i2++) {
					int tempI = i2, tempy2;
					if (i2 >= 4) {
						tempI = i2 - 4;
						tempy2 = ( (int) (35 * GameConfig.f_zoom) + bitmap_equipment2[4].getHeight() + tempw2 + tempY);
					} else {
						tempy2 = ( (int) (35 * GameConfig.f_zoom) + tempY);
					}
					if (Library2.CollisionTest(x, y, (bitmap_equipment2[4]
							.getWidth() + tempw2) * tempI + tempx2, tempy2,
							(bitmap_equipment2[4].getWidth() + tempw2) * tempI
									+ tempx2 + bitmap_equipment2[4].getWidth(),
									tempy2 + bitmap_equipment2[4].getHeight())) {
						anjian_player2[i2] = true;
					}
				}
				
				// The NO and YES buttons are centred vertically on the bottom edge of the panel at
				// tempY + textH2 + textH, which is 580 * f_zoom.
				if (Library2.CollisionTest(x, y,
						(int) (10 * GameConfig.f_zoom),
						tempY + textH2 + textH - bitmap_bg[2].getHeight() / 2,
						(int) (10 * GameConfig.f_zoom)
								+ bitmap_bg[2].getWidth(), tempY + textH2 + textH
								+ bitmap_bg[2].getHeight() / 2)) {
					anjian_NO = true;
				} else if (Library2.CollisionTest(
						x,
						y,
						GameSetting.GameScreenWidth - bitmap_bg[4].getWidth()
								- (int) (10 * GameConfig.f_zoom), tempY
								+ textH2 + textH
								- bitmap_bg[4].getHeight() / 2,
								GameSetting.GameScreenWidth - (int) (10 * GameConfig.f_zoom),
								tempY + textH2 + textH
								+ bitmap_bg[4].getHeight() / 2)) {
					anjian_YES = true;
				}
			} else if (EquipMent2index == 2) {
				
				// The item grid has 3 columns with 12 * f_zoom gaps and 2 rows; cells 3 to 5 make
				// up the lower row.
				int tempY = (int) (160 * GameConfig.f_zoom);
				int textH2 = (int) (300 * GameConfig.f_zoom);
				int textH = (int) (120 * GameConfig.f_zoom);
				int tempw2 = (int) (12 * GameConfig.f_zoom);
				int tempx2 = (GameSetting.GameScreenWidth - bitmap_equipment2[4]
						.getWidth() * 3 - tempw2 * 2) / 2;

				for (int i2 = 0; i2 < bitmap_items.length; i2++) {
					int tempI = i2, tempy2;
					if (i2 >= 3) {
						tempI = i2 - 3;
						tempy2 = ( (int) (35 * GameConfig.f_zoom) + bitmap_equipment2[4].getHeight() + tempw2 + tempY);
					} else {
						tempy2 = ( (int) (35 * GameConfig.f_zoom) + tempY);
					}
					if (Library2.CollisionTest(x, y, (bitmap_equipment2[4]
							.getWidth() + tempw2) * tempI + tempx2, tempy2,
							(bitmap_equipment2[4].getWidth() + tempw2) * tempI
									+ tempx2 + bitmap_equipment2[4].getWidth(),
									tempy2 + bitmap_equipment2[4].getHeight())) {
						anjian_item2[i2] = true;
					}
				}
				if (Library2.CollisionTest(x, y,
						(int) (10 * GameConfig.f_zoom),
						tempY + textH2 + textH - bitmap_bg[2].getHeight() / 2,
						(int) (10 * GameConfig.f_zoom)
								+ bitmap_bg[2].getWidth(), tempY + textH2 + textH
								+ bitmap_bg[2].getHeight() / 2)) {
					anjian_NO = true;
				} else if (Library2.CollisionTest(
						x,
						y,
						GameSetting.GameScreenWidth - bitmap_bg[4].getWidth()
								- (int) (10 * GameConfig.f_zoom), tempY
								+ textH2 + textH
								- bitmap_bg[4].getHeight() / 2,
								GameSetting.GameScreenWidth - (int) (10 * GameConfig.f_zoom),
								tempY + textH2 + textH
								+ bitmap_bg[4].getHeight() / 2)) {
					anjian_YES = true;
				}
			}
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {

		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			if (EquipMent2index == 0) {
				// The shop is not opened here: isloading = 1 hands over to paint, which first
				// shows a loading box.
				if (anjian_shop && Library2
						.CollisionTest(
								x,
								y,
								(int) (GameSetting.GameScreenWidth
										- bitmap_bg[5].getWidth() - 10 * GameConfig.f_zoom),
								(int) (10 * GameConfig.f_zoom),
								(int) (GameSetting.GameScreenWidth - 10 * GameConfig.f_zoom),
								(int) (10 * GameConfig.f_zoom)
										+ bitmap_bg[5].getHeight())) {
					GameMedia.playSound(R.raw.stageon, 0);
					shangdiantishi = false;
					wupintishipanduan = true;
					isloading = 1;
					GameSetting.isMenuToShop = false;
				} else if (anjian_back && Library2.CollisionTest(x, y,
						(int) (10 * GameConfig.f_zoom),
						GameSetting.GameScreenHeight
								- bitmap_bg[2].getHeight(),
						(int) (10 * GameConfig.f_zoom)
								+ bitmap_bg[2].getWidth(),
						GameSetting.GameScreenHeight)) {
					GameMedia.playSound(R.raw.stageon, 0);
					GameManager.ChangeModule(null);
					GameMap2.huahua = true;
				} else if (anjian_continue && Library2.CollisionTest(x, y,
						(int) (GameSetting.GameScreenWidth - bitmap_bg[3].getWidth() - 10 * GameConfig.f_zoom),
						GameSetting.GameScreenHeight
						- bitmap_bg[3].getHeight(),
						(int) (GameSetting.GameScreenWidth - 10 * GameConfig.f_zoom),
						GameSetting.GameScreenHeight)) {
					// Map 1 or 2 at level 0 shows a story module first; every other stage resets
					// to the main game module in mode 0 and saves GameData.
					if(GameData.B_MapSelect == 1 && GameData.B_selectlv == 0){
						GameMedia.playSound(R.raw.stageon, 0);
						GameManager.forbidModule(new GameShowStroy(1));
					}else if(GameData.B_MapSelect == 2 && GameData.B_selectlv == 0){
						GameMedia.playSound(R.raw.stageon, 0);
						GameManager.forbidModule(new GameShowStroy(2));
					}else{
						GameStageWait.B_mode = 0;
						GameManager.ResetToRunModule(new GameMainModule());

						GameMedia.playSound(R.raw.startstage, 0);
						GameData data = new GameData();
						data.saveGame();
					}
					
					// A flag still true from initialize() is replaced by whether a slot is filled
					// now; a flag that was already false stays false. iskai[3] then copies the
					// item flag.
					boolean equipped;
					if (GameShowKeyPic.iskai[1]) {
						equipped = false;
						for (int i = 0; i < GameData.B_equbullet.length; i++) {
							if (GameData.B_equbullet[i] > -1) {
								equipped = true;
								break;
							}
						}
						GameShowKeyPic.iskai[1] = equipped;
					}
					if (GameShowKeyPic.iskai[2]) {
						equipped = false;
						for (int i = 0; i < GameData.B_equitem.length; i++) {
							if (GameData.B_equitem[i][0] > -1) {
								equipped = true;
								break;
							}
						}
						GameShowKeyPic.iskai[2] = equipped;
					}
					GameShowKeyPic.iskai[3] = GameShowKeyPic.iskai[2];
					
					
					Main.burstlyAdverting.showInterstitial(
							"YOUR_BURSTLY_APP_ID", "YOUR_BURSTLY_ZONE_ID");
					
				}
				int tempY = (int) (150 * GameConfig.f_zoom);
				int tempW = (int) (46 * GameConfig.f_zoom);
				int tempX = (GameSetting.GameScreenWidth - tempW * 2 - bitmap_equipment2[6]
						.getWidth() * 3) / 2;
				
				if(GameData.B_MapSelect != 0 || GameData.B_selectlv != 1 || GameData.B_speicalbullet[1][1] != 0){
					tempY += (int) (65 * GameConfig.f_zoom);
					for (int i = 0; i < 3; i++) {
						if (anjian_player[i]) {
							if (Library2.CollisionTest(
									x,
									y,
									(bitmap_equipment2[6].getWidth() + tempW) * i
											+ tempX,
									tempY,
									(bitmap_equipment2[6].getWidth() + tempW) * i
											+ tempX
											+ bitmap_equipment2[6].getWidth(),
											tempY + bitmap_equipment2[6].getHeight())) {
								GameMedia.playSound(R.raw.stageon, 0);
								// A locked slot passes its index through the static
								// GameExitModule.weiziindex and opens that module in mode 10 for
								// partners (11 for items) instead of the grid.
								if (!GameData.B_kaiequitem[0][i]) {
									
									GameMedia.playSound(R.raw.stageon, 0);
									GameExitModule.weiziindex = i;
									GameManager.forbidModule(new GameExitModule(10));
									goumaipengyoutishi = false;
								} else {
									// The order matters: the view, slot and xuanze must be set
									// before initStr, which reads them to pick the description.
									EquipMent2index = 1;
									EquipMent2index2 = i;
									init();
									xuanze = 0;
									initStr();
									pengyoutishi = false;
								}
							}
						}
					}
					tempY += (int) (190 * GameConfig.f_zoom);
				}
				tempY += (int) (65 * GameConfig.f_zoom);
				for (int i = 0; i < 3; i++) {
					if (anjian_item[i]) {
						if (Library2.CollisionTest(x, y,
								(bitmap_equipment2[6].getWidth() + tempW) * i
										+ tempX,
										tempY,
										(bitmap_equipment2[6].getWidth() + tempW) * i
										+ tempX
										+ bitmap_equipment2[6].getWidth(),
										tempY + bitmap_equipment2[6].getHeight())) {
							GameMedia.playSound(R.raw.stageon, 0);
							if (!GameData.B_kaiequitem[1][i]) {
								GameExitModule.weiziindex = i;
								GameMedia.playSound(R.raw.stageon, 0);
								GameManager.forbidModule(new GameExitModule(11));
							} else {
								EquipMent2index = 2;
								EquipMent2index2 = i;
								init();
								xuanze = 0;
								initStr();
								wupintishi = false;
							}
						}
					}
				}
			} else if (EquipMent2index == 1) {
				
				
				int tempY = (int) (160 * GameConfig.f_zoom);
				int tempw2 = (int) (5 * GameConfig.f_zoom);
				int textH2 = (int) (300 * GameConfig.f_zoom);
				int textH = (int) (120 * GameConfig.f_zoom);
				int tempx2 = (GameSetting.GameScreenWidth - bitmap_equipment2[4]
						.getWidth() * 4 - tempw2 * 3) / 2;

				for (int i2 = 0; i2 < bitmap_player.length; i2++) {
					int tempI = i2, tempy2;
					if (i2 >= 4) {
						tempI = i2 - 4;
						tempy2 = ( (int) (35 * GameConfig.f_zoom) + bitmap_equipment2[4].getHeight() + tempw2 + tempY);
					} else {
						tempy2 = ( (int) (35 * GameConfig.f_zoom) + tempY);
					}
					if (anjian_player2[i2]) {
						if (Library2.CollisionTest(x, y, (bitmap_equipment2[4]
								.getWidth() + tempw2) * tempI + tempx2,
								tempy2,
								(bitmap_equipment2[4].getWidth() + tempw2) * tempI
								+ tempx2 + bitmap_equipment2[4].getWidth(),
								tempy2 + bitmap_equipment2[4].getHeight())) {
							// Tapping a cell always selects it, so a locked cell still shows its
							// lock message. An unlocked partner is written into the open slot,
							// replacing what was there, only if find reports it in no slot;
							// tapping an already equipped partner changes nothing.
							xuanze = i2;
							GameMedia.playSound(R.raw.stageon, 0);
							initStr();
							if (iskaiplayer[xuanze]) {
								int tempid = find(playerType[xuanze],
										GameData.B_equbullet);
								if (tempid < 0) {
									GameData.B_equbullet[EquipMent2index2] = playerType[xuanze];
								}
							}
						}
					}
				}


				if (anjian_NO) {
					if (Library2.CollisionTest(x, y,
							(int) (10 * GameConfig.f_zoom),
							tempY + textH2 + textH
									- bitmap_bg[2].getHeight() / 2,
									(int) (10 * GameConfig.f_zoom)
									+ bitmap_bg[2].getWidth(), tempY + textH2 + textH
									+ bitmap_bg[2].getHeight() / 2)) {
						EquipMent2index = 0;
						GameMedia.playSound(R.raw.stageon, 0);
					}
				}
			} else if (EquipMent2index == 2) {
				
				
				int tempY = (int) (160 * GameConfig.f_zoom);
				int textH2 = (int) (300 * GameConfig.f_zoom);
				int textH = (int) (120 * GameConfig.f_zoom);
				int tempw2 = (int) (12 * GameConfig.f_zoom);
				int tempx2 = (GameSetting.GameScreenWidth - bitmap_equipment2[4]
						.getWidth() * 3 - tempw2 * 2) / 2;

				for (int i2 = 0; i2 < bitmap_items.length; i2++) {
					int tempI = i2, tempy2;
					if (i2 >= 3) {
						tempI = i2 - 3;
						tempy2 = ( (int) (35 * GameConfig.f_zoom) + bitmap_equipment2[4].getHeight() + tempw2 + tempY);
					} else {
						tempy2 = ( (int) (35 * GameConfig.f_zoom) + tempY);
					}
					if (anjian_item2[i2]) {
						if (Library2.CollisionTest(x, y, (bitmap_equipment2[4]
								.getWidth() + tempw2) * tempI + tempx2,
								tempy2,
								(bitmap_equipment2[4].getWidth() + tempw2) * tempI
								+ tempx2 + bitmap_equipment2[4].getWidth(),
								tempy2 + bitmap_equipment2[4].getHeight())) {
							xuanze = i2;
							GameMedia.playSound(R.raw.stageon, 0);

							initStr();
							if (iskaiitem[xuanze]) {
								// Items follow the same rule: getfind matches column 0 of
								// B_equitem to avoid duplicates, and the slot gets the type along
								// with the owned count from B_hasitem.
								int tempid = getfind(itemType[xuanze],
										GameData.B_equitem);
								if (tempid < 0) {
									GameData.B_equitem[EquipMent2index2][0] = itemType[xuanze];
									GameData.B_equitem[EquipMent2index2][1] = GameData.B_hasitem[getfind(
											itemType[xuanze],
											GameData.B_itemlock)];
								}
							}
						}
					}
				}
				
				if (anjian_NO) {
					if (Library2.CollisionTest(x, y,
							(int) (10 * GameConfig.f_zoom),
							tempY + textH2 + textH
									- bitmap_bg[2].getHeight() / 2,
									(int) (10 * GameConfig.f_zoom)
									+ bitmap_bg[2].getWidth(), tempY + textH2 + textH
									+ bitmap_bg[2].getHeight() / 2)) {
						EquipMent2index = 0;
						GameMedia.playSound(R.raw.stageon, 0);
					}
				}
			}
			
			// Every press flag is cleared on each release, whatever the view, so a press never
			// carries over to the next gesture.
			for (int i = 0; i < anjian_player2.length; i++) {
				anjian_player2[i] = false;
			}

			for (int i = 0; i < anjian_item2.length; i++) {
				anjian_item2[i] = false;
			}

			anjian_NO = false;
			anjian_YES = false;
			
			for (int i = 0; i < 3; i++) {
				anjian_player[i] = false;
				anjian_item[i] = false;
			}

			

			anjian_shop = false;
			anjian_back = false;
			anjian_continue = false;
		}
	
	}

	@Override
	public void paint(Canvas canvas) {
		if(!huahua){
			return;
		}
		
		// Drawing a recycled bitmap throws on Android, so the frame is skipped once the current
		// background has been released.
		if (bitmap_screen[GameSetting.bgSelect].isRecycled()) {
			return;
		}
		
		Library2.paintjianbian(canvas, Color.argb(255, 15, 20, 79), Color.argb(255, 50, 90, 154));
		
		// The same decoration is drawn in both top corners; the right copy is mirrored by an x
		// scale of -1.
		Library2.drawImage(canvas, shengdanyebitmap, 0, 0, 1f, 1f, 255, 0, 0, 0);
		Library2.drawImage(canvas, shengdanyebitmap, GameSetting.GameScreenWidth - shengdanyebitmap.getWidth(), 0, -1f, 1f, 255, 0, 0, 0);
		
		Paint paint = new Paint();
		canvas.drawBitmap(bitmap_screen[GameSetting.bgSelect], 0,
				GameSetting.GameScreenHeight
						- bitmap_screen[GameSetting.bgSelect].getHeight(), null);
		
		
		int tempX = (int) (12 * GameConfig.f_zoom);
		int tempY = (int) (32 * GameConfig.f_zoom);
		Library2.drawImage(canvas, bitmap_moneyicon[0], tempX, tempY
				- bitmap_moneyicon[0].getHeight() / 2, 1f, 1f, 255, 0, 0, 0);
		tempX += bitmap_moneyicon[0].getWidth() + 3;
		Library2.DrawNumber(canvas, bitmap_num, tempX, tempY
				- bitmap_num[0].getHeight() / 2, bitmap_num[0].getHeight(), 0,
				numchar, "" + GameData.getMoney(), null, 0);

		// Gems are placed after the money text: digit count times the glyph width plus 40 *
		// f_zoom. For money 1234 and 20 px glyphs that is 80 + 40 = 120 px past the number's
		// start.
		tempX += ("" + GameData.getMoney()).length() * bitmap_num[0].getWidth()
				+ 40 * GameConfig.f_zoom;
		Library2.drawImage(canvas, bitmap_gem[0], tempX, tempY
				- bitmap_gem[0].getHeight() / 2, 1f, 1f, 255, 0, 0, 0);
		tempX += bitmap_gem[0].getWidth() + 3;
		Library2.DrawNumber(canvas, bitmap_num, tempX, tempY
				- bitmap_num[0].getHeight() / 2, bitmap_num[0].getHeight(), 0,
				numchar, "" + GameData.getGem(), null, 0);

		if (EquipMent2index == 0) {
			tempY = (int) (150 * GameConfig.f_zoom);
			paint = new Paint();
			
			int tempW = (int) (46 * GameConfig.f_zoom);
			int tempX3 = (GameSetting.GameScreenWidth - tempW * 2 - bitmap_equipment2[6]
					.getWidth() * 3) / 2;

			if(GameData.B_MapSelect != 0 || GameData.B_selectlv != 1 || GameData.B_speicalbullet[1][1] != 0){
				Library2.paintzhao(canvas, paint, Color.BLACK, 100, 0,
						tempY, GameSetting.GameScreenWidth, tempY + (int) (52 * GameConfig.f_zoom));
				canvas.drawBitmap(bitmap_equipment2[0],
						GameSetting.GameScreenWidth / 2
						- bitmap_equipment2[0].getWidth() / 2, tempY
						+ 52 * GameConfig.f_zoom / 2
						- bitmap_equipment2[0].getHeight() / 2, null);
				tempY += (int) (65 * GameConfig.f_zoom);
				for (int i = 0; i < 3; i++) {
					int tempx = 0, tempy = 0;
					if (anjian_player[i]) {
						// A pressed slot is drawn at 1.2 scale and moved up-left by 10% of its
						// size, so it grows evenly: a 100 px frame covers -10 to 110 instead of 0
						// to 100.
						tempx = -(int) (bitmap_equipment2[6].getWidth() * 0.1f);
						tempy = -(int) (bitmap_equipment2[6].getHeight() * 0.1f);
					}
					if (!GameData.B_kaiequitem[0][i]) {
						Library2.drawImage(canvas, bitmap_equipment2[9], (bitmap_equipment2[6]
								.getWidth() + tempW)
								* i
								+ tempX3
								+ tempx,
								tempy + tempY, anjian_player[i] ? 1.2f : 1f,
								anjian_player[i] ? 1.2f : 1f, 255, 0, 0, 0);
						// Shows the purchase hint over the middle slot, only while that slot is
						// locked.
						if(i == 1 && goumaipengyoutishi){
							float temp[] = { 5 * GameConfig.f_zoom,
									10 * GameConfig.f_zoom, 15 * GameConfig.f_zoom,
									10 * GameConfig.f_zoom, };
							Library2.drawImage(canvas, bitmap_shou, (bitmap_equipment2[6]
									.getWidth() + tempW)
									* i
									+ tempX3
									+ tempx + bitmap_equipment2[6].getWidth() / 2 - bitmap_shou.getWidth() / 2
									, 
									(int) (tempY + 41 * GameConfig.f_zoom + bitmap_shou.getHeight() - temp[shangdiantishiX / 3
									                                    			% temp.length]), 1f, 1f, 255, 90, bitmap_shou.getWidth() / 2, bitmap_shou.getHeight() / 2);
						}
					} else {
						if (anjian_player[i]) {
							tempx = -(int) (bitmap_equipment2[7].getWidth() * 0.1f);
							tempy = -(int) (bitmap_equipment2[7].getHeight() * 0.1f);
						}
						Library2.drawImage(canvas, bitmap_equipment2[7], (bitmap_equipment2[6]
								.getWidth() + tempW)
								* i
								+ tempX3
								+ bitmap_equipment2[6].getWidth()
								/ 2
								- bitmap_equipment2[7].getWidth()
								/ 2
								+ tempx,
								tempy + tempY, anjian_player[i] ? 1.2f : 1f,
								anjian_player[i] ? 1.2f : 1f, 255, 0, 0, 0);

						// The stored partner type is turned back into a cell index through
						// playerType to find its picture; a type with no cell draws nothing.
						if (GameData.B_equbullet[i] > -1) {
							int temp = find(GameData.B_equbullet[i], playerType);
							if (temp > -1) {
								
								if (anjian_player[i]) {
									tempx = -(int) (bitmap_player[temp].getWidth() * 0.1f);
									tempy = -(int) (bitmap_player[temp].getHeight() * 0.2f);
								}
								Library2.drawImage(canvas, bitmap_player[temp],
										(bitmap_equipment2[6].getWidth() + tempW)
										* i
										+ tempX3
										+ bitmap_equipment2[6].getWidth()
										/ 2
										- bitmap_player[temp].getWidth()
										/ 2 -  GameConfig.f_zoom * 5,
										tempY + 64 * GameConfig.f_zoom
										- bitmap_player[temp].getHeight()
										+ tempy, anjian_player[i] ? 1.2f : 1f,
												anjian_player[i] ? 1.2f : 1f, 255, 0, 0, 0);
							}
						}
					}
				}
				if(pengyoutishi){
					float temp[] = { 5 * GameConfig.f_zoom,
							10 * GameConfig.f_zoom, 15 * GameConfig.f_zoom,
							10 * GameConfig.f_zoom, };
					
					Library2.drawImage(canvas, bitmap_shou, bitmap_equipment2[6]
							.getWidth() / 2
							+ tempX3
							- bitmap_shou.getWidth() / 2
							, 
							(int) (tempY + 41 * GameConfig.f_zoom + bitmap_shou.getHeight() - temp[shangdiantishiX / 3
							                                    			% temp.length]), 1f, 1f, 255, 90, bitmap_shou.getWidth() / 2, bitmap_shou.getHeight() / 2);

				}
				tempY += (int) (190 * GameConfig.f_zoom);
			}
			Library2.paintzhao(canvas, paint, Color.BLACK, 100, 0,
					tempY - (int) (17 * GameConfig.f_zoom), GameSetting.GameScreenWidth,
					tempY + (int) (35 * GameConfig.f_zoom));
			canvas.drawBitmap(bitmap_equipment2[1],
					GameSetting.GameScreenWidth / 2
					- bitmap_equipment2[1].getWidth() / 2, tempY
					- (int) (17 * GameConfig.f_zoom) + 52 * GameConfig.f_zoom / 2
					- bitmap_equipment2[1].getHeight() / 2, null);

			tempY += (int) (65 * GameConfig.f_zoom);
			for (int i = 0; i < 3; i++) {
				int tempx = 0, tempy = 0;

				if (anjian_item[i]) {
					tempx = -(int) (bitmap_equipment2[6].getWidth() * 0.1f);
					tempy = -(int) (bitmap_equipment2[6].getHeight() * 0.1f);
				}
				if (!GameData.B_kaiequitem[1][i]) {
					Library2.drawImage(canvas, bitmap_equipment2[9], (bitmap_equipment2[6]
							.getWidth() + tempW)
							* i
							+ tempX3
							+ tempx,
							tempy + tempY, anjian_item[i] ? 1.2f : 1f,
							anjian_item[i] ? 1.2f : 1f, 255, 0, 0, 0);
				} else {
					if (anjian_item[i]) {
						tempx = -(int) (bitmap_equipment2[3].getWidth() * 0.1f);
						tempy = -(int) (bitmap_equipment2[3].getHeight() * 0.1f);
					}
					Library2.drawImage(canvas, bitmap_equipment2[3], (bitmap_equipment2[6]
							.getWidth() + tempW)
							* i
							+ tempX3
							+ bitmap_equipment2[6].getWidth()
							/ 2
							- bitmap_equipment2[3].getWidth()
							/ 2
							+ tempx,
							tempy + tempY, anjian_item[i] ? 1.2f : 1f,
							anjian_item[i] ? 1.2f : 1f, 255, 0, 0, 0);
					if (GameData.B_equitem[i][0] > -1) {
						int temp = find(GameData.B_equitem[i][0], itemType);
						if (temp > -1) {
							
							if (anjian_item[i]) {
								tempx = -(int) (bitmap_items[temp].getWidth() * 0.1f);
								tempy = -(int) (bitmap_items[temp].getHeight() * 0.15f);
							}
							Library2.drawImage(canvas, bitmap_items[temp], (bitmap_equipment2[6]
									.getWidth() + tempW)
									* i
									+ tempX3
									+ bitmap_equipment2[6].getWidth()
									/ 2
									- bitmap_items[temp].getWidth()
									/ 2,
									(int) (tempY + 16 * GameConfig.f_zoom - bitmap_items[temp]
									                                                     .getHeight()
									                                                     / 2 + tempy), anjian_item[i] ? 1.2f : 1f,
											                                                     anjian_item[i] ? 1.2f
								                                                         : 1f, 255, 0, 0, 0);
							// The count is drawn as "*" + count, so its width is (digits + 1)
							// glyphs plus 2; a count of 12 with 20 px glyphs gives 62 px, centred
							// under the slot.
							int tempw = (("" + GameData.B_equitem[i][1])
									.length() + 1)
									* bitmap_num[0].getWidth() + 2;
							paint = new Paint();
							Library2.DrawNumber(
									canvas,
									bitmap_num,
									(bitmap_equipment2[6].getWidth() + tempW)
									* i
									+ tempX3
									+ bitmap_equipment2[6].getWidth()
									/ 2 - tempw / 2,
									bitmap_equipment2[6].getHeight()
									+ tempY
									- (int) (30 * GameConfig.f_zoom),
									bitmap_num[0].getHeight(), 0, numchar, "*"
									+ GameData.B_equitem[i][1],
									paint, 2);
						}
					}
				}
			}
			if(wupintishi){
				float temp[] = { 5 * GameConfig.f_zoom,
						10 * GameConfig.f_zoom, 15 * GameConfig.f_zoom,
						10 * GameConfig.f_zoom, };
				
				Library2.drawImage(canvas, bitmap_shou, bitmap_equipment2[6]
						.getWidth() / 2
						+ tempX3
						- bitmap_shou.getWidth() / 2
						, 
						(int) (tempY + 44 * GameConfig.f_zoom + bitmap_shou.getHeight() - temp[shangdiantishiX / 3
						                                    			% temp.length]), 1f, 1f, 255, 90, bitmap_shou.getWidth() / 2, bitmap_shou.getHeight() / 2);

			}

			tempX = 0;
			tempY = 0;
			if (anjian_shop) {
				tempX = (int) (bitmap_bg[5].getWidth() * 0.1f);
				tempY = (int) (bitmap_bg[5].getHeight() * 0.1f);
			}
			Library2.drawImage(canvas, bitmap_bg[5], (int) (GameSetting.GameScreenWidth
					- bitmap_bg[5].getWidth() - 10 * GameConfig.f_zoom - tempX),
					(int) (10 * GameConfig.f_zoom - tempY), anjian_shop ? 1.2f : 1f,
					anjian_shop ? 1.2f : 1f, 255, 0, 0, 0);
			if(shangdiantishi){
				float temp[] = { 5 * GameConfig.f_zoom,
						10 * GameConfig.f_zoom, 15 * GameConfig.f_zoom,
						10 * GameConfig.f_zoom, };
				// The shop hand is mirrored with an x scale of -1 and bobs sideways by the same
				// offset table that the other hands use vertically.
				Library2.drawImage(canvas, bitmap_shou, GameSetting.GameScreenWidth
						- bitmap_bg[5].getWidth() - bitmap_shou.getWidth()
						- (int) temp[shangdiantishiX / 3
						             % temp.length],
						(int) (18 * GameConfig.f_zoom), -1f, 1f, 255, 0, 0, 0);
				
			}

			tempX = 0;
			tempY = 0;
			if (anjian_back) {
				tempX = (int) (bitmap_bg[2].getWidth() * 0.1f);
				tempY = (int) (bitmap_bg[2].getHeight() * 0.1f);
			}
			Library2.drawImage(canvas, bitmap_bg[2], (int) (10 * GameConfig.f_zoom - tempX),
					GameSetting.GameScreenHeight - bitmap_bg[2].getHeight()
					- tempY, anjian_back ? 1.2f : 1f, anjian_back ? 1.2f
							: 1f, 255, 0, 0, 0);

			tempX = 0;
			tempY = 0;
			if (anjian_continue) {
				tempX = (int) (bitmap_bg[3].getWidth() * 0.1f);
				tempY = (int) (bitmap_bg[3].getHeight() * 0.1f);
			}
			Library2.drawImage(canvas, bitmap_bg[3],
					(int) (GameSetting.GameScreenWidth - bitmap_bg[3].getWidth() - 10 * GameConfig.f_zoom - tempX),
					GameSetting.GameScreenHeight - bitmap_bg[3].getHeight()
					- tempY, anjian_continue ? 1.2f : 1f, anjian_continue ? 1.2f
							: 1f, 255, 0, 0, 0);
			// 提示手势的动画计数
			if(shangdiantishi || wupintishi || pengyoutishi || goumaipengyoutishi){
				shangdiantishiX++;
				if (shangdiantishiX > 9999999) {
					shangdiantishiX = 0;
				}
			}
		} else {
			tempY = (int) (160 * GameConfig.f_zoom);
			int textH2 = (int) (300 * GameConfig.f_zoom);
			int textH = (int) (120 * GameConfig.f_zoom);
			Library2.paintUI(canvas, null, bitmap_bg[6], -20,
					tempY, GameSetting.GameScreenWidth + 40, textH2
							+ textH, Color.WHITE);
			// Whether the selected cell is unlocked; this decides between its description and the
			// lock message.
			boolean kaiqi = false;
			if (EquipMent2index == 1) {
				
				if (iskaiplayer[xuanze]) {
					kaiqi = true;
				}

				int tempw2 = (int) (5 * GameConfig.f_zoom);
				int tempx2 = (GameSetting.GameScreenWidth - bitmap_equipment2[4]
						.getWidth() * 4 - tempw2 * 3) / 2;

				for (int i2 = 0; i2 < bitmap_player.length; i2++) {
					int tempI = i2, tempy2;
					if (i2 >= 4) {
						tempI = i2 - 4;
						tempy2 = ( (int) (35 * GameConfig.f_zoom) + bitmap_equipment2[4].getHeight() + tempw2 + tempY);
					} else {
						tempy2 = ( (int) (35 * GameConfig.f_zoom) + tempY);
					}
					Library2.drawImage(
							canvas,
							xuanze == i2 ? bitmap_equipment2[5]
									: bitmap_equipment2[4],
									(int) ((bitmap_equipment2[4].getWidth() + tempw2)
											* tempI + tempx2 - (anjian_player2[i2] ? bitmap_equipment2[4]
													.getWidth() * 0.1f : 0)),
													 (int) (tempy2 - (anjian_player2[i2] ? bitmap_equipment2[4]
															 .getHeight() * 0.1f : 0)),
															 anjian_player2[i2] ? 1.2f : 1f,
																	 anjian_player2[i2] ? 1.2f : 1f, 255, 0,
																	 0, 0);
					if (iskaiplayer[i2]) {
						Library2.drawImage(
								canvas,
								bitmap_player[i2],
								(int) ((bitmap_equipment2[4].getWidth() + tempw2)
										* tempI + tempx2
										+ bitmap_equipment2[4].getWidth() / 2
										- bitmap_player[i2].getWidth() / 2 - (anjian_player2[i2] ? bitmap_player[i2]
																							   .getWidth() * 0.1f : 0)),
																							   bitmap_equipment2[4].getHeight() / 2
																									   + tempy2
																									   - bitmap_player[i2].getHeight()
																									   / 2 - (int) (6 * GameConfig.f_zoom),
																									   anjian_player2[i2] ? 1.2f : 1f,
																											   anjian_player2[i2] ? 1.2f : 1f, 255, 0, 0, 0);
					} else {
						// A locked cell gets a new Paint with the darkening filter on every frame,
						// then the lock overlay on top.
						Paint paint2 = new Paint();
						colorChange.setBrightness(-255);
						paint2.setColorFilter(new ColorMatrixColorFilter(colorChange
								.getColorMatrix()));
						canvas.drawBitmap(bitmap_player[i2],
								(bitmap_equipment2[4].getWidth() + tempw2)
								* tempI + tempx2
								+ bitmap_equipment2[4].getWidth() / 2
								- bitmap_player[i2].getWidth() / 2,
								bitmap_equipment2[4].getHeight() / 2 + tempy2
								- bitmap_player[i2].getHeight() / 2
								- 6 * GameConfig.f_zoom, paint2);

						Library2.drawImage(canvas, bitmap_equipment2[8],
								(int) ((bitmap_equipment2[4].getWidth() + tempw2)
										* tempI + tempx2 - (anjian_player2[i2] ? bitmap_equipment2[8]
												.getWidth() * 0.1f : 0)),
												 tempy2,
												 anjian_player2[i2] ? 1.2f : 1f,
														 anjian_player2[i2] ? 1.2f : 1f, 255, 0,
														 0, 0);

					}
					// The check mark appears on a partner equipped in any of the three slots, not
					// only the one being edited.
					int tempID = find(playerType[i2], GameData.B_equbullet);
					if (tempID > -1) {
						canvas.drawBitmap(bitmap_equipment2[2],
								(bitmap_equipment2[4].getWidth() + tempw2)
								* tempI + tempx2
								+ bitmap_equipment2[4].getWidth() / 2,
								bitmap_equipment2[4].getHeight() / 2 + tempy2,
								null);
					}
				}
			} else if (EquipMent2index == 2) {
				if (iskaiitem[xuanze]) {
					kaiqi = true;
				}

				int tempw2 = (int) (12 * GameConfig.f_zoom);
				int tempx2 = (GameSetting.GameScreenWidth - bitmap_equipment2[4]
						.getWidth() * 3 - tempw2 * 2) / 2;

				for (int i2 = 0; i2 < bitmap_items.length; i2++) {
					int tempI = i2, tempy2;
					if (i2 >= 3) {
						tempI = i2 - 3;
						tempy2 = ( (int) (35 * GameConfig.f_zoom) + bitmap_equipment2[4].getHeight() + tempw2 + tempY);
					} else {
						tempy2 = ( (int) (35 * GameConfig.f_zoom) + tempY);
					}
					Library2.drawImage(
							canvas,
							xuanze == i2 ? bitmap_equipment2[5]
									: bitmap_equipment2[4],
									(int) ((bitmap_equipment2[4].getWidth() + tempw2)
											* tempI + tempx2 - (anjian_item2[i2] ? bitmap_equipment2[4]
													.getWidth() * 0.1f : 0)),
													 tempy2 - (int) (anjian_item2[i2] ? bitmap_equipment2[4]
															 .getHeight() * 0.1f : 0),
															 anjian_item2[i2] ? 1.2f : 1f,
																	 anjian_item2[i2] ? 1.2f : 1f, 255, 0,
																	 0, 0);
					if (iskaiitem[i2]) {
						Library2.drawImage(canvas, bitmap_items[i2],
								(int) ((bitmap_equipment2[4].getWidth() + tempw2)
										* tempI + tempx2
										+ bitmap_equipment2[4].getWidth() / 2
										- bitmap_items[i2].getWidth() / 2 - (anjian_item2[i2] ? bitmap_items[i2]
																							.getWidth() * 0.1f : 0)),
																							bitmap_equipment2[4].getHeight() / 2
																									+ tempy2
																									- bitmap_items[i2]
																									                    .getHeight()
																									                    / 2 - (int) (6 * GameConfig.f_zoom),
																									                    anjian_item2[i2] ? 1.2f : 1f,
																									                    		anjian_item2[i2] ? 1.2f : 1f, 255, 0,
																									                    		0, 0);
						// The owned count comes from B_hasitem at the item's row in B_itemlock.
						int temp = GameData.B_hasitem[getfind(itemType[i2],
								GameData.B_itemlock)];

						int tempw = (("" + temp).length() + 1) * bitmap_num[0].getWidth() + 2;
						paint = new Paint();
						Library2.DrawNumber(
								canvas,
								bitmap_num,
								(bitmap_equipment2[4].getWidth() + tempw2)
								* tempI + tempx2
								+ bitmap_equipment2[4].getWidth() / 2
								- tempw / 2,
								bitmap_equipment2[4].getHeight() + tempy2
										- bitmap_num[0].getHeight()
										- 5,
										bitmap_num[0].getHeight(), 0,
										numchar, "*" + temp, paint, 2);

					
						// The check mark is drawn only for unlocked items that are in some slot.
						int tempID = getfind(itemType[i2], GameData.B_equitem);
						if (tempID > -1) {
							canvas.drawBitmap(bitmap_equipment2[2],
									(bitmap_equipment2[4].getWidth() + tempw2)
									* tempI + tempx2
									+ bitmap_equipment2[4].getWidth() / 2,
									bitmap_equipment2[4].getHeight() / 2 + tempy2,
									null);
						}
					
					} else {
						Paint paint2 = new Paint();
						colorChange.setBrightness(-255);
						paint2.setColorFilter(new ColorMatrixColorFilter(colorChange
								.getColorMatrix()));
						canvas.drawBitmap(bitmap_items[i2],
								(bitmap_equipment2[4].getWidth() + tempw2)
								* tempI + tempx2
								+ bitmap_equipment2[4].getWidth() / 2
								- bitmap_items[i2].getWidth() / 2,
								bitmap_equipment2[4].getHeight() / 2 + tempy2
								- bitmap_items[i2].getHeight() / 2
								- 6 * GameConfig.f_zoom, paint2);

						Library2.drawImage(canvas, bitmap_equipment2[8],
								(int) ((bitmap_equipment2[4].getWidth() + tempw2)
										* tempI + tempx2 - (anjian_item2[i2] ? bitmap_equipment2[8]
												.getWidth() * 0.1f : 0)),
												 tempy2,
												 anjian_item2[i2] ? 1.2f : 1f,
														 anjian_item2[i2] ? 1.2f : 1f, 255, 0,
														 0, 0);
					}
				}
			}

			// Clips the text to a textH-high band starting 275 * f_zoom below the panel top, so
			// scrolled text is hidden outside it; restore() below undoes the clip.
			canvas.save();
			canvas.clipRect(0, (int) (275 * GameConfig.f_zoom) + tempY,
					GameSetting.GameScreenWidth, (int) (275 * GameConfig.f_zoom)
					+ tempY + textH);
			if (kaiqi) {
				// 多页说明文字循环向上滚动
				if (textBox.page() > 1) {
					iPage += 2;
					if (iPage > textBox.height() + 10) {
						iPage = -textH;
					}
					textBox.paintText(canvas, (int) (100 * GameConfig.f_zoom),
							(int) (275 * GameConfig.f_zoom) + tempY - iPage);
				} else {
					textBox.paintText(canvas, (int) (100 * GameConfig.f_zoom),
							(int) (275 * GameConfig.f_zoom) + tempY);
				}
			} else {
				// A locked cell shows a per-partner message from WeaponLock in view 1 and one
				// shared Lock text in view 2.
				paint = new Paint();
				paint.setColor(Color.WHITE);
				paint.setTextSize(22 * GameConfig.f_zoom);
				if (EquipMent2index == 1) {
					int temp = getfind(playerType[xuanze],
							GameData.B_speicalbullet);
					canvas.drawText(
							gameWord.WeaponLock[GameWord.useLanguage][temp],
							GameSetting.GameScreenWidth
							/ 2
							- paint.measureText(gameWord.WeaponLock[GameWord.useLanguage][temp])
							/ 2,
							(int) (270 * GameConfig.f_zoom) + tempY + textH / 2
							+ 15, paint);
				} else if (EquipMent2index == 2) {
					canvas.drawText(
							gameWord.Lock[GameWord.useLanguage],
							GameSetting.GameScreenWidth
							/ 2
							- paint.measureText(gameWord.Lock[GameWord.useLanguage])
							/ 2,
							(int) (270 * GameConfig.f_zoom) + tempY + textH / 2
							+ 15, paint);
				}
			}
			canvas.restore();

			// Only the back/NO button is drawn in the grid views.
			Library2.drawImage(canvas, bitmap_bg[2], 10 * GameConfig.f_zoom
					- (anjian_NO ? bitmap_bg[2].getWidth() * 0.1f : 0), tempY
					+ textH2 + textH - bitmap_bg[2].getHeight() / 2
					- (anjian_NO ? bitmap_bg[2].getHeight() * 0.1f : 0),
					anjian_NO ? 1.2f : 1f, anjian_NO ? 1.2f : 1f, 255, 0, 0, 0);

		}
		GameYanHua.paintsnow(canvas, 200, 220);

		// Dims the whole screen and shows the loading text in a box 80 * f_zoom wider and 40 *
		// f_zoom taller than the text's bounds; paint is reset because earlier drawing left
		// settings on it.
		if (isloading != 0) {
			paint.reset();
			Library2.paintzhao(canvas, paint, Color.BLACK, 100, 0, 0,
					GameSetting.GameScreenWidth, GameSetting.GameScreenHeight);

			paint.reset();

			Rect rect = new Rect();
			paint.setTextSize(35 * GameConfig.f_zoom);
			paint.getTextBounds(GameWord.loading2[GameWord.useLanguage], 0,
					GameWord.loading2[GameWord.useLanguage].length(), rect);
			int tempW = rect.width() + (int) (80 * GameConfig.f_zoom);
			int tempH = rect.height() + (int) (40 * GameConfig.f_zoom);
			Library2.paintUI(canvas, paint, Bitmaptip, GameSetting.GameScreenWidth
					/ 2 - tempW / 2, GameSetting.GameScreenHeight / 2 - tempH
					/ 2, tempW, tempH, Color.WHITE);
			Library2.drawString(canvas, paint,
							GameWord.loading2[GameWord.useLanguage],
							GameSetting.GameScreenWidth / 2 - rect.width() / 2,
							GameSetting.GameScreenHeight / 2 + rect.height() / 2, Color.WHITE, Color.BLACK);
			// 先画出加载提示，下一帧再切换到商店
			switch (isloading) {
			// The first overlay frame only moves to 2; the next opens the shop, stops this
			// module's drawing through huahua and parks isloading at 100, so neither case runs
			// again and touches stay blocked.
			case 1:
				isloading++;
				break;
			case 2:
				GameManager.forbidModule(new GameShopMent(false));
				huahua = false;
				isloading = 100;
				break;
			}
		}
	}



	/**
	 * Linear search for the first row whose column 0 equals type; returns -1 when none does. The
	 * byte cell is widened for the comparison, so only types from -128 to 127 can match.
	 */
	public static int getfind(int type, byte[][] table) {
		for (int i = 0; i < table.length; i++) {
			if (table[i][0] == type) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Same search over a flat array: first index holding type, or -1.
	 */
	public int find(int type, byte[] array) {
		for (int i = 0; i < array.length; i++) {
			if (array[i] == type) {
				return i;
			}
		}
		return -1;
	}
		
	@Override
	public void run() {
		GameMedia.playMusic(R.raw.new_gamebegin, true, true);
		if(GameData.B_MapSelect == 0 && GameData.B_selectlv == 1 && GameShowKeyPic.iskai[0]){
			shangdiantishi = true;
			wupintishi = false;
			wupintishipanduan = false;
			GameShowKeyPic.iskai[0] = false;
			GameManager.forbidModule(new GameShowKeyPic("language/t8","language/" + GameSetting.Language +"/teach/t8"));
		}else if(GameData.B_MapSelect == 0 && GameData.B_selectlv == 4 && GameShowKeyPic.iskai[4]){
			GameShowKeyPic.iskai[4] = false;
			GameManager.forbidModule(new GameShowKeyPic("language/t11","language/" + GameSetting.Language +"/teach/t11"));
		}
		// Runs once per pending check: while no item slot is filled, the item hint is shown if the
		// player owns at least one item of any kind.
		if(wupintishipanduan && GameShowKeyPic.iskai[2]){
			wupintishipanduan = false;
			boolean hasItem = false;
			for (int i = 0; i < GameData.B_hasitem.length; i++) {
				if(GameData.B_hasitem[i] > 0){
					hasItem = true;
					break;
				}
			}
			if(hasItem){
				wupintishi = true;
			}
			return;
		}
	}
}
