// Stand-in server (see StandInServer): the one lookup from a call's session key to its account, which every part's
// routes use. Sessions (session key -> account name) and accounts (by name) are the sign-in part's seed
// (start.json), where /login opens them; an account's user entry (nick name, avatar, gender, ranks, tags), which
// every part shows, is the one in mine.json's "users", made from the account on its first use.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Accounts {
    private Accounts() {
    }

    /** The signed-in account of the call, or null. */
    static JsonObject account(StandInServer s, StandInServer.Call c) {
        JsonObject sessions = s.seed("start").getAsJsonObject("sessions");
        if (c.sessionKey == null || !sessions.has(c.sessionKey)) {
            return null;
        }
        return s.seed("start").getAsJsonObject("accounts").getAsJsonObject(sessions.get(c.sessionKey).getAsString());
    }

    /** The caller's account id (its user entry made on first use), or 0 when the call is not signed in. */
    static int id(StandInServer s, StandInServer.Call c) {
        JsonObject account = account(s, c);
        if (account == null) {
            return 0;
        }
        return entry(s, account);
    }

    /** Makes the account's user entry on its first use (its sign-in or its first signed-in call); answers its id. */
    static int entry(StandInServer s, JsonObject account) {
        int id = account.get("account_id").getAsInt();
        synchronized (s) {
            if (user(s, id) == null) {
                String nick = account.has("moba_nick_name") ? account.get("moba_nick_name").getAsString() : "";
                JsonObject user = new JsonObject();
                user.addProperty("account_id", id);
                user.addProperty("nick_name", nick);
                user.addProperty("avatar", account.has("moba_head_icon") ? account.get("moba_head_icon").getAsString() : "");
                user.addProperty("gender", 0);
                user.addProperty("nation", 0);
                user.addProperty("level", 1);
                user.addProperty("slogan", "");
                user.addProperty("bg_pic", "");
                user.addProperty("birthday", 0);
                user.addProperty("favorite_hero_count", 0);
                user.addProperty("posts_count", 0);
                user.addProperty("moba_nick_name", nick);
                user.addProperty("rank", 0);
                user.addProperty("child_rank", "");
                user.add("self_tags", new JsonArray());
                users(s).add(user);
            }
        }
        return id;
    }

    /** Every user entry. */
    static JsonArray users(StandInServer s) {
        return s.seed("mine").getAsJsonArray("users");
    }

    /** The account's list in a seed object keyed by account id, made empty on its first use. */
    static JsonArray listOf(JsonObject byAccount, int id) {
        if (!byAccount.has(String.valueOf(id))) {
            byAccount.add(String.valueOf(id), new JsonArray());
        }
        return byAccount.getAsJsonArray(String.valueOf(id));
    }

    /** The user entry of an account id, or null. */
    static JsonObject user(StandInServer s, int id) {
        for (JsonElement e : users(s)) {
            if (e.getAsJsonObject().get("account_id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The name (start.json's key) of the account with that id, or null. */
    static String name(StandInServer s, int id) {
        for (java.util.Map.Entry<String, JsonElement> e : s.seed("start").getAsJsonObject("accounts").entrySet()) {
            if (e.getValue().getAsJsonObject().get("account_id").getAsInt() == id) {
                return e.getKey();
            }
        }
        return null;
    }
}
