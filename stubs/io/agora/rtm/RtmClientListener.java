// Stand-in for Agora RTM's RtmClientListener: connection changes and peer messages, called on a worker thread.
package io.agora.rtm;

/**
 * Only two callbacks here; the SDK's listener also has others, such as onTokenExpired.
 */
public interface RtmClientListener {
    void onConnectionStateChanged(int state, int reason);

    void onMessageReceived(RtmMessage message, String peerId);
}
