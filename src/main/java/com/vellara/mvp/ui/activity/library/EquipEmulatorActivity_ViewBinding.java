/*
 * Wires an EquipEmulatorActivity to the views of its inflated layout, and later undoes that
 * wiring. The constructor looks up each required view in source by resource id, casts it and
 * stores it in the matching field of the activity. Three of those views also get a click listener
 * that forwards to the activity's onClicked. unbind may run only once; afterwards the activity's
 * view fields are null and the three listeners are detached.
 */
package com.vellara.mvp.ui.activity.library;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.mobile.R;
import com.vellara.mvp.ui.widget.viewpager.EquipBuildView;

public class EquipEmulatorActivity_ViewBinding implements Unbinder {
    /**
     * The activity being populated. unbind sets this to null, and that null also marks that the
     * bindings were already cleared.
     */
    private EquipEmulatorActivity target;

    /**
     * Kept so unbind can remove the reset view's click listener, because unbind nulls the
     * activity's own llResetBuilder field before it gets to the listeners.
     */
    private View resetBuilderView;

    private View openAndCloseView;

    private View heroSelectorView;

    /**
     * Each lookup throws if source lacks the id or the view has another type, so a layout missing
     * any of these ids fails here rather than through a null field later. The quoted string only
     * names the field in that error message.
     */
    public EquipEmulatorActivity_ViewBinding(final EquipEmulatorActivity target, View source) {
        this.target = target;

        // Reused for the three clickable views, each of which needs the raw View kept for listener
        // removal as well as the cast field.
        View view;
        target.equipItem0 = Utils.findRequiredViewAsType(source, R.id.equipItem0, "field 'equipItem0'", EquipBuildView.class);
        target.equipItem1 = Utils.findRequiredViewAsType(source, R.id.equipItem1, "field 'equipItem1'", EquipBuildView.class);
        target.equipItem2 = Utils.findRequiredViewAsType(source, R.id.equipItem2, "field 'equipItem2'", EquipBuildView.class);
        target.equipItem3 = Utils.findRequiredViewAsType(source, R.id.equipItem3, "field 'equipItem3'", EquipBuildView.class);
        target.equipItem4 = Utils.findRequiredViewAsType(source, R.id.equipItem4, "field 'equipItem4'", EquipBuildView.class);
        target.equipItem5 = Utils.findRequiredViewAsType(source, R.id.equipItem5, "field 'equipItem5'", EquipBuildView.class);
        target.recyclerViewEquipShow = Utils.findRequiredViewAsType(source, R.id.recyclerViewEquipShow, "field 'recyclerViewEquipShow'", RecyclerView.class);
        target.recyclerViewEquipType = Utils.findRequiredViewAsType(source, R.id.recyclerViewEquipType, "field 'recyclerViewEquipType'", RecyclerView.class);
        target.tvTotalCoast = Utils.findRequiredViewAsType(source, R.id.tvTotalCoast, "field 'tvTotalCoast'", TextView.class);
        // Split into findRequiredView plus castView, rather than one typed lookup, because the
        // same View object is also stored and given a listener.
        view = Utils.findRequiredView(source, R.id.llResetBuilder, "field 'llResetBuilder' and method 'onClicked'");
        target.llResetBuilder = Utils.castView(view, R.id.llResetBuilder, "field 'llResetBuilder'", LinearLayout.class);
        resetBuilderView = view;
        // The debouncing listener drops a tap that comes right after another one, before the main
        // thread has caught up. The activity's onClicked serves all three views and must tell them
        // apart by the id of v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llOpenAndClose, "field 'llOpenAndClose' and method 'onClicked'");
        target.llOpenAndClose = Utils.castView(view, R.id.llOpenAndClose, "field 'llOpenAndClose'", LinearLayout.class);
        openAndCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        target.llEquipShow = Utils.findRequiredViewAsType(source, R.id.llEquipShow, "field 'llEquipShow'", LinearLayout.class);
        target.imgOpenAndClose = Utils.findRequiredViewAsType(source, R.id.imgOpenAndClose, "field 'imgOpenAndClose'", ImageView.class);
        target.llEquipSelectedContainer = Utils.findRequiredViewAsType(source, R.id.llEquipSelectedContainer, "field 'llEquipSelectedContainer'", LinearLayout.class);
        target.llEffectBarContainerLeft = Utils.findRequiredViewAsType(source, R.id.llEffectBarContainerLeft, "field 'llEffectBarContainerLeft'", LinearLayout.class);
        target.llEffectBarContainerRight = Utils.findRequiredViewAsType(source, R.id.llEffectBarContainerRight, "field 'llEffectBarContainerRight'", LinearLayout.class);
        // Same find, cast, store and listen sequence as the reset and open/close views, again
        // routed to onClicked.
        view = Utils.findRequiredView(source, R.id.imgHeroSelector, "field 'imgHeroSelector' and method 'onClicked'");
        target.imgHeroSelector = Utils.castView(view, R.id.imgHeroSelector, "field 'imgHeroSelector'", ImageView.class);
        heroSelectorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicked(v);
            }
        });
        target.llScrollLayout = Utils.findRequiredViewAsType(source, R.id.llScrollLayout, "field 'llScrollLayout'", LinearLayout.class);
        target.llSixEquipment = Utils.findRequiredViewAsType(source, R.id.llSixEquipment, "field 'llSixEquipment'", LinearLayout.class);
        target.llShareContainer = Utils.findRequiredViewAsType(source, R.id.llShareContainer, "field 'llShareContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared first, so a second call hits
        // the exception instead of nulling everything again.
        EquipEmulatorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these are null, any activity code that reads the view fields after unbind sees
        // null, and the activity no longer holds the layout's views.
        target.equipItem0 = null;
        target.equipItem1 = null;
        target.equipItem2 = null;
        target.equipItem3 = null;
        target.equipItem4 = null;
        target.equipItem5 = null;
        target.recyclerViewEquipShow = null;
        target.recyclerViewEquipType = null;
        target.tvTotalCoast = null;
        target.llResetBuilder = null;
        target.llOpenAndClose = null;
        target.llEquipShow = null;
        target.imgOpenAndClose = null;
        target.llEquipSelectedContainer = null;
        target.llEffectBarContainerLeft = null;
        target.llEffectBarContainerRight = null;
        target.imgHeroSelector = null;
        target.llScrollLayout = null;
        target.llSixEquipment = null;
        target.llShareContainer = null;

        // The listeners are removed because each anonymous listener captures target; left in
        // place, they would keep the activity reachable through these views.
        resetBuilderView.setOnClickListener(null);
        resetBuilderView = null;
        openAndCloseView.setOnClickListener(null);
        openAndCloseView = null;
        heroSelectorView.setOnClickListener(null);
        heroSelectorView = null;
    }
}
