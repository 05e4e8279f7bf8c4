/*
 * Shows hero rank rows in a RecyclerView and reports a tap as the hero's id. Each row carries its
 * place, use, win and ban percentages, name, icon and a striped background. The caller fills the
 * list with setRanks and may reorder it with one of three sort methods. Each sort method sorts
 * rankList in place with an inner comparator and then refreshes the whole list. TextBean items get
 * view type 5 and a footer row, and other items get type 1 and a rank row. Hero names and icon
 * URLs come from ConfigCache, looked up by the rank's id.
 */
package com.vellara.mvp.ui.adapter.rank;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.http.imageloader.glide.GlideRequest;
import com.jess.arms.http.imageloader.glide.j;
import com.vellara.app.localData.ConfigCache;
import com.vellara.app.utils.FormatUtils;
import com.vellara.app.utils.ThemeUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.TextBean;
import com.vellara.mvp.model.entity.config.Hero;
import com.vellara.mvp.model.entity.hero.Rank;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HeroRankViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Typed as a raw list so Rank rows and TextBean footer items can share it.
     */
    private List rankList = new ArrayList();
    private OnRankClickListener listener;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Badge drawables for the first three places, indexed by positions 0 to 2 in onBindViewHolder.
     */
    private int[] rankIcons = {R.drawable.icon_top1_w, R.drawable.icon_top2_w, R.drawable.icon_top3_w};

    public HeroRankViewAdapter(Context context, OnRankClickListener listener) {
        this.listener = listener;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the contents of the same list instance rather than the list itself; a null argument
     * makes addAll throw.
     */
    public void setRanks(List<Rank> ranks) {
        rankList.clear();
        rankList.addAll(ranks);
        notifyDataSetChanged();
    }

    /**
     * Sorts by getBan: ascending=true puts lower values first, false puts higher values first, and
     * null entries go to the end either way. Any exception from sorting, such as a cast failing on
     * a non-Rank item, is caught, and notifyDataSetChanged is then skipped.
     */
    public void sortByBanRate(boolean ascending) {
        try {
            BanRateComparator c = new BanRateComparator(ascending);
            Collections.sort(rankList, c);
            notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    /**
     * Returns 0 for an empty list, a position at or past the end, or an item that is not a Rank;
     * with 5 items, for example, position 5 gives 0.
     */
    public int getRankIdAt(int position) {

        if (rankList == null || rankList.isEmpty() || position >= rankList.size()) {
            return 0;
        }
        Object object = rankList.get(position);
        if (object instanceof Rank) {
            Rank r = (Rank) object;
            return r.getId();
        } else {
            return 0;
        }
    }

    /**
     * Sorts by getUse through UseRateComparator, whose direction and null placement are the
     * reverse of the other two comparators; exceptions are caught the same way.
     */
    public void sortByUseRate(boolean ascending) {
        try {
            UseRateComparator c = new UseRateComparator(ascending);
            Collections.sort(rankList, c);
            notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    /**
     * Same flow as sortByBanRate, keyed on getWin.
     */
    public void sortByWinRate(boolean ascending) {
        try {
            WinRateComparator c = new WinRateComparator(ascending);
            Collections.sort(rankList, c);
            notifyDataSetChanged();
        } catch (Exception e) {

        }
    }


    @Override
    public int getItemCount() {
        return rankList.size();
    }

    /**
     * 5 marks a TextBean footer and 1 a rank row; onCreateViewHolder switches on these same two
     * values.
     */
    @Override
    public int getItemViewType(int position) {
        if (rankList.get(position) instanceof TextBean) {
            return 5;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders have nothing to bind, so only rank rows are filled.
        if (holder instanceof VideoHolder) {
            final Rank rank = (Rank) rankList.get(position);
            TextView tvRank = ((VideoHolder) holder).tvRank;
            // Positions 0 to 2 show a badge image instead of a number; from position 3 on the text
            // is position + 1, so position 3 shows 4.
            if (position > 2) {
                tvRank.setText((position + 1) + "");
            } else {
                tvRank.setText("");
            }
            ((VideoHolder) holder).tvPopularity.setText(FormatUtils.formatPercentInt(rank.getUse()));
            ((VideoHolder) holder).tvWinRate.setText(FormatUtils.formatPercentInt(rank.getWin()));
            ((VideoHolder) holder).tvBanRate.setText(FormatUtils.formatPercentInt(rank.getBan()));
            ((VideoHolder) holder).tvHeroName.setText(ConfigCache.getInstance().getHeroName(rank.getId()));
            ((VideoHolder) holder).imgTopNumber.setVisibility(position <= 2 ? View.VISIBLE : View.GONE);
            // Here position is 0, 1 or 2, so it always falls inside the three-entry rankIcons
            // array.
            if (position <= 2) {
                ((VideoHolder) holder).imgTopNumber.setBackgroundResource(rankIcons[position]);
            }

            // When ConfigCache has no hero for this id, an empty URL is loaded instead of a null
            // one.
            Hero hero = ConfigCache.getInstance().getHero(rank.getId());
            String imgUrl = hero != null ? hero.getIconUrl() : "";

            GlideRequest<Drawable> glideRequest = GlideArms.with(context).
                    load(imgUrl).
                    apply(j.a(context, 4));
            glideRequest.b(R.drawable.icon_header_default2);
            glideRequest.a(R.drawable.icon_header_default2);
            // into() starts the load into imgHero once the request has been configured.
            glideRequest.into(((VideoHolder) holder).imgHero);

            ((VideoHolder) holder).rlHeroItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener gets the id at the position this row was bound with, read
                    // through getRankIdAt, so an out-of-range or non-Rank entry yields 0.
                    listener.onRankClick(getRankIdAt(position));
                }
            });
            // Even positions use white and odd positions the divider colour, each with a night
            // variant chosen by ThemeUtils.isNightMode; position 0 is white and position 1 is
            // divider_bg.
            int color = position % 2 == 0 ?
                    ThemeUtils.isNightMode ? R.color.white_night : R.color.white :
                    ThemeUtils.isNightMode ? R.color.divider_bg2_night : R.color.divider_bg;
            ((VideoHolder) holder).viewBgAll.setBackgroundColor(context.getResources().getColor(color));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 1 or 5 returns null, and getItemViewType produces only those
        // two.
        switch (viewType) {
            case 1:
                return new VideoHolder(inflater.inflate(R.layout.item_hero_rank_item, parent, false));
            case 5:
                return new FooterHolder(inflater.inflate(R.layout.item_last_item_no_more, parent, false));
        }
        return null;
    }

    /**
     * Holds the no-more footer layout; it has no fields, so onBindViewHolder leaves it as
     * inflated.
     */
    static class FooterHolder extends RecyclerView.ViewHolder {
        public FooterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * ButterKnife.bind fills these fields in the constructor through
     * HeroRankViewAdapter$VideoHolder_ViewBinding, so every listed id must exist in
     * item_hero_rank_item.
     */
    static class VideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlHeroItem)
        RelativeLayout rlHeroItem;
        @BindView(R.id.tvRank)
        TextView tvRank;
        @BindView(R.id.tvBanRate)
        TextView tvBanRate;
        @BindView(R.id.tvPopularity)
        TextView tvPopularity;
        @BindView(R.id.tvWinRate)
        TextView tvWinRate;
        @BindView(R.id.tvHeroName)
        TextView tvHeroName;
        @BindView(R.id.imgHero)
        ImageView imgHero;
        @BindView(R.id.imgTopNumber)
        ImageView imgTopNumber;
        @BindView(R.id.viewBgAll)
        View viewBgAll;

        public VideoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Orders Rank items by getBan with nulls last; ascending=true returns -1 when the first value
     * is smaller.
     */
    public class BanRateComparator implements java.util.Comparator {
        boolean ascending = false;

        public BanRateComparator(boolean ascending) {
            this.ascending = ascending;
        }


        @Override
        public int compare(Object obj1, Object obj2) {
            if (obj1 == null && obj2 == null) {
                return 0;
            }

            if (obj1 == null) {
                return 1;
            }

            if (obj2 == null) {
                return -1;
            }

            Rank info1 = (Rank) obj1;
            Rank info2 = (Rank) obj2;
            // Values that are equal after the cast to int return 0, and because Collections.sort
            // is stable, such items keep their previous relative order.
            if ((int) info1.getBan() == (int) info2.getBan()) {
                return 0;
            }
            if (ascending) {
                return info1.getBan() < info2.getBan() ? -1 : 1;
            } else {
                return info1.getBan() < info2.getBan() ? 1 : -1;
            }
        }
    }

    /**
     * Uses the same rules as BanRateComparator, applied to getWin: nulls last, and ascending=true
     * puts the smaller value first.
     */
    public class WinRateComparator implements java.util.Comparator {
        boolean ascending = false;

        public WinRateComparator(boolean ascending) {
            this.ascending = ascending;
        }


        @Override
        public int compare(Object obj1, Object obj2) {
            if (obj1 == null && obj2 == null) {
                return 0;
            }

            if (obj1 == null) {
                return 1;
            }

            if (obj2 == null) {
                return -1;
            }

            Rank info1 = (Rank) obj1;
            Rank info2 = (Rank) obj2;
            if ((int) info1.getWin() == (int) info2.getWin()) {
                return 0;
            }
            if (ascending) {
                return info1.getWin() < info2.getWin() ? -1 : 1;
            } else {
                return info1.getWin() < info2.getWin() ? 1 : -1;
            }
        }
    }


    /**
     * Keyed on getUse, with the signs swapped relative to the other two comparators: nulls sort
     * first, and ascending=true returns 1 when the first value is smaller, so larger use values
     * come first.
     */
    public class UseRateComparator implements java.util.Comparator {
        boolean ascending = false;

        public UseRateComparator(boolean ascending) {
            this.ascending = ascending;
        }


        @Override
        public int compare(Object obj1, Object obj2) {
            if (obj1 == null && obj2 == null) {
                return 0;
            }

            if (obj1 == null) {
                return -1;
            }

            if (obj2 == null) {
                return 1;
            }

            Rank info1 = (Rank) obj1;
            Rank info2 = (Rank) obj2;
            if ((int) info1.getUse() == (int) info2.getUse()) {
                return 0;
            }
            if (ascending) {
                return info1.getUse() < info2.getUse() ? 1 : -1;
            } else {
                return info1.getUse() < info2.getUse() ? -1 : 1;
            }
        }
    }

    /**
     * Called on a row tap with the id from getRankIdAt, which is 0 when no id could be read.
     */
    public interface OnRankClickListener {
        void onRankClick(int heroId);
    }
}
