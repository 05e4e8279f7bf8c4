/*
 * Wires the five header views of CommanderAbilityHeaderVH. The constructor looks up each id in the
 * source view and stores the view in the target's field. unbind clears those fields and drops the
 * target, so the holder stops referencing the views.
 */
package com.vellara.mvp.ui.holder.chess;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;
import com.vellara.mvp.ui.widget.NetImageView;

public class CommanderAbilityHeaderVH_ViewBinding implements Unbinder {
  private CommanderAbilityHeaderVH target;

  public CommanderAbilityHeaderVH_ViewBinding(CommanderAbilityHeaderVH target, View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id, or a view of another class, fails here
    // with an exception naming the field.
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", NetImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tvCoin, "field 'tvCoin'", TextView.class);
    target.tvMasonry = Utils.findRequiredViewAsType(source, R.id.tvMasonry, "field 'tvMasonry'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tvNickName, "field 'tvNickName'", TextView.class);
  }

  @Override
  public void unbind() {
    CommanderAbilityHeaderVH target = this.target;
    // Unbinding is allowed once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tvName = null;
    target.tvCoin = null;
    target.tvMasonry = null;
    target.tvNickName = null;
  }
}
