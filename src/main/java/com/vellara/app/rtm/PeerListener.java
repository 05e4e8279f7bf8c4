/*
 * Callbacks for peer-to-peer RTM events: online status per peer, connection state changes and
 * incoming messages.
 */
package com.vellara.app.rtm;

import com.vellara.mvp.model.entity.im.RtmMsg;

import java.util.Map;

public interface PeerListener
{
    void onPeersOnlineStatusChanged(Map<String, Integer> status);

    void onConnectionStateChanged(int state, int reason);

    void onPeerMessage(RtmMsg rtmMessage, String userId);


}
