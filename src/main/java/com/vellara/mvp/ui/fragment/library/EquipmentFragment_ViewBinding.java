/*
 * Connects EquipmentFragment's twelve view fields to the views inside a given root, and
 * disconnects them again. The constructor looks up each id in source and stores the typed view on
 * target. unbind clears those same fields and its own target reference, and it may run only once.
 */
package com.vellara.mvp.ui.fragment.library;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;
import com.vellara.mvp.ui.widget.viewpager.EquipBuilder;
import com.vellara.mvp.ui.widget.viewpager.EquipView2;

public class EquipmentFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null here to detect a second
   * call.
   */
  private EquipmentFragment target;

  public EquipmentFragment_ViewBinding(EquipmentFragment target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws, with a message naming the field, if the id is
    // absent from source or the view is not of the given class. A layout change that drops or
    // retypes one of these views fails here.
    target.llEquipContainer = Utils.findRequiredViewAsType(source, R.id.llEquipContainer, "field 'llEquipContainer'", LinearLayout.class);
    target.scrollGuide = Utils.findRequiredViewAsType(source, R.id.scrollGuide, "field 'scrollGuide'", ScrollView.class);
    target.equipBuilder = Utils.findRequiredViewAsType(source, R.id.equipBuilder, "field 'equipBuilder'", EquipBuilder.class);
    target.equipView2 = Utils.findRequiredViewAsType(source, R.id.equipView2, "field 'equipView2'", EquipView2.class);
    target.tvEquipName = Utils.findRequiredViewAsType(source, R.id.tvEquipName, "field 'tvEquipName'", TextView.class);
    target.tvEquipIntro = Utils.findRequiredViewAsType(source, R.id.tvEquipIntro, "field 'tvEquipIntro'", TextView.class);
    target.tvEquipAttrInfo = Utils.findRequiredViewAsType(source, R.id.tvEquipAttrInfo, "field 'tvEquipAttrInfo'", TextView.class);
    target.tvEquipAttrInfo2 = Utils.findRequiredViewAsType(source, R.id.tvEquipAttrInfo2, "field 'tvEquipAttrInfo2'", TextView.class);
    target.llEquipTargetContainer = Utils.findRequiredViewAsType(source, R.id.llEquipTargetContainer, "field 'llEquipTargetContainer'", LinearLayout.class);
    target.llAdvanced = Utils.findRequiredViewAsType(source, R.id.llAdvanced, "field 'llAdvanced'", LinearLayout.class);
    target.llEquipBlock = Utils.findRequiredViewAsType(source, R.id.llEquipBlock, "field 'llEquipBlock'", LinearLayout.class);
    target.scrollEquip = Utils.findRequiredViewAsType(source, R.id.scrollEquip, "field 'scrollEquip'", ScrollView.class);
  }

  @Override
  public void unbind() {
    EquipmentFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the fragment keeps no references to these views;
    // fragment code must not touch them after unbinding.
    target.llEquipContainer = null;
    target.scrollGuide = null;
    target.equipBuilder = null;
    target.equipView2 = null;
    target.tvEquipName = null;
    target.tvEquipIntro = null;
    target.tvEquipAttrInfo = null;
    target.tvEquipAttrInfo2 = null;
    target.llEquipTargetContainer = null;
    target.llAdvanced = null;
    target.llEquipBlock = null;
    target.scrollEquip = null;
  }
}
