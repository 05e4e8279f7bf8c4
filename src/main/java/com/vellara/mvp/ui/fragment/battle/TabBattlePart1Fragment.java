/*
 * Compares the left and right teams of one battle and shows every player's hero icon.
 * showBattleInfo checks that both teams have five players and zeroes the shared stats table.
 * accumulateStats then sums seven per-player figures per side into that table, and showBattleInfo
 * pushes each left/right pair to its DataProgressViewDouble. Finally showPlayers rebuilds the icon
 * rows. The stats table is fragment state reused across calls, which is why the reset must come
 * before accumulation. Views are filled by the generated binding and inflater is set in initView,
 * so showBattleInfo needs the view to exist first.
 */
package com.vellara.mvp.ui.fragment.battle;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bumptech.glide.GenericTransitionOptions;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.a;
import com.jess.arms.http.imageloader.glide.c_2;
import com.jess.arms.http.imageloader.glide.g_2;
import com.jess.arms.http.imageloader.glide.j;
import com.vellara.app.localData.ConfigCache;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.battle.BattleData;
import com.vellara.mvp.model.entity.battle.BattleInfo;
import com.vellara.mvp.model.entity.config.Hero;
import com.vellara.mvp.ui.activity.hero.HeroDetailActivity;
import com.vellara.mvp.ui.widget.battle.DataProgressViewDouble;
import com.vellara.mvp.ui.widget.zxing.DensityUtils;

public class TabBattlePart1Fragment extends BaseFragment {
    /**
     * Created from the fragment's context in initView and used by showPlayers to inflate one row
     * per player.
     */
    LayoutInflater inflater;

    @BindView(R.id.llPlayerContainerLeft)
    LinearLayout llPlayerContainerLeft;

    @BindView(R.id.llPlayerContainerRight)
    LinearLayout llPlayerContainerRight;
    @BindView(R.id.dataProgressViewDoubleKill)
    DataProgressViewDouble dataProgressViewDoubleKill;
    @BindView(R.id.dataProgressViewDoubleDeath)
    DataProgressViewDouble dataProgressViewDoubleDeath;
    @BindView(R.id.dataProgressViewDoubleAssist)
    DataProgressViewDouble dataProgressViewDoubleAssist;
    @BindView(R.id.dataProgressViewDoubleGold)
    DataProgressViewDouble dataProgressViewDoubleGold;
    @BindView(R.id.dataProgressViewDoubleHD)
    DataProgressViewDouble dataProgressViewDoubleHD;
    @BindView(R.id.dataProgressViewDoubleTD)
    DataProgressViewDouble dataProgressViewDoubleTD;
    @BindView(R.id.dataProgressViewDoubleDT)
    DataProgressViewDouble dataProgressViewDoubleDT;


    /**
     * Rows are the stats named by the index fields below, and columns are the left team and the
     * right team. showBattleInfo resets these totals before adding the new battle's values.
     */
    public int[][] stats = {
            // 杀人,   死亡, 助攻, 经济,         英雄伤害     防御塔伤害     承受伤害
            {0, 0},
            {0, 0},
            {0, 0},
            {0, 0},
            {0, 0},
            {0, 0},
            {0, 0},
    };


    /**
     * Row indexes into stats; showBattleInfo feeds the seven progress views in this order, from
     * kills first to damage taken last.
     */
    int killIndex = 0;
    int deathIndex = 1;
    int assistIndex = 2;
    int goldIndex = 3;
    int heroDamageIndex = 4;
    int turretDamageIndex = 5;
    int damageTakenIndex = 6;

