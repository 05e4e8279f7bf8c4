// Stand-in for soulplanet's planet adapter (me.haowen.soulplanet, not served, obfuscated b.b_2):
// gives SoulPlanetsView its item count and one view per item.
package me.haowen.soulplanet.b;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class b_2 {
    /** Number of items. */
    public abstract int a();

    /** The view for the item at position. */
    public abstract View a(Context context, int position, ViewGroup container);

    /** The item's weight; the sphere places every item alike. */
    public abstract int a(int position);

    /** Called once the view for position has been added to the sphere. */
    public abstract void a(View view, int position);
}
