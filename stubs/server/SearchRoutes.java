// Stand-in server (see StandInServer): the search part's endpoints (user search, random world users, video detail,
// the network tools' download file),
// answered from the accounts' user entries (Accounts), the community seed's follows (so a follow made there shows
// here) and seed/search.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

final class SearchRoutes {
    private SearchRoutes() {
    }

    static void register(StandInServer s) {
        // Users whose nick name holds the input (any case), a page of `size` after `cursor` (an index).
        s.route("/api/community/search/user", c -> {
            String input = c.get("input", "").trim().toLowerCase(Locale.ROOT);
            int from = parse(c.get("cursor", "0"));
            int size = c.getInt("size", 20);
            int me = me(s, c);
            JsonArray found = new JsonArray();
            int index = 0;
            for (JsonElement e : users(s)) {
                JsonObject user = e.getAsJsonObject();
                if (input.isEmpty() || !nick(user).toLowerCase(Locale.ROOT).contains(input)) {
                    continue;
                }
                if (index >= from && found.size() < size) {
                    JsonObject view = new JsonObject();
                    int id = user.get("account_id").getAsInt();
                    view.addProperty("account_id", id);
                    view.addProperty("nick_name", nick(user));
                    view.addProperty("avatar", text(user, "avatar"));
                    view.addProperty("gender", user.has("gender") ? user.get("gender").getAsInt() : 0);
                    view.addProperty("followed", follows(s, me, id));
                    view.addProperty("follower_count", followers(s, id));
                    found.add(view);
                }
                index++;
            }
            JsonObject data = new JsonObject();
            data.add("user_list", found);
            data.addProperty("cursor", String.valueOf(from + found.size()));
            return data;
        });
        // `size` users of the community, in random order.
        s.route("/api/world/random", c -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : users(s)) {
                all.add(e.getAsJsonObject());
            }
            Collections.shuffle(all);
            JsonArray picked = new JsonArray();
            for (JsonObject user : all.subList(0, Math.min(all.size(), c.getInt("size", 50)))) {
                JsonObject view = new JsonObject();
                view.addProperty("account_id", user.get("account_id").getAsInt());
                view.addProperty("nick_name", nick(user));
                view.addProperty("avatar", text(user, "avatar"));
                view.addProperty("child_rank", text(user, "child_rank"));
                if (user.has("rank")) {
                    view.addProperty("rank", user.get("rank").getAsInt());
                }
                if (user.has("gender")) {
                    view.addProperty("gender", user.get("gender").getAsInt());
                }
                picked.add(view);
            }
            JsonObject data = new JsonObject();
            data.addProperty("cooldown", s.seed(PART).get("world_cooldown").getAsInt());
            data.addProperty("online_num", all.size());
            data.add("users", picked);
            return data;
        });
        // Teammate search: the options the caller last chose (the seed's "teammate_option" until it has searched; kept
        // in "chosen_options"), then the players of that game mode and rank who speak one of the languages, play one
        // of the roles (sort) and team sizes (player_count) asked for (none asked: any), a page after the `cursor`
        // account id; and an invite to one of them (kept in the seed's "invites").
        s.route("/api/community/search/teammate/option", c -> {
            JsonObject chosen = s.seed(PART).getAsJsonObject("chosen_options");
            String me = String.valueOf(me(s, c));
            return chosen.has(me) ? chosen.get(me) : s.seed(PART).get("teammate_option");
        });
        s.route("/api/community/search/teammate", c -> {
            if (me(s, c) != 0) {
                JsonObject option = new JsonObject();
                option.add("battle_type", numbers(c.get("battle_type", "")));
                option.add("big_rank_level", numbers(c.get("big_rank_level", "")));
                JsonArray lan = new JsonArray();
                for (String code : c.get("lan", "").split(",")) {
                    if (!code.isEmpty()) {
                        lan.add(code);
                    }
                }
                option.add("lan", lan);
                option.add("sort", numbers(c.get("sort", "")));
                option.add("player_count", numbers(c.get("player_count", "")));
                s.seed(PART).getAsJsonObject("chosen_options").add(String.valueOf(me(s, c)), option);
            }
            List<String> lans = java.util.Arrays.asList(c.get("lan", "").split(","));
            int after = parse(c.get("cursor", "0"));
            JsonArray found = new JsonArray();
            for (JsonElement e : s.seed(PART).getAsJsonArray("teammates")) {
                JsonObject player = e.getAsJsonObject();
                boolean speaks = c.get("lan", "").isEmpty();
                for (JsonElement lan : player.getAsJsonArray("lan")) {
                    speaks |= lans.contains(lan.getAsString());
                }
                if (player.get("account_id").getAsInt() > after && found.size() < c.getInt("size", 10) && speaks
                        && player.getAsJsonArray("battle_type").contains(new com.google.gson.JsonPrimitive(c.getInt("battle_type", 0)))
                        && player.get("big_rank_level").getAsInt() == c.getInt("big_rank_level", 0)
                        && any(player.getAsJsonArray("sort"), numbers(c.get("sort", "")))
                        && any(player.getAsJsonArray("player_count"), numbers(c.get("player_count", "")))) {
                    found.add(player);
                }
            }
            JsonObject data = new JsonObject();
            data.add("user_list", found);
            data.addProperty("cursor", found.size() == 0 ? "" : found.get(found.size() - 1).getAsJsonObject().get("account_id").getAsString());
            return data;
        });
        s.route("/api/community/search/teammate/invite", c -> {
            if (me(s, c) == 0) {
                return new StandInServer.Raw("{\"code\":\"1\",\"message\":\"please sign in\"}");
            }
            JsonArray invite = new JsonArray();
            invite.add(me(s, c));
            invite.add(c.getInt("account_id", 0));
            s.seed(PART).getAsJsonArray("invites").add(invite);
            return new JsonObject();
        });
        // The file of the network tools' download test (256 KB).
        s.route("/files/test/foo.bar", c -> new StandInServer.Raw(new String(new char[256 * 1024]).replace('\0', '0')));
        // The video with that id, and the other videos as recommendations.
        s.route("/api/ml/video/detail", c -> {
            int id = c.getInt("video_id", 0);
            JsonObject data = new JsonObject();
            JsonArray others = new JsonArray();
            for (JsonElement e : s.seed(PART).getAsJsonArray("videos")) {
                if (e.getAsJsonObject().get("id").getAsInt() == id) {
                    data.add("video", e);
                } else {
                    others.add(e);
                }
            }
            data.add("recommend_vidoes", others);
            return data;
        });
    }

    private static final String PART = "search";

    /** The teammate options the account chose, none ({}) before its first search. */
    static JsonObject chosenOption(StandInServer s, int id) {
        JsonObject chosen = s.seed(PART).getAsJsonObject("chosen_options");
        return chosen.has(String.valueOf(id)) ? chosen.getAsJsonObject(String.valueOf(id)) : new JsonObject();
    }

    private static JsonArray users(StandInServer s) {
        return Accounts.users(s);
    }

    private static int me(StandInServer s, StandInServer.Call c) {
        return Accounts.id(s, c);
    }

    /** The numbers of a comma-joined field ("" gives none). */
    private static JsonArray numbers(String field) {
        JsonArray numbers = new JsonArray();
        for (String n : field.split(",")) {
            if (!n.trim().isEmpty()) {
                numbers.add(Integer.parseInt(n.trim()));
            }
        }
        return numbers;
    }

    /** Whether the player's values hold one of the asked ones (none asked: any). */
    private static boolean any(JsonArray values, JsonArray asked) {
        for (JsonElement n : asked) {
            if (values.contains(n)) {
                return true;
            }
        }
        return asked.size() == 0;
    }

    private static boolean follows(StandInServer s, int who, int whom) {
        for (JsonElement e : s.seed("community").getAsJsonArray("follows")) {
            JsonArray pair = e.getAsJsonArray();
            if (pair.get(0).getAsInt() == who && pair.get(1).getAsInt() == whom) {
                return true;
            }
        }
        return false;
    }

    private static int followers(StandInServer s, int whom) {
        int count = 0;
        for (JsonElement e : s.seed("community").getAsJsonArray("follows")) {
            if (e.getAsJsonArray().get(1).getAsInt() == whom) {
                count++;
            }
        }
        return count;
    }

    private static String nick(JsonObject user) {
        return text(user, "nick_name");
    }

    private static String text(JsonObject user, String key) {
        return user.has(key) && !user.get(key).isJsonNull() ? user.get(key).getAsString() : "";
    }

    private static int parse(String cursor) {
        try {
            return Math.max(0, Integer.parseInt(cursor));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
