/*
 * Draws an equip and the equips it is built from as a three-row tree: the root, up to three
 * level-1 sources, and up to two sources of each of those (six level-2 slots), joined by connector
 * lines. bind runs a fixed order: reset, fill the root and both levels from ConfigCache by source
 * id, attach click listeners, click the root to select it, then updateLines. These steps share
 * sourceIds and the level arrays, so updateLines and clearSelection depend on bind having filled
 * them. Selecting a node clears every other selection and passes its equip to the
 * EquipSelectListener.
 */
package com.vellara.mvp.ui.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellara.app.localData.ConfigCache;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.config.Equip;

import timber.log.Timber;

public class EquipBuilder extends RelativeLayout {


    /**
     * Line from the root down to the level-1 row; updateLines shows it when the root has at least
     * one source.
     */
    @BindView(R.id.viewLineRoot)
    View viewLineRoot;

    @BindView(R.id.equipRoot)
    EquipView2 equipRoot;

    // level 1 - 3 items
    @BindView(R.id.rlViewLv10)
    RelativeLayout rlViewLv10;
    @BindView(R.id.equipViewLv10)
    EquipView2 equipViewLv10;

    @BindView(R.id.viewLineLv10)
    View viewLineLv10;


    /**
     * Joint from level-1 slot 0 toward slot 1; updateLines shows it together with viewLine11Left
     * only when slot 1 holds an equip.
     */
    @BindView(R.id.viewLine10Right)
    View viewLine10Right;


    // center
    @BindView(R.id.rlViewLv11)
    RelativeLayout rlViewLv11;
    @BindView(R.id.equipViewLv11)
    EquipView2 equipViewLv11;
    @BindView(R.id.viewLineLv11)
    View viewLineLv11;


    @BindView(R.id.viewLine11Left)
    View viewLine11Left;

    @BindView(R.id.viewLine11Right)
    View viewLine11Right;


    // right
    @BindView(R.id.rlViewLv12)
    RelativeLayout rlViewLv12;
    @BindView(R.id.equipViewLv12)
    EquipView2 equipViewLv12;
    @BindView(R.id.viewLineLv12)
    View viewLineLv12;


    @BindView(R.id.viewLine12Left)
    View viewLine12Left;


    // level 2 - 6 items
    @BindView(R.id.llTreeLv20)
    LinearLayout llTreeLv20;
    @BindView(R.id.rlViewLv20)
    RelativeLayout rlViewLv20;
    @BindView(R.id.equipViewLv20)
    EquipView2 equipViewLv20;
    @BindView(R.id.viewLineLv20)
    View viewLineLv20;
    /**
     * Drop from level-1 slot 0 to its children, shown when that slot's first child
     * (level2Equips[0]) exists.
     */
    @BindView(R.id.viewLine10Down)
    View viewLine10Down;
    @BindView(R.id.viewLine20Right)
    View viewLine20Right;


    /**
     * Container for the children of level-1 slot 1; bindLevel2 shows it only when the root has at
     * least two sources.
     */
    @BindView(R.id.llTreeLv21)
    LinearLayout llTreeLv21;
    @BindView(R.id.rlViewLv21)
    RelativeLayout rlViewLv21;
    @BindView(R.id.equipViewLv21)
    EquipView2 equipViewLv21;
    @BindView(R.id.viewLineLv21)
    View viewLineLv21;
    @BindView(R.id.viewLine11Down)
    View viewLine11Down;
    @BindView(R.id.viewLine21Left)
    View viewLine21Left;


    @BindView(R.id.llTreeLv22)
    LinearLayout llTreeLv22;
    @BindView(R.id.rlViewLv22)
    RelativeLayout rlViewLv22;
    @BindView(R.id.equipViewLv22)
    EquipView2 equipViewLv22;
    @BindView(R.id.viewLineLv22)
    View viewLineLv22;
    @BindView(R.id.viewLine22Right)
    View viewLine22Right;
    @BindView(R.id.viewLine12Down)
    View viewLine12Down;


    @BindView(R.id.rlViewLv23)
    RelativeLayout rlViewLv23;
    @BindView(R.id.equipViewLv23)
    EquipView2 equipViewLv23;
    @BindView(R.id.viewLineLv23)
    View viewLineLv23;
    @BindView(R.id.viewLine23Left)
    View viewLine23Left;


    @BindView(R.id.rlViewLv24)
    RelativeLayout rlViewLv24;
    @BindView(R.id.equipViewLv24)
    EquipView2 equipViewLv24;
    @BindView(R.id.viewLineLv24)
    View viewLineLv24;
    @BindView(R.id.viewLine24Right)
    View viewLine24Right;


