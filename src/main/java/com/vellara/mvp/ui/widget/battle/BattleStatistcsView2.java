/*
 * Shows a five-player battle statistics panel whose rows expand to reveal an extra section.
 * showBattleData sums gold, hero damage, turret damage and damage taken over the five players. It
 * then inflates one row per player with hero avatar, nation, rank, grade, gender and equipment
 * icons, and passes each progress bar the player's value, a percentage derived from the sum, and
 * how many players have a higher value. Pressing an equipment icon opens a bubble tip above it,
 * kept in popWindow, and onInterceptTouchEvent dismisses it on finger-up or on a drag of more than
 * 10 pixels.
 */
package com.vellara.mvp.ui.widget.battle;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.GenericTransitionOptions;
import com.jess.arms.http.imageloader.glide.CircleCropTransform;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.jess.arms.http.imageloader.glide.GlideRequest;
import com.jess.arms.http.imageloader.glide.RequestOptionsFactory;
import com.jess.arms.sdk.reporter.Action;
import com.jess.arms.sdk.reporter.c_2;
import com.jess.arms.sdk.reporter.d_2;
import com.vellara.app.App;
import com.vellara.app.localData.ConfigCache;
import com.vellara.app.utils.GameDataHelper;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.battle.BattleData;
import com.vellara.mvp.model.entity.config.Hero;
import com.vellara.mvp.ui.activity.hero.HeroDetailActivity;
import com.vellara.mvp.ui.widget.bubblePopWindow.BubblePopWindow;

import timber.log.Timber;

import java.util.ArrayList;

public class BattleStatistcsView2 extends RelativeLayout {

    @BindView(R.id.llStatisticsItem)
    LinearLayout llStatisticsItem;
    @BindView(R.id.imgBattleWinOrLose2)
    ImageView imgBattleWinOrLose;
    private LayoutInflater inflater;

    /**
     * These totals are reset and recomputed on each accumulateTotals call, so each
     * showBattleData call uses only the current sums.
     */
    private int topGold = 0;
    private int topHeroHurt = 0;
    private int topTowerHurt = 0;
    private int topHurted = 0;



    public BattleStatistcsView2(Context context) {
        super(context);
        init(context);
    }


    public BattleStatistcsView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BattleStatistcsView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    public BattleStatistcsView2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Counts how many of the first five players have a value greater than {@code val}
     * for the given stat type (0 gold, 1 hero damage, 2 turret damage, 3 damage taken).
     */
    public int countAbove(ArrayList<BattleData> battleDatas,int val,int type) {
        int count = 0;
        // Indices 0 to 4 are read without a size check, so the list needs five entries, and an
        // unknown type counts nothing. The comparison is strict, so a player never counts itself
        // and ties do not count: golds 5, 8, 8, 3, 9 with val 8 give 1.
        for (int i = 0; i < 5; i++) {
            BattleData data = battleDatas.get(i);
            switch (type){
                case 0:
                    count += data.bdTotalGold > val ? 1 : 0;
                    break;
                case 1:
                    count += data.bdHeroHurt > val ? 1 : 0;
                    break;
                case 2:
                    count += data.bdTowerHurt > val ? 1 : 0;
                    break;
                case 3:
                    count += data.bdHurted > val ? 1 : 0;
                    break;
            }
        }
        return count;
    }

    /**
     * Touch-down point recorded by onInterceptTouchEvent and compared against each later move.
     */
    private float downX = 0, downY = 0;

    Context context;

