// Stand-in for CustomPopWindow (com.example.zhouwei.library, not served) under its readable name: the
// behaviour is in a (its obfuscated name); this adds the readable members the callers use.
package com.example.zhouwei.library;

import android.content.Context;
import android.view.View;

public class CustomPopWindow extends a {
    CustomPopWindow(c_2 builder) {
        super(builder);
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        a(anchor, xOff, yOff);
        return this;
    }

    public static class PopupWindowBuilder extends c_2 {
        public PopupWindowBuilder(Context context) {
            super(context);
        }

        public PopupWindowBuilder setView(View view) {
            a(view);
            return this;
        }

        public CustomPopWindow create() {
            return new CustomPopWindow(this);
        }
    }
}
