/*
 * Wraps an inflated shimmer_notification layout whose LinearLayout root is the only view it holds,
 * returned by getRoot. Each inflate overload inflates the layout and passes it to bind, which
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

public final class ShimmerNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ShimmerNotificationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching the view. The view is attached below only
    // if attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerNotificationBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and give a binding whose getRoot returns
    // null, so it fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type fails this cast with a ClassCastException.
    return new ShimmerNotificationBinding((LinearLayout) rootView);
  }
}
