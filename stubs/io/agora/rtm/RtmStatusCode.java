// Stand-in for Agora RTM's RtmStatusCode: the connection states and reasons the stand-in client reports.
package io.agora.rtm;

public class RtmStatusCode {
    /**
     * Only two states and two reasons here; the SDK also has connecting, reconnecting and aborted
     * states.
     */
    public static class ConnectionState {
        public static final int CONNECTION_STATE_DISCONNECTED = 1;
        public static final int CONNECTION_STATE_CONNECTED = 3;
    }

    public static class ConnectionChangeReason {
        public static final int CONNECTION_CHANGE_REASON_LOGIN_SUCCESS = 2;
        public static final int CONNECTION_CHANGE_REASON_LOGOUT = 8;
    }
}
