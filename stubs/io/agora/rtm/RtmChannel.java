// Stand-in for Agora RTM's RtmChannel: joins, leaves, sends to and lists the members of one channel on the
// stand-in server's relay (see RtmClient); what the relay reports about the channel goes to its listener.
package io.agora.rtm;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class RtmChannel {
    private final RtmClient client;
    private final String channelId;
    private final RtmChannelListener listener;

    RtmChannel(RtmClient client, String channelId, RtmChannelListener listener) {
        this.client = client;
        this.channelId = channelId;
        this.listener = listener;
    }

    public String getId() {
        return channelId;
    }

    public void join(ResultCallback<Void> callback) {
        client.run(() -> {
            client.call("/rtm/channel/join", "uid", client.requireLogin(), "channel", channelId);
            return null;
        }, callback);
    }

    public void leave(ResultCallback<Void> callback) {
        client.run(() -> {
            client.call("/rtm/channel/leave", "uid", client.requireLogin(), "channel", channelId);
            return null;
        }, callback);
    }

    public void sendMessage(RtmMessage message, ResultCallback<Void> callback) {
        client.run(() -> {
            client.call("/rtm/channel/send", "uid", client.requireLogin(), "channel", channelId,
                    "text", message.getText());
            return null;
        }, callback);
    }

    public void getMembers(ResultCallback<List<RtmChannelMember>> callback) {
        client.run(() -> {
            List<RtmChannelMember> members = new ArrayList<>();
            // The members are asked for without the user's id, so a list comes back even when this
            // client has neither logged in nor joined; the real SDK answers such a call with an
            // error.
            for (JsonElement uid : client.call("/rtm/channel/members", "channel", channelId).getAsJsonArray()) {
                members.add(new RtmChannelMember(uid.getAsString(), channelId));
            }
            return members;
        }, callback);
    }

    public void release() {
        client.forget(this);
    }

    void deliver(String kind, String from, JsonObject event) {
        RtmChannelMember member = new RtmChannelMember(from, channelId);
        if ("channel".equals(kind)) {
            listener.onMessageReceived(RtmMessage.received(event.get("text").getAsString(),
                    event.get("ts").getAsLong(), false), member);
        } else if ("joined".equals(kind)) {
            listener.onMemberJoined(member);
            listener.onMemberCountUpdated(event.get("count").getAsInt());
        } else if ("left".equals(kind)) {
            listener.onMemberLeft(member);
            listener.onMemberCountUpdated(event.get("count").getAsInt());
        }
    }
}
