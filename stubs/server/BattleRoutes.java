// Stand-in server (see StandInServer): the battle record's endpoints (game roles, brief, match history and detail,
// statistics, analysis, inventory of heroes and skins, the inventory switch and the showcase skins).
// Players are the seed's "players" by account id (the own variants also find the caller: the game role its
// ml_session_key names among the roles of the account its session_key names (Accounts), else that account);
// matches are the seed's "battles", whose team members carry the account id of the player they are. This season
// is the one since "season_start"; a player's brief, statistics and analysis are computed from their matches.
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
        s.route("/api/ml/battle/brief", call -> brief(s, call));
        s.route("/api/ml/battle/brief/other", call -> brief(s, call));
        s.route("/api/ml/battle/static", call -> statics(s, call));
        s.route("/api/ml/battle/static/other", call -> statics(s, call));
        s.route("/api/ml/battle/history", call -> history(s, call));
        s.route("/api/ml/battle/history/other", call -> history(s, call));
        s.route("/api/ml/battle/detail", call -> detail(s, call));
        s.route("/api/ml/battle/detail/other", call -> detail(s, call));
        s.route("/api/ml/battle/statistic/hero", call -> heroStatistic(s, call));
        s.route("/api/ml/battle/statistic/hero/other", call -> heroStatistic(s, call));
        s.route("/api/ml/battle/statistic/performance", call -> performance(s, call));
        s.route("/api/ml/battle/statistic/performance/other", call -> performance(s, call));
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
    static JsonObject caller(StandInServer s, StandInServer.Call call) {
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

    static int accountId(StandInServer s, JsonObject player) {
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

    private static Object brief(StandInServer s, StandInServer.Call call) {
        JsonObject brief = brief(s, accountId(s, player(s, call)));
        return brief == null ? new JsonObject() : brief;
    }

    /**
     * The player's brief (also the battle_field of their profile, MineRoutes): their rank as the seed holds it, and
     * from all their matches the totals, wins and MVPs, the heroes played most (favorite_hero) and the hero roles
     * played most (hero_reference: the served config's sorts); null when the seed holds no brief of the account.
     */
    static JsonObject brief(StandInServer s, int account) {
        JsonObject p = s.seed(PART).getAsJsonObject("players").getAsJsonObject(String.valueOf(account));
        if (p == null || !p.has("brief")) {
            return null;
        }
        JsonObject brief = p.getAsJsonObject("brief").deepCopy();
        JsonObject record = record(s, account, 0, 0);
        for (String key : new String[]{"total_num", "win_num", "mvp_num"}) {
            brief.add(key, record.get(key));
        }
        Map<Integer, Integer> heroes = new java.util.TreeMap<>();
        Map<Integer, Integer> roles = new java.util.TreeMap<>();
        for (JsonObject battle : matches(s, account, 0, 0)) {
            int hero = member(battle, account).get("hero_id").getAsInt();
            heroes.merge(hero, 1, Integer::sum);
            for (JsonElement sort : sorts(s, hero)) {
                roles.merge(sort.getAsJsonObject().get("id").getAsInt(), 1, Integer::sum);
            }
        }
        brief.add("favorite_hero", mostPlayed(heroes));
        brief.add("hero_reference", mostPlayed(roles));
        return brief;
    }

    /**
     * The player's days as the analysis page reads them (a day: of the server's time, UTC): of the day of their
     * latest match and of the day before (_yes), the record (daily_stats), the hero played most with its matches,
     * win rate and averages per match (daily_hero) and the most kills, assists, damage and damage taken in one match
     * with its hero and the MVPs (daily_high_light); and the record of each of the 7 and 30 days ending on that day.
     */
    private static Object performance(StandInServer s, StandInServer.Call call) {
        int account = accountId(s, player(s, call));
        List<JsonObject> battles = matches(s, account, 0, 0);
        JsonObject data = new JsonObject();
        if (battles.isEmpty()) {
            return data;
        }
        long last = 0;
        for (JsonObject battle : battles) {
            last = Math.max(last, battle.get("time").getAsLong() / DAY);
        }
        for (int before = 0; before < 2; before++) {
            List<JsonObject> day = matchesOn(battles, last - before);
            String suffix = before == 0 ? "" : "_yes";
            JsonObject stats = day(day, account, last - before);
            stats.remove("mvp");
            data.add("daily_stats" + suffix, stats);
            if (!day.isEmpty()) {
                data.add("daily_hero" + suffix, dailyHero(day, account));
                data.add("daily_high_light" + suffix, highlights(day, account));
            }
        }
        JsonObject trend = new JsonObject();
        for (int days : new int[]{7, 30}) {
            JsonArray list = new JsonArray();
            for (long day = last - days + 1; day <= last; day++) {
                list.add(day(matchesOn(battles, day), account, day));
            }
            trend.add(days == 7 ? "seven_day" : "thirty_day", list);
        }
        data.add("win_rate_trend", trend);
        return data;
    }

    private static final long DAY = 86400;

    private static List<JsonObject> matchesOn(List<JsonObject> battles, long day) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject battle : battles) {
            if (battle.get("time").getAsLong() / DAY == day) {
                found.add(battle);
            }
        }
        return found;
    }

    /** The record of the player's matches of a day (days since 1970): its date (a time), matches, wins, MVPs, win rate. */
    private static JsonObject day(List<JsonObject> battles, int account, long day) {
        int wins = 0;
        int mvps = 0;
        for (JsonObject battle : battles) {
            wins += onMyTeam(battle, account) == battle.get("my_team_win").getAsBoolean() ? 1 : 0;
            mvps += member(battle, account).get("grade_type").getAsInt() == 1 ? 1 : 0;
        }
        JsonObject record = new JsonObject();
        record.addProperty("date", day * DAY);
        record.addProperty("matches", battles.size());
        record.addProperty("victory", wins);
        record.addProperty("mvp", mvps);
        record.addProperty("win_rate", battles.isEmpty() ? 0 : Math.round(wins * 100f / battles.size()));
        return record;
    }

    /** The hero played most in the matches (ties: the lower id), its matches, win rate and averages per match. */
    private static JsonObject dailyHero(List<JsonObject> battles, int account) {
        Map<Integer, Integer> heroes = new java.util.TreeMap<>();
        for (JsonObject battle : battles) {
            heroes.merge(member(battle, account).get("hero_id").getAsInt(), 1, Integer::sum);
        }
        int hero = mostPlayed(heroes).get(0).getAsInt();
        List<JsonObject> played = new ArrayList<>();
        for (JsonObject battle : battles) {
            if (member(battle, account).get("hero_id").getAsInt() == hero) {
                played.add(battle);
            }
        }
        String[][] fields = {{"kill", "kill_num"}, {"death", "death_num"}, {"assist", "assist_num"},
                {"hero_dmg", "hero_hurt"}, {"turret_dmg", "tower_hurt"}, {"dmg_taken", "hurted"}};
        JsonObject average = new JsonObject();
        for (String[] field : fields) {
            float sum = 0;
            for (JsonObject battle : played) {
                sum += member(battle, account).get(field[1]).getAsFloat();
            }
            average.addProperty(field[0], sum / played.size());
        }
        JsonObject daily = new JsonObject();
        daily.addProperty("hero_id", hero);
        daily.addProperty("games", played.size());
        daily.add("win_rate", day(played, account, 0).get("win_rate"));
        daily.add("average_per_game", average);
        return daily;
    }

    /** The most kills, assists, damage and damage taken in one of the matches, with its hero; the MVPs of the matches. */
    private static JsonObject highlights(List<JsonObject> battles, int account) {
        String[][] fields = {{"most_kill", "kill_num"}, {"most_assault", "assist_num"}, {"most_dmg", "hero_hurt"},
                {"most_dmg_taken", "hurted"}};
        JsonObject highlights = new JsonObject();
        for (JsonObject battle : battles) {
            JsonObject me = member(battle, account);
            for (String[] field : fields) {
                if (!highlights.has(field[0])
                        || me.get(field[1]).getAsInt() > highlights.getAsJsonObject(field[0]).get("value").getAsInt()) {
                    JsonObject most = new JsonObject();
                    most.add("hero_id", me.get("hero_id"));
                    most.add("value", me.get(field[1]));
                    highlights.add(field[0], most);
                }
            }
        }
        JsonObject mvp = new JsonObject();
        mvp.add("value", day(battles, account, 0).get("mvp"));
        highlights.add("mvp", mvp);
        return highlights;
    }

    /** The keys, most played first (ties: the lower id first). */
    private static JsonArray mostPlayed(Map<Integer, Integer> counts) {
        List<Integer> keys = new ArrayList<>(counts.keySet());
        keys.sort((a, b) -> counts.get(b) - counts.get(a));
        JsonArray list = new JsonArray();
        keys.forEach(list::add);
        return list;
    }

    /**
     * The player's statistics from their matches of the season type asked for (season_type 1: this season, 0: every
     * season), by battle type ("0": any).
     */
    private static Object statics(StandInServer s, StandInServer.Call call) {
        int account = accountId(s, player(s, call));
        long from = call.getInt("season_type", 1) == 1 ? s.seed(PART).get("season_start").getAsLong() : 0;
        JsonObject types = new JsonObject();
        for (int type : new int[]{0, 1, 2, 4}) {
            types.add(String.valueOf(type), record(s, account, from, type));
        }
        JsonObject data = new JsonObject();
        data.add("battles", types);
        return data;
    }

    /**
     * The player's record over their matches since from of the battle type (0: any): matches, wins, MVPs (grade_type
     * 1), deaths, and first bloods and multi-kills (the sums of their match rows' counts); the averages per match of
     * KDA (x100), team participation ((kills + assists) / the team's kills, x1000) and turret damage, and per minute
     * of damage dealt and taken and of gold (the statistics radar's scales).
     */
    private static JsonObject record(StandInServer s, int account, long from, int type) {
        String[] sums = {"death_num", "first_blood", "kill_2", "kill_3", "kill_4", "kill_5", "kill_n"};
        String[] names = {"total_dead_num", "first_blood_num", "kill_2", "kill_3", "kill_4", "kill_5", "kill_n"};
        int[] totals = new int[sums.length];
        float[] averages = new float[6];
        int wins = 0;
        int mvps = 0;
        List<JsonObject> battles = matches(s, account, from, type);
        for (JsonObject battle : battles) {
            JsonObject me = member(battle, account);
            boolean myTeam = onMyTeam(battle, account);
            wins += myTeam == battle.get("my_team_win").getAsBoolean() ? 1 : 0;
            mvps += me.get("grade_type").getAsInt() == 1 ? 1 : 0;
            for (int i = 0; i < sums.length; i++) {
                totals[i] += me.get(sums[i]).getAsInt();
            }
            float teamKills = 0;
            for (JsonElement m : battle.getAsJsonArray(myTeam ? "my_team" : "enemy_team")) {
                teamKills += m.getAsJsonObject().get("kill_num").getAsInt();
            }
            float minutes = battle.get("battle_time").getAsFloat() / 60;
            float takedowns = me.get("kill_num").getAsInt() + me.get("assist_num").getAsInt();
            averages[0] += takedowns * 100 / Math.max(me.get("death_num").getAsInt(), 1);
            averages[1] += teamKills == 0 ? 0 : takedowns * 1000 / teamKills;
            averages[2] += me.get("tower_hurt").getAsFloat();
            averages[3] += me.get("hero_hurt").getAsFloat() / minutes;
            averages[4] += me.get("hurted").getAsFloat() / minutes;
            averages[5] += me.get("total_gold").getAsFloat() / minutes;
        }
        JsonObject record = new JsonObject();
        record.addProperty("total_num", battles.size());
        record.addProperty("win_num", wins);
        record.addProperty("mvp_num", mvps);
        for (int i = 0; i < sums.length; i++) {
            record.addProperty(names[i], totals[i]);
        }
        String[] averaged = {"ave_kda", "ave_join", "ave_tower_hurt", "ave_hurt", "ave_behurted", "ave_money"};
        for (int i = 0; i < averaged.length; i++) {
            record.addProperty(averaged[i], battles.isEmpty() ? 0 : Math.round(averages[i] / battles.size()));
        }
        return record;
    }

    /** The matches the player played since from (a time) of the battle type (0: any). */
    private static List<JsonObject> matches(StandInServer s, int account, long from, int type) {
        List<JsonObject> found = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : s.seed(PART).getAsJsonObject("battles").entrySet()) {
            JsonObject battle = e.getValue().getAsJsonObject();
            if (member(battle, account) != null && battle.get("time").getAsLong() >= from
                    && (type == 0 || battle.get("battle_type").getAsInt() == type)) {
                found.add(battle);
            }
        }
        return found;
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
    static JsonArray sorts(StandInServer s, int heroId) {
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
