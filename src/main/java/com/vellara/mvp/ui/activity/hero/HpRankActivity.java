/*
 * Shows the top players for one hero, whose id arrives in the intent_param_hero_id extra.
 * a(Bundle) copies that id into j_2.page, builds the list with HpRankViewAdapter, calls
 * j_2.loadTopRanks and fills the header with the hero's icon and name. Results come back through
 * showTopPlayers. A row can ask for a tip, which opens a bubble popup above the tapped view.
 * dispatchTouchEvent closes that popup once a touch moves more than 10 px or lifts.
 */
package com.vellara.mvp.ui.activity.hero;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.injection.rank.DaggerHpRankComponent;
import app.injection.rank.HpRankComponent;
import app.ranking.TopPlayerView;

import butterknife.BindView;

import com.jess.arms.http.imageloader.glide.j;
import com.jess.arms.mvp.g_2;
import com.vellara.app.localData.ConfigCache;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.rank.PlayerData;
import com.vellara.mvp.model.entity.rank.TopPlayer;
import com.vellara.mvp.presenter.rank.HpRankPresenter;
import com.vellara.mvp.ui.adapter.rank.HpRankViewAdapter;
import com.vellara.mvp.ui.widget.bubblePopWindow.BubblePopWindow;

import timber.log.Timber;

import java.util.List;

public class HpRankActivity extends com.jess.arms.a.f_2<HpRankPresenter> implements TopPlayerView
{
    @BindView(R.id.swipe_target)
    RecyclerView swipe_target;

    @BindView(R.id.imgHeroHead)
    ImageView imgHeroHead;

    @BindView(R.id.tvHeroName)
    TextView tvHeroName;

    HpRankViewAdapter rankAdapter;
    /**
     * Holds only the latest popup; each showTipPopup replaces it, and it stays null until the
     * first tip.
     */
    private BubblePopWindow popWindow;
    /**
     * Set in a(Bundle) before the adapter and its listener exist; showTipPopup relies on it.
     */
    private LayoutInflater inflater;

    /**
     * Puts the hero id in the extra that a(Bundle) reads back.
     */
    public static void start(Context context, int heroId)
    {
        Intent intent = new Intent(context, HpRankActivity.class);
        intent.putExtra("isInitToolbar", true);
        intent.putExtra("intent_param_hero_id", heroId);
        context.startActivity(intent);
    }

    @Override
    public void J()
    {
        g_2.b(this);
    }

    @Override
    public void M()
    {
        g_2.a(this);
    }

    @Override
    public void W()
    {
        g_2.c(this);
    }

    @Override
    public void showTopPlayers(List<TopPlayer> rankList)
    {
        // Hands the list to the adapter with true as the second argument; how the rows change is
        // up to the adapter.
        rankAdapter.setRankData(rankList, true);
    }

    @Override
    public boolean a1()
    {
        return true;
    }

    @Override
    public int b(Bundle savedInstanceState)
    {
        return R.layout.activity_hero_player_rank;
    }

    @Override
    public void a(Bundle savedInstanceState)
    {
        // Empty toolbar title; bindHeroInfo shows the hero name in the header instead.
        setTitle("");
        inflater = LayoutInflater.from(getActivity());
        // Falls back to 1 when no hero id was passed. bindHeroInfo reads j_2.page, so this
        // assignment must come before that call.
        j_2.page = getIntent().getIntExtra("intent_param_hero_id", 1);
        // Only tip requests are acted on; hero and player taps do nothing here.
        HpRankViewAdapter.RankItemListener listener = new HpRankViewAdapter.RankItemListener()
        {
            @Override
            public void onHeroClick(int heroId)
            {

            }

            @Override
            public void onShowTips(View view, String tips)
            {
                showTipPopup(view, tips);
            }

            @Override
            public void onPlayerClick(PlayerData player)
            {
            }
        };

        rankAdapter = new HpRankViewAdapter(getActivity(), listener);
        swipe_target.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipe_target.setAdapter(rankAdapter);
        // Loading is requested before the header is filled. bindHeroInfo needs nothing from the
        // result, only the id in j_2.page.
        j_2.loadTopRanks();
        bindHeroInfo();
    }

    @Override
    public void a(com.jess.arms.b.a.a appComponent)
    {
        // Builds the Dagger HpRankComponent from appComponent, with this activity as the module,
        // and injects into it.
        HpRankComponent.Builder builder = DaggerHpRankComponent.builder();
        builder.appComponent(appComponent);
        builder.module(this);
        HpRankComponent component = builder.build();
        component.inject(this);
    }

    @Override
    public void g(String message)
    {
    }

    /**
     * 展示弹窗 提示信息
     */
    public void showTipPopup(View triggerView, String content)
    {
        // A new popup is made each time. contentView is inflated with no parent and gets the tip
        // text before it is shown above triggerView.
        popWindow = new BubblePopWindow(getActivity());
        View contentView = inflater.inflate(R.layout.pop_window_string_tips, null);
        TextView tvTips = contentView.findViewById(R.id.tvTips);
        tvTips.setText(content);
        popWindow.setBubbleView(contentView);
        popWindow.show(triggerView, Gravity.TOP);
    }

    public void hidePopWindow3()
    {
        Timber.d("MBCOMICS: hidePopWindow()");
        // popWindow is null until the first tip, so touches before then close nothing.
        if (popWindow != null)
        {
            popWindow.dismiss();
        }
    }

    public void bindHeroInfo()
    {
        // The icon URL comes from ConfigCache for the hero id in j_2.page. The request is then
        // given further options and loaded into imgHeroHead.
        com.jess.arms.http.imageloader.glide.g_2<Drawable> request = com.jess.arms.http.imageloader.glide.c_2.a(getActivity())
                .load(ConfigCache.getInstance().getHeroIconUrl(j_2.page));
        request.a(new com.jess.arms.http.imageloader.glide.d_2(getActivity()));
        request.b(R.drawable.icon_header_default2);
        com.jess.arms.http.imageloader.glide.g_2<Drawable> optionsRequest = request.apply(j.a(getActivity(), 4));
        optionsRequest.a(R.drawable.icon_header_default2);
        optionsRequest.into(imgHeroHead);
        // Formats the name string resource with the hero name looked up for the same id.
        tvHeroName.setText(getString(R.string.STRID_top_rank_player_name,
                ConfigCache.getInstance().getHeroName(j_2.page)));
    }

    /**
     * Last ACTION_DOWN position, the origin for measuring movement.
     */
    float touchDownX;
    float touchDownY = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        Timber.d("MBCOMICS:ev = " + ev);

        // Only down, move and up are handled; other actions go on to the default dispatch
        // unchanged.
        switch (ev.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                touchDownX = ev.getX();
                touchDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = ev.getX();
                float moveY = ev.getY();
                float disX = Math.abs(moveX - touchDownX);
                float disY = Math.abs(moveY - touchDownY);
                // Either axis past 10 px counts as a drag. Down at (100, 200) and a move to (105,
                // 212) gives disX 5 and disY 12, so the popup closes.
                if (disX > 10 || disY > 10)
                {
                    hidePopWindow3();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Lifting always closes the popup, after a tap too.
                hidePopWindow3();
                break;
        }
        // The event is always passed on, so the list and the other views still get every touch.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns the activity itself, used as the Context for the inflater, adapter, popup and image
     * loading.
     */
    public Activity getActivity()
    {
        return this;
    }
}
