/*
 * Runs a three-step checkout screen: step one collects and checks contact details, step two picks
 * a delivery zone, a delivery method and a town, and step three shows a summary before the order
 * is confirmed and posted. The int field layout holds the current step; checkout moves it forward,
 * onBackPressed moves it back, and both swap which included section and which check icons are
 * shown. The view model loads the cart, zones, methods and towns and posts the order. Each result
 * arrives through a LiveData observer registered in onCreate that refreshes the shared lists and
 * the totals. The shipping fee and an editable commission feed both the displayed totals and the
 * order built in sendOrder.
 */
package com.dradatia.views.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dradatia.R;
import com.dradatia.databinding.ActivityCheckoutBinding;
import com.dradatia.models.laravel.Town;
import com.dradatia.models.local.Cart;
import com.dradatia.models.woocommerce.Billing;
import com.dradatia.models.woocommerce.LineItem;
import com.dradatia.models.woocommerce.MetaData;
import com.dradatia.models.woocommerce.Order;
import com.dradatia.models.woocommerce.ShippingLine;
import com.dradatia.models.woocommerce.ShippingZone;
import com.dradatia.models.woocommerce.ShippingZoneMethods;
import com.dradatia.models.woocommerce.error.EnumError;
import com.dradatia.utils.Config;
import com.dradatia.utils.ListManagement;
import com.dradatia.utils.Util;
import com.dradatia.viewmodels.CheckoutViewFactoryModel;
import com.dradatia.viewmodels.CheckoutViewModel;
import com.dradatia.views.adapters.LineItemsSummaryAdapter;
import com.dradatia.views.adapters.ShippingZoneMethodsAdapter;
import com.dradatia.views.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Registered as the click listener of the delivery-method adapter, so tapping a method row reaches
 * onItemClick with that row's position.
 */
public class CheckoutActivity extends AppCompatActivity implements ShippingZoneMethodsAdapter.OnItemClickListener {

    CheckoutViewModel viewModel;
    ActivityCheckoutBinding binding;
    LinearLayoutManager linearLayoutManager;
    LineItemsSummaryAdapter lineItemsSummaryAdapter;
    GridLayoutManager gridLayoutManagerZoneMethods;
    ShippingZoneMethodsAdapter shippingZoneMethodsAdapter;

