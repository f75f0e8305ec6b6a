/*
 * Declares the id-carrying views of activity_customer, namely five text inputs, a submit button
 * and a back row, as public final fields set once by the subclass constructor; no includes are
 * involved, so every field is a plain view.
 */
package com.dradatia.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the profile form shown after the first sign-in.
 */
public abstract class ActivityCustomerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText editAccountNumber;

  @NonNull
  public final EditText editAddress;

  @NonNull
  public final EditText editFirstName;

  @NonNull
  public final EditText editLastName;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final LinearLayout layBack;

  /**
   * Views arrive in alphabetical field order, which here matches their slot order, 1 to 7.
   */
  protected ActivityCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, EditText editAccountNumber, EditText editAddress, EditText editFirstName,
      EditText editLastName, EditText editPhone, LinearLayout layBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.editAccountNumber = editAccountNumber;
    this.editAddress = editAddress;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.editPhone = editPhone;
    this.layBack = layBack;
  }
}
