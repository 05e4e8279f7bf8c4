/*
 * Lists Follower entries, each with an avatar, name, gender and nation icons, a visit time, an
 * optional rank badge and a follow button. Marker rows cover the empty state and the no-more
 * footer. Like the search adapter, it works directly on the caller's list. Here, though, the empty
 * marker is added only when updateData clears the list and the new page is empty, and empty rows
 * use type 6. Follow taps go to VistorFollowListener, while a tap on the row opens
 * UserHomePageActivity directly.
 */
package com.vellara.mvp.ui.adapter.follow;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.GenericTransitionOptions;
import com.jess.arms.http.imageloader.glide.GlideRequest;
import com.jess.arms.http.imageloader.glide.c_2;
import com.jess.arms.http.imageloader.glide.d_2;
import com.vellara.app.localData.ConfigCache;
import com.vellara.app.localData.FollowCache;
import com.vellara.app.utils.FormatUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.TextBean;
import com.vellara.mvp.model.bean.TextPayload;
import com.vellara.mvp.model.entity.user.Follower;
import com.vellara.mvp.ui.activity.user.UserHomePageActivity;
import com.vellara.mvp.ui.widget.battle.FollowTextView;

import java.util.ArrayList;

public class VistorFollowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList items= new ArrayList();
    private VistorFollowListener listener;
    public interface VistorFollowListener{
        void onFollowClick(Follower follower,boolean isFollowed);
    }
    /**
     * An empty list here gets no no-content marker; only a clearing updateData call adds one.
     */
    public VistorFollowAdapter(Context context, ArrayList items,VistorFollowListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.items=items;
        this.context = context;
    }
    public void addNoContentItem(){
        TextPayload textPayload=new TextPayload("");
        items.add(textPayload);
    }
    /**
     * The marker is added before the page and only on a clearing call. Clear true with 0 followers
     * gives one empty row, clear true with 5 gives 5 rows and no marker, and clear false with 0
     * adds nothing.
     */
    public void updateData( boolean clear,ArrayList followers) {
        if (clear){
            items.clear();
            if (followers.size()==0){
                addNoContentItem();
            }
        }

        items.addAll(followers);
        FollowCache.getInstance().applyFollowStates(followers);
        notifyDataSetChanged();
    }
    /**
     * Hands every item, marker rows included, to FollowCache and then rebinds all rows.
     * updateData, by contrast, passes only the new page.
     */
    public void saveToCache(){
        FollowCache.getInstance().applyFollowStates(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof TextBean){
            return 4;
        }else  if (items.get(position) instanceof TextPayload) {
            // Empty rows are type 6 here, not 5; onCreateViewHolder must use the same number.
            return 6;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BodyViewHolder){
            final Follower follower = (Follower) items.get(position);
            final BodyViewHolder bodyViewHolder = (BodyViewHolder) holder;
            bodyViewHolder.tvUserName.setText(follower.followerNickName);
            GlideRequest<Drawable> requestBuilder =  c_2.a(context)
                    .load(follower.followerHeader)
                    .transition(GenericTransitionOptions.with(R.anim.fade_in));
            requestBuilder.a(new d_2(context));
            requestBuilder.b(R.drawable.icon_header_default2);
            requestBuilder.a(R.drawable.icon_header_default2);
            requestBuilder.into(bodyViewHolder.imgUserHeader);
            bodyViewHolder.tvFollow.setFollowing( follower.isFollowed);
            // Set on every bind because holders are recycled. The captured follower ties the tap
            // to the row now shown, and isFollowed is read when the tap happens.
            bodyViewHolder.tvFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onFollowClick(follower,follower.isFollowed);
                }
            });
            int gender = follower.followerGender;
            // A gender of 2 picks the female icon; every other value, 0 included, shows the male
            // icon.
            bodyViewHolder.imgGender.setBackground(context.getResources().getDrawable(gender == 2 ? R.drawable.icon_female : R.drawable.icon_male));

            GlideRequest<Drawable> requestBuilderNation =  c_2.a(context)
                    .load(ConfigCache.getInstance().getNationIconUrl(follower. followerNation))
                    .transition(GenericTransitionOptions.with(R.anim.fade_in));
            requestBuilderNation.a(new d_2(context));
            requestBuilderNation.into(bodyViewHolder.imgNation);
            bodyViewHolder.tvVistorTime.setText(FormatUtils.formatDateTimeMinutes (  follower.getVistorime()));
            // Both branches set visibility because holders are reused. Without the GONE branch, a
            // row with no rank would keep the badge of the account bound there before.
            if (follower.hasRankInfo()){
                bodyViewHolder.rlRankShow.setVisibility(View.VISIBLE);
                bodyViewHolder.tvRankLevel.setText(follower.getRankLevel());
                bodyViewHolder.imgRankRes.setBackground(context.getResources().getDrawable(follower.getRankLevelRes()));
            }else {
                bodyViewHolder.rlRankShow.setVisibility(View.GONE);
            }
            bodyViewHolder.llVistor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the profile with the adapter's context and the follower's account id,
                    // without going through the listener.
                    UserHomePageActivity.start(VistorFollowAdapter.this.context,follower.followerAccountID);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Cases must match the values from getItemViewType (1, 4, 6).
        switch (viewType){
            case 6:
                viewHolder = new EmptyViewHolder( inflater.inflate(R.layout.item_no_content, viewGroup, false));
                break;
            case 4:
                viewHolder = new LastItemViewHolder( inflater.inflate(R.layout.item_last_item_no_more, viewGroup, false));
                break;
            case 1:
                viewHolder = new BodyViewHolder( inflater.inflate(R.layout.item_vistor_follow_items, viewGroup, false));
                break;
        }
        return viewHolder;
    }
    static class BodyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgUserHeader)
        ImageView imgUserHeader;
        @BindView(R.id.tvUserName)
        TextView tvUserName;
        @BindView(R.id.rlRankShow)
        RelativeLayout rlRankShow;
        @BindView(R.id.tvRankLevel)
        TextView tvRankLevel;
        @BindView(R.id.imgRankRes)
        ImageView imgRankRes;
        @BindView(R.id.tvVistorTime)
        TextView tvVistorTime;
        @BindView(R.id.tvFollow)
        FollowTextView tvFollow;
        @BindView(R.id.imgNation)
        ImageView imgNation;
        @BindView(R.id.imgGender)
        ImageView imgGender;
        @BindView(R.id.llVistor)
        LinearLayout llVistor;
        BodyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    static class LastItemViewHolder extends RecyclerView.ViewHolder {
        public LastItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
