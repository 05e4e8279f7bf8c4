/*
 * Binds the plain notice row. The constructor finds each view the row holder needs by id in the
 * inflated row and stores it in the holder's matching field. unbind later clears those fields and
 * drops the holder, so the views are no longer referenced.
 */
package com.vellara.mvp.ui.adapter.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class MyNoticeAdapter$BodyViewMyNoticeHolder_ViewBinding implements Unbinder {
  private MyNoticeAdapter.BodyViewMyNoticeHolder target;

  public MyNoticeAdapter$BodyViewMyNoticeHolder_ViewBinding(
      MyNoticeAdapter.BodyViewMyNoticeHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, stops construction with an
    // error naming the field.
    target.llRecycleBody = Utils.findRequiredViewAsType(source, R.id.llRecycleBody, "field 'llRecycleBody'", LinearLayout.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.imgAuthor = Utils.findRequiredViewAsType(source, R.id.imgAuthor, "field 'imgAuthor'", ImageView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tvAuthor, "field 'tvAuthor'", TextView.class);
  }

  @Override
  public void unbind() {
    MyNoticeAdapter.BodyViewMyNoticeHolder target = this.target;
    // A second unbind finds the holder already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRecycleBody = null;
    target.tvTimer = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.imgAuthor = null;
    target.tvAuthor = null;
  }
}
