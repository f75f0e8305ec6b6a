/*
 * Edits the signed-in customer's name, phone, address and account number, and returns to the
 * previous screen once the update succeeds. The profile fetch switches between three layouts: a
 * loading placeholder, a check-connection view with a retry link, and the data form.
 * initializePage resets them to the loading state before each request. The update runs under a
 * non-cancelable progress dialog that only the two update observers dismiss. The customer id and
 * uid come from "customer_id" and "uui" in the "SHARED_PREFERENCES" store.
 */
package com.dradatia.views.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.dradatia.R;
import com.dradatia.databinding.ActivityEditCustomerBinding;
import com.dradatia.models.Auth;
import com.dradatia.models.woocommerce.Billing;
import com.dradatia.models.woocommerce.Customer;
import com.dradatia.utils.Util;
import com.dradatia.viewmodels.CustomerViewModel;

import java.util.ArrayList;
import java.util.List;

public class EditCustomerActivity extends AppCompatActivity {

    /**
     * Initializing variables.
     */
    CustomerViewModel customerViewModel;
    ActivityEditCustomerBinding binding;
    ProgressDialog progressDialog;
    /**
     * Required fields checked by the submit handler; the optional account number field is not in
     * this list.
     */
    List<EditText> editTextIds;

    /**
     * SharedPreferences.
     */
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferences = getSharedPreferences("SHARED_PREFERENCES", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_customer);
        customerViewModel = new ViewModelProvider(this).get(CustomerViewModel.class);

        /**
         * Initializing progressDialog.
         */
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.response));
        progressDialog.setTitle(getString(R.string.in_progress));
        // This dialog is shown only while an update runs; loading the profile uses the placeholder
        // layouts instead.
        progressDialog.setCancelable(false);

        editTextIds = new ArrayList<>();
        editTextIds.add(binding.editFirstName);
        editTextIds.add(binding.editLastName);
        editTextIds.add(binding.editPhone);
        editTextIds.add(binding.editAddress);
        /**
         * Initializing customer data.
         */
        customerViewModel.getCustomerMutableLiveData.observe(this, customer -> {

            // All three layouts are set explicitly, so a result that arrives after a retry clears
            // the check-connection view as well as the loading one.
            binding.layLoadingState.getRoot().setVisibility(View.GONE);
            binding.layCheckConnection.getRoot().setVisibility(View.GONE);
            binding.layData.setVisibility(View.VISIBLE);

            // The phone, address and account number are read from the billing block, and the
            // account number is stored as the billing company.
            binding.editFirstName.setText(customer.getFirst_name());
            binding.editLastName.setText(customer.getLast_name());
            binding.editPhone.setText(customer.getBilling().getPhone());
            binding.editAddress.setText(customer.getBilling().getAddress_1());
            binding.editAccountNumber.setText(customer.getBilling().getCompany());
        });

        // A failed fetch swaps the loading placeholder for the retry view.
        customerViewModel.errorGetCustomerMutableLiveData.observe(this, errors -> {
            binding.layLoadingState.getRoot().setVisibility(View.GONE);
            binding.layCheckConnection.getRoot().setVisibility(View.VISIBLE);
        });


        /**
         * When the button is clicked, it uploads the information
         */
        binding.btnSubmit.setOnClickListener(view -> {
            // If any required field is blank after trimming, no request is made and the whole list
            // goes to Util.showError.
            if (!(binding.editFirstName.getText().toString().trim().isEmpty() ||
                    binding.editLastName.getText().toString().trim().isEmpty() ||
                    binding.editPhone.getText().toString().trim().isEmpty() ||
                    binding.editAddress.getText().toString().trim().isEmpty())) {
                // Checked on the untrimmed text: at least 10 characters and one of the prefixes
                // "09", "07", "06" or "05". For example "0661-22-33-44" has 13 characters and the
                // prefix "06", so it passes and is stored as "0661223344" after the dashes are
                // removed below.
                if (binding.editPhone.getText().toString().length() >= 10 && (binding.editPhone.getText().toString().startsWith("09") || binding.editPhone.getText().toString().startsWith("07")
                        || binding.editPhone.getText().toString().startsWith("06") || binding.editPhone.getText().toString().startsWith("05"))) {
                    progressDialog.show();
                    Customer customer = new Customer();
                    Billing billing = new Billing();
                    billing.setAddress_1(binding.editAddress.getText().toString());
                    // Left unset when empty, so no blank company is sent.
                    if (!binding.editAccountNumber.getText().toString().isEmpty())
                        billing.setCompany(binding.editAccountNumber.getText().toString());
                    // Strips "+213", spaces, parentheses and dashes; "+", "(" and ")" are escaped
                    // because replaceAll takes a regular expression.
                    billing.setPhone(binding.editPhone.getText().toString().replaceAll("\\+213", "").replaceAll(" ", "").replaceAll("\\(", "").replaceAll("\\)", "").replaceAll("-", ""));

                    // Identifies the record by the same stored uid and customer id that
                    // initializePage used for the fetch; missing keys give "" and 0.
                    customer.setUid(sharedPreferences.getString("uui", ""));
                    customer.setId(sharedPreferences.getInt("customer_id", 0));
                    customer.setFirst_name(binding.editFirstName.getText().toString());
                    customer.setLast_name(binding.editLastName.getText().toString());
                    customer.setBilling(billing);
                    customerViewModel.putCustomer(customer);
                } else {
                    binding.editPhone.setError(getString(R.string.invalid_phone_number));
                    Toast.makeText(this, getString(R.string.invalid_phone_number), Toast.LENGTH_SHORT).show();
                }

            } else {
                Util.showError(editTextIds, getApplicationContext());
            }
        });

        customerViewModel.putCustomerMutableLiveData.observe(this, customer -> {
            // On success the dialog closes, a confirmation toast shows and onBackPressed leaves
            // the screen.
            progressDialog.dismiss();
            Toast.makeText(this, getString(R.string.done), Toast.LENGTH_SHORT).show();
            onBackPressed();
        });

        customerViewModel.errorPutCustomerMutableLiveData.observe(this, errors -> {
            progressDialog.dismiss();
            Toast.makeText(this, getString(R.string.try_again), Toast.LENGTH_SHORT).show();
        });
        binding.layCheckConnection.txtCheck.setOnClickListener(v -> {
            // The retry link reruns the whole fetch, which first puts the loading placeholder
            // back.
            initializePage();
        });

        initializePage();
    }

    private void initializePage() {
        binding.layLoadingState.getRoot().setVisibility(View.VISIBLE);
        binding.layCheckConnection.getRoot().setVisibility(View.GONE);
        // The form stays hidden until a fetch result fills it, so it never shows beside the
        // loading placeholder.
        binding.layData.setVisibility(View.GONE);
        Auth auth = new Auth();
        auth.setAff_id(sharedPreferences.getInt("customer_id", 0));
        auth.setUid(sharedPreferences.getString("uui", ""));
        customerViewModel.getCustomer(auth);
    }

    public void onBack(View v) {
        onBackPressed();
    }
}
