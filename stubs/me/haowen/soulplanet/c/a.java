// Stand-in for soulplanet's size helper (me.haowen.soulplanet.c.a, not served): dp to pixels.
package me.haowen.soulplanet.c;

import android.content.Context;

public class a {
    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
