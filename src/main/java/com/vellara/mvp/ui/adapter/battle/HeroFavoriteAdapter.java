/*
 * Feeds a RecyclerView with hero rows and a closing footer, all taken from one shared list of
 * mixed items. A TextBean entry becomes a footer row. Every other entry is bound as a HeroSimple
 * showing name, battle count and win rate, plus an icon when the config cache knows the hero, on
 * stripes that alternate by position. The three sort methods reorder that list in place with a
 * comparator and then refresh all rows. Clicking a hero row opens that hero's detail screen, using
 * the item stored on the row.
 */
package com.vellara.mvp.ui.adapter.battle;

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

import com.bumptech.glide.GenericTransitionOptions;
import com.jess.arms.http.imageloader.glide.c_2;
import com.jess.arms.http.imageloader.glide.g_2;
import com.jess.arms.http.imageloader.glide.j;
import com.jess.arms.sdk.reporter.Action;
import com.vellara.app.App;
import com.vellara.app.localData.ConfigCache;
import com.vellara.app.utils.ThemeUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.TextBean;
import com.vellara.mvp.model.entity.config.Hero;
import com.vellara.mvp.model.entity.hero.HeroSimple;
import com.vellara.mvp.ui.activity.hero.HeroDetailActivity;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class HeroFavoriteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * The constructor replaces this with the caller's list itself, so addItems and the sorts
     * change the caller's list too.
     */
    private ArrayList items = new ArrayList();
    private Context context;
    public static interface FavoriteListener{
    }
    public HeroFavoriteAdapter(Context context, ArrayList listItem, HeroFavoriteAdapter.FavoriteListener favoriteListener) {
        inflater = LayoutInflater.from(context);
        items = listItem;
        this.context = context;
    }
    /**
     * Appends to the end of the shared list and redraws every row rather than notifying only the
     * inserted range.
     */
    public void addItems(ArrayList list){
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Any exception from sorting is swallowed, for example a ClassCastException when a TextBean
     * footer is in the list. The view is refreshed in either case.
     */
    public void sortByHeroId(boolean ascending){
        try {
            HeroIdComparator heroIdComparator = new HeroIdComparator(ascending);
            Collections.sort(items, heroIdComparator);
        } catch (Exception e) {
        }
        this.notifyDataSetChanged();
    }
    public void sortByBattleCount(boolean ascending){
        try {
            BattleCountComparator battleCountComparator = new BattleCountComparator(ascending);
            Collections.sort(items, battleCountComparator);
        } catch (Exception e) {
        }
        this.notifyDataSetChanged();
    }
    public void sortByWinRate(boolean ascending){
        try {
            WinRateComparator winRateComparator = new WinRateComparator(ascending);
            Collections.sort(items, winRateComparator);
        } catch (Exception e) {
        }
        this.notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        // Type 4 marks a TextBean footer and 1 marks any other entry; onCreateViewHolder handles
        // exactly these two codes.
        if (item instanceof TextBean) {
            return 4;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BodyViewHolder) {
            BodyViewHolder bodyViewHolder = ((BodyViewHolder) holder);
            // The color is set on every bind because a recycled holder keeps the stripe of its
            // earlier position. Even positions get the plain background and odd ones the divider
            // shade, for example position 3 gives 3 % 2 = 1 and so divider_bg, or divider_bg_night
            // in night mode.
            int i = position % 2;
            bodyViewHolder.llRecycleBody.setBackgroundColor(context.getResources().getColor(i == 0 ? (ThemeUtils.nightMode ? R.color.white_night : R.color.white) : (ThemeUtils.nightMode ? R.color.divider_bg_night : R.color.divider_bg)));
            // The holder type already excludes footers here, so this cast relies on each
            // non-TextBean entry being a HeroSimple.
            HeroSimple heroSimple = (HeroSimple) items.get(position);
            if (heroSimple != null) {
                bodyViewHolder.tvHeroName.setText(heroSimple.heroName);
                bodyViewHolder.tvHeroWinRate.setText(heroSimple.showWinRate());
                // Appending an empty string turns the int into text; passing the int alone would
                // pick the TextView overload that treats it as a string resource id.
                bodyViewHolder.tvHeroUseRate.setText( heroSimple.heroBattleCount +"");
                // The icon comes from the hero config cache by id; when the cache has no entry, no
                // image request is made for this bind.
                Hero hero = ConfigCache.getInstance().getHero(heroSimple.heroID);
                if(hero!=null) {
                    // Any exception while building or starting the image request is caught and
                    // only logged at debug level, so the row still gets its tag and click handler.
                    try {
                        g_2<Drawable> request = c_2.a(context).load(hero.getIconUrl()
                        ).transition(GenericTransitionOptions.with(R.anim.fade_in)
                        ).apply(j.a(context, 4));
                        request.b(R.drawable.icon_header_default2);
                        request.a(R.drawable.icon_header_default2);
                        request.into(((BodyViewHolder) holder).imgHero);
                    } catch (Exception e) {
                        Timber.d("MBCOMICS: 头像显示失败资源有误", new Object[0]);
                    }
                }
                // The item is stored as the row's tag so the click handler reads whatever item the
                // row shows at click time.
                bodyViewHolder.llRecycleBody.setTag(heroSimple);
                bodyViewHolder.llRecycleBody.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HeroSimple heroSimple = (HeroSimple) v.getTag();
                        HeroDetailActivity.start(context, heroSimple.heroID);
                        App.logEvent("ClientLog", Action.Battle_Inventroy_all_Hero_Head);
                    }
                });
            }
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returns null for any type other than 1 and 4; getItemViewType produces only those two.
        switch (viewType) {
            // body
            case 1:
                return new BodyViewHolder(inflater.inflate(R.layout.item_hero_favorite_line, parent, false));// body text

            case 4:
                return new FooterViewHolder(inflater.inflate(R.layout.item_last_item_no_more, parent, false));// load no more

            default:
                break;
        }
        return null;
    }

    /**
     * Footer row for the end of the list; it declares no bound views.
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Holds the views of one hero row; ButterKnife fills the annotated fields through the
     * generated binding class while the holder is constructed.
     */
    static class BodyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llRecycleBody)
        RelativeLayout llRecycleBody;
        @BindView(R.id.imgHero)
        ImageView imgHero;
        @BindView(R.id.tvHeroName)
        TextView tvHeroName;
        @BindView(R.id.tvHeroUseRate)
        TextView tvHeroUseRate;
        @BindView(R.id.tvHeroWinRate)
        TextView tvHeroWinRate;
        BodyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Orders HeroSimple items by heroID, placing null entries before the others. Ascending true
     * puts higher ids first: for ids 3 and 7 with ascending true, 3 < 7 returns 1, so 3 sorts
     * after 7.
     */
    public class HeroIdComparator implements Comparator {
        boolean ascending = false;

        public HeroIdComparator(boolean ascending) {
            this.ascending = ascending;
        }

        @Override
        public int compare(Object o1, Object o2) {
            if (o1==null && o2 ==null)
                return 0;
            if (o1==null) {
                return -1;
            }
            if (o2==null) {
                return 1;
            }
            HeroSimple data1 = (HeroSimple)o1;
            HeroSimple data2 = (HeroSimple)o2;
            boolean isAsc = ascending;
            int nameCompare = data1.heroID;
            int nameCompareNext = data2.heroID;
            if(isAsc){
                return nameCompare < nameCompareNext ? 1 : -1;
            }else{
                return nameCompare < nameCompareNext ? -1 : 1;
            }
        }
    }
    /**
     * Orders items by heroBattleCount. Ascending true puts higher counts first. Equal counts
     * compare as 0.
     */
    public class BattleCountComparator implements Comparator {
        boolean ascending = false;

        public BattleCountComparator(boolean ascending) {
            this.ascending = ascending;
        }

        @Override
        public int compare(Object o1, Object o2) {
            // A null entry compares as smaller than any item, so nulls gather at the front
            // whichever direction is chosen.
            if (o1==null && o2 ==null)
                return 0;
            if (o1==null) {
                return -1;
            }
            if (o2==null) {
                return 1;
            }
            HeroSimple data1 = (HeroSimple)o1;
            HeroSimple data2 = (HeroSimple)o2;
            boolean isAsc = ascending;
            int nameCompare = data1.heroBattleCount;
            int nameCompareNext = data2.heroBattleCount;
            if(isAsc){
                // Swapping the arguments reverses the order: counts 5 and 9 with ascending true
                // give Integer.compare(9, 5) = 1, so 5 sorts after 9.
                return Integer.compare(nameCompareNext, nameCompare);
            }else{
                return Integer.compare(nameCompare, nameCompareNext);
            }
        }
    }
    /**
     * Orders items by getWinRate(). Ascending true puts higher rates first. Equal rates compare as
     * 0, and NaN is treated as larger than any other rate.
     */
    public class WinRateComparator implements Comparator {
        boolean ascending = false;

        public WinRateComparator(boolean ascending) {
            this.ascending = ascending;
        }

        @Override
        public int compare(Object o1, Object o2) {
            if (o1==null && o2 ==null)
                return 0;
            if (o1==null) {
                return -1;
            }
            if (o2==null) {
                return 1;
            }
            HeroSimple data1 = (HeroSimple)o1;
            HeroSimple data2 = (HeroSimple)o2;
            boolean isAsc = ascending;
            float nameCompare = data1.getWinRate();
            float nameCompareNext = data2.getWinRate();
            if(isAsc){
                // Rates 0.4 and 0.6 with ascending true give Float.compare(0.6, 0.4) = 1, so 0.4
                // sorts after 0.6.
                return Float.compare(nameCompareNext, nameCompare);
            }else{
                return Float.compare(nameCompare, nameCompareNext);
            }
        }
    }

}
