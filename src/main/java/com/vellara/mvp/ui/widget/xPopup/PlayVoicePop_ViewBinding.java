/*
 * ButterKnife binding for PlayVoicePop. The constructor looks up sixteen views in source by id and
 * assigns each one to the matching field of target, and unbind() sets the same fields back to
 * null. findRequiredViewAsType throws if an id is missing or the view has another type, quoting
 * the field name in the message, so the layout must contain every id listed. unbind() may run only
 * once per binding.
 */
package com.vellara.mvp.ui.widget.xPopup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;
import com.vellara.mvp.ui.widget.NetImageView;

public class PlayVoicePop_ViewBinding implements Unbinder {
  /**
   * Holds the popup only until unbind(); null afterwards marks the binding as cleared, so a second
   * unbind() throws.
   */
  private PlayVoicePop target;

  @UiThread
  public PlayVoicePop_ViewBinding(PlayVoicePop target, View source) {
    this.target = target;

    target.llAdContianer = Utils.findRequiredViewAsType(source, R.id.llAdContianer, "field 'llAdContianer'", LinearLayout.class);
    // imgStatus is bound as the app's NetImageView, so the view with this id in the layout must be
    // of that type.
    target.imgStatus = Utils.findRequiredViewAsType(source, R.id.imgStatus, "field 'imgStatus'", NetImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.imgPre = Utils.findRequiredViewAsType(source, R.id.imgPre, "field 'imgPre'", ImageView.class);
    target.imgPaused = Utils.findRequiredViewAsType(source, R.id.imgPaused, "field 'imgPaused'", ImageView.class);
    target.imgNext = Utils.findRequiredViewAsType(source, R.id.imgNext, "field 'imgNext'", ImageView.class);
    target.layoutRingtone = Utils.findRequiredViewAsType(source, R.id.layoutRingtone, "field 'layoutRingtone'", LinearLayout.class);
    target.layoutNotification = Utils.findRequiredViewAsType(source, R.id.layoutNotification, "field 'layoutNotification'", LinearLayout.class);
    target.layoutAlarm = Utils.findRequiredViewAsType(source, R.id.layoutAlarm, "field 'layoutAlarm'", LinearLayout.class);
    target.imgRingtone = Utils.findRequiredViewAsType(source, R.id.imgRingtone, "field 'imgRingtone'", ImageView.class);
    target.imgNotification = Utils.findRequiredViewAsType(source, R.id.imgNotification, "field 'imgNotification'", ImageView.class);
    target.imgAlarm = Utils.findRequiredViewAsType(source, R.id.imgAlarm, "field 'imgAlarm'", ImageView.class);
    target.tvRingTone = Utils.findRequiredViewAsType(source, R.id.tvRingTone, "field 'tvRingTone'", TextView.class);
    target.tvNotification = Utils.findRequiredViewAsType(source, R.id.tvNotification, "field 'tvNotification'", TextView.class);
    target.tvAlarm = Utils.findRequiredViewAsType(source, R.id.tvAlarm, "field 'tvAlarm'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the field already marks the
    // binding as used while the body nulls out the views.
    PlayVoicePop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the popup's references to its views; this list must stay in step
    // with the assignments in the constructor.
    target.llAdContianer = null;
    target.imgStatus = null;
    target.tvName = null;
    target.imgPre = null;
    target.imgPaused = null;
    target.imgNext = null;
    target.layoutRingtone = null;
    target.layoutNotification = null;
    target.layoutAlarm = null;
    target.imgRingtone = null;
    target.imgNotification = null;
    target.imgAlarm = null;
    target.tvRingTone = null;
    target.tvNotification = null;
    target.tvAlarm = null;
    target.imgClose = null;
  }
}
