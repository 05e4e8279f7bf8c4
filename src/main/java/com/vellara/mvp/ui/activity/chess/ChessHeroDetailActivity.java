/*
 * Shows the detail page for one chess hero, looked up by the integer id that launch puts in the
 * intent. a(Bundle) reads that id and resolves the hero from ConfigCache, then sets the size and
 * color fields. It then fills the header, the star-attribute grid, the skill block and the
 * horizontal related-hero list in that order, and last hooks a scroll listener that fades in an
 * opaque toolbar. Tapping one of up to two relation icons builds a popup from the MCRelation
 * stored on that icon's tag. Only the latest popup is kept in relationPopup, and onDestroy checks
 * it again before the activity goes away.
 */
package com.vellara.mvp.ui.activity.chess;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jess.arms.application.f_2;
import com.jess.arms.mvp.BasePresenter;
import com.vellara.app.localData.ConfigCache;
import com.vellara.app.utils.ThemeUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.config.Hero;
import com.vellara.mvp.model.entity.config.MCHero;
import com.vellara.mvp.model.entity.config.MCRelation;
import com.vellara.mvp.model.entity.config.MCRelationLevel;
import com.vellara.mvp.model.entity.config.MCSkillAttrList;
import com.vellara.mvp.model.entity.config.MCStarAttrList;
import com.vellara.mvp.ui.adapter.chess.HeroAvatarAdapter;
import com.vellara.mvp.ui.widget.NetImageView;

import java.util.ArrayList;

/**
 * Uses the plain BasePresenter type and injects nothing; all data is read synchronously from
 * ConfigCache.
 */
public class ChessHeroDetailActivity extends f_2<BasePresenter> {
    @BindView(com.facebook.R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.imgCover)
    NetImageView imgCover;
    @BindView(R.id.tvHeroName)
    TextView tvHeroName;
    @BindView(R.id.imgR1)
    NetImageView imgR1;
    @BindView(R.id.imgR2)
    NetImageView imgR2;
    @BindView(R.id.imgCoin)
    NetImageView imgCoin;
    @BindView(R.id.tvCoin)
    TextView tvCoin;
    @BindView(R.id.layoutHPs)
    LinearLayout layoutHPs;
    @BindView(R.id.layoutAttack)
    LinearLayout layoutAttack;
    @BindView(R.id.layoutAS)
    LinearLayout layoutAS;
    @BindView(R.id.layoutAR)
    LinearLayout layoutAR;
    @BindView(R.id.imgSkill)
    NetImageView imgSkill;
    @BindView(R.id.tvSkillName)
    TextView tvSkillName;
    @BindView(R.id.tvSkillDesc)
    TextView tvSkillDesc;
    @BindView(R.id.layoutSL)
    LinearLayout layoutSL;
    @BindView(R.id.layoutLevel)
    LinearLayout layoutLevel;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The initial values of these size and color fields are replaced in a(Bundle) before any bind
     * method, popup or scroll callback can read them; if the hero lookup fails, no listener is
     * installed and nothing reads them.
     */
    private int levelPaddingTop = 16;
    private int skillLevelMarginTop = 20;
    private int popupMaxWidth = 300;
    private int levelHeaderColor = 0;
    private int levelDescColor = 0;
    private int whiteColor = 0;
    /**
     * Scroll distance over which the toolbar background goes from transparent to opaque; it is the
     * divisor in the alpha formula.
     */
    private int scrollThreshold = 320;

    /**
     * Latest popup built by showRelationPopup; kept so a still-showing one can have a() called on
     * it, both before it is replaced and in onDestroy.
     */
    private com.example.zhouwei.library.a relationPopup;

    /**
     * The "intent_param_hero_id" key must match the one read in a(Bundle), where a missing extra
     * falls back to 0.
     */
    public static void launch(Context context, int chessHeroId) {
        Intent intent = new Intent(context, ChessHeroDetailActivity.class);
        intent.putExtra("isInitToolbar", true);
        intent.putExtra("intent_param_hero_id", chessHeroId);
        context.startActivity(intent);
    }

