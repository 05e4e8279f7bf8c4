// Stand-in for MVPArms' ad-slot names (obfuscated name): the keys the app asks its config about.
package com.jess.arms.e;

public final class c_2 {
    /** The hero list. */
    public static final String a = "hero_list";
    /** The voice player. */
    public static final String b = "voice_player";
    /** The wallpaper lists. */
    public static final String c = "wallpaper_list";
    /** The gallery preview. */
    public static final String d = "gallery_preview";

    private c_2() {
    }
}
