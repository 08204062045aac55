/*
 * Wraps an inflated shimmer_dashboard layout whose root is a ShimmerLayout. The same object is
 * returned by getRoot and held in the public shimmerLayout field. Both inflate overloads finish in
 * bind, which only checks and casts the root.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class ShimmerDashboardBinding implements ViewBinding {
  @NonNull
  private final ShimmerLayout rootView;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  private ShimmerDashboardBinding(@NonNull ShimmerLayout rootView,
      @NonNull ShimmerLayout shimmerLayout) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent to build layout params but does not attach the view. Attaching
    // is done by the addView below, only when attachToParent is true, and then the parent must not
    // be null.
    View root = inflater.inflate(R.layout.shimmer_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerDashboardBinding bind(@NonNull View rootView) {
    // A null cast would succeed silently and leave null fields, so null is rejected here with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // shimmerLayout is the root, not a child found by id. A root of another type fails this cast
    // with a ClassCastException.
    ShimmerLayout shimmerLayout = (ShimmerLayout) rootView;

    return new ShimmerDashboardBinding((ShimmerLayout) rootView, shimmerLayout);
  }
}
