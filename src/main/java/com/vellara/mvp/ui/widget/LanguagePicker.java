/*
 * Wheel of String items; setAllLanguages hands the given list of language names to the inherited
 * setDataList.
 */
package com.vellara.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ycuwq.datepicker.a;

import java.util.ArrayList;

/**
 * Wheel of language names for the language popup.
 */
public class LanguagePicker extends a<String> {

    public LanguagePicker(Context context) {
        this(context, null);
    }

    public LanguagePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAllLanguages(ArrayList<String> languages) {
        setDataList(languages);
    }
}
