/*
 * Holds one emblem attribute row: a required level, an id and five slots, each an int array paired
 * with the float array of the same slot number. The two selector methods map a given splitType to
 * the same slot, so a caller that passes one splitType to both gets matching arrays.
 */
package com.vellara.mvp.model.entity.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmblemAttr implements Serializable{

    //要求等级
    @SerializedName("level")
    public int level;

    //总数索引
    @SerializedName("id")
    public int id;

    //属性1索引
    @SerializedName("attr1")
    public int[] attt1;

    @SerializedName("attr2")
    public int[] attt2;

    @SerializedName("attr3")
    public int[] attt3;

    @SerializedName("attr4")
    public int[] attt4;

    @SerializedName("attr5")
    public int[] attt5;

    //属性1改变的值
    @SerializedName("attrvalue1")
    public float[] attrvalue1;


    @SerializedName("attrvalue2")
    public float[] attrvalue2;


    @SerializedName("attrvalue3")
    public float[] attrvalue3;


    @SerializedName("attrvalue4")
    public float[] attrvalue4;

    @SerializedName("attrvalue5")
    public float[] attrvalue5;

    /**
     * splitType 0 to 4 picks slot 1 to 5, and any other value, negatives included, falls back to
     * slot 1. The returned array is null if its JSON key was absent.
     */
    public int[] getAttrIndex(int splitType) {
        if (splitType == 0) {
            return attt1;
        } else if (splitType == 1) {
            return attt2;
        } else if (splitType == 2) {
            return attt3;
        } else if (splitType == 3) {
            return attt4;
        } else if (splitType == 4) {
            return attt5;
        }
        return attt1;
    }

    /**
     * Uses the same 0-to-4 mapping and slot-1 fallback as getAttrIndex, so splitType 3 returns
     * attrvalue4.
     */
    public float[] getAttrValueIndex(int splitType) {
        if (splitType == 0) {
            return attrvalue1;
        } else if (splitType == 1) {
            return attrvalue2;
        } else if (splitType == 2) {
            return attrvalue3;
        } else if (splitType == 3) {
            return attrvalue4;
        } else if (splitType == 4) {
            return attrvalue5;
        }
        return attrvalue1;
    }
}