    /**
     * Only the latest tip is referenced, since showTips replaces it on each call.
     */
    BubblePopWindow popWindow;
    /**
     * Dismisses the last tip shown, if any; popWindow is not cleared, so later calls reach the
     * same window again.
     */
    public void hidePopWindow4() {
        Timber.d("MBCOMICS: hidePopWindow()");
        if(popWindow!=null){
            popWindow.dismiss();
        }
    }
    /**
     * Keeps the context for drawables, popups and hero navigation, then inflates
     * include_battle_statistics_new into this view with attachToRoot true and binds the fields;
     * every constructor calls this.
     */
    public void init(Context context) {
        this.context = context;
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.include_battle_statistics_new, this, true));
        inflater = LayoutInflater.from(context);
    }
    /**
     * Builds a fresh bubble popup from the tips layout with the given text, shows it above the
     * anchor view, and logs an equipment-touch event.
     */
    public void showTips(View view,String tips){
        popWindow = new BubblePopWindow(context);
        View tipsView = inflater.inflate(R.layout.pop_window_string_tips, null);
        TextView tvTips = (TextView) tipsView.findViewById(R.id.tvTips);
        tvTips.setText(tips);
        popWindow.setBubbleView(tipsView);
        popWindow.show(view, Gravity.TOP);
        App.logEvent("ClientLog", Action.Battle_History_Equip_Touch);
    }
    /**
     * Sums the four stats over entries 0 to 4 into the fields; showBattleData calls this before
     * building rows, because each bar's percentage getter receives these totals.
     */
    public void accumulateTotals(ArrayList<BattleData> battleDatas){
        topGold = 0;
        topHeroHurt = 0;
        topTowerHurt = 0;
        topHurted = 0;
        for (int i = 0; i < 5; i++) {
            BattleData battleData = battleDatas.get(i);
            topGold+=battleData.bdTotalGold;
            topHeroHurt+=battleData.bdHeroHurt;
            topTowerHurt+=battleData.bdTowerHurt;
            topHurted+=battleData.bdHurted;
        }
    }
    public void showBattleData(ArrayList<BattleData> battleDatas,boolean win) {
        llStatisticsItem.removeAllViews();
        if (battleDatas == null) {
            return;
        }
        // Exactly five entries are accepted, matching the fixed 0 to 4 loops in accumulateTotals
        // and countAbove; any other size leaves the panel empty.
        if (battleDatas.size() != 5) {
            return;
        }

        accumulateTotals(battleDatas);
        imgBattleWinOrLose.setBackgroundResource(win?R.drawable.icon_victory:R.drawable.icon_defeat);
        for (int i = 0; i < 5; i++) {
            BattleData battleData = battleDatas.get(i);
            View itemView = inflater.inflate(R.layout.include_battle_statistics_item_new, null);
            View llViewTop = itemView.findViewById(R.id.llViewTop);
            LinearLayout llViewExtra = (LinearLayout) itemView.findViewById(R.id.llViewExtra);
            ImageView imgArrow = (ImageView) itemView.findViewById(R.id.imgArrow);
            LinearLayout llRootContainer = (LinearLayout) itemView.findViewById(R.id.llRootContainer);
            LinearLayout llMatchWarponContainer = (LinearLayout) itemView.findViewById(R.id.llMatchWarponContainer);
            ImageView imgGrade = (ImageView) itemView.findViewById(R.id.imgGrade);
            ImageView imgPlayer = (ImageView) itemView.findViewById(R.id.imgPlayer);
            ImageView imgNation = (ImageView) itemView.findViewById(R.id.imgNation);
            ImageView imgGender = (ImageView) itemView.findViewById(R.id.imgGender);
            TextView tvBattleScore = (TextView) itemView.findViewById(R.id.tvBattleScore);
            TextView tvPlayerLevel = (TextView) itemView.findViewById(R.id.tvPlayerLevel);
            TextView tvPlayerName = (TextView) itemView.findViewById(R.id.tvPlayerName);
            TextView tvScore3 = (TextView) itemView.findViewById(R.id.tvBattleScore3);
            RelativeLayout rlBgScore = (RelativeLayout) itemView.findViewById(R.id.rlBgScore);
            TextView tvRankLevel = (TextView) itemView.findViewById(R.id.tvRankLevel);
            ImageView imgRankRes = (ImageView) itemView.findViewById(R.id.imgRankRes);

            DataProgressView dataProgressGold = (DataProgressView) itemView.findViewById(R.id.dataProgressGold);
            DataProgressView dataProgressHD = (DataProgressView) itemView.findViewById(R.id.dataProgressHD);
            DataProgressView dataProgressTD = (DataProgressView) itemView.findViewById(R.id.dataProgressTD);
            DataProgressView dataProgressDT = (DataProgressView) itemView.findViewById(R.id.dataProgressDT);
            if(battleData.isMySelf()) {
                // Only the local player's header strip is recoloured; other rows keep the layout
                // background.
                llViewTop.setBackground(getResources().getDrawable(R.drawable.bg_battle_data_me));
            }
            tvBattleScore.setText(String.valueOf(battleData.getScore()));
            tvPlayerLevel.setText(String.valueOf(battleData.bdHeroLevel));
            tvPlayerName.setText(battleData.bdPlayerName);
            tvRankLevel.setText(battleData.childRank);
            imgRankRes.setBackground(context.getResources().getDrawable(battleData.getRankLevelRes()));

            battleData.showBattleGrade(imgGrade, win);
            imgGender.setBackgroundResource(GameDataHelper.getGenderIcon(battleData.bdGender));
            // Gender 0 hides the icon; any other value shows the icon chosen by GameDataHelper.
            imgGender.setVisibility(battleData.bdGender==0?View.GONE:View.VISIBLE);

            Hero hero = ConfigCache.getInstance().getHero(battleData.bdHeroId);
            // A hero missing from ConfigCache gives an empty icon URL and leaves the avatar
            // without a click handler.
            String heroIconUrl = hero == null ? "" : hero.getIconUrl();
            GlideRequest<Drawable> drawableGlideRequest = GlideArms.with(this).load(heroIconUrl).transition(GenericTransitionOptions.with(R.anim.fade_in)).apply(RequestOptionsFactory.create(context, 4));
            drawableGlideRequest.placeholder(R.drawable.icon_header_default_rect);
            drawableGlideRequest.error(R.drawable.icon_header_default_rect);
            drawableGlideRequest.into(imgPlayer);
            if(hero!=null) {
                // The listener captures this row's hero, so a tap opens the detail screen for that
                // hero id and logs the tap.
                imgPlayer.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HeroDetailActivity.start(context, hero.heroId);
                        App.logEvent("ClientLog", Action.Battle_History_Header);
                    }
                });
            }
            GlideRequest<Drawable> drawableGlideRequest2 = GlideArms.with(this).load((ConfigCache.getInstance().getNationIconUrl(battleData.bdNation))).transition(GenericTransitionOptions.with(R.anim.fade_in));
            drawableGlideRequest2.transform(new CircleCropTransform(getContext()));
            drawableGlideRequest2.into(imgNation);
            // A null equipment array is skipped, so that row simply shows no icons.
            if(battleData.bdEquips!=null) {
                for (int j = 0; j < battleData.bdEquips.length; j++) {
                    View imgWarponView = inflater.inflate(R.layout.img_single_warpon, null);
                    ImageView imgWarpon = (ImageView) imgWarponView.findViewById(R.id.imgWarpon);
                    GlideRequest<Drawable> drawableGlideRequest3 = GlideArms.with(this).load(ConfigCache.getInstance().getEquipIconUrl(battleData.bdEquips[j])).transition(GenericTransitionOptions.with(R.anim.fade_in));
                    drawableGlideRequest3.transform(new CircleCropTransform(getContext()));
                    drawableGlideRequest3.placeholder(R.drawable.icon_header_default2);
                    drawableGlideRequest3.error(R.drawable.icon_header_default2);
                    drawableGlideRequest3.into(imgWarpon);
                    llMatchWarponContainer.addView(imgWarponView);
                    // The tag stores the equipment id so the touch handler can read it back from
                    // whichever view was pressed.
                    imgWarponView.setTag(battleData.bdEquips[j]);
                    imgWarponView.setOnTouchListener(new OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent motionEvent) {
                            // Only ACTION_DOWN is handled: the tag is cast back to the equipment
                            // id, and a non-empty tip from ConfigCache is shown. Returning false
                            // leaves the touch unconsumed, so this view gets no later events of
                            // the gesture; any exception in the lookup is logged instead of
                            // thrown.
                            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                                Timber.d("MBCOMICS:ACTION_DOWN");
                                try {
                                    int warponId = (int) v.getTag();
                                    String tips = ConfigCache.getInstance().getEquip(warponId).showEquipTips();
                                    if (!TextUtils.isEmpty(tips)) {
                                        showTips(v, tips);
                                    }
                                } catch (Exception e) {
                                    Timber.e(e.toString());
                                }
                            }
                            return false;
                        }
                    });
                }
            }
            // The tag holds this row's expanded flag, starting false; each click flips it, then
            // shows or hides llViewExtra, swaps the arrow to match and logs the toggle.
            llViewTop.setTag(false);
            llViewTop.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    llViewTop.setTag(!(boolean)llViewTop.getTag());

                    llViewExtra.setVisibility((boolean)llViewTop.getTag()==true?View.VISIBLE : View.GONE);
                    imgArrow.setBackgroundResource((boolean)llViewTop.getTag()==true? R.drawable.icon_arrow_up2:R.drawable.icon_arrow_down2);
                    d_2.f().a(new c_2("ClientLog", 1, 35));
                    App.logEvent("ClientLog", Action.Battle_Data_Open_Close);
                }
            });
            // Applies the starting collapsed state, so each new row begins with the extra section
            // hidden and a down arrow.
            imgArrow.setBackgroundResource((boolean)llViewTop.getTag()==true?R.drawable.icon_arrow_up2:R.drawable.icon_arrow_down2);
            llViewExtra.setVisibility((boolean)llViewTop.getTag()==true?View.VISIBLE : View.GONE);

            // Each bar gets a label, the raw value, a percentage that BattleData derives from the
            // team sum, and the count of players above this one; with hero damage 4, 9, 9, 2, 7, a
            // player at 7 gets count 2.
            dataProgressGold.updateProgress(R.string.STRID_data_gold,battleData.bdTotalGold,battleData.getPctOfGold(topGold),countAbove(battleDatas,battleData.bdTotalGold,0));
            dataProgressHD.updateProgress(R.string.STRID_data_hero_damage,battleData.bdHeroHurt,battleData.getPctOfHD(topHeroHurt),countAbove(battleDatas,battleData.bdHeroHurt,1));
            dataProgressTD.updateProgress(R.string.STRID_data_turret_damage,battleData.bdTowerHurt,battleData.getPctOfTD(topTowerHurt),countAbove(battleDatas,battleData.bdTowerHurt,2));
            dataProgressDT.updateProgress(R.string.STRID_data_damage_taken,battleData.bdHurted,battleData.getPctOfDT(topHurted),countAbove(battleDatas,battleData.bdHurted,3));
            tvScore3.setText(battleData.getScore3());
            llStatisticsItem.addView(itemView);
        }
    }

    /**
     * Watches every touch on its way to the children so the tip closes when the finger lifts or
     * drags, then returns the superclass result, so interception itself is left unchanged.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        Timber.d("MBCOMICS: event = " + motionEvent);
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = motionEvent.getX();
                downY = motionEvent.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                float dx = Math.abs(x - downX);
                float dy = Math.abs(y - downY);
                // More than 10 px on either axis counts as a drag: down at (100, 100) and a move
                // to (105, 112) give dy 12, which closes the tip.
                if (dx > 10 || dy > 10) {
                    hidePopWindow4();
                }
                break;
            case MotionEvent.ACTION_UP:
                Timber.d("MBCOMICS:ACTION_UP");
                hidePopWindow4();
                break;
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

}
