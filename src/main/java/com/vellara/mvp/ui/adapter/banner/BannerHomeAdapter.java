/*
 * Adapter for a carousel of news banners. Each page inflates item_banner_news, stretches it to
 * fill its parent, shows one BannerNews title and opens that item's community topic on tap. Both
 * onBindView and getItemCount read their items from the list handed to the constructor.
 */
package com.vellara.mvp.ui.adapter.banner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jess.arms.sdk.reporter.Action;
import com.vellara.app.App;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.comm.BannerNews;
import com.vellara.mvp.ui.activity.community.CommunityDetailActivity;
import com.youth.banner.adapter.BannerAdapter;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class BannerHomeAdapter extends BannerAdapter<BannerNews, BannerHomeAdapter.BannerViewHolder> {
    private List newsList = new ArrayList<>();
    private Context context;
    LayoutInflater inflater;

    public BannerHomeAdapter(Context c, List newsList) {
        super(newsList);
        this.context = c;
        this.newsList = newsList;
        inflater = LayoutInflater.from(c);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerNews data, int position, int size) {
        // 轮播位置取余后映射到实际数据
        position = position % size;
        // The item is read from newsList at the reduced index, not taken from the data argument;
        // for example, position 7 with size 3 reads index 1. A size of 0 makes the modulo throw
        // ArithmeticException.
        BannerNews news = (BannerNews) newsList.get(position);
        holder.tvNewsTitle0.setText(news.bannerNewsTitle);
        // The item is stored as the view's tag, so the click listener reads whatever was bound
        // last rather than a value captured when the listener was created.
        holder.llNews0.setTag(news);

        holder.llNews0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Timber.d("SAMPLEAPP: onClicked news = " + ((BannerNews) v.getTag()).bannerNewsTopicId, new Object[0]);
                CommunityDetailActivity.start(context, ((BannerNews) v.getTag()).bannerNewsTopicId);
                App.logEvent("ClientLog", Action.Main_News);

            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // All pages share one layout, so one constant view type is returned for every position.
        return 1;
    }

    @Override
    public int getItemCount() {
        // The count comes from the list kept in newsList.
        return newsList.size();
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_banner_news, parent, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        return new BannerViewHolder(view);
    }


    class BannerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llNews0)
        LinearLayout llNews0;
        @BindView(R.id.tvNewsTitle0)
        TextView tvNewsTitle0;

        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
