// Stand-in for Firebase Auth (Firebase's sign-in service can't be reached from here). Signing in
// with a Google credential reads the email and name its ID token carries (see the stand-in
// GoogleSignInAccount) and makes the user; the uid comes from the email, so each email keeps the
// same uid. A token that can't be read fails the sign-in. The user is kept, in memory, until
// signOut.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import org.json.JSONObject;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Locale;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null)
            instance = new FirebaseAuth();
        return instance;
    }

    private FirebaseAuth() {
    }

    public synchronized Task<FirebaseUser> signInWithCredential(AuthCredential credential) {
        try {
            Charset utf8 = Charset.forName("UTF-8");
            JSONObject claims = new JSONObject(new String(Base64.decode(credential.idToken, Base64.URL_SAFE), utf8));
            String email = claims.getString("email");
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(email.toLowerCase(Locale.ROOT).getBytes(utf8));
            String uid = Base64.encodeToString(digest, Base64.URL_SAFE | Base64.NO_WRAP).substring(0, 28);
            currentUser = new FirebaseUser(uid, email, claims.optString("name", null));
            return Tasks.forResult(currentUser);
        } catch (Exception e) {
            return Tasks.forException(new FirebaseException("The supplied auth credential is malformed", e));
        }
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }
}