    @BindView(R.id.rlViewLv25)
    RelativeLayout rlViewLv25;
    @BindView(R.id.equipViewLv25)
    EquipView2 equipViewLv25;
    @BindView(R.id.viewLineLv25)
    View viewLineLv25;
    @BindView(R.id.viewLine25Left)
    View viewLine25Left;


    /**
     * Receives the selected equip; while it is null, a click still marks the node selected but
     * reports nothing.
     */
    public EquipSelectListener actionListener;


    public EquipBuilder(Context context) {
        super(context);
        init(context);
    }

    public EquipBuilder(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EquipBuilder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public EquipBuilder(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Clearing both arrays stops slots from an earlier bind from lingering. For example, after an
     * equip with three sources, binding one with a single source would otherwise keep entries 1
     * and 2, and updateLines would draw their lines. hideLines covers only the root and level-1
     * connectors; level-2 connectors are left to updateLines.
     */
    public void reset() {
        clearLevel1();
        clearLevel2();
        hideLines();
    }

    /**
     * Called from every constructor, so the tree layout is inflated and all annotated fields are
     * bound before any bind call.
     */
    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.include_equip_tree, this, true);
        ButterKnife.bind(this, view);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
    }

    public void setRootEquip(Equip equip) {
        equipRoot.showEquip(equip);
    }


    /**
     * An empty slot (a view with no equip) is ignored, so the listener only ever receives a
     * non-null equip; the caller sets the selected state before this runs.
     */
    public void notifySelected(EquipView2 equipView) {
        if (equipView == null || equipView.getEquip() == null) return;
        if (actionListener != null) actionListener.onEquipSelected(equipView.getEquip());
    }

    /**
     * Source ids of the root equip, set by bindLevel1 and bindLevel2; updateLines reads its
     * length, so it must be set before updateLines runs.
     */
    private int[] sourceIds;

    public void hideLines() {
        viewLineRoot.setVisibility(GONE);//root to level0

        viewLineLv10.setVisibility(GONE);
        viewLineLv11.setVisibility(GONE);
        viewLineLv12.setVisibility(GONE);

        viewLine10Right.setVisibility(GONE);//right
        viewLine11Left.setVisibility(GONE);//left
        viewLine11Right.setVisibility(GONE);//right
        viewLine12Left.setVisibility(GONE);//left
    }

    /**
     * Expects at most 3 sources. Extra ids are not shown.
     */
    public void bindLevel1(Equip equip) {
        // Each present id fills the matching level-1 view from ConfigCache. Rows past the list
        // length are hidden, but their views keep earlier content. Example: two ids show
        // rlViewLv10 and rlViewLv11 and hide rlViewLv12.
        sourceIds = equip.getEquipSourceList();

        Timber.d("SAMPLEAPP: equipLineSecond size = " + sourceIds.length);

        if (sourceIds.length > 0)
            equipViewLv10.showEquip(ConfigCache.getInstance().getEquip(sourceIds[0]));
        if (sourceIds.length > 1)
            equipViewLv11.showEquip(ConfigCache.getInstance().getEquip(sourceIds[1]));
        if (sourceIds.length > 2)
            equipViewLv12.showEquip(ConfigCache.getInstance().getEquip(sourceIds[2]));

        // Row visibility follows the id count, not whether the cache returned an equip for the id.
        rlViewLv10.setVisibility(sourceIds.length > 0 ? VISIBLE : GONE);
        rlViewLv11.setVisibility(sourceIds.length > 1 ? VISIBLE : GONE);
        rlViewLv12.setVisibility(sourceIds.length > 2 ? VISIBLE : GONE);
    }


    /**
     * One entry per slot, in the same order as the view arrays; null marks an empty slot, and
     * updateLines and bindLevel3 use that to decide visibility.
     */
    private Equip[] level1Equips = new Equip[3];
    private Equip[] level2Equips = new Equip[6];

    /**
     * Filled only by setClickListeners; until then they hold nulls, so clearSelection needs
     * setClickListeners to have run first.
     */
    private EquipView2[] level1Views = new EquipView2[3];
    private EquipView2[] level2Views = new EquipView2[6];

    /**
     * Deselects the root and every level-1 and level-2 view, hidden ones included, so after a
     * click handler selects its own view exactly one node is selected.
     */
    public void clearSelection() {

        equipRoot.setSelected(false);

        for (int i = 0; i < level1Views.length; i++) {
            level1Views[i].setSelected(false);
        }


        for (int i = 0; i < level2Views.length; i++) {
            level2Views[i].setSelected(false);
        }

    }


