/*
 * Wraps a single RTM channel made from the given client and relays every channel event and request
 * result to the registered ChannelListener objects. The call order is joinChannel, then join, then
 * sendMessage or loadMembers, and finally leave and release. While no channel exists, each of
 * these methods other than joinChannel returns early. The three callback objects and the channel
 * adapter are inner classes, so they share the helper's listeners list and read its current
 * channel. Each received message is saved to local storage and the cache, announced on the event
 * bus, and then handed to the listeners as the stored RtmMsg.
 */
package com.vellara.app.rtm

import com.vellara.app.event.RtmReceiveChannelMessageEvent
import com.vellara.app.event.RtmReceiveMessageEvent
import com.vellara.app.localData.ChatLocalData
import com.vellara.app.rtm.cache.RtmMsgCache
import com.vellara.mvp.model.entity.im.RtmMsg

import timber.log.Timber

import io.agora.rtm.ErrorInfo
import io.agora.rtm.ResultCallback
import io.agora.rtm.RtmChannel
import io.agora.rtm.RtmChannelAttribute
import io.agora.rtm.RtmChannelListener
import io.agora.rtm.RtmChannelMember
import io.agora.rtm.RtmClient
import io.agora.rtm.RtmMessage

import org.simple.eventbus.EventBus

class RtmChannelHelper(private val rtmClient: RtmClient) {
    /**
     * Listeners in the order they were added; every callback below walks this list in that order.
     */
    private val listeners: MutableList<ChannelListener>

    private var channel: RtmChannel? = null

    /**
     * This one adapter is passed to createChannel, so all channel events for the created channel
     * arrive through it.
     */
    private val channelListener: ChannelListenerAdapter =
            ChannelListenerAdapter()

    /**
     * Each callback object is created once and reused for every join, send and member request.
     */
    private  val joinCallback:JoinCallback = JoinCallback()
    private  val sendCallback:SendCallback = SendCallback()
    private  val  membersCallback: MembersCallback = MembersCallback()


    /**
     * Returns the same list object behind a read-only type, so later add and remove calls show
     * through it.
     */
    val increaseListeners: List<ChannelListener>
        get() = listeners

    init {
        listeners = ArrayList()
    }

    fun addListener(listener: ChannelListener) {
        // The check uses equals, so a listener equal to one already registered is notified only
        // once.
        if (listeners.contains(listener))
            return
        listeners.add(listener)
    }

    fun sendMessage(rtmMsg: RtmMsg) {
        if (channel == null)
            return

        // The outcome of the send reaches listeners through sendCallback as onMessageSendSuccess
        // or onMessageSendFailure.
        val message = rtmClient.createMessage()

        // Only the string form of msgContent is sent as the text, so other RtmMsg fields do not
        // travel with it.
        message.text = rtmMsg.msgContent.toString()

        channel!!.sendMessage(message, sendCallback)
    }


    fun joinChannel(channelId: String) {
        try {
            // This only creates the channel; join must be called afterwards to enter it. If
            // creation throws, the field keeps its earlier value and every listener gets
            // onFailure.
            channel = rtmClient.createChannel(channelId, this.channelListener)
        } catch (e: Exception) {
            e.printStackTrace()
            for (listener in listeners) {
                listener.onFailure(e)
            }
        }

    }

    fun loadMembers() {
        if (channel == null) {
            // Without a channel, listeners receive onMembersLoaded with an empty list rather than
            // a failure.
            membersCallback.onSuccess(ArrayList())
            return
        }
        channel!!.getMembers(membersCallback)
    }

    fun removeListener(listener: ChannelListener) {
        listeners.remove(listener)
    }


    fun getChannel(): RtmChannel? {
        return channel
    }

    fun join() {
        if (channel == null)
            return
        // The outcome reaches listeners as onJoinSuccess or onJoinFailure through joinCallback.
        channel!!.join(joinCallback)
    }

    fun leave() {
        if (channel == null)
            return

        // A null callback is passed, so listeners are never told whether leaving worked.
        channel!!.leave(null)
    }

    fun release() {
        if (channel == null)
            return

        channel!!.release()
    }


