// Stand-in for skin-support's SkinCompatManager (obfuscated name): one manager per app holding the
// registered inflaters, whether the status bar colour and window background follow the skin, and
// the loaded skin. i() loads the skin saved last time (a skin name such as "night"; none = default),
// whose colours are the *_night variants of the day colour names.
package skin.support;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class a {
    private static final String PREFS = "skin_support";
    private static final String KEY_SKIN = "skin_name";
    private static a instance;

    private final Context context;
    private final List<skin.support.c.b_2> inflaters = new ArrayList<>();
    private boolean skinStatusBarColorEnable = true;
    private boolean skinWindowBackgroundEnable = true;
    private String skinName = "";

    private a(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Creates the manager on first call and returns it. */
    public static synchronized a a(Context context) {
        if (instance == null) instance = new a(context);
        return instance;
    }

    public a a(skin.support.c.b_2 inflater) {
        inflaters.add(inflater);
        return this;
    }

    /** Whether the status bar colour follows the skin. */
    public a a(boolean enable) {
        skinStatusBarColorEnable = enable;
        return this;
    }

    /** Whether the window background follows the skin. */
    public a b(boolean enable) {
        skinWindowBackgroundEnable = enable;
        return this;
    }

    /** Loads the skin saved last time. */
    public void i() {
        // This stub only reads the saved skin name and switches no resources, unlike skin-support,
        // which loads and applies that skin.
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        skinName = prefs.getString(KEY_SKIN, "");
    }
}
