package com.dradatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dradatia.R;

/**
 * Base binding for the profile editor: the form in layData, with the loading and retry states
 * shown in its place.
 */
public abstract class ActivityEditCustomerBinding extends ViewDataBinding {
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

  @NonNull
  public final IncludeCheckConnectionBinding layCheckConnection;

  @NonNull
  public final LinearLayout layData;

  @NonNull
  public final IncludeLoadingStateBinding layLoadingState;

  protected ActivityEditCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, EditText editAccountNumber, EditText editAddress, EditText editFirstName,
      EditText editLastName, EditText editPhone, LinearLayout layBack,
      IncludeCheckConnectionBinding layCheckConnection, LinearLayout layData,
      IncludeLoadingStateBinding layLoadingState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.editAccountNumber = editAccountNumber;
    this.editAddress = editAddress;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.editPhone = editPhone;
    this.layBack = layBack;
    this.layCheckConnection = layCheckConnection;
    this.layData = layData;
    this.layLoadingState = layLoadingState;
  }

  @NonNull
  public static ActivityEditCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditCustomerBinding>inflateInternal(inflater, R.layout.activity_edit_customer, null, false, component);
  }

  @NonNull
  public static ActivityEditCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditCustomerBinding>inflateInternal(inflater, R.layout.activity_edit_customer, root, attachToRoot, component);
  }

  public static ActivityEditCustomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditCustomerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_edit_customer.
    return (ActivityEditCustomerBinding)bind(component, view, R.layout.activity_edit_customer);
  }
}
