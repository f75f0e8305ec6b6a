/*
 * Binds the third checkout include: a NestedScrollView root with one RecyclerView and five
 * TextViews, all required children. inflate produces the tree detached, optionally adds it to a
 * parent and passes it to bind. bind resolves the six ids in a fixed order and constructs the
 * binding only if every one was found.
 */
package com.dradatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatia.R;

public final class IncludeCheckout3Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Found under R.id.recycler_view, the first id checked, so a layout missing it reports this id
   * even if others are also absent.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtCountProduct;

  @NonNull
  public final TextView txtCustomer;

  @NonNull
  public final TextView txtNotes;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtShippingAddress;

  private IncludeCheckout3Binding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView txtCountProduct,
      @NonNull TextView txtCustomer, @NonNull TextView txtNotes, @NonNull TextView txtPhone,
      @NonNull TextView txtShippingAddress) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.txtCountProduct = txtCountProduct;
    this.txtCustomer = txtCustomer;
    this.txtNotes = txtNotes;
    this.txtPhone = txtPhone;
    this.txtShippingAddress = txtShippingAddress;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCheckout3Binding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller attaches getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCheckout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply the root's layout parameters
    // while still returning the inflated root. Attaching is done below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_checkout_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCheckout3Binding bind(@NonNull View rootView) {
    // Assigned before each lookup, so at any break it names the view that was just found missing.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.txt_count_product;
      TextView txtCountProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtCountProduct == null) {
        break missingId;
      }

      id = R.id.txt_customer;
      TextView txtCustomer = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomer == null) {
        break missingId;
      }

      id = R.id.txt_notes;
      TextView txtNotes = ViewBindings.findChildViewById(rootView, id);
      if (txtNotes == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txt_shipping_address;
      TextView txtShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtShippingAddress == null) {
        break missingId;
      }

      // Reached only after all six lookups. The root is cast to NestedScrollView, which throws
      // ClassCastException for any other root type.
      return new IncludeCheckout3Binding((NestedScrollView) rootView, recyclerView,
          txtCountProduct, txtCustomer, txtNotes, txtPhone, txtShippingAddress);
    }
    // A resource name such as "com.dradatia:id/txt_phone" goes into the message. The
    // exception is a NullPointerException even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
