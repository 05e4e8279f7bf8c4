/*
 * Single labelled progress bar whose title, percentage text, bar fill, raw value and bar drawable
 * all come from one updateProgress call. initView, reached from every constructor, keeps the
 * context in a field and binds the four views. getProgressDrawable later reads that context to
 * pick a drawable by rank, so it must not run before construction completes. Callers pass the
 * share as a fraction, which is scaled by 100 here.
 */
package com.vellara.mvp.ui.widget.battle;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellara.app.utils.FormatUtils;
import com.vellara.mobile.R;

import timber.log.Timber;

public class DataProgressView extends RelativeLayout {
    /**
     * Set in initView and used only to reach resources for the bar drawables.
     */
    private Context context;
    @BindView(R.id.tvProgressTitle)
    TextView tvProgressTitle;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvPct)
    TextView tvPct;
    @BindView(R.id.tvDataValue)
    TextView tvDataValue;

    public DataProgressView(Context context) {
        super(context);
        initView(context);
    }

    public DataProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DataProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public DataProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    // rank 0, 1 and 2 get the gold, silver and copper bar, any other rank the plain one
    public Drawable getProgressDrawable(int rank) {
        if (rank == 0)
            return context.getResources().getDrawable(R.drawable.progress_indeterminate_horizontal_gold);
        else if (rank == 1) {
            return context.getResources().getDrawable(R.drawable.progress_indeterminate_horizontal_sliver);
        } else if (rank == 2) {
            return context.getResources().getDrawable(R.drawable.progress_indeterminate_horizontal_copper);
        } else return context.getResources().getDrawable(R.drawable.progress_indeterminate_horizontal);
    }

    /**
     * titleString is a string resource ID handed to setText(int); value is multiplied by 100 for
     * both the label and the bar.
     */
    public void updateProgress(int titleString, int dataValue, float value, int rank) {
        Timber.d("MBCOMICS:rank = " + rank);
        tvProgressTitle.setText(titleString);
        // For value 0.456 the label receives formatOneDecimal(45.6) followed by a percent sign.
        String pct = FormatUtils.formatOneDecimal(value * 100);
        tvPct.setText(pct + "%");
        // The cast truncates toward zero, so 0.456 sets progress 45 while the label keeps one
        // decimal.
        progressBar.setProgress((int) (value * 100));
        tvDataValue.setText(String.valueOf(dataValue));
        // The drawable is replaced on every call, so a rank change between calls also changes the
        // bar.
        progressBar.setProgressDrawable(getProgressDrawable(rank));
    }

    public void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.data_progress_view, this, true);
        ButterKnife.bind(this, view);
    }
}
