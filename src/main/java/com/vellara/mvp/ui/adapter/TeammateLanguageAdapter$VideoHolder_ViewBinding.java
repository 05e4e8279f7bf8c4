/*
 * Binds the language row of TeammateLanguageAdapter.VideoHolder (the row layout, its name label
 * and its checkbox) by looking each one up by id in the inflated view. unbind nulls them again and
 * may run only once.
 */
package com.vellara.mvp.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class TeammateLanguageAdapter$VideoHolder_ViewBinding implements Unbinder {
    private TeammateLanguageAdapter.VideoHolder target;

    public TeammateLanguageAdapter$VideoHolder_ViewBinding(TeammateLanguageAdapter.VideoHolder target, View source) {
        this.target = target;

        // The adapter's bind code and click handler read these three fields, so a layout that
        // lacks any of these ids fails here rather than later.
        target.rlLanguageItem = Utils.findRequiredViewAsType(source, R.id.rlLanguageItem, "field 'rlLanguageItem'", RelativeLayout.class);
        target.tvLanguageName = Utils.findRequiredViewAsType(source, R.id.tvLanguageName, "field 'tvLanguageName'", TextView.class);
        target.cbPreferLanguage = Utils.findRequiredViewAsType(source, R.id.cbPreferLanguage, "field 'cbPreferLanguage'", CheckBox.class);
    }

    @Override
    public void unbind() {
        TeammateLanguageAdapter.VideoHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first turns any repeated unbind into the exception above.
        this.target = null;

        target.rlLanguageItem = null;
        target.tvLanguageName = null;
        target.cbPreferLanguage = null;
    }
}