    /**
     * Reads and writes the stored cart; every price total in this class is recomputed from
     * loadDataCart() rather than from the cart field.
     */
    ListManagement listManagement;

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * In-memory copy of the cart, used for line items and item counts; it is emptied, and saved
     * empty, once the order is posted.
     */
    List<Cart> cart = new ArrayList<>();
    List<ShippingZone> shippingZones = new ArrayList<>();
    /**
     * The four required contact fields that showError scans; the notes field is not among them.
     */
    List<EditText> editTextIds;
    List<Town> towns = new ArrayList<>();
    List<ShippingZoneMethods> shippingZoneMethods = new ArrayList<>();
    ArrayAdapter<ShippingZone> arrayAdapterZone;
    ArrayAdapter<Town> arrayAdapterTown;
    ProgressDialog progressDialog;
    String phone;
    String lastName;
    String firstName;
    String email;
    String notes;
    /**
     * Fee of the currently chosen delivery method, set by onItemClick; it stays 0 until a method
     * is chosen or when the method's cost can't be read.
     */
    double shipping_fee = 0;
    /**
     * Commission that goes into the order; it starts as the cart's computed commission and can be
     * overwritten in editCommission.
     */
    double current_commission;
    /**
     * Commission as first computed from the cart. Totals add current minus origin, so 500 raised
     * to 700 adds 200.
     */
    double origin_commission;
    /**
     * True until the zone spinner's first selection event, which must not request methods because
     * the zones observer has already asked for them.
     */
    boolean first = true;
    /**
     * Current checkout step: 1 is the contact form, 2 is delivery, 3 is the summary.
     */
    int layout = 1;


    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_checkout);
        listManagement = new ListManagement(getApplicationContext());
        // The view model is built through a factory so that it receives the same ListManagement
        // instance this activity uses.
        viewModel = new ViewModelProvider(this, new CheckoutViewFactoryModel(listManagement)).get(CheckoutViewModel.class);

        // Preferences hold the user's email, customer id, affiliate phone, uid and saved contact
        // fields; this one editor is reused for the writes in checkout and after a successful
        // order.
        sharedPreferences = getSharedPreferences("SHARED_PREFERENCES", MODE_PRIVATE);
        editor = sharedPreferences.edit();

        binding.includeCheckout3.recyclerView.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.includeCheckout3.recyclerView.setLayoutManager(linearLayoutManager);
        lineItemsSummaryAdapter = new LineItemsSummaryAdapter(this);
        binding.includeCheckout3.recyclerView.setAdapter(lineItemsSummaryAdapter);

        // Shown while the order is posted and dismissed by the post-order error observer.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.response));
        progressDialog.setTitle(getString(R.string.in_progress));
        progressDialog.setCancelable(true);

        editTextIds = new ArrayList<>();

        editTextIds.add(binding.includeCheckout1.editEmail);
        editTextIds.add(binding.includeCheckout1.editPhone);
        editTextIds.add(binding.includeCheckout1.editFirstName);
        editTextIds.add(binding.includeCheckout1.editLastName);

        // Pressing Next on the notes field hides the keyboard and consumes the action, so focus
        // does not move on.
        binding.includeCheckout1.editNotes.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return true;
            }
            return false;
        });

        // Prefills the form from preferences. Phone, names and notes are saved when step one is
        // left and removed after an order succeeds, while user_email is kept.
        binding.includeCheckout1.editEmail.setText(sharedPreferences.getString("user_email", ""));
        binding.includeCheckout1.editPhone.setText(sharedPreferences.getString("phone", ""));
        binding.includeCheckout1.editFirstName.setText(sharedPreferences.getString("first_name", ""));
        binding.includeCheckout1.editLastName.setText(sharedPreferences.getString("last_name", ""));
        binding.includeCheckout1.editNotes.setText(sharedPreferences.getString("notes", ""));

        binding.includeCheckout2.recyclerViewZoneMethods.setHasFixedSize(true);
        gridLayoutManagerZoneMethods = new GridLayoutManager(this, 1);
        binding.includeCheckout2.recyclerViewZoneMethods.setLayoutManager(gridLayoutManagerZoneMethods);
        // This adapter is attached to the recycler only when methods arrive, in the methods
        // observer.
        shippingZoneMethodsAdapter = new ShippingZoneMethodsAdapter(this, R.layout.row_shipping_zone_methods_2, this::onItemClick);


        // Drop-down rows are drawn in black with the zone name, while the collapsed spinner text
        // is recolored in onItemSelected; the size check covers the time when the list is still
        // empty.
        arrayAdapterZone = (new ArrayAdapter<ShippingZone>(getApplicationContext(), android.R.layout.simple_spinner_item, shippingZones) {
            @Override
            public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (shippingZones.size() != 0 && tv != null) {
                    tv.setTextColor(Color.parseColor("#000000"));
                    tv.setText(shippingZones.get(position).getName());
                }
                return view;
            }
        });
        arrayAdapterZone.setDropDownViewResource(android.R.layout.simple_list_item_checked);
        binding.includeCheckout2.spinnerZone.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView tv = (TextView) view;

                if (shippingZones.size() != 0 && tv != null) {
                    tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.blue));
                    tv.setText(shippingZones.get(position).getName());
                }
                if (!first) {
                    viewModel.getShippingZoneMethods(shippingZones.get(position).getId());
                    binding.includeCheckout2.layLoadingState.getRoot().setVisibility(View.VISIBLE);
                    binding.includeCheckout2.layDelivery.setVisibility(View.GONE);

                } else {

                    binding.includeCheckout2.layLoadingState.getRoot().setVisibility(View.GONE);
                    binding.includeCheckout2.layDelivery.setVisibility(View.VISIBLE);
                    first = false;

                }
                // Towns are requested by one-based spinner position, so position 0 asks for 1,
                // independent of the zone's id.
                viewModel.getTowns(position + 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Same black drop-down rendering as the zone spinner, showing each town's name.
        arrayAdapterTown = (new ArrayAdapter<Town>(getApplicationContext(), android.R.layout.simple_spinner_item, towns) {
            @Override
            public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if (towns.size() != 0 && tv != null) {
                    tv.setTextColor(Color.parseColor("#000000"));
                    tv.setText(towns.get(position).getTown());

                }
                return view;
            }
        });
        arrayAdapterTown.setDropDownViewResource(android.R.layout.simple_list_item_checked);
        binding.includeCheckout2.spinnerTowns.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView tv = (TextView) view;

                if (towns.size() != 0 && tv != null) {
                    tv.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.blue));
                    tv.setText(towns.get(position).getTown());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Appends the loaded cart, then fills the totals; the delivery fee shown is still 0 unless
        // a method was already chosen. Both commission fields start at the same computed value, so
        // the edit difference begins at 0.
        viewModel.cartMutableLiveData.observe(this, carts -> {
            cart.addAll(carts);

            binding.txtTotal.setText(Util.formatPrice(Util.calcCheckOutPrice(listManagement.loadDataCart())) + getString(R.string.currency_symbol));
            binding.txtDeliveryFee.setText(Util.formatPrice(shipping_fee) + getString(R.string.currency_symbol));
            binding.txtCheckOutPrice.setText(Util.formatPrice(Util.calcCheckOutPrice(listManagement.loadDataCart())
                    + shipping_fee) + getString(R.string.currency_symbol));

            current_commission = Util.calcCommissionTotal(listManagement.loadDataCart());
            origin_commission = Util.calcCommissionTotal(listManagement.loadDataCart());
            binding.txtTotalCommission.setText(Util.formatPrice(current_commission) + getString(R.string.currency_symbol));

            lineItemsSummaryAdapter.notifyList(carts);
        });


        viewModel.shippingZonesMutableLiveData.observe(this, shippingZones -> {
            this.shippingZones.clear();
            this.shippingZones.addAll(shippingZones);
            // the first zone (the shop's other regions) is not offered
            if (this.shippingZones.size() != 0)
                this.shippingZones.remove(0);
            // Setting the adapter only after the list is filled, then selecting 0, triggers
            // onItemSelected for the new first zone.
            binding.includeCheckout2.spinnerZone.setAdapter(arrayAdapterZone);
            binding.includeCheckout2.spinnerZone.setSelection(0);

            // Methods for the first remaining zone are requested here directly; the first flag
            // keeps the listener from asking again on that initial selection.
            if (this.shippingZones.size() != 0)
                viewModel.getShippingZoneMethods(this.shippingZones.get(0).getId());
        });

        // Zone and town load failures only show a retry toast; the refresh action reloads the
        // zones.
        viewModel.errorZonesMutableLiveData.observe(this, errors -> Toast.makeText(this, getString(R.string.try_again), Toast.LENGTH_SHORT).show());

        viewModel.errorShippingZonesMutableLiveData.observe(this, errors -> Toast.makeText(this, getString(R.string.try_again), Toast.LENGTH_SHORT).show());

        // Replaces the method list, reattaches the adapter and auto-selects row 0 through
        // onItemClick, so a fee and the town picker's visibility are set before the user taps
        // anything. The loading state is hidden even when the list is empty, and in that case step
        // two cannot advance.
        viewModel.shippingZoneMethodsMutableLiveData.observe(this, shippingZoneMethods -> {
            this.shippingZoneMethods.clear();
            this.shippingZoneMethods.addAll(shippingZoneMethods);
            shippingZoneMethodsAdapter.clearList();
            binding.includeCheckout2.recyclerViewZoneMethods.setAdapter(shippingZoneMethodsAdapter);
            shippingZoneMethodsAdapter.notifyList(shippingZoneMethods);

            if (shippingZoneMethods.size() != 0)
                onItemClick(0);

            binding.includeCheckout2.layLoadingState.getRoot().setVisibility(View.GONE);
            binding.includeCheckout2.layDelivery.setVisibility(View.VISIBLE);

        });

        viewModel.townMutableLiveData.observe(this, towns -> {
            this.towns.clear();
            this.towns.addAll(towns);
            // Setting the adapter again makes the spinner pick up the refilled list.
            binding.includeCheckout2.spinnerTowns.setAdapter(arrayAdapterTown);
        });
        // On success the checkout event is logged with the cart price plus fee, computed before
        // the cart is cleared; the stored cart is then overwritten with the empty list.
        viewModel.postOrderMutableLiveData.observe(this, order -> {
            Util.logEventCheckout(this, email, cart, Util.calcCheckOutPrice(listManagement.loadDataCart()) + shipping_fee);
            cart.clear();
            listManagement.saveDataCart(cart);
            Dialog dialog = new Dialog(this, R.style.AppTheme_Light);
            dialog.setContentView(R.layout.dialog_success_order);
            Button btnEndOrder = dialog.findViewById(R.id.btn_end_order);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // The dialog can't be cancelled or dismissed by touch, so its button, which starts
            // MainActivity, is the way out.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            TextView txtIdOrder = dialog.findViewById(R.id.txt_order_id);
            txtIdOrder.setText("#" + order.getId());
            // Saved contact fields are dropped so that the next checkout starts blank except for
            // the email.
            editor.remove("phone");
            editor.remove("first_name");
            editor.remove("last_name");
            editor.remove("notes");
            editor.apply();
            btnEndOrder.setOnClickListener(view -> {
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
            });
            dialog.show();
        });
        // On failure the progress dialog closes and the screen steps back one stage, from 3 to 2,
        // before a toast shows the server's message for SERVER errors or a connection message
        // otherwise.
        viewModel.errorPostOrderMutableLiveData.observe(this, errors -> {
            progressDialog.dismiss();
            onBackPressed();
            if (errors
                    .getError() == EnumError.SERVER) {
                Toast.makeText(getApplicationContext(), errors
                        .getMessage(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.low_connection), Toast.LENGTH_LONG).show();
            }
        });
        // Loading the cart starts the flow; zones are only requested when step one is left.
        viewModel.getCart();
    }

    @SuppressLint("SetTextI18n")
    public void checkout(View view) {
        phone = binding.includeCheckout1.editPhone.getText().toString().trim();
        lastName = binding.includeCheckout1.editLastName.getText().toString().trim();
        firstName = binding.includeCheckout1.editFirstName.getText().toString().trim();
        email = binding.includeCheckout1.editEmail.getText().toString().trim();
        notes = binding.includeCheckout1.editNotes.getText().toString().trim();
        // Validation applies only on step one: email must match Config.pattern and phone and both
        // names must be non-empty, while notes may be blank. On the other steps this test passes.
        if ((Config.pattern.matcher(email).matches() && !phone.isEmpty() && !lastName.isEmpty() && !firstName.isEmpty() && !email.isEmpty()) || layout != 1) {
            // On step two at least one town must be loaded; otherwise showError runs, which only
            // marks blank step-one fields.
            if ((towns.size() != 0) || layout != 2) {
                if (layout == 1) {
                    // Zones are requested as the form is left, and the contact values are saved so
                    // a later return to this screen prefills them.
                    viewModel.getShippingZones();

                    layout = 2;
                    binding.imgCheck1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_check_on));
                    binding.imgCheck2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_check_on));
                    binding.imgCheck3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_check_off));
                    binding.imgCheck4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_check_off));
                    binding.includeCheckout1.getRoot().setVisibility(View.GONE);
                    binding.includeCheckout2.getRoot().setVisibility(View.VISIBLE);
                    binding.includeCheckout3.getRoot().setVisibility(View.GONE);

                    editor.putString("phone", phone);
                    editor.putString("first_name", firstName);
                    editor.putString("last_name", lastName);
                    editor.putString("notes", notes);
                    editor.apply();
                } else if (layout == 2) {

                    // Step two advances only when methods exist; otherwise the user stays on it
                    // with no message.
                    if (shippingZoneMethods.size() != 0) {
                        layout = 3;
                        binding.imgCheck1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_check_on));
                        binding.imgCheck2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_check_on));
                        binding.imgCheck3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_check_on));
                        binding.imgCheck4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_check_off));
                        binding.includeCheckout1.getRoot().setVisibility(View.GONE);
                        binding.includeCheckout2.getRoot().setVisibility(View.GONE);
                        binding.includeCheckout3.getRoot().setVisibility(View.VISIBLE);
                        binding.includeCheckout3.txtCustomer.setText(firstName + "\f" + lastName);
                        binding.includeCheckout3.txtPhone.setText(phone);
                        // The address line joins the selected zone name and the chosen method's
                        // title with a newline.
                        binding.includeCheckout3.txtShippingAddress.setText(shippingZones.get(binding.includeCheckout2.spinnerZone.getSelectedItemPosition()).getName()
                                + "\n" + shippingZoneMethods.get(shippingZoneMethodsAdapter.getPreviousPosition()).getTitle());
                        binding.includeCheckout3.txtNotes.setText(notes);

                        binding.includeCheckout3.txtCountProduct.setText(Util.getTotalQuantityOfCart(cart) + "\f" + getString(R.string.items));
                    }
                } else if (layout == 3) {
                    // Hides the keyboard, then asks for confirmation; only the positive button
                    // sends the order, and cancelling leaves the user on step three.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null)
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    new AlertDialog.Builder(this).setTitle(getString(R.string.checkout))
                            .setMessage(getString(R.string.are_you_sure_place_order))
                            .setPositiveButton(getString(R.string.place_order), (DialogInterface dialog, int which) -> sendOrder())
                            .setNegativeButton(getString(R.string.cancel), (DialogInterface dialogf, int which) -> {
                            }).setOnCancelListener((DialogInterface dialog) -> {
                    }).show();

                }
            } else {
                showError();
            }
        } else {
            showError();
        }

    }


    /**
     * Builds the order from the state of step three and hands it to the view model; the outcome
     * returns through postOrderMutableLiveData or errorPostOrderMutableLiveData.
     */
    private void sendOrder() {
        progressDialog.show();
        Order order = new Order();
        Billing billing = new Billing();
        List<LineItem> line_items = new ArrayList<>();
        List<MetaData> metaData = new ArrayList<>();


        // Company carries the customer id after an @ID prefix, so id 42 gives @ID42; 0 is used
        // when no id is stored.
        billing.setCompany("@ID" + sharedPreferences.getInt("customer_id", 0));
        billing.setPhone(phone);
        billing.setFirst_name(firstName);
        billing.setLast_name(lastName);
        if (shippingZoneMethods.get(shippingZoneMethodsAdapter.getPreviousPosition()).getMethod_id().equalsIgnoreCase("local_pickup")) {
            billing.setCity("stop-desk");
            billing.setAddress_1(shippingZones.get(binding.includeCheckout2.spinnerZone.getSelectedItemPosition()).getName());
        } else {
            billing.setCity(towns.get(binding.includeCheckout2.spinnerTowns.getSelectedItemPosition()).getTown());
            billing.setAddress_1(shippingZones.get(binding.includeCheckout2.spinnerZone.getSelectedItemPosition()).getName());
        }


        // State is DZ- plus the one-based zone position padded to two digits, so position 4 gives
        // DZ-05; Locale.US keeps the digits ASCII.
        billing.setState("DZ-" + String.format(Locale.US, "%02d", (binding.includeCheckout2.spinnerZone.getSelectedItemPosition() + 1)));
        billing.setCountry("Algeria");

        // One line item per cart entry; an entry without a variation is sent with variation id 0.
        for (int i = 0; i < cart.size(); i++) {
            LineItem lineItem = new LineItem();
            lineItem.setProduct_id(cart.get(i).getProduct().getId());
            lineItem.setVariation_id(cart.get(i).getVariation() != null ? cart.get(i).getVariation().getId().intValue() : 0);
            lineItem.setQuantity(cart.get(i).getQuantity());
            line_items.add(lineItem);
        }


        // Five metadata entries are sent: the possibly edited commission, the affiliate phone and
        // id from preferences, the total quantity and the entered email.
        MetaData metaData_1 = new MetaData();// commission
        metaData_1.setKey("commission");
        metaData_1.setValue(String.valueOf(current_commission));

        MetaData metaData_3 = new MetaData(); //aff_phone
        metaData_3.setKey("aff_phone");
        metaData_3.setValue(sharedPreferences.getString("aff_phone", ""));

        MetaData metaData_5 = new MetaData(); //aff_id
        metaData_5.setKey("aff_id");
        metaData_5.setValue(String.valueOf(sharedPreferences.getInt("customer_id", 0)));

        MetaData metaData_6 = new MetaData(); //cart_count
        metaData_6.setKey("cart_count");
        metaData_6.setValue(String.valueOf(Util.getTotalQuantityOfCart(cart)));

        MetaData metaData_7 = new MetaData(); //aff_email
        metaData_7.setKey("aff_email");
        metaData_7.setValue(email);

        metaData.add(metaData_1);
        metaData.add(metaData_3);
        metaData.add(metaData_5);

        metaData.add(metaData_6);
        metaData.add(metaData_7);


        List<ShippingLine> line_shipments = new ArrayList<>();
        if (shippingZoneMethods.size() != 0) {
            ShippingLine lineShipment = new ShippingLine();
            lineShipment.setMethod_id(shippingZoneMethods.get(shippingZoneMethodsAdapter.getPreviousPosition()).getMethod_id());
            lineShipment.setMethod_title(shippingZoneMethods.get(shippingZoneMethodsAdapter.getPreviousPosition()).getTitle());
            try {
                // Cost text is normalized by stripping dots, then turning commas into dots, so
                // 1.200,50 becomes 1200.50; a missing cost sends 0.
                String cost = shippingZoneMethods.get(shippingZoneMethodsAdapter.getPreviousPosition()).getSettings().getCost().getValue().replaceAll("\\.", "");
                lineShipment.setTotal(cost.replaceAll(",", "."));
            } catch (NullPointerException e) {
                lineShipment.setTotal("0");
            }
            line_shipments.add(lineShipment);
        }


        // Total is the cart price plus the commission difference, with no shipping fee added here:
        // a cart of 5000 with commission raised from 500 to 700 gives 5200.0.
        order.setCustomer_id(sharedPreferences.getInt("customer_id", 0));
        order.setCustomer_note(notes);
        order.setStatus("on-hold");
        order.setPayment_method("cod");
        order.setTotal(String.valueOf(Util.calcCheckOutPrice(listManagement.loadDataCart()) + (current_commission - origin_commission)));
        order.setPayment_method_title("Paiement à la livraison");
        order.setShipping_lines(line_shipments);
        order.setBilling(billing);
        order.setLine_items(line_items);
        order.setMeta_data(metaData);
        order.setUid(sharedPreferences.getString("uui", ""));
        // The address is taken from the Wi-Fi connection info and turned into dotted form by
        // Formatter.formatIpAddress.
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        String ip = Formatter.formatIpAddress(wifiInfo.getIpAddress());
        viewModel.postOrder(order, current_commission, sharedPreferences.getString("uui", ""), ip);

    }

    /**
     * Gives each blank required field the error background; fields that are filled keep whatever
     * background they have.
     */
    private void showError() {

        for (int i = 0; i < editTextIds.size(); i++) {
            if (editTextIds.get(i).getText().toString().trim().isEmpty()) {
                editTextIds.get(i).setBackground(ContextCompat.getDrawable(this, R.drawable.round_edit_text_error));
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (layout == 2) {
            layout = 1;
            binding.imgCheck1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_check_on));
            binding.imgCheck2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_check_off));
            binding.imgCheck3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_check_off));
            binding.imgCheck4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_check_off));
            binding.includeCheckout1.getRoot().setVisibility(View.VISIBLE);
            binding.includeCheckout2.getRoot().setVisibility(View.GONE);
            binding.includeCheckout3.getRoot().setVisibility(View.GONE);
        } else if (layout == 3) {
            layout = 2;
            binding.imgCheck1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_check_on));
            binding.imgCheck2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_check_on));
            binding.imgCheck3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_check_off));
            binding.imgCheck4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_check_off));
            binding.includeCheckout1.getRoot().setVisibility(View.GONE);
            binding.includeCheckout2.getRoot().setVisibility(View.VISIBLE);
            binding.includeCheckout3.getRoot().setVisibility(View.GONE);
        } else {
            finish();
        }
    }

    /**
     * Retry action for step two: shows the loading state and reloads zones, whose observer refills
     * the spinner and requests methods again.
     */
    public void refresh(View view) {
        binding.includeCheckout2.layLoadingState.getRoot().setVisibility(View.VISIBLE);
        binding.includeCheckout2.layDelivery.setVisibility(View.GONE);
        Toast.makeText(this, getString(R.string.in_progress), Toast.LENGTH_SHORT).show();
        viewModel.getShippingZones();
    }

    /**
     * Layout-bound back button that behaves like the system back.
     */
    public void onBack(View view) {
        onBackPressed();
    }

    @Override
    public void onItemClick(int position) {

        // Local pickup needs no town, so the town picker and its title are hidden.
        if (shippingZoneMethods.get(position).getMethod_id().equalsIgnoreCase("local_pickup")) {
            binding.includeCheckout2.txtTitleSpinnerTowns.setVisibility(View.GONE);
            binding.includeCheckout2.spinnerTowns.setVisibility(View.GONE);

        } else {
            binding.includeCheckout2.txtTitleSpinnerTowns.setVisibility(View.VISIBLE);
            binding.includeCheckout2.spinnerTowns.setVisibility(View.VISIBLE);

        }
        try {
            // Same normalization as in sendOrder, then parsed, so 1.200,50 gives 1200.5; a missing
            // or unparsable cost sets the fee to 0.
            String cost = shippingZoneMethods.get(position).getSettings().getCost().getValue().replaceAll("\\.", "");
            this.shipping_fee = Double.parseDouble(cost.replaceAll(",", "."));
        } catch (NullPointerException | NumberFormatException e) {
            shipping_fee = 0;
        }

        // These totals include the fee but not a commission edit; editCommission adds that
        // difference on top.
        binding.txtDeliveryFee.setText(Util.formatPrice(shipping_fee) + getString(R.string.currency_symbol));
        binding.txtTotal.setText(Util.formatPrice(Util.calcCheckOutPrice(listManagement.loadDataCart())) + getString(R.string.currency_symbol));
        binding.txtCheckOutPrice.setText(Util.formatPrice(Util.calcCheckOutPrice(listManagement.loadDataCart())
                + shipping_fee) + getString(R.string.currency_symbol));


    }

    /**
     * Opens a dialog prefilled with the current commission; confirming a non-empty value replaces
     * it and refreshes the totals with its difference from the original. With cart 5000, fee 300
     * and commission 500 changed to 700, the checkout price shows 5500, the total 5200 and the
     * commission 700.
     */
    public void editCommission(View view) {
        Dialog dialog = new Dialog(this, R.style.AppTheme_Light);
        dialog.setContentView(R.layout.dialog_edit_commission);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        EditText editText = dialog.findViewById(R.id.edit_commission);
        editText.setText(String.valueOf(current_commission));
        Button btn = dialog.findViewById(R.id.btn);
        btn.setOnClickListener(view1 -> {
            if (editText.getText().toString().trim().isEmpty()) {
                editText.setError(getString(R.string.fui_error_unknown));
                Toast.makeText(getApplicationContext(), getString(R.string.fui_error_unknown), Toast.LENGTH_SHORT).show();
            } else {
                current_commission = Double.parseDouble(editText.getText().toString().trim());


                binding.txtCheckOutPrice.setText(Util.formatPrice(Util.calcCheckOutPrice(listManagement.loadDataCart())
                        + shipping_fee + (current_commission - origin_commission)) + getString(R.string.currency_symbol));
                binding.txtTotal.setText(Util.formatPrice(Util.calcCheckOutPrice(listManagement.loadDataCart())
                        + (current_commission - origin_commission)) + getString(R.string.currency_symbol));
                String total = Util.formatPrice(current_commission) + getString(R.string.currency_symbol);
                binding.txtTotalCommission.setText(total);
                dialog.dismiss();
            }
        });
    }

}
