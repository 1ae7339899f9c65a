package com.fentera.growaway_mm;

/**
 * The game's texts, per language (useLanguage 0 is zh).
 */
public class GameWord {

	public static int useLanguage = 0;

	/** Each letter bounces on the loading screen, one frame of language/zh/loading each. */
	public static String[] loading = { "加载中..." };
	public static String[] loading2 = { "加载中" };

	/** One per B_speicalbullet row: what the partner does. */
	public static String[][] WeaponWord = { {
			"主角：发射普通子弹。",
			"豌豆：连续射出豌豆，攻击正前方的敌人。",
			"辣椒：喷出火焰，烧伤一排敌人。",
			"冰菇：冻住敌人，让它们行动变慢。",
			"土豆：埋在地下，敌人踩到就会爆炸。",
			"南瓜：挡在前面，替你承受攻击。",
			"玉米：抛出玉米粒，打中后让敌人眩晕。",
			"洋葱：散发气味，吓跑身边的敌人。",
			"卷心菜：投出菜球，砸中一片敌人。" } };
	/** One per B_speicalbullet row: that the partner is locked. */
	public static String[][] WeaponLock = { {
			"主角尚未解锁",
			"通关后解锁豌豆", "通关后解锁辣椒", "通关后解锁冰菇", "通关后解锁土豆",
			"通关后解锁南瓜", "通关后解锁玉米", "通关后解锁洋葱", "通关后解锁卷心菜" } };
	/** One per B_itemlock row. */
	public static String[][] ItemWord = { {
			"血瓶：恢复一半生命。",
			"炸弹：炸掉屏幕上的所有敌人。",
			"护盾：一段时间内不受伤害。",
			"冰冻：冻住全部敌人五秒。",
			"磁铁：吸取附近的金币。",
			"加速：移动速度加快。",
			"双倍：金币收入翻倍。",
			"圣诞礼物：随机获得一件道具。",
			"复活：死亡后原地复活。",
			"闪电：电击随机三个敌人。",
			"狂暴：攻击力加倍十秒。" } };
	public static String[] Lock = { "该道具尚未解锁" };

	/** The slot dialog: open a partner slot, open an item slot, the price, too few gems. */
	public static String[][] Slot = { { "开启伙伴栏位？", "开启道具栏位？", "需要宝石：", "宝石不足！" } };
	/** The story before the first level of map 1 and map 2. */
	public static String[][] Story = { { "",
			"雪原上的蔬菜们被冻住了，快去救出它们！点击屏幕开始。",
			"黑暗森林里传来了怪声，小心前进！点击屏幕开始。" } };
	/** The shop's buy-gems button. */
	public static String[] BuyGem = { "购买宝石" };
	/** The pause overlay. */
	public static String[][] Pause = { { "游戏暂停", "点击屏幕继续" } };
	/** The title screen's call to start, and the map screen's map names. */
	public static String[] Start = { "点击屏幕开始" };
	public static String[][] MapName = { { "第一章", "第二章", "第三章" } };
	/** The notice shown before the logo. */
	public static String[] Mianze = { "本游戏仅供娱乐，请合理安排游戏时间。点击屏幕继续。" };
}
