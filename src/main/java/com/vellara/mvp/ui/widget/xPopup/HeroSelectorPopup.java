/*
 * Shows every cached hero as a label in a flow layout, coloured to mark the one whose id was
 * passed in, and reports the tapped hero to a HeroSelectListener. p() finds the flow layout and
 * calls setupList. setupList fills heroItems through loadHeroes and then binds an adapter over
 * that same list, so a clicked position is a direct index into heroItems.
 */
package com.vellara.mvp.ui.widget.xPopup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.library.AutoFlowLayout;
import com.example.library.a;
import com.lxj.xpopup.c.c_2;
import com.vellara.app.localData.ConfigCache;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.LabeledToggle;
import com.vellara.mvp.model.entity.config.Hero;

import java.util.ArrayList;

public class HeroSelectorPopup extends c_2 {
    public HeroSelectListener listener;

    private a adapter;
    /**
     * Stays -1 unless the constructor sets it; an id that matches no hero leaves every item
     * unchecked.
     */
    private int selectedHeroId = -1;
    private ArrayList<LabeledToggle> heroItems;
    private LayoutInflater inflater;
    private AutoFlowLayout flowLayout;
    private Context context;

    public HeroSelectorPopup(Context context, HeroSelectListener listener, int selectedHeroId) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.selectedHeroId = selectedHeroId;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_dialog_hero_selector;
    }

    @Override
    protected void p() {
        super.p();
        inflater = LayoutInflater.from(context);
        flowLayout = findViewById(R.id.autoFlowLayoutAllHero);

        setupList();
    }

    public void loadHeroes() {
        ArrayList<Hero> heroList = ConfigCache.getHeroes();
        // With no cached heroes this returns at once and heroItems keeps its previous value.
        if(heroList == null) {
            return;
        }

        heroItems = new ArrayList<>();
        // Walks the cache backwards, so the shown order is reversed: cache [A, B, C] gives
        // heroItems [C, B, A].
        for (int i = heroList.size() - 1; i >= 0; i--) {
            LabeledToggle newToggle = new LabeledToggle(heroList.get(i).heroName, heroList.get(i).heroId);
            // An item is checked only when its heroId equals selectedHeroId; all other items are
            // built unchecked.
            newToggle.setChecked(heroList.get(i).heroId == this.selectedHeroId);
            heroItems.add(newToggle);
        }
    }

    public void setupList() {
        loadHeroes();

        adapter = new a(heroItems) {
            @Override
            public View b(final int itemPosition) {
                // Each row is inflated with no parent, and the layout's own root parameters are
                // not applied.
                View childView = inflater.inflate(R.layout.item_hero_type_selector, null);
                TextView textViewItem = childView.findViewById(R.id.tvChannelItem);
                textViewItem.setText(heroItems.get(itemPosition).label);
                // Checked items are drawn in colorPrimary and all others in c_666.
                int textColor = HeroSelectorPopup.this.getResources().getColor(heroItems.get(itemPosition).isChecked() ? R.color.colorPrimary : R.color.c_666);
                textViewItem.setTextColor(textColor);

                return childView;
            }
        };

        flowLayout.setAdapter(adapter);
        flowLayout.setOnItemClickListener(new AutoFlowLayout.c_2() {
            @Override
            public void a(int position, View view) {
                // With no listener a tap is ignored.
                if(listener != null) {
                    // The LabeledToggle from heroItems is passed as it is; nothing else runs after
                    // the callback here.
                    listener.onHeroSelected(heroItems.get(position));
                }
            }
        });
    }

    public interface HeroSelectListener {
        public void onHeroSelected(LabeledToggle hero);
    }
}
