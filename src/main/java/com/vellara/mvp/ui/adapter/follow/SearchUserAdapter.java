/*
 * Shows account search results in a RecyclerView and mixes account rows with two kinds of marker
 * row: a TextPayload shows the no-content layout and a TextBean shows the no-more footer. The
 * adapter changes the caller's own list in place. updateData clears or appends a page and adds the
 * empty marker, getItemViewType maps each object to a type by its class, and the create and bind
 * methods turn those types into rows. Taps on an account row or its follow button go to the
 * OnFollowListener given at construction.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.coorchice.library.SuperTextView;
import com.jess.arms.http.imageloader.glide.GlideRequest;
import com.jess.arms.http.imageloader.glide.c_2;
import com.jess.arms.http.imageloader.glide.d_2;
import com.vellara.app.localData.FollowCache;
import com.vellara.app.utils.FormatUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.TextBean;
import com.vellara.mvp.model.bean.TextPayload;
import com.vellara.mvp.model.entity.user.SearchAccount;
import com.vellara.mvp.ui.widget.battle.FollowTextView;

import java.util.ArrayList;

/**
 * 搜索用户的结果展示列表
 *
 */
public class SearchUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * A raw list of SearchAccount rows and marker objects; the constructor replaces this empty
     * list with the caller's.
     */
    private ArrayList items= new ArrayList();
    private OnFollowListener listener;

    /**
     * Keeps the caller's list itself, not a copy, so changes made here show in the caller's list
     * too. A list that is empty at creation gets one no-content marker, giving a single
     * empty-state row.
     */
    public SearchUserAdapter(Context context,   ArrayList items,OnFollowListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.items=items;
        if (items.size()==0){
            addNoContentItem();
        }
        this.context = context;
    }
    /**
     * Appends a TextBean, which getItemViewType maps to type 4, the no-more footer. It sends no
     * notify call, so the caller must refresh the list.
     */
    public void addLastItem(){
        TextBean textBean=new TextBean("");
        items.add(textBean);
    }
    /**
     * With clear true the page replaces the list; with clear false it is appended. For example,
     * clear true with an empty page leaves size 0, so one no-content row is shown. Clear false
     * with an empty page on a list of 10 adds nothing.
     */
    public void updateData( boolean clear,ArrayList followers) {
        if (clear){
            items.clear();
        }
        // A no-content row is added only when the list holds nothing after this page is added.
        items.addAll(followers);
        if (items.size()==0){
            addNoContentItem();
        }
        // Only the new page goes to FollowCache, and that happens before notifyDataSetChanged, so
        // any change it makes to these objects is in place when rows are rebound.
        FollowCache.getInstance().applyFollowStates(followers);
        notifyDataSetChanged();
    }
    public void addNoContentItem(){
        TextPayload textPayload=new TextPayload("");
        items.add(textPayload);
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The TextBean check comes first. Any object that is neither marker is typed 1 and is cast
        // to SearchAccount when bound.
        if (items.get(position) instanceof TextBean){
            return 4;
        }else  if (items.get(position) instanceof TextPayload) {
            return 5;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BodyViewHolder){

            final SearchAccount searchAccount = (SearchAccount) items.get(position);
            final BodyViewHolder bodyViewHolder = (BodyViewHolder) holder;
            bodyViewHolder.tvUserName.setText(searchAccount.accountNickName);
            GlideRequest<Drawable> requestBuilder =  c_2.a(context)
                    .load(searchAccount.accountAvatar);
            requestBuilder.a(new d_2(context));
            requestBuilder.b(R.drawable.icon_header_default2);
            requestBuilder.a(R.drawable.icon_header_default2);
            requestBuilder.into(bodyViewHolder.imgUserHeader);
            bodyViewHolder.tvFollow.setFollowing( searchAccount.accountIsFollowed);
            // Listeners are set again on every bind because holders are recycled. Each listener
            // captures this position's account, so a reused row reports the account it now shows.
            // listener must be non-null when a row is tapped.
            bodyViewHolder.llFollower.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onUserClick(searchAccount.accountID);
                }
            });
            bodyViewHolder.tvFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // accountIsFollowed is read at tap time, not at bind time.
                    listener.onFollowClick(searchAccount,searchAccount.accountIsFollowed);
                }
            });
            bodyViewHolder.stvPostCount.setText(FormatUtils.formatCountShort(searchAccount.accountPostCount));
            bodyViewHolder.stvFansCount.setText(FormatUtils.formatCountShort(searchAccount.accountFollowerCount));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Each case must match a value from getItemViewType (1, 4, 5). Inflating with attachToRoot
        // false lets RecyclerView attach the row while the parent still supplies its layout
        // params.
        switch (viewType){
            case 5:
                viewHolder = new EmptyViewHolder( inflater.inflate(R.layout.item_no_content, viewGroup, false));
                break;
            case 4:
                viewHolder = new LastItemViewHolder( inflater.inflate(R.layout.item_last_item_no_more, viewGroup, false));
                break;
            case 1:
                viewHolder = new BodyViewHolder( inflater.inflate(R.layout.item_search_user_item, viewGroup, false));
                break;
        }
        return viewHolder;
    }

    public interface OnFollowListener {
        void onFollowClick(SearchAccount follower,boolean isFollowed);
        void onUserClick(int userID);
    }
    static class BodyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgUserHeader)
        ImageView imgUserHeader;
        @BindView(R.id.tvUserName)
        TextView tvUserName;
        @BindView(R.id.tvFollow)
        FollowTextView tvFollow;
        @BindView(R.id.llPopular)
        LinearLayout llPopular;
        @BindView(R.id.llFollower)
        LinearLayout llFollower;
        @BindView(R.id.stvPostCount)
        SuperTextView stvPostCount;
        @BindView(R.id.stvFansCount)
        SuperTextView stvFansCount;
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
