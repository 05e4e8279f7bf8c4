// Stand-in server (see StandInServer): the heroes part's endpoints - hero list and free heroes, skins,
// hero and player ranks, hero comments (list, sum, new, update, delete, like/hate) and favourite heroes.
// Answers come from seed/heroes.json and from what the app posts (a new comment is then listed, a followed hero
// then shows in the favourites). The signed-in user is the account its session_key header names (Accounts): a
// comment's author, the owner of the favourites.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class HeroesRoutes {
    private HeroesRoutes() {
    }

    static void register(StandInServer s) {
        s.route("/api/ml/heros", call -> {
            JsonObject seed = s.seed("heroes");
            JsonObject data = new JsonObject();
            data.add("heros", page(seed.getAsJsonArray("heroes"), call.getInt("page", 0), call.getInt("size", 0)));
            data.add("list", seed.getAsJsonArray("new_heroes"));
            return data;
        });
        s.route("/api/ml/hero/free", call -> {
            JsonObject zones = s.seed("heroes").getAsJsonObject("free_heroes");
            JsonObject data = new JsonObject();
            JsonElement free = zones.get(call.get("zone_id", ""));
            data.add("free_heroes", free != null ? free : new JsonArray());
            return data;
        });
        s.route("/api/ml/hero/skins", call -> {
            JsonObject data = new JsonObject();
            data.add("skins", byHero(s.seed("heroes").getAsJsonArray("skins"), call.getInt("hero_id", 0)));
            return data;
        });

        s.route("/api/ml/rank/heros", call -> {
            // sub_type "high": the ranks of high-tier games; otherwise ("all") of all games
            String table = "high".equals(call.get("sub_type", "all")) ? "ranks_high" : "ranks";
            List<JsonObject> ranks = objects(s.seed("heroes").getAsJsonArray(table));
            String sort = call.get("sort", "use");
            String key = sort.contains("win") ? "win" : sort.contains("ban") ? "ban" : "use";
            ranks.sort(Comparator.comparingInt((JsonObject r) -> r.get(key).getAsInt()).reversed());
            JsonArray list = new JsonArray();
            int limit = call.getInt("limit", ranks.size());
            for (int i = 0; i < ranks.size() && (limit <= 0 || i < limit); i++) {
                list.add(ranks.get(i));
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        s.route("/api/ml/weekly_rank/hero", call -> {
            JsonObject seed = s.seed("heroes");
            JsonObject data = new JsonObject();
            int heroId = call.getInt("hero_id", 0);
            for (JsonObject rank : objects(seed.getAsJsonArray("ranks"))) {
                if (rank.get("id").getAsInt() == heroId) {
                    data.add("hero", rank);
                }
            }
            data.add("update_at", seed.get("rank_updated_at"));
            return data;
        });
        s.route("/api/ml/rank/heroTop", call -> {
            JsonObject data = new JsonObject();
            data.add("Rank", page(byHero(s.seed("heroes").getAsJsonArray("top_players"), call.getInt("hero_id", 0)),
                    call.getInt("index", 0), call.getInt("count", 0)));
            return data;
        });
        s.route("/api/ml/rank/heroTop/all", call -> {
            JsonArray all = new JsonArray();
            for (JsonObject rank : objects(s.seed("heroes").getAsJsonArray("ranks"))) {
                JsonArray players = byHero(s.seed("heroes").getAsJsonArray("top_players"), rank.get("id").getAsInt());
                if (players.size() > 0) {
                    JsonObject hero = new JsonObject();
                    hero.add("hero_id", rank.get("id"));
                    hero.add("TopPLayerRank", players);
                    all.add(hero);
                }
            }
            JsonObject data = new JsonObject();
            data.add("Rank", page(all, call.getInt("page", 0), call.getInt("size", 0)));
            return data;
        });

        s.route("/api/ml/hero/comments/byhero", call -> {
            synchronized (s) {
                int heroId = call.getInt("hero_id", 0);
                List<JsonObject> comments = new ArrayList<>();
                JsonObject self = null;
                for (JsonObject c : objects(s.seed("heroes").getAsJsonArray("comments"))) {
                    if (c.get("hero_id").getAsInt() == heroId) {
                        comments.add(c);
                        if (mine(s, call, c)) {
                            self = c;
                        }
                    }
                }
                // sort_type 1: best rated first; otherwise newest first
                String key = call.getInt("sort_type", 0) == 1 ? "like_count" : "created_at";
                comments.sort(Comparator.comparingLong((JsonObject c) -> c.get(key).getAsLong()).reversed());
                JsonArray list = new JsonArray();
                comments.forEach(list::add);
                JsonObject data = new JsonObject();
                data.add("comments", page(list, call.getInt("page", 0), call.getInt("size", 0)));
                if (self != null && call.getInt("need_self", 0) == 1) {
                    data.add("self_comment", self);
                }
                data.addProperty("total", comments.size());
                return data;
            }
        });
        s.route("/api/ml/hero/comments/hero/sum", call -> {
            synchronized (s) {
                int heroId = call.getInt("hero_id", 0);
                JsonObject groups = new JsonObject();
                float sum = 0;
                int total = 0;
                for (JsonObject c : objects(s.seed("heroes").getAsJsonArray("comments"))) {
                    if (c.get("hero_id").getAsInt() == heroId) {
                        int score = c.get("score").getAsInt();
                        String group = String.valueOf(score);
                        groups.addProperty(group, groups.has(group) ? groups.get(group).getAsInt() + 1 : 1);
                        sum += score;
                        total++;
                    }
                }
                JsonObject data = new JsonObject();
                data.addProperty("avg_score", total == 0 ? 0 : sum / total);
                data.add("score_group", groups);
                data.addProperty("total", total);
                return data;
            }
        });
        s.route("/api/ml/hero/comments/new", call -> {
            synchronized (s) {
                if (Accounts.id(s, call) == 0) {
                    return notSignedIn();
                }
                JsonArray comments = s.seed("heroes").getAsJsonArray("comments");
                JsonObject c = new JsonObject();
                c.addProperty("comment_id", "c-" + (comments.size() + 1) + "-" + System.nanoTime());
                c.addProperty("hero_id", call.getInt("hero_id", 0));
                c.addProperty("score", call.getInt("score", 0));
                c.addProperty("content", call.get("content", ""));
                c.addProperty("created_at", System.currentTimeMillis() / 1000);
                c.addProperty("like_count", 0);
                c.addProperty("hate_count", 0);
                c.addProperty("own_hero", false);
                c.add("author", author(s, Accounts.id(s, call)));
                comments.add(c);
                return wrap(c);
            }
        });
        s.route("/api/ml/hero/comments/update", call -> {
            synchronized (s) {
                int heroId = call.getInt("hero_id", 0);
                for (JsonObject c : objects(s.seed("heroes").getAsJsonArray("comments"))) {
                    if (c.get("hero_id").getAsInt() == heroId && mine(s, call, c)) {
                        c.addProperty("score", call.getInt("score", 0));
                        c.addProperty("content", call.get("content", ""));
                        return wrap(c);
                    }
                }
                return notSignedIn();
            }
        });
        s.route("/api/ml/hero/comments/delete", call -> {
            synchronized (s) {
                JsonArray comments = s.seed("heroes").getAsJsonArray("comments");
                for (int i = 0; i < comments.size(); i++) {
                    JsonObject c = comments.get(i).getAsJsonObject();
                    if (c.get("comment_id").getAsString().equals(call.get("comment_id", "")) && mine(s, call, c)) {
                        comments.remove(i);
                        return wrap(c);
                    }
                }
                return notSignedIn();
            }
        });
        s.route("/api/ml/hero/comments/like/set", call -> vote(s, call, "like", "like_count"));
        s.route("/api/ml/hero/comments/hate/set", call -> vote(s, call, "hate", "hate_count"));

        s.route("/api/community/me/favorites", call -> {
            synchronized (s) {
                JsonArray heroes = new JsonArray();
                for (JsonElement id : favorites(s, call)) {
                    JsonObject hero = new JsonObject();
                    hero.add("hero_id", id);
                    // The ranks' rates are in hundredths of a percent; the favourites' in whole percent.
                    for (JsonObject rank : objects(s.seed("heroes").getAsJsonArray("ranks"))) {
                        if (rank.get("id").equals(id)) {
                            hero.addProperty("popularity", rank.get("use").getAsInt() / 100);
                            hero.addProperty("win_rate", rank.get("win").getAsInt() / 100);
                        }
                    }
                    heroes.add(hero);
                }
                JsonObject data = new JsonObject();
                data.add("heroes", heroes);
                return data;
            }
        });
        s.route("/api/community/me/favorites/following", call -> {
            synchronized (s) {
                if (Accounts.id(s, call) == 0) {
                    return notSignedIn();
                }
                JsonArray ids = favorites(s, call);
                JsonElement id = new com.google.gson.JsonPrimitive(call.getInt("hero_id", 0));
                ids.remove(id);
                if (call.getInt("follow", 0) == 1) {
                    ids.add(id);
                }
                return new JsonObject();
            }
        });
        s.route("/api/community/me/favorites/info", call -> {
            synchronized (s) {
                JsonObject data = new JsonObject();
                data.addProperty("is_favorite", favorites(s, call)
                        .contains(new com.google.gson.JsonPrimitive(call.getInt("hero_id", 0))));
                return data;
            }
        });
    }

    private static Object vote(StandInServer s, StandInServer.Call call, String flag, String count) {
        synchronized (s) {
            for (JsonObject c : objects(s.seed("heroes").getAsJsonArray("comments"))) {
                if (c.get("comment_id").getAsString().equals(call.get("comment_id", ""))) {
                    boolean on = call.getInt("value", 0) == 1;
                    boolean was = c.has(flag) && c.get(flag).getAsBoolean();
                    c.addProperty(flag, on);
                    c.addProperty(count, c.get(count).getAsLong() + (on == was ? 0 : on ? 1 : -1));
                }
            }
            return new JsonObject();
        }
    }

    /** The favourite hero ids of the caller's account (none when signed out). */
    private static JsonArray favorites(StandInServer s, StandInServer.Call call) {
        JsonObject all = s.seed("heroes").getAsJsonObject("favorites");
        String id = String.valueOf(Accounts.id(s, call));
        if (id.equals("0")) {
            return new JsonArray();
        }
        if (!all.has(id)) {
            all.add(id, new JsonArray());
        }
        return all.getAsJsonArray(id);
    }

    /** The comment's author: the account's id, nick name, avatar and ranks. */
    private static JsonObject author(StandInServer s, int id) {
        JsonObject user = Accounts.user(s, id);
        JsonObject author = new JsonObject();
        author.addProperty("account_id", id);
        author.add("nick_name", user.get("nick_name"));
        author.add("head_icon", user.get("avatar"));
        author.add("rank", user.get("rank"));
        author.add("child_rank", user.get("child_rank"));
        return author;
    }

    /** Whether the signed-in caller wrote the comment. */
    private static boolean mine(StandInServer s, StandInServer.Call call, JsonObject comment) {
        int id = Accounts.id(s, call);
        return id != 0 && comment.getAsJsonObject("author").get("account_id").getAsInt() == id;
    }

    private static JsonObject wrap(JsonObject comment) {
        JsonObject data = new JsonObject();
        data.add("comment", comment);
        return data;
    }

    private static StandInServer.Raw notSignedIn() {
        return new StandInServer.Raw("{\"code\":\"-1\",\"message\":\"not signed in\",\"data\":null}");
    }

    private static JsonArray byHero(JsonArray items, int heroId) {
        JsonArray out = new JsonArray();
        for (JsonObject item : objects(items)) {
            if (item.get("hero_id").getAsInt() == heroId) {
                out.add(item);
            }
        }
        return out;
    }

    /** Page number page (counted from 0) of size items; size 0 or less: all items. */
    static JsonArray page(JsonArray items, int page, int size) {
        if (size <= 0) {
            return items;
        }
        JsonArray out = new JsonArray();
        for (int i = page * size; i < items.size() && i < (page + 1) * size; i++) {
            out.add(items.get(i));
        }
        return out;
    }

    private static List<JsonObject> objects(JsonArray items) {
        List<JsonObject> out = new ArrayList<>();
        items.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }
}