    @Override
    public void a(Bundle savedInstanceState) {
        Intent intent = getIntent();
        int chessHeroId = intent.getIntExtra("intent_param_hero_id", 0);
        MCHero chessHero = ConfigCache.getMcHeroById(chessHeroId);
        // An id with no ConfigCache entry returns here, so the title, all bindings and the scroll
        // listener are skipped and the layout stays as inflated.
        if (chessHero == null) {
            return;
        }
        setTitle(chessHero.name);
        // These must be set before bindHero, bindSkill and the scroll listener run, because all of
        // them read these fields.
        levelPaddingTop = com.jess.arms.e.a.a(this, 8);
        skillLevelMarginTop = com.jess.arms.e.a.a(this, 10);
        popupMaxWidth = com.jess.arms.e.a.a(this, 300);
        // Text colors are chosen once from the night-mode flag; rows and popups built later reuse
        // these captured values.
        levelHeaderColor = ContextCompat.getColor(this, ThemeUtils.nightMode ? R.color.c_999_night : R.color.c_999);
        levelDescColor = ContextCompat.getColor(this, ThemeUtils.nightMode ? R.color.c_333_night : R.color.c_333);
        whiteColor = ContextCompat.getColor(this, R.color.white);
        scrollThreshold = com.jess.arms.e.a.a(this, 160);
        bindHero(chessHero);
        bindStarAttributes(chessHero);
        // A hero without a skill leaves the skill block as inflated.
        MCSkillAttrList skill = chessHero.skillList;
        if (skill != null) {
            bindSkill(skill);
        }
        loadRelatedHeroes(chessHeroId);

        // The start state matches scrollY 0 in the listener: no title, white back arrow and no
        // background, so the cover shows through the toolbar.
        toolbar_title.setVisibility(View.GONE);
        toolbar.setNavigationIcon(R.drawable.icon_nav_arrow_white);
        toolbar.setBackground(null);

        // One ColorDrawable is created here and reused by every scroll callback; only its alpha
        // changes.
        Drawable toolbarBg = new ColorDrawable(ContextCompat.getColor(this, ThemeUtils.nightMode ? R.color.c_333 : R.color.white));
        // Fade the toolbar background in while the header scrolls out of view
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldX, int oldY) {
                // Alpha grows linearly up to scrollThreshold. For example, with a threshold of
                // 320, scrollY 80 gives 255*80/320 = 63. Multiplying first matters: in integer
                // math 80/320 is 0, and the background would stay clear until the threshold.
                if (scrollY <= scrollThreshold) {
                    int alpha = 255 * scrollY / scrollThreshold;
                    // The title and dark arrow appear as soon as the view moves at all; only an
                    // exact 0 brings back the white arrow over the cover.
                    if (scrollY == 0) {
                        toolbar_title.setVisibility(View.GONE);
                        toolbar.setNavigationIcon(R.drawable.icon_nav_arrow_white);
                    } else {
                        toolbar_title.setVisibility(View.VISIBLE);
                        toolbar.setNavigationIcon(R.drawable.icon_nav_arrow_black);
                    }
                    toolbarBg.mutate().setAlpha(alpha);
                } else {
                    // Past the threshold the background stays fully opaque, and the title and icon
                    // keep whatever the last in-range callback set.
                    toolbarBg.mutate().setAlpha(255);
                }
                toolbar.setBackground(toolbarBg);
            }
        });
    }

    private void bindHero(MCHero chessHero) {
        MCRelation mcRelation;
        // Cover art comes from the general Hero entry with the same id; if there is none, the
        // cover view is left untouched.
        Hero hero = ConfigCache.getInstance().getHero(chessHero.id);
        if (hero != null) {
            imgCover.setUrl(hero.getCoverPic2(), 0, R.drawable.place_holder_hero_detail_header, R.drawable.place_holder_hero_detail_header);
        }
        tvHeroName.setText(chessHero.name);
        ArrayList<Integer> relationList = chessHero.sortList;
        // Both icons are hidden first and re-shown only for entries that exist. A hero with one
        // relation shows only imgR1, and entries after the second are never shown.
        imgR1.setVisibility(View.GONE);
        imgR2.setVisibility(View.GONE);
        int relationCount = relationList == null ? 0 : relationList.size();
        if (relationCount > 0) {
            imgR1.setVisibility(View.VISIBLE);
            mcRelation = ConfigCache.getMcRelationById(relationList.get(0));
            imgR1.setUrl(mcRelation.getIconUrl(), 0, R.drawable.icon_header_default2, R.drawable.icon_header_default2);
            // The relation is stored under R.id.id0 so the shared click handler can read it back
            // without knowing which icon was tapped.
            imgR1.setTag(R.id.id0, mcRelation);
            imgR1.setOnClickListener(v->{
                showRelationPopup(v);
            });
        }
        if (relationCount > 1) {
            imgR2.setVisibility(View.VISIBLE);
            mcRelation = ConfigCache.getMcRelationById(relationList.get(1));
            imgR2.setUrl(mcRelation.getIconUrl(), 0, R.drawable.icon_header_default2, R.drawable.icon_header_default2);
            imgR2.setTag(R.id.id0, mcRelation);
            imgR2.setOnClickListener(v->{
                showRelationPopup(v);
            });
        }
        // A price of 0 hides both the coin icon and the number; any other value, negatives
        // included, is shown as plain text.
        if (chessHero.price == 0) {
            imgCoin.setVisibility(View.GONE);
            tvCoin.setVisibility(View.GONE);
        } else {
            imgCoin.setVisibility(View.VISIBLE);
            tvCoin.setVisibility(View.VISIBLE);
            tvCoin.setText(String.valueOf(chessHero.price));
        }
    }

    private void showRelationPopup(View v) {
        Object tag = v.getTag(R.id.id0);
        if (tag == null) {
            return;
        }
        MCRelation relation = (MCRelation) tag;

        // Before the field is replaced, a() is called on the previous popup only if the object its
        // c() returns is showing; otherwise the old reference is simply overwritten.
        if (relationPopup != null) {
            if (relationPopup.c() != null && relationPopup.c().isShowing()) {
                relationPopup.a();
            }
        }
        // Inflated with no parent because the view is handed to the builder below.
        LinearLayout popupView = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_popup_mc_hero_detail, null, false);
        NetImageView imgIcon = popupView.findViewById(R.id.imgIcon);
        TextView tvName = popupView.findViewById(R.id.tvName);
        TextView tvFaction = popupView.findViewById(R.id.tvFaction);

        imgIcon.setCircleUrl(relation.getIconUrl(), R.drawable.icon_header_default2, R.drawable.icon_header_default2);
        tvName.setText(relation.name);
        tvFaction.setText(ConfigCache.getMcRelationName(relation.type));

        ArrayList<MCRelationLevel> levelList = relation.levelList;
        if (levelList != null) {
            // Level lines are appended after whatever the popup's first child already holds; that
            // child is cast to LinearLayout.
            LinearLayout mainView = (LinearLayout) popupView.getChildAt(0);
            for (MCRelationLevel level : levelList) {
                TextView tv = new TextView(this);
                tv.setTextColor(whiteColor);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tv.setPadding(0, levelPaddingTop, 0, 0);
                tv.setMaxWidth(popupMaxWidth);
                // With level 2 the line reads "(2)" followed by the description; maxWidth makes
                // long descriptions wrap inside the popup.
                tv.setText(String.format("(%d)%s", level.level, level.desc));
                mainView.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            popupView.requestLayout();
        }

        // A new builder and popup are made on every tap, and the result is stored before a(v) is
        // called with the tapped icon.
        com.example.zhouwei.library.a.c_2 builder = new com.example.zhouwei.library.a.c_2(this);
        builder.a(popupView);
        relationPopup = builder.a();
        relationPopup.a(v);
    }

    private void bindStarAttributes(MCHero chessHero) {
        ArrayList<MCStarAttrList> starAttributes = chessHero.starAttrList;
        if (starAttributes == null) {
            return;
        }
        // The grid is filled only when there are exactly three star entries; otherwise every cell
        // keeps its layout text.
        if (starAttributes.size() != 3) {
            return;
        }
        for (MCStarAttrList attrList : starAttributes) {
            // The star number picks the column: the same child index is read from each of the four
            // row layouts. A star outside 0..3 ends the whole method, leaving any columns already
            // written in place.
            int starIndex = attrList.star;
            if (starIndex < 0 || starIndex > 3) {
                return;
            }
            TextView tvHPs = (TextView) layoutHPs.getChildAt(starIndex);
            TextView tvAttackValue = (TextView) layoutAttack.getChildAt(starIndex);
            TextView tvAttackSpeed = (TextView) layoutAS.getChildAt(starIndex);
            TextView tvAttackRange = (TextView) layoutAR.getChildAt(starIndex);

            tvHPs.setText(String.valueOf(attrList.hp));
            tvAttackValue.setText(String.valueOf(attrList.phy));
            tvAttackSpeed.setText(String.valueOf(attrList.speed));
            tvAttackRange.setText(String.valueOf(attrList.attRange));
        }
    }

    private void bindSkill(MCSkillAttrList skill) {
        imgSkill.setCircleUrl(skill.getIconUrl(), R.drawable.icon_header_default2, R.drawable.icon_header_default2);
        tvSkillName.setText(skill.name);
        // The description is parsed as HTML in legacy mode; a null or empty description clears the
        // text instead of reaching the parser.
        tvSkillDesc.setText(TextUtils.isEmpty(skill.desc) ? null : HtmlCompat.fromHtml(skill.desc,  HtmlCompat.FROM_HTML_MODE_LEGACY));
        // The activity's layoutSL header needs at least four TextView children. Child 0 gets the
        // basic-level label, and children 1 to 3 get the level string formatted with 1, 2 and 3.
        TextView tvFirstLevel = (TextView) layoutSL.getChildAt(0);
        tvFirstLevel.setText(R.string.STRID_hero_basic_skill_level);
        for (int i = 1; i < 4; i++) {
            tvFirstLevel = (TextView) layoutSL.getChildAt(i);
            tvFirstLevel.setText(getString(R.string.STRID_lv, i));
        }
        ArrayList<ArrayList<String>> values = skill.attrList;
        // With no attribute rows the header stands alone. Rows that are null or do not hold
        // exactly four strings are skipped, so each added row fills the header's four columns.
        if (values == null || values.isEmpty()) {
            return;
        }
        for (ArrayList<String> value : values) {
            if (value == null || value.size() != 4) {
                continue;
            }
            addSkillLevelRow(value);
        }
    }

    private void addSkillLevelRow(ArrayList<String> value) {
        // Inflating against layoutLevel without attaching gives the row layout params of the
        // parent's type, which makes the MarginLayoutParams cast and the margin change possible
        // before addView.
        LinearLayout levelRow = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_chess_skill_level, layoutLevel, false);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) levelRow.getLayoutParams();
        // Keeps the row's side margins but sets the top gap to skillLevelMarginTop and the bottom
        // to 0.
        params.setMargins(params.leftMargin, skillLevelMarginTop, params.rightMargin, 0);
        levelRow.setLayoutParams(params);
        // This layoutSL is looked up inside the inflated row, not the activity field bound to the
        // same id.
        LinearLayout levelView = levelRow.findViewById(R.id.layoutSL);
        TextView tvLevel;
        for (int i = 0; i < value.size(); i++) {
            tvLevel = (TextView) levelView.getChildAt(i);
            // The first cell is the row label: smaller, header-colored and allowed two lines. The
            // other three cells are single-line values.
            if (i == 0) {
                tvLevel.setTextColor(levelHeaderColor);
                tvLevel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                tvLevel.setSingleLine(false);
                tvLevel.setMaxLines(2);
            } else {
                tvLevel.setTextColor(levelDescColor);
                tvLevel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tvLevel.setSingleLine();
            }
            tvLevel.setText(value.get(i));
        }
        layoutLevel.addView(levelRow);
    }

    private void loadRelatedHeroes(int chessHeroId) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // A null result becomes an empty list, so the adapter always receives a list.
        ArrayList<MCHero> relatedList = ConfigCache.getRelatedMcHeroes(chessHeroId);
        if (relatedList == null) {
            relatedList = new ArrayList<>();
        }
        recyclerView.setAdapter(new HeroAvatarAdapter(this, relatedList));
    }

    /**
     * Nothing is injected here; this screen reads ConfigCache directly.
     */
    @Override
    public void a(com.jess.arms.b.a.a applicationComponent) {

    }

    /**
     * The returned layout must contain every id the binding class looks up, including the row
     * layouts indexed by star and by skill level.
     */
    @Override
    public int b(Bundle savedInstanceState) {
        return R.layout.activity_chess_hero_detail;
    }

    @Override
    protected void onDestroy() {
        // Repeats the check from showRelationPopup, so a popup whose c() result is still showing
        // gets a() called before the activity is destroyed.
        if (relationPopup != null) {
            if (relationPopup.c() != null && relationPopup.c().isShowing()) {
                relationPopup.a();
            }
        }
        super.onDestroy();
    }
}
