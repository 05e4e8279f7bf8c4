/*
 * Adapter for a battle history list that mixes three kinds of row in one untyped list:
 * BattleHistory records, a TextPayload that marks "no battles" and a TextBean that marks the end
 * of the list. getItemViewType picks the row kind from each element's class, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills only record rows. updateItems adds a
 * page of records and refreshes everything, and taps on a record go to the listener.
 */
package com.vellara.mvp.ui.adapter.battle;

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
import com.vellara.app.localData.ConfigCache;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.TextBean;
import com.vellara.mvp.model.bean.TextPayload;
import com.vellara.mvp.model.entity.battle.BattleHistory;
import com.vellara.mvp.model.entity.config.Hero;

import java.util.ArrayList;

public class BattleHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    //战局记录
    public static final int ITEM_TYPE_BODY = 1;
    //最后一项（没有更多）
    public static final int ITEM_TYPE_LAST_ITEM = 5;
    //无战局数据
    public static final int ITEM_TYPE_NO_BATTLE = 6;
    //所有的item
    private ArrayList items = new ArrayList<>();
    private OnHistoryClickListener listener;

    /**
     * The list is kept by reference, so updateItems also changes the list the caller passed in.
     */
    public BattleHistoryAdapter(Context context, ArrayList items, OnHistoryClickListener listener) {
        this.listener = listener;
        this.items = items;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public interface OnHistoryClickListener {
        void onHistoryClick(BattleHistory history);
    }

    /**
     * Adds a TextPayload, which getItemViewType maps to the no-content row. It does not notify the
     * view; updateItems does that afterwards.
     */
    public void addPlaceholder() {
        items.add(new TextPayload(""));
    }

    /**
     * The parameter items shadows the field, so the emptiness check looks at the incoming page,
     * not the whole list. With clear set to false, 20 rows already present and an empty page, the
     * list grows to 21 elements and ends with the no-content placeholder.
     */
    public void updateItems(boolean clear, ArrayList<BattleHistory> items) {
        if (clear) {
            this.items.clear();
        }
        this.items.addAll(items);
        if (items.size() == 0) {
            addPlaceholder();
        }
        notifyDataSetChanged();
    }

    public long getLastBattleId() {
        // Returns 0 when the list is empty or its last element is a placeholder rather than a
        // record, for example right after an empty page was appended.
        if (items != null && items.size() > 0 && items.get(items.size() - 1) instanceof BattleHistory) {
            return ((BattleHistory) (items.get(items.size() - 1))).battleId;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // The checks run in order: TextBean is tested before TextPayload, and any other element is
        // treated as a record and later cast to BattleHistory.
        if (items.get(position) instanceof TextBean) {
            return ITEM_TYPE_LAST_ITEM;
        } else if (items.get(position) instanceof TextPayload) {
            return ITEM_TYPE_NO_BATTLE;
        } else {
            return ITEM_TYPE_BODY;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only record rows carry data; the placeholder and end-of-list holders keep their inflated
        // layouts unchanged.
        if (holder instanceof BodyViewHolder) {
            final BattleHistory history = (BattleHistory) items.get(position);
            BodyViewHolder bodyHolder = (BodyViewHolder) holder;
            history.showBattleGrade(bodyHolder.imgGrade);
            //胜负图标
            bodyHolder.imgWinLose.setBackgroundResource(history.bhIsWin ? R.drawable.icon_win_point : R.drawable.icon_loss_point);
            bodyHolder.tvBattleType.setText(history.showBattleType(context));
            bodyHolder.tvBattleScore3.setText(history.showBattleScore3());
            bodyHolder.tvBattleTime.setText(history.showTime());
            bodyHolder.tvBattleScore.setText(history.getScore());
            // The hero is looked up in ConfigCache by the record's hero id. When no hero is
            // cached, an empty URL is passed to the request.
            Hero hero = ConfigCache.getInstance().getHero(history.bhHeroId);
            String heroUrl = hero == null ? "" : hero.getIconUrl();
            GlideRequest<Drawable> drawableGlideRequest = GlideArms.with(context)
                    .load(heroUrl)
                    .apply(com.jess.arms.http.imageloader.glide.j.a(context, 4))
                    .transition(GenericTransitionOptions.with(R.anim.fade_in));
            // Both calls are given the same default header drawable before the request loads into
            // imgPlayer.
            drawableGlideRequest.b(R.drawable.icon_header_default_rect);
            drawableGlideRequest.a(R.drawable.icon_header_default_rect);
            drawableGlideRequest
                    .into(bodyHolder.imgPlayer);
            bodyHolder.llHistoryItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  // The listener reads items again at the position captured when this row was
                  // bound, so it passes whatever element sits at that index at the time of the
                  // tap.
                  listener.onHistoryClick((BattleHistory)items.get(position));
                }
            });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            default:
                return null;
            case ITEM_TYPE_NO_BATTLE:
                return new NoContentViewHolder(inflater.inflate(R.layout.item_no_content, parent, false));
            case ITEM_TYPE_LAST_ITEM:
                return new LastItemViewHolder(inflater.inflate(R.layout.item_last_item_no_more, parent, false));
            case ITEM_TYPE_BODY:
                return new BodyViewHolder(inflater.inflate(R.layout.item_battle_histroy, parent, false));
        }
    }

    /**
     * Holder for the end-of-list row. It has no bound fields and onBindViewHolder leaves it
     * untouched.
     */
    static class LastItemViewHolder extends RecyclerView.ViewHolder {
        public LastItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    static class NoContentViewHolder extends RecyclerView.ViewHolder {

        public NoContentViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Holder for a record row; ButterKnife.bind fills its fields through
     * BattleHistoryAdapter$BodyViewHolder_ViewBinding.
     */
    static class BodyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llHistoryItem)
        LinearLayout llHistoryItem;
        @BindView(R.id.imgGrade)
        ImageView imgGrade;
        @BindView(R.id.imgPlayer)
        ImageView imgPlayer;
        @BindView(R.id.imgWinLose)
        ImageView imgWinLose;
        @BindView(R.id.tvBattleType)
        TextView tvBattleType;
        @BindView(R.id.tvBattleScore3)
        TextView tvBattleScore3;
        @BindView(R.id.tvBattleTime)
        TextView tvBattleTime;
        @BindView(R.id.tvBattleScore)
        TextView tvBattleScore;
        @BindView(R.id.rlBgScore)
        RelativeLayout rlBgScore;

        public BodyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
