/*
 * Describes one level's effect: Gson fills a tips array plus three attribute id arrays and three
 * matching float value arrays, and showEffect joins the tips for display.
 */
package com.vellara.mvp.model.entity.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Effect implements Serializable {

    @SerializedName("level")
    public int level;

    @SerializedName("tips")
    public String[] tips;

    @SerializedName("Attr1")
    public int[] attr1;

    @SerializedName("Attr2")
    public int[] attr2;

    @SerializedName("Attr3")
    public int[] attr3;

    @SerializedName("AttrValue1")
    public float[] attrValue1;

    @SerializedName("AttrValue2")
    public float[] attrValue2;

    @SerializedName("AttrValue3")
    public float[] attrValue3;


    /**
     * Concatenates tips with no separator and then trims the ends, so ["a ", "b"] gives "a b";
     * null tips give "".
     */
    public String showEffect(){
        String name = "";
        if (tips != null) {
            for (int i = 0; i < tips.length; i++) {
                name += tips[i];
            }
        }
        return name.trim();
    }

}
