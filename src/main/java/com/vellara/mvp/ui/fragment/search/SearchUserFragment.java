/*
 * Shows account search results and lets a logged-in user follow or unfollow accounts or open a
 * user's home page. a(Bundle) sets up the swipe containers, then builds SearchUserAdapter with a
 * listener that forwards follow changes to f.followAccount. When follow is true, that listener
 * asks for confirmation first. Results arrive through showAccounts, and setSearching shows a
 * success toast and redraws the list. A swipe on swipeRefreshLayout clears its spinner and calls
 * f.reloadAccounts(); l() only clears the loading-more state after 100 ms.
 */
package com.vellara.mvp.ui.fragment.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import app.search.di.SearchUserComponent;
import app.search.di.SearchUserComponentImpl;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.a;
import com.aspsine.swipetoloadlayout.b_2;
import com.jess.arms.application.h;
import com.vellara.app.localData.Account2;
import com.vellara.app.utils.CommonDialog;
import com.vellara.app.utils.ToastUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.user.SearchAccount;
import com.vellara.mvp.presenter.search.SearchUserPresenter;
import com.vellara.mvp.ui.activity.user.UserHomePageActivity;
import com.vellara.mvp.ui.adapter.follow.SearchUserAdapter;
import com.vellara.mvp.ui.widget.PreCacheLayoutManager;

import app.search.SearchAccountView;

import timber.log.Timber;

import java.util.ArrayList;

public class SearchUserFragment extends h<SearchUserPresenter> implements SearchAccountView, b_2, a, View.OnClickListener {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;

    /**
     * This field is null until initRecyclerView runs, so showAccounts and setSearching need that
     * call first.
     */
    SearchUserAdapter userAdapter;

    public void initRecyclerView() {
        ArrayList<SearchAccount> accounts = new ArrayList<>();

        userAdapter = new SearchUserAdapter(getActivity(), accounts, new SearchUserAdapter.OnFollowListener() {

            @Override
            public void onFollowClick(SearchAccount account, boolean follow) {
                // Nothing happens unless requireLogin returns false. The value sent is always the
                // inverse of follow. When follow is true, a dialog leads to followAccount(account,
                // false); when it is false, followAccount(account, true) is called directly.
                if (!Account2.getInstance(getActivity()).requireLogin(getActivity())) {
                    if (follow) {
                        CommonDialog dialog = new CommonDialog(getActivity());
                        dialog.setContent(
                                R.string.STRID_attention,
                                R.string.STRID_unfollow_tip,
                                R.string.STRID_cancel,
                                R.string.STRID_confirm,
                                new View.OnClickListener() {
                                    // The first listener is empty; only the second sends the
                                    // change.
                                    @Override
                                    public void onClick(View v) {
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        f.followAccount(account, !follow);
                                    }
                                }, true);

                        // getActivity() is used here without a null check, so the dialog needs the
                        // fragment to be attached.
                        dialog.show(getActivity().getSupportFragmentManager(), null);

                    } else {
                        f.followAccount(account, !follow);
                    }
                }
            }

            @Override
            public void onUserClick(int userId) {
                UserHomePageActivity.start(getActivity(), userId);
            }
        });

        LinearLayoutManager layoutManager = new PreCacheLayoutManager(b);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(userAdapter);
    }


    public void initSwipeLayout() {
        // Both of swipeToLoadLayout's actions start off, yet the fragment still registers as its
        // refresh and load-more listener.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);

        // Clears the spinner immediately, then calls f.reloadAccounts() without waiting for it.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            f.reloadAccounts();
        });
    }

    /**
     * 初始化Fragment的视图
     */
    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_user, container, false);
        return view;
    }

    /**
     * 初始化控件数据
     */
    @Override
    public void a(Bundle savedInstanceState) {
        Timber.d("DEMOAPP:initData SearchUser", new Object[0]);
        initSwipeLayout();
        initRecyclerView();
    }

    /**
     * Dagger2 绑定
     */
    @Override
    public void a(com.jess.arms.b.a.a appComponent) {
        SearchUserComponent.Builder builder = SearchUserComponentImpl.builder();
        builder.setAppComponent(appComponent);
        builder.setModule(this);
        SearchUserComponent component = builder.build();
        component.inject(this);
    }

    @Override
    public void setSearching(boolean success) {
        // Shows STRID_success and redraws every row from the adapter's current data.
        ToastUtils.showToast(getActivity(), R.string.STRID_success);
        userAdapter.notifyDataSetChanged();
    }

    public void showEmpty() {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(getActivity(), message);
    }


    @Override
    public void onClick(View v) {

    }


    @Override
    public void showAccounts(ArrayList accounts) {
        // addLastItem runs after updateData, so it acts on the newly set accounts.
        userAdapter.updateData(true, accounts);
        userAdapter.addLastItem();
    }

    @Override
    public void e() {
        // Pull-to-refresh is disabled on this list.
    }

    @Override
    public void l() {
        // After 100 ms this only ends the loading-more state and requests no further accounts. The
        // null check skips the reset once unbind has cleared the field.
        swipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setLoadingMore(false);
                }
            }
        }, 100);

    }
}
