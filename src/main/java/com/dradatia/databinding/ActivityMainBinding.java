/*
 * Holds final references to the main screen's six views: an EditText, an ImageView, a FrameLayout,
 * a BottomNavigationView and two TextViews. A subclass passes them to the constructor, which
 * forwards the binding component, root and field count to ViewDataBinding and then stores each
 * view once.
 */
package com.dradatia.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Base binding for the main screen: the search bar, the fragment container and the bottom
 * navigation.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView imgSupport;

  @NonNull
  public final FrameLayout navHostFragmentActivityMain;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final TextView txtCart;

  @NonNull
  public final TextView txtRefresh;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editSearch, ImageView imgSupport, FrameLayout navHostFragmentActivityMain,
      BottomNavigationView navView, TextView txtCart, TextView txtRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editSearch = editSearch;
    this.imgSupport = imgSupport;
    this.navHostFragmentActivityMain = navHostFragmentActivityMain;
    this.navView = navView;
    this.txtCart = txtCart;
    this.txtRefresh = txtRefresh;
  }
}
