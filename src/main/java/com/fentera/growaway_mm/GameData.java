package com.fentera.growaway_mm;

import android.content.Context;
import android.content.SharedPreferences;

import com.socoGameEngine.GameManager;

/**
 * The save data. No stage is in the game yet, so nothing unlocks by progress: the start values
 * open the hero and two partners, items 0 and 1, and slot 0 of each row.
 */
public class GameData {

	/** Rows 1-8 are the eight partners: column 0 the partner type, column 1 unlocked (non-zero). */
	public static byte[][] B_speicalbullet;
	/** Column 0 the item id 0-10, column 1 unlocked (non-zero). */
	public static byte[][] B_itemlock;
	/** Count owned, per B_itemlock row. */
	public static byte[] B_hasitem;
	/** The partner type in each partner slot, -1 empty. */
	public static byte[] B_equbullet;
	/** Item id (-1 empty) and count in each item slot. */
	public static byte[][] B_equitem;
	/** Which partner slots (row 0) and item slots (row 1) are open. */
	public static boolean[][] B_kaiequitem;
	static int i_money, i_gem;
	public static byte B_MapSelect = 0, B_selectlv = 0;
	public static boolean tishi = true;

	static {
		newGame();
	}

	static void newGame() {
		B_speicalbullet = new byte[9][2];
		for (int i = 0; i < B_speicalbullet.length; i++) {
			B_speicalbullet[i][0] = (byte) i;
			B_speicalbullet[i][1] = (byte) (i < 3 ? 1 : 0);
		}
		B_itemlock = new byte[11][2];
		for (int i = 0; i < B_itemlock.length; i++) {
			B_itemlock[i][0] = (byte) i;
			B_itemlock[i][1] = (byte) (i < 2 ? 1 : 0);
		}
		B_hasitem = new byte[11];
		B_equbullet = new byte[] { -1, -1, -1 };
		B_equitem = new byte[][] { { -1, 0 }, { -1, 0 }, { -1, 0 } };
		B_kaiequitem = new boolean[][] { { true, false, false }, { true, false, false } };
		i_money = 0;
		i_gem = 0;
	}

	public static int getMoney() {
		return i_money;
	}

	public static int getGem() {
		return i_gem;
	}

	public static void addmoney(int n) {
		i_money += n;
	}

	public static void addgem(int n) {
		i_gem += n;
	}

	/** Adds n to the count of item id. */
	public static void additem(short id, short n) {
		int row = GameEquipMent2.getfind(id, B_itemlock);
		B_hasitem[row] += n;
	}

	public static void setItemIsOpen(int id, int open) {
		B_itemlock[GameEquipMent2.getfind(id, B_itemlock)][1] = (byte) open;
	}

	static SharedPreferences preferences() {
		return GameManager.getGameManager().getContext().getSharedPreferences("gamedata", Context.MODE_PRIVATE);
	}

	public void saveGame() {
		SharedPreferences.Editor editor = preferences().edit();
		editor.putInt("money", i_money);
		editor.putInt("gem", i_gem);
		editor.putString("speicalbullet", join(B_speicalbullet));
		editor.putString("itemlock", join(B_itemlock));
		editor.putString("hasitem", join(new byte[][] { B_hasitem }));
		editor.putString("equbullet", join(new byte[][] { B_equbullet }));
		editor.putString("equitem", join(B_equitem));
		StringBuilder open = new StringBuilder();
		for (boolean[] row : B_kaiequitem) {
			for (boolean b : row) {
				open.append(b ? '1' : '0');
			}
		}
		editor.putString("kaiequitem", open.toString());
		editor.commit();
	}

	/** Reads back what saveGame kept; with nothing saved the start values stand. */
	public void loadGame() {
		SharedPreferences sp = preferences();
		newGame();
		if (!sp.contains("money")) {
			return;
		}
		i_money = sp.getInt("money", 0);
		i_gem = sp.getInt("gem", 0);
		split(sp.getString("speicalbullet", ""), B_speicalbullet);
		split(sp.getString("itemlock", ""), B_itemlock);
		split(sp.getString("hasitem", ""), new byte[][] { B_hasitem });
		split(sp.getString("equbullet", ""), new byte[][] { B_equbullet });
		split(sp.getString("equitem", ""), B_equitem);
		String open = sp.getString("kaiequitem", "");
		for (int i = 0; i < open.length(); i++) {
			B_kaiequitem[i / 3][i % 3] = open.charAt(i) == '1';
		}
	}

	static String join(byte[][] table) {
		StringBuilder s = new StringBuilder();
		for (byte[] row : table) {
			for (byte b : row) {
				s.append(b).append(',');
			}
		}
		return s.toString();
	}

	static void split(String s, byte[][] table) {
		String[] values = s.split(",");
		int k = 0;
		for (byte[] row : table) {
			for (int i = 0; i < row.length && k < values.length; i++) {
				row[i] = Byte.parseByte(values[k++]);
			}
		}
	}
}
