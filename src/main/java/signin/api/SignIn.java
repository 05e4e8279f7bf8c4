/*
 * Holds the static keys and client factories for two sign-in entries, all created once when the
 * class loads. The static block builds API under the name SignIn.API from SignInClientFactory and
 * CLIENT_KEY. It also builds an entry named SignIn.INTERNAL_API from UnavailableClientFactory and
 * its own key.
 */
package signin.api;

import com.google.android.gms.common.api.Scope;

public final class SignIn {
    /**
     * Two distinct key objects, one for each entry constructed in the static block.
     */
    private static final com.google.android.gms.common.api.a.g_2<com.google.android.gms.signin.internal.a> CLIENT_KEY = new com.google.android.gms.common.api.a.g_2<>();
    private static final com.google.android.gms.common.api.a.g_2<com.google.android.gms.signin.internal.a> INTERNAL_CLIENT_KEY = new com.google.android.gms.common.api.a.g_2<>();
    public static final com.google.android.gms.common.api.a.a_2<com.google.android.gms.signin.internal.a, SignInOptions> SIGN_IN_API = new SignInClientFactory();
    private static final com.google.android.gms.common.api.a.a_2<com.google.android.gms.signin.internal.a, Object> INTERNAL_API_BUILDER = new UnavailableClientFactory();
    public static final com.google.android.gms.common.api.a<SignInOptions> API;

    static {
        new Scope("profile");
        new Scope("email");
        // Static field initializers run first in textual order, so SIGN_IN_API and CLIENT_KEY are
        // already set when API is built here.
        API = new com.google.android.gms.common.api.a<>("SignIn.API", SIGN_IN_API, CLIENT_KEY);
        new com.google.android.gms.common.api.a<>("SignIn.INTERNAL_API", INTERNAL_API_BUILDER, INTERNAL_CLIENT_KEY);
    }
}
