/*
 * Builds the account menu screen, where each row either opens another activity or runs an action:
 * logout, language change, app rating, sharing an invite or requesting a commission payout.
 * Session data and the affiliate's ids come from the "SHARED_PREFERENCES" store, and logout wipes
 * that store. An activity-scoped view model supplies the affiliate's wallet and pending-request
 * flag after onResume asks for them. The payout dialog posts a Payment through the same view
 * model, whose success or error observer then closes the progress dialog. A Play review request
 * starts when the view is built, so the rating row can use its result later.
 */
package com.dradatia.views.ui.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dradatia.R;
import com.dradatia.databinding.FragmentMenuBinding;
import com.dradatia.models.Auth;
import com.dradatia.models.laravel.Payment;
import com.dradatia.utils.AppWoocommerce;
import com.dradatia.utils.Config;
import com.dradatia.utils.ListManagement;
import com.dradatia.viewmodels.FragmentHomeViewFactoryModel;
import com.dradatia.viewmodels.FragmentHomeViewModel;
import com.dradatia.views.ui.AuthenticationActivity;
import com.dradatia.views.ui.EditCustomerActivity;
import com.dradatia.views.ui.OrdersActivity;
import com.dradatia.views.ui.SettingActivity;
import com.dradatia.views.ui.WebViewActivity;
import com.dradatia.views.ui.affiliate.NotificationsActivity;
import com.dradatia.views.ui.affiliate.PaymentsActivity;
import com.dradatia.views.ui.affiliate.ShippingZonesActivity;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.auth.FirebaseAuth;

import java.sql.Timestamp;
import java.util.Date;

public class MenuFragment extends Fragment {

