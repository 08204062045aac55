/*
 * Binds a row that shows a day next to a timing, with a LinearLayout root and two TextViews.
 * inflate loads R.layout.row_item_timing, adds it to the parent only when asked, and hands it to
 * bind. bind resolves tvDay and then tvTiming, and stops at the first one that is missing.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class RowItemTimingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvTiming;

  private RowItemTimingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDay,
      @NonNull TextView tvTiming) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvTiming = tvTiming;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemTimingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; a null parent with attachToParent true fails at
    // addView below.
    View root = inflater.inflate(R.layout.row_item_timing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemTimingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches rootView and its descendants and returns the first match, so a
      // duplicated ID binds whichever view comes first.
      id = R.id.tvDay;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvTiming;
      TextView tvTiming = rootView.findViewById(id);
      if (tvTiming == null) {
        break missingId;
      }

      // The constructor is private, so this is the only place a binding is built, and every field
      // it receives is non-null.
      return new RowItemTimingBinding((LinearLayout) rootView, tvDay, tvTiming);
    }
    // When both views are absent, only tvDay is reported, because lookups run in declaration order
    // and the first null breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
