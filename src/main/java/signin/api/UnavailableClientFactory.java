/*
 * Client factory for the internal sign-in entry that refuses to build. Every call to a(...) throws
 * NoSuchMethodError whatever its arguments, so it never returns a client.
 */
package signin.api;

import android.content.Context;
import android.os.Looper;

final class UnavailableClientFactory extends com.google.android.gms.common.api.a.a_2 {
    UnavailableClientFactory() {
    }

    @Override
    public final com.google.android.gms.common.api.a.f_2 a(Context context, Looper looper,
             com.google.android.gms.common.internal.e_2 clientSettings, Object options,
             com.google.android.gms.common.api.d_2.b_2 connectedListener,
             com.google.android.gms.common.api.d_2.c_2 failedListener)
    {
        throw new NoSuchMethodError();
    }
}
