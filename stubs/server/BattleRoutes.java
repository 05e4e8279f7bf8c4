// Stand-in server (see StandInServer): the battle record's endpoints (game roles, brief, match history and detail,
// statistics, analysis, inventory of heroes and skins, the inventory switch and the showcase skins).
// Players are the seed's "players" by account id (the own variants also find the caller: the game role its
// ml_session_key names among the roles of the account its session_key names (Accounts), else that account);
// matches are the seed's "battles", whose team members carry the account id of the player they are. This season
// is the one since "season_start"; a player's statistics ("static") are kept by season type (1: this season, 0: all).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class BattleRoutes {
    private static final String PART = "battle";

    private BattleRoutes() {
    }

    static void register(StandInServer s) {
        s.route("/api/ml/account/roles", call -> roles(s, call));
        s.route("/api/ml/role", call -> role(s, call));
        s.route("/api/ml/role/other", call -> role(s, call));
        s.route("/api/ml/battle/brief", call -> field(s, call, "brief"));
        s.route("/api/ml/battle/brief/other", call -> field(s, call, "brief"));
        s.route("/api/ml/battle/static", call -> statics(s, call));
        s.route("/api/ml/battle/static/other", call -> statics(s, call));
        s.route("/api/ml/battle/history", call -> history(s, call));
        s.route("/api/ml/battle/history/other", call -> history(s, call));
        s.route("/api/ml/battle/detail", call -> detail(s, call));
        s.route("/api/ml/battle/detail/other", call -> detail(s, call));
        s.route("/api/ml/battle/statistic/hero", call -> heroStatistic(s, call));
        s.route("/api/ml/battle/statistic/hero/other", call -> heroStatistic(s, call));
        s.route("/api/ml/battle/statistic/performance", call -> field(s, call, "performance"));
        s.route("/api/ml/battle/statistic/performance/other", call -> field(s, call, "performance"));
        s.route("/api/ml/battle/inventory", call -> inventory(s, call, false));
        s.route("/api/ml/battle/inventory/other", call -> inventory(s, call, true));
        s.route("/api/ml/battle/inventory/hero", call -> heroes(s, call, false));
        s.route("/api/ml/battle/inventory/hero/other", call -> heroes(s, call, true));
        s.route("/api/ml/battle/inventory/skin", call -> skins(s, call, false));
        s.route("/api/ml/battle/inventory/skin/other", call -> skins(s, call, true));
        s.route("/api/ml/battle/inventory/switch", call -> inventorySwitch(s, call));
        s.route("/api/ml/battle/inventory/skin/change", call -> skinChange(s, call));
    }

    /** The player the call names by account_id, else the one whose session is calling; null when none. */
    private static JsonObject player(StandInServer s, StandInServer.Call call) {
        JsonObject players = s.seed(PART).getAsJsonObject("players");
        String id = call.get("account_id", "");
        if (players.has(id)) {
            return players.getAsJsonObject(id);
        }
        return caller(s, call);
    }

    /** The game role the call's ml_session_key names (the player of that role's role_id), else the account's player. */
    private static JsonObject caller(StandInServer s, StandInServer.Call call) {
        JsonObject account = account(s, call);
        if (account != null && call.mlSessionKey != null) {
            for (JsonElement r : account.getAsJsonArray("roles")) {
                JsonObject role = r.getAsJsonObject();
                String id = role.get("role_id").getAsString();
                if (call.mlSessionKey.equals(role.get("ml_session_key").getAsString())
                        && s.seed(PART).getAsJsonObject("players").has(id)) {
                    return s.seed(PART).getAsJsonObject("players").getAsJsonObject(id);
                }
            }
        }
        return account;
    }

    /** The player of the account whose session is calling; null when none (or the seed holds no record of it). */
    private static JsonObject account(StandInServer s, StandInServer.Call call) {
        JsonObject players = s.seed(PART).getAsJsonObject("players");
        String id = String.valueOf(Accounts.id(s, call));
        return players.has(id) ? players.getAsJsonObject(id) : null;
    }

    private static int accountId(StandInServer s, JsonObject player) {
        for (Map.Entry<String, JsonElement> e : s.seed(PART).getAsJsonObject("players").entrySet()) {
            if (e.getValue() == player) {
                return Integer.parseInt(e.getKey());
            }
        }
        return 0;
    }

    private static Object roles(StandInServer s, StandInServer.Call call) {
        JsonObject p = account(s, call);
        JsonObject data = new JsonObject();
        data.add("Roles", p == null ? new JsonArray() : p.getAsJsonArray("roles"));
        return data;
    }

    private static Object role(StandInServer s, StandInServer.Call call) {
        JsonObject p = player(s, call);
        JsonObject data = new JsonObject();
        if (p != null && p.has("role")) {
            data.add("role", p.get("role"));
        }
        return data;
    }

    private static Object field(StandInServer s, StandInServer.Call call, String name) {
        JsonObject p = player(s, call);
        return p == null || !p.has(name) ? new JsonObject() : p.get(name);
    }

    /** The player's statistics of the season type asked for (season_type 1: this season, 0: every season). */
    private static Object statics(StandInServer s, StandInServer.Call call) {
        JsonObject p = player(s, call);
        String season = call.get("season_type", "1");
        return p == null || !p.has("static") ? new JsonObject() : p.getAsJsonObject("static").get(season);
    }

    /**
     * The player's hero statistics from their matches of this season (all_season 1: of every season) and of the
     * battle_type (0: any): their averages, those of every player in those matches (ServerAvg), the share and win
     * rate (percent) of each hero role (the served config's hero sorts) and the heroes played; a hero_id (0: any)
     * narrows all but the heroes played to that hero.
     */
    private static Object heroStatistic(StandInServer s, StandInServer.Call call) {
        int account = accountId(s, player(s, call));
        int type = call.getInt("battle_type", 0);
        int hero = call.getInt("hero_id", 0);
        long from = call.getInt("all_season", 0) == 1 ? 0 : s.seed(PART).get("season_start").getAsLong();
        List<JsonObject> mine = new ArrayList<>();
        List<JsonObject> everyone = new ArrayList<>();
        JsonArray heroes = new JsonArray();
        Map<Integer, int[]> roles = new java.util.TreeMap<>();
        for (Map.Entry<String, JsonElement> e : s.seed(PART).getAsJsonObject("battles").entrySet()) {
            JsonObject battle = e.getValue().getAsJsonObject();
            if (battle.get("time").getAsLong() < from || (type != 0 && battle.get("battle_type").getAsInt() != type)) {
                continue;
            }
            for (String team : new String[]{"my_team", "enemy_team"}) {
                for (JsonElement m : battle.getAsJsonArray(team)) {
                    if (hero == 0 || m.getAsJsonObject().get("hero_id").getAsInt() == hero) {
                        everyone.add(m.getAsJsonObject());
                    }
                }
            }
            JsonObject me = member(battle, account);
            if (me != null && !heroes.contains(me.get("hero_id"))) {
                heroes.add(me.get("hero_id"));
            }
            if (me == null || (hero != 0 && me.get("hero_id").getAsInt() != hero)) {
                continue;
            }
            mine.add(me);
            boolean won = onMyTeam(battle, account) == battle.get("my_team_win").getAsBoolean();
            for (JsonElement sort : sorts(s, me.get("hero_id").getAsInt())) {
                int[] role = roles.computeIfAbsent(sort.getAsJsonObject().get("id").getAsInt(), k -> new int[2]);
                role[0]++;
                role[1] += won ? 1 : 0;
            }
        }
        JsonObject share = new JsonObject();
        JsonObject winRate = new JsonObject();
        for (Map.Entry<Integer, int[]> role : roles.entrySet()) {
            share.addProperty(String.valueOf(role.getKey()), role.getValue()[0] * 100f / mine.size());
            winRate.addProperty(String.valueOf(role.getKey()), role.getValue()[1] * 100f / role.getValue()[0]);
        }
        JsonObject data = new JsonObject();
        data.add("role_reference", share);
        data.add("role_win_rate", winRate);
        data.add("hero_list", heroes);
        data.add("PersonalAvg", average(mine));
        data.add("ServerAvg", average(everyone));
        return data;
    }

    /** The roles (sorts) the served config gives the hero. */
    private static JsonArray sorts(StandInServer s, int heroId) {
        for (JsonElement h : s.seed("start").getAsJsonObject("config").getAsJsonObject("hero").getAsJsonArray("hero")) {
            if (h.getAsJsonObject().get("id").getAsInt() == heroId) {
                return h.getAsJsonObject().getAsJsonArray("sort");
            }
        }
        return new JsonArray();
    }

    /** The average per match of the team members' rows, as HeroAvgStatistic reads it. */
    private static JsonObject average(List<JsonObject> rows) {
        String[][] fields = {{"hero_dmg", "hero_hurt"}, {"dmg_taken", "hurted"}, {"kills", "kill_num"},
                {"deaths", "death_num"}, {"assists", "assist_num"}, {"gold", "total_gold"}, {"turret_dmg", "tower_hurt"}};
        JsonObject average = new JsonObject();
        for (String[] field : fields) {
            float sum = 0;
            for (JsonObject row : rows) {
                sum += row.get(field[1]).getAsFloat();
            }
            average.addProperty(field[0], rows.isEmpty() ? 0 : sum / rows.size());
        }
        average.addProperty("valid", !rows.isEmpty());
        return average;
    }

    /** The player's matches, newest first, count at a time after first_battle_id (0: from the newest). */
    private static Object history(StandInServer s, StandInServer.Call call) {
        JsonObject p = player(s, call);
        int account = accountId(s, p);
        long after = Long.parseLong(call.get("first_battle_id", "0"));
        int count = call.getInt("count", 10);
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : s.seed(PART).getAsJsonObject("battles").entrySet()) {
            JsonObject battle = e.getValue().getAsJsonObject();
            JsonObject me = member(battle, account);
            if (me == null) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("battle_id", Long.parseLong(e.getKey()));
            for (String key : new String[]{"hero_id", "grade_type", "score", "kill_num", "assist_num", "death_num", "head"}) {
                row.add(key, me.get(key));
            }
            row.addProperty("win", onMyTeam(battle, account) == battle.get("my_team_win").getAsBoolean());
            row.addProperty("picture", "/img/hero/" + me.get("hero_id").getAsInt() + ".png");
            row.add("battle_type", battle.get("battle_type"));
            row.add("time", battle.get("time"));
            rows.add(row);
        }
        rows.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
        JsonArray page = new JsonArray();
        boolean started = after == 0;
        for (JsonObject row : rows) {
            if (started && page.size() < count) {
                page.add(row);
            }
            if (row.get("battle_id").getAsLong() == after) {
                started = true;
            }
        }
        JsonObject data = new JsonObject();
        data.add("history", page);
        data.addProperty("account_id", account);
        return data;
    }

    /** One match seen from the player: their team is my_team and their own row is marked is_myself. */
    private static Object detail(StandInServer s, StandInServer.Call call) {
        JsonObject p = player(s, call);
        int account = accountId(s, p);
        JsonObject battle = s.seed(PART).getAsJsonObject("battles").getAsJsonObject(call.get("battle_id", ""));
        if (battle == null) {
            return new JsonObject();
        }
        JsonObject view = battle.deepCopy();
        if (member(battle, account) != null && !onMyTeam(battle, account)) {
            view.add("my_team", battle.get("enemy_team").deepCopy());
            view.add("enemy_team", battle.get("my_team").deepCopy());
            view.addProperty("my_team_win", !battle.get("my_team_win").getAsBoolean());
        }
        for (String team : new String[]{"my_team", "enemy_team"}) {
            for (JsonElement m : view.getAsJsonArray(team)) {
                m.getAsJsonObject().addProperty("is_myself", m.getAsJsonObject().get("account_id").getAsInt() == account);
            }
        }
        return view;
    }

    private static JsonObject member(JsonObject battle, int account) {
        for (String team : new String[]{"my_team", "enemy_team"}) {
            for (JsonElement m : battle.getAsJsonArray(team)) {
                if (account != 0 && m.getAsJsonObject().get("account_id").getAsInt() == account) {
                    return m.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static boolean onMyTeam(JsonObject battle, int account) {
        for (JsonElement m : battle.getAsJsonArray("my_team")) {
            if (m.getAsJsonObject().get("account_id").getAsInt() == account) {
                return true;
            }
        }
        return false;
    }

    /** Heroes and showcase skins; another player's are hidden while their inventory is switched off. */
    private static Object inventory(StandInServer s, StandInServer.Call call, boolean other) {
        JsonObject p = player(s, call);
        JsonObject data = new JsonObject();
        if (p == null || !p.has("heroes")) {
            return data;
        }
        boolean shown = p.get("show_inventory").getAsInt() == 1;
        data.addProperty("show_inventory", shown);
        data.addProperty("owner_hero_num", p.getAsJsonArray("heroes").size());
        data.addProperty("owner_skin_num", p.getAsJsonArray("skins").size());
        if (other && !shown) {
            return data;
        }
        data.add("heroes", p.getAsJsonArray("heroes"));
        JsonArray showcase = new JsonArray();
        for (JsonElement id : p.getAsJsonArray("showcase")) {
            JsonObject skin = skin(p, id.getAsInt());
            if (skin != null) {
                JsonObject row = skin.deepCopy();
                row.addProperty("name", skin.get("skin_name").getAsString());
                showcase.add(row);
            }
        }
        data.add("skins", showcase);
        return data;
    }

    private static JsonObject skin(JsonObject player, int skinId) {
        for (JsonElement e : player.getAsJsonArray("skins")) {
            if (e.getAsJsonObject().get("skin_id").getAsInt() == skinId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static Object heroes(StandInServer s, StandInServer.Call call, boolean other) {
        JsonObject p = player(s, call);
        JsonObject data = new JsonObject();
        if (p != null && p.has("heroes") && (!other || p.get("show_inventory").getAsInt() == 1)) {
            data.add("heroes", p.getAsJsonArray("heroes"));
        } else {
            data.add("heroes", new JsonArray());
        }
        return data;
    }

    /** Owned skins grouped by hero, in the order of the player's skins. */
    private static Object skins(StandInServer s, StandInServer.Call call, boolean other) {
        JsonObject p = player(s, call);
        JsonArray groups = new JsonArray();
        if (p != null && p.has("skins") && (!other || p.get("show_inventory").getAsInt() == 1)) {
            for (JsonElement e : p.getAsJsonArray("skins")) {
                int hero = e.getAsJsonObject().get("hero_id").getAsInt();
                JsonObject group = null;
                for (JsonElement g : groups) {
                    if (g.getAsJsonObject().get("hero_id").getAsInt() == hero) {
                        group = g.getAsJsonObject();
                    }
                }
                if (group == null) {
                    group = new JsonObject();
                    group.addProperty("hero_id", hero);
                    group.add("skins", new JsonArray());
                    groups.add(group);
                }
                group.getAsJsonArray("skins").add(e);
            }
        }
        JsonObject data = new JsonObject();
        data.add("hero_skins", groups);
        return data;
    }

    private static Object inventorySwitch(StandInServer s, StandInServer.Call call) {
        JsonObject p = caller(s, call);
        if (p != null) {
            p.addProperty("show_inventory", call.getInt("show_inventory", 1));
        }
        return new JsonObject();
    }

    /** Sets the showcase to the posted comma-separated skin ids the caller owns. */
    private static Object skinChange(StandInServer s, StandInServer.Call call) {
        JsonObject p = caller(s, call);
        if (p != null && p.has("skins")) {
            JsonArray showcase = new JsonArray();
            for (String id : call.get("skin_ids", "").split(",")) {
                if (!id.trim().isEmpty() && skin(p, Integer.parseInt(id.trim())) != null) {
                    showcase.add(Integer.parseInt(id.trim()));
                }
            }
            p.add("showcase", showcase);
        }
        return new JsonObject();
    }
}
