/*
 * Connects EmblemEmulatorView's bound fields to the views of its inflated layout and disconnects
 * them again. ButterKnife.bind in the view's init locates this class by name and calls the
 * constructor with the view and the inflated root, which looks up each id and assigns the result
 * to the matching field; unbind reverses that by nulling the same fields. The fields set here must
 * match the @BindView declarations in the view, since the view's initLists reads them straight
 * after binding.
 */
package com.vellara.mvp.ui.widget.viewpager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.mobile.R;

public class EmblemEmulatorView_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind clears it, which is how a second unbind is detected.
     */
    private EmblemEmulatorView target;

    /**
     * Each lookup searches source by id and checks the type; a missing view or a view of another
     * type fails at once with an exception whose message includes the quoted field description, so
     * a layout change that drops or retypes one of these ids breaks construction of the whole
     * view.
     */
    public EmblemEmulatorView_ViewBinding(EmblemEmulatorView target, View source) {
        this.target = target;
        // Nine per-slot containers, including rlEmblemTree8, whose visibility loadTalents switches
        // by talent count.
        target.rlEmblemTree0 = Utils.findRequiredViewAsType(source, R.id.rlEmblemTree0, "field 'rlEmblemTree0'", RelativeLayout.class);
        target.rlEmblemTree1 = Utils.findRequiredViewAsType(source, R.id.rlEmblemTree1, "field 'rlEmblemTree1'", RelativeLayout.class);
        target.rlEmblemTree2 = Utils.findRequiredViewAsType(source, R.id.rlEmblemTree2, "field 'rlEmblemTree2'", RelativeLayout.class);
        target.rlEmblemTree3 = Utils.findRequiredViewAsType(source, R.id.rlEmblemTree3, "field 'rlEmblemTree3'", RelativeLayout.class);
        target.rlEmblemTree4 = Utils.findRequiredViewAsType(source, R.id.rlEmblemTree4, "field 'rlEmblemTree4'", RelativeLayout.class);
        target.rlEmblemTree5 = Utils.findRequiredViewAsType(source, R.id.rlEmblemTree5, "field 'rlEmblemTree5'", RelativeLayout.class);
        target.rlEmblemTree6 = Utils.findRequiredViewAsType(source, R.id.rlEmblemTree6, "field 'rlEmblemTree6'", RelativeLayout.class);
        target.rlEmblemTree7 = Utils.findRequiredViewAsType(source, R.id.rlEmblemTree7, "field 'rlEmblemTree7'", RelativeLayout.class);
        target.rlEmblemTree8 = Utils.findRequiredViewAsType(source, R.id.rlEmblemTree8, "field 'rlEmblemTree8'", RelativeLayout.class);
        // The nine TalentItem slots whose index order defines the three trees of three.
        target.talentItem0 = Utils.findRequiredViewAsType(source, R.id.talentItem0, "field 'talentItem0'", TalentItem.class);
        target.talentItem1 = Utils.findRequiredViewAsType(source, R.id.talentItem1, "field 'talentItem1'", TalentItem.class);
        target.talentItem2 = Utils.findRequiredViewAsType(source, R.id.talentItem2, "field 'talentItem2'", TalentItem.class);
        target.talentItem3 = Utils.findRequiredViewAsType(source, R.id.talentItem3, "field 'talentItem3'", TalentItem.class);
        target.talentItem4 = Utils.findRequiredViewAsType(source, R.id.talentItem4, "field 'talentItem4'", TalentItem.class);
        target.talentItem5 = Utils.findRequiredViewAsType(source, R.id.talentItem5, "field 'talentItem5'", TalentItem.class);
        target.talentItem6 = Utils.findRequiredViewAsType(source, R.id.talentItem6, "field 'talentItem6'", TalentItem.class);
        target.talentItem7 = Utils.findRequiredViewAsType(source, R.id.talentItem7, "field 'talentItem7'", TalentItem.class);
        target.talentItem8 = Utils.findRequiredViewAsType(source, R.id.talentItem8, "field 'talentItem8'", TalentItem.class);
        // The nine add buttons; their tags and click handlers are set later in loadTalents, not
        // here.
        target.llAddTalent0 = Utils.findRequiredViewAsType(source, R.id.llAddTalent0, "field 'llAddTalent0'", LinearLayout.class);
        target.llAddTalent1 = Utils.findRequiredViewAsType(source, R.id.llAddTalent1, "field 'llAddTalent1'", LinearLayout.class);
        target.llAddTalent2 = Utils.findRequiredViewAsType(source, R.id.llAddTalent2, "field 'llAddTalent2'", LinearLayout.class);
        target.llAddTalent3 = Utils.findRequiredViewAsType(source, R.id.llAddTalent3, "field 'llAddTalent3'", LinearLayout.class);
        target.llAddTalent4 = Utils.findRequiredViewAsType(source, R.id.llAddTalent4, "field 'llAddTalent4'", LinearLayout.class);
        target.llAddTalent5 = Utils.findRequiredViewAsType(source, R.id.llAddTalent5, "field 'llAddTalent5'", LinearLayout.class);
        target.llAddTalent6 = Utils.findRequiredViewAsType(source, R.id.llAddTalent6, "field 'llAddTalent6'", LinearLayout.class);
        target.llAddTalent7 = Utils.findRequiredViewAsType(source, R.id.llAddTalent7, "field 'llAddTalent7'", LinearLayout.class);
        target.llAddTalent8 = Utils.findRequiredViewAsType(source, R.id.llAddTalent8, "field 'llAddTalent8'", LinearLayout.class);
        // One indicator per tree, then the points counter and the reset button.
        target.indicator0 = Utils.findRequiredViewAsType(source, R.id.indicator0, "field 'indicator0'", EmblemEmulatorIndicator.class);
        target.indicator1 = Utils.findRequiredViewAsType(source, R.id.indicator1, "field 'indicator1'", EmblemEmulatorIndicator.class);
        target.indicator2 = Utils.findRequiredViewAsType(source, R.id.indicator2, "field 'indicator2'", EmblemEmulatorIndicator.class);
        target.tvPointLeft = Utils.findRequiredViewAsType(source, R.id.tvPointLeft, "field 'tvPointLeft'", TextView.class);
        target.llReset = Utils.findRequiredViewAsType(source, R.id.llReset, "field 'llReset'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        EmblemEmulatorView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlEmblemTree0 = null;
        target.rlEmblemTree1 = null;
        target.rlEmblemTree2 = null;
        target.rlEmblemTree3 = null;
        target.rlEmblemTree4 = null;
        target.rlEmblemTree5 = null;
        target.rlEmblemTree6 = null;
        target.rlEmblemTree7 = null;
        target.rlEmblemTree8 = null;
        target.talentItem0 = null;
        target.talentItem1 = null;
        target.talentItem2 = null;
        target.talentItem3 = null;
        target.talentItem4 = null;
        target.talentItem5 = null;
        target.talentItem6 = null;
        target.talentItem7 = null;
        target.talentItem8 = null;
        target.llAddTalent0 = null;
        target.llAddTalent1 = null;
        target.llAddTalent2 = null;
        target.llAddTalent3 = null;
        target.llAddTalent4 = null;
        target.llAddTalent5 = null;
        target.llAddTalent6 = null;
        target.llAddTalent7 = null;
        target.llAddTalent8 = null;
        target.indicator0 = null;
        target.indicator1 = null;
        target.indicator2 = null;
        target.tvPointLeft = null;
        target.llReset = null;
    }
}
