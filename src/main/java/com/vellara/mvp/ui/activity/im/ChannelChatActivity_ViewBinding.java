/*
 * ButterKnife binding for ChannelChatActivity: the constructor finds each view by id in the source
 * view and assigns it to the matching activity field, and unbind clears the target and those
 * fields.
 */
package com.vellara.mvp.ui.activity.im;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;
import com.vellara.mvp.ui.widget.NetImageView;

public class ChannelChatActivity_ViewBinding implements Unbinder {
  private ChannelChatActivity target;

  public ChannelChatActivity_ViewBinding(ChannelChatActivity target, View source) {
    // The kept target is what unbind later nulls out, and a null target marks the binding as
    // cleared.
    this.target = target;

    // The findRequired lookups fail with an exception that names the field when the id is missing
    // from the layout. The AsType variants also check the view's class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.layoutTitle = Utils.findRequiredView(source, R.id.layoutTitle, "field 'layoutTitle'");
    target.tvChannelName = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvChannelName'", TextView.class);
    target.tvLan = Utils.findRequiredViewAsType(source, R.id.tvLan, "field 'tvLan'", TextView.class);
    target.imgSwitch = Utils.findRequiredViewAsType(source, R.id.imgSwitch, "field 'imgSwitch'", ImageView.class);
    target.imgMute = Utils.findRequiredViewAsType(source, R.id.imgMute, "field 'imgMute'", ImageView.class);
    target.layoutNewMsg = Utils.findRequiredView(source, R.id.layoutNewMsg, "field 'layoutNewMsg'");
    target.imgNewAvatar = Utils.findRequiredViewAsType(source, R.id.imgNewAvatar, "field 'imgNewAvatar'", NetImageView.class);
    target.tvNewTitle = Utils.findRequiredViewAsType(source, R.id.tvNewTitle, "field 'tvNewTitle'", TextView.class);
    target.tvNewContent = Utils.findRequiredViewAsType(source, R.id.tvNewContent, "field 'tvNewContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ChannelChatActivity target = this.target;
    // A second unbind call throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.layoutTitle = null;
    target.tvChannelName = null;
    target.tvLan = null;
    target.imgSwitch = null;
    target.imgMute = null;
    target.layoutNewMsg = null;
    target.imgNewAvatar = null;
    target.tvNewTitle = null;
    target.tvNewContent = null;
  }
}
