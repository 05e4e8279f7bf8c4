// Stand-in server: the esports part's endpoints (league tags, rankings, calendar, matches, match videos, battle
// details, team info and the live chat of a match video), answered from seed/esports.json and what the app posted.
// Seed times are hours from the server's start ("start_in_hours"); answers give start_at in seconds.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class EsportsRoutes {
    private static final String PART = "esports";
    private static final long DAY = 24 * 3600;

    private EsportsRoutes() {
    }

    static void register(StandInServer s) {
        long startedAt = System.currentTimeMillis() / 1000;

        // time: every league tag.
        s.route("/api/esports/tag/list", call -> {
            JsonObject data = new JsonObject();
            data.add("tags", seed(s).getAsJsonArray("tags"));
            return data;
        });

        // tag_id: the standings of one league.
        s.route("/api/esports/rank/list", call -> {
            JsonObject ranks = seed(s).getAsJsonObject("ranks");
            String tag = call.get("tag_id", "0");
            JsonObject data = new JsonObject();
            data.add("items", ranks.has(tag) ? ranks.get(tag) : new JsonArray());
            return data;
        });

        // start_at, finish_at (seconds), tag_id: the days (start times) in that range that have a match of the league.
        s.route("/api/esports/calendar", call -> {
            JsonArray days = new JsonArray();
            for (JsonObject m : matches(s, startedAt, call.getInt("tag_id", 0), 0,
                    Long.parseLong(call.get("start_at", "0")), Long.parseLong(call.get("finish_at", "0")))) {
                days.add(m.get("start_at").getAsLong());
            }
            JsonObject data = new JsonObject();
            data.add("days", days);
            return data;
        });

        // start_at, finish_at (seconds), tag_id (0: any), team_id (left out or 0: any): the matches in that range.
        s.route("/api/esports/match/list", call -> matchList(matches(s, startedAt, call.getInt("tag_id", 0),
                Long.parseLong(call.get("team_id", "0")), Long.parseLong(call.get("start_at", "0")),
                Long.parseLong(call.get("finish_at", String.valueOf(Long.MAX_VALUE))))));

        // start_at (seconds), tag_id, team_id: the matches of the day that starts at start_at.
        s.route("/api/esports/match/day", call -> {
            long from = Long.parseLong(call.get("start_at", "0"));
            return matchList(matches(s, startedAt, call.getInt("tag_id", 0), Long.parseLong(call.get("team_id", "0")),
                    from, from + DAY - 1));
        });

        // match_id: one match with its rounds.
        s.route("/api/esports/match/get", call -> {
            long id = Long.parseLong(call.get("match_id", "0"));
            JsonObject data = new JsonObject();
            for (JsonObject m : matches(s, startedAt, 0, 0, 0, Long.MAX_VALUE)) {
                if (m.get("match_id").getAsLong() == id) data.add("match", m);
            }
            return data;
        });

        // battle_id: the statistics of one round.
        s.route("/api/esports/battle/detail", call -> {
            String id = call.get("battle_id", "");
            JsonObject data = new JsonObject();
            for (JsonElement e : seed(s).getAsJsonArray("battles")) {
                if (id.equals(e.getAsJsonObject().get("battle_id").getAsString())) data.add("detail", e);
            }
            return data;
        });

        // team_id: one team with its players.
        s.route("/api/esports/team/get", call -> {
            JsonObject data = new JsonObject();
            JsonObject team = team(s, Long.parseLong(call.get("team_id", "0")));
            if (team != null) data.add("team", team);
            return data;
        });

        // start_at (seconds; 0: the latest day that has videos), tag_id (0: any): the videos of that day.
        s.route("/api/esports/video/day", call -> {
            int tag = call.getInt("tag_id", 0);
            long from = Long.parseLong(call.get("start_at", "0"));
            List<JsonObject> all = videos(s, startedAt, tag, 0, Long.MAX_VALUE);
            if (from == 0 && !all.isEmpty()) {
                from = all.get(all.size() - 1).get("start_at").getAsLong() / DAY * DAY;
            }
            JsonObject data = new JsonObject();
            data.add("videos", toArray(videos(s, startedAt, tag, from, from + DAY - 1)));
            return data;
        });

        // page (from 0), size, start_at (seconds), tag_id (0: any): older videos of the league, newest first.
        s.route("/api/esports/video/more", call -> {
            List<JsonObject> found = videos(s, startedAt, call.getInt("tag_id", 0), 0,
                    Long.parseLong(call.get("start_at", "0")) - 1);
            found.sort(Comparator.comparingLong((JsonObject v) -> v.get("start_at").getAsLong()).reversed());
            int size = call.getInt("size", 20);
            int from = Math.max(call.getInt("page", 0), 0) * size;
            JsonObject data = new JsonObject();
            data.add("videos", toArray(found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()))));
            return data;
        });

        // chat_id (the last one the app has), esports_video_id, size: the next messages of that video's chat.
        s.route("/api/esports/chat/list", call -> {
            long after = Long.parseLong(call.get("chat_id", "0"));
            long video = Long.parseLong(call.get("esports_video_id", "0"));
            int size = call.getInt("size", 20);
            JsonArray messages = new JsonArray();
            synchronized (s) {
                for (JsonElement e : seed(s).getAsJsonArray("chats")) {
                    JsonObject c = e.getAsJsonObject();
                    if (c.get("esports_video_id").getAsLong() == video && c.get("chat_id").getAsLong() > after
                            && messages.size() < size) {
                        messages.add(c);
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("messages", messages);
            return data;
        });

        // content, esports_video_id: a chat line from the signed-in account (Accounts), under its nick name, then
        // listed by chat/list.
        s.route("/api/esports/chat/send", call -> {
            String content = call.get("content", "");
            int id = Accounts.id(s, call);
            if (id == 0) return failure("please sign in");
            if (content.trim().isEmpty()) return failure("empty message");
            JsonObject me = Accounts.user(s, id);
            synchronized (s) {
                JsonArray chats = seed(s).getAsJsonArray("chats");
                long next = 1;
                for (JsonElement e : chats) next = Math.max(next, e.getAsJsonObject().get("chat_id").getAsLong() + 1);
                JsonObject c = new JsonObject();
                c.addProperty("chat_id", next);
                c.addProperty("esports_video_id", Long.parseLong(call.get("esports_video_id", "0")));
                c.add("account_id", me.get("account_id"));
                c.add("name", me.get("nick_name"));
                c.addProperty("content", content);
                c.addProperty("time", System.currentTimeMillis() / 1000);
                chats.add(c);
            }
            return new JsonObject();
        });
    }

    private static JsonObject seed(StandInServer s) {
        return s.seed(PART);
    }

    /** The seed's matches as the app reads them (start_at in seconds, teams with names and icons), by start time. */
    private static List<JsonObject> matches(StandInServer s, long startedAt, int tag, long teamId, long from, long to) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : seed(s).getAsJsonArray("matches")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            long at = startedAt + m.remove("start_in_hours").getAsLong() * 3600;
            if (at < from || at > to || (tag != 0 && m.get("tag_id").getAsInt() != tag)) continue;
            m.addProperty("start_at", at);
            boolean hasTeam = teamId == 0;
            for (JsonElement t : m.getAsJsonArray("teams")) {
                JsonObject side = t.getAsJsonObject();
                JsonObject team = team(s, side.get("team_id").getAsLong());
                hasTeam |= side.get("team_id").getAsLong() == teamId;
                if (team != null) {
                    side.add("name", team.get("name"));
                    side.add("icon", team.get("Icon"));
                    side.add("nation_id", team.get("nation_id"));
                }
            }
            if (hasTeam) found.add(m);
        }
        found.sort(Comparator.comparingLong(m -> m.get("start_at").getAsLong()));
        return found;
    }

    private static JsonObject matchList(List<JsonObject> matches) {
        JsonObject data = new JsonObject();
        data.add("matchs", toArray(matches));
        return data;
    }

    private static List<JsonObject> videos(StandInServer s, long startedAt, int tag, long from, long to) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : seed(s).getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            long at = startedAt + v.remove("start_in_hours").getAsLong() * 3600;
            if (at < from || at > to || (tag != 0 && v.get("tag_id").getAsInt() != tag)) continue;
            v.addProperty("start_at", at);
            found.add(v);
        }
        found.sort(Comparator.comparingLong(v -> v.get("start_at").getAsLong()));
        return found;
    }

    private static JsonObject team(StandInServer s, long id) {
        for (JsonElement e : seed(s).getAsJsonArray("teams")) {
            if (e.getAsJsonObject().get("team_id").getAsLong() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }

    private static StandInServer.Raw failure(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "1");
        reply.addProperty("message", message);
        return new StandInServer.Raw(reply.toString());
    }
}
