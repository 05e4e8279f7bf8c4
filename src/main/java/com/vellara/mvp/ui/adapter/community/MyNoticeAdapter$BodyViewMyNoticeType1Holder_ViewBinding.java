/*
 * Binds the feedback notice row. The constructor fills the holder's fields with views found by id
 * in the inflated row, including the referenced-text and feedback-text views. unbind nulls every
 * field and forgets the holder, so each binding is cleared at most once.
 */
package com.vellara.mvp.ui.adapter.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class MyNoticeAdapter$BodyViewMyNoticeType1Holder_ViewBinding implements Unbinder {
  private MyNoticeAdapter.BodyViewMyNoticeType1Holder target;

  public MyNoticeAdapter$BodyViewMyNoticeType1Holder_ViewBinding(
      MyNoticeAdapter.BodyViewMyNoticeType1Holder target, View source) {
    this.target = target;

    // An id absent from the row, or bound to a view of another class, makes construction fail with
    // a message naming the field.
    target.llRecycleBody = Utils.findRequiredViewAsType(source, R.id.llRecycleBody, "field 'llRecycleBody'", LinearLayout.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
    target.tvContentRef = Utils.findRequiredViewAsType(source, R.id.tvContentRef, "field 'tvContentRef'", TextView.class);
    target.tvContentFeedback = Utils.findRequiredViewAsType(source, R.id.tvContentFeedback, "field 'tvContentFeedback'", TextView.class);
    target.imgAuthor = Utils.findRequiredViewAsType(source, R.id.imgAuthor, "field 'imgAuthor'", ImageView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tvAuthor, "field 'tvAuthor'", TextView.class);
  }

  @Override
  public void unbind() {
    MyNoticeAdapter.BodyViewMyNoticeType1Holder target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRecycleBody = null;
    target.tvTimer = null;
    target.tvContentRef = null;
    target.tvContentFeedback = null;
    target.imgAuthor = null;
    target.tvAuthor = null;
  }
}
