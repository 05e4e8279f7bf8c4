// Stand-in server (see StandInServer): the start and home endpoints (sign-in, config manifest and config files,
// active/activity, home banner, news tags and lists, videos of a tag, ping, version, FCM token),
// answered from seed/start.json and what the app posts. A login adds the account and its session to the seed;
// the caller's account is the one its session_key header names in "sessions" (Accounts). The banners and news are
// official posts, which the community part's getTopic also opens and whose likes and comments it keeps.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

final class StartRoutes {
    private StartRoutes() {
    }

    private static final String PART = "start";

    static void register(StandInServer s) {
        s.route("/login", c -> login(s, c));
        s.route("/login/version", c -> updates(s, c, new JsonObject()));
        // The manifest names the config files this server serves, at its own address.
        s.route("/pub_api/manifest", c -> {
            JsonObject manifest = new JsonObject();
            manifest.addProperty("cdn_host", s.url() + "/");
            JsonArray items = new JsonArray();
            String version = seed(s).get("config_version").getAsString();
            for (String key : seed(s).getAsJsonObject("config").keySet()) {
                items.add(item(key, s.url() + "/config/" + key + "_" + c.get("lan", "en") + "_" + version + ".json"));
            }
            manifest.add("items", items);
            JsonArray settings = new JsonArray();
            for (Map.Entry<String, JsonElement> setting : seed(s).getAsJsonObject("settings").entrySet()) {
                settings.add(item(setting.getKey(), setting.getValue().getAsString()));
            }
            manifest.add("setting", settings);
            return manifest;
        });
        for (String key : seed(s).getAsJsonObject("config").keySet()) {
            for (String lan : new String[]{"en", "id", "br", "kh", "ph"}) {
                s.route("/config/" + key + "_" + lan + "_" + seed(s).get("config_version").getAsString() + ".json",
                        c -> seed(s).getAsJsonObject("config").get(key));
            }
        }
        s.route("/active", c -> {
            JsonObject active = new JsonObject();
            active.addProperty("next_day_login", Accounts.account(s, c) != null);
            return active;
        });
        s.route("/api/activity/list", c -> {
            JsonObject list = new JsonObject();
            list.add("activities", Accounts.account(s, c) == null ? new JsonArray() : seed(s).getAsJsonArray("activities"));
            return list;
        });
        // Claims the first activity with a reward; it has none afterwards.
        s.route("/api/activity/award", c -> {
            JsonObject award = new JsonObject();
            if (Accounts.account(s, c) == null) {
                return award;
            }
            for (JsonElement e : seed(s).getAsJsonArray("activities")) {
                JsonObject activity = e.getAsJsonObject();
                if (activity.get("has_reward").getAsInt() == 1) {
                    activity.addProperty("has_reward", 0);
                    award.add("reward", activity.get("reward"));
                    break;
                }
            }
            return award;
        });
        // The banner posts of one place: type "" the home's, "mc" the chess home's.
        s.route("/api/community/topic/official/banner", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : seed(s).getAsJsonArray("banners")) {
                if (e.getAsJsonObject().get("type").getAsString().equals(c.get("type", ""))) {
                    list.add(CommunityRoutes.topicView(s, e.getAsJsonObject(), Accounts.id(s, c)));
                }
            }
            JsonObject banner = new JsonObject();
            banner.add("topic_list", list);
            return banner;
        });
        s.route("/api/community/topic/official/tags", c -> {
            JsonObject tags = new JsonObject();
            tags.add("tags", seed(s).getAsJsonArray("tags"));
            return tags;
        });
        // One page of the news that carry the tag, from the cursor (an index) on.
        s.route("/api/community/topic/official/list", c -> {
            int tagId = c.getInt("tag_id", 0);
            int from = c.getInt("cursor", 0);
            int size = c.getInt("size", 10);
            JsonArray page = new JsonArray();
            int index = 0;
            for (JsonElement e : seed(s).getAsJsonArray("news")) {
                boolean tagged = false;
                for (JsonElement tag : e.getAsJsonObject().getAsJsonArray("tags")) {
                    tagged |= tag.getAsJsonObject().get("id").getAsInt() == tagId;
                }
                if (tagged && index++ >= from && page.size() < size) {
                    page.add(CommunityRoutes.topicView(s, e.getAsJsonObject(), Accounts.id(s, c)));
                }
            }
            JsonObject list = new JsonObject();
            list.add("topic_list", page);
            list.addProperty("cursor", String.valueOf(from + page.size()));
            return list;
        });
        // One page of the videos that carry the tag (page from 0).
        s.route("/api/ml/videos", c -> {
            JsonArray tagged = new JsonArray();
            for (JsonElement e : seed(s).getAsJsonArray("videos")) {
                if (e.getAsJsonObject().get("tag").getAsInt() == c.getInt("tag", 0)) {
                    tagged.add(e);
                }
            }
            JsonObject list = new JsonObject();
            list.add("list", HeroesRoutes.page(tagged, c.getInt("page", 0), c.getInt("size", 20)));
            return list;
        });
        // The gate to ping is this server's own host; speed 0 leaves the measuring to the app.
        s.route("/api/ping", c -> {
            JsonObject ping = new JsonObject();
            JsonArray gates = new JsonArray();
            gates.add(java.net.URI.create(s.url()).getHost());
            ping.add("gate_ip_list", gates);
            ping.addProperty("speed", 0);
            return ping;
        });
        s.route("/api/push/fcm", c -> {
            JsonObject account = Accounts.account(s, c);
            if (account != null) {
                account.addProperty("registration_id", c.get("registration_id", ""));
            }
            return new JsonObject();
        });
    }

    /**
     * Signs in and opens a session. The game's return link (ml_role_id) signs in the account that holds that role in
     * the battle seed; a game role ("ml_<role id>"), Facebook or Google id that an account has linked (mine.json's
     * linked_accounts), that account; any other name its own account, made on its first sign-in (a role's link: one
     * account a role).
     */
    private static Object login(StandInServer s, StandInServer.Call c) {
        String name = c.get("account_name", "");
        if (name.isEmpty()) {
            JsonObject reply = new JsonObject();
            reply.addProperty("code", "1");
            reply.addProperty("message", "account_name missing");
            return new StandInServer.Raw(reply.toString());
        }
        synchronized (s) {
            String roleId = c.get("ml_role_id", "");
            JsonObject role = role(s, roleId);
            int owner = role != null ? role.get("owner").getAsInt() : linkedTo(s, roleId.isEmpty() ? name : "ml_" + roleId);
            String key = owner != 0 && Accounts.name(s, owner) != null ? Accounts.name(s, owner)
                    : roleId.isEmpty() ? name : name + ":" + roleId;
            JsonObject accounts = seed(s).getAsJsonObject("accounts");
            JsonObject account = accounts.getAsJsonObject(key);
            if (account == null) {
                account = new JsonObject();
                account.addProperty("account_id", seed(s).get("next_account_id").getAsInt());
                seed(s).addProperty("next_account_id", account.get("account_id").getAsInt() + 1);
                account.addProperty("account_name", name);
                account.addProperty("moba_nick_name", name);
                account.addProperty("moba_head_icon", "");
                account.addProperty("moba_role_id", Integer.parseInt("0" + roleId.replaceAll("\\D", "")));
                account.addProperty("moba_zone_id", 0);
                accounts.add(key, account);
            }
            // Others can follow or message the account once it has signed in.
            Accounts.entry(s, account);
            String sessionKey = UUID.randomUUID().toString().replace("-", "");
            seed(s).getAsJsonObject("sessions").addProperty(sessionKey, key);
            JsonObject data = account.deepCopy();
            data.addProperty("session_key", sessionKey);
            // The key of the role signed in with, else of the account's own role.
            data.addProperty("ml_session_key", mlSessionKey(s, roleId.isEmpty() ? account.get("moba_role_id").getAsString() : roleId));
            updates(s, c, data);
            data.addProperty("is_in_white_list", false);
            data.addProperty("user_ip", "");
            return data;
        }
    }

    /** A game role's key: the battle seed's for its roles, "ml-<id>" for another role, none for no role ("" or 0). */
    static String mlSessionKey(StandInServer s, String roleId) {
        JsonObject role = role(s, roleId);
        int id = Integer.parseInt("0" + roleId.replaceAll("\\D", ""));
        return role != null ? role.get("ml_session_key").getAsString() : id != 0 ? "ml-" + id : "";
    }

    /**
     * Update advice for the app's version (client_ver): forced below the seed's min_version, advised below its
     * latest_version; none for a call that names no version.
     */
    private static JsonObject updates(StandInServer s, StandInServer.Call c, JsonObject into) {
        into.addProperty("force_update", !c.clientVersion.isEmpty() && older(c.clientVersion, seed(s).get("min_version").getAsString()));
        into.addProperty("optional_update", !c.clientVersion.isEmpty() && older(c.clientVersion, seed(s).get("latest_version").getAsString()));
        return into;
    }

    /** Whether version a is older than b, by their dotted numbers in turn ("1.9" before "1.10"). */
    private static boolean older(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt("0" + x[i].replaceAll("\\D", "")) : 0;
            int q = i < y.length ? Integer.parseInt("0" + y[i].replaceAll("\\D", "")) : 0;
            if (p != q) {
                return p < q;
            }
        }
        return false;
    }

    /** The battle seed's game role with that id, with the account id of its owner ("owner"), or null. */
    private static JsonObject role(StandInServer s, String roleId) {
        for (Map.Entry<String, JsonElement> player : s.seed("battle").getAsJsonObject("players").entrySet()) {
            JsonObject p = player.getValue().getAsJsonObject();
            for (JsonElement r : p.has("roles") ? p.getAsJsonArray("roles") : new JsonArray()) {
                if (r.getAsJsonObject().get("role_id").getAsString().equals(roleId)) {
                    JsonObject role = r.getAsJsonObject().deepCopy();
                    role.addProperty("owner", Integer.parseInt(player.getKey()));
                    return role;
                }
            }
        }
        return null;
    }

    /** The account id that has linked the sign-in name (a Facebook or Google id), or 0. */
    private static int linkedTo(StandInServer s, String name) {
        for (Map.Entry<String, JsonElement> linked : s.seed("mine").getAsJsonObject("linked_accounts").entrySet()) {
            for (JsonElement e : linked.getValue().getAsJsonArray()) {
                if (e.getAsJsonObject().get("account_name").getAsString().equals(name)) {
                    return Integer.parseInt(linked.getKey());
                }
            }
        }
        return 0;
    }

    /** Keeps a batch of the usage reports the app posts to its backup URL (this server's root) in "usage_reports". */
    static Object usageReport(StandInServer s, StandInServer.Call c) {
        synchronized (s) {
            seed(s).getAsJsonArray("usage_reports").add(com.google.gson.JsonParser.parseString(c.body));
        }
        return new JsonObject();
    }

    /** The home's official post (a banner's or a news item's) with that topic id, or null. */
    static JsonObject official(StandInServer s, int topicId) {
        for (String list : new String[]{"banners", "news"}) {
            for (JsonElement e : seed(s).getAsJsonArray(list)) {
                if (e.getAsJsonObject().get("topic_id").getAsInt() == topicId) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject seed(StandInServer s) {
        return s.seed(PART);
    }

    private static JsonObject item(String key, String value) {
        JsonObject item = new JsonObject();
        item.addProperty("key", key);
        item.addProperty("value", value);
        return item;
    }
}
