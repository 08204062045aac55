/*
 * Wraps an inflated shimmer_my_order layout whose root is a LinearLayout and exposes it only
 * through getRoot, since no child views are bound. Both inflate overloads end in bind, which only
 * checks and casts the root.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class ShimmerMyOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ShimmerMyOrderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below when attachToParent is true,
    // and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerMyOrderBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so this check is what stops a binding with a null root. It throws
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with a ClassCastException.
    return new ShimmerMyOrderBinding((LinearLayout) rootView);
  }
}
