/*
 * A teammate-match user entry read from JSON, holding profile and rank fields plus four arrays of
 * preferences. The isShow checks report whether an array is non-null and non-empty. Each refresh
 * method uses its check, maps the array entries to display text through GameDataHelper or string
 * resources, joins them with commas and writes the result into the given TextView. The form and
 * game-mode refreshes leave the view alone when their array is empty. The language and main-role
 * refreshes always set text, clearing it to an empty string when there is nothing to show.
 */
package com.vellara.mvp.model.entity.user;

import android.widget.TextView;

import com.google.gson.annotations.SerializedName;
import com.vellara.app.App;
import com.vellara.app.utils.GameDataHelper;
import com.vellara.mobile.R;

import java.io.Serializable;

public class Teammate implements Serializable {

    @SerializedName("player_count")
    public int[] mainForm;

    @SerializedName("lan")
    public String[] languages;

    @SerializedName("battle_type")
    public int[] gameMode;

    @SerializedName("sort")
    public int[] mainRoles;

    @SerializedName("head_icon")
    public String tmHeader;

    @SerializedName("account_id")
    public int tmAccountID;

    @SerializedName("gender")
    public int tmGender;

    @SerializedName("nick_name")
    public String tmNickName;

    @SerializedName("nation")
    public int tmNation;

    @SerializedName("child_rank")
    public String tmChildRank;

    @SerializedName("rank")
    public int tmRank;

    @SerializedName("followed")
    public boolean isFollowed;

    @SerializedName("liked")
    public boolean isLiked;

    @SerializedName("score")
    public int tmScore;

    /**
     * Defaults to "0" until TeammateList.getDataList stamps the page cursor onto it.
     */
    public String cursor = "0";


    public boolean isShowLanguage() {
        // True only for a non-null array with at least one entry.
        return languages == null ? false : languages.length > 0 ? true : false;
    }

    public boolean isShowForm() {
        return mainForm == null ? false : mainForm.length > 0 ? true : false;
    }

    public boolean isShowGameMode() {
        return gameMode == null ? false : gameMode.length > 0 ? true : false;
    }

    public boolean isShowMainRole() {
        return mainRoles == null ? false : mainRoles.length > 0 ? true : false;
    }

    public void refreshLanguage(TextView textView) {
        String pl = "";
        if (isShowLanguage()) {
            // Shows at most the first three languages; with five codes, only the first three are
            // looked up.
            int len = Math.min(3, languages.length);
            for (int i = 0; i < len; i++) {
                pl += GameDataHelper.getLanguageName(languages[i]);
                pl += ",";
            }
            // Each name is followed by a comma, so the last comma is trimmed; three names give
            // "a,b,c".
            pl = pl.endsWith(",") ? pl.substring(0, pl.length() - 1) : pl;
        }
        // Runs even when there are no languages, so the view is cleared to an empty string.
        textView.setText(pl);
    }

    public void refreshForm(TextView textView) {
        String ps = "";
        // Leaves the view untouched when there is nothing to show
        if (isShowForm()) {
            for (int i = 0; i < mainForm.length; i++) {
                int id = 0;
                // Codes 0, 2, 3 and 5 map to labels; any other code leaves id at 0 and is skipped.
                switch (mainForm[i]) {
                    case 0:
                        id = R.string.STRID_hero_type_elo_all;
                        break;
                    case 2:
                        id = R.string.STRID_teammatematch_form1;
                        break;
                    case 3:
                        id = R.string.STRID_teammatematch_form2;
                        break;
                    case 5:
                        id = R.string.STRID_teammatematch_form3;
                        break;
                    default:
                        break;
                }
                // Relies on 0 never being a valid Android resource ID to mark an unmapped code.
                if (id != 0) {
                    String rs = App.getApplication().getResources().getString(id);
                    ps += rs;
                    ps += ",";
                }
            }
            ps = ps.endsWith(",") ? ps.substring(0, ps.length() - 1) : ps;
            // If every code is unmapped, the string stays empty and the view is still set to empty
            // text.
            textView.setText(ps);
        }
    }

    public void refreshGameMode(TextView textView) {
        String ps = "";
        // Leaves the view untouched when there is nothing to show
        if (isShowGameMode()) {
            for (int i = 0; i < gameMode.length; i++) {
                int id = 0;
                // Only codes 1, 2 and 4 have labels; e.g. [1, 3, 4] yields the classic and brawl
                // strings joined by one comma.
                switch (gameMode[i]) {
                    case 1:
                        id = R.string.STRID_game_type_classic;
                        break;
                    case 2:
                        id = R.string.STRID_game_type_rank;
                        break;
                    case 4:
                        id = R.string.STRID_game_type_brawl;
                        break;
                    default:
                        break;
                }
                if (id != 0) {
                    String rs = App.getApplication().getResources().getString(id);
                    ps += rs;
                    ps += ",";
                }
            }
            ps = ps.endsWith(",") ? ps.substring(0, ps.length() - 1) : ps;
            textView.setText(ps);
        }
    }

    public void refreshMainRole(TextView textView) {
        String ps = "";
        if (isShowMainRole()) {
            for (int i = 0; i < mainRoles.length; i++) {
                int id = 0;
                // Codes 0 through 6 each map to a role label and other codes are dropped, so [1,
                // 4, 9] gives the tank and mage strings, comma-joined.
                switch (mainRoles[i]) {
                    case 0:
                        id = R.string.STRID_hero_type_elo_all;
                        break;
                    case 1:
                        id = R.string.STRID_hero_type_tank;
                        break;
                    case 2:
                        id = R.string.STRID_hero_type_fighter;
                        break;
                    case 3:
                        id = R.string.STRID_hero_type_assassin;
                        break;
                    case 4:
                        id = R.string.STRID_hero_type_mage;
                        break;
                    case 5:
                        id = R.string.STRID_hero_type_marksman;
                        break;
                    case 6:
                        id = R.string.STRID_hero_type_support;
                        break;
                    default:
                        break;
                }
                if (id != 0) {
                    String rs = App.getApplication().getResources().getString(id);
                    ps += rs;
                    ps += ",";
                }
            }
            ps = ps.endsWith(",") ? ps.substring(0, ps.length() - 1) : ps;
        }
        textView.setText(ps);
    }


}
