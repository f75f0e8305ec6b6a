/*
 * Signs the user in with Google, trades the Google ID token for a Firebase credential, and sends
 * the Firebase uid and email to CustomerViewModel.authentication. The customer that comes back
 * through authenticationMutableLiveData is stored in shared preferences, paired with the FCM token
 * in an Fcms record that is posted to the server, and routed to CustomerActivity or MainActivity.
 * State passes between the async steps through fields: token is filled by printFcm, and the "uui"
 * preference is written before authentication and read later by the observer. The progress dialog
 * appears once the Firebase exchange starts and is dismissed in the observers or in the Firebase
 * failure branch.
 */
package com.dradatia.views.ui;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.dradatia.R;
import com.dradatia.databinding.ActivityAuthenticationBinding;
import com.dradatia.models.Auth;
import com.dradatia.models.laravel.Fcms;
import com.dradatia.models.woocommerce.error.EnumError;
import com.dradatia.utils.Config;
import com.dradatia.viewmodels.CustomerViewModel;
import com.dradatia.views.ui.main.MainActivity;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.UserInfo;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Locale;

public class AuthenticationActivity extends AppCompatActivity {
    ActivityAuthenticationBinding binding;
    SharedPreferences sharedPreferences;
    /**
     * One editor serves both the customer observer and firebaseAuthWithGoogle; each writes through
     * it and then calls apply.
     */
    SharedPreferences.Editor editor;
    CustomerViewModel customerViewModel;
    ProgressDialog progressDialog;

