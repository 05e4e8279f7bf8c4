/*
 * Shows hero names as tappable rows, passes the tapped Hero to an OnHeroSelectListener and logs a
 * client event on each tap. setHeroes replaces the list. findHeroPosition both locates a hero and
 * records it as selectedHeroId, which onBindViewHolder uses to colour the selected name
 * colorPrimary and the others c_666. TextBean items get view type 5 and a footer row, and all
 * other items get a name row.
 */
package com.vellara.mvp.ui.adapter.rank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.sdk.reporter.Action;
import com.vellara.app.App;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.TextBean;
import com.vellara.mvp.model.entity.config.Hero;

import java.util.ArrayList;
import java.util.List;

public class HeroViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List heroList = new ArrayList();
    /**
     * Stays 0 until findHeroPosition matches a hero; it is public, and row colours change only
     * when rows are bound again.
     */
    public int selectedHeroId = 0;
    private OnHeroSelectListener listener;
    private Context context;
    LayoutInflater inflater;

    public HeroViewAdapter(Context context, OnHeroSelectListener listener) {
        this.listener = listener;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it happen without any
     * notifyDataSetChanged call.
     */
    public List getHeroList() {
        return heroList;
    }

    /**
     * A null argument is ignored and the current items stay; otherwise the contents are replaced
     * in the same list instance.
     */
    public void setHeroes(List heroList) {

        if (heroList != null) {
            this.heroList.clear();
            this.heroList.addAll(heroList);
            notifyDataSetChanged();
        }
    }

    /**
     * Scans for the first Hero with a matching heroId and also stores that id as selectedHeroId.
     * When nothing matches, it returns -1 and leaves the old selection unchanged. It does not
     * refresh any views.
     */
    public int findHeroPosition(int heroId) {
        for (int i = 0; i < heroList.size(); i++) {
            if (heroList.get(i) instanceof Hero) {
                Hero hero = (Hero) heroList.get(i);
                if (hero.heroId == heroId) {
                    this.selectedHeroId = heroId;
                    return i;
                }
            }
        }
        return -1;
    }


    @Override
    public int getItemCount() {
        int count = heroList.size();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (heroList.get(position) instanceof TextBean) {
            return 5;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoHolder) {
            final Hero hero = (Hero) heroList.get(position);
            // A null entry returns early without touching the row.
            if (null == hero) return;
            ((VideoHolder) holder).tvHeroName.setText(hero.heroName);
            ((VideoHolder) holder).tvHeroName.setTag(heroList.get(position));
            ((VideoHolder) holder).tvHeroName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Hero hero = (Hero) v.getTag();
                    listener.onHeroSelected(hero);
                    App.logEvent("ClientLog", Action.Rank_Player_HeroTab);
                }
            });
            ((VideoHolder) holder).tvHeroName.setTextColor(context.getResources().getColor(selectedHeroId == hero.heroId ? R.color.colorPrimary : R.color.c_666));
            ((VideoHolder) holder).tvHeroName.setBackground(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {

            case 1:
                return new VideoHolder(inflater.inflate(R.layout.item_hero_name_item, parent, false));

            case 5:
                return new FooterHolder(inflater.inflate(R.layout.item_last_item_no_more, parent, false));
        }

        // Reached only for view types other than 1 and 5, which getItemViewType does not return.
        return null;
    }

    static class FooterHolder extends RecyclerView.ViewHolder {
        public FooterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Unlike FooterHolder this class is not static, so each instance holds a reference to its
     * adapter.
     */
    public class VideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvHeroName)
        TextView tvHeroName;


        VideoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the Hero read from the tapped row's tag.
     */
    public interface OnHeroSelectListener {
        void onHeroSelected(Hero hero);
    }
}
