package com.vellara.mvp.ui.fragment.conversation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di.component.DaggerConversationGuestComponent
import app.social.ProfileView
import app.social.Refreshable
import com.aspsine.swipetoloadlayout.b_2
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.jess.arms.application.h
import com.jess.arms.http.imageloader.glide.GlideArms
import com.vellara.mobile.R
import com.vellara.mvp.presenter.message.ConversationGuestPresenter
import kotlinx.android.synthetic.main.fragment_message_conversation_guest.*

class GuestConversationFragment : h<ConversationGuestPresenter>(), ProfileView, b_2 {
    private var listener: Refreshable? = null

    override fun a(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_message_conversation_guest, container, false)
    }

    override fun hideLoadingView() {
    }

    override fun showLoadingView() {
    }

    override fun getViewContext(): Context {
        return context!!
    }

    override fun a(savedInstanceState: Bundle?) {
        layoutItem.setOnClickListener(f)
        tvLogin.setOnClickListener(f)
        layoutItem.visibility = View.GONE
    }

    override fun A0() {
        f?.refreshUnreadCounts()
    }

    override fun showError(unReadCount: Int, msg: String) {
        layoutItem.visibility = View.VISIBLE
        if (unReadCount > 0) {
            layoutUnRead.visibility = View.VISIBLE
            tvUnReads.visibility = View.VISIBLE
            tvUnReads.text = if (unReadCount > 99) "99+" else unReadCount.toString()
        } else {
            layoutUnRead.visibility = View.GONE
            tvUnReads.visibility = View.GONE
        }
        val request = GlideArms.with(context!!).load(R.mipmap.ic_launcher)
        request.a(CircleCrop())
        request.into(imgAvatar)
        tvName.setText(R.string.STRID_app_name)
        imgMute.setImageDrawable(null)
        tvMsg.text = msg
    }

    override fun e() {
        listener?.refresh()
    }

    override fun M() {
    }

    override fun W() {
    }

    fun setListener(listener: Refreshable?) {
        this.listener = listener
    }

    override fun a(appComponent: com.jess.arms.b.a.a) {
        DaggerConversationGuestComponent
                .builder()
                .setAppComponent(appComponent)
                .setListModule(this)
                .build()
                .inject(this)
    }
}
