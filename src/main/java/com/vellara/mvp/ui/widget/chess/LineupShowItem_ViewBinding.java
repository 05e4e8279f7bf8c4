/*
 * Binds and releases the view fields of LineupShowItem. The constructor looks up each of the 23
 * views by id in the inflated source view and assigns it to the matching field, and unbind clears
 * them again. ButterKnife creates this binding when LineupShowItem calls ButterKnife.bind, so the
 * fields are set before any of its constructors returns.
 */
package com.vellara.mvp.ui.widget.chess;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class LineupShowItem_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value marks the bindings as already released.
     */
    private LineupShowItem target;

    public LineupShowItem_ViewBinding(LineupShowItem target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the layout has no view with that id,
        // or if the view has a different type. A renamed id in the layout therefore shows up when
        // the widget is inflated.
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.llRoot, "field 'llRoot'", LinearLayout.class);
        target.llSort0 = Utils.findRequiredViewAsType(source, R.id.llSort0, "field 'llSort0'", LinearLayout.class);
        target.llSort1 = Utils.findRequiredViewAsType(source, R.id.llSort1, "field 'llSort1'", LinearLayout.class);
        // The ten portrait slots, bound in the same index order that updateViews uses to list
        // them.
        target.imgHero0 = Utils.findRequiredViewAsType(source, R.id.imgHero0, "field 'imgHero0'", ImageView.class);
        target.imgHero1 = Utils.findRequiredViewAsType(source, R.id.imgHero1, "field 'imgHero1'", ImageView.class);
        target.imgHero2 = Utils.findRequiredViewAsType(source, R.id.imgHero2, "field 'imgHero2'", ImageView.class);
        target.imgHero3 = Utils.findRequiredViewAsType(source, R.id.imgHero3, "field 'imgHero3'", ImageView.class);
        target.imgHero4 = Utils.findRequiredViewAsType(source, R.id.imgHero4, "field 'imgHero4'", ImageView.class);
        target.imgHero5 = Utils.findRequiredViewAsType(source, R.id.imgHero5, "field 'imgHero5'", ImageView.class);
        target.imgHero6 = Utils.findRequiredViewAsType(source, R.id.imgHero6, "field 'imgHero6'", ImageView.class);
        target.imgHero7 = Utils.findRequiredViewAsType(source, R.id.imgHero7, "field 'imgHero7'", ImageView.class);
        target.imgHero8 = Utils.findRequiredViewAsType(source, R.id.imgHero8, "field 'imgHero8'", ImageView.class);
        target.imgHero9 = Utils.findRequiredViewAsType(source, R.id.imgHero9, "field 'imgHero9'", ImageView.class);
        // The ten border slots, paired one to one with the portraits by index.
        target.rlHeroBorder0 = Utils.findRequiredViewAsType(source, R.id.rlHeroBorder0, "field 'rlHeroBorder0'", RelativeLayout.class);
        target.rlHeroBorder1 = Utils.findRequiredViewAsType(source, R.id.rlHeroBorder1, "field 'rlHeroBorder1'", RelativeLayout.class);
        target.rlHeroBorder2 = Utils.findRequiredViewAsType(source, R.id.rlHeroBorder2, "field 'rlHeroBorder2'", RelativeLayout.class);
        target.rlHeroBorder3 = Utils.findRequiredViewAsType(source, R.id.rlHeroBorder3, "field 'rlHeroBorder3'", RelativeLayout.class);
        target.rlHeroBorder4 = Utils.findRequiredViewAsType(source, R.id.rlHeroBorder4, "field 'rlHeroBorder4'", RelativeLayout.class);
        target.rlHeroBorder5 = Utils.findRequiredViewAsType(source, R.id.rlHeroBorder5, "field 'rlHeroBorder5'", RelativeLayout.class);
        target.rlHeroBorder6 = Utils.findRequiredViewAsType(source, R.id.rlHeroBorder6, "field 'rlHeroBorder6'", RelativeLayout.class);
        target.rlHeroBorder7 = Utils.findRequiredViewAsType(source, R.id.rlHeroBorder7, "field 'rlHeroBorder7'", RelativeLayout.class);
        target.rlHeroBorder8 = Utils.findRequiredViewAsType(source, R.id.rlHeroBorder8, "field 'rlHeroBorder8'", RelativeLayout.class);
        target.rlHeroBorder9 = Utils.findRequiredViewAsType(source, R.id.rlHeroBorder9, "field 'rlHeroBorder9'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied and the field cleared first, so a second unbind call hits the null
        // check and throws instead of running again.
        LineupShowItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the widget's references to its child views; calling
        // updateViews after this would fail on the first null slot.
        target.llRoot = null;
        target.llSort0 = null;
        target.llSort1 = null;
        target.imgHero0 = null;
        target.imgHero1 = null;
        target.imgHero2 = null;
        target.imgHero3 = null;
        target.imgHero4 = null;
        target.imgHero5 = null;
        target.imgHero6 = null;
        target.imgHero7 = null;
        target.imgHero8 = null;
        target.imgHero9 = null;
        target.rlHeroBorder0 = null;
        target.rlHeroBorder1 = null;
        target.rlHeroBorder2 = null;
        target.rlHeroBorder3 = null;
        target.rlHeroBorder4 = null;
        target.rlHeroBorder5 = null;
        target.rlHeroBorder6 = null;
        target.rlHeroBorder7 = null;
        target.rlHeroBorder8 = null;
        target.rlHeroBorder9 = null;
    }
}
