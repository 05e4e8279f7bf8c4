/*
 * Hosts the messages tab. It picks a conversation child fragment based on sign-in state, wires its
 * views to an injected MessagePresenter, and acts as the SocialView the presenter calls back. The
 * presenter receives clicks on the settings bar, the close icon and the go text. It is told to
 * prompt for notifications during setup and to finish that prompt whenever the fragment resumes or
 * becomes visible. Presenter callbacks show or hide the settings bar, or open a
 * notification-permission dialog that is kept in one field so it can be closed on destroy. Child
 * fragments get this fragment as their listener, and any child that implements OnRefreshListener
 * handles pull-to-refresh on the shared swipe layout, which refresh() stops.
 */
package com.vellara.mvp.ui.fragment.conversation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.aspsine.swipetoloadlayout.OnRefreshListener
import com.jess.arms.base.BaseFragment
import com.jess.arms.di.component.AppComponent
import com.vellara.mobile.R as AppR
import com.vellara.app.localData.Account
import com.vellara.app.utils.AppUtils
import com.vellara.app.utils.CommonDialog
import com.vellara.app.utils.PermissionUtils2
import com.vellara.mobile.R
import com.vellara.mvp.presenter.message.MessagePresenter
import com.vellara.mvp.ui.widget.VpSwipeRefreshLayout
import app.di.component.DaggerMessageComponent
import app.social.Refreshable
import app.social.SocialView

class MessageFragment : BaseFragment<MessagePresenter?>(), Refreshable, SocialView {

    /**
     * Holds the most recent notification-permission dialog. Its button callbacks read this field
     * to close it, and dismissSettingsDialog closes it while it is visible.
     */
    private var dialog: CommonDialog? = null

    override fun A0() {
        super.A0()
        // The child is chosen only here, from the sign-in state at this moment; onAttachFragment
        // then hooks it up to this fragment.
        val transaction = childFragmentManager.beginTransaction()
        // Signed-in users get the full conversation list, everyone else the guest one
        transaction.replace(
            R.id.fragmentConversation,
            if (Account.getInstance(context).isSignedIn) ConversationFragment() else GuestConversationFragment()
        )
        transaction.commit()
        // A single presenter instance handles clicks from all three views.
        requireView().findViewById<RelativeLayout>(AppR.id.llSettingLayout).setOnClickListener(mPresenter)
        requireView().findViewById<ImageView>(AppR.id.imgClose).setOnClickListener(mPresenter)
        requireView().findViewById<TextView>(AppR.id.tvGo).setOnClickListener(mPresenter)
        mPresenter!!.promptNotificationOnce()
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showProgressDialog() {
        // Hides the settings bar; showNetworkError shows it again.
        requireView().findViewById<RelativeLayout>(AppR.id.llSettingLayout).visibility = View.GONE
    }

    override fun dismissProgressDialog() {
        // Any earlier dialog that is still showing is closed first, before the field is
        // overwritten with the new one.
        dismissSettingsDialog()
        val commonDialog = CommonDialog(context)
        // Both buttons close the dialog and end the prompt; only the second button also requests
        // the permission.
        commonDialog.setContent(R.string.STRID_tip, R.string.STRID_notification_permission, R.string.cancel, R.string.STRID_ok, {
            dialog!!.dismiss()
            mPresenter?.finishNotificationPrompt()
        }, {
            dialog!!.dismiss()
            PermissionUtils2.requestPermission(context!!)
            mPresenter?.finishNotificationPrompt()
        }, false)
        dialog = commonDialog
        commonDialog.show(childFragmentManager, null)
    }

    /**
     * 通过此方法可以使 Fragment 能够与外界做一些交互和通信
     * @param data Object
     */
    override fun setData(data: Any?) {

    }

    override fun showMessage(message: String) {

    }

    override fun initView(inflater: LayoutInflater, parent: ViewGroup?, savedInstance: Bundle?): View {
        return inflater.inflate(R.layout.fragment_message, parent, false).also {
            it.setPadding(0, AppUtils.getClientType(), 0, 0)
        }
    }

    override fun initData(savedInstance: Bundle?) {
        activity?.let {
            val act = it as AppCompatActivity
            act.setSupportActionBar(it.findViewById<Toolbar>(AppR.id.toolbar))
            act.title = null
        }
        // Pull-to-refresh stays enabled, but loading more from the bottom is turned off.
        view?.findViewById<VpSwipeRefreshLayout>(AppR.id.sRLayout)?.setLoadMoreEnabled(false)
        mPresenter?.loadProfile()
        // Everyone gets the profile load; the last tap notice is fetched only for signed-in users.
        if (Account.getInstance(context).isSignedIn) {
            mPresenter?.loadLastTapNotice()
        }
    }


    override fun refresh() {
        // Only stops the spinner; the reload itself is done by whichever child was set as
        // OnRefreshListener.
        view?.findViewById<VpSwipeRefreshLayout>(AppR.id.sRLayout)?.setRefreshing(false)
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Builds the component with this fragment as the module argument and injects this
        // fragment's dependencies.
        DaggerMessageComponent //如找不到该类,请编译一下项目
            .builder()
            .setAppComponent(appComponent as com.jess.arms.b.a.a)
            .setChatModule(this)
            .build()
            .inject(this)
    }

    override fun showNetworkError() {
        requireView().findViewById<RelativeLayout>(AppR.id.llSettingLayout).run {
            // Shows the settings bar in its selected state, undoing the hide done by
            // showProgressDialog.
            visibility = View.VISIBLE
            isSelected = true
        }
    }

    override fun getViewContext(): Context {
        return context!!
    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        when (childFragment) {
            is ConversationFragment -> {
                childFragment.setListener(this)
            }

            is GuestConversationFragment -> {
                childFragment.setListener(this)
            }
        }
        // If the view does not exist yet, the safe call skips this, and the swipe layout keeps any
        // earlier listener.
        if (childFragment is OnRefreshListener) {
            view?.findViewById<VpSwipeRefreshLayout>(AppR.id.sRLayout)
                ?.setOnRefreshListener(childFragment)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The dialog is closed before super so a visible one does not outlive the fragment.
        dismissSettingsDialog()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<TextView>(AppR.id.toolbar_title).setText(R.string.STRID_main_tab_message)
        // Each return to this fragment ends the notification prompt, as setUserVisibleHint does
        // when the fragment becomes visible.
        mPresenter?.finishNotificationPrompt()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            mPresenter?.finishNotificationPrompt()
        }
    }

    fun dismissSettingsDialog() {
        // Does nothing when no dialog exists or it is already hidden.
        dialog?.takeIf { it.isVisible }?.apply { dismiss() }
    }
}
