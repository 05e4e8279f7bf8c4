/*
 * Row that shows one status effect as a title, a signed value and a progress bar. bindData stores
 * the bar, fills the text only when a name resource exists, scales the value against the effect's
 * duration for the bar, and then picks the bar's drawable. updateProgressDrawable reads the stored
 * bar, so it works only after bindData has run.
 */
package com.vellara.mvp.ui.widget.viewpager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vellara.app.localData.ConfigCache;
import com.vellara.app.utils.FormatUtils;
import com.vellara.app.utils.GameDataHelper;
import com.vellara.mobile.R;
import com.vellara.mvp.model.bean.BarType;

public class EffectBarView extends RelativeLayout {
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvProgressTitle)
    TextView tvProgressTitle;
    @BindView(R.id.tvProgressValue)
    TextView tvProgressValue;

    /**
     * Last bar passed to bindData, kept so that updateProgressDrawable can look up the icon again
     * later.
     */
    private BarType data;

    public EffectBarView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Gives both labels the same c_333_night colour, whatever colours they had before.
     */
    public void resetTextColors(){
        tvProgressTitle.setTextColor(getContext().getResources().getColor(R.color.c_333_night));
        tvProgressValue.setTextColor(getContext().getResources().getColor(R.color.c_333_night));
    }

    public void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.effect_bar_view, this, true);
        LayoutInflater.from(context);
        ButterKnife.bind(this, v);
    }

    public void bindData(BarType barType) {
        this.data = barType;

        int type = GameDataHelper.getStatusEffectName(barType.type);
        boolean percent = ConfigCache.getInstance().isPercentAttr(barType.type);

        // A name resource id of 0 means no title exists. In that case both labels keep their
        // previous text, but the progress bar is still updated.
        if (type != 0) {
            tvProgressTitle.setText(getContext().getResources().getString(type));

            String str;
            if (percent) {
                // Percent attributes are divided by 100 before formatting and get a trailing "%".
                str = FormatUtils.formatTwoDecimals(barType.value / 100f) + "%";
            } else {
                str = FormatUtils.formatTwoDecimals(barType.value);
            }
            // Every ".00" is removed, so a formatted "5.00%" shows as "+5%" and "12.00" as "+12".
            tvProgressValue.setText("+" + str.replace(".00", ""));
        }

        int maxTime = GameDataHelper.getStatusEffectDuration(data.type);
        // The bar fills in proportion to value over duration, capped at 100. For example, value 30
        // with maxTime 60 gives 50. With a maxTime of 0, float division gives infinity for a
        // positive value, which caps to 100, or NaN for a zero value, which casts to 0.
        int progress = (int) Math.min(barType.value * 100.0f / (maxTime), 100.0f);
        progressBar.setProgress(progress);

        updateProgressDrawable();

    }

    public void updateProgressDrawable() {
        int id = GameDataHelper.getStatusEffectIcon(data.type);
        Drawable drawable = getContext().getResources().getDrawable(id);
        progressBar.setProgressDrawable(drawable);
    }
}
