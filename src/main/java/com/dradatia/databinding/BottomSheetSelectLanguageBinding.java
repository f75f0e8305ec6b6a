/*
 * Binds the language-selection bottom sheet: four LinearLayout rows, named ar, dz, en and fr,
 * under a LinearLayout root. inflate builds the layout and passes it to bind. bind resolves the
 * rows by id in a fixed order and throws on the first one missing, so every instance has all four
 * rows set.
 */
package com.dradatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradatia.R;

public final class BottomSheetSelectLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layAr;

  @NonNull
  public final LinearLayout layDz;

  @NonNull
  public final LinearLayout layEn;

  @NonNull
  public final LinearLayout layFr;

  private BottomSheetSelectLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layAr, @NonNull LinearLayout layDz, @NonNull LinearLayout layEn,
      @NonNull LinearLayout layFr) {
    this.rootView = rootView;
    this.layAr = layAr;
    this.layDz = layDz;
    this.layEn = layEn;
    this.layFr = layFr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then adds the view itself; with attachToParent
    // true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectLanguageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The rows are checked in the order ar, dz, en, fr, and id holds the last one tried. So if dz
    // and fr are both missing, the exception names dz.
    missingId: {
      id = R.id.lay_ar;
      LinearLayout layAr = ViewBindings.findChildViewById(rootView, id);
      if (layAr == null) {
        break missingId;
      }

      id = R.id.lay_dz;
      LinearLayout layDz = ViewBindings.findChildViewById(rootView, id);
      if (layDz == null) {
        break missingId;
      }

      id = R.id.lay_en;
      LinearLayout layEn = ViewBindings.findChildViewById(rootView, id);
      if (layEn == null) {
        break missingId;
      }

      id = R.id.lay_fr;
      LinearLayout layFr = ViewBindings.findChildViewById(rootView, id);
      if (layFr == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout.
      return new BottomSheetSelectLanguageBinding((LinearLayout) rootView, layAr, layDz, layEn,
          layFr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
