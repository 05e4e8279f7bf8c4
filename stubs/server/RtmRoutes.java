// Stand-in server (see StandInServer): the relay that stands in for the real-time messaging service (the
// io.agora.rtm stand-in in stubs/ talks to it). A logged-in user has a queue of events; a peer message goes to
// the receiver's queue (kept until the receiver next logs in and polls, when it is offline), a channel message
// to the queue of every other member of the channel; a client takes its queue with /rtm/poll. A client logs in
// with a token that /api/chat/token gave out. The official channel list and the channels' mute times come from
// seed/rtm.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class RtmRoutes {
    private final Map<String, Deque<JsonObject>> queues = new HashMap<>();
    private final Set<String> online = new LinkedHashSet<>();
    private final Map<String, Set<String>> channels = new HashMap<>();
    private final Set<String> tokens = new HashSet<>();
    private final StandInServer server;

    private RtmRoutes(StandInServer server) {
        this.server = server;
    }

    static void register(StandInServer server) {
        RtmRoutes rtm = new RtmRoutes(server);
        server.route("/api/chat/token", rtm::token);
        server.route("/api/chat/official/channels", rtm::officialChannels);
        server.route("/api/chat/channel/mute/get", rtm::channelMute);
        server.route("/rtm/login", rtm::login);
        server.route("/rtm/logout", rtm::logout);
        server.route("/rtm/send", rtm::send);
        server.route("/rtm/poll", rtm::poll);
        server.route("/rtm/channel/join", rtm::join);
        server.route("/rtm/channel/leave", rtm::leave);
        server.route("/rtm/channel/send", rtm::sendToChannel);
        server.route("/rtm/channel/members", rtm::members);
    }

    private synchronized Object token(StandInServer.Call call) {
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        return data;
    }

    private Object officialChannels(StandInServer.Call call) {
        JsonObject data = new JsonObject();
        data.add("channels", server.seed("rtm").get("channels"));
        return data;
    }

    /** Times in seconds; a channel without a mute in the seed is not muted. */
    private Object channelMute(StandInServer.Call call) {
        JsonObject mute = server.seed("rtm").getAsJsonObject("mutes").getAsJsonObject(required(call, "channel"));
        JsonObject data = new JsonObject();
        data.addProperty("start_at", mute == null ? 0 : mute.get("start_at").getAsLong());
        data.addProperty("duration", mute == null ? 0 : mute.get("duration").getAsLong());
        data.addProperty("now", System.currentTimeMillis() / 1000);
        return data;
    }

    private synchronized Object login(StandInServer.Call call) {
        String uid = required(call, "uid");
        // Any token from /api/chat/token is accepted for any uid, and tokens never expire here,
        // unlike the real-time messaging service's own tokens, which are bound to one user id and
        // carry an expiry.
        if (!tokens.contains(required(call, "token"))) {
            throw new IllegalArgumentException("unknown token");
        }
        online.add(uid);
        queue(uid);
        return new JsonObject();
    }

    private synchronized Object logout(StandInServer.Call call) {
        String uid = required(call, "uid");
        online.remove(uid);
        for (Map.Entry<String, Set<String>> channel : channels.entrySet()) {
            if (channel.getValue().remove(uid)) {
                tellMembers(channel.getKey(), uid, "left");
            }
        }
        return new JsonObject();
    }

    private synchronized Object send(StandInServer.Call call) {
        String uid = loggedIn(call);
        JsonObject event = event("peer", uid, call.form.getOrDefault("text", ""));
        event.addProperty("offline", !online.contains(required(call, "to")));
        queue(required(call, "to")).add(event);
        return new JsonObject();
    }

    private synchronized Object poll(StandInServer.Call call) {
        String uid = loggedIn(call);
        Deque<JsonObject> queue = queue(uid);
        JsonArray events = new JsonArray();
        while (!queue.isEmpty()) {
            events.add(queue.poll());
        }
        return events;
    }

    private synchronized Object join(StandInServer.Call call) {
        String uid = loggedIn(call);
        String channel = required(call, "channel");
        if (channels.computeIfAbsent(channel, id -> new LinkedHashSet<>()).add(uid)) {
            tellMembers(channel, uid, "joined");
        }
        return new JsonObject();
    }

    private synchronized Object leave(StandInServer.Call call) {
        String uid = loggedIn(call);
        String channel = required(call, "channel");
        Set<String> members = channels.get(channel);
        if (members != null && members.remove(uid)) {
            tellMembers(channel, uid, "left");
        }
        return new JsonObject();
    }

    private synchronized Object sendToChannel(StandInServer.Call call) {
        String uid = loggedIn(call);
        String channel = required(call, "channel");
        Set<String> members = channels.get(channel);
        if (members == null || !members.contains(uid)) {
            throw new IllegalStateException(uid + " is not in " + channel);
        }
        for (String member : members) {
            if (!member.equals(uid)) {
                JsonObject event = event("channel", uid, call.form.getOrDefault("text", ""));
                event.addProperty("channel", channel);
                queue(member).add(event);
            }
        }
        return new JsonObject();
    }

    private synchronized Object members(StandInServer.Call call) {
        JsonArray list = new JsonArray();
        Set<String> members = channels.get(required(call, "channel"));
        if (members != null) {
            members.forEach(list::add);
        }
        return list;
    }

    private void tellMembers(String channel, String uid, String kind) {
        Set<String> members = channels.get(channel);
        for (String member : members) {
            if (!member.equals(uid)) {
                JsonObject event = new JsonObject();
                event.addProperty("kind", kind);
                event.addProperty("from", uid);
                event.addProperty("channel", channel);
                event.addProperty("count", members.size());
                queue(member).add(event);
            }
        }
    }

    private static JsonObject event(String kind, String from, String text) {
        JsonObject event = new JsonObject();
        event.addProperty("kind", kind);
        event.addProperty("from", from);
        event.addProperty("text", text);
        event.addProperty("ts", System.currentTimeMillis());
        return event;
    }

    private Deque<JsonObject> queue(String uid) {
        return queues.computeIfAbsent(uid, id -> new ArrayDeque<>());
    }

    private String loggedIn(StandInServer.Call call) {
        String uid = required(call, "uid");
        if (!online.contains(uid)) {
            throw new IllegalStateException(uid + " is not logged in");
        }
        return uid;
    }

    private static String required(StandInServer.Call call, String name) {
        String value = call.get(name, null);
        if (value == null) {
            throw new IllegalArgumentException("missing " + name);
        }
        return value;
    }
}
