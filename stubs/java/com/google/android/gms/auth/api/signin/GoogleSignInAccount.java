// Stand-in for a Google Sign-In account (Google's sign-in service can't be reached from here).
// Its ID token carries the account's email and display name: the Base64 (URL-safe) form of the
// JSON claims {"email": ..., "name": ...}, which the stand-in FirebaseAuth reads.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    private final String idToken;

    GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    public String getIdToken() {
        return idToken;
    }
}
