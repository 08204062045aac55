/*
 * Holds typed references to one blood group choice row, which has a single text child under a
 * LinearLayout root. Callers inflate the layout or pass an existing row to bind, and bind fails
 * fast with the missing view's name, so a returned binding never holds a null view.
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

/**
 * Binding for row_blood_group; llMain is the root itself, whose background marks the
 * selected group.
 */
public final class RowBloodGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvBloodGroup;

  private RowBloodGroupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMain,
      @NonNull TextView tvBloodGroup) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.tvBloodGroup = tvBloodGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBloodGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBloodGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached below only when asked, and a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.row_blood_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBloodGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llMain is the root cast, not a lookup, so only tvBloodGroup can trigger the missing-view
      // error; a root of another type throws ClassCastException.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tvBloodGroup;
      TextView tvBloodGroup = rootView.findViewById(id);
      if (tvBloodGroup == null) {
        break missingId;
      }

      return new RowBloodGroupBinding((LinearLayout) rootView, llMain, tvBloodGroup);
    }
    // id still holds the last id tried, so the message names tvBloodGroup by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
