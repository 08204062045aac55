/*
 * Wraps an inflated shimmer_row_link_family_member layout and holds its LinearLayout root as the
 * only bound view, returned by getRoot. Each inflate overload passes the new view to bind, which
 * checks it for null and casts it.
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

public final class ShimmerRowLinkFamilyMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ShimmerRowLinkFamilyMemberBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerRowLinkFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerRowLinkFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to build layout params for the root. Attachment happens below when
    // attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.shimmer_row_link_family_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerRowLinkFamilyMemberBinding bind(@NonNull View rootView) {
    // A null root would cast without error and yield a binding with a null root, so it is rejected
    // here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type fails this cast with a ClassCastException.
    return new ShimmerRowLinkFamilyMemberBinding((LinearLayout) rootView);
  }
}
