/*
 * Shows a footer tip text and progress bar whose contents follow the scroll offset and the loading
 * callbacks overridden from its base. onFinishInflate finds both views and reads headerHeight, so
 * it must have run before any callback that touches them. The offset callback switches between two
 * prompts and the spinner, l shows the loading text with the spinner, and onComplete hides the
 * spinner and shows the finished text.
 */
package com.vellara.mvp.ui.widget.pullToRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.c_2;
import com.vellara.mobile.R;

import timber.log.Timber;

public class LoadMoreFooterView extends c_2 {


    private TextView tipText;
    private ProgressBar progressBar;

    private int headerHeight;
    private Context context;

    public LoadMoreFooterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public LoadMoreFooterView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Until inflation finishes headerHeight stays 0, so any offset check made earlier compares
        // y against 0 alone.
        headerHeight = getResources().getDimensionPixelOffset(R.dimen.refresh_header_height_60);

        tipText = (TextView) findViewById(R.id.tvLoadMore);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
    }

    @Override
    public void a() {
        super.a();
    }

    @Override
    public void onPrepare() {
        Timber.d("LoadMoreFooterViewonPrepare()");
    }

    @Override
    public void a(int y, boolean isComplete, boolean  automatic) {
        if (isComplete)
            return;
        // The sign of y plus headerHeight picks the prompt: with headerHeight 120, y of -100 gives
        // 20 and the pull-up text with the spinner, y of -150 gives -30 and the release text
        // without it, and exactly -120 matches neither branch and leaves both views as they were.
        if (y + headerHeight > 0) {
            tipText.setText(context.getString(R.string.STRID_pull_up_to_refresh));
            progressBar.setVisibility(View.VISIBLE);
        }
        else if (y + headerHeight < 0) {
            tipText.setText(context.getString(R.string.STRID_release_to_refresh));
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void b() {
        Timber.d("LoadMoreFooterViewonReset()");
    }

    @Override
    public void l() {
        progressBar.setVisibility(View.VISIBLE);
        tipText.setText(context.getString(R.string.STRID_loading));
    }

    @Override
    public void onComplete() {
        progressBar.setVisibility(View.GONE);
        tipText.setText(context.getString(R.string.STRID_load_completed));
    }


}
