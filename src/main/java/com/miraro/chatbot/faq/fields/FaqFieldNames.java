/*
 * Holds two fixed lists of FAQ field names. fullFields repeats the six basicFields in the same
 * order and adds three update and image fields, so positions 0 to 5 match between the arrays.
 */
package com.miraro.chatbot.faq.fields;

public class FaqFieldNames {

    public static final String[] basicFields = new String[]{
        "faqId",
        "publishId",
        "sectionId",
        "title",
        "isValid",
        "isHelpFull",
    };

    public static final String[] fullFields = new String[]{
        "faqId",
        "publishId",
        "sectionId",
        "title",
        "isValid",
        "isHelpFull",
        "lastUpdateTime",
        "lastUpdateDate",
        "imgUrl"
    };

}
