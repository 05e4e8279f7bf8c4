/*
 * The tags list holds the heroes in the strip, seeded from the constructor and matched by the id
 * in field a. p() builds an "all" row plus one row per hero in the config cache, marking rows
 * whose id is in tags. Row taps edit tags and report to the listener. The listener receives this
 * same tags list instance each time, so later taps change a list it may still hold.
 */
package com.vellara.mvp.ui.widget.xPopup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.c.c_2;
import com.vellara.app.localData.ConfigCache;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.config.Hero;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the heroes of the player rank page's hero strip: every hero of the config is listed, the ones in the
 * strip marked; tapping a hero adds it to the strip (and selects it), tapping a marked one takes it out. The
 * first row ("all", tag id "0") selects all players.
 */
public class HeroSelectPopup extends c_2 {

    public interface OnTagListener {
        void onTagsChanged(List<com.cydeep.flowlibrarylib.c_2> tags);

        void onTagClicked(List<com.cydeep.flowlibrarylib.c_2> tags, com.cydeep.flowlibrarylib.c_2 clickTag);
    }

    private final OnTagListener listener;
    /**
     * Kept in insertion order; indexOf finds entries by their id string.
     */
    private final List<com.cydeep.flowlibrarylib.c_2> tags = new ArrayList<>();

    public HeroSelectPopup(Context context, OnTagListener listener, ArrayList<Hero> selected) {
        super(context);
        this.listener = listener;
        // selected must not be null, since the loop iterates it directly.
        for (Hero hero : selected) {
            tags.add(tag(String.valueOf(hero.heroId), hero.heroName));
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_hero_select;
    }

    @Override
    protected void p() {
        super.p();
        LinearLayout list = findViewById(R.id.llHeroes);
        addRow(list, tag("0", getContext().getString(R.string.STRID_hero_all)));
        ArrayList<Hero> heroes = ConfigCache.getHeroes();
        // A null hero list from the cache leaves only the "all" row.
        if (heroes != null) {
            for (Hero hero : heroes) {
                addRow(list, tag(String.valueOf(hero.heroId), hero.heroName));
            }
        }
    }

    private void addRow(LinearLayout list, com.cydeep.flowlibrarylib.c_2 item) {
        TextView row = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_hero_select_row, list, false);
        row.setText(item.b);
        // The mark reflects tags when the row is built; later changes come only from onRowClicked.
        row.setSelected(indexOf(item.a) >= 0);
        row.setOnClickListener(v -> onRowClicked(row, item));
        list.addView(row);
    }

    private void onRowClicked(View row, com.cydeep.flowlibrarylib.c_2 item) {
        int index = indexOf(item.a);
        // Three cases. A marked hero is removed, unmarked and reported through onTagsChanged. An
        // unmarked hero is appended, marked and reported through onTagClicked. The "all" row never
        // enters tags and only triggers onTagClicked with the list unchanged.
        if (index >= 0 && !"0".equals(item.a)) {
            tags.remove(index);
            row.setSelected(false);
            listener.onTagsChanged(tags);
        } else {
            if (index < 0 && !"0".equals(item.a)) {
                tags.add(item);
                row.setSelected(true);
            }
            listener.onTagClicked(tags, item);
        }
    }

    /**
     * Linear search returning the first entry with this id, or -1 when there is none.
     */
    private int indexOf(String id) {
        for (int i = 0; i < tags.size(); i++) {
            if (id.equals(tags.get(i).a)) {
                return i;
            }
        }
        return -1;
    }

    private static com.cydeep.flowlibrarylib.c_2 tag(String id, String name) {
        com.cydeep.flowlibrarylib.c_2 tag = new com.cydeep.flowlibrarylib.c_2();
        tag.a = id;
        tag.b = name;
        return tag;
    }
}
