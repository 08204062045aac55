/*
 * Binds a dashboard health card whose root is a CardView holding a LinearLayout with an icon and a
 * name text. inflate produces the card and passes it to bind. bind finds llMain, tvIcon and tvName
 * by ID in that order and stops at the first one missing. Only when all three are present does it
 * build the binding around the cast root.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

/**
 * The generated view binding class for the {@code R.layout.row_dashboard_health} layout.
 */
public final class RowDashboardHealthBinding implements ViewBinding {
  /**
   * Typed CardView, so getRoot hands callers the card itself, and bind requires the inflated root
   * to be one.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Unlike llMain in the chemist row, this is found by ID rather than taken from the root. It is
   * therefore subject to the missing-view check.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvName;

  private RowDashboardHealthBinding(@NonNull CardView rootView, @NonNull LinearLayout llMain,
      @NonNull TextView tvIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.tvIcon = tvIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDashboardHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDashboardHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only to derive layout params. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.row_dashboard_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDashboardHealthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llMain;
      LinearLayout llMain = (LinearLayout) rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      // Runs only after llMain was found. If llMain is present and tvIcon is not, the exception
      // names tvIcon, and tvName is never checked.
      id = R.id.tvIcon;
      TextView tvIcon = (TextView) rootView.findViewById(id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a CardView fails here with
      // ClassCastException, after all three children passed their checks.
      return new RowDashboardHealthBinding((CardView) rootView, llMain, tvIcon, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
