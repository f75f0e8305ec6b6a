/*
 * Turns the dialog_image layout into an object holding its root and three views: a close icon, a
 * PhotoView and a progress bar. inflate builds the view tree and passes its root to bind, which
 * finds each view below that root and hands all of them to the private constructor. A caller can
 * also call bind directly on a tree it already has. A binding either holds all three views or bind
 * throws and no binding is made.
 */
package com.dradatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatia.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class DialogImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ProgressBar progressBar;

  private DialogImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull PhotoView photoView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.photoView = photoView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing parent lets the inflater build layout params for the root from it, while false keeps
    // the inflater from attaching the root; attaching, if asked for, happens next.
    View root = inflater.inflate(R.layout.dialog_image, parent, false);
    if (attachToRoot) {
      // Reached only when attachToRoot is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.photo_view;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast needs the root itself to be a RelativeLayout; the child lookups check only the
      // views below it.
      return new DialogImageBinding((RelativeLayout) rootView, imgClose, photoView, progressBar);
    }
    // id still holds the last id tried, so the message names the first missing view in lookup
    // order; with photo_view and progress_bar both absent, it names photo_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
