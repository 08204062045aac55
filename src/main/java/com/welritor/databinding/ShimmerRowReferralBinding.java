/*
 * Wraps an inflated shimmer_row_referral layout whose LinearLayout root is the single view it
 * holds, returned by getRoot. Both inflate overloads end in bind, which checks the root for null
 * and casts it.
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

public final class ShimmerRowReferralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ShimmerRowReferralBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerRowReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerRowReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. The view is attached below only when
    // attachToParent is true, and in that case the parent must be non-null.
    View root = inflater.inflate(R.layout.shimmer_row_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerRowReferralBinding bind(@NonNull View rootView) {
    // A null root would pass the cast unnoticed, so it is rejected here with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with a ClassCastException.
    return new ShimmerRowReferralBinding((LinearLayout) rootView);
  }
}
