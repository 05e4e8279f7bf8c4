/*
 * Shows the user's notices in a list that supports pull-to-refresh and load-more. A0 sets up the
 * list, asks f.refreshNotices() for the first page and posts PayloadEvent(4) on the default
 * EventBus; showNoticeEmpty posts the same event. showNotices hands each page to the adapter, and
 * a page with fewer than 10 notices turns load-more off and adds a text item to the end of the
 * list. Load-more waits 100 ms and then calls f.loadNextNotices().
 */
package com.vellara.mvp.ui.fragment.community;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.community.contract.NoticeView;
import app.community.di.DaggerNoticeComponent;
import app.community.di.NoticeComponent;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.jess.arms.application.h;
import com.vellara.app.event.PayloadEvent;
import com.vellara.app.utils.ToastUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.comm.Notice;
import com.vellara.mvp.presenter.community.NoticePresenter;
import com.vellara.mvp.ui.adapter.community.MyNoticeAdapter;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class NoticeFragment extends h<NoticePresenter>
    implements NoticeView, OnRefreshListener, OnLoadMoreListener, View.OnClickListener {


  @BindView(R.id.swipeToLoadLayout)
  SwipeToLoadLayout swipeToLoadLayout;
  @BindView(R.id.swipe_target)
  RecyclerView recyclerView;


  MyNoticeAdapter noticeAdapter;

  /**
   * Takes no arguments, so no state is stored in the fragment's arguments.
   */
  public static NoticeFragment newInstance() {
    NoticeFragment fragment = new NoticeFragment();
    return fragment;
  }

  @Override
  protected void A0() {
    super.A0();
    // The list is set up before the first request, so showNotices finds noticeAdapter non-null.
    initSwipeLayout();
    initAdapter();

    f.refreshNotices();

    // Posted here and in showNoticeEmpty with the same code 4.
    EventBus.getDefault().post(new PayloadEvent(4));
  }

  @Override
  public void showNoticeEmpty() {
    EventBus.getDefault().post(new PayloadEvent(4));
  }

  public void initAdapter() {
    ArrayList<Notice> posts = new ArrayList<>();
    // The callback overrides nothing, so the adapter gets no click handling from this fragment.
    noticeAdapter = new MyNoticeAdapter(getActivity(), posts, new MyNoticeAdapter.Callback() {

    });
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setAdapter(noticeAdapter);
    recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) { // start loading more once the list rests at its bottom
        // canScrollVertically with direction 1 checks downward; load-more starts only with nothing
        // left below the last row and swipeToLoadLayout.c() returning true.
        if (swipeToLoadLayout != null && newState == RecyclerView.SCROLL_STATE_IDLE && swipeToLoadLayout.c() && !ViewCompat.canScrollVertically(recyclerView, 1)) {
          swipeToLoadLayout.setLoadingMore(true);
        }
      }
    });
  }

  public void initSwipeLayout() {
    swipeToLoadLayout.setLoadMoreEnabled(true);
    swipeToLoadLayout.setRefreshEnabled(true);
    swipeToLoadLayout.setOnRefreshListener(this);
    swipeToLoadLayout.setOnLoadMoreListener(this);

    // Pull-to-refresh asks for the first page again through the same call A0 makes.
    swipeToLoadLayout.setOnRefreshListener(() -> {
      f.refreshNotices();
    });
  }

  @Override
  public void M() {
    super.M();
    // The null check covers a call made after unbind has cleared the field.
    if (swipeToLoadLayout != null) {
      swipeToLoadLayout.setRefreshing(false);
    }
  }

  @Override
  public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_notice, container, false);
  }

  @Override
  public void a(Bundle savedInstanceState) {

  }

  @Override
  public void onClick(View view) {

  }

  @Override
  public void a(com.jess.arms.b.a.a appComponent) {
    NoticeComponent.Builder builder = DaggerNoticeComponent.builder(); //如找不到该类,请编译一下项目
    builder.appComponent(appComponent);
    builder.view(this);
    builder.build().inject(this);
  }


  @Override
  public void onRefresh() {

  }

  @Override
  public void showMessage(String message) {
    ToastUtils.showToast(getActivity(), message);
  }

  @Override
  public void showNotices(boolean refresh, ArrayList<Notice> noticeArrayList) {
    noticeAdapter.setData(refresh, noticeArrayList);

    // For example, 10 notices give nomore false and load-more stays on; 3 notices or null give
    // nomore true.
    boolean nomore = (noticeArrayList == null ? 0 : noticeArrayList.size()) < 10;
    swipeToLoadLayout.setLoadMoreEnabled(!nomore);
    if (nomore) {
      // Added after setData so the text item lands after the page just set.
      noticeAdapter.addTextItem();
    }
  }

  @Override
  public void onLoadMore() {
    // After a 100 ms delay the loading state is cleared and the next page is requested; the null
    // check skips the request if the views were unbound during the delay.
    swipeToLoadLayout.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (swipeToLoadLayout != null) {
          swipeToLoadLayout.setLoadingMore(false);
          // now fetch next page
          NoticeFragment.this.f.loadNextNotices();
        }
      }
    }, 100);
  }
}
