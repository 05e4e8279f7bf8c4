/*
 * Simulates spending talent points on an emblem across nine TalentItem slots grouped into three
 * trees of three, tracking points left, which add buttons are offered and the per-tree indicators.
 * setHero loads the emblem's talents from ConfigCache into the slots and resets them,
 * setEmblemLevel recomputes the point budget, and each add-button click spends a point. All three
 * paths end in refreshView, which redraws the counter, buttons and indicators and reports the
 * chosen magic talent to the listener. hero must be set before anything that reaches loadTalents
 * or clearTalents, since both read hero.id.
 */
package com.vellara.mvp.ui.widget.viewpager;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.sdk.reporter.Action;
import com.vellara.app.App;
import com.vellara.app.localData.ConfigCache;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.EmblemBean;
import com.vellara.mvp.model.entity.config.Talent;

import java.util.ArrayList;

public class EmblemEmulatorView extends RelativeLayout {
    /**
     * Callback for the host; both methods fire together from notifyMagicTalent, the first
     * receiving the first non-empty magic talent of slots 6 to 8 (or an empty string), the second
     * right after.
     */
    public interface MagicTalentListener {
        void onMagicTalentSelected(String action);

        void onRefreshed();
    }

    @BindView(R.id.indicator0)
    EmblemEmulatorIndicator indicator0;
    @BindView(R.id.indicator1)
    EmblemEmulatorIndicator indicator1;
    @BindView(R.id.indicator2)
    EmblemEmulatorIndicator indicator2;
    @BindView(R.id.llAddTalent0)
    LinearLayout llAddTalent0;
    @BindView(R.id.llAddTalent1)
    LinearLayout llAddTalent1;
    @BindView(R.id.llAddTalent2)
    LinearLayout llAddTalent2;
    @BindView(R.id.llAddTalent3)
    LinearLayout llAddTalent3;
    @BindView(R.id.llAddTalent4)
    LinearLayout llAddTalent4;
    @BindView(R.id.llAddTalent5)
    LinearLayout llAddTalent5;
    @BindView(R.id.llAddTalent6)
    LinearLayout llAddTalent6;
    @BindView(R.id.llAddTalent7)
    LinearLayout llAddTalent7;
    @BindView(R.id.llAddTalent8)
    LinearLayout llAddTalent8;
    @BindView(R.id.llReset)
    LinearLayout llReset;
    private MagicTalentListener magicTalentListener;
    @BindView(R.id.rlEmblemTree0)
    RelativeLayout rlEmblemTree0;
    @BindView(R.id.rlEmblemTree1)
    RelativeLayout rlEmblemTree1;
    @BindView(R.id.rlEmblemTree2)
    RelativeLayout rlEmblemTree2;
    @BindView(R.id.rlEmblemTree3)
    RelativeLayout rlEmblemTree3;
    @BindView(R.id.rlEmblemTree4)
    RelativeLayout rlEmblemTree4;
    @BindView(R.id.rlEmblemTree5)
    RelativeLayout rlEmblemTree5;
    @BindView(R.id.rlEmblemTree6)
    RelativeLayout rlEmblemTree6;
    @BindView(R.id.rlEmblemTree7)
    RelativeLayout rlEmblemTree7;
    @BindView(R.id.rlEmblemTree8)
    RelativeLayout rlEmblemTree8;
    @BindView(R.id.talentItem0)
    TalentItem talentItem0;
    @BindView(R.id.talentItem1)
    TalentItem talentItem1;
    @BindView(R.id.talentItem2)
    TalentItem talentItem2;
    @BindView(R.id.talentItem3)
    TalentItem talentItem3;
    @BindView(R.id.talentItem4)
    TalentItem talentItem4;
    @BindView(R.id.talentItem5)
    TalentItem talentItem5;
    @BindView(R.id.talentItem6)
    TalentItem talentItem6;
    @BindView(R.id.talentItem7)
    TalentItem talentItem7;
    @BindView(R.id.talentItem8)
    TalentItem talentItem8;
    @BindView(R.id.tvPointLeft)
    TextView tvPointLeft;
    /**
     * Points still unspent, normally calcMaxPoint minus points already placed; removePoint only
     * spends while it is above zero.
     */
    public int availablePoint = 0;
    /**
     * Starts at 1, which calcMaxPoint turns into a budget of 0 until setEmblemLevel raises it to
     * 15 or more.
     */
    public int emblemLevel = 1;
    public EmblemBean hero;
    /**
     * Per-tree caps handed to the indicators: 3, 3 and 1, the same limits updateAddButtons
     * enforces.
     */
    private int[] maxPoints = new int[3];
    /**
     * Index i in each of these lists refers to the same talent slot; initLists fills them in that
     * order, and the add-button tags, getTreePoints and the slot ranges 0-5 and 6-8 all rely on
     * it.
     */
    private ArrayList<RelativeLayout> emblemTrees = new ArrayList<>();
    private ArrayList<EmblemEmulatorIndicator> indicators = new ArrayList<>();
    private ArrayList<TalentItem> talentItems = new ArrayList<>();
    private ArrayList<LinearLayout> addTalentButtons = new ArrayList<>();

