// Stand-in server (see StandInServer): the messages tab's endpoints: tap notices (list, read, all read, delete),
// the client settings (get/set), the chat's user list, user blocks (check/set), reports and the chat picture check,
// answered from seed/messages.json (users from seed/mine.json) and what the app posts. Tap notices are kept per
// receiving account ("to_account"); the caller's account is the one its session names (Accounts.account).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

final class MessagesRoutes {
    private MessagesRoutes() {
    }

    private static final String PART = "messages";

    static void register(StandInServer s) {
        // Body {get_read, page, size}: get_read 0 lists only unread notices; unread counts all unread ones.
        s.route("/api/tap_notice/list", c -> {
            JsonObject req = c.body == null || c.body.isEmpty() ? new JsonObject()
                    : JsonParser.parseString(c.body).getAsJsonObject();
            boolean getRead = req.has("get_read") && req.get("get_read").getAsInt() == 1;
            int page = req.has("page") ? req.get("page").getAsInt() : 0;
            int size = req.has("size") ? req.get("size").getAsInt() : 20;
            JsonArray notices = new JsonArray();
            int unread = 0;
            int index = 0;
            for (JsonObject notice : mine(s, c)) {
                boolean isUnread = notice.get("state").getAsInt() != 0;
                if (isUnread) {
                    unread++;
                }
                if (getRead || isUnread) {
                    if (index >= page * size && index < (page + 1) * size) {
                        notices.add(notice);
                    }
                    index++;
                }
            }
            JsonObject data = new JsonObject();
            data.add("notices", notices);
            data.addProperty("unread", unread);
            return data;
        });
        s.route("/api/tap_notice/read", c -> {
            Set<String> ids = new HashSet<>(Arrays.asList(c.get("id", "").split(",")));
            for (JsonObject notice : mine(s, c)) {
                if (ids.contains(notice.get("id").getAsString())) {
                    notice.addProperty("state", 0);
                }
            }
            return new JsonObject();
        });
        s.route("/api/tap_notice/all_read", c -> {
            for (JsonObject notice : mine(s, c)) {
                notice.addProperty("state", 0);
            }
            return new JsonObject();
        });
        s.route("/api/tap_notice/delete", c -> {
            Set<String> ids = new HashSet<>(Arrays.asList(c.get("ids", "").split(",")));
            Set<JsonObject> own = new HashSet<>(mine(s, c));
            for (Iterator<JsonElement> it = seed(s).getAsJsonArray("tap_notices").iterator(); it.hasNext(); ) {
                JsonObject notice = it.next().getAsJsonObject();
                if (own.contains(notice) && ids.contains(notice.get("id").getAsString())) {
                    it.remove();
                }
            }
            return new JsonObject();
        });
        // A setting's value is kept as posted (a JSON text) and given back under its key.
        s.route("/api/client/setting/set", c -> {
            JsonObject account = Accounts.account(s, c);
            if (account != null) {
                settings(s, account).addProperty(c.get("key", ""), c.get("value", ""));
            }
            return new JsonObject();
        });
        s.route("/api/client/setting/get", c -> {
            JsonObject data = new JsonObject();
            JsonObject account = Accounts.account(s, c);
            String key = c.get("key", "");
            if (account != null && settings(s, account).has(key)) {
                String value = settings(s, account).get(key).getAsString();
                try {
                    data.add(key, JsonParser.parseString(value));
                } catch (RuntimeException notJson) {
                    data.addProperty(key, value);
                }
            }
            return data;
        });
        // account_ids is one comma-joined string; unknown ids are left out.
        s.route("/api/user/list", c -> {
            Set<String> ids = new HashSet<>(Arrays.asList(c.get("account_ids", "").split(",")));
            JsonArray users = new JsonArray();
            for (JsonElement e : s.seed("mine").getAsJsonArray("users")) {
                JsonObject user = e.getAsJsonObject();
                if (ids.contains(user.get("account_id").getAsString())) {
                    JsonObject row = new JsonObject();
                    for (String key : new String[]{"account_id", "avatar", "gender", "nation", "nick_name"}) {
                        row.add(key, user.get(key));
                    }
                    users.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("users", users);
            return data;
        });
        // The caller's blocks, kept per account: is_block "1" adds the account, anything else removes it.
        s.route("/api/chat/user_block/set", c -> {
            JsonObject account = Accounts.account(s, c);
            if (account != null) {
                JsonArray list = blocks(s, account.get("account_id").getAsString());
                JsonElement target = new com.google.gson.JsonPrimitive(c.get("account_id", ""));
                list.remove(target);
                if ("1".equals(c.get("is_block", ""))) {
                    list.add(target);
                }
            }
            return new JsonObject();
        });
        // is_block: the caller blocks that account; can_chat is 0 while that account blocks the caller.
        s.route("/api/chat/user_block/check", c -> {
            JsonObject account = Accounts.account(s, c);
            String other = c.get("account_id", "");
            JsonObject data = new JsonObject();
            String me = account == null ? "" : account.get("account_id").getAsString();
            data.addProperty("is_block", account != null && blocks(s, me).contains(new com.google.gson.JsonPrimitive(other)) ? 1 : 0);
            data.addProperty("can_chat", account != null && !blocks(s, other).contains(new com.google.gson.JsonPrimitive(me)) ? 1 : 0);
            return data;
        });
        // A chat picture passes the image check (ok 0) when it is a file kept on this server, else ok 1.
        s.route("/api/image/censor", c -> {
            JsonObject data = new JsonObject();
            data.addProperty("ok", CommunityRoutes.kept(s, c.get("url", "")) ? 0 : 1);
            return data;
        });
        // The report (a JSON body) is kept with the reporter's account.
        s.route("/api/report/new", c -> {
            JsonObject report = c.body == null || c.body.isEmpty() ? new JsonObject()
                    : JsonParser.parseString(c.body).getAsJsonObject();
            JsonObject account = Accounts.account(s, c);
            report.addProperty("from_account", account == null ? 0 : account.get("account_id").getAsInt());
            if (!seed(s).has("reports")) {
                seed(s).add("reports", new JsonArray());
            }
            seed(s).getAsJsonArray("reports").add(report);
            return new JsonObject();
        });
    }

    private static JsonArray blocks(StandInServer s, String accountId) {
        if (!seed(s).has("blocks")) {
            seed(s).add("blocks", new JsonObject());
        }
        JsonObject all = seed(s).getAsJsonObject("blocks");
        if (!all.has(accountId)) {
            all.add(accountId, new JsonArray());
        }
        return all.getAsJsonArray(accountId);
    }

    private static JsonObject seed(StandInServer s) {
        return s.seed(PART);
    }

    /** The tap notices sent to the caller's account, newest first as seeded; none for a guest. */
    private static java.util.List<JsonObject> mine(StandInServer s, StandInServer.Call c) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        JsonObject account = Accounts.account(s, c);
        if (account == null) {
            return list;
        }
        int id = account.get("account_id").getAsInt();
        for (JsonElement e : seed(s).getAsJsonArray("tap_notices")) {
            JsonObject notice = e.getAsJsonObject();
            if (notice.get("to_account").getAsInt() == id) {
                list.add(notice);
            }
        }
        return list;
    }

    private static JsonObject settings(StandInServer s, JsonObject account) {
        JsonObject all = seed(s).getAsJsonObject("client_settings");
        String id = account.get("account_id").getAsString();
        if (!all.has(id)) {
            all.add(id, new JsonObject());
        }
        return all.getAsJsonObject(id);
    }
}
