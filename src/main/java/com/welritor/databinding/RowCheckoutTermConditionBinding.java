/*
 * Binds the term-and-condition checkout row, whose single child is the TextView tvTermCondition.
 * inflate builds the layout and then calls bind, which returns the binding or throws if that child
 * is missing.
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
 * The generated view binding class for the {@code R.layout.row_checkout_term_condition} layout.
 */
public final class RowCheckoutTermConditionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTermCondition;

  private RowCheckoutTermConditionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTermCondition) {
    this.rootView = rootView;
    this.tvTermCondition = tvTermCondition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCheckoutTermConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCheckoutTermConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_checkout_term_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCheckoutTermConditionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup in bind. A missing tvTermCondition is therefore the one case that reaches
      // the exception below, and its name is what the message reports.
      id = R.id.tvTermCondition;
      TextView tvTermCondition = (TextView) rootView.findViewById(id);
      if (tvTermCondition == null) {
        break missingId;
      }

      // Casting the root to LinearLayout means a differently typed root fails here with
      // ClassCastException rather than with the missing-view message.
      return new RowCheckoutTermConditionBinding((LinearLayout) rootView, tvTermCondition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
