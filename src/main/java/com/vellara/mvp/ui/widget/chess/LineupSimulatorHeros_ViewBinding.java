/*
 * Binds the RecyclerView of LineupSimulatorHeros by id when ButterKnife.bind runs, and fails if
 * the layout lacks that view or it has another type. unbind clears the field and throws if called
 * a second time.
 */
package com.vellara.mvp.ui.widget.chess;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class LineupSimulatorHeros_ViewBinding implements Unbinder {
    private LineupSimulatorHeros target;

    public LineupSimulatorHeros_ViewBinding(LineupSimulatorHeros target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LineupSimulatorHeros target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
