/*
 * Shows a five-player battle statistics panel inside a RelativeLayout. Each constructor inflates
 * the panel layout into the view and binds its fields before any data arrives. showBattleData
 * clears the container, sets the victory or defeat icon, then fills the container in two passes
 * over the first five entries: one row per player with grade, name, level, score, gender, avatar
 * and nation icons, then one row per player with kill, death, assist, gold and damage figures plus
 * equipment icons. The local player's rows get a highlighted background in both passes.
 */
package com.vellara.mvp.ui.widget.battle;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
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
import com.vellara.app.localData.ConfigCache;
import com.vellara.app.utils.GameDataHelper;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.battle.BattleData;

import java.util.ArrayList;

public class BattleStatistcsView extends RelativeLayout {

    @BindView(R.id.llStatisticsItem)
    LinearLayout llStatisticsItem;
    @BindView(R.id.imgBattleWinOrLose2)
    ImageView imgBattleWinOrLose;
    private LayoutInflater inflater;

    public BattleStatistcsView(Context context) {
        super(context);
        init(context);
    }


    public BattleStatistcsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BattleStatistcsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    public BattleStatistcsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflates the panel into this view with attachToRoot true and binds the annotated fields to
     * it; every constructor calls this, so the fields are set before showBattleData runs.
     */
    public void init(Context context) {
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.include_battle_statistics, this, true));
        inflater = LayoutInflater.from(context);
    }


    public void showBattleData(ArrayList<BattleData> battleDatas,boolean win) {
        // Old rows are removed first, so a null or short list leaves an empty panel rather than
        // stale rows.
        llStatisticsItem.removeAllViews();
        if (battleDatas == null) {
            return;
        }
        // At least five entries are needed; only indices 0 to 4 are read and any extras are
        // ignored.
        if (battleDatas.size() < 5) {
            return;
        }
        imgBattleWinOrLose.setBackgroundResource(win?R.drawable.icon_victory:R.drawable.icon_defeat);
        // The header pass adds its rows to llStatisticsItem, so they are displayed above the
        // stat rows.
        for (int i = 0; i < 5; i++) {
            BattleData battleData = battleDatas.get(i);
            // Inflating with a null parent drops the root's XML layout_ attributes, and addView
            // later gives the row default params from the container.
            View itemView = inflater.inflate(R.layout.include_battle_statistics_header, null);
            LinearLayout llRootContainer = (LinearLayout) itemView.findViewById(R.id.llRootContainer);
            ImageView imgGrade = (ImageView) itemView.findViewById(R.id.imgGrade);
            ImageView imgPlayer = (ImageView) itemView.findViewById(R.id.imgPlayer);
            ImageView imgNation = (ImageView) itemView.findViewById(R.id.imgNation);
            ImageView imgGender = (ImageView) itemView.findViewById(R.id.imgGender);
            TextView tvBattleScore = (TextView) itemView.findViewById(R.id.tvBattleScore);
            TextView tvPlayerLevel = (TextView) itemView.findViewById(R.id.tvPlayerLevel);
            TextView tvPlayerName = (TextView) itemView.findViewById(R.id.tvPlayerName);
            View viewLineBottom = itemView.findViewById(R.id.viewLineBottom);
            // Only the fifth row hides its bottom line, so the block ends without a trailing
            // separator.
            viewLineBottom.setVisibility(i == 4 ? GONE : VISIBLE);
            tvBattleScore.setText(String.valueOf(battleData.getScore()));
            tvPlayerLevel.setText(String.valueOf(battleData.bdHeroLevel));
            tvPlayerName.setText(battleData.bdPlayerName);

            battleData.showBattleGrade(imgGrade, win);
            imgGender.setBackgroundResource(GameDataHelper.getGenderIcon(battleData.bdGender));
            // Rows are inflated fresh on each call, so only the local player's row needs its
            // background set.
            if (battleData.isMySelf()) {
                llRootContainer.setBackground(getResources().getDrawable(R.drawable.shape_bg_battle_me));
            }
            // The avatar fades in, is cropped to a circle, and uses the default header image while
            // loading and on error.
            GlideRequest<Drawable> drawableGlideRequest = GlideArms.with(this).load(battleData.bdHead).transition(GenericTransitionOptions.with(R.anim.fade_in));
            drawableGlideRequest.transform(new CircleCropTransform(getContext()));
            drawableGlideRequest.placeholder(R.drawable.icon_header_default2);
            drawableGlideRequest.error(R.drawable.icon_header_default2);
            drawableGlideRequest.into(imgPlayer);

            // The nation icon URL comes from ConfigCache by nation id, and this request sets
            // neither a placeholder nor an error image.
            GlideRequest<Drawable> drawableGlideRequest2 = GlideArms.with(this).load((ConfigCache.getInstance().getNationIconUrl(battleData.bdNation))).transition(GenericTransitionOptions.with(R.anim.fade_in));
            drawableGlideRequest2.transform(new CircleCropTransform(getContext()));
            drawableGlideRequest2.into(imgNation);
            llStatisticsItem.addView(itemView);
        }
        for (int i = 0; i < 5; i++) {
            // The second pass walks the same five entries in order, appending each player's stat
            // row after all the header rows.
            BattleData battleData = battleDatas.get(i);
            View itemView = inflater.inflate(R.layout.include_battle_statistics_item, null);
            LinearLayout llRootContainer = (LinearLayout) itemView.findViewById(R.id.llRootContainer);
            TextView tvStatKill = (TextView) itemView.findViewById(R.id.tvStatKill);
            TextView tvStatDeath = (TextView) itemView.findViewById(R.id.tvStatDeath);
            TextView tvStatAssist = (TextView) itemView.findViewById(R.id.tvStatAssist);
            TextView tvStatGold = (TextView) itemView.findViewById(R.id.tvStatGold);
            TextView tvStatHurt = (TextView) itemView.findViewById(R.id.tvStatHurt);
            TextView tvStatTowerHurt = (TextView) itemView.findViewById(R.id.tvStatTowerHurt);
            TextView tvStatHurted = (TextView) itemView.findViewById(R.id.tvStatHurted);
            View viewLineBottom = itemView.findViewById(R.id.viewLineBottom);
            viewLineBottom.setVisibility(i == 4 ? GONE : VISIBLE);

            LinearLayout llMatchWarponContainer = (LinearLayout) itemView.findViewById(R.id.llMatchWarponContainer);
            tvStatKill.setText(battleData.getKill());
            tvStatDeath.setText(battleData.getDeath());
            tvStatAssist.setText(battleData.getAssist());
            tvStatGold.setText(battleData.getTotalGold());
            tvStatHurt.setText(battleData.getHeroHurt());
            tvStatTowerHurt.setText(battleData.getTowerHurt());
            tvStatHurted.setText(battleData.getHurted());
            if (battleData.isMySelf()) {
                // The local player's stat row uses its own highlight drawable, separate from the
                // one on its header row.
                llRootContainer.setBackground(getResources().getDrawable(R.drawable.shape_bg_battle_me2));
            }
            // bdEquips is read without a null check, so every entry must carry an array; each id
            // becomes one circular icon, added in array order.
            for (int j = 0; j < battleData.bdEquips.length; j++) {
                View imgWarponView = inflater.inflate(R.layout.img_single_warpon, null);
                ImageView imgWarpon = (ImageView) imgWarponView.findViewById(R.id.imgWarpon);
                GlideRequest<Drawable> drawableGlideRequest = GlideArms.with(this).load(ConfigCache.getInstance().getEquipIconUrl(battleData.bdEquips[j])).transition(GenericTransitionOptions.with(R.anim.fade_in));
                drawableGlideRequest.transform(new CircleCropTransform(getContext()));
                drawableGlideRequest.placeholder(R.drawable.icon_header_default2);
                drawableGlideRequest.error(R.drawable.icon_header_default2);
                drawableGlideRequest.into(imgWarpon);
                llMatchWarponContainer.addView(imgWarponView);
            }
            llStatisticsItem.addView(itemView);
        }
    }


}
