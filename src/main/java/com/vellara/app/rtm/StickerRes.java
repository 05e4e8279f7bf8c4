/*
 * Holds a fixed lookup table from numeric sticker ids to drawable resource ids, filled once when
 * the class is loaded. The static block inserts every entry in ascending id order. Gson's
 * LinkedTreeMap iterates in insertion order, so getStickerIds yields the ids ascending, while
 * getSticker resolves one id to its drawable.
 */
package com.vellara.app.rtm;

import com.google.gson.internal.LinkedTreeMap;
import com.vellara.mobile.R;

import java.util.Map;
import java.util.Set;

public class StickerRes {
    /**
     * Shared by all callers and never replaced; only the static block adds to it. Keys are sticker
     * ids and values are drawable resource ids. Iteration follows insertion order, not key
     * comparison, so the ascending listing depends on the puts below staying in order.
     */
    private static Map<Integer, Integer> stickers = new LinkedTreeMap<>();

    static {
        // Ids 1 to 51 map one-to-one onto the drawables with the same number.
        stickers.put(1, R.drawable.sticker_01);
        stickers.put(2, R.drawable.sticker_02);
        stickers.put(3, R.drawable.sticker_03);
        stickers.put(4, R.drawable.sticker_04);
        stickers.put(5, R.drawable.sticker_05);
        stickers.put(6, R.drawable.sticker_06);
        stickers.put(7, R.drawable.sticker_07);
        stickers.put(8, R.drawable.sticker_08);
        stickers.put(9, R.drawable.sticker_09);
        stickers.put(10, R.drawable.sticker_10);
        stickers.put(11, R.drawable.sticker_11);
        stickers.put(12, R.drawable.sticker_12);
        stickers.put(13, R.drawable.sticker_13);
        stickers.put(14, R.drawable.sticker_14);
        stickers.put(15, R.drawable.sticker_15);
        stickers.put(16, R.drawable.sticker_16);
        stickers.put(17, R.drawable.sticker_17);
        stickers.put(18, R.drawable.sticker_18);
        stickers.put(19, R.drawable.sticker_19);
        stickers.put(20, R.drawable.sticker_20);
        stickers.put(21, R.drawable.sticker_21);
        stickers.put(22, R.drawable.sticker_22);
        stickers.put(23, R.drawable.sticker_23);
        stickers.put(24, R.drawable.sticker_24);
        stickers.put(25, R.drawable.sticker_25);
        stickers.put(26, R.drawable.sticker_26);
        stickers.put(27, R.drawable.sticker_27);
        stickers.put(28, R.drawable.sticker_28);
        stickers.put(29, R.drawable.sticker_29);
        stickers.put(30, R.drawable.sticker_30);
        stickers.put(31, R.drawable.sticker_31);
        stickers.put(32, R.drawable.sticker_32);
        stickers.put(33, R.drawable.sticker_33);
        stickers.put(34, R.drawable.sticker_34);
        stickers.put(35, R.drawable.sticker_35);
        stickers.put(36, R.drawable.sticker_36);
        stickers.put(37, R.drawable.sticker_37);
        stickers.put(38, R.drawable.sticker_38);
        stickers.put(39, R.drawable.sticker_39);
        stickers.put(40, R.drawable.sticker_40);
        stickers.put(41, R.drawable.sticker_41);
        stickers.put(42, R.drawable.sticker_42);
        stickers.put(43, R.drawable.sticker_43);
        stickers.put(44, R.drawable.sticker_44);
        stickers.put(45, R.drawable.sticker_45);
        stickers.put(46, R.drawable.sticker_46);
        stickers.put(47, R.drawable.sticker_47);
        stickers.put(48, R.drawable.sticker_48);
        stickers.put(49, R.drawable.sticker_49);
        stickers.put(50, R.drawable.sticker_50);
        stickers.put(51, R.drawable.sticker_51);
        // Ids 52 to 61 are not inserted, so getSticker returns null for them; numbering resumes at
        // 62.
        stickers.put(62, R.drawable.sticker_62);
        stickers.put(63, R.drawable.sticker_63);
        stickers.put(64, R.drawable.sticker_64);
        stickers.put(65, R.drawable.sticker_65);
        stickers.put(66, R.drawable.sticker_66);
        stickers.put(67, R.drawable.sticker_67);
        stickers.put(68, R.drawable.sticker_68);
        stickers.put(69, R.drawable.sticker_69);
        stickers.put(70, R.drawable.sticker_70);
        stickers.put(71, R.drawable.sticker_71);
        stickers.put(72, R.drawable.sticker_72);
        stickers.put(73, R.drawable.sticker_73);
        stickers.put(74, R.drawable.sticker_74);
        stickers.put(75, R.drawable.sticker_75);
        stickers.put(76, R.drawable.sticker_76);
        stickers.put(77, R.drawable.sticker_77);
        stickers.put(78, R.drawable.sticker_78);
        stickers.put(79, R.drawable.sticker_79);
        stickers.put(80, R.drawable.sticker_80);
        stickers.put(81, R.drawable.sticker_81);
        stickers.put(82, R.drawable.sticker_82);
        stickers.put(83, R.drawable.sticker_83);
        stickers.put(84, R.drawable.sticker_84);
        stickers.put(85, R.drawable.sticker_85);
        stickers.put(86, R.drawable.sticker_86);
        stickers.put(87, R.drawable.sticker_87);
        stickers.put(88, R.drawable.sticker_88);
        stickers.put(89, R.drawable.sticker_89);
        stickers.put(90, R.drawable.sticker_90);
        stickers.put(91, R.drawable.sticker_91);
        // Ids 92 to 97 are likewise absent; this last run, 98 to 111, brings the table to 95
        // entries (51 + 30 + 14).
        stickers.put(98, R.drawable.sticker_98);
        stickers.put(99, R.drawable.sticker_99);
        stickers.put(100, R.drawable.sticker_100);
        stickers.put(101, R.drawable.sticker_101);
        stickers.put(102, R.drawable.sticker_102);
        stickers.put(103, R.drawable.sticker_103);
        stickers.put(104, R.drawable.sticker_104);
        stickers.put(105, R.drawable.sticker_105);
        stickers.put(106, R.drawable.sticker_106);
        stickers.put(107, R.drawable.sticker_107);
        stickers.put(108, R.drawable.sticker_108);
        stickers.put(109, R.drawable.sticker_109);
        stickers.put(110, R.drawable.sticker_110);
        stickers.put(111, R.drawable.sticker_111);
    }

    /**
     * Returns the drawable resource id, or null when the id has no entry (for example 55 or 0). A
     * caller that unboxes the result into an int without checking will throw NullPointerException.
     */
    public static Integer getSticker(int stickerId) {
        return stickers.get(stickerId);
    }

    /**
     * Returns the map's own key view rather than a copy, so removing an id from it removes that
     * sticker from the shared table. Iteration yields the ids in insertion order: 1 through 51,
     * then 62 through 91, then 98 through 111.
     */
    public static Set<Integer> getStickerIds() {
        return stickers.keySet();
    }
}
