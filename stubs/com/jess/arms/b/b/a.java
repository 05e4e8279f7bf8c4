// Stand-in for MVPArms' AppModule (obfuscated name): holds the Gson configuration hook.
package com.jess.arms.b.b;

import android.content.Context;

import com.google.gson.GsonBuilder;

public final class a {
    private a() {
    }

    public interface a_2 {
        void a(Context context, GsonBuilder builder);
    }
}
