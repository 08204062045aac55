/*
 * Binds the notification-badge layout by inflating its views directly into a caller-given parent
 * and treating that parent as the root. bind then finds the badge text by id, typed here as a
 * TextView.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

import java.util.Objects;

public final class LayoutNotificationBadgeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView badgeTextView;

  private LayoutNotificationBadgeBinding(@NonNull View rootView,
      @NonNull TextView badgeTextView) {
    this.rootView = rootView;
    this.badgeTextView = badgeTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNotificationBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is checked first because the inflater attaches the layout's views into it and bind
    // searches from it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_notification_badge, parent);
    // getRoot will return parent, not a view created by this inflation.
    return bind(parent);
  }

  @NonNull
  public static LayoutNotificationBadgeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.badge_text_view;
      // Cast to TextView; a view of another class under badge_text_view throws ClassCastException.
      TextView badgeTextView = rootView.findViewById(id);
      if (badgeTextView == null) {
        break missingId;
      }

      // rootView is kept as given with no cast, so any View type is accepted as the root.
      return new LayoutNotificationBadgeBinding(rootView, badgeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
