// Stand-in for a Firebase Auth credential (Firebase's sign-in service can't be reached from here):
// the Google ID token that FirebaseAuth signs in with.
package com.google.firebase.auth;

public class AuthCredential {

    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
