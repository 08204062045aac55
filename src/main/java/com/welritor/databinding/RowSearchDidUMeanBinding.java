/*
 * Binds the row_search_did_u_mean layout, rooted at a RelativeLayout, to five typed child fields.
 * The inflate overloads inflate the layout, add it to the parent only when attachToParent is true,
 * and pass the root to bind. bind looks up ivPlus, rlCenter, rlMainRow, rlRight and tvProductName
 * in that order and stops at the first missing one. The exception therefore names only that id,
 * even when later views are also absent. Here rlMainRow is searched by id, while getRoot returns
 * the cast root.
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

public final class RowSearchDidUMeanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ivPlus;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final RelativeLayout rlMainRow;

  @NonNull
  public final LinearLayout rlRight;

  @NonNull
  public final TextView tvProductName;

  private RowSearchDidUMeanBinding(@NonNull RelativeLayout rootView, @NonNull TextView ivPlus,
      @NonNull RelativeLayout rlCenter, @NonNull RelativeLayout rlMainRow,
      @NonNull LinearLayout rlRight, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.ivPlus = ivPlus;
    this.rlCenter = rlCenter;
    this.rlMainRow = rlMainRow;
    this.rlRight = rlRight;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchDidUMeanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchDidUMeanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the row rather than the parent, so bind receives the row root.
    // Any attaching happens in the next step.
    View root = inflater.inflate(R.layout.row_search_did_u_mean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchDidUMeanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivPlus;
      // findViewById searches rootView and its descendants and returns the first match. Each id
      // must therefore be unique within the row for the intended view to be bound.
      TextView ivPlus = rootView.findViewById(id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.rlCenter;
      RelativeLayout rlCenter = rootView.findViewById(id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.rlMainRow;
      RelativeLayout rlMainRow = rootView.findViewById(id);
      if (rlMainRow == null) {
        break missingId;
      }

      id = R.id.rlRight;
      LinearLayout rlRight = rootView.findViewById(id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      // The root cast is not covered by the null checks above. A top view that is not a
      // RelativeLayout throws ClassCastException here.
      return new RowSearchDidUMeanBinding((RelativeLayout) rootView, ivPlus, rlCenter, rlMainRow,
          rlRight, tvProductName);
    }
    // getResourceName turns the failed id into a name of the form package:type/entry, for example
    // one ending in id/rlRight when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
