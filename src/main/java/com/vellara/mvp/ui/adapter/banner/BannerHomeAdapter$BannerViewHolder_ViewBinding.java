/*
 * Fills the two view fields of a BannerHomeAdapter.BannerViewHolder by looking each one up by
 * resource id in the row view, and unbind clears them again. Utils.findRequiredViewAsType throws
 * when an id is absent or has the wrong view type. Each instance can be unbound only once.
 */
package com.vellara.mvp.ui.adapter.banner;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class BannerHomeAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private BannerHomeAdapter.BannerViewHolder target;

  public BannerHomeAdapter$BannerViewHolder_ViewBinding(BannerHomeAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    target.llNews0 = Utils.findRequiredViewAsType(source, R.id.llNews0, "field 'llNews0'", LinearLayout.class);
    target.tvNewsTitle0 = Utils.findRequiredViewAsType(source, R.id.tvNewsTitle0, "field 'tvNewsTitle0'", TextView.class);
  }

  @Override
  public void unbind() {
    BannerHomeAdapter.BannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llNews0 = null;
    target.tvNewsTitle0 = null;
  }
}
