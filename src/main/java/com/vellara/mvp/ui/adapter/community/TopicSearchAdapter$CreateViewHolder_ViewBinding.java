/*
 * Assigns a TopicSearchAdapter$CreateViewHolder's create-channel and channel-text TextViews from
 * the row view, and nulls them once through unbind.
 */
package com.vellara.mvp.ui.adapter.community;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class TopicSearchAdapter$CreateViewHolder_ViewBinding implements Unbinder {
  private TopicSearchAdapter$CreateViewHolder target;

  public TopicSearchAdapter$CreateViewHolder_ViewBinding(TopicSearchAdapter$CreateViewHolder target,
      View source) {
    this.target = target;

    // Throws an exception naming the field if either id is missing from source or is not a
    // TextView.
    target.tvCreateChannel = Utils.findRequiredViewAsType(source, R.id.tvCreateChannel, "field 'tvCreateChannel'", TextView.class);
    target.tvChannelText = Utils.findRequiredViewAsType(source, R.id.tvChannelText, "field 'tvChannelText'", TextView.class);
  }

  @Override
  public void unbind() {
    TopicSearchAdapter$CreateViewHolder target = this.target;
    // A second unbind throws IllegalStateException here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both fields set in the constructor are cleared, so the holder stops referring to the row's
    // views.
    target.tvCreateChannel = null;
    target.tvChannelText = null;
  }
}
