/*
 * Wraps the loading placeholder whose root is a ShimmerLayout, giving callers a typed handle to
 * start or stop its animation. Inflating always ends in bind, and bind only checks and casts the
 * root.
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

/**
 * Binding for shimmer_web_view, whose root is itself the ShimmerLayout shown while a web page
 * loads; there are no child lookups.
 */
public final class ShimmerWebViewBinding implements ViewBinding {
  @NonNull
  private final ShimmerLayout rootView;

  @NonNull
  public final ShimmerLayout shimmerLayout;

  private ShimmerWebViewBinding(@NonNull ShimmerLayout rootView,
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
  public static ShimmerWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.shimmer_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerWebViewBinding bind(@NonNull View rootView) {
    // Bind has no child to look up, so this explicit check is its only missing-view error,
    // reported as NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up pointing at the same root; a root of any other type throws
    // ClassCastException here.
    ShimmerLayout shimmerLayout = (ShimmerLayout) rootView;

    return new ShimmerWebViewBinding((ShimmerLayout) rootView, shimmerLayout);
  }
}
