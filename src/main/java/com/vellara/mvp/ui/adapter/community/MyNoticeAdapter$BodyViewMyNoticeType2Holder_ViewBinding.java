/*
 * Binds the jump notice row. The constructor finds the timer, description, jump picture, go button
 * and author views by id in the inflated row and stores them in the holder. unbind clears all
 * seven fields and drops the holder.
 */
package com.vellara.mvp.ui.adapter.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class MyNoticeAdapter$BodyViewMyNoticeType2Holder_ViewBinding implements Unbinder {
  private MyNoticeAdapter.BodyViewMyNoticeType2Holder target;

  public MyNoticeAdapter$BodyViewMyNoticeType2Holder_ViewBinding(
      MyNoticeAdapter.BodyViewMyNoticeType2Holder target, View source) {
    this.target = target;

    // Lookups are required: a missing id, or a view of the wrong class, ends construction with an
    // error that names the field.
    target.llRecycleBody = Utils.findRequiredViewAsType(source, R.id.llRecycleBody, "field 'llRecycleBody'", LinearLayout.class);
    target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tvTimer, "field 'tvTimer'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.imgJump = Utils.findRequiredViewAsType(source, R.id.imgJump, "field 'imgJump'", ImageView.class);
    target.tvJumpGo = Utils.findRequiredViewAsType(source, R.id.tvJumpGo, "field 'tvJumpGo'", TextView.class);
    target.imgAuthor = Utils.findRequiredViewAsType(source, R.id.imgAuthor, "field 'imgAuthor'", ImageView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tvAuthor, "field 'tvAuthor'", TextView.class);
  }

  @Override
  public void unbind() {
    MyNoticeAdapter.BodyViewMyNoticeType2Holder target = this.target;
    // Because the target is cleared first, a repeated unbind is caught here and rejected with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRecycleBody = null;
    target.tvTimer = null;
    target.tvContent = null;
    target.imgJump = null;
    target.tvJumpGo = null;
    target.imgAuthor = null;
    target.tvAuthor = null;
  }
}
