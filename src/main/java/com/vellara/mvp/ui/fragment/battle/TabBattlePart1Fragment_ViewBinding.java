/*
 * Binds the two player containers and seven comparison views of TabBattlePart1Fragment from its
 * inflated layout, and releases them on unbind. The constructor assigns each field from the view
 * with the matching id and throws if an id is missing or the view is not of the field's type. No
 * click listeners are set here, so unbind only has to null fields. The inflater field and the
 * stats table are not touched by this class.
 */
package com.vellara.mvp.ui.fragment.battle;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;
import com.vellara.mvp.ui.widget.battle.DataProgressViewDouble;

public class TabBattlePart1Fragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind; the guard in unbind uses this to reject a second call.
     */
    private TabBattlePart1Fragment target;

    public TabBattlePart1Fragment_ViewBinding(TabBattlePart1Fragment target, View source) {
        this.target = target;

        target.llPlayerContainerLeft = Utils.findRequiredViewAsType(source, R.id.llPlayerContainerLeft, "field 'llPlayerContainerLeft'", LinearLayout.class);
        target.llPlayerContainerRight = Utils.findRequiredViewAsType(source, R.id.llPlayerContainerRight, "field 'llPlayerContainerRight'", LinearLayout.class);
        target.dataProgressViewDoubleKill = Utils.findRequiredViewAsType(source, R.id.dataProgressViewDoubleKill, "field 'dataProgressViewDoubleKill'", DataProgressViewDouble.class);
        target.dataProgressViewDoubleDeath = Utils.findRequiredViewAsType(source, R.id.dataProgressViewDoubleDeath, "field 'dataProgressViewDoubleDeath'", DataProgressViewDouble.class);
        target.dataProgressViewDoubleAssist = Utils.findRequiredViewAsType(source, R.id.dataProgressViewDoubleAssist, "field 'dataProgressViewDoubleAssist'", DataProgressViewDouble.class);
        target.dataProgressViewDoubleGold = Utils.findRequiredViewAsType(source, R.id.dataProgressViewDoubleGold, "field 'dataProgressViewDoubleGold'", DataProgressViewDouble.class);
        // The HD, TD and DT views are the ones TabBattlePart1Fragment fills with the hero damage,
        // turret damage and damage taken totals.
        target.dataProgressViewDoubleHD = Utils.findRequiredViewAsType(source, R.id.dataProgressViewDoubleHD, "field 'dataProgressViewDoubleHD'", DataProgressViewDouble.class);
        target.dataProgressViewDoubleTD = Utils.findRequiredViewAsType(source, R.id.dataProgressViewDoubleTD, "field 'dataProgressViewDoubleTD'", DataProgressViewDouble.class);
        target.dataProgressViewDoubleDT = Utils.findRequiredViewAsType(source, R.id.dataProgressViewDoubleDT, "field 'dataProgressViewDoubleDT'", DataProgressViewDouble.class);
    }

    @Override
    public void unbind() {
        TabBattlePart1Fragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this line the binding holds no reference to the fragment; the fields below are
        // then nulled so the fragment no longer holds the layout's views either.
        this.target = null;

        target.llPlayerContainerLeft = null;
        target.llPlayerContainerRight = null;
        target.dataProgressViewDoubleKill = null;
        target.dataProgressViewDoubleDeath = null;
        target.dataProgressViewDoubleAssist = null;
        target.dataProgressViewDoubleGold = null;
        target.dataProgressViewDoubleHD = null;
        target.dataProgressViewDoubleTD = null;
        target.dataProgressViewDoubleDT = null;
    }
}
