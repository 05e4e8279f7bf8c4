/*
 * Maps one equipment item from configuration JSON and turns its raw fields into display values: a
 * full icon address, a description and id lists that are never null, newline-joined tip text, and
 * attribute id/value pairs packed into int arrays. The base, extra and exclusive slots each pair
 * an attribute id with an int value, and the pair-building methods treat an id of 0 as an unused
 * slot.
 */
package com.vellara.mvp.model.entity.config;

import com.google.gson.annotations.SerializedName;
import com.vellara.app.localData.ConfigCache;

import java.io.Serializable;

public class Equip implements Serializable {

    @SerializedName("id")
    public int equipId;

    @SerializedName("order")
    public int equipOrder;

    @SerializedName("name")
    public String equipName;

    @SerializedName("icon")
    public String equipIcon;

    @SerializedName("item_type")
    public int equipItemType;

    @SerializedName("price")
    public int equipPrice;

    @SerializedName("target_list")
    public int[] equipTargetList;

    @SerializedName("source_list")
    public int[] equipSourceList;

    @SerializedName("item_des")
    public String equipDes;

    @SerializedName("skill_tips")
    public String[] equipSkillTips;

    @SerializedName("attr_1")
    public int attr_1;

    @SerializedName("attr_2")
    public int attr_2;

    @SerializedName("attr_3")
    public int attr_3;

    @SerializedName("attr_value_1")
    public int attr_value_1;

    @SerializedName("attr_value_2")
    public int attr_value_2;

    @SerializedName("attr_value_3")
    public int attr_value_3;

    @SerializedName("type")
    public int equipType;

    @SerializedName("attr_tips")
    public String[] equipAttrTips;

    @SerializedName("ex_attr_tips")
    public String[] equipExAttrTips;

    @SerializedName("exclusive_attr1")
    public int exclusive_attr1;
    @SerializedName("exclusive_attrvalue1")
    public int exclusive_attrvalue1;

    @SerializedName("extra_attr1")
    public int extra_attr1;
    @SerializedName("extra_attr2")
    public int extra_attr2;
    @SerializedName("extra_attr3")
    public int extra_attr3;

    @SerializedName("extra_attrvalue1")
    public int extra_attrvalue1;
    @SerializedName("extra_attrvalue2")
    public int extra_attrvalue2;
    @SerializedName("extra_attrvalue3")
    public int extra_attrvalue3;

    public String getIconUrl() {
        return ConfigCache.getCdnUrl() + equipIcon;
    }

    /**
     * Returns "" in place of a null description, so callers always get a non-null string.
     */
    public String getEquipDesc() {
        if (equipDes != null) {
            return equipDes;
        }
        return "";
    }

    public String getEquipPrice() {
        return String.valueOf(equipPrice);
    }

    /**
     * A null list becomes a new zero-length array, so a loop over the result runs zero times.
     */
    public int[] getEquipTargetList() {
        if (equipTargetList != null) {
            return equipTargetList;
        }
        return new int[0];
    }

    /**
     * Same null handling as getEquipTargetList: an absent source list gives a zero-length array.
     */
    public int[] getEquipSourceList() {
        if (equipSourceList != null) {
            return equipSourceList;
        }
        return new int[0];
    }

    /**
     * Attribute tips come first, then the ex_attr_tips lines, each followed by a newline; trim
     * drops the final one, so ["A","B"] and ["C"] give "A\nB\nC".
     */
    public String showEquipTips() {
        String name = "";
        if (equipAttrTips != null) {
            for (int i = 0; i < equipAttrTips.length; i++) {
                name += equipAttrTips[i] + "\n";
            }
        }

        if (equipExAttrTips != null) {
            for (int i = 0; i < equipExAttrTips.length; i++) {
                name += equipExAttrTips[i] + "\n";
            }
        }
        return name.trim();
    }

    /**
     * Uses the same newline join and trim as showEquipTips; a null array gives "".
     */
    public String showEquipSkillTips() {
        String name = "";
        if (equipSkillTips != null) {
            for (int i = 0; i < equipSkillTips.length; i++) {
                name += equipSkillTips[i] + "\n";
            }
        }
        return name.trim();
    }

    /**
     * Always returns two elements, the attribute id at index 0 and its value at index 1, even when
     * both are 0.
     */
    public int[] getExclusive() {
        return new int[]{exclusive_attr1,exclusive_attrvalue1};
    }

    /**
     * The highest non-zero slot sets the row count, not the number of non-zero slots: attr_1=5,
     * attr_2=0 and attr_3=7 give three rows {5,v1}, {0,0} and {7,v3}. If all three are 0, the
     * result is a zero-length array.
     */
    public int[][] getAttr() {
        int indexNum = 0;
        if (attr_1 != 0) indexNum = 1;
        if (attr_2 != 0) indexNum = 2;
        if (attr_3 != 0) indexNum = 3;
        int[][] attr = new int[indexNum][2];

        if (attr_1 != 0) {
            attr[0][0] = attr_1;
            attr[0][1] = attr_value_1;
        }
        if (attr_2 != 0) {
            attr[1][0] = attr_2;
            attr[1][1] = attr_value_2;
        }
        if (attr_3 != 0) {
            attr[2][0] = attr_3;
            attr[2][1] = attr_value_3;
        }

        return attr;
    }

    /**
     * Applies getAttr's sizing rule to the extra slots, so when only extra_attr2 is set the rows
     * are {0,0} and {extra_attr2, extra_attrvalue2}.
     */
    public int[][] getAttrExtra() {
        int indexNum = 0;
        if (extra_attr1 != 0) indexNum = 1;
        if (extra_attr2 != 0) indexNum = 2;
        if (extra_attr3 != 0) indexNum = 3;
        int[][] attr = new int[indexNum][2];

        if (extra_attr1 != 0) {
            attr[0][0] = extra_attr1;
            attr[0][1] = extra_attrvalue1;
        }
        if (extra_attr2 != 0) {
            attr[1][0] = extra_attr2;
            attr[1][1] = extra_attrvalue2;
        }
        if (extra_attr3 != 0) {
            attr[2][0] = extra_attr3;
            attr[2][1] = extra_attrvalue3;
        }
        return attr;
    }
}
