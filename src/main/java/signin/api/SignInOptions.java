/*
 * Immutable option set handed to the sign-in client, made of four boolean flags, three strings and
 * two Long values, all final. The static block creates DEFAULT_OPTIONS, which SignInClientFactory
 * substitutes when it is given null options. Getters return fields directly. equals and hashCode
 * both cover the same nine fields, so equal instances always hash alike and the type works as a
 * hash key.
 */
package signin.api;

import com.google.android.gms.common.internal.s;

public final class SignInOptions implements com.google.android.gms.common.api.a.d_2.e_2 {
    public static final SignInOptions DEFAULT_OPTIONS;
    private final boolean expirationTime;
    private final boolean getIdToken;
    private final String accountName;
    private final boolean forceCodeRefresh;
    private final boolean forceTokenRefresh;
    private final String idToken;
    private final String serverAuthCode;
    private final Long expirationTime2;
    private final Long issuedTime;

    static {
        new SignInOptionsBuilder();
        // The constructor is private, and this is the only place in the class that calls it.
        // Outside code therefore obtains options only through DEFAULT_OPTIONS.
        DEFAULT_OPTIONS = new SignInOptions(false, false, null, false, null, null, false, null, null);
    }

    // The arguments are not stored; every instance holds the default values.
    private SignInOptions(boolean expiration, boolean idTokenRequested, String account, boolean codeRefresh,
                          String tokenId, String authCode, boolean tokenRefresh, Long expirationMillis, Long issuedMillis) {
        this.expirationTime = false;
        this.getIdToken = false;
        this.accountName = null;
        this.forceCodeRefresh = false;
        this.forceTokenRefresh = false;
        this.idToken = null;
        this.serverAuthCode = null;
        this.expirationTime2 = null;
        this.issuedTime = null;
    }

    public final Long getExpirationTime() {
        return this.expirationTime2;
    }

    public final String getIdToken() {
        return this.idToken;
    }

    public final String getServerAuthCode() {
        return this.serverAuthCode;
    }

    public final Long getIssuedTime() {
        return this.issuedTime;
    }

    public final String getAccountName() {
        return this.accountName;
    }

    @Override
    public final boolean equals(Object obj) {
        // An identity match returns early. Any object that is not a SignInOptions, including null,
        // fails the instanceof test and yields false.
        if(obj == this) {
            return true;
        } else if(!(obj instanceof SignInOptions)) {
            return false;
        } else {
            SignInOptions other = (SignInOptions) obj;
            // The four boolean flags compare with ==, while the five reference fields (three
            // strings, two Longs) are passed pairwise to s.a.
            return this.expirationTime == other.expirationTime &&
                    this.getIdToken == other.getIdToken &&
                    s.a(this.accountName, other.accountName) &&
                    this.forceCodeRefresh == other.forceCodeRefresh &&
                    this.forceTokenRefresh == other.forceTokenRefresh &&
                    s.a(this.idToken, other.idToken) &&
                    s.a(this.serverAuthCode, other.serverAuthCode) &&
                    s.a(this.expirationTime2, other.expirationTime2) &&
                    s.a(this.issuedTime, other.issuedTime);
        }
    }

    public final boolean isForceCodeRefresh() {
        return this.forceCodeRefresh;
    }

    public final boolean isServerAuthRequested() {
        return this.getIdToken;
    }

    @Override
    public final int hashCode() {
        // Booleans are boxed with Boolean.valueOf so all nine fields go to s.a as objects, in the
        // same order equals checks them. For example, DEFAULT_OPTIONS passes four FALSE values and
        // five nulls.
        return s.a(Boolean.valueOf(this.expirationTime),
                Boolean.valueOf(this.getIdToken),
                this.accountName,
                Boolean.valueOf(this.forceCodeRefresh),
                Boolean.valueOf(this.forceTokenRefresh),
                this.idToken,
                this.serverAuthCode,
                this.expirationTime2,
                this.issuedTime);
    }

    public final boolean isIdTokenRequested() {
        return this.expirationTime;
    }

    public final boolean isForceTokenRefresh() {
        return this.forceTokenRefresh;
    }

    public static final class SignInOptionsBuilder {}

}
