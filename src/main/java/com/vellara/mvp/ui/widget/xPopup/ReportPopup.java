/*
 * Builds one ReportView row per entry in REASON_STRINGS and keeps a single selected index. Tapping
 * a row calls selectReason, which switches that row on and every other row off through
 * ReportView.a. Submit passes the selected index to ReasonSelectListener, or calls c() when
 * nothing is selected; Close always calls c().
 */
package com.vellara.mvp.ui.widget.xPopup;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.lxj.xpopup.c.c_2;
import com.vellara.mobile.R;
import com.vellara.mvp.ui.widget.ReportView;

public class ReportPopup extends c_2 {
    /**
     * The array's order fixes the index that is reported: index i stands for REASON_STRINGS[i],
     * from 0 to 8.
     */
    public static final int REASON_STRINGS[] = {
            R.string.STRID_report_reason0,
            R.string.STRID_report_reason1,
            R.string.STRID_report_reason2,
            R.string.STRID_report_reason3,
            R.string.STRID_report_reason4,
            R.string.STRID_report_reason5,
            R.string.STRID_report_reason6,
            R.string.STRID_report_reason7,
            R.string.STRID_report_reason8
    };

    /**
     * Has one slot per reason, filled only in p(); calling selectReason before p() hits null
     * entries and throws NullPointerException.
     */
    public ReportView reasonViews[] = new ReportView[REASON_STRINGS.length];

    LinearLayout submitButton;
    LinearLayout reasonContainer;
    LinearLayout closeButton;
    /**
     * -1 means no reason has been chosen.
     */
    int selectedReason = -1;

    public ReasonSelectListener listener;

    public ReportPopup(Context context, ReasonSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * selectReason(3) calls a(true) on row 3 and a(false) on every other row. An index outside
     * 0..8, such as -1, switches every row off, and -1 also makes Submit fall back to c().
     */
    public void selectReason(int idx) {
        selectedReason = idx;

        for(int i=0; i<REASON_STRINGS.length ;i++) {
            reasonViews[i].a(i==idx);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bottom_dialog_report;
    }

    @Override
    protected void p() {
        super.p();

        submitButton = findViewById(R.id.llSubmit);
        reasonContainer = findViewById(R.id.llReasonContainer);
        closeButton = findViewById(R.id.llClose);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportPopup.this.c();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(selectedReason != -1) {
                    // This branch only calls the listener and does not call c().
                    listener.onReasonSelected(selectedReason);
                } else {
                    ReportPopup.this.c();
                }
            }
        });

        // Clears existing rows so that running p() again does not stack duplicate rows.
        reasonContainer.removeAllViews();
        for(int i=0; i<REASON_STRINGS.length; i++) {
            reasonViews[i] = new ReportView(getContext());
            reasonViews[i].setReportText(REASON_STRINGS[i]);
            // The index is stored as an autoboxed Integer, and the click handler casts it back to
            // find which row was tapped.
            reasonViews[i].setTag(i);
            reasonViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectReason((Integer) v.getTag());
                }
            });
            reasonContainer.addView(reasonViews[i]);
        }
    }

    public interface ReasonSelectListener {
        public void onReasonSelected(int index);
    }
}
