/*
 * Sends and fetches chat messages for the video in esportVideoId, and both paths need that id
 * before they do anything. Input comes from the send button or from the keyboard's send or enter
 * action, and is cleared afterwards. Messages are fetched in batches of 20 starting from
 * lastChatId, and startPolling schedules one fetch after 3000 ms, which onDestroy cancels.
 */
package com.vellara.mvp.presenter.esport

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.esports.contract.ChatModel2
import app.esports.contract.ChatView
import com.jess.arms.mvp.BasePresenter
import com.vellara.app.utils.ToastUtils
import com.vellara.mobile.R
import io.reactivex.functions.Consumer
import timber.log.Timber

class EsportVideoDiscussionPresenter(model: ChatModel2, view: ChatView) : BasePresenter<ChatModel2, ChatView>(model,view), TextView.OnEditorActionListener, TextWatcher,
    View.OnClickListener {
    /**
     * 目前已拉去的最新消息的聊天Id
     */
    private var lastChatId:Long = 0
    var esportVideoId:Long? = null
    /**
     * 轮询句柄
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * 发送聊天消息
     */
    private fun sendMessage(msg:String){
        // Without a video id nothing is sent and a toast tells the user. A rejected reply shows
        // its msg, and a failure shows the throwable's message.
        esportVideoId?.let {
            a("sendMessage",mModel.postChatMessage(msg,it),{
                if(!it.isSuccess){
                    ToastUtils.showToast(mRootView.context,it.msg)
                }
            }, object : Consumer<Throwable> {
                override fun accept(t: Throwable) {
                    ToastUtils.showToast(mRootView.context,t.message)
                }
            })
        }?:run{
            Timber.d("esportVideoId is null")
            ToastUtils.showToast(mRootView.context,R.string.STRID_esport_video_discussion_no_start)
        }
    }

    private fun sendCurrentInput(){
        val msg = mRootView.getChatInput()
        if (msg != null && !TextUtils.isEmpty(msg)) {
            sendMessage(msg)
            // The input is cleared as soon as the request is started, without waiting for its
            // result.
            mRootView.clearChatInput()
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.btnSend -> { sendCurrentInput() }
        }
    }

    override fun onDestroy() {
        // Removes a pending poll so fetchMessages cannot run after the presenter is destroyed.
        handler.removeCallbacks(pollRunnable)
        super.onDestroy()
    }

    //监听消息下发事件
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if(actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)){
            sendCurrentInput()
        }
        // Returning false leaves the event unconsumed. Because the input is cleared after the
        // first send, a repeated call finds it empty and sends nothing.
        return false
    }

    private val pollRunnable = object : Runnable{
        override fun run() {
            fetchMessages()
        }
    }

    fun startPolling(){
        // Posts a single delayed fetch; nothing in this class posts pollRunnable again.
        handler.postDelayed(pollRunnable,3000)

    }
    //拉取消息
    fun fetchMessages(){
        esportVideoId?.let {
            // now is captured before the request and passed to the view on both success and
            // failure.
            val now = System.currentTimeMillis()
            a("getMessages", mModel.requestChatMessages(lastChatId, it, 20), {
                val messages = it.data?.messages
                if (messages != null && messages.size>0) {//设置最后消息偏移
                    // For example, messages with ids 5 to 9 make the next request pass 9. A null
                    // chatId resets the cursor to 0.
                    lastChatId = messages.get(messages.size-1).chatId?:0
                }
                mRootView.showChatMessages(messages,now)
            }, object : Consumer<Throwable> {
                override fun accept(t: Throwable) {
                    t.printStackTrace()
                    // A failure passes null messages to the view.
                    mRootView.showChatMessages(null,now)
                }
            })
        }?:run{
            Timber.d("esportVideoId is null")
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The pencil hint icon shows only while the input is empty.
        mRootView.setEditIconVisible(TextUtils.isEmpty(s))
    }
}
