/*
 * Shows one account's follow list in a pull-to-refresh RecyclerView, loads it page by page, and
 * lets the user follow, unfollow or delete entries. In a(Bundle) the fragment reads the account id
 * and list type from its arguments, sets up the swipe layout and adapter, copies both values onto
 * f and asks f for the first page. Pages arrive through showFollowers, which fills the adapter and
 * switches load-more off once a page has fewer than ten rows. Scrolling to the bottom puts the
 * swipe layout into load-more state, and l() asks f for the page after the adapter's last cursor.
 * Follow and delete actions from adapter callbacks or the long-press menu are passed to f, and
 * onFollowChanged shows the outcome.
 */
package com.vellara.mvp.ui.fragment.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.di.user.DaggerFollowDetailComponent;
import app.di.user.FollowDetailComponent;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.a;
import com.aspsine.swipetoloadlayout.b_2;
import com.jess.arms.application.h;
import com.vellara.app.localData.Account2;
import com.vellara.app.utils.CommonDialog;
import com.vellara.app.utils.ToastUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.user.Follower;
import com.vellara.mvp.presenter.user.FollowDetailPresenter;
import com.vellara.mvp.ui.adapter.follow.FollowAdapter;
import com.vellara.mvp.ui.widget.PreCacheLayoutManager;
import app.mvp.contract.follow.FollowListView;

import java.util.ArrayList;

public class FollowDetailFragment extends h<FollowDetailPresenter> implements FollowListView, b_2, a, View.OnClickListener {
    /**
     * Holds the latest menu built by showPopupMenu; each long press replaces it with a new one.
     */
    private com.example.zhouwei.library.a popupWindow;

    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;


    /**
     * Created in initRecyclerView, so it is null until setup has run, which onResume checks for.
     */
    FollowAdapter adapter;

    /**
     * Set by newInstance, read again from arguments in a(Bundle), and copied to f before the first
     * load.
     */
    int listType;
    int accountId;

    public FollowDetailFragment(){
        super();
    }

    /**
     * Values are also saved in arguments, so a fragment recreated by the system keeps them.
     */
    public static FollowDetailFragment newInstance(int accountId, int listType){
        FollowDetailFragment fragment = new FollowDetailFragment();
        fragment.listType = listType;
        fragment.accountId = accountId;
        Bundle args = new Bundle();
        args.putInt("listType", listType);
        args.putInt("accountId", accountId);
        fragment.setArguments(args);
        return fragment;
    }


