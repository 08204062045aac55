/*
 * Binds a doctor list row whose root is a RelativeLayout containing a photo, a dot view, a centre
 * column and two texts. inflate builds the tree and calls bind. bind looks up five children by ID
 * and assigns the root to rlMainRow. The first null lookup ends the search and is reported by
 * name. Otherwise a binding holding all six child references plus the root is returned.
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

import com.mikhaellopez.circularimageview.CircularImageView;
import com.welritor.R;

/**
 * The generated view binding class for the {@code R.layout.row_doctor_list} layout.
 */
public final class RowDoctorListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularImageView ivPhoto;

  /**
   * Declared as a plain View, so any view type with this ID is accepted. Callers needing a more
   * specific type must cast it themselves.
   */
  @NonNull
  public final View llDot;

  @NonNull
  public final LinearLayout rlCenter;

  @NonNull
  public final RelativeLayout rlMainRow;

  @NonNull
  public final TextView tvClinicName;

  @NonNull
  public final TextView tvTitle;

  private RowDoctorListBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularImageView ivPhoto, @NonNull View llDot, @NonNull LinearLayout rlCenter,
      @NonNull RelativeLayout rlMainRow, @NonNull TextView tvClinicName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.llDot = llDot;
    this.rlCenter = rlCenter;
    this.rlMainRow = rlMainRow;
    this.tvClinicName = tvClinicName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDoctorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDoctorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params without attaching. The explicit addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_doctor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDoctorListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPhoto;
      CircularImageView ivPhoto = (CircularImageView) rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.llDot;
      // No cast is applied, so unlike the other lookups this one cannot fail with
      // ClassCastException, only with the missing-view path.
      View llDot = rootView.findViewById(id);
      if (llDot == null) {
        break missingId;
      }

      id = R.id.rlCenter;
      LinearLayout rlCenter = (LinearLayout) rootView.findViewById(id);
      if (rlCenter == null) {
        break missingId;
      }

      // The root itself, assigned without a lookup, so it cannot cause the missing-view exception.
      // It matches what getRoot returns.
      RelativeLayout rlMainRow = (RelativeLayout) rootView;

      id = R.id.tvClinicName;
      TextView tvClinicName = (TextView) rootView.findViewById(id);
      if (tvClinicName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and rlMainRow are the same RelativeLayout, passed twice to fill both fields.
      return new RowDoctorListBinding((RelativeLayout) rootView, ivPhoto, llDot, rlCenter,
          rlMainRow, tvClinicName, tvTitle);
    }
    // For example, if ivPhoto and llDot are found but rlCenter is not, id equals R.id.rlCenter
    // here, and that resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
