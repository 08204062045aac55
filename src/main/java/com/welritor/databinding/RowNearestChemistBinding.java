/*
 * Wraps the row_nearest_chemist layout so callers reach its root LinearLayout and five child views
 * through final fields instead of repeated lookups. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up each child by ID in a fixed order and builds the object only when
 * all five are found. A binding is never partly filled: the first absent view ends the search and
 * is reported as a NullPointerException naming its ID.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class RowNearestChemistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShortTitle;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddress1;

  @NonNull
  public final TextView tvTitle;

  private RowNearestChemistBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShortTitle,
      @NonNull LinearLayout llMain, @NonNull TextView tvAddress, @NonNull TextView tvAddress1,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivShortTitle = ivShortTitle;
    this.llMain = llMain;
    this.tvAddress = tvAddress;
    this.tvAddress1 = tvAddress1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNearestChemistBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the row no layout parameters from a container and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNearestChemistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the row itself rather than the parent, which is the view bind
    // needs; when attachToParent is true the row is added afterwards by hand, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.row_nearest_chemist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNearestChemistBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Views are checked in the listed order and id is set before each search, so if both tvAddress
    // and tvTitle are absent, only tvAddress is reported.
    missingId: {
      id = R.id.ivShortTitle;
      ImageView ivShortTitle = rootView.findViewById(id);
      if (ivShortTitle == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddress1;
      TextView tvAddress1 = rootView.findViewById(id);
      if (tvAddress1 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new RowNearestChemistBinding((LinearLayout) rootView, ivShortTitle, llMain, tvAddress,
          tvAddress1, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
