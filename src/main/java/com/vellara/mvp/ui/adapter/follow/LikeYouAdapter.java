/*
 * Lists users who follow the current user, using the same placeholder and footer scheme as the
 * hero list. updateData changes the held list in place, hands the incoming page to FollowCache and
 * then redraws. Each follower row loads an avatar and a nation flag through Glide, picks a gender
 * icon and shows or hides rank info. A chat tap goes to the caller's ChatListener, and a row tap
 * opens the follower's home page.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.GenericTransitionOptions;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.http.imageloader.glide.GlideRequest;
import com.jess.arms.http.imageloader.glide.d_2;
import com.vellara.app.localData.ConfigCache;
import com.vellara.app.localData.FollowCache;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.TextBean;
import com.vellara.mvp.model.bean.TextPayload;
import com.vellara.mvp.model.entity.user.Follower;
import com.vellara.mvp.ui.activity.user.UserHomePageActivity;

import java.util.ArrayList;

public class LikeYouAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private ArrayList items = new ArrayList();
    private ChatListener listener;
    private Context context;

    /**
     * The list is stored by reference, so updateData's changes also reach the caller's list.
     */
    public LikeYouAdapter(Context context, ArrayList items, ChatListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.items = items;
        this.context = context;
    }

    public void addEmptyItem(){
        items.add(new TextPayload(""));
    }

    /**
     * Clearing and the single placeholder for an empty reload work exactly as in the hero list.
     */
    public void updateData(boolean clear, ArrayList items){
        if(clear){
            this.items.clear();
            if(items.size() == 0){
                // show the empty-content placeholder
                addEmptyItem();
            }
        }
        this.items.addAll(items);
        // FollowCache gets only the incoming items, not the whole list. It runs after they are
        // appended but before notifyDataSetChanged, so whatever it applies to those objects is in
        // place when rows rebind.
        FollowCache.getInstance().applyFollowStates(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // TextBean is checked first, then TextPayload; every other item gets type 1.
        if(items.get(position) instanceof TextBean)
            return 4;
        else if(items.get(position) instanceof TextPayload)
            return 6;
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType){
            case 1:
                holder = new BodyViewHolder(inflater.inflate(R.layout.item_like_you_items, parent, false));
                break;
            case 4:
                holder = new FooterViewHolder(inflater.inflate(R.layout.item_last_item_no_more, parent, false));
                break;
            case 6:
                holder = new EmptyViewHolder(inflater.inflate(R.layout.item_no_content, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof BodyViewHolder){
            // Only type 1 rows get here, so any item that is neither TextBean nor TextPayload is
            // expected to be a Follower.
            final Follower follower = (Follower) items.get(position);

            BodyViewHolder bodyViewHolder = (BodyViewHolder) holder;
            bodyViewHolder.tvUserName.setText(follower.followerNickName);
            GlideRequest<Drawable> header = GlideArms.with(context)
                    .load(follower.followerHeader).transition(GenericTransitionOptions.with(R.anim.fade_in));
            header.a(new d_2(context));
            header.b(R.drawable.icon_header_default2);
            header.a(R.drawable.icon_header_default2);
            header.into(bodyViewHolder.imgUserHeader);

            bodyViewHolder.tvChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onChatClick(follower);
                }
            });

            // Gender 2 picks the female icon; any other value, for example 0 or 1, falls back to
            // the male icon.
            bodyViewHolder.imgGender.setBackground(context.getResources().getDrawable(
                    follower.followerGender == 2 ? R.drawable.icon_female : R.drawable.icon_male));

            // The flag URL is looked up in ConfigCache from the follower's nation value.
            GlideRequest<Drawable> nation = GlideArms.with(context)
                    .load(ConfigCache.getInstance().getNationIconUrl(follower.followerNation))
                    .transition(GenericTransitionOptions.with(R.anim.fade_in));
            nation.a(new d_2(context));
            nation.into(bodyViewHolder.imgNation);

            // Visibility is set in both branches because holders are recycled. Without the GONE
            // branch, a row with no rank info could show the rank of the row this holder showed
            // before.
            if(follower.hasRankInfo()){
                bodyViewHolder.rlRankShow.setVisibility(View.VISIBLE);
                bodyViewHolder.tvRankLevel.setText(follower.getRankLevel());
                bodyViewHolder.imgRankRes.setBackground(context.getResources().getDrawable(follower.getRankLevelRes()));
            }else{
                bodyViewHolder.rlRankShow.setVisibility(View.GONE);
            }

            bodyViewHolder.llVistor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures this row's follower, and a later bind replaces it, so
                    // the tap always opens the account currently shown.
                    UserHomePageActivity.start(context, follower.followerAccountID);
                }
            });
        }
    }

    static class BodyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.llVistor)
        LinearLayout llVistor;
        @BindView(R.id.imgUserHeader)
        ImageView imgUserHeader;
        @BindView(R.id.tvUserName)
        TextView tvUserName;
        @BindView(R.id.tvRankLevel)
        TextView tvRankLevel;
        @BindView(R.id.tvChat)
        TextView tvChat;
        @BindView(R.id.rlRankShow)
        RelativeLayout rlRankShow;
        @BindView(R.id.imgRankRes)
        ImageView imgRankRes;
        @BindView(R.id.imgNation)
        ImageView imgNation;
        @BindView(R.id.imgGender)
        ImageView imgGender;

        BodyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The placeholder and footer holders bind no fields, and onBindViewHolder leaves them
     * untouched.
     */
    static class EmptyViewHolder extends RecyclerView.ViewHolder{

        public EmptyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder{

        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Supplied by the caller, which decides what a chat tap does; it receives the follower bound
     * to that row.
     */
    public interface ChatListener{
        void onChatClick(Follower follower);
    }
}
