// Stand-in server (see StandInServer): the "me and other users" part's endpoints (own profile and its edits, a
// user's page, follows and fans, likes, visitors, recommended accounts, self tags, linked accounts, preferred
// post languages, feedback), answered from seed/mine.json and what the app posts.
// The caller's account is the one its session_key header names (Accounts), whose user entry is this seed's.
// Follows are kept as [follower, followed] pairs in the community part's seed when it is there (its posts follow
// the same users), else in this seed.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MineRoutes {
    private MineRoutes() {
    }

    private static final String PART = "mine";

    interface Action {
        Object run() throws Exception;
    }

    static void register(StandInServer s) {
        s.route("/api/account/getProfile", c -> signedIn(s, c, () -> {
            JsonObject me = user(s, me(s, c));
            JsonObject data = new JsonObject();
            data.add("profile", profile(s, me));
            data.add("battle_field", battleField(s, me, BattleRoutes.accountId(s, BattleRoutes.caller(s, c))));
            int id = me(s, c);
            data.add("teammate_match_option", SearchRoutes.chosenOption(s, id));
            // Others' likes and comments on the caller's posts, and its followers, that it has not listed yet.
            data.addProperty("un_read_like_count", CommunityRoutes.unreadMessages(s, id, true));
            data.addProperty("un_read_message_count", newFollowers(s, id));
            data.addProperty("un_read_notice_count", CommunityRoutes.unreadNotices(s, id));
            data.addProperty("un_read_reply_count", CommunityRoutes.unreadMessages(s, id, false));
            return data;
        }));
        s.route("/api/account/updateProfile", c -> signedIn(s, c, () -> {
            JsonObject me = user(s, me(s, c));
            String[] types = c.get("field_type", "").split(",");
            String[] values = c.get("file_name", "").split(",", types.length);
            if (types.length != values.length) {
                return failure("field_type and file_name differ in length");
            }
            for (int i = 0; i < types.length; i++) {
                String field = FIELDS.get(types[i]);
                if (field == null) {
                    return failure("unknown field type " + types[i]);
                }
                if (field.equals("self_tags")) {
                    JsonArray tags = new JsonArray();
                    for (String id : values[i].split("[|;]")) {
                        if (!id.trim().isEmpty()) {
                            tags.add(Integer.parseInt(id.trim()));
                        }
                    }
                    me.add(field, tags);
                } else if (field.equals("gender") || field.equals("birthday")) {
                    me.addProperty(field, Long.parseLong(values[i].trim()));
                } else {
                    me.addProperty(field, values[i]);
                }
            }
            return new JsonObject();
        }));
        s.route("/api/selftag/list", c -> {
            JsonObject data = new JsonObject();
            data.add("tags", seed(s).get("self_tags"));
            return data;
        });
        s.route("/api/community/me/mypage", c -> {
            int other = c.getInt("account_id", 0);
            JsonObject user = findUser(s, other);
            if (user == null) {
                return failure("no such user");
            }
            int me = me(s, c);
            if (me != 0 && me != other) {
                visits(s).remove(visit(s, me, other));
                JsonObject visit = new JsonObject();
                visit.addProperty("from", me);
                visit.addProperty("to", other);
                visit.addProperty("time", System.currentTimeMillis() / 1000);
                visits(s).add(visit);
            }
            JsonObject profile = profile(s, user);
            profile.addProperty("followed", follows(s, me, other));
            profile.addProperty("liked", likes(s, me, other));
            JsonObject data = new JsonObject();
            data.add("profile", profile);
            data.addProperty("show_battle_history", true);
            data.add("battle_field", battleField(s, user, other));
            data.addProperty("same_attrs", "");
            data.add("teammate_match_option", SearchRoutes.chosenOption(s, other));
            data.addProperty("is_myself", me == other);
            return data;
        });
        s.route("/api/community/me/follow", c -> signedIn(s, c, () -> {
            follow(s, me(s, c), c.getInt("account_id", 0), c.getInt("follow", 1) == 1);
            return new JsonObject();
        }));
        // The visitors screen sends its follow button here: check_uid is the visitor, target_uid 1 follows, 2 unfollows.
        s.route("/api/community/me/visitor/clear", c -> signedIn(s, c, () -> {
            follow(s, me(s, c), c.getInt("check_uid", 0), c.getInt("target_uid", 1) == 1);
            return new JsonObject();
        }));
        s.route("/api/community/me/fans/remove", c -> signedIn(s, c, () -> {
            follow(s, c.getInt("fans_id", 0), me(s, c), false);
            return new JsonObject();
        }));
        // type 0: the users account_id follows; type 1: the users following account_id.
        s.route("/api/community/me/get_follow", c -> {
            int who = c.getInt("account_id", me(s, c));
            boolean followers = c.getInt("type", 0) == 1;
            JsonArray rows = new JsonArray();
            for (JsonElement e : followList(s)) {
                JsonArray pair = e.getAsJsonArray();
                int from = pair.get(0).getAsInt();
                int to = pair.get(1).getAsInt();
                if (followers ? to == who : from == who) {
                    JsonObject user = findUser(s, followers ? from : to);
                    if (user != null) {
                        rows.add(follower(s, me(s, c), user, 0));
                    }
                    // The caller has now seen this follower.
                    if (followers && who == me(s, c) && !seenFollowers(s, who).contains(pair.get(0))) {
                        seenFollowers(s, who).add(pair.get(0));
                    }
                }
            }
            JsonObject data = page(rows, c, "user_infos");
            data.addProperty("total_pages", 1);
            return data;
        });
        s.route("/api/community/like/other", c -> signedIn(s, c, () -> {
            int me = me(s, c);
            int other = c.getInt("other_account_id", 0);
            if (findUser(s, other) == null) {
                return failure("no such user");
            }
            if (!likes(s, me, other)) {
                JsonObject like = new JsonObject();
                like.addProperty("from", me);
                like.addProperty("to", other);
                seed(s).getAsJsonArray("likes").add(like);
            }
            return new JsonObject();
        }));
        s.route("/api/community/like/list", c -> signedIn(s, c, () -> {
            int me = me(s, c);
            JsonArray rows = new JsonArray();
            for (JsonElement e : seed(s).getAsJsonArray("likes")) {
                JsonObject like = e.getAsJsonObject();
                if (like.get("to").getAsInt() == me) {
                    rows.add(follower(s, me, user(s, like.get("from").getAsInt()), 0));
                }
            }
            return page(rows, c, "user_list");
        }));
        s.route("/api/community/me/visitor/list", c -> signedIn(s, c, () -> {
            int me = me(s, c);
            JsonArray rows = new JsonArray();
            for (JsonElement e : visits(s)) {
                JsonObject visit = e.getAsJsonObject();
                if (visit.get("to").getAsInt() == me) {
                    rows.add(follower(s, me, user(s, visit.get("from").getAsInt()), visit.get("time").getAsLong()));
                }
            }
            return page(rows, c, "visitors");
        }));
        // Users other than the caller that the caller does not follow yet.
        s.route("/api/recommend/user", c -> {
            int me = me(s, c);
            JsonArray rows = new JsonArray();
            for (JsonElement e : seed(s).getAsJsonArray("users")) {
                JsonObject user = e.getAsJsonObject();
                int id = user.get("account_id").getAsInt();
                if (id != me && !follows(s, me, id)) {
                    JsonObject info = new JsonObject();
                    info.addProperty("account_id", id);
                    info.add("nick_name", user.get("nick_name"));
                    info.add("head_icon", user.get("avatar"));
                    info.add("gender", user.get("gender"));
                    info.add("rank", user.get("rank"));
                    info.add("child_rank", user.get("child_rank"));
                    info.addProperty("followed", false);
                    JsonObject row = new JsonObject();
                    row.add("user_info", info);
                    row.addProperty("distance", 0);
                    row.add("moba_nickname", user.get("moba_nick_name"));
                    row.add("rank", user.get("rank"));
                    row.add("child_rank", user.get("child_rank"));
                    row.add("topic_count", user.get("posts_count"));
                    row.addProperty("followed_count", count(s, id, true));
                    rows.add(row);
                }
            }
            return page(rows, c, "recommend_users");
        });
        s.route("/account/list", c -> signedIn(s, c, () -> {
            JsonObject me = user(s, me(s, c));
            JsonObject data = new JsonObject();
            data.add("account_id", me.get("account_id"));
            data.add("account_name", me.get("nick_name"));
            data.add("account_name_info", linked(s, me(s, c)));
            return data;
        }));
        s.route("/account/bind", c -> signedIn(s, c, () -> {
            String name = c.get("account_name", "");
            if (name.isEmpty()) {
                return failure("account_name missing");
            }
            JsonArray linked = linked(s, me(s, c));
            for (JsonElement e : linked) {
                if (e.getAsJsonObject().get("account_name").getAsString().equals(name)) {
                    return failure("already linked");
                }
            }
            JsonObject account = new JsonObject();
            account.addProperty("account_name", name);
            // shown as the game role it links (ml_role_id), else as the app names it (auth_key: a Google account's email)
            account.addProperty("show_name", c.get("ml_role_id", c.get("auth_key", name)));
            linked.add(account);
            JsonObject data = new JsonObject();
            data.addProperty("session_key", c.sessionKey);
            // a linked game role's key, as its sign-in gives it
            data.addProperty("ml_session_key", StartRoutes.mlSessionKey(s, c.get("ml_role_id", "")));
            return data;
        }));
        s.route("/account/unbind", c -> signedIn(s, c, () -> {
            String name = c.get("account_name", "");
            JsonArray linked = linked(s, me(s, c));
            for (JsonElement e : linked) {
                if (e.getAsJsonObject().get("account_name").getAsString().equals(name)) {
                    linked.remove(e);
                    return new JsonObject();
                }
            }
            return failure("not linked");
        }));
        s.route("/api/recommand/lan/get", c -> {
            JsonObject data = new JsonObject();
            String mine = String.valueOf(me(s, c));
            JsonObject chosen = seed(s).getAsJsonObject("prefer_lan");
            data.add("lan_list", chosen.has(mine) ? chosen.get(mine) : seed(s).get("lan_list"));
            return data;
        });
        s.route("/api/recommand/lan/set", c -> signedIn(s, c, () -> {
            JsonArray codes = new JsonArray();
            for (String code : c.get("lan_list", "").split(",")) {
                if (!code.isEmpty()) {
                    codes.add(code);
                }
            }
            if (codes.size() == 0) {
                return failure("lan_list empty");
            }
            seed(s).getAsJsonObject("prefer_lan").add(String.valueOf(me(s, c)), codes);
            return new JsonObject();
        }));
        s.route("/api/feedback/put", c -> {
            if (c.get("title", "").isEmpty()) {
                return failure("empty feedback");
            }
            JsonObject feedback = new JsonObject();
            feedback.addProperty("account_id", me(s, c));
            feedback.addProperty("title", c.get("title", ""));
            feedback.addProperty("content", c.get("content", ""));
            feedback.addProperty("target_account_id", c.getInt("target_account_id", 0));
            feedback.addProperty("type", c.getInt("type", 0));
            synchronized (s) {
                seed(s).getAsJsonArray("feedback").add(feedback);
            }
            return new JsonObject();
        });
    }

    /** updateProfile's field types (AccountPresenter) and the user entry they change. */
    private static final java.util.Map<String, String> FIELDS = new java.util.HashMap<>();

    static {
        FIELDS.put("1", "avatar");
        FIELDS.put("2", "nick_name");
        FIELDS.put("4", "gender");
        FIELDS.put("8", "birthday");
        FIELDS.put("9", "slogan");
        FIELDS.put("10", "self_tags");
        FIELDS.put("11", "bg_pic");
    }

    private static JsonObject seed(StandInServer s) {
        return s.seed(PART);
    }

    /** Another part's seed, or null when that part is not in this build. */
    private static JsonObject otherSeed(StandInServer s, String part) {
        try {
            return s.seed(part);
        } catch (IllegalStateException e) {
            return null;
        }
    }

    private static synchronized Object signedIn(StandInServer s, StandInServer.Call c, Action action) throws Exception {
        return me(s, c) == 0 ? failure("please sign in") : action.run();
    }

    /** The caller's account id, or 0. */
    private static int me(StandInServer s, StandInServer.Call c) {
        return Accounts.id(s, c);
    }

    private static JsonObject findUser(StandInServer s, int id) {
        return Accounts.user(s, id);
    }

    private static JsonObject user(StandInServer s, int id) {
        JsonObject user = findUser(s, id);
        if (user == null) {
            throw new IllegalArgumentException("no user " + id);
        }
        return user;
    }

    /** The profile block of a user (Profile / UserProfileSimple), with counts from the follows, likes and visits. */
    private static JsonObject profile(StandInServer s, JsonObject user) {
        int id = user.get("account_id").getAsInt();
        JsonObject profile = new JsonObject();
        for (String key : new String[] {"account_id", "nick_name", "avatar", "gender", "nation", "level", "slogan",
                "bg_pic", "favorite_hero_count", "posts_count"}) {
            profile.add(key, user.get(key));
        }
        JsonArray tags = new JsonArray();
        for (JsonElement tagId : user.getAsJsonArray("self_tags")) {
            for (JsonElement tag : seed(s).getAsJsonArray("self_tags")) {
                if (tag.getAsJsonObject().get("id").getAsInt() == tagId.getAsInt()) {
                    tags.add(tag);
                }
            }
        }
        profile.add("self_tags", tags);
        profile.addProperty("follower_count", count(s, id, true));
        profile.addProperty("following_count", count(s, id, false));
        int likes = 0;
        for (JsonElement e : seed(s).getAsJsonArray("likes")) {
            likes += e.getAsJsonObject().get("to").getAsInt() == id ? 1 : 0;
        }
        profile.addProperty("likes_count", likes);
        int visitors = 0;
        for (JsonElement e : visits(s)) {
            visitors += e.getAsJsonObject().get("to").getAsInt() == id ? 1 : 0;
        }
        profile.addProperty("visitor_count", visitors);
        profile.addProperty("show_myth_point", false);
        return profile;
    }

    /** The game role's battle brief as the battle record gives it (BattleRoutes), else the user's ranks with no matches. */
    private static JsonObject battleField(StandInServer s, JsonObject user, int role) {
        JsonObject brief = BattleRoutes.brief(s, role);
        if (brief != null) {
            return brief;
        }
        JsonObject battle = new JsonObject();
        battle.addProperty("show_myth_point", false);
        battle.addProperty("total_num", 0);
        battle.addProperty("win_num", 0);
        battle.add("child_rank", user.get("child_rank"));
        battle.add("rank", user.get("rank"));
        battle.addProperty("mvp_num", 0);
        battle.add("favorite_hero", new JsonArray());
        battle.add("hero_reference", new JsonArray());
        return battle;
    }

    /** A row of the follow, like and visitor lists (Follower). */
    private static JsonObject follower(StandInServer s, int me, JsonObject user, long time) {
        int id = user.get("account_id").getAsInt();
        JsonObject row = new JsonObject();
        row.addProperty("account_id", id);
        row.add("gender", user.get("gender"));
        row.add("head_icon", user.get("avatar"));
        row.add("nick_name", user.get("nick_name"));
        row.add("nation", user.get("nation"));
        row.addProperty("visit_timestamp", time);
        row.add("moba_nick_name", user.get("moba_nick_name"));
        row.add("rank", user.get("rank"));
        row.add("child_rank", user.get("child_rank"));
        row.add("topic_count", user.get("posts_count"));
        row.addProperty("follower_count", count(s, id, true));
        row.addProperty("followed", follows(s, me, id));
        row.addProperty("cursor", String.valueOf(id));
        return row;
    }

    /** One page of rows after the cursor (a row's cursor, "0" for the first page), under the given name. */
    private static JsonObject page(JsonArray rows, StandInServer.Call c, String name) {
        String cursor = c.get("cursor", "0");
        int size = c.getInt("size", 10);
        int start = 0;
        if (!cursor.equals("0")) {
            for (int i = 0; i < rows.size(); i++) {
                JsonObject row = rows.get(i).getAsJsonObject();
                if (row.has("cursor") && row.get("cursor").getAsString().equals(cursor)) {
                    start = i + 1;
                }
            }
        }
        JsonArray page = new JsonArray();
        for (int i = start; i < rows.size() && page.size() < size; i++) {
            page.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.add(name, page);
        data.addProperty("cursor", start + page.size() < rows.size() ? String.valueOf(start + page.size()) : "");
        return data;
    }

    private static JsonArray followList(StandInServer s) {
        JsonObject community = otherSeed(s, "community");
        if (community != null && community.has("follows")) {
            return community.getAsJsonArray("follows");
        }
        if (!seed(s).has("follow_pairs")) {
            JsonArray pairs = new JsonArray();
            for (JsonElement e : seed(s).getAsJsonArray("follows")) {
                JsonArray pair = new JsonArray();
                pair.add(e.getAsJsonObject().get("from"));
                pair.add(e.getAsJsonObject().get("to"));
                pairs.add(pair);
            }
            seed(s).add("follow_pairs", pairs);
        }
        return seed(s).getAsJsonArray("follow_pairs");
    }

    private static void follow(StandInServer s, int from, int to, boolean on) throws Exception {
        if (findUser(s, to) == null || findUser(s, from) == null || from == to) {
            throw new IllegalArgumentException("cannot follow " + to);
        }
        JsonArray pair = new JsonArray();
        pair.add(from);
        pair.add(to);
        JsonArray follows = followList(s);
        follows.remove(pair);
        if (on) {
            follows.add(pair);
        }
    }

    private static boolean follows(StandInServer s, int from, int to) {
        for (JsonElement e : followList(s)) {
            JsonArray pair = e.getAsJsonArray();
            if (pair.get(0).getAsInt() == from && pair.get(1).getAsInt() == to) {
                return true;
            }
        }
        return false;
    }

    /** How many follow the user (followers true) or how many the user follows. */
    private static int count(StandInServer s, int id, boolean followers) {
        int n = 0;
        for (JsonElement e : followList(s)) {
            n += e.getAsJsonArray().get(followers ? 1 : 0).getAsInt() == id ? 1 : 0;
        }
        return n;
    }

    /** How many follow the account that it has not seen in its followers list yet. */
    private static int newFollowers(StandInServer s, int id) {
        int n = 0;
        JsonArray seen = seenFollowers(s, id);
        for (JsonElement e : followList(s)) {
            JsonArray pair = e.getAsJsonArray();
            n += pair.get(1).getAsInt() == id && !seen.contains(pair.get(0)) ? 1 : 0;
        }
        return n;
    }

    private static JsonArray seenFollowers(StandInServer s, int id) {
        return Accounts.listOf(seed(s).getAsJsonObject("seen_followers"), id);
    }

    private static boolean likes(StandInServer s, int from, int to) {
        for (JsonElement e : seed(s).getAsJsonArray("likes")) {
            JsonObject like = e.getAsJsonObject();
            if (like.get("from").getAsInt() == from && like.get("to").getAsInt() == to) {
                return true;
            }
        }
        return false;
    }

    private static JsonArray visits(StandInServer s) {
        return seed(s).getAsJsonArray("visits");
    }

    private static JsonObject visit(StandInServer s, int from, int to) {
        for (JsonElement e : visits(s)) {
            JsonObject visit = e.getAsJsonObject();
            if (visit.get("from").getAsInt() == from && visit.get("to").getAsInt() == to) {
                return visit;
            }
        }
        return null;
    }

    private static JsonArray linked(StandInServer s, int id) {
        return Accounts.listOf(seed(s).getAsJsonObject("linked_accounts"), id);
    }

    private static StandInServer.Raw failure(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "1");
        reply.addProperty("message", message);
        return new StandInServer.Raw(reply.toString());
    }
}
