/*
 * Finds the commander screen's grid and skill list in the inflated layout and stores them in the
 * activity's fields. The constructor throws if either view is missing or has the wrong type.
 * unbind works once: it nulls the activity reference, so a second call throws
 * IllegalStateException.
 */
package com.vellara.mvp.ui.activity.chess;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;
import com.vellara.mvp.ui.widget.MeasuredGridView;

public class ChessCommanderActivity_ViewBinding implements Unbinder {
    private ChessCommanderActivity activity;

    public ChessCommanderActivity_ViewBinding(ChessCommanderActivity activity, View source) {
        this.activity = activity;
        activity.gridView = Utils.findRequiredViewAsType(source, R.id.gridView,
                "field 'gridView'", MeasuredGridView.class);
        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView,
                "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ChessCommanderActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.gridView = null;
        activity.recyclerView = null;
    }
}
