package com.dradatia.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the web view screen: the back row with its title, the page and the loading
 * and retry states shown over it.
 */
public abstract class ActivityWebViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layBack;

  @NonNull
  public final IncludeCheckConnectionBinding layCheckConnection;

  @NonNull
  public final IncludeLoadingStateBinding layLoadingState;

  @NonNull
  public final TextView txtTitleActivity;

  @NonNull
  public final WebView webView;

  protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layBack, IncludeCheckConnectionBinding layCheckConnection,
      IncludeLoadingStateBinding layLoadingState, TextView txtTitleActivity, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layBack = layBack;
    this.layCheckConnection = layCheckConnection;
    this.layLoadingState = layLoadingState;
    this.txtTitleActivity = txtTitleActivity;
    this.webView = webView;
  }
}
