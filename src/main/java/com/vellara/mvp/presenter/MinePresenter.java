/*
 * Fetches the user profile and copies it into the Account2 singleton before handing it to the
 * view. The fetch runs on every resume and whenever a TypeEvent with type 4 arrives, so selecting
 * that tab refreshes the same data again.
 */
package com.vellara.mvp.presenter;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.channel.ProfileService;
import app.channel.ProfileView;

import com.jess.arms.d.f_2;
import com.jess.arms.mvp.BasePresenter;
import com.vellara.app.event.TypeEvent;
import com.vellara.app.localData.Account2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.Subscriber;

public class MinePresenter extends BasePresenter<ProfileService, ProfileView> {

    RxErrorHandler errorHandler;
    f_2 appManager;
    Application application;

    public MinePresenter(ProfileService model, ProfileView rootView) {
        super(model, rootView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        // No cache check, so each resume sends a new profile request.
        loadProfile();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void onCreate() {

    }

    @Subscriber
    public void onMainTabSelected(TypeEvent event) {
        // Only type 4 triggers a reload; other tab types are ignored.
        if (event.type == 4) {
            loadProfile();
        }
    }

    public void loadProfile() {
        a("getProfile",
                c_4.getProfile(),
                resp -> {
                    if (resp.isSuccess()) {
                        // Account2 is updated before showProfile, so the view reads account state
                        // that already includes this reply.
                        Account2.getInstance(f.getActivity()).updateFromProfile((resp.getData().profile));
                        // Counts map as written: unReadMessageCount goes to setUnreadFollows and
                        // unReadReplyCount to setUnreadMessages.
                        Account2.getInstance(f.getActivity()).setUnreadFollows(resp.getData().unReadMessageCount);
                        Account2.getInstance(f.getActivity()).setUnreadMessages(resp.getData().unReadReplyCount);
                        Account2.getInstance(f.getActivity()).setUnreadNotices(resp.getData().unReadNoticeCount);
                        Account2.getInstance(f.getActivity()).setUnreadLikes(resp.getData().unReadLikeCount);
                        f.showProfile(resp.getData());
                    }
                    // Runs whether or not the reply succeeded, so loading ends on every reply as
                    // well as on error.
                    f.hideLoading();
                },
                e -> {
                    f.hideLoading();
                }
                    ,false
                );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
