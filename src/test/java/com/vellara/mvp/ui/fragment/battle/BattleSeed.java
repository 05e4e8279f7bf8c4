package com.vellara.mvp.ui.fragment.battle;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.vellara.Screens;
import com.vellara.app.localData.Account2;

import org.robolectric.RuntimeEnvironment;

/** The battle tests' player: one of the battle seed's accounts, with its game role chosen, and matches it plays. */
public final class BattleSeed {
    private BattleSeed() {
    }

    /** Signed in as the seed's player: the session, the game role's key and the account the app saves at sign-in. */
    public static void signIn(int account) throws Exception {
        // The session is "session-" plus the account, e.g. session-1001, matching the sessionKey
        // in the saved account below.
        Screens.signIn("session-" + account);
        Context context = RuntimeEnvironment.getApplication();
        // The role key is "ml-" plus the account, e.g. ml-1001. Picking another role in the battle
        // tab replaces it.
        com.jess.arms.e.j.a(context).a("sp_ml_session_key", "ml-" + account);
        com.jess.arms.e.j.a(context).a("sp_account",
                "{\"accountId\":" + account + ",\"accountName\":\"p\",\"sessionKey\":\"session-" + account + "\"}");
        // The account singleton outlives a test's App: it reads the saved account again.
        for (String name : new String[]{"instance", "appContext"}) {
            java.lang.reflect.Field field = Account2.class.getDeclaredField(name);
            field.setAccessible(true);
            // A null target works only for static fields. Both are cleared so the next use
            // rebuilds from the account saved above.
            field.set(null, null);
        }
    }

    /** The player plays a match at the time (seconds) as the hero, with the kills: a copy of the seed's 9001, which they won. */
    public static void addMatch(int account, long time, int hero, int kills) {
        JsonObject battles = Screens.server().seed("battle").getAsJsonObject("battles");
        // A deep copy, so changing time, hero and kills leaves the seed's 9001 as it was.
        JsonObject match = battles.getAsJsonObject("9001").deepCopy();
        match.addProperty("time", time);
        for (JsonElement member : match.getAsJsonArray("my_team")) {
            // Only the player's own entry in my_team is changed. If the account is not in 9001's
            // team, the copy keeps 9001's hero and kills.
            if (member.getAsJsonObject().get("account_id").getAsInt() == account) {
                member.getAsJsonObject().addProperty("hero_id", hero);
                member.getAsJsonObject().addProperty("kill_num", kills);
            }
        }
        // The key grows with the map, e.g. 9108 when eight matches are stored. Each call adds one
        // entry, so successive calls get successive keys.
        battles.add(String.valueOf(9100 + battles.size()), match);
    }
}