    /**
     * Fills level1Equips from the root's first 3 sources, ignoring any extra ones, as level 1
     * does. Each level-1 equip then gives at most its first two sources. For example, with
     * sources [a,b] of slot 1, a goes to index 2 and b to index 3.
     */
    public void bindLevel2(Equip equip) {
        // Reads the list again from the same root equip, overwriting what bindLevel1 stored with
        // the same ids.
        sourceIds = equip.getEquipSourceList();

        // The bound on level1Equips.length keeps a fourth or later source from overflowing the
        // three-slot array.
        for (int i = 0; i < sourceIds.length && i < level1Equips.length; i++) {
            level1Equips[i] = ConfigCache.getInstance().getEquip(sourceIds[i]);
        }
        // Like the level-1 rows, the subtree containers follow the root's source count.
        llTreeLv20.setVisibility(sourceIds.length > 0 ? VISIBLE : GONE);
        llTreeLv21.setVisibility(sourceIds.length > 1 ? VISIBLE : GONE);
        llTreeLv22.setVisibility(sourceIds.length > 2 ? VISIBLE : GONE);

        // A null or short child list leaves the matching level2Equips entries null, as clearLevel2
        // set them.
        if (level1Equips[0] != null) {
            int[] lv1 = level1Equips[0].getEquipSourceList();
            if (lv1 != null && lv1.length > 0)
                level2Equips[0] = ConfigCache.getInstance().getEquip(lv1[0]);
            if (lv1 != null && lv1.length > 1)
                level2Equips[1] = ConfigCache.getInstance().getEquip(lv1[1]);
        }
        if (level1Equips[1] != null) {
            int[] lv1 = level1Equips[1].getEquipSourceList();
            if (lv1 != null && lv1.length > 0)
                level2Equips[2] = ConfigCache.getInstance().getEquip(lv1[0]);
            if (lv1 != null && lv1.length > 1)
                level2Equips[3] = ConfigCache.getInstance().getEquip(lv1[1]);
        }
        if (level1Equips[2] != null) {
            int[] lv1 = level1Equips[2].getEquipSourceList();
            if (lv1 != null && lv1.length > 0)
                level2Equips[4] = ConfigCache.getInstance().getEquip(lv1[0]);
            if (lv1 != null && lv1.length > 1)
                level2Equips[5] = ConfigCache.getInstance().getEquip(lv1[1]);
        }
        // bindLevel3 pushes level2Equips into the six views, so it has to run after the array is
        // filled.
        bindLevel3(); // bind data
    }

    public void clearLevel1() {
        for (int i = 0; i < level1Equips.length; i++) {
            level1Equips[i] = null;
        }
    }

    /**
     * reset must come first so stale array entries are gone. setClickListeners must come before
     * performClick, which fires the root's listener to clear the selection, select the root and
     * report its equip. updateLines comes last because it reads the arrays that bindLevel2 filled.
     */
    public void bind(Equip equip) {
        reset();

        setRootEquip(equip);
        bindLevel1(equip);
        bindLevel2(equip);

        setClickListeners();

        equipRoot.performClick();

        updateLines();
    }

    public void clearLevel2() {
        for (int i = 0; i < level2Equips.length; i++) {
            level2Equips[i] = null;
        }
    }

