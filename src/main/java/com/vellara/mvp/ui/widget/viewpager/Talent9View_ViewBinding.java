/*
 * Fills a Talent9View's view fields from an inflated view tree and clears them again later. The
 * constructor looks up nineteen views in source by id: nine talent images, nine background images
 * and one RelativeLayout. It stores each in the matching field of target, and unbind nulls the
 * same nineteen fields. The binding keeps its own reference to target so that unbind can run only
 * once after construction.
 */
package com.vellara.mvp.ui.widget.viewpager;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class Talent9View_ViewBinding implements Unbinder {
  private Talent9View target;

  /**
   * ButterKnife's findRequiredViewAsType throws when an id is absent from source or the found view
   * is not of the given class. Source must therefore hold all nineteen ids with these types, or
   * construction stops partway with the earlier fields already set.
   */
  public Talent9View_ViewBinding(Talent9View target, View source) {
    this.target = target;

    target.ImgTalent0 = Utils.findRequiredViewAsType(source, R.id.imgTalent0, "field 'ImgTalent0'",
        ImageView.class);
    target.ImgTalent1 = Utils.findRequiredViewAsType(source, R.id.imgTalent1, "field 'ImgTalent1'",
        ImageView.class);
    target.ImgTalent2 = Utils.findRequiredViewAsType(source, R.id.imgTalent2, "field 'ImgTalent2'",
        ImageView.class);
    target.ImgTalent3 = Utils.findRequiredViewAsType(source, R.id.imgTalent3, "field 'ImgTalent3'",
        ImageView.class);
    target.ImgTalent4 = Utils.findRequiredViewAsType(source, R.id.imgTalent4, "field 'ImgTalent4'",
        ImageView.class);
    target.ImgTalent5 = Utils.findRequiredViewAsType(source, R.id.imgTalent5, "field 'ImgTalent5'",
        ImageView.class);
    target.ImgTalent6 = Utils.findRequiredViewAsType(source, R.id.imgTalent6, "field 'ImgTalent6'",
        ImageView.class);
    target.ImgTalent7 = Utils.findRequiredViewAsType(source, R.id.imgTalent7, "field 'ImgTalent7'",
        ImageView.class);
    target.ImgTalent8 = Utils.findRequiredViewAsType(source, R.id.imgTalent8, "field 'ImgTalent8'",
        ImageView.class);
    target.imgTalentBg0 = Utils.findRequiredViewAsType(source, R.id.imgTalentBg0, "field 'imgTalentBg0'", ImageView.class);
    target.imgTalentBg1 = Utils.findRequiredViewAsType(source, R.id.imgTalentBg1, "field 'imgTalentBg1'", ImageView.class);
    target.imgTalentBg2 = Utils.findRequiredViewAsType(source, R.id.imgTalentBg2, "field 'imgTalentBg2'", ImageView.class);
    target.imgTalentBg3 = Utils.findRequiredViewAsType(source, R.id.imgTalentBg3, "field 'imgTalentBg3'", ImageView.class);
    target.imgTalentBg4 = Utils.findRequiredViewAsType(source, R.id.imgTalentBg4, "field 'imgTalentBg4'", ImageView.class);
    target.imgTalentBg5 = Utils.findRequiredViewAsType(source, R.id.imgTalentBg5, "field 'imgTalentBg5'", ImageView.class);
    target.imgTalentBg6 = Utils.findRequiredViewAsType(source, R.id.imgTalentBg6, "field 'imgTalentBg6'", ImageView.class);
    target.imgTalentBg7 = Utils.findRequiredViewAsType(source, R.id.imgTalentBg7, "field 'imgTalentBg7'", ImageView.class);
    target.imgTalentBg8 = Utils.findRequiredViewAsType(source, R.id.imgTalentBg8, "field 'imgTalentBg8'", ImageView.class);
    // Only the last background slot has a RelativeLayout bound; slots 0 to 7 get just their
    // ImageView.
    target.rlTalentBg8 = Utils.findRequiredViewAsType(source, R.id.rlTalentBg8, "field 'rlTalentBg8'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Talent9View target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields makes the check above catch every later
    // call.
    this.target = null;

    target.ImgTalent0 = null;
    target.ImgTalent1 = null;
    target.ImgTalent2 = null;
    target.ImgTalent3 = null;
    target.ImgTalent4 = null;
    target.ImgTalent5 = null;
    target.ImgTalent6 = null;
    target.ImgTalent7 = null;
    target.ImgTalent8 = null;
    target.imgTalentBg0 = null;
    target.imgTalentBg1 = null;
    target.imgTalentBg2 = null;
    target.imgTalentBg3 = null;
    target.imgTalentBg4 = null;
    target.imgTalentBg5 = null;
    target.imgTalentBg6 = null;
    target.imgTalentBg7 = null;
    target.imgTalentBg8 = null;
    target.rlTalentBg8 = null;
  }
}
