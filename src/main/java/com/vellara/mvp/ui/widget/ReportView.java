package com.vellara.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatCheckedTextView;

/**
 * One reason row of the report sheet: the reason's text, checked when it is the chosen one.
 */
public class ReportView extends AppCompatCheckedTextView {

    public ReportView(Context context) {
        this(context, null);
    }

    public ReportView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12 dp in pixels, e.g. 36 px at density 3.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        // Starts showing the unchecked icon, to match the unchecked state.
        setCheckMarkDrawable(android.R.drawable.checkbox_off_background);
    }

    public void setReportText(int textId) {
        setText(textId);
    }

    /** Marks this reason as the chosen one or not. */
    public void a(boolean checked) {
        // The state and the icon are set together here, so call this method rather than setChecked
        // to keep the icon in step.
        setChecked(checked);
        setCheckMarkDrawable(checked ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
    }
}
