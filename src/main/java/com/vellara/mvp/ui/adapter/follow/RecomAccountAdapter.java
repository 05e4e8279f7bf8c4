/*
 * Shows a list of recommended accounts in a RecyclerView, with a no-content row and a no-more
 * footer mixed into the same list as marker objects. getItemViewType maps each item's class to a
 * view type, and onCreateViewHolder inflates the matching layout. onBindViewHolder fills only
 * account rows, choosing which section of the shared row layout to show from the tab number given
 * to the constructor. updateData and the add methods change the list the caller passed in; the two
 * add methods don't notify, so the caller must refresh afterwards. Row clicks go back through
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.coorchice.library.SuperTextView;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.http.imageloader.glide.GlideRequest;
import com.jess.arms.http.imageloader.glide.d_2;
import com.vellara.app.localData.FollowCache;
import com.vellara.app.utils.FormatUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.TextBean;
import com.vellara.mvp.model.bean.TextPayload;
import com.vellara.mvp.model.entity.user.RecomAccount;
import com.vellara.mvp.ui.widget.battle.FollowTextView;

import java.util.ArrayList;
import java.util.List;

public class RecomAccountAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; they only
     * need to differ from each other.
     */
    private static final int LIST_DATA_CONTENT = 1;
    private static final int LIST_HEADER_FOOTER = 4;
    private static final int LIST_TEXT_CONTENT = 5;

    /**
     * Raw list mixing RecomAccount rows with TextPayload (no-content) and TextBean (no-more)
     * markers; getItemViewType tells them apart by class.
     */
    private ArrayList items = new ArrayList();
    /**
     * Selects the row section: 0 in game, 1 rank, 2 popular, 3 nearby. Any other value hides all
     * four sections and fills none of them.
     */
    private int tabType = 2;
    private FollowListener listener;
    private LayoutInflater inflater;
    private Context context;

    public RecomAccountAdapter(Context context, ArrayList data, FollowListener listener, int tab) {
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        // Stores the caller's list itself, not a copy, so every later add, clear or addAll here
        // also changes the caller's list.
        items = data;
        this.context = context;
        this.tabType = tab;
    }

    public interface FollowListener {
        void onFollowToggle(RecomAccount recomAccount, boolean isFollowed);

        void onAccountClick(int accountId);
    }

    /**
     * One row layout serves every tab; all four section groups are bound here, and
     * onBindViewHolder hides the ones the current tab does not use.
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

        // popular //
        @BindView(R.id.llPopular)
        LinearLayout llPopular;
        @BindView(R.id.stvPostCount)
        SuperTextView stvPostCount;
        @BindView(R.id.stvFansCount)
        SuperTextView stvFansCount;

        // in game //
        @BindView(R.id.llInGame)
        LinearLayout llInGame;
        @BindView(R.id.tvGameName)
        TextView tvGameName;

        // rank //
        @BindView(R.id.rlTopPlayer)
        RelativeLayout rlTopPlayer;
        @BindView(R.id.tvRankLevel)
        TextView tvRankLevel;
        @BindView(R.id.imgRankRes)
        ImageView imgRankRes;

        // nearby //
        @BindView(R.id.llNearby)
        LinearLayout llNearby;
        @BindView(R.id.stvLocation)
        SuperTextView stvLocation;
        @BindView(R.id.imgGender)
        ImageView imgGender;

        BodyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * The no-content and footer holders bind no fields; their layouts are static, and
     * onBindViewHolder leaves them untouched.
     */
    static class NoContentViewHolder extends RecyclerView.ViewHolder {

        public NoContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class LastItemViewHolder extends RecyclerView.ViewHolder {

        public LastItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Appends the marker that getItemViewType maps to LIST_TEXT_CONTENT. There is no notify call,
     * so the caller must refresh the list.
     */
    public void addNoContentItem() {
        items.add(new TextPayload(""));
    }

    /**
     * Appends the footer marker that maps to LIST_HEADER_FOOTER; like addNoContentItem, it does
     * not notify.
     */
    public void addNoMoreItem() {
        items.add(new TextBean(""));
    }

    public void saveToCache() {
        // Passes the whole item list to FollowCache, then notifyDataSetChanged rebinds every
        // visible row so tvFollow reflects the follow state now held in each RecomAccount.
        FollowCache.getInstance().applyFollowStatesToList((List<RecomAccount>) items);
        notifyDataSetChanged();
    }

    /**
     * isFirst true replaces the list and false appends a page. A no-content row is added only
     * when the list is still empty after the page is added.
     */
    public void updateData(boolean isFirst, ArrayList data) {
        if (isFirst) {
            items.clear();
        }
        items.addAll(data);
        if (items.size() == 0) {
            addNoContentItem();
        }
        // Only the newly added page goes to FollowCache here, not the rows already in the list.
        FollowCache.getInstance().applyFollowStates(data);
        notifyDataSetChanged();
    }

    /**
     * Gives the paging cursor of the last item when it is an account. For an empty list, or one
     * ending in a marker such as after addNoMoreItem, it returns "0".
     */
    public String getLastCursor() {
        if (items.size() > 0 && items.get(items.size() - 1) instanceof RecomAccount) {
            return ((RecomAccount) items.get(items.size() - 1)).cursor;
        }
        return "0";
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // TextBean is checked before TextPayload; anything that is neither is treated as a
        // RecomAccount and later cast to one.
        if (items.get(position) instanceof TextBean) {
            return LIST_HEADER_FOOTER;
        } else if (items.get(position) instanceof TextPayload) {
            return LIST_TEXT_CONTENT;  // 无内容 //
        }
        return LIST_DATA_CONTENT;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof BodyViewHolder) {
            BodyViewHolder bodyHolder = (BodyViewHolder) holder;
            // Exactly one section is visible for tabs 0 to 3: with tabType 1, only rlTopPlayer
            // shows and the other three are GONE. Visibility is set on every bind because recycled
            // rows keep their earlier settings.
            bodyHolder.llPopular.setVisibility(tabType == 2 ? View.VISIBLE : View.GONE);
            bodyHolder.llInGame.setVisibility(tabType == 0 ? View.VISIBLE : View.GONE);
            bodyHolder.rlTopPlayer.setVisibility(tabType == 1 ? View.VISIBLE : View.GONE);
            bodyHolder.llNearby.setVisibility(tabType == 3 ? View.VISIBLE : View.GONE);

            final RecomAccount recAccount = (RecomAccount) items.get(position);
            bodyHolder.tvUserName.setText(recAccount.recAccountUserInfo.accountNickName);

            // Loads the avatar URL into imgUserHeader. The a and b calls set options on the
            // request before into starts the load, so into must stay last.
            GlideRequest<Drawable> request = GlideArms.with(context).load(recAccount.recAccountUserInfo.accountHeadUrl);
            request.a(new d_2(context));
            request.b(R.drawable.icon_header_default2);
            request.a(R.drawable.icon_header_default2);
            request.into(bodyHolder.imgUserHeader);

            bodyHolder.tvFollow.setFollowing(recAccount.recAccountUserInfo.isFollowed);

            // Listeners are set again on each bind so a recycled row reports the account now at
            // this position, captured in recAccount.
            bodyHolder.llFollower.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onAccountClick(recAccount.recAccountUserInfo.accountID);
                }
            });

            bodyHolder.tvFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // isFollowed is read when the click happens, not at bind time, so the listener
                    // gets the account's current state.
                    listener.onFollowToggle(recAccount, recAccount.recAccountUserInfo.isFollowed);
                }
            });

            // Runs after the shared fields are set. Each section method reads the same item again
            // by position and casts the holder to BodyViewHolder.
            switch (tabType) {
                case 0:
                    bindInGameViewHolder(holder, position);
                    break;
                case 1:
                    bindRankViewHolder(holder, position);
                    break;
                case 2:
                    bindPopularViewHolder(holder, position);
                    break;
                case 3:
                    bindNearbyViewHolder(holder, position);
                    break;
            }

        }
    }

    /**
     * Post and fan counts pass through FormatUtils.formatCountShort before display.
     */
    public void bindPopularViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecomAccount recAccount = (RecomAccount) items.get(position);

        BodyViewHolder bodyHolder = (BodyViewHolder) holder;
        bodyHolder.stvPostCount.setText(FormatUtils.formatCountShort(recAccount.recAccountTopicCount));
        bodyHolder.stvFansCount.setText(FormatUtils.formatCountShort(recAccount.recAccountFansCount));
    }

    public void bindInGameViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecomAccount recAccount = (RecomAccount) items.get(position);

        BodyViewHolder bodyHolder = (BodyViewHolder) holder;
        bodyHolder.tvGameName.setText(recAccount.recAccountMobaNickName);

    }

    public void bindNearbyViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecomAccount recAccount = (RecomAccount) items.get(position);

        BodyViewHolder bodyHolder = (BodyViewHolder) holder;

        bodyHolder.stvLocation.setText(recAccount.showDistance());
        // accoundGender 2 selects the female icon; every other value, including 0 or any unknown
        // code, shows the male icon.
        bodyHolder.imgGender.setBackground(context.getResources().getDrawable(recAccount.recAccountUserInfo.accoundGender == 2 ? R.drawable.icon_female : R.drawable.icon_male));
    }

    public void bindRankViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecomAccount recAccount = (RecomAccount) items.get(position);

        BodyViewHolder bodyHolder = (BodyViewHolder) holder;
        bodyHolder.tvRankLevel.setText(recAccount.getRankLevel());
        // The drawable id comes from getRankLevelRes, so it must name an existing drawable, or
        // getDrawable throws Resources.NotFoundException.
        bodyHolder.imgRankRes.setBackground(context.getResources().getDrawable(recAccount.getRankLevelRes()));
    }

    /**
     * status is the view type from getItemViewType. All account rows use the same layout whatever
     * the tab, and an unknown type returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int status) {
        switch (status) {
            case LIST_TEXT_CONTENT:
                return new NoContentViewHolder(inflater.inflate(R.layout.item_no_content, viewGroup, false));
            case LIST_DATA_CONTENT:
                return new BodyViewHolder(inflater.inflate(R.layout.item_follow_items_popular, viewGroup, false));
            case LIST_HEADER_FOOTER:
                return new LastItemViewHolder(inflater.inflate(R.layout.item_last_item_no_more, viewGroup, false));
        }
        return null;
    }
}
