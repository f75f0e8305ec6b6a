// Stand-in for Firebase Auth's Google provider (Firebase's sign-in service can't be reached from
// here): makes a credential of a Google ID token. The stand-in reads the ID token alone, so the
// access token is not kept.
package com.google.firebase.auth;

public class GoogleAuthProvider {

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken);
    }
}
