/*
 * ButterKnife binding for ChatActivity: the constructor finds each view by id in the source view
 * and assigns it to the matching field, and unbind clears the target and then every field it set.
 */
package com.vellara.mvp.ui.activity.im;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;
import com.vellara.mvp.ui.widget.ChatInputPanel;
import com.vellara.mvp.ui.widget.IMPhoto;
import com.vellara.mvp.ui.widget.NetImageView;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // These views are bound as plain View because the activity only needs their base View methods
    // here.
    target.layoutNewMsg = Utils.findRequiredView(source, R.id.layoutNewMsg, "field 'layoutNewMsg'");
    target.imgNewAvatar = Utils.findRequiredViewAsType(source, R.id.imgNewAvatar, "field 'imgNewAvatar'", NetImageView.class);
    target.tvNewTitle = Utils.findRequiredViewAsType(source, R.id.tvNewTitle, "field 'tvNewTitle'", TextView.class);
    target.tvNewContent = Utils.findRequiredViewAsType(source, R.id.tvNewContent, "field 'tvNewContent'", TextView.class);
    target.imgScroll2Bottom = Utils.findRequiredView(source, R.id.imgScroll2Bottom, "field 'imgScroll2Bottom'");
    // The field takes the view with id viewHideKeyboard, so the field name and the layout id
    // differ.
    target.inActiveInputView = Utils.findRequiredView(source, R.id.viewHideKeyboard, "field 'inActiveInputView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutQuote = Utils.findRequiredView(source, R.id.layoutQuote, "field 'layoutQuote'");
    target.imgQuoteClose = Utils.findRequiredView(source, R.id.imgQuoteClose, "field 'imgQuoteClose'");
    target.tvQuoteNickName = Utils.findRequiredViewAsType(source, R.id.tvQuoteNickName, "field 'tvQuoteNickName'", TextView.class);
    target.tvQuoteMsg = Utils.findRequiredViewAsType(source, R.id.tvQuoteMsg, "field 'tvQuoteMsg'", TextView.class);
    // IMPhoto and ChatInputPanel are custom widgets, so the type check requires the layout to
    // declare those classes.
    target.imgQuote = Utils.findRequiredViewAsType(source, R.id.imgQuote, "field 'imgQuote'", IMPhoto.class);
    target.chatInputPanel = Utils.findRequiredViewAsType(source, R.id.chatInputPanel, "field 'chatInputPanel'", ChatInputPanel.class);
  }

  @Override
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind call throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.layoutNewMsg = null;
    target.imgNewAvatar = null;
    target.tvNewTitle = null;
    target.tvNewContent = null;
    target.imgScroll2Bottom = null;
    target.inActiveInputView = null;
    target.recyclerView = null;
    target.layoutQuote = null;
    target.imgQuoteClose = null;
    target.tvQuoteNickName = null;
    target.tvQuoteMsg = null;
    target.imgQuote = null;
    target.chatInputPanel = null;
  }
}
