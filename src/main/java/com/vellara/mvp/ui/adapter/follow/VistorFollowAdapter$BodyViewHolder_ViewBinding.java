/*
 * Attaches a visitor row's views to its holder. The constructor finds each of the ten views by id
 * in the inflated row and stores it in the matching VistorFollowAdapter.BodyViewHolder field, and
 * unbind clears them again. ButterKnife.bind in the holder's constructor locates this class from
 * the holder's class name, so the class name and every field here must stay in step with that
 * holder and its layout.
 */
package com.vellara.mvp.ui.adapter.follow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;
import com.vellara.mvp.ui.widget.battle.FollowTextView;

public class VistorFollowAdapter$BodyViewHolder_ViewBinding implements Unbinder {
    private VistorFollowAdapter.BodyViewHolder target;

    public VistorFollowAdapter$BodyViewHolder_ViewBinding(VistorFollowAdapter.BodyViewHolder target,
            View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup throw an exception naming the
        // field, so the row fails as soon as it is created.
        target.llVistor = Utils.findRequiredViewAsType(source, R.id.llVistor, "field 'llVistor'", LinearLayout.class);
        target.imgUserHeader = Utils.findRequiredViewAsType(source, R.id.imgUserHeader, "field 'imgUserHeader'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.rlRankShow = Utils.findRequiredViewAsType(source, R.id.rlRankShow, "field 'rlRankShow'", RelativeLayout.class);
        target.tvRankLevel = Utils.findRequiredViewAsType(source, R.id.tvRankLevel, "field 'tvRankLevel'", TextView.class);
        target.imgRankRes = Utils.findRequiredViewAsType(source, R.id.imgRankRes, "field 'imgRankRes'", ImageView.class);
        target.tvVistorTime = Utils.findRequiredViewAsType(source, R.id.tvVistorTime, "field 'tvVistorTime'", TextView.class);
        target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tvFollow, "field 'tvFollow'", FollowTextView.class);
        target.imgNation = Utils.findRequiredViewAsType(source, R.id.imgNation, "field 'imgNation'", ImageView.class);
        target.imgGender = Utils.findRequiredViewAsType(source, R.id.imgGender, "field 'imgGender'", ImageView.class);
    }

    @Override
    public void unbind() {
        VistorFollowAdapter.BodyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first means a second unbind finds it empty and throws.
        this.target = null;

        target.llVistor = null;
        target.imgUserHeader = null;
        target.tvUserName = null;
        target.rlRankShow = null;
        target.tvRankLevel = null;
        target.imgRankRes = null;
        target.tvVistorTime = null;
        target.tvFollow = null;
        target.imgNation = null;
        target.imgGender = null;
    }
}