    /**
     * On success the Void result is null, and it is passed on to listeners unchanged.
     */
    inner class JoinCallback : ResultCallback<Void> {
        override fun onSuccess(aVoid: Void?) {
            Timber.d("channel: ${channel?.id} joinCallback  onSuccess")
            for (listener in listeners) {
                listener.onJoinSuccess(aVoid)
            }
        }

        override fun onFailure(errorInfo: ErrorInfo?) {
            Timber.d("channel: ${channel?.id} joinCallback  onFailure")

            for (listener in listeners) {
                listener.onJoinFailure(errorInfo)
            }
        }

    }

    inner class SendCallback : ResultCallback<Void> {
        override fun onSuccess(aVoid: Void?) {
            Timber.d("channel: ${channel?.id} sendMsgCallback  onSuccess")
            for (listener in listeners) {
                listener.onMessageSendSuccess(aVoid)
            }
        }

        override fun onFailure(errorInfo: ErrorInfo?) {
            Timber.d("channel: ${channel?.id} sendMsgCallback  onFailure")
            for (listener in listeners) {
                listener.onMessageSendFailure(errorInfo)
            }
        }

    }

    inner class MembersCallback : ResultCallback<List<RtmChannelMember>> {
        /**
         * The SDK's list is forwarded as is and may be null.
         */
        override fun onSuccess(channelMemberList: List<RtmChannelMember>?) {
            Timber.d("channel: ${channel?.id} getMembersCallback  onSuccess")
            for (listener in listeners) {
                listener.onMembersLoaded(channelMemberList)
            }
        }

        override fun onFailure(errorInfo: ErrorInfo?) {
            Timber.d("channel: ${channel?.id} getMembersCallback  onSuccess")
            for (listener in listeners) {
                listener.onMembersLoadFailure(errorInfo)
            }
        }
    }

    /**
     * Every channel event is logged with the current channel id and then forwarded to each
     * listener.
     */
    inner class ChannelListenerAdapter : RtmChannelListener {

        override fun onAttributesUpdated(list: List<RtmChannelAttribute>?) {
            Timber.d("channel: ${channel?.id} onAttributesUpdated ")
            for (listener in listeners) {
                listener.onAttributesUpdated(list)
            }
        }

        override fun onMemberCountUpdated(p: Int) {
            Timber.d("channel: ${channel?.id} onMemberCountUpdated  p:${p}")
            for (listener in listeners) {
                listener.onMemberCountUpdated(p)
            }
        }

        override fun onMemberJoined(channelMember: RtmChannelMember?) {
            Timber.d("channel: ${channel?.id} onMemberJoined ")
            for (listener in listeners) {
                listener.onMemberJoined(channelMember)
            }
        }

        override fun onMemberLeft(channelMember: RtmChannelMember?) {
            Timber.d("channel: ${channel?.id} onMemberLeft ")
            for (listener in listeners) {
                listener.onMemberLeft(channelMember)
            }
        }

        override fun onMessageReceived(message: RtmMessage?, member: RtmChannelMember?) {
            Timber.d("channel: ${channel?.id} onMessageReceived ")
            // If the message or the member is null, the message is dropped without being saved,
            // posted or forwarded.
            if (message != null && member != null) {
                // Saving happens first, so the message is already stored and cached by the time
                // the events are posted and listeners run.
                val rtmMsg = saveMessage(message, member)
                // Both events carry the member's channel id and go to the default bus.
                EventBus.getDefault().post(RtmReceiveChannelMessageEvent(member.channelId))
                EventBus.getDefault().post(RtmReceiveMessageEvent(member.channelId))
                for (listener in listeners) {
                    listener.onChannelMessage(rtmMsg,member)
                }
            }
        }
    }


    /**
     * Stores the message with the sender's userId and channelId, adds the returned RtmMsg to
     * RtmMsgCache through putByToId, and returns that same object so listeners get the stored
     * instance.
     */
    private fun saveMessage(message: RtmMessage, member: RtmChannelMember): RtmMsg {
        val saveMsg = ChatLocalData.getInstance().saveReceivedMessage(message, member.userId, member.channelId)
        RtmMsgCache.getInstance().putByToId(saveMsg)
        Timber.d("received channel msg: %s -- saved    Thread:%s", saveMsg, Thread.currentThread())
        return saveMsg
    }
}
