/*
 * Fills the view fields of a MyPostAdapter.BodyViewMyMessageHolder from its inflated item view,
 * and later clears them. The constructor runs when ButterKnife.bind is called on the holder and
 * looks up twelve views by resource id in source. unbind then drops the holder reference and nulls
 * the same twelve fields, so it can run only once per binding.
 */
package com.vellara.mvp.ui.adapter.community;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class MyPostAdapter$BodyViewMyMessageHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind knows which holder to clear; it is null once unbind has run.
   */
  private MyPostAdapter.BodyViewMyMessageHolder target;

  public MyPostAdapter$BodyViewMyMessageHolder_ViewBinding(MyPostAdapter.BodyViewMyMessageHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source by id and casts the view to the given class. A missing view, or
    // one of another type, fails the bind with an exception that names the field from the
    // description string.
    target.llRecycleBody = Utils.findRequiredViewAsType(source, R.id.llRecycleBody, "field 'llRecycleBody'", LinearLayout.class);
    target.llTopicLayout = Utils.findRequiredViewAsType(source, R.id.llTopicLayout, "field 'llTopicLayout'", LinearLayout.class);
    target.tvCommTimer = Utils.findRequiredViewAsType(source, R.id.tvCommTimer, "field 'tvCommTimer'", TextView.class);
    target.tvCommUserName = Utils.findRequiredViewAsType(source, R.id.tvCommUserName, "field 'tvCommUserName'", TextView.class);
    target.llCommMore = Utils.findRequiredViewAsType(source, R.id.llCommMore, "field 'llCommMore'", LinearLayout.class);
    target.rlAuthor = Utils.findRequiredViewAsType(source, R.id.rlAuthor, "field 'rlAuthor'", RelativeLayout.class);
    target.imgCommHeader = Utils.findRequiredViewAsType(source, R.id.imgCommHeader, "field 'imgCommHeader'", ImageView.class);
    target.tvReplyComment = Utils.findRequiredViewAsType(source, R.id.tvReplyComment, "field 'tvReplyComment'", TextView.class);
    target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tvTopicTitle, "field 'tvTopicTitle'", TextView.class);
    target.imgTopicPic = Utils.findRequiredViewAsType(source, R.id.imgTopicPic, "field 'imgTopicPic'", ImageView.class);
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tvComments, "field 'tvComments'", TextView.class);
    target.llReviewLine = Utils.findRequiredViewAsType(source, R.id.llReviewLine, "field 'llReviewLine'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyPostAdapter.BodyViewMyMessageHolder target = this.target;
    // A second call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the holder's references to the views of the inflated layout.
    target.llRecycleBody = null;
    target.llTopicLayout = null;
    target.tvCommTimer = null;
    target.tvCommUserName = null;
    target.llCommMore = null;
    target.rlAuthor = null;
    target.imgCommHeader = null;
    target.tvReplyComment = null;
    target.tvTopicTitle = null;
    target.imgTopicPic = null;
    target.tvComments = null;
    target.llReviewLine = null;
  }
}
