/*
 * Looks up the seven views of one player role row by id: name, id and level text, the selection
 * checkbox, the row container, the imgHeader image and the imgLevelFull image. It stores them in a
 * VideoHolder, which PlayerSelectViewAdapter fills in onBindViewHolder. unbind drops the holder
 * reference, sets every field back to null, and throws if the binding was already cleared.
 */
package com.vellara.mvp.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class PlayerSelectViewAdapter$VideoHolder_ViewBinding implements Unbinder {
  private PlayerSelectViewAdapter.VideoHolder target;

  public PlayerSelectViewAdapter$VideoHolder_ViewBinding(PlayerSelectViewAdapter.VideoHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row view lacks the id or the view is of another class, so a change
    // to the row layout must keep all seven ids and their types.
    target.tvPlayerName = Utils.findRequiredViewAsType(source, R.id.tvPlayerName, "field 'tvPlayerName'", TextView.class);
    target.tvPlayerID = Utils.findRequiredViewAsType(source, R.id.tvPlayerID, "field 'tvPlayerID'", TextView.class);
    target.tvPlayerLevel = Utils.findRequiredViewAsType(source, R.id.tvPlayerLevel, "field 'tvPlayerLevel'", TextView.class);
    target.cbPlayerSelector = Utils.findRequiredViewAsType(source, R.id.cbPlayerSelector, "field 'cbPlayerSelector'", CheckBox.class);
    target.llPlayerSelectItem = Utils.findRequiredViewAsType(source, R.id.llPlayerSelectItem, "field 'llPlayerSelectItem'", LinearLayout.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.imgHeader, "field 'imgHeader'", ImageView.class);
    target.imgLevelFull = Utils.findRequiredViewAsType(source, R.id.imgLevelFull, "field 'imgLevelFull'", ImageView.class);
  }

  @Override
  public void unbind() {
    PlayerSelectViewAdapter.VideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before clearing the fields makes a second unbind throw at the check
    // above.
    this.target = null;

    target.tvPlayerName = null;
    target.tvPlayerID = null;
    target.tvPlayerLevel = null;
    target.cbPlayerSelector = null;
    target.llPlayerSelectItem = null;
    target.imgHeader = null;
    target.imgLevelFull = null;
  }
}
