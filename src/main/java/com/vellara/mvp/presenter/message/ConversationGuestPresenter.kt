package com.vellara.mvp.presenter.message

import android.view.View
import app.social.ProfileModel
import app.social.ProfileView
import com.jess.arms.mvp.BasePresenter
import com.vellara.app.utils.AppUtils
import com.vellara.mobile.R
import com.vellara.mvp.model.entity.comm.Notice
import com.vellara.mvp.model.entity.responses.NoticeListResp
import com.vellara.mvp.model.entity.responses.ProfileResp
import io.reactivex.functions.Consumer

/**
 * The guest's messages tab: one row with the newest notice and its unread count, and a sign-in
 * button; both send the guest to sign in.
 */
class ConversationGuestPresenter(model: ProfileModel, view: ProfileView) :
    BasePresenter<ProfileModel, ProfileView>(model, view), View.OnClickListener {

    /**
     * The newest notice is needed first; with none, nothing is shown and the profile is never
     * requested.
     */
    fun refreshUnreadCounts() {
        a("getNoticeList", mModel.noticeList, Consumer { resp: NoticeListResp ->
            val notice = resp.data?.dataList?.getOrNull(0) as? Notice ?: return@Consumer
            // If the profile request fails, the notice text still shows, with a count of 0.
            a("getProfile", mModel.profile, Consumer { profile: ProfileResp ->
                mRootView.showError(profile.data?.unReadNoticeCount ?: 0, notice.contentStr)
            }, Consumer { mRootView.showError(0, notice.contentStr) })
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The row and the sign-in button both lead to sign-in; other views, and a null view,
            // do nothing.
            R.id.layoutItem, R.id.tvLogin -> AppUtils.jumpToLogin(mRootView.viewContext)
        }
    }
}
