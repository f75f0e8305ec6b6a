// Stand-in for Google Sign-In (Google's sign-in service can't be reached from here). The account
// comes back in the sign-in activity's result, as the account picker answers: the email under
// AccountManager.KEY_ACCOUNT_NAME ("authAccount") and, when known, the display name under
// "displayName". A result without an email is a sign-in that gave no account and fails with
// ApiException. The signed-in account is kept, in memory, until the client signs out.
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

public final class GoogleSignIn {

    static GoogleSignInAccount lastSignedInAccount;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        if (email == null)
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.CANCELED, "No account was chosen")));
        try {
            JSONObject claims = new JSONObject();
            claims.put("email", email);
            claims.put("name", data.getStringExtra("displayName"));
            String idToken = Base64.encodeToString(claims.toString().getBytes(Charset.forName("UTF-8")), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            lastSignedInAccount = new GoogleSignInAccount(idToken);
            return Tasks.forResult(lastSignedInAccount);
        } catch (JSONException e) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.INTERNAL_ERROR, e.getMessage())));
        }
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastSignedInAccount;
    }
}
