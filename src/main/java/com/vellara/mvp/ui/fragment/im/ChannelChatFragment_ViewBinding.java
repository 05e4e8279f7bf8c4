/*
 * Connects ChannelChatFragment's view fields to an inflated view tree and clears them again later.
 * The constructor looks up each id under source with Utils.findRequiredView or
 * findRequiredViewAsType and assigns the result directly to the fragment's package-private fields.
 * The quoted field description names the field in the error raised when a view is missing or of
 * the wrong type. unbind() works once: it drops the target reference, then nulls every field.
 */
package com.vellara.mvp.ui.fragment.im;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;
import com.vellara.mvp.ui.widget.ChatInputPanel;
import com.vellara.mvp.ui.widget.IMPhoto;

public class ChannelChatFragment_ViewBinding implements Unbinder {
  private ChannelChatFragment target;

  public ChannelChatFragment_ViewBinding(ChannelChatFragment target, View source) {
    this.target = target;

    target.imgScroll2Bottom = Utils.findRequiredView(source, R.id.imgScroll2Bottom, "field 'imgScroll2Bottom'");
    // The layout id viewHideKeyboard is bound to the field inActiveInputView; the ids and field
    // names do not need to match.
    target.inActiveInputView = Utils.findRequiredView(source, R.id.viewHideKeyboard, "field 'inActiveInputView'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutQuote = Utils.findRequiredView(source, R.id.layoutQuote, "field 'layoutQuote'");
    target.imgQuoteClose = Utils.findRequiredView(source, R.id.imgQuoteClose, "field 'imgQuoteClose'");
    target.tvQuoteNickName = Utils.findRequiredViewAsType(source, R.id.tvQuoteNickName, "field 'tvQuoteNickName'", TextView.class);
    target.tvQuoteMsg = Utils.findRequiredViewAsType(source, R.id.tvQuoteMsg, "field 'tvQuoteMsg'", TextView.class);
    target.imgQuote = Utils.findRequiredViewAsType(source, R.id.imgQuote, "field 'imgQuote'", IMPhoto.class);
    target.chatInputPanel = Utils.findRequiredViewAsType(source, R.id.chatInputPanel, "field 'chatInputPanel'", ChatInputPanel.class);
  }

  @Override
  public void unbind() {
    ChannelChatFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