    /**
     * Column indexes into each stats row: 0 holds the left team's total, 1 the right team's.
     */
    int leftColumn = 0;
    int rightColumn = 1;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_part1, container, false);
        // The inflater parameter is not kept; a new one is taken from the fragment's context for
        // inflating rows later.
        this.inflater = LayoutInflater.from(getContext());

        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }


    public void showBattleInfo(BattleInfo battleInfo) {
        // A null battle leaves every view showing whatever the previous call set.
        if (battleInfo == null) {
            return;
        }
        // Both later loops read indexes 0 to 4 from each team, so anything other than exactly five
        // players per side is skipped here; for example, a four-player left team returns with no
        // total or view changed.
        if (battleInfo.leftTeam.size() != 5 || battleInfo.rightTeam.size() != 5) {
            return;
        }
        // 显示blueTeam 与  redTeam  各个队员的战斗统计数据

        // 累积数据
        for (int[] row : stats) {
            // Totals are zeroed first because accumulateStats only adds; without this, a second
            // battle's sums would stack on top of the first.
            row[leftColumn] = 0;
            row[rightColumn] = 0;
        }
        accumulateStats(battleInfo);

        // Each view gets a label string and the two team totals for its row; for example, left
        // kills of 3, 2, 5, 0 and 1 give stats[killIndex][leftColumn] = 11.
        dataProgressViewDoubleKill.updateValues(R.string.STRID_data_kill, stats[killIndex][leftColumn], stats[killIndex][rightColumn]);
        dataProgressViewDoubleDeath.updateValues(R.string.STRID_data_death, stats[deathIndex][leftColumn], stats[deathIndex][rightColumn]);
        dataProgressViewDoubleAssist.updateValues(R.string.STRID_data_assist, stats[assistIndex][leftColumn], stats[assistIndex][rightColumn]);
        dataProgressViewDoubleGold.updateValues(R.string.STRID_data_gold, stats[goldIndex][leftColumn], stats[goldIndex][rightColumn]);
        dataProgressViewDoubleHD.updateValues(R.string.STRID_data_hero_damage, stats[heroDamageIndex][leftColumn], stats[heroDamageIndex][rightColumn]);
        dataProgressViewDoubleTD.updateValues(R.string.STRID_data_turret_damage, stats[turretDamageIndex][leftColumn], stats[turretDamageIndex][rightColumn]);
        dataProgressViewDoubleDT.updateValues(R.string.STRID_data_damage_taken, stats[damageTakenIndex][leftColumn], stats[damageTakenIndex][rightColumn]);


        //显示每方玩家的头像  战斗都是五个玩家
        showPlayers(battleInfo);

    }

    /**
     * Adds player i of each team into the left and right columns for i from 0 to 4. It depends on
     * showBattleInfo for the size check and the reset: both lists must hold at least five entries,
     * and when called alone it adds onto existing totals.
     */
    public void accumulateStats(BattleInfo battleInfo) {
        // 累加双方五名队员的战绩数据
        for (int i = 0; i < 5; i++) {
            BattleData blueData = battleInfo.leftTeam.get(i);
            BattleData redData = battleInfo.rightTeam.get(i);

            // Per-player fields map one to one onto stats rows, with bdTotalGold going to
            // goldIndex, bdHeroHurt to heroDamageIndex, bdTowerHurt to turretDamageIndex and
            // bdHurted to damageTakenIndex.
            stats[killIndex][leftColumn] += blueData.bdKill;
            stats[deathIndex][leftColumn] += blueData.bdDeath;
            stats[assistIndex][leftColumn] += blueData.bdAssist;
            stats[goldIndex][leftColumn] += blueData.bdTotalGold;
            stats[heroDamageIndex][leftColumn] += blueData.bdHeroHurt;
            stats[turretDamageIndex][leftColumn] += blueData.bdTowerHurt;
            stats[damageTakenIndex][leftColumn] += blueData.bdHurted;

            stats[killIndex][rightColumn] += redData.bdKill;
            stats[deathIndex][rightColumn] += redData.bdDeath;
            stats[assistIndex][rightColumn] += redData.bdAssist;
            stats[goldIndex][rightColumn] += redData.bdTotalGold;
            stats[heroDamageIndex][rightColumn] += redData.bdHeroHurt;
            stats[turretDamageIndex][rightColumn] += redData.bdTowerHurt;
            stats[damageTakenIndex][rightColumn] += redData.bdHurted;
        }
    }

    /**
     * Adds one icon row per player to each container. Rows from an earlier call are removed
     * first.
     */
    public void showPlayers(BattleInfo battleInfo) {
        llPlayerContainerLeft.removeAllViews();
        llPlayerContainerRight.removeAllViews();
        // Row i of each container comes from player i of that team, so the two columns line up by
        // list position.
        for (int i = 0; i < 5; i++) {
            BattleData blueData = battleInfo.leftTeam.get(i);
            BattleData redData = battleInfo.rightTeam.get(i);
            // blue
            View viewBlue = inflater.inflate(R.layout.single_player_show, null);
            ImageView imgHeroBlue = viewBlue.findViewById(R.id.imgHero);
            View viewRed = inflater.inflate(R.layout.single_player_show, null);
            ImageView imgHeroRed = viewRed.findViewById(R.id.imgHero);
            {
                // A hero id missing from ConfigCache gives an empty url and no click listener, so
                // that icon opens nothing.
                Hero hero = ConfigCache.getInstance().getHero(blueData.bdHeroId);
                String url = hero == null ? "" : hero.getIconUrl();
                g_2<Drawable> request = c_2.a(this).load(url)
                        .transition(GenericTransitionOptions.with(R.anim.fade_in))
                        .apply(j.a(getActivity(), 4));
                // The color argument marks the player's own entry: gold2 when isMySelf is true,
                // transparent for everyone else; the sizes passed are 4 dp and 1 dp converted to
                // pixels.
                request.a(new a(getContext(), DensityUtils.dpToPx(getContext(), 4), 0, DensityUtils.dpToPx(getContext(), 1), getContext().getResources().getColor(blueData.isMySelf() ? R.color.gold2 : R.color.transparent), 15));
                request.b(R.drawable.icon_header_default_rect);
                request.a(R.drawable.icon_header_default_rect);
                request.into(imgHeroBlue);

                if (hero != null) {
                    // The hero id is stored on the view and read back in onClick, so every icon
                    // uses the same listener shape; the int cast expects the tag to be the heroId
                    // value set here.
                    imgHeroBlue.setTag(hero.heroId);
                    imgHeroBlue.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int heroId = (int) v.getTag();
                            HeroDetailActivity.start(getContext(), heroId);
                        }
                    });
                }
            }
            {
                // Same steps as the left block, applied to the right team's player i.
                Hero hero = ConfigCache.getInstance().getHero(redData.bdHeroId);
                String url = hero == null ? "" : hero.getIconUrl();
                g_2<Drawable> request = c_2.a(this).load(url)
                        .transition(GenericTransitionOptions.with(R.anim.fade_in))
                        .apply(j.a(getActivity(), 4));
                request.a(new a(getContext(), DensityUtils.dpToPx(getContext(), 4), 0, DensityUtils.dpToPx(getContext(), 1), getContext().getResources().getColor(redData.isMySelf() ? R.color.gold2 : R.color.transparent), 15));
                request.b(R.drawable.icon_header_default_rect);
                request.a(R.drawable.icon_header_default_rect);
                request.into(imgHeroRed);

                if (hero != null) {
                    imgHeroRed.setTag(hero.heroId);
                    imgHeroRed.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int heroId = (int) v.getTag();
                            HeroDetailActivity.start(getContext(), heroId);
                        }
                    });
                }
            }

            // Adding both rows at the end of each iteration keeps the two containers in step, with
            // one row per team per player index.
            llPlayerContainerLeft.addView(viewBlue);
            llPlayerContainerRight.addView(viewRed);
        }
    }
}
