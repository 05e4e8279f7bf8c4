/*
 * Wires an EquipBuilder's view fields to the children of an inflated layout and clears them again
 * later. The constructor looks up each child by resource id and stores it straight into
 * EquipBuilder's package-visible fields, and unbind sets the same fields back to null.
 * ButterKnife.bind on an EquipBuilder finds this class by its name and calls the two-argument
 * constructor, so binding must happen before EquipBuilder touches any bound field. unbind may be
 * called only once. The fields come in three groups: EquipView2 slots, their RelativeLayout or
 * LinearLayout holders, and plain View fields named viewLine.
 */
package com.vellara.mvp.ui.widget.viewpager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class EquipBuilder_ViewBinding implements Unbinder {
  /**
   * Holds the bound object from construction until unbind, then becomes null; unbind uses that
   * null to detect a second call.
   */
  private EquipBuilder target;

  /**
   * source is the inflated root to search and target receives the results. Each lookup throws
   * IllegalStateException, with the quoted field text in its message, if the id is missing from
   * source or the view found is not of the requested class. A layout edit that drops or retypes
   * one of these ids therefore fails here at bind time, not later as a null field.
   */
  public EquipBuilder_ViewBinding(EquipBuilder target, View source) {
    this.target = target;

    // The equipment slots are cast to EquipView2, so the layout must declare these ids with that
    // custom class. Being built from XML, each EquipView2 runs an AttributeSet constructor that
    // inflates its own child layout.
    target.equipRoot = Utils.findRequiredViewAsType(source, R.id.equipRoot, "field 'equipRoot'", EquipView2.class);
    target.rlViewLv10 = Utils.findRequiredViewAsType(source, R.id.rlViewLv10, "field 'rlViewLv10'", RelativeLayout.class);
    target.rlViewLv11 = Utils.findRequiredViewAsType(source, R.id.rlViewLv11, "field 'rlViewLv11'", RelativeLayout.class);
    target.rlViewLv12 = Utils.findRequiredViewAsType(source, R.id.rlViewLv12, "field 'rlViewLv12'", RelativeLayout.class);
    target.equipViewLv10 = Utils.findRequiredViewAsType(source, R.id.equipViewLv10, "field 'equipViewLv10'", EquipView2.class);
    target.equipViewLv11 = Utils.findRequiredViewAsType(source, R.id.equipViewLv11, "field 'equipViewLv11'", EquipView2.class);
    target.equipViewLv12 = Utils.findRequiredViewAsType(source, R.id.equipViewLv12, "field 'equipViewLv12'", EquipView2.class);
    // The three llTreeLv2 holders are LinearLayouts, while the rlView holders are RelativeLayouts.
    // Changing either container type in the layout means changing both the class argument here and
    // the field type in EquipBuilder.
    target.llTreeLv20 = Utils.findRequiredViewAsType(source, R.id.llTreeLv20, "field 'llTreeLv20'", LinearLayout.class);
    target.llTreeLv21 = Utils.findRequiredViewAsType(source, R.id.llTreeLv21, "field 'llTreeLv21'", LinearLayout.class);
    target.llTreeLv22 = Utils.findRequiredViewAsType(source, R.id.llTreeLv22, "field 'llTreeLv22'", LinearLayout.class);
    target.rlViewLv20 = Utils.findRequiredViewAsType(source, R.id.rlViewLv20, "field 'rlViewLv20'", RelativeLayout.class);
    target.rlViewLv21 = Utils.findRequiredViewAsType(source, R.id.rlViewLv21, "field 'rlViewLv21'", RelativeLayout.class);
    target.rlViewLv22 = Utils.findRequiredViewAsType(source, R.id.rlViewLv22, "field 'rlViewLv22'", RelativeLayout.class);
    target.rlViewLv23 = Utils.findRequiredViewAsType(source, R.id.rlViewLv23, "field 'rlViewLv23'", RelativeLayout.class);
    target.rlViewLv24 = Utils.findRequiredViewAsType(source, R.id.rlViewLv24, "field 'rlViewLv24'", RelativeLayout.class);
    target.rlViewLv25 = Utils.findRequiredViewAsType(source, R.id.rlViewLv25, "field 'rlViewLv25'", RelativeLayout.class);
    target.equipViewLv20 = Utils.findRequiredViewAsType(source, R.id.equipViewLv20, "field 'equipViewLv20'", EquipView2.class);
    target.equipViewLv21 = Utils.findRequiredViewAsType(source, R.id.equipViewLv21, "field 'equipViewLv21'", EquipView2.class);
    target.equipViewLv22 = Utils.findRequiredViewAsType(source, R.id.equipViewLv22, "field 'equipViewLv22'", EquipView2.class);
    target.equipViewLv23 = Utils.findRequiredViewAsType(source, R.id.equipViewLv23, "field 'equipViewLv23'", EquipView2.class);
    target.equipViewLv24 = Utils.findRequiredViewAsType(source, R.id.equipViewLv24, "field 'equipViewLv24'", EquipView2.class);
    target.equipViewLv25 = Utils.findRequiredViewAsType(source, R.id.equipViewLv25, "field 'equipViewLv25'", EquipView2.class);
    // From here on the lookups use findRequiredView, which returns a plain View without a cast, so
    // only the presence of each id is checked, not its class.
    target.viewLineRoot = Utils.findRequiredView(source, R.id.viewLineRoot, "field 'viewLineRoot'");
    target.viewLineLv10 = Utils.findRequiredView(source, R.id.viewLineLv10, "field 'viewLineLv10'");
    target.viewLineLv11 = Utils.findRequiredView(source, R.id.viewLineLv11, "field 'viewLineLv11'");
    target.viewLineLv12 = Utils.findRequiredView(source, R.id.viewLineLv12, "field 'viewLineLv12'");
    target.viewLine10Down = Utils.findRequiredView(source, R.id.viewLine10Down, "field 'viewLine10Down'");
    target.viewLine11Down = Utils.findRequiredView(source, R.id.viewLine11Down, "field 'viewLine11Down'");
    target.viewLine12Down = Utils.findRequiredView(source, R.id.viewLine12Down, "field 'viewLine12Down'");
    target.viewLine10Right = Utils.findRequiredView(source, R.id.viewLine10Right, "field 'viewLine10Right'");
    target.viewLine11Left = Utils.findRequiredView(source, R.id.viewLine11Left, "field 'viewLine11Left'");
    target.viewLine11Right = Utils.findRequiredView(source, R.id.viewLine11Right, "field 'viewLine11Right'");
    target.viewLine12Left = Utils.findRequiredView(source, R.id.viewLine12Left, "field 'viewLine12Left'");
    // The second level has six line views, Lv20 to Lv25, one for each equipViewLv2 slot index. The
    // Left and Right lookups below alternate in the same way across those six indexes.
    target.viewLineLv20 = Utils.findRequiredView(source, R.id.viewLineLv20, "field 'viewLineLv20'");
    target.viewLineLv21 = Utils.findRequiredView(source, R.id.viewLineLv21, "field 'viewLineLv21'");
    target.viewLineLv22 = Utils.findRequiredView(source, R.id.viewLineLv22, "field 'viewLineLv22'");
    target.viewLineLv23 = Utils.findRequiredView(source, R.id.viewLineLv23, "field 'viewLineLv23'");
    target.viewLineLv24 = Utils.findRequiredView(source, R.id.viewLineLv24, "field 'viewLineLv24'");
    target.viewLineLv25 = Utils.findRequiredView(source, R.id.viewLineLv25, "field 'viewLineLv25'");
    target.viewLine20Right = Utils.findRequiredView(source, R.id.viewLine20Right, "field 'viewLine20Right'");
    target.viewLine21Left = Utils.findRequiredView(source, R.id.viewLine21Left, "field 'viewLine21Left'");
    target.viewLine22Right = Utils.findRequiredView(source, R.id.viewLine22Right, "field 'viewLine22Right'");
    target.viewLine23Left = Utils.findRequiredView(source, R.id.viewLine23Left, "field 'viewLine23Left'");
    target.viewLine24Right = Utils.findRequiredView(source, R.id.viewLine24Right, "field 'viewLine24Right'");
    target.viewLine25Left = Utils.findRequiredView(source, R.id.viewLine25Left, "field 'viewLine25Left'");
  }

  /**
   * Copies target to a local and nulls the field before clearing anything, so a second call finds
   * null and throws IllegalStateException instead of silently running again.
   */
  @Override
  public void unbind() {
    EquipBuilder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields the constructor assigned, in the same order. A field added to one
    // list must be added to the other, or EquipBuilder keeps a reference to the old view after
    // unbind.
    target.equipRoot = null;
    target.rlViewLv10 = null;
    target.rlViewLv11 = null;
    target.rlViewLv12 = null;
    target.equipViewLv10 = null;
    target.equipViewLv11 = null;
    target.equipViewLv12 = null;
    target.llTreeLv20 = null;
    target.llTreeLv21 = null;
    target.llTreeLv22 = null;
    target.rlViewLv20 = null;
    target.rlViewLv21 = null;
    target.rlViewLv22 = null;
    target.rlViewLv23 = null;
    target.rlViewLv24 = null;
    target.rlViewLv25 = null;
    target.equipViewLv20 = null;
    target.equipViewLv21 = null;
    target.equipViewLv22 = null;
    target.equipViewLv23 = null;
    target.equipViewLv24 = null;
    target.equipViewLv25 = null;
    target.viewLineRoot = null;
    target.viewLineLv10 = null;
    target.viewLineLv11 = null;
    target.viewLineLv12 = null;
    target.viewLine10Down = null;
    target.viewLine11Down = null;
    target.viewLine12Down = null;
    target.viewLine10Right = null;
    target.viewLine11Left = null;
    target.viewLine11Right = null;
    target.viewLine12Left = null;
    target.viewLineLv20 = null;
    target.viewLineLv21 = null;
    target.viewLineLv22 = null;
    target.viewLineLv23 = null;
    target.viewLineLv24 = null;
    target.viewLineLv25 = null;
    target.viewLine20Right = null;
    target.viewLine21Left = null;
    target.viewLine22Right = null;
    target.viewLine23Left = null;
    target.viewLine24Right = null;
    target.viewLine25Left = null;
  }
}
