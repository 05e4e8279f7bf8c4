/*
 * Joins the label of each Hero.IDLabel with "/" between them, e.g. three labels give "a/b/c"; a
 * null array returns null and an empty array returns "".
 */
package com.vellara.app.utils;

import com.vellara.mvp.model.entity.config.Hero;

public class LabelUtils {
    public static String joinLabels(Hero.IDLabel[] labs){
        if (labs == null){
            return null;
        }
        StringBuilder labels = new StringBuilder();
        for (int i=0; i<labs.length; i++){
            if (i != 0){
                labels.append("/");
            }
            labels.append(labs[i].label);
        }
        return labels.toString();
    }
}