    /**
     * Request code sent with the Google sign-in intent; onActivityResult matches it to pick out
     * that result.
     */
    private static final int RC_SIGN_IN = 1234;
    GoogleSignInClient mGoogleSignInClient;
    GoogleSignInOptions gso;
    GoogleSignInAccount signInAccount;
    FirebaseAuth firebaseAuth;
    /**
     * FCM registration token set asynchronously by printFcm and read when the customer observer
     * builds the Fcms record; it stays null until a fetch succeeds.
     */
    String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_authentication);
        // CartActivity and CategoryProductsActivity open the same preferences file, so the SESSION
        // flag written here is the one they check.
        sharedPreferences = getSharedPreferences("SHARED_PREFERENCES", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        // Manage locale
        final String locale = sharedPreferences.getString("LANGUAGE", Locale.getDefault().getLanguage());
        // LANGUAGE and COUNTRY_CODE each fall back separately to the matching part of the device
        // locale, so a stored language can be combined with the device's country.
        final String countryCode = sharedPreferences.getString("COUNTRY_CODE", Locale.getDefault().getCountry());
        setLocale(locale, countryCode);

        customerViewModel = new ViewModelProvider(this).get(CustomerViewModel.class);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.authentication));
        progressDialog.setTitle(getString(R.string.in_progress));
        // Not cancelable, so it stays up until an observer or the Firebase failure branch
        // dismisses it.
        progressDialog.setCancelable(false);

        // Configure Google Sign In
        gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        // gso asks for an ID token issued for the default web client id; firebaseAuthWithGoogle
        // needs that token to build the Firebase credential, and requestEmail adds the email to
        // the account.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        firebaseAuth = FirebaseAuth.getInstance();

        // The label is the localized prefix followed by the terms text inside bold and font tags;
        // compact HTML mode parses it so only the terms part is styled.
        binding.txtTermsConditions.setText(Html.fromHtml(getString(R.string.i_have_read_and_accepted_the) + "<b><font color='" + ContextCompat.getColor(this, R.color.red) + "'> " + getString(R.string.terms_and_conditions) + "</font></b>", Html.FROM_HTML_MODE_COMPACT));

        // The sign-in intent is launched with RC_SIGN_IN, so its result comes back through
        // onActivityResult.
        binding.layGoogle.setOnClickListener(view -> startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_SIGN_IN));

        // Runs once the server answers with a customer: session fields go into preferences first,
        // so any screen opened next already sees SESSION set to true.
        customerViewModel.authenticationMutableLiveData.observe(this, customer -> {
            editor.putString("username", customer.getUsername());
            editor.putString("user_email", customer.getEmail());
            editor.putInt("customer_id", customer.getId());
            editor.putString("aff_phone", customer.getBilling().getPhone());
            editor.putBoolean("SESSION", true);
            editor.apply();

            // Save FCM token
            Fcms fcms = new Fcms();
            // Gets whatever value printFcm has stored in token by this point.
            fcms.setToken(token);
            fcms.setAff_id(customer.getId());
            fcms.setUid(sharedPreferences.getString("uui", ""));
            // The device label is the manufacturer and model, each upper-cased and joined by a
            // hyphen.
            fcms.setDevice_type(Build.MANUFACTURER.toUpperCase() + "-" + Build.MODEL.toUpperCase());
            customerViewModel.postFcm(fcms);

            progressDialog.dismiss();
            // finish does not stop this lambda, so the next activity is still started below.
            finish();
            // A billing phone shorter than 9 characters sends the user to CustomerActivity. For
            // example, 8 characters go there, while 10 characters go to MainActivity.
            if (customer.getBilling().getPhone().length() < 9)
                startActivity(new Intent(getApplicationContext(), CustomerActivity.class));
            else
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
        });
        // On an authentication error the Google client is signed out, so the next tap on layGoogle
        // starts a fresh sign-in. Server errors show the server's message; any other kind shows
        // the low-connection text.
        customerViewModel.errorAuthenticationMutableLiveData.observe(this, errors -> {
            progressDialog.dismiss();
            mGoogleSignInClient.signOut();
            if (errors.getError() == EnumError.SERVER)
                Toast.makeText(getApplicationContext(), errors.getMessage(), Toast.LENGTH_LONG).show();
            else
                Toast.makeText(getApplicationContext(), getString(R.string.low_connection), Toast.LENGTH_LONG).show();
        });

        // Print FCM Token
        printFcm();
    }

    /**
     * Fetches the FCM token asynchronously. On failure it only logs, and token keeps its earlier
     * value.
     */
    private void printFcm() {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        Log.w("TAG_FCM", "Fetching FCM registration token failed", task.getException());
                        return;
                    }

                    token = task.getResult();

                    // Log token
                    Log.d("TAG_FCM", token);
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the task is not successful, its error is shown and the progress dialog stays hidden.
        // The dialog appears only once the Firebase exchange starts.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                if (task.isSuccessful()) {
                    progressDialog.show();
                    // getResult throws ApiException when the task failed; it is reached here only
                    // after isSuccessful, and any exception is still caught below and shown as a
                    // toast.
                    GoogleSignInAccount googleSignInAccount = task.getResult(ApiException.class);
                    firebaseAuthWithGoogle(googleSignInAccount.getIdToken());
                } else
                    Toast.makeText(getApplicationContext(), "" + task.getException().getMessage(), Toast.LENGTH_SHORT).show();
            } catch (ApiException e) {
                Toast.makeText(getApplicationContext(), "" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void firebaseAuthWithGoogle(String idToken) {
        // Only the Google ID token is passed; the access-token argument is null.
        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
        // The listener is tied to this activity, so it is not called back once the activity has
        // stopped.
        firebaseAuth.signInWithCredential(credential).addOnCompleteListener(this, task -> {
            if (task.isSuccessful()) {
                // Sign in success
                FirebaseUser firebaseUser = firebaseAuth.getCurrentUser();
                signInAccount = GoogleSignIn.getLastSignedInAccount(getApplicationContext());

                // Authentication goes ahead only when both a Firebase user and a last signed-in
                // Google account exist; otherwise the listener ends without further action.
                if (signInAccount != null && firebaseUser != null) {

                    // Only the first provider entry that has an email is used; break stops after
                    // that one request.
                    for (UserInfo userInfo : firebaseUser.getProviderData())
                        if (userInfo.getEmail() != null) {
                            // The Firebase uid is stored under "uui" before authentication, so the
                            // customer observer can read it into the Fcms record.
                            editor.putString("uui", firebaseUser.getUid());
                            editor.apply();

                            Auth auth = new Auth();

                            auth.setUid(firebaseUser.getUid());
                            auth.setEmail(userInfo.getEmail());

                            customerViewModel.authentication(auth, userInfo);
                            break;
                        }
                }
            } else {
                // If sign in fails, display a message to the user.
                progressDialog.dismiss();
                // Signing out of the Google client drops the chosen account, so a retry shows
                // account selection again.
                mGoogleSignInClient.signOut();
                Toast.makeText(getApplicationContext(), task.getException().getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Opens the address stored under the Config.privacy_policy key in a viewing app. When no app
     * can handle the intent, ActivityNotFoundException is caught and a toast is shown.
     */
    public void termsConditions(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sharedPreferences.getString(Config.privacy_policy, "")));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, getString(R.string.application_not_found), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finishAffinity also closes the activities below this one in the task, so pressing back
        // here leaves the app instead of returning to an earlier screen.
        finishAffinity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // A dialog still showing is dismissed, so its window does not stay attached to the
            // destroyed activity; any exception is only printed.
            if (progressDialog != null)
                progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a Locale from the language and country codes and applies it in place to this
     * activity's resource configuration, so later getString calls resolve with it.
     */
    public void setLocale(String language, String countryCode) {
        Locale locale = new Locale(language, countryCode);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        Configuration configuration = getResources().getConfiguration();
        configuration.setLocale(locale);
        getResources().updateConfiguration(configuration, displayMetrics);
    }
}
