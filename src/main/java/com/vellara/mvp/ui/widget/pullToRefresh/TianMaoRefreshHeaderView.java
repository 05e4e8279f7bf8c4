/*
 * Pull-down refresh header that plays an animated drawable through Glide beside a status line,
 * rewriting that line from the callbacks it implements for f_2 and e_2. Each constructor ends in
 * the three-argument one, which stores the context and headerHeight; onFinishInflate then finds
 * the image and text views, so every callback that writes statusText needs inflation to have
 * finished. b resets the line to the pull-down prompt, e shows the loading text and onComplete the
 * finished text.
 */
package com.vellara.mvp.ui.widget.pullToRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.e_2;
import com.aspsine.swipetoloadlayout.f_2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.vellara.mobile.R;

public class TianMaoRefreshHeaderView extends RelativeLayout implements f_2, e_2 {
    private ImageView imageView;
    private TextView statusText;
    private int headerHeight;
    private Context context;

    public TianMaoRefreshHeaderView(Context context) {
        this(context, null);
    }

    public TianMaoRefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }


    public TianMaoRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Read at construction rather than at inflation, so offset checks have the real height
        // from the start.
        headerHeight = context.getResources().getDimensionPixelOffset(R.dimen.refresh_header_height_60);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        imageView = (ImageView) findViewById(R.id.ivRefresh);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.llRefresh);
        statusText = (TextView) findViewById(R.id.tvRefresh);

        /**
         *  gif显示
         */
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // DiskCacheStrategy.RESOURCE keeps the resource Glide produced in its disk cache, so later
        // loads of the same drawable can reuse it.
        Glide.with(context).load(R.drawable.loading_gif).apply(options).into(imageView);

    }

    @Override
    public void a() {

    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void a(int y, boolean isComplete, boolean automatic ) {

        if (isComplete)
            return;

        // Once y plus headerHeight is positive the text asks to release, and while it is negative
        // it asks to pull further; with headerHeight 120, y of -100 gives release and y of -150
        // gives pull down, while exactly -120 keeps the current text.
        if (y + headerHeight > 0) {
            statusText.setText(context.getString(R.string.STRID_release_to_refresh));
        } else if (y + headerHeight < 0) {
            statusText.setText(context.getString(R.string.STRID_pull_down_to_refresh));
        }
    }

    @Override
    public void b() {
        statusText.setText(context.getString(R.string.STRID_pull_down_to_refresh));
    }

    @Override
    public void e() {

        statusText.setText(context.getString(R.string.STRID_loading));
    }

    @Override
    public void onComplete() {
        statusText.setText(context.getString(R.string.STRID_refresh_completed));
    }
}
