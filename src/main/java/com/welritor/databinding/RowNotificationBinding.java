/*
 * Gives typed access to the row_notification layout: a LinearLayout root holding two TextViews, a
 * RelativeLayout and a plain View. Either inflate overload produces the view tree and delegates to
 * bind. bind resolves all four children by ID and fails fast with a NullPointerException on the
 * first one it cannot find. A returned binding therefore always has every field set, and getRoot
 * hands back the same view that was bound.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class RowNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivNotification;

  @NonNull
  public final RelativeLayout rlMainRow;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vDividerLine;

  private RowNotificationBinding(@NonNull LinearLayout rootView, @NonNull TextView ivNotification,
      @NonNull RelativeLayout rlMainRow, @NonNull TextView tvDateTime, @NonNull TextView tvName,
      @NonNull View vDividerLine) {
    this.rootView = rootView;
    this.ivNotification = ivNotification;
    this.rlMainRow = rlMainRow;
    this.tvDateTime = tvDateTime;
    this.tvName = tvName;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the caller must place the returned root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached and, when requested, attached with addView, so bind always
    // receives the row root and never the parent; a null parent with attachToParent true throws on
    // addView.
    View root = inflater.inflate(R.layout.row_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNotificationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Lookups run top to bottom, and each one overwrites id before searching, so a layout missing
    // both tvName and vDividerLine reports tvName.
    missingId: {
      id = R.id.ivNotification;
      TextView ivNotification = rootView.findViewById(id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.rlMainRow;
      RelativeLayout rlMainRow = rootView.findViewById(id);
      if (rlMainRow == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vDividerLine;
      View vDividerLine = rootView.findViewById(id);
      if (vDividerLine == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the view handed to bind is not a
      // LinearLayout.
      return new RowNotificationBinding((LinearLayout) rootView, ivNotification, rlMainRow,
          tvDateTime, tvName, vDividerLine);
    }
    // Runs only after a break, converting the failing numeric ID into a readable resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
