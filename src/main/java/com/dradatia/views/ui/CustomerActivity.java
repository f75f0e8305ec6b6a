/*
 * Loads the signed-in customer's profile into a form, checks the user's edits, sends them back and
 * then opens the main screen. onCreate attaches observers to four CustomerViewModel streams (fetch
 * result, fetch error, update result, update error) before initializePage starts the fetch. A
 * blocking progress dialog covers each request, and each of those observers dismisses it. The
 * customer id and uid come from the "SHARED_PREFERENCES" store under "customer_id" and "uui", and
 * both the fetch and the update use them.
 */
package com.dradatia.views.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.dradatia.R;
import com.dradatia.databinding.ActivityCustomerBinding;
import com.dradatia.models.Auth;
import com.dradatia.models.woocommerce.Billing;
import com.dradatia.models.woocommerce.Customer;
import com.dradatia.utils.Util;
import com.dradatia.viewmodels.CustomerViewModel;
import com.dradatia.views.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class CustomerActivity extends AppCompatActivity {

    /**
     * Initializing variables.
     */
    CustomerViewModel customerViewModel;
    ActivityCustomerBinding binding;
    ProgressDialog progressDialog;
    /**
     * Required inputs, handed to Util.showError when any of them is blank; the account number
     * field is optional and so is not in this list.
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

        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer);
        customerViewModel = new ViewModelProvider(this).get(CustomerViewModel.class);

        /**
         * Initializing progressDialog.
         */
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.response));
        progressDialog.setTitle(getString(R.string.in_progress));
        // Not cancelable, so the user cannot back out of a running request; only the result and
        // error observers close it.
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
            progressDialog.dismiss();
            // The phone, address and account number come from the customer's billing block, and
            // the account number is read from the billing company value.
            binding.editFirstName.setText(customer.getFirst_name());
            binding.editLastName.setText(customer.getLast_name());
            binding.editPhone.setText(customer.getBilling().getPhone());
            binding.editAddress.setText(customer.getBilling().getAddress_1());
            binding.editAccountNumber.setText(customer.getBilling().getCompany());
        });

        // A failed fetch closes the dialog too, so the form can still be filled in and sent.
        customerViewModel.errorGetCustomerMutableLiveData.observe(this, errors -> {
            progressDialog.dismiss();
            Toast.makeText(this, getString(R.string.try_again), Toast.LENGTH_SHORT).show();
        });

        /**
         * When the button is clicked, it uploads the information and redirects to the main activity
         */
        binding.btnSubmit.setOnClickListener(view -> {
            // Each required field is trimmed before the empty check, so a field holding only
            // spaces counts as blank and the whole list goes to Util.showError instead of the
            // server.
            if (!(binding.editFirstName.getText().toString().trim().isEmpty() ||
                    binding.editLastName.getText().toString().trim().isEmpty() ||
                    binding.editPhone.getText().toString().trim().isEmpty() ||
                    binding.editAddress.getText().toString().trim().isEmpty())) {

                // The length and prefix checks run on the raw text, before any stripping. For
                // example "0551 23 45 67" has 13 characters and starts with "05", so it passes and
                // is saved as "0551234567"; "05512" fails the length check and only marks the
                // phone field.
                if (binding.editPhone.getText().toString().length() >= 10 && (binding.editPhone.getText().toString().startsWith("09") || binding.editPhone.getText().toString().startsWith("07")
                        || binding.editPhone.getText().toString().startsWith("06") || binding.editPhone.getText().toString().startsWith("05"))) {
                    progressDialog.show();
                    Customer customer = new Customer();
                    Billing billing = new Billing();
                    billing.setAddress_1(binding.editAddress.getText().toString());
                    // An empty account number leaves the billing company unset, so no empty string
                    // is sent.
                    if (!binding.editAccountNumber.getText().toString().isEmpty())
                        billing.setCompany(binding.editAccountNumber.getText().toString());
                    // Removes "+213", spaces, parentheses and dashes before the phone is stored;
                    // "+", "(" and ")" are escaped because replaceAll takes a regular expression.
                    billing.setPhone(binding.editPhone.getText().toString().replaceAll("\\+213", "").replaceAll(" ", "").replaceAll("\\(", "").replaceAll("\\)", "").replaceAll("-", ""));

                    // Uses the same keys and defaults as initializePage, so the update targets the
                    // customer that was fetched; with nothing stored it falls back to "" and 0.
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
            progressDialog.dismiss();
            // A successful update greets the user with the stored "username" and starts
            // MainActivity; this activity is not finished, so it stays on the back stack.
            Toast.makeText(this, getString(R.string.welcome) + "\f" + sharedPreferences.getString("username", ""), Toast.LENGTH_SHORT).show();
            startActivity(new Intent(getApplicationContext(), MainActivity.class));
        });

        customerViewModel.errorPutCustomerMutableLiveData.observe(this, errors -> {
            progressDialog.dismiss();
            Toast.makeText(this, getString(R.string.try_again), Toast.LENGTH_SHORT).show();
        });

        initializePage();
    }

    private void initializePage() {
        // The dialog is shown before the request, so the form cannot be used until a fetch
        // observer dismisses it.
        progressDialog.show();
        Auth auth = new Auth();
        auth.setAff_id(sharedPreferences.getInt("customer_id", 0));
        auth.setUid(sharedPreferences.getString("uui", ""));
        customerViewModel.getCustomer(auth);

    }


    public void onBack(View v) {
        onBackPressed();
    }
}
