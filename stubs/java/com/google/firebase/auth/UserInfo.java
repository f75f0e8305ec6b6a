// Stand-in for Firebase Auth's user info (Firebase's sign-in service can't be reached from here):
// what a sign-in provider tells of the user.
package com.google.firebase.auth;

public interface UserInfo {

    String getEmail();

    String getDisplayName();
}
