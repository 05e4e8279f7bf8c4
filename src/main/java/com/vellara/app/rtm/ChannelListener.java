/*
 * Callbacks for one RTM channel: joining, loading members, member joins, leaves and count changes,
 * attribute updates, send results and incoming messages. Messages arrive already converted to the
 * app's RtmMsg, together with the sending member. The Void parameters carry no value.
 */
package com.vellara.app.rtm;

import com.vellara.mvp.model.entity.im.RtmMsg;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelMember;

import java.util.List;

public interface ChannelListener
{
    void onFailure(Exception exception);


    void onMessageSendFailure(ErrorInfo errorInfo);

    void onJoinSuccess(Void var);

    void onJoinFailure(ErrorInfo errorInfo);

    void onMembersLoaded(List<RtmChannelMember> members);

    void onMessageSendSuccess(Void aVoid);

    void onMembersLoadFailure(ErrorInfo errorInfo);

    void onAttributesUpdated(List<RtmChannelAttribute> attributes);

    void onMemberCountUpdated(int memberCount);

    void onMemberJoined(RtmChannelMember member);

    void onMemberLeft(RtmChannelMember member);

    void onChannelMessage(RtmMsg rtmMessage, RtmChannelMember fromMember);


}
