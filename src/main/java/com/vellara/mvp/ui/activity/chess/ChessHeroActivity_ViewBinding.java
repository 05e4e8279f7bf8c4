/*
 * Finds the hero screen's hero grid, role strip, faction strip and empty-state image in the
 * inflated layout, assigns them to the activity's fields, and nulls them on unbind. The
 * constructor throws if any view is missing or has the wrong type.
 */
package com.vellara.mvp.ui.activity.chess;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class ChessHeroActivity_ViewBinding implements Unbinder {
    private ChessHeroActivity activity;

    public ChessHeroActivity_ViewBinding(ChessHeroActivity activity, View source) {
        this.activity = activity;
        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView,
                "field 'recyclerView'", RecyclerView.class);
        activity.recyclerViewRole = Utils.findRequiredViewAsType(source, R.id.recyclerViewRole,
                "field 'recyclerViewRole'", RecyclerView.class);
        activity.recyclerViewFaction = Utils.findRequiredViewAsType(source, R.id.recyclerViewFaction,
                "field 'recyclerViewFaction'", RecyclerView.class);
        // imgNoContent must be bound here because loadHeroes sets its visibility on every load.
        activity.imgNoContent = Utils.findRequiredViewAsType(source, R.id.imgNoContent,
                "field 'imgNoContent'", ImageView.class);
    }

    @Override
    public void unbind() {
        ChessHeroActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first means a second unbind finds null and throws
        // IllegalStateException.
        this.activity = null;
        activity.recyclerView = null;
        activity.recyclerViewRole = null;
        activity.recyclerViewFaction = null;
        activity.imgNoContent = null;
    }
}