    public EmblemEmulatorView(Context context) {
        super(context);
        init(context);
    }

    public EmblemEmulatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EmblemEmulatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public EmblemEmulatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Gives 0 below level 15, then one point at 15 plus one per further five levels, capped at 7.
     * Example: level 15 gives (0/5)+1 = 1, level 27 gives (12/5)+1 = 3, level 50 gives (35/5)+1 =
     * 8, which is cut to 7, so the cap is first reached at level 45.
     */
    public int calcMaxPoint() {
        int maxPoint = 0;
        if (this.emblemLevel >= 15) {
            maxPoint = ((this.emblemLevel - 15) / 5) + 1;
            if (maxPoint > 7) {
                maxPoint = 7;
            }
        }
        return maxPoint;
    }

    /**
     * Spends one point on slot id: it calls addPoint on that TalentItem, decrements availablePoint
     * and refreshes; with no points left the click does nothing. id comes from the tag set in
     * loadTalents.
     */
    public void removePoint(int id) {
        if (this.availablePoint > 0) {
            this.talentItems.get(id).addPoint();
            this.availablePoint--;
            refreshView();
        }
    }

    //初始化
    public void init(Context context) {
        // The layout is attached to this view and ButterKnife fills the bound fields, which
        // initLists reads, so binding must come first.
        LayoutInflater mInflater = LayoutInflater.from(context);
        ButterKnife.bind(this, mInflater.inflate(R.layout.emblem_emulator_view, this, true));
        initLists();
    }

    /**
     * Order matters: the counter is zeroed and refreshed, caps are pushed to the indicators,
     * loadTalents assigns the new emblem's talents to slots, and resetTalents then refills
     * availablePoint from the current emblemLevel and clears placed points.
     */
    public void setHero(EmblemBean hero) {
        this.hero = hero;
        setAvaliblePoint(0);
        setIndicatorMaxPoints();
        loadTalents();
        resetTalents();
    }

    /**
     * Sums current points of three consecutive slots: tree 0 is slots 0-2, tree 1 is 3-5, tree 2
     * is 6-8; any other number gives 0.
     */
    public int getTreePoints(int tree) {
        switch (tree) {
            case 0:
                return this.talentItems.get(0).getCurrentPoint() + this.talentItems.get(1).getCurrentPoint() + this.talentItems.get(2).getCurrentPoint();
            case 1:
                return this.talentItems.get(3).getCurrentPoint() + this.talentItems.get(4).getCurrentPoint() + this.talentItems.get(5).getCurrentPoint();
            case 2:
                return this.talentItems.get(6).getCurrentPoint() + this.talentItems.get(7).getCurrentPoint() + this.talentItems.get(8).getCurrentPoint();
            default:
                return 0;
        }
    }