    /**
     * Each connector follows whether the slot it leads to is filled. Example: root sources [a,b],
     * where a has sources [x], show the root line, the lines for slots 0 and 1, the 10Right/11Left
     * joint, viewLine10Down and viewLineLv20; the 20Right/21Left joint stays hidden because
     * level2Equips[1] is null.
     */
    public void updateLines() {

        viewLineRoot.setVisibility(sourceIds.length > 0 ? VISIBLE : GONE);//root to level0

        viewLineLv10.setVisibility(level1Equips[0] != null ? VISIBLE : GONE);
        viewLineLv11.setVisibility(level1Equips[1] != null ? VISIBLE : GONE);
        viewLineLv12.setVisibility(level1Equips[2] != null ? VISIBLE : GONE);

        // Horizontal joints link neighbours: 10Right and 11Left appear together when slot 1 is
        // filled, and 11Right and 12Left when slot 2 is filled.
        viewLine10Right.setVisibility(level1Equips[1] != null ? VISIBLE : GONE);//right
        viewLine11Left.setVisibility(level1Equips[1] != null ? VISIBLE : GONE);//left
        viewLine11Right.setVisibility(level1Equips[2] != null ? VISIBLE : GONE);//right
        viewLine12Left.setVisibility(level1Equips[2] != null ? VISIBLE : GONE);//left


        // Each level-1 slot has one downward line, keyed on its first child (indices 0, 2 and 4).
        viewLine10Down.setVisibility(level2Equips[0] != null ? VISIBLE : GONE);

        viewLine11Down.setVisibility(level2Equips[2] != null ? VISIBLE : GONE);

        viewLine12Down.setVisibility(level2Equips[4] != null ? VISIBLE : GONE);

        viewLineLv20.setVisibility(level2Equips[0] != null ? VISIBLE : GONE);
        viewLineLv21.setVisibility(level2Equips[1] != null ? VISIBLE : GONE);
        viewLineLv22.setVisibility(level2Equips[2] != null ? VISIBLE : GONE);

        viewLineLv23.setVisibility(level2Equips[3] != null ? VISIBLE : GONE);
        viewLineLv24.setVisibility(level2Equips[4] != null ? VISIBLE : GONE);
        viewLineLv25.setVisibility(level2Equips[5] != null ? VISIBLE : GONE);


        // Each pair joins the two children of one level-1 slot and is shown only when the second
        // child exists.
        viewLine20Right.setVisibility(level2Equips[1] != null ? VISIBLE : GONE);
        viewLine21Left.setVisibility(level2Equips[1] != null ? VISIBLE : GONE);


        viewLine22Right.setVisibility(level2Equips[3] != null ? VISIBLE : GONE);
        viewLine23Left.setVisibility(level2Equips[3] != null ? VISIBLE : GONE);


        viewLine24Right.setVisibility(level2Equips[5] != null ? VISIBLE : GONE);
        viewLine25Left.setVisibility(level2Equips[5] != null ? VISIBLE : GONE);
    }

    /**
     * Rebuilds both view arrays and replaces every listener on each bind. Listeners are set even
     * on hidden or empty slots, and notifySelected then ignores those.
     */
    public void setClickListeners() {
        this.level1Views[0] = equipViewLv10;
        this.level1Views[1] = equipViewLv11;
        this.level1Views[2] = equipViewLv12;

        this.level2Views[0] = equipViewLv20;
        this.level2Views[1] = equipViewLv21;
        this.level2Views[2] = equipViewLv22;
        this.level2Views[3] = equipViewLv23;
        this.level2Views[4] = equipViewLv24;
        this.level2Views[5] = equipViewLv25;

        equipRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelection();
                equipRoot.setSelected(true);
                notifySelected(equipRoot);
            }
        });

        for (int i = 0; i < level1Views.length; i++) {
            this.level1Views[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearSelection();
                    v.setSelected(true);
                    // v is the view this listener was attached to, one of the EquipView2 slots, so
                    // the cast holds.
                    notifySelected((EquipView2) v);
                }
            });
        }

        for (int i = 0; i < level2Views.length; i++) {
            this.level2Views[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearSelection();
                    v.setSelected(true);
                    notifySelected((EquipView2) v);
                }
            });
        }
    }


    /**
     * Passes every level-2 slot to its view, nulls included, and hides each container whose slot
     * is empty.
     */
    public void bindLevel3() {
        equipViewLv20.showEquip(level2Equips[0]);
        equipViewLv21.showEquip(level2Equips[1]);
        equipViewLv22.showEquip(level2Equips[2]);

        equipViewLv23.showEquip(level2Equips[3]);
        equipViewLv24.showEquip(level2Equips[4]);
        equipViewLv25.showEquip(level2Equips[5]);

        rlViewLv20.setVisibility(level2Equips[0] != null ? VISIBLE : GONE);
        rlViewLv21.setVisibility(level2Equips[1] != null ? VISIBLE : GONE);
        rlViewLv22.setVisibility(level2Equips[2] != null ? VISIBLE : GONE);

        rlViewLv23.setVisibility(level2Equips[3] != null ? VISIBLE : GONE);
        rlViewLv24.setVisibility(level2Equips[4] != null ? VISIBLE : GONE);
        rlViewLv25.setVisibility(level2Equips[5] != null ? VISIBLE : GONE);
    }

    /**
     * Replaces any earlier listener; passing null stops reporting but leaves selection working.
     */
    public void setActionInterface(EquipSelectListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Called for each click on a filled node, and also from bind through the root's performClick,
     * always with a non-null equip.
     */
    public interface EquipSelectListener {
        public void onEquipSelected(Equip equip);
    }

}
