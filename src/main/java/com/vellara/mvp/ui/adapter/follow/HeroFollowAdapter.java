/*
 * Shows followed heroes in a RecyclerView, mixing hero rows with an empty-content placeholder and
 * a no-more footer. updateData changes the caller's list in place and then redraws everything.
 * getItemViewType maps each item's class to a view type, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills only hero rows, taking the name and icon from ConfigCache. A
 * row tap opens the hero detail screen, while a follow-button tap goes to the caller's
 * FollowListener.
 */
package com.vellara.mvp.ui.adapter.follow;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.http.imageloader.glide.GlideRequest;
import com.vellara.app.localData.ConfigCache;
import com.vellara.app.utils.FormatUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.TextBean;
import com.vellara.mvp.model.bean.TextPayload;
import com.vellara.mvp.model.entity.config.Hero;
import com.vellara.mvp.model.entity.hero.HeroFavorite;
import com.vellara.mvp.ui.activity.hero.HeroDetailActivity;
import com.vellara.mvp.ui.widget.battle.FollowTextView;

import java.util.ArrayList;

public class HeroFollowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * Holds objects of several classes: HeroFavorite for rows, TextBean for the footer and
     * TextPayload for the placeholder. The constructor replaces the initial empty list.
     */
    private ArrayList items = new ArrayList();
    private FollowListener listener;
    private Context context;

    /**
     * items is kept by reference and not copied, so updateData's clear and addAll also change the
     * caller's list.
     */
    public HeroFollowAdapter(Context context, ArrayList items, FollowListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.items = items;
        this.context = context;
    }

    public void addEmptyItem(){
        items.add(new TextPayload(""));
    }

    /**
     * With clear true, the old items go first; if the new list is also empty, one placeholder is
     * added, so getItemCount becomes 1 and the empty layout shows. With clear false, the items are
     * appended and an empty list adds nothing. In both cases the whole list is redrawn.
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
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // TextBean is tested before TextPayload, so an object matching both gets 4. Anything else
        // gets 1, and these three values are exactly the cases handled in onCreateViewHolder.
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
                holder = new BodyViewHolder(inflater.inflate(R.layout.item_hero_follow_items, parent, false));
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
            // Only view type 1 reaches this point, and that type goes to any item that is neither
            // TextBean nor TextPayload, so this cast expects such items to be HeroFavorite.
            final HeroFavorite heroFavorite = (HeroFavorite) items.get(position);
            Hero hero = ConfigCache.getInstance().getHero(heroFavorite.heroID);
            // A hero id missing from ConfigCache resets the recycled row's contents and listeners.
            if(hero != null){
                BodyViewHolder bodyViewHolder = (BodyViewHolder) holder;
                bodyViewHolder.tvUserName.setText(hero.heroName);
                GlideRequest<Drawable> header = GlideArms.with(context)
                        .load(hero.getIconUrl());
                header.b(R.drawable.icon_header_default2);
                header.a(R.drawable.icon_header_default2);
                header.into(bodyViewHolder.imgUserHeader);

                bodyViewHolder.tvFollow.setFollowing(heroFavorite.isFollowed);
                bodyViewHolder.llFollower.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HeroDetailActivity.start(context, heroFavorite.heroID);
                    }
                });

                bodyViewHolder.tvFollow.setFollowing(heroFavorite.isFollowed);
                bodyViewHolder.tvFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isFollowed is read when the tap happens, not when the row was bound, so
                        // the listener gets the object's current state.
                        listener.onFollowClick(heroFavorite,heroFavorite.isFollowed);
                    }
                });

                // The formatted percentage fills the placeholder in the string resource;
                // popularity below uses the same pattern.
                bodyViewHolder.tvWinRate.setText(context.getResources().getString(R.string.STRID_hero_win_rate,
                        FormatUtils.formatPercent(heroFavorite.getWinRate())));
                bodyViewHolder.tvPopularity.setText(context.getResources().getString(R.string.STRID_hero_popularity,
                        FormatUtils.formatPercent(heroFavorite.getPopularity())));
            } else {
                BodyViewHolder bodyViewHolder = (BodyViewHolder) holder;
                bodyViewHolder.tvUserName.setText("");
                // Clearing cancels any image request still pending for this recycled view, so a
                // late result can't replace the default icon set next.
                GlideArms.with(context).clear(bodyViewHolder.imgUserHeader);
                bodyViewHolder.imgUserHeader.setImageResource(R.drawable.icon_header_default2);
                bodyViewHolder.tvFollow.setFollowing(heroFavorite.isFollowed);
                bodyViewHolder.llFollower.setOnClickListener(null);
                bodyViewHolder.tvFollow.setOnClickListener(null);
                bodyViewHolder.tvWinRate.setText("");
                bodyViewHolder.tvPopularity.setText("");
            }
        }
    }

    /**
     * Its fields are filled by HeroFollowAdapter$BodyViewHolder_ViewBinding during
     * ButterKnife.bind in the constructor.
     */
    static class BodyViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.llFollower)
        LinearLayout llFollower;
        @BindView(R.id.imgUserHeader)
        ImageView imgUserHeader;
        @BindView(R.id.tvUserName)
        TextView tvUserName;
        @BindView(R.id.tvFollow)
        FollowTextView tvFollow;
        @BindView(R.id.tvWinRate)
        TextView tvWinRate;
        @BindView(R.id.tvPopularity)
        TextView tvPopularity;

        BodyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The placeholder and footer holders have no bound fields, and onBindViewHolder skips them, so
     * their layouts show exactly as inflated.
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
     * Implemented by the caller, which receives the tapped favorite and its follow state and
     * decides what the follow button does.
     */
    public interface FollowListener{
        void onFollowClick(HeroFavorite heroFavorite,boolean isFollowed);
    }
}
