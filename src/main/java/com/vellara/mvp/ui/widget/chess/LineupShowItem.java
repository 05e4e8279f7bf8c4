/*
 * Shows a lineup as a card of up to ten hero portraits, each framed by a border drawable chosen
 * from the hero's quality, and opens detail or simulator screens on tap. Each constructor inflates
 * the layout and binds the views through inflate2. setLineup then stores the HeroSortStats and
 * calls updateViews, which pairs image slot i with border slot i and fills as many slots as the
 * lineup has heroes. The click handlers read the lineup field at tap time, so they follow the
 * latest setLineup.
 */
package com.vellara.mvp.ui.widget.chess;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.http.imageloader.glide.j;
import com.vellara.app.utils.GameDataHelper;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.u.HeroSortStats;
import com.vellara.mvp.ui.activity.chess.ChessHeroDetailActivity;
import com.vellara.mvp.ui.activity.chess.ChessLineUpSimulatorActivity;

import timber.log.Timber;

import java.util.ArrayList;

public class LineupShowItem extends RelativeLayout {
    @BindView(R.id.llRoot)
    LinearLayout llRoot;
    @BindView(R.id.llSort0)
    LinearLayout llSort0;
    @BindView(R.id.llSort1)
    LinearLayout llSort1;
    @BindView(R.id.imgHero0)
    ImageView imgHero0;
    @BindView(R.id.imgHero1)
    ImageView imgHero1;
    @BindView(R.id.imgHero2)
    ImageView imgHero2;
    @BindView(R.id.imgHero3)
    ImageView imgHero3;
    @BindView(R.id.imgHero4)
    ImageView imgHero4;
    @BindView(R.id.imgHero5)
    ImageView imgHero5;
    @BindView(R.id.imgHero6)
    ImageView imgHero6;
    @BindView(R.id.imgHero7)
    ImageView imgHero7;
    @BindView(R.id.imgHero8)
    ImageView imgHero8;
    @BindView(R.id.imgHero9)
    ImageView imgHero9;
    @BindView(R.id.rlHeroBorder0)
    RelativeLayout rlHeroBorder0;
    @BindView(R.id.rlHeroBorder1)
    RelativeLayout rlHeroBorder1;
    @BindView(R.id.rlHeroBorder2)
    RelativeLayout rlHeroBorder2;
    @BindView(R.id.rlHeroBorder3)
    RelativeLayout rlHeroBorder3;
    @BindView(R.id.rlHeroBorder4)
    RelativeLayout rlHeroBorder4;
    @BindView(R.id.rlHeroBorder5)
    RelativeLayout rlHeroBorder5;
    @BindView(R.id.rlHeroBorder6)
    RelativeLayout rlHeroBorder6;
    @BindView(R.id.rlHeroBorder7)
    RelativeLayout rlHeroBorder7;
    @BindView(R.id.rlHeroBorder8)
    RelativeLayout rlHeroBorder8;
    @BindView(R.id.rlHeroBorder9)
    RelativeLayout rlHeroBorder9;

    /**
     * Rebuilt on every updateViews call so that index i of heroImages always matches index i of
     * heroBorders; both hold ten entries after that call.
     */
    ArrayList<ImageView> heroImages = new ArrayList<>();
    ArrayList<RelativeLayout> heroBorders = new ArrayList<>();

    public LineupShowItem(Context context) {
        super(context);
        inflate2(context);
    }

    public LineupShowItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate2(context);
    }

    public LineupShowItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate2(context);
    }

    public LineupShowItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate2(context);
    }

    /**
     * Must be non-null with a non-null heroes list before updateViews runs, because every step
     * reads lineup.heroes without a check.
     */
    public HeroSortStats lineup;

    public void setLineup(HeroSortStats lineup) {
        this.lineup = lineup;
        updateViews();
    }

    public void updateViews() {
        heroImages.clear();
        heroImages.add(imgHero0);
        heroImages.add(imgHero1);
        heroImages.add(imgHero2);
        heroImages.add(imgHero3);
        heroImages.add(imgHero4);
        heroImages.add(imgHero5);
        heroImages.add(imgHero6);
        heroImages.add(imgHero7);
        heroImages.add(imgHero8);
        heroImages.add(imgHero9);

        heroBorders.clear();
        heroBorders.add(rlHeroBorder0);
        heroBorders.add(rlHeroBorder1);
        heroBorders.add(rlHeroBorder2);
        heroBorders.add(rlHeroBorder3);
        heroBorders.add(rlHeroBorder4);
        heroBorders.add(rlHeroBorder5);
        heroBorders.add(rlHeroBorder6);
        heroBorders.add(rlHeroBorder7);
        heroBorders.add(rlHeroBorder8);
        heroBorders.add(rlHeroBorder9);

        // 设置英雄图片
        for (int i = 0; i < heroImages.size(); i++) {
            // Each slot is hidden first so that slots left over from a longer previous lineup
            // disappear. With a lineup of 3 heroes, slots 3 to 9 stay GONE, and only the first ten
            // heroes of a longer list are ever shown.
            heroImages.get(i).setVisibility(GONE);
            heroBorders.get(i).setVisibility(GONE);

            if (i < lineup.heroes.size()) {
                GlideArms.with(getContext()).load(lineup.heroes.get(i).getIconUrl())
                        .apply(j.a(getContext(), 4)).into(heroImages.get(i));
                heroBorders.get(i).setBackground(getContext().getResources().getDrawable(GameDataHelper.getHeroQualityIcon(lineup.heroes.get(i).quality)));

                heroImages.get(i).setVisibility(VISIBLE);
                heroBorders.get(i).setVisibility(VISIBLE);
            }

            // The tag holds the slot index so the click handler can look up the hero. Hidden
            // borders also get a listener, but while GONE they cannot be tapped.
            heroBorders.get(i).setTag(i);
            heroBorders.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the lineup field when tapped, so the index refers to the current
                    // lineup rather than the one present when the listener was set.
                    ChessHeroDetailActivity.launch(getContext(), lineup.heroes.get((int) v.getTag()).id);
                }
            });
        }

        // The second group holds the slots after the first five. For example, a lineup of 7 heroes
        // shows it and a lineup of 5 hides it.
        llSort1.setVisibility(lineup.heroes.size() > 5 ? VISIBLE : GONE);
        llRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Timber.d("MBCOMICS:点击进入HotLineUp Simulator！", new Object[0]);
                // Tapping the root layout passes the lineup's full hero list to the simulator
                // screen.
                ChessLineUpSimulatorActivity.startWithHeros(getContext(), lineup.heroes);
            }
        });
    }

    /**
     * Inflates the layout attached to this view and binds the annotated fields from it. Every
     * constructor calls this, so the fields are set before setLineup can be used.
     */
    public void inflate2(Context context) {
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.lineup_show_item_layout, this, true));
    }

}
