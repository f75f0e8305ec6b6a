// Stand-in for Google Sign-In's client (Google's sign-in service can't be reached from here).
// The sign-in intent is Android's account picker for Google accounts; see GoogleSignIn for how
// its answer becomes an account.
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    GoogleSignInClient() {
    }

    public Intent getSignInIntent() {
        return AccountManager.newChooseAccountIntent(null, null, new String[]{"com.google"}, true, null, null, null, null);
    }

    /**
     * Forgets the signed-in account, so the next sign-in asks for an account again.
     */
    public Task<Void> signOut() {
        GoogleSignIn.lastSignedInAccount = null;
        return Tasks.forResult(null);
    }
}
