/*
 * Wraps an inflated shimmer_cart layout whose root is a ShimmerLayout. That root is exposed both
 * through getRoot and through the public shimmerLayout field. Both inflate overloads end in bind,
 * which does no child lookups.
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

public final class ShimmerCartBinding implements ViewBinding {
  @NonNull
  private final ShimmerLayout rootView;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  private ShimmerCartBinding(@NonNull ShimmerLayout rootView,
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
  public static ShimmerCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. The addView below attaches the view when
    // attachToParent is true, and then the parent must be non-null.
    View root = inflater.inflate(R.layout.shimmer_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerCartBinding bind(@NonNull View rootView) {
    // Casting null never fails in Java, so without this check bind would return a binding whose
    // fields are both null. The check makes a null root fail at once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The shimmerLayout field is the root itself, not a child. A root of any other type fails this
    // cast with a ClassCastException.
    ShimmerLayout shimmerLayout = (ShimmerLayout) rootView;

    return new ShimmerCartBinding((ShimmerLayout) rootView, shimmerLayout);
  }
}
