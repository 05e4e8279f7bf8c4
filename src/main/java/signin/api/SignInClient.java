/*
 * Declares the operations a sign-in client adds to the f_2 client type: connecting, disconnecting,
 * resolving an account and handling a sign-in response.
 */
package signin.api;

import com.google.android.gms.common.internal.m;

public interface SignInClient extends com.google.android.gms.common.api.a.f_2 {
    void resolveAccount(m accountAccessor, boolean saveDefaultAccount);

    void handleSignInResponse(com.google.android.gms.signin.internal.c_2 response);

    void connect();

    void disconnect();
}
