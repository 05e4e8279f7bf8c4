/*
 * Builds the client for SIGN_IN_API. a(...) casts the options object to SignInOptions and
 * constructs a signin.internal.a from the given context, looper, settings, options and listeners.
 */
package signin.api;

import android.content.Context;
import android.os.Looper;

final class SignInClientFactory extends com.google.android.gms.common.api.a.a_2 {
    SignInClientFactory() {
    }

    @Override
    public final com.google.android.gms.common.api.a.f_2 a(Context context, Looper looper,
                       com.google.android.gms.common.internal.e_2 clientSettings, Object optionsObj,
                       com.google.android.gms.common.api.d_2.b_2 connectedListener,
                       com.google.android.gms.common.api.d_2.c_2 failedListener)
    {
        SignInOptions signOptionsImpl = (SignInOptions) optionsObj;
        // A null options object falls back to DEFAULT_OPTIONS. A non-null object of another type
        // has already failed with ClassCastException on the cast above.
        SignInOptions signOptions = signOptionsImpl == null?SignInOptions.DEFAULT_OPTIONS:signOptionsImpl;
        return new com.google.android.gms.signin.internal.a(context, looper, true, clientSettings, signOptions, connectedListener, failedListener);
    }
}
