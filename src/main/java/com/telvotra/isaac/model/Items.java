/*
 * Holds three parallel category tables (items, cards and trinkets). In each table the drawable,
 * name and detail arrays line up by index, so itemNames[1] and itemDetailCN[1] describe the icon
 * at itemIDs[1].
 */
package com.telvotra.isaac.model;

import com.telvotra.isaac.R;

/**
 * The catalogue's entry table: for each category the icons, and at the same index the title and
 * the detail.
 */
public class Items {
    /**
     * A category's three arrays must keep the same length and order; a new entry goes in at the
     * same index in all three.
     */
    public static int[] itemIDs={
            R.drawable.collectibles_001_thesadonion,
            R.drawable.collectibles_002_theinnereye,
            R.drawable.collectibles_287_bookofsecrets};
    /**
     * Each name holds a Chinese title and then an English title in one string.
     */
    public static String[] itemNames={"悲伤洋葱 The Sad Onion","内眼 The Inner Eye","秘密之书 Book of Secrets"};
    public static String[] itemDetailCN={"射速提升","一次发射三颗眼泪，射速降低","使用后随机揭示本层地图的一部分"};

    public static int[] itemCardsDrawable={
            R.drawable.card_01_thefool,
            R.drawable.card_02_themagician,
            R.drawable.card_03_thehighpriestess};
    public static String[] itemCardsNames={"愚者 The Fool","魔术师 The Magician","女祭司 The High Priestess"};
    public static String[] itemCardsDetails={"传送回本层的起始房间","本房间内眼泪获得追踪效果","一只巨脚从天而降，砸向敌人"};

    public static int[] trinketDrawables={
            R.drawable.trinket_001_swallowedpenny,
            R.drawable.trinket_002_purpleheart,
            R.drawable.trinket_003_brokenremote};
    public static String[] trinketNames={"吞下的硬币 Swallowed Penny","紫色之心 Purple Heart","坏掉的遥控器 Broken Remote"};
    public static String[] trinketDetails={"受伤时有几率掉落硬币","精英怪出现的几率翻倍","使用主动道具时随机传送"};
}