    FragmentMenuBinding binding;
    SharedPreferences sharedPreferences;
    /**
     * Editor for the preferences store; only the logout row uses it, to clear every key.
     */
    SharedPreferences.Editor editor;
    ProgressDialog progressDialog;
    ListManagement listManagement;
    FragmentHomeViewModel viewModel;
    /**
     * Cached from the last affiliate result. Until one arrives they stay false and 0, so an early
     * payout click is refused as insufficient credit whenever the stored minimum is above 0.
     */
    boolean has_payment_request;
    double rtw_user_wallet;
    /**
     * Set when the payout dialog is built and cleared once the post succeeds; otherwise it keeps
     * pointing at the last dialog opened.
     */
    Dialog dialogRequestPayment;
    ReviewManager reviewManager;
    /**
     * Stays null until the review request made in onCreateView succeeds; while it is null the
     * rating row falls back to its own dialog.
     */
    ReviewInfo reviewInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentMenuBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // The other fragments here read "uui" and "customer_id" from this same store name, so the
        // name and keys must stay in step across them.
        sharedPreferences = getActivity().getSharedPreferences("SHARED_PREFERENCES", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage(getString(R.string.response));
        progressDialog.setTitle(getString(R.string.in_progress));
        // Cancelable, so the user can close it with back even if no answer comes; the payout
        // dialog under it then stays open.
        progressDialog.setCancelable(true);

        listManagement = new ListManagement(getActivity());
        // Scoped to the activity and built by a factory that takes ListManagement. Any other
        // request for FragmentHomeViewModel in that activity with the default key gets this same
        // instance, and it outlives this view being rebuilt.
        viewModel = new ViewModelProvider(getActivity(), new FragmentHomeViewFactoryModel(listManagement)).get(FragmentHomeViewModel.class);

        reviewManager = ReviewManagerFactory.create(getActivity());
        // Asked for here rather than on click, so the click need not wait for it; a failed request
        // just leaves reviewInfo null.
        Task<ReviewInfo> request = reviewManager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                reviewInfo = task.getResult();
            }
        });

        // The logout row shows only when SESSION was stored as true; a missing key counts as no
        // session.
        if (sharedPreferences.getBoolean("SESSION", false)){
            binding.layLogout.setVisibility(View.VISIBLE);
        }else {
            binding.layLogout.setVisibility(View.GONE);
        }

        // This observer caches what the payment-request click checks. onResume refreshes it
        // whenever a session exists. The observers follow this fragment's view.
        viewModel.getAffiliateMutableLiveData.observe(getViewLifecycleOwner(), affiliate -> {
            has_payment_request = affiliate.isHas_payment_request();
            rtw_user_wallet = affiliate.getApproved_commission();
        });

        // On success both dialogs are closed and MainActivity is started again. A payment given
        // again to a new view was already handled, and its dialog is gone.
        viewModel.postPaymentMutableLiveData.observe(getViewLifecycleOwner(), payment -> {
            if (dialogRequestPayment == null)
                return;
            progressDialog.dismiss();
            dialogRequestPayment.dismiss();
            dialogRequestPayment = null;
            startActivity(new Intent(getActivity(), MainActivity.class));
            Toast.makeText(getActivity(), getString(R.string.payment_request_has_been_sent_successfully), Toast.LENGTH_SHORT).show();
        });

        viewModel.errorPostWalletTransactionMutableLiveData.observe(getViewLifecycleOwner(), errors -> {
            progressDialog.dismiss();
            Toast.makeText(getActivity(), getString(R.string.try_again), Toast.LENGTH_SHORT).show();
        });

        binding.layLogout.setOnClickListener(view -> {
            // Clearing the editor wipes every preference, including SESSION and the stored ids.
            // Then the Firebase, Facebook login and Google sign-in clients are signed out, and the
            // login screen opens.
            editor.clear().apply();
            FirebaseAuth.getInstance().signOut();
            LoginManager.getInstance().logOut();
            GoogleSignIn.getClient(getActivity(), GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).signOut();
            startActivity(new Intent(getActivity(), AuthenticationActivity.class));
        });

        binding.layInvite.setVisibility(View.VISIBLE);
        binding.layPrivacyPolicy.setVisibility(View.VISIBLE);

        binding.layLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Item order drives the choice: index 0 maps to "fr" and index 1 to "ar". A new
                // entry needs its own branch below, or picking it does nothing.
                final CharSequence[] items = {getString(R.string.french), getString(R.string.arabic)};
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity());
                builder.setTitle(getString(R.string.select_language))
                        .setItems(items, (dialog, which) -> {
                            if (which == 0) {
                                setLocale("fr");
                            } else if (which == 1) {
                                setLocale("ar");
                            }
                        }).show();
            }
        });

        binding.layMyOrders.setOnClickListener(view -> startActivity(new Intent(getActivity(), OrdersActivity.class)));

        binding.layPayments.setOnClickListener(view -> startActivity(new Intent(getActivity(), PaymentsActivity.class)));

        binding.layNotifications.setOnClickListener(view -> startActivity(new Intent(getActivity(), NotificationsActivity.class)));

        binding.layMyProfile.setOnClickListener(view -> startActivity(new Intent(getActivity(), EditCustomerActivity.class)));

        binding.laySettings.setOnClickListener(view -> startActivity(new Intent(getActivity(), SettingActivity.class)));

        binding.layPlayStore.setOnClickListener(view -> {
            // In-app review runs only when the early request produced a ReviewInfo. A missing one
            // and a failed launch both lead to the fallback dialog; a completed launch shows the
            // thank-you toast.
            if (reviewInfo != null) {
                Task<Void> flow = reviewManager.launchReviewFlow(getActivity(), reviewInfo);
                flow.addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        showRateAppFallbackDialog();
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.thank_you_for_your_interest), Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                showRateAppFallbackDialog();
            }
        });

        binding.layInvite.setOnClickListener(view -> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // The shared text is whatever "invitation_message" holds; an empty string is sent when
            // the key is missing.
            sendIntent.putExtra(Intent.EXTRA_TEXT, sharedPreferences.getString("invitation_message", ""));
            startActivity(sendIntent);
        });

        binding.layDeliveryFee.setOnClickListener(view -> startActivity(new Intent(getActivity(), ShippingZonesActivity.class)));

        binding.layPrivacyPolicy.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            // The link is read from the preference key named by Config.privacy_policy, and
            // WebViewActivity receives an empty LINK when it was never stored.
            intent.putExtra("LINK", sharedPreferences.getString(Config.privacy_policy, ""));
            intent.putExtra("PAGE_TITLE", getString(R.string.privacy_policy));
            startActivity(intent);
        });

        binding.layPaymentRequest.setOnClickListener(view -> {
            // The stored minimum defaults to 2000 when no value was saved. For example, a wallet
            // of 1500 with no stored minimum gives 1500 < 2000, so only the insufficient-credit
            // toast appears. A wallet of 2500 passes this check and goes on to the pending-request
            // test.
            if (rtw_user_wallet < sharedPreferences.getFloat("min_requested_amount", 2000f)) {
                Toast.makeText(getActivity(), getString(R.string.insufficient_credit), Toast.LENGTH_SHORT).show();
            } else if (has_payment_request){
                Toast.makeText(getActivity(), getString(R.string.payment_request_has_been_sent_successfully), Toast.LENGTH_SHORT).show();
            }else {
                // Assigned before show so the payment observer can find this dialog; opening
                // another one replaces the reference.
                dialogRequestPayment = new Dialog(getActivity(), R.style.AppTheme_Light);
                dialogRequestPayment.setContentView(R.layout.dialog_request_payment);
                dialogRequestPayment.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialogRequestPayment.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                dialogRequestPayment.setCancelable(true);
                dialogRequestPayment.setCanceledOnTouchOutside(true);
                dialogRequestPayment.show();

                EditText editAccountName = (EditText) dialogRequestPayment.findViewById(R.id.edit_account_name);
                EditText editAccountNumber = (EditText) dialogRequestPayment.findViewById(R.id.edit_account_number);
                EditText editAmount = (EditText) dialogRequestPayment.findViewById(R.id.edit_amount);
                EditText editHasBaridimob = (EditText) dialogRequestPayment.findViewById(R.id.edit_has_baridimob);

                // Prefilled with the whole approved commission as double text, for example
                // "2500.0".
                editAmount.setText(String.valueOf(rtw_user_wallet));

                Button btn = (Button) dialogRequestPayment.findViewById(R.id.btn);
                btn.setOnClickListener(view1 -> {
                    // Only the name, number and has_baridimob fields are required. The amount
                    // field is neither checked nor read; the value sent is rtw_user_wallet.
                    if (!editAccountName.getText().toString().trim().isEmpty() &&
                            !editAccountNumber.getText().toString().trim().isEmpty() &&
                            !editHasBaridimob.getText().toString().trim().isEmpty()
                    ) {
                        Payment payment = new Payment();
                        // Ids come from "uui" and "customer_id", falling back to an empty string
                        // and 0 when absent.
                        payment.setUid(sharedPreferences.getString("uui", ""));
                        payment.setAff_id(sharedPreferences.getInt("customer_id", 0));
                        payment.setAmount(rtw_user_wallet);
                        // Timestamp.toString gives local time as yyyy-mm-dd hh:mm:ss.fffffffff.
                        payment.setRequest_date(new Timestamp(new Date().getTime()).toString());
                        payment.setPay_status("unpaid");
                        payment.setBatch_id("");
                        // Field text is sent as typed; the trim above only serves the emptiness
                        // test.
                        payment.setAccount_name(editAccountName.getText().toString());
                        payment.setAccount_number(editAccountNumber.getText().toString());
                        payment.setHas_baridimob(editHasBaridimob.getText().toString());
                        viewModel.postPayment(payment);
                        // The progress dialog stays up until the success or error observer
                        // dismisses it.
                        progressDialog.show();
                    } else {
                        // Each empty field gets its own error mark, so all missing inputs show at
                        // once, followed by a single toast.
                        if (editAccountName.getText().toString().trim().isEmpty())
                            editAccountName.setError(getString(R.string.this_field_is_required));
                        if (editAccountNumber.getText().toString().trim().isEmpty())
                            editAccountNumber.setError(getString(R.string.this_field_is_required));
                        if (editHasBaridimob.getText().toString().trim().isEmpty())
                            editHasBaridimob.setError(getString(R.string.this_field_is_required));
                        Toast.makeText(getActivity(), getString(R.string.some_fields_is_required), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        return root;
    }

    /**
     * Shown when in-app review cannot run. The positive button opens the app's store page, built
     * from the package name; the neutral button only closes the dialog.
     */
    private void showRateAppFallbackDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.rate_app_title)
                .setMessage(R.string.rate_app_message)
                .setPositiveButton(R.string.rate_btn_pos, (dialogInterface, i) -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getActivity().getPackageName()));
                    startActivity(intent);
                })
                .setNeutralButton(R.string.rate_btn_nut, (dialogInterface, i) -> dialogInterface.dismiss())
                .show();
    }

    public void setLocale(String language) {
        // The new locale is stored first. MainActivity then starts with NEW_TASK and CLEAR_TASK,
        // so the whole task is replaced and rebuilt in that language.
        AppWoocommerce.localeManager.setNewLocale(getActivity(), language);
        startActivity(new Intent(getActivity(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void onResume() {
        super.onResume();
        // While a session exists, each resume asks for the affiliate again, and the observer
        // refreshes the wallet and pending flag. With no session the cached values stay as they
        // were.
        if (sharedPreferences.getBoolean("SESSION", false)){
            Auth auth = new Auth();
            auth.setUid(sharedPreferences.getString("uui", ""));
            auth.setAff_id(sharedPreferences.getInt("customer_id", 0));
            viewModel.getAffiliate(auth);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped because the binding holds the destroyed view tree, which the fragment itself may
        // outlive.
        binding = null;
    }
}
