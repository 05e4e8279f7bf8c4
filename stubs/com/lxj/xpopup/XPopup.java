// Stand-in for XPopup's XPopup entry point: XPopup.Builder; a.a_2 holds the builder.
package com.lxj.xpopup;

import android.content.Context;

public class XPopup {
    public static class Builder extends com.lxj.xpopup.a.a_2 {
        public Builder(Context context) {
            super(context);
        }
    }
}