    public void initLists() {
        this.emblemTrees.add(this.rlEmblemTree0);
        this.emblemTrees.add(this.rlEmblemTree1);
        this.emblemTrees.add(this.rlEmblemTree2);
        this.emblemTrees.add(this.rlEmblemTree3);
        this.emblemTrees.add(this.rlEmblemTree4);
        this.emblemTrees.add(this.rlEmblemTree5);
        this.emblemTrees.add(this.rlEmblemTree6);
        this.emblemTrees.add(this.rlEmblemTree7);
        this.emblemTrees.add(this.rlEmblemTree8);
        this.talentItems.add(this.talentItem0);
        this.talentItems.add(this.talentItem1);
        this.talentItems.add(this.talentItem2);
        this.talentItems.add(this.talentItem3);
        this.talentItems.add(this.talentItem4);
        this.talentItems.add(this.talentItem5);
        this.talentItems.add(this.talentItem6);
        this.talentItems.add(this.talentItem7);
        this.talentItems.add(this.talentItem8);
        this.addTalentButtons.add(this.llAddTalent0);
        this.addTalentButtons.add(this.llAddTalent1);
        this.addTalentButtons.add(this.llAddTalent2);
        this.addTalentButtons.add(this.llAddTalent3);
        this.addTalentButtons.add(this.llAddTalent4);
        this.addTalentButtons.add(this.llAddTalent5);
        this.addTalentButtons.add(this.llAddTalent6);
        this.addTalentButtons.add(this.llAddTalent7);
        this.addTalentButtons.add(this.llAddTalent8);
        this.indicators.add(this.indicator0);
        this.indicators.add(this.indicator1);
        this.indicators.add(this.indicator2);
        // The reset button restores the full budget for the current level and clears every loaded
        // slot.
        this.llReset.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                EmblemEmulatorView.this.resetTalents();
            }
        });
    }

    public void loadTalents() {
        // A null list from the cache leaves slots, tags and listeners as they were.
        ArrayList<Talent> source = ConfigCache.getInstance().getTalentsByEmblem(this.hero.id);
        if (source != null) {
            // The ninth slot is shown only when the emblem has more than eight talents; when it is
            // hidden, any point left in it from a previous emblem is cleared so it stops counting
            // toward tree 2.
            this.rlEmblemTree8.setVisibility(source.size() > 8 ? VISIBLE : GONE);
            if (source.size() <= 8 && this.talentItem8.currentPoint > 0) {
                this.talentItem8.reset();
            }
            // Talents fill slots in list order; each add button is tagged with its own index so
            // the shared click handler can pass it to removePoint.
            for (int i = 0; i < source.size(); i++) {
                this.talentItems.get(i).setTalent((Talent) source.get(i), i);
                ((LinearLayout) this.addTalentButtons.get(i)).setTag(Integer.valueOf(i));
                ((LinearLayout) this.addTalentButtons.get(i)).setOnClickListener(new OnClickListener() {
                    public void onClick(View v) {
                        EmblemEmulatorView.this.removePoint(((Integer) v.getTag()).intValue());
                    }
                });
            }
        }
    }

    public void setIndicatorMaxPoints() {
        this.maxPoints[0] = 3;
        this.maxPoints[1] = 3;
        this.maxPoints[2] = 1;
        for (int i = 0; i < 3; i++) {
            this.indicators.get(i).setMaxPoint(this.maxPoints[i]);
        }
    }

    /**
     * Returns true when a tree-2 slot holds points but the level is below that slot's requirement:
     * slot 8 below 40, slot 7 below 30, slot 6 below 20. Example: a point in slot 7 at level 25
     * gives true, which makes setEmblemLevel reset.
     */
    public boolean canUnlockTier() {
        if (this.talentItem8.currentPoint > 0 && this.emblemLevel < 40) {
            return true;
        }
        if (this.talentItem7.currentPoint <= 0 || this.emblemLevel >= 30) {
            return this.talentItem6.currentPoint > 0 && this.emblemLevel < 20;
        } else {
            return true;
        }
    }

    /**
     * Buttons use INVISIBLE rather than GONE so the layout keeps their space, and all are hidden
     * when no points remain. Tree 0 buttons show until that tree has 3 points; tree 1 buttons show
     * only once tree 0 is full and tree 1 has fewer than 3; each tree 2 button shows only while
     * that tree is empty and the level reaches 20, 30 or 40 for slots 6, 7 and 8. Example: 2
     * points left, trees at 3, 1, 0 and level 25 show buttons 3-5 and 6 only.
     */
    public void updateAddButtons() {
        int t1point = getTreePoints(0);
        int t2point = getTreePoints(1);
        int t3point = getTreePoints(2);

        ((LinearLayout) this.addTalentButtons.get(0)).setVisibility((this.availablePoint <= 0 || t1point >= 3) ? View.INVISIBLE : View.VISIBLE);
        ((LinearLayout) this.addTalentButtons.get(1)).setVisibility((this.availablePoint <= 0 || t1point >= 3) ? View.INVISIBLE : View.VISIBLE);
        ((LinearLayout) this.addTalentButtons.get(2)).setVisibility((this.availablePoint <= 0 || t1point >= 3) ? View.INVISIBLE : View.VISIBLE);

        ((LinearLayout) this.addTalentButtons.get(3)).setVisibility((this.availablePoint <= 0 || t1point < 3 || t2point >= 3) ? View.INVISIBLE : View.VISIBLE);
        ((LinearLayout) this.addTalentButtons.get(4)).setVisibility((this.availablePoint <= 0 || t1point < 3 || t2point >= 3) ? View.INVISIBLE : View.VISIBLE);
        ((LinearLayout) this.addTalentButtons.get(5)).setVisibility((this.availablePoint <= 0 || t1point < 3 || t2point >= 3) ? View.INVISIBLE : View.VISIBLE);

        ((LinearLayout) this.addTalentButtons.get(6)).setVisibility((this.availablePoint <= 0 || t3point != 0 || this.emblemLevel < 20) ? View.INVISIBLE : View.VISIBLE);
        ((LinearLayout) this.addTalentButtons.get(7)).setVisibility((this.availablePoint <= 0 || t3point != 0 || this.emblemLevel < 30) ? View.INVISIBLE : View.VISIBLE);
        ((LinearLayout) this.addTalentButtons.get(8)).setVisibility((this.availablePoint <= 0 || t3point != 0 || this.emblemLevel < 40) ? View.INVISIBLE : View.VISIBLE);


        // Indicators show the same sums used for the button rules above.
        this.indicators.get(0).setPoint(t1point);
        this.indicators.get(1).setPoint(t2point);
        this.indicators.get(2).setPoint(t3point);
    }

    /**
     * Without a listener nothing is reported.
     */
    public void notifyMagicTalent() {
        if (this.magicTalentListener != null) {
            this.magicTalentListener.onMagicTalentSelected(getMagicTalent());
            this.magicTalentListener.onRefreshed();
        }
    }

    /**
     * Collects only slots 0-5 that hold points, so tree 2 never appears in this list.
     */
    public ArrayList<TalentItem> getCurrentTalents() {
        ArrayList<TalentItem> list = new ArrayList();
        for (int i = 0; i < 6; i++) {
            if (((TalentItem) this.talentItems.get(i)).currentPoint > 0) {
                list.add(this.talentItems.get(i));
            }
        }
        return list;
    }

    /**
     * Scans slots 6 to 8 in order and returns the first non-empty top magic; an empty string means
     * none.
     */
    public String getMagicTalent() {
        for (int i = 6; i < 9; i++) {
            String t = this.talentItems.get(i).getTopMagic();
            if (!TextUtils.isEmpty(t)) {
                return t;
            }
        }
        return "";
    }

    public int getUsedPoint() {
        return ((getTreePoints(0) + getTreePoints(1)) + getTreePoints(2));
    }

    /**
     * Every call logs a reset event, including the one made by setHero.
     */
    public void resetTalents() {
        this.availablePoint = calcMaxPoint();
        clearTalents();
        refreshView();
        App.logEvent("ClientLog", Action.Emblem_ResetTalentPointUpdate);
    }

    /**
     * Only slots that have a talent for this emblem are reset; with a null cache result nothing is
     * cleared. Reads hero.id, so a null hero fails here.
     */
    public void clearTalents() {
        int i;
        ArrayList<Talent> source = ConfigCache.getInstance().getTalentsByEmblem(this.hero.id);
        if (source != null) {
            for (i = 0; i < source.size(); i++) {
                this.talentItems.get(i).reset();
            }
        }
    }

    /**
     * Every refresh also notifies the listener and logs an event, so a caller that refreshes
     * several times produces several notifications.
     */
    public void refreshView() {
        this.tvPointLeft.setText(getContext().getResources().getString(R.string.STRID_talent_point_left, Integer.valueOf(this.availablePoint)));
        updateAddButtons();
        notifyMagicTalent();
        App.logEvent("ClientLog", Action.Emblem_AvaliableTalentPointUpdate);
    }

    public void setAvaliblePoint(int point) {
        this.availablePoint = point;
        refreshView();
    }

    /**
     * Example: raising to level 25 with 2 points used gives a budget of 3 and leaves 1 to spend;
     * dropping to 15 with 2 used, or to any level below a filled tree-2 slot's requirement, resets
     * all points instead. Both branches already notify through refreshView, so the listener is
     * notified once more at the end.
     */
    public void setEmblemLevel(int level) {
        this.emblemLevel = level;
        int max_point = calcMaxPoint();
        if (max_point < getUsedPoint() || canUnlockTier()) {
            resetTalents();
        } else {
            setAvaliblePoint(max_point - getUsedPoint());
        }
        notifyMagicTalent();
    }

    /**
     * Holds a single listener; a later call replaces the earlier one and null turns notifications
     * off.
     */
    public void setMagicTalent(MagicTalentListener magictalentlistener) {
        this.magicTalentListener = magictalentlistener;
    }
}
