/*
 * Binds the cart-badge layout by inflating its views straight into a caller-given parent, which
 * then becomes the binding's root. bind finds the badge view by id anywhere under that parent.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

import java.util.Objects;

public final class LayoutCartBadgeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as plain View, so no cast limits which widget class the badge uses.
   */
  @NonNull
  public final View badgeTextView;

  private LayoutCartBadgeBinding(@NonNull View rootView, @NonNull View badgeTextView) {
    this.rootView = rootView;
    this.badgeTextView = badgeTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCartBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because inflation attaches the layout's views into it and bind then
    // searches from it; a null fails here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_cart_badge, parent);
    // Binds against parent rather than an inflated root, so the badge is found among all of
    // parent's descendants and getRoot returns parent.
    return bind(parent);
  }

  @NonNull
  public static LayoutCartBadgeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.badge_text_view;
      View badgeTextView = rootView.findViewById(id);
      if (badgeTextView == null) {
        break missingId;
      }

      return new LayoutCartBadgeBinding(rootView, badgeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