    public void initRecyclerView() {
        ArrayList<Follower> listData = new ArrayList<>();
        // The list starts empty, and rows reach it only through showFollowers.
        adapter = new FollowAdapter(getActivity(), listData, new FollowAdapter.FollowActionListener() {
            @Override
            public void onItemLongClick(View v, int position) {
                showPopupMenu(v, position);
            }

            @Override
            public void onFollowClick(Follower follower, boolean isFollow) {
                // A follow action goes ahead only when requireLogin returns false; otherwise
                // nothing is sent to f.
                if (!Account2.getInstance(getActivity()).requireLogin(getActivity())) {
                    // isFollow is the row's current state: true opens a confirm dialog and sends
                    // followUser with false only on confirm, while false follows at once with
                    // true. The cancel listener is empty, so cancelling sends nothing.
                    if (isFollow) {
                        CommonDialog dialog = new CommonDialog(getActivity());
                        dialog.setContent(R.string.STRID_attention, R.string.STRID_unfollow_tip, R.string.STRID_cancel,
                                R.string.STRID_confirm, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        f.followUser(follower, !isFollow);
                                    }
                                }, true);
                        dialog.show(getActivity().getSupportFragmentManager(), null);
                    } else {
                        f.followUser(follower, !isFollow);
                    }

                }
            }
        });

        LinearLayoutManager llManager = new PreCacheLayoutManager(b);
        llManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llManager);
        recyclerView.setAdapter(adapter);

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Start loading more once scrolling stops at the bottom of the list
                if (swipeToLoadLayout != null) {
                    // The swipe layout field is nulled by the view binding's unbind, hence the
                    // guard above; canScrollVertically in direction 1 being false means the list
                    // is already scrolled to its end.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && swipeToLoadLayout.c() && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                        swipeToLoadLayout.setLoadingMore(true);
                    }
                }
            }
        });
    }

    public void initSwipeLayout(){
        // Load-more stays off until showFollowers gets a full page, so an empty or short list
        // never starts paging.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // This lambda is registered after the fragment itself, so it is the refresh listener that
        // remains, and a pull reloads from the first page.
        swipeToLoadLayout.setOnRefreshListener(() -> {
            f.loadFirstPage();
        });
    }

    @Override
    public void M() {
        super.M();
        // Stops the refresh spinner; the null check covers calls made after unbind has cleared the
        // field.
        if (null != swipeToLoadLayout) swipeToLoadLayout.setRefreshing(false);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_follow, container, false);
    }

    @Override
    public void a(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Each read falls back to the current field value, so a fragment with arguments
            // lacking a key keeps what newInstance set, or 0.
            listType = getArguments().getInt("listType", listType);
            accountId = getArguments().getInt("accountId", accountId);
        }
        // The swipe layout and adapter must exist before loadFirstPage, because showFollowers
        // writes to both of them.
        initSwipeLayout();
        initRecyclerView();

        f.userAccountId= accountId;
        f.listType = listType;
        f.loadFirstPage();
    }

    @Override
    public void e() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void a(com.jess.arms.b.a.a appComponent) {
        FollowDetailComponent.FollowDetailComponentBuilder builder = DaggerFollowDetailComponent.builder();
        builder.appComponent(appComponent);
        builder.module(this);
        builder.build().inject(this);
    }

    @Override
    public void g(String message) {
        ToastUtils.showToast(getActivity(), message);
    }

    @Override
    public void l() {
        // The request runs 100 ms later on the view's queue, and the runnable checks the field
        // again because unbind may have cleared it in the meantime.
        swipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != swipeToLoadLayout) {
                    swipeToLoadLayout.setLoadingMore(false);
                    // The next page continues from the cursor of the last loaded row, which the
                    // adapter reports.
                    f.loadFollowList(adapter.getLastCursor());
                }
            }
        }, 100);
    }


    @Override
    public void setRefreshEnabled(boolean swap) {
        ToastUtils.showToast(getActivity(), R.string.STRID_success);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void showFollowers(boolean swap, ArrayList<Follower> users) {
        if(users!=null){
            adapter.updateItems(swap, users);
            // Fewer than ten rows marks the last page: 7 rows turn load-more off and add the
            // no-more footer, while 10 rows keep load-more on for another request.
            boolean isEnd = (users == null? 0 : users.size()) < 10;
            swipeToLoadLayout.setLoadMoreEnabled(!isEnd);
            if (isEnd) {
                adapter.addNoMoreItem();
            }
        }

    }



    @Override
    public void onFollowChanged(boolean isFollow, int position) {
        // When isFollow is true, the toast reads success and the row at position is removed; when
        // it is false, only a failure toast is shown.
        ToastUtils.showToast(getContext(), isFollow ? R.string.STRID_success : R.string.STRID_failed);
        if (isFollow && adapter != null) {
            adapter.removeItem(position);
        }
    }

    public void showPopupMenu(View v, final int position) {
        if (popupWindow != null && popupWindow.c().isShowing()) {
            popupWindow.a();
        }
        // The menu layout is inflated without a parent and becomes the content of the new popup.
        View contentView = getLayoutInflater().inflate(R.layout.layout_popup_follow_item_menu, null, false);
        contentView.findViewById(R.id.imgDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.a();
                    // position is the one captured at the long press, and an id of 0 from
                    // getFollowerId means no delete request is sent.
                    int id = adapter.getFollowerId(position);
                    if (id != 0) {
                        f.deleteFollower(id, position);
                    }
                }
            }
        });

        com.example.zhouwei.library.a.c_2 popBuilder = new com.example.zhouwei.library.a.c_2(getContext());
        popBuilder.a(contentView);
        popupWindow = popBuilder.a();
        popupWindow.c().setOnDismissListener(() -> popupWindow.a());
        popupWindow.a(v, -(popupWindow.d() / 2) + v.getWidth() / 2, -(v.getHeight() + popupWindow.b()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is created in initRecyclerView and may not exist yet when the fragment
        // resumes.
        if (adapter != null) {
            adapter.saveItems();
        }
    }
}
