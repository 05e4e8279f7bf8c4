/*
 * Two-sided comparison row. updateValues writes a title and two counts, marks the larger side as
 * the winner with bold text, a highlight colour and an active bar drawable, and sizes each bar by
 * its share of the sum. The context stored by initView, which every constructor calls, supplies
 * the colours and drawables. The losing side's text colour follows ThemeUtils.nightMode as it is
 * at the moment of the call.
 */
package com.vellara.mvp.ui.widget.battle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellara.app.utils.FormatUtils;
import com.vellara.app.utils.ThemeUtils;
import com.vellara.mobile.R;

public class DataProgressViewDouble extends RelativeLayout {
    private Context context;
    @BindView(R.id.tvProgressTitle)
    TextView tvProgressTitle;
    @BindView(R.id.progressBarLeft)
    ProgressBar progressBarLeft;
    @BindView(R.id.progressBarRight)
    ProgressBar progressBarRight;
    @BindView(R.id.tvValueRight)
    TextView tvValueRight;
    @BindView(R.id.tvValueLeft)
    TextView tvValueLeft;

    public DataProgressViewDouble(Context context) {
        super(context);
        initView(context);
    }

    public DataProgressViewDouble(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DataProgressViewDouble(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public DataProgressViewDouble(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public void updateValues(int titleString, int valueLeft, int valueRight) {
        tvProgressTitle.setText(titleString);
        // The comparison is strict, so on a tie such as 5 and 5 isLeftWin is false and the right
        // side gets the bold text, red2 colour and active bar.
        boolean isLeftWin = valueLeft > valueRight;
        tvValueLeft.setText(String.valueOf(FormatUtils.formatCountShortDecimal(valueLeft)));
        tvValueRight.setText(String.valueOf(FormatUtils.formatCountShortDecimal(valueRight)));
        tvValueLeft.getPaint().setFakeBoldText(isLeftWin);
        tvValueRight.getPaint().setFakeBoldText(!isLeftWin);
        tvValueLeft.setTextColor(context.getResources().getColor(
                isLeftWin ? R.color.colorPrimary : (ThemeUtils.nightMode ? R.color.c_333_night : R.color.c_333)));
        tvValueRight.setTextColor(context.getResources().getColor(
                isLeftWin ? (ThemeUtils.nightMode ? R.color.c_333_night : R.color.c_333) : R.color.red2));
        // Summing into a float makes the divisions below floating point. With 30 and 70 the bars
        // get 30 and 70; with 1 and 2 they get 33 and 66 after truncation.
        float total = valueLeft + valueRight;
        // When both values are 0, total is 0 and each division yields NaN, which the int cast
        // turns into 0, so both bars are empty.
        progressBarLeft.setProgress((int) (valueLeft / total * 100));
        progressBarRight.setProgress((int) (valueRight / total * 100));
        progressBarLeft.setProgressDrawable(context.getResources().getDrawable(isLeftWin ?
                R.drawable.progress_indeterminate_horizontal_left:R.drawable.progress_indeterminate_horizontal_left_disable));
        progressBarRight.setProgressDrawable(context.getResources().getDrawable(isLeftWin ?
                R.drawable.progress_indeterminate_horizontal_right_disable : R.drawable.progress_indeterminate_horizontal_right));
    }

    public void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.data_progress_view_double, this, true);
        ButterKnife.bind(this, view);

    }
}
