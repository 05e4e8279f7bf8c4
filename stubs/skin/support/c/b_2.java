// Stand-in for skin-support's SkinAppCompatViewInflater (obfuscated name): the view inflater the app
// registers with the skin manager (skin.support.a). The app picks its day/*_night colours itself.
package skin.support.c;

/**
 * Empty in this stub, while skin-support's inflater creates skinnable views.
 */
public class b_2 {
}
