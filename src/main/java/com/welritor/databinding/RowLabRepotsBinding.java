/*
 * Binds a list row with a circular photo, a centre LinearLayout and date and title texts, taken
 * from R.layout.row_lab_repots. inflate loads the layout, optionally adds it to the parent, and
 * passes it to bind. bind resolves four child IDs in order and builds the immutable holder.
 * rlMainRow is not looked up: it is the root cast to LinearLayout, so it and getRoot() return the
 * same object.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.welritor.R;

public final class RowLabRepotsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularImageView ivPhoto;

  @NonNull
  public final LinearLayout rlCenter;

  @NonNull
  public final LinearLayout rlMainRow;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  private RowLabRepotsBinding(@NonNull LinearLayout rootView, @NonNull CircularImageView ivPhoto,
      @NonNull LinearLayout rlCenter, @NonNull LinearLayout rlMainRow, @NonNull TextView tvDate,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.rlCenter = rlCenter;
    this.rlMainRow = rlMainRow;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLabRepotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLabRepotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the inflated row as the return
    // value; with a true flag the parent must not be null.
    View root = inflater.inflate(R.layout.row_lab_repots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLabRepotsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPhoto;
      CircularImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      // Each lookup sets id before searching, so whichever check fails leaves the ID to report in
      // that variable.
      id = R.id.rlCenter;
      LinearLayout rlCenter = rootView.findViewById(id);
      if (rlCenter == null) {
        break missingId;
      }

      // No ID check is needed, since the row itself stands in for rlMainRow; the cast throws
      // ClassCastException if the layout's root type changes.
      LinearLayout rlMainRow = (LinearLayout) rootView;

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only when all four lookups succeeded, which keeps the @NonNull fields
      // from holding null.
      return new RowLabRepotsBinding((LinearLayout) rootView, ivPhoto, rlCenter, rlMainRow, tvDate,
          tvTitle);
    }
    // For example, a layout without a date view reaches this line with id set to R.id.tvDate, and
    // the message ends with the resource name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
