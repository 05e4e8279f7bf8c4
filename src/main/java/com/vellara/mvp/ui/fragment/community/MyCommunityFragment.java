/*
 * Shows the user's community posts of one list type in a list that supports pull-to-refresh and
 * load-more, and lets the user report a post through two popups shown one after the other. The
 * list type comes from newInstance through the arguments and is copied to f.messageType before the
 * first f.reloadMessages() call. Results come back through showReviewList and showMoreReviews,
 * which pass the items to the adapter and keep load-more on only while a page holds at least 10
 * items. Loading more passes the adapter's last item to f.handleMessage, and choosing a report
 * reason passes the post and the reason code to f.reportCommMessage.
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

import app.community.contract.ReviewListView;
import app.community.di.DaggerMyCommunityComponent;
import app.community.di.MyCommunityComponent;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.jess.arms.application.h;
import com.jess.arms.sdk.reporter.Action;
import com.lxj.xpopup.a.a_2;
import com.lxj.xpopup.c.c_2;
import com.vellara.app.App;
import com.vellara.app.utils.ThemeUtils;
import com.vellara.app.utils.ToastUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.comm.CommMessage;
import com.vellara.mvp.presenter.community.MyCommunityPresenter;
import com.vellara.mvp.ui.activity.community.CommunityDetailActivity;
import com.vellara.mvp.ui.adapter.community.MyPostAdapter;
import com.vellara.mvp.ui.widget.ListDividerDecoration;
import com.vellara.mvp.ui.widget.xPopup.CommunityOperationPop;
import com.vellara.mvp.ui.widget.xPopup.ReportPopup;

import java.util.ArrayList;

public class MyCommunityFragment extends h<MyCommunityPresenter>
    implements ReviewListView, OnRefreshListener, OnLoadMoreListener, View.OnClickListener {


  /**
   * Both bound fields are set by MyCommunityFragment_ViewBinding and set back to null by its
   * unbind, which is why the delayed and scroll callbacks check swipeToLoadLayout for null.
   */
  @BindView(R.id.swipeToLoadLayout)
  SwipeToLoadLayout swipeToLoadLayout;
  @BindView(R.id.swipe_target)
  RecyclerView recyclerView;


  /**
   * Kept in fields so that the popup's own listener can reach it; a new popup replaces the field
   * each time a post's menu is opened.
   */
  c_2 messagePopup;
  c_2 menuPopup;
  MyPostAdapter postAdapter;

  /**
   * Stays 0 unless newInstance or the arguments set it.
   */
  int listType = 0;

  /**
   * listType is also saved in arguments, so a fragment recreated by the system keeps it.
   */
  public static MyCommunityFragment newInstance(int type) {
    MyCommunityFragment fragment = new MyCommunityFragment();
    fragment.listType = type;
    Bundle args = new Bundle();
    args.putInt("listType", type);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void A0() {
    super.A0();
    if (getArguments() != null) {
      // The current field value is the default, so a missing key keeps whatever value newInstance
      // stored.
      listType = getArguments().getInt("listType", listType);
    }
    // Set before reloadMessages so that the first fetch already uses this list type.
    f.messageType = listType;
    // The list and its adapter are set up before the first load, so showReviewList never finds
    // postAdapter null.
    initSwipeLayout();
    initAdapter();
    f.reloadMessages();
  }

  public void initAdapter() {
    // The adapter starts on an empty list; items arrive later through refreshData.
    ArrayList<CommMessage> posts = new ArrayList<>();
    postAdapter = new MyPostAdapter(getActivity(), posts, new MyPostAdapter.PostActionListener() {
      @Override
      public void onTopicClicked(int tid) {
        CommunityDetailActivity.start(getActivity(), tid);
      }

      @Override
      public void onMoreClicked(CommMessage message) {
        // A new operations popup is built for each tap on a post's more button and keeps the
        // tapped message for the report path.
        messagePopup = new CommunityOperationPop(getActivity(), new CommunityOperationPop.OnOperationListener() {
          @Override
          public void onEditClick() {

          }

          @Override
          public void onDeleteClick() {

          }

          @Override
          public void onReportClick() {
            // Reporting moves from the operations popup to the reason popup for the same message.
            messagePopup.c();
            showMessageMenu(message);
          }
        });

        // Built with the same a_2 builder steps as the reason popup in showMessageMenu.
        a_2 builder = new a_2(getActivity());
        builder.c(false);
        builder.a(messagePopup);
        messagePopup.s();

      }
    });
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setAdapter(postAdapter);
    // setOnScrollListener replaces any listener set earlier instead of adding another one.
    recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) { // start loading more once the list rests at its bottom
        // canScrollVertically with direction 1 checks downward, so this is true only when nothing
        // is left below the last row, and also needs swipeToLoadLayout.c() to return true.
        if (swipeToLoadLayout != null && newState == RecyclerView.SCROLL_STATE_IDLE && swipeToLoadLayout.c() && !ViewCompat.canScrollVertically(recyclerView, 1)) {
          swipeToLoadLayout.setLoadingMore(true);
        }
      }
    });
    // The divider drawable is picked from ThemeUtils.isNightMode once, while the list is being set
    // up.
    recyclerView.addItemDecoration(new ListDividerDecoration(getActivity(), LinearLayoutManager.VERTICAL, ThemeUtils.isNightMode ? R.drawable.my_divider_color2 : R.drawable.my_divider, 0));
  }

  public void initSwipeLayout() {
    swipeToLoadLayout.setLoadMoreEnabled(true);
    swipeToLoadLayout.setRefreshEnabled(true);
    swipeToLoadLayout.setOnRefreshListener(this);
    swipeToLoadLayout.setOnLoadMoreListener(this);

    // Pull-to-refresh reloads through f.reloadMessages(), the same call A0 makes for the first
    // load.
    swipeToLoadLayout.setOnRefreshListener(() -> {
      f.reloadMessages();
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
    // attachToRoot is false, so the view is returned to the caller to attach rather than added to
    // container here.
    return inflater.inflate(R.layout.fragment_my_community, container, false);
  }

  @Override
  public void a(Bundle savedInstanceState) {

  }

  @Override
  public void onClick(View view) {

  }

  @Override
  public void a(com.jess.arms.b.a.a appComponent) {
    // Builds the component from the app-wide component and this view, then injects this fragment's
    // fields.
    MyCommunityComponent.Builder builder = DaggerMyCommunityComponent.builder(); //如找不到该类,请编译一下项目
    builder.appComponent(appComponent);
    builder.view(this);
    builder.build().inject(this);
  }

  public void showMessageMenu(CommMessage message) {
    // When a reason is picked, the popup's c() is called and the message and the reason code go to
    // f.reportCommMessage.
    menuPopup = new ReportPopup(getActivity(), new ReportPopup.ReasonSelectListener() {
      @Override
      public void onReasonSelected(int reason) {
        menuPopup.c();
        MyCommunityFragment.this.f.reportCommMessage(message, reason);
      }
    });

    a_2 builder = new a_2(getActivity());
    builder.c(false);
    builder.a(menuPopup);
    menuPopup.s();
    // Logged when the reason popup opens, whether or not a reason is then sent.
    App.logEvent("ClientLog", Action.My_Message_Reoort);
  }

  @Override
  public void onRefresh() {

  }

  @Override
  public void showReviewList(boolean refresh, ArrayList reviewItems) {
    postAdapter.refreshData(refresh, reviewItems);
    int size = (reviewItems == null ? 0 : reviewItems.size());
    // A page of 10 or more items keeps load-more on; 7 items or null gives size below 10 and turns
    // it off.
    swipeToLoadLayout.setLoadMoreEnabled(size >= 10);
  }

  @Override
  public void showMessage(String message) {
    ToastUtils.showToast(getActivity(), message);
  }

  @Override
  public void showMoreReviews(boolean refresh, ArrayList commMessages) {
    postAdapter.refreshData(refresh, commMessages);
    // Uses the same rule as showReviewList: fewer than 10 items, or null, turns load-more off.
    int size = (commMessages == null ? 0 : commMessages.size());
    swipeToLoadLayout.setLoadMoreEnabled(size >= 10);
  }

  @Override
  public void onLoadMore() {
    // After a 100 ms delay the loading state is cleared and the page after the adapter's last item
    // is requested; the null check skips the request if the views were unbound during the delay.
    swipeToLoadLayout.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (swipeToLoadLayout != null) {
          swipeToLoadLayout.setLoadingMore(false);
          // now fetch next page
          MyCommunityFragment.this.f.handleMessage(postAdapter.getLastItem());
        }
      }
    }, 100);
  }
}
