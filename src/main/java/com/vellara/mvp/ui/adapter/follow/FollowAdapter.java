/*
 * Shows a paged list of users in a RecyclerView. The untyped items list mixes Follower rows with a
 * TextBean end-of-list marker and a TextPayload empty-state marker. getItemViewType picks a layout
 * from each item's class, and onBindViewHolder fills only Follower rows: avatar, name, counts and
 * follow state. Follow taps and long presses go to FollowActionListener, and a row tap opens the
 * user's home page. updateItems replaces or extends the list, getLastCursor supplies the cursor
 * for the next page, and saveItems reapplies cached follow states.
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

import com.coorchice.library.SuperTextView;
import com.jess.arms.http.imageloader.glide.c_2;
import com.jess.arms.http.imageloader.glide.d_2;
import com.jess.arms.http.imageloader.glide.g_2;
import com.vellara.app.localData.Account2;
import com.vellara.app.localData.FollowCache;
import com.vellara.app.utils.FormatUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.TextBean;
import com.vellara.mvp.model.bean.TextPayload;
import com.vellara.mvp.model.entity.user.Follower;
import com.vellara.mvp.ui.activity.user.UserHomePageActivity;
import com.vellara.mvp.ui.widget.battle.FollowTextView;

import java.util.ArrayList;

public class FollowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final LayoutInflater inflater;
    private final FollowActionListener listener;
    /**
     * Raw list of mixed item classes; the constructor swaps in the caller's list, so both sides
     * share it.
     */
    private ArrayList items=new ArrayList();

    public FollowAdapter(Context context, ArrayList items, FollowActionListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.items = items;
        this.context = context;
    }

    /**
     * Appends the footer marker without notifying; it appears on the next notify call.
     */
    public void addNoMoreItem() {
        items.add(new TextBean(""));
    }

    /**
     * With isRefresh the list is cleared first, and an empty page adds the no-content marker. For
     * example, a refresh with zero items leaves one TextPayload, while a non-refresh with zero
     * items leaves the list unchanged. Every call ends with a full refresh.
     */
    public void updateItems(boolean isRefresh,ArrayList newItems){
        if (isRefresh){
            items.clear();
            if (newItems.size()==0){
                addNoContentItem();
            }
        }
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * Returns 0 when the list is null or the position is out of range; otherwise casts the item to
     * Follower.
     */
    public int getFollowerId(int position){
        if (items!=null&&position>=0&&position<items.size()){
            return ((Follower) items.get(position)).followerAccountID;
        }
        return 0;
    }

    public void addNoContentItem() {
        items.add(new TextPayload(""));
    }

    /**
     * Cursor comes from the last item only when it is a Follower; an empty list or a trailing
     * marker yields "0".
     */
    public String getLastCursor() {
        if ((items.size() > 0) && (items.get(items.size() - 1) instanceof Follower)) {
            return ((Follower) items.get(items.size() - 1)).cursor;
        } else {
            return "0";
        }
    }

    /**
     * A full refresh rather than a removal notification, so the position tags stored on bound rows
     * are rewritten for every row.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Passes items to FollowCache.applyFollowStatesToList, then rebinds every row so any state it
     * changed is shown.
     */
    public void saveItems() {
        FollowCache.getInstance().applyFollowStatesToList(items);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    // Returns the view type of the item at position for the purposes of view recycling.
    @Override
    public int getItemViewType(int position) {
        // TextBean maps to the footer, TextPayload to the no-content row, and anything else to a
        // body row, which onBindViewHolder then casts to Follower.
        if (items.get(position) instanceof TextBean) {
            return viewTypeFooter;
        }else if (items.get(position) instanceof TextPayload) {
            return viewTypeNoContent;
        } else {
            return viewTypeBody;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Footer and empty rows need no binding. In a body row the follow button is hidden when
        // the row is the current account.
        if (holder instanceof BodyViewHolder) {
            final Follower item = (Follower) items.get(position);
            ((BodyViewHolder) holder).tvUserName.setText(item.followerNickName);
            // Builds the avatar request for followerHeader, applies the listed options including
            // icon_header_default2, and loads the result into imgUserHeader.
            g_2<Drawable> drawableGlideRequest = c_2.a(context).load(item.followerHeader);
            drawableGlideRequest.a(new d_2(context));
            drawableGlideRequest.b(R.drawable.icon_header_default2);
            drawableGlideRequest.a(R.drawable.icon_header_default2);
            drawableGlideRequest.into(((BodyViewHolder) holder).imgUserHeader);
            ((BodyViewHolder)holder).tvFollow.setFollowing(item.isFollowed);
            ((BodyViewHolder)holder).llFollower.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserHomePageActivity.start(context,item.followerAccountID);
                }
            });
            ((BodyViewHolder) holder).tvFollow.setFollowing(item.isFollowed);
            ((BodyViewHolder) holder).tvFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the follow state captured at bind time; a newer state reaches this row
                    // only after it is rebound.
                    listener.onFollowClick(item, item.isFollowed);
                }
            });

            ((BodyViewHolder) holder).tvFollow.setVisibility(Account2.getInstance(context).isCurrentAccount(item.followerAccountID) ? View.GONE : View.VISIBLE);
            ((BodyViewHolder) holder).stvPostCount.setText(FormatUtils.formatCountShort(item.topicCount));
            ((BodyViewHolder) holder).stvFansCount.setText(FormatUtils.formatCountShort(item.followerCount));

            ((BodyViewHolder)holder).llFollower.setTag(position);
            ((BodyViewHolder)holder).llFollower.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Position is read from the tag set at bind time, so it is the index the row
                    // had when it was last bound.
                    listener.onItemLongClick(v, (int) v.getTag());
                    // Returning true consumes the long click.
                    return true;
                }
            });

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view-type constant maps to one layout; any other id returns null.
        switch (viewType) {
            case viewTypeBody:
                return new BodyViewHolder(inflater.inflate(R.layout.item_follow_items, parent, false));
            case viewTypeFooter:
                return new FooterViewHolder(inflater.inflate(R.layout.item_last_item_no_more, parent, false));
            case viewTypeNoContent:
                return new EmptyViewHolder(inflater.inflate(R.layout.item_no_content, parent, false));
            default:
                return null;

        }
    }


    // view type
    private final static int viewTypeBody = 1;
    /**
     * Ids returned by getItemViewType for the footer and empty-state markers.
     */
    private final static int viewTypeFooter = 4;
    private final static int viewTypeNoContent = 6;



    /**
     * Fields are filled by ButterKnife.bind in the constructor, which needs them to be
     * non-private.
     */
    static class BodyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.llFollower)
        LinearLayout llFollower;
        @BindView(R.id.imgUserHeader)
        ImageView imgUserHeader;
        @BindView(R.id.tvUserName)
        TextView tvUserName;
        @BindView(R.id.tvFollow)
        FollowTextView tvFollow;
        @BindView(R.id.stvPostCount)
        SuperTextView stvPostCount;
        @BindView(R.id.stvFansCount)
        SuperTextView stvFansCount;

        BodyViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The footer row holds no bound views; its layout is shown as inflated.
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


    /**
     * The empty-state row is also static, with nothing to bind.
     */
    static class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * onFollowClick receives the follow state as it was at bind time, and onItemLongClick receives
     * the position read from the row's tag.
     */
    public interface FollowActionListener {
        void onFollowClick(Follower follower, boolean isFollowing);
        void onItemLongClick(View v, int position);

    }
}
