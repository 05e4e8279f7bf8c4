/*
 * Attaches a search-result row's views to its holder. The constructor looks up each of the seven
 * views by id in the inflated row and stores it in the matching SearchUserAdapter.BodyViewHolder
 * field. unbind later clears those fields. ButterKnife.bind in the holder's constructor finds this
 * class from the holder's class name, so the names here must stay in step with that holder.
 */
package com.vellara.mvp.ui.adapter.follow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.widget.battle.FollowTextView;

public class SearchUserAdapter$BodyViewHolder_ViewBinding implements Unbinder {
    private SearchUserAdapter.BodyViewHolder target;

    public SearchUserAdapter$BodyViewHolder_ViewBinding(SearchUserAdapter.BodyViewHolder target, View source) {
        this.target = target;
        // Each lookup throws an exception naming the field if the id is missing from the row
        // layout or the view has another type, so a layout mismatch shows up as soon as a row is
        // created.
        target.llFollower = Utils.findRequiredViewAsType(source, R.id.llFollower, "field 'llFollower'", LinearLayout.class);
        target.imgUserHeader = Utils.findRequiredViewAsType(source, R.id.imgUserHeader, "field 'imgUserHeader'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
        target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tvFollow, "field 'tvFollow'", FollowTextView.class);
        target.llPopular = Utils.findRequiredViewAsType(source, R.id.llPopular, "field 'llPopular'", LinearLayout.class);
        target.stvPostCount = Utils.findRequiredViewAsType(source, R.id.stvPostCount, "field 'stvPostCount'", SuperTextView.class);
        target.stvFansCount = Utils.findRequiredViewAsType(source, R.id.stvFansCount, "field 'stvFansCount'", SuperTextView.class);
    }

    @Override
    public void unbind() {
        SearchUserAdapter.BodyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later call to unbind hits the check above
        // and throws instead of running twice.
        this.target = null;

        target.llFollower = null;
        target.imgUserHeader = null;
        target.tvUserName = null;
        target.tvFollow = null;
        target.llPopular = null;
        target.stvPostCount = null;
        target.stvFansCount = null;
    }
}
