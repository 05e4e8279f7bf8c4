// Stand-in server (see StandInServer): the relay that stands in for the real-time messaging service (the
// io.agora.rtm stand-in in stubs/ talks to it). A logged-in user has a queue of events; a peer message goes to
// the receiver's queue (kept until the receiver next logs in and polls, when it is offline), a channel message
// to the queue of every other member of the channel; a client takes its queue with /rtm/poll.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

final class RtmRoutes {
    private final Map<String, Deque<JsonObject>> queues = new HashMap<>();
    private final Set<String> online = new LinkedHashSet<>();
    private final Map<String, Set<String>> channels = new HashMap<>();

    private RtmRoutes() {
    }

    static void register(StandInServer server) {
        RtmRoutes rtm = new RtmRoutes();
        server.route("/rtm/login", rtm::login);
        server.route("/rtm/logout", rtm::logout);
        server.route("/rtm/send", rtm::send);
        server.route("/rtm/poll", rtm::poll);
        server.route("/rtm/channel/join", rtm::join);
        server.route("/rtm/channel/leave", rtm::leave);
        server.route("/rtm/channel/send", rtm::sendToChannel);
        server.route("/rtm/channel/members", rtm::members);
    }

    private synchronized Object login(StandInServer.Call call) {
        String uid = required(call, "uid");
        required(call, "token");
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
