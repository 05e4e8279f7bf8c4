/*
 * Shows recommended accounts, in the mode passed to newInstance, with pull-to-refresh, paging and
 * follow toggles. When A0() runs, setupView copies mode into f.pageIndex, builds the swipe layout
 * and adapter, and calls refreshAll; mode 3 also checks the location permission. In that mode, a
 * granted permission with location switched on sends the last known location to f and hides the
 * no-location panel. A denial, or location switched off, shows the panel instead; its button opens
 * the system location settings, and the check runs again on return. Pages arrive through
 * showRecommendAccounts, and load-more asks f for the page after the adapter's last cursor.
 */
package com.vellara.mvp.ui.fragment.user;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.di.user.DaggerRecomAccountDetailComponent;
import app.di.user.RecomAccountDetailComponent;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.a;
import com.aspsine.swipetoloadlayout.b_2;
import com.blankj.utilcode.util.PermissionUtils;
import com.jess.arms.application.h;
import com.vellara.app.localData.Account2;
import com.vellara.app.utils.CommonDialog;
import com.vellara.app.utils.LocationHelper;
import com.vellara.app.utils.ToastUtils;
import com.vellara.mobile.R;
import com.vellara.mvp.model.entity.user.RecomAccount;
import com.vellara.mvp.presenter.user.RecomAccountDetailPresenter;
import com.vellara.mvp.ui.activity.user.UserHomePageActivity;
import com.vellara.mvp.ui.adapter.follow.RecomAccountAdapter;
import com.vellara.mvp.ui.widget.PreCacheLayoutManager;
import app.mvp.contract.follow.RecommendView;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class RecomAccountDetailFragment extends h<RecomAccountDetailPresenter> implements RecommendView, b_2, a, View.OnClickListener {
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.llNoLocation)
    LinearLayout llNoLocation;

    @BindView(R.id.llTurnOnAccess)
    LinearLayout llTurnOnAccess;

    public RecomAccountAdapter adapter;

    /**
     * Request code for the location settings screen; onActivityResult compares incoming results
     * against it.
     */
    public static int requestCode = 100;
    /**
     * Kept only in this field, not in arguments, until setupView copies it into f.pageIndex.
     */
    public int mode = 0;



    public RecomAccountDetailFragment(){
        super();
    }

    public static RecomAccountDetailFragment newInstance(int mode){
        RecomAccountDetailFragment fragment = new RecomAccountDetailFragment();
        fragment.mode = mode;
        return fragment;
    }

    @Override
    protected void A0() {
        super.A0();
        // Setup runs from here, not from a(Bundle), which is empty in this fragment.
        setupView();
    }

    public void openLocationSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Opening settings for a result means the return reaches onActivityResult, which repeats
        // the permission check.
        startActivityForResult(intent, requestCode);
    }

    public void initAdapter() {
        ArrayList<RecomAccount> listData = new ArrayList<>();
        // f.pageIndex is passed in when the adapter is built, which is why setupView assigns it
        // before calling initAdapter.
        adapter = new RecomAccountAdapter(getActivity(), listData, new RecomAccountAdapter.FollowListener() {
            @Override
            public void onAccountClick(int accountId) {
                UserHomePageActivity.start(getActivity(), accountId);
            }

            @Override
            public void onFollowToggle(RecomAccount account, boolean isFollow) {
                // Follow toggles go ahead only when requireLogin returns false; when isFollow is
                // true, confirming the dialog sends followAccount with false, and cancelling sends
                // nothing.
                if (!Account2.getInstance(getActivity()).requireLogin(getActivity())) {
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
                                        f.followAccount(account, !isFollow);
                                    }
                                }, true);
                        dialog.show(getActivity().getSupportFragmentManager(), null);
                    } else {
                        f.followAccount(account, !isFollow);
                    }

                }
            }
        }, f.pageIndex);

        LinearLayoutManager llManager = new PreCacheLayoutManager(b);
        llManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llManager);
        recyclerView.setAdapter(adapter);

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Start loading more once scrolling stops at the bottom of the list
                if (swipeToLoadLayout != null) {
                    // The swipe layout field is nulled by unbind in the view binding, hence the
                    // guard; the list counts as at its end when it cannot scroll further down.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && swipeToLoadLayout.c() && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                        swipeToLoadLayout.setLoadingMore(true);
                    }
                }
            }
        });
    }

    public void initSwipeLayout(){
        // Load-more starts off and is turned on by showRecommendAccounts only after a page of ten
        // or more accounts.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(true);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // This lambda is registered last, so it is the refresh listener kept, and a pull sends the
        // current last known location to f instead of reloading pages.
        swipeToLoadLayout.setOnRefreshListener(() -> {
            Location location = LocationHelper.getInstance(getActivity()).getLastKnownLocation();
            f.updateLocation(location);
        });
    }

    @Override
    public void M() {
        super.M();
        // Stops the refresh spinner when the view is still bound.
        if (null != swipeToLoadLayout) swipeToLoadLayout.setRefreshing(false);
    }

    public boolean isLocationMode(){
        // Page index 3 is the only value that triggers the location checks in setupView.
        return f.pageIndex == 3;
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recom_account_detail, container, false);
    }

    @Override
    public void a(Bundle savedInstanceState) {

    }

    @Override
    public void e() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void a(com.jess.arms.b.a.a appComponent) {
        RecomAccountDetailComponent.RecomAccountDetailComponentBuilder builder = DaggerRecomAccountDetailComponent.builder();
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
        // The request runs 100 ms later, and the runnable checks the field again because the view
        // may have been unbound by then.
        swipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != swipeToLoadLayout) {
                    swipeToLoadLayout.setLoadingMore(false);
                    f.loadRecomAccounts(adapter.getLastCursor());
                }
            }
        }, 100);
    }


    @Override
    public void setLoadingVisible(boolean swap) {
        ToastUtils.showToast(getActivity(), R.string.STRID_success);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showRecommendAccounts(boolean swap, ArrayList list) {
        if(list!=null){
            adapter.updateData(swap, list);
            // Fewer than ten accounts marks the end: 3 accounts turn load-more off and add the
            // no-more footer, while 10 keep paging on.
            boolean isEnd = (list == null? 0 : list.size()) < 10;
            swipeToLoadLayout.setLoadMoreEnabled(!isEnd);
            if (isEnd) {
                adapter.addNoMoreItem();
            }
        }

    }



    public void setupView(){
        // Must come before initAdapter, which hands f.pageIndex to the adapter, and before
        // refreshAll.
        f.pageIndex= mode;
        initSwipeLayout();
        initAdapter();
        f.refreshAll();
        // Only mode 3 asks for location; the other modes never show the no-location panel from
        // here.
        if(isLocationMode()){
            checkLocationPermission();
        }
    }

    @OnClick({R.id.llTurnOnAccess})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.llTurnOnAccess:
                openLocationSettings();
                break;
        }

    }


    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.saveToCache();
        }
    }

    public void checkLocationPermission() {
        // The whole location permission group is requested; the callback is attached before
        // request so the result reaches it.
        PermissionUtils permission = PermissionUtils.permission(Manifest.permission_group.LOCATION);
        permission.callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                // A granted permission is not enough: with location services switched off, the
                // no-location panel is shown instead.
                if (LocationHelper.getInstance(getActivity()).isLocationEnabled()) {
                    loadLocation();
                } else {
                    showLocationDisabled();
                }
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                // Permanent and one-time denials lead to the same panel.
                showLocationDisabled();
            }
        });
        permission.request();
    }

    public void showLocationDisabled() {
        llNoLocation.setVisibility(View.VISIBLE);
    }


    public void loadLocation() {
        Location location = LocationHelper.getInstance(getActivity()).getLastKnownLocation();
        // getLastKnownLocation may return null; then no update is sent, but the panel is still
        // hidden.
        if (location != null) {
            Timber.d("SAMPLEAPP: " + location.getLongitude() + " : " + location.getLatitude(), new Object[0]);
            f.updateLocation(location);
        }
        llNoLocation.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // Any result from the settings screen reruns the permission check, whatever resultCode is,
        // which then shows or hides the panel.
        if (reqCode == requestCode) {
            checkLocationPermission();
        }
    }
}
