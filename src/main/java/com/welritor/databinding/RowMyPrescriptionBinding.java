/*
 * Binds a prescription row: a circular photo, a CardView behind an arrow, a centre LinearLayout,
 * and arrow, date, conversion-status and title texts, all under a LinearLayout root inflated from
 * R.layout.row_my_prescription. inflate delegates to bind, which resolves seven child IDs in order
 * and throws with the first missing resource name. rlMainRow is the root cast to LinearLayout
 * rather than a looked-up child, so it and getRoot() always refer to the same view.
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

import com.mikhaellopez.circularimageview.CircularImageView;
import com.welritor.R;

public final class RowMyPrescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularImageView ivPhoto;

  @NonNull
  public final CardView llArrowBackGround;

  @NonNull
  public final LinearLayout rlCenter;

  @NonNull
  public final LinearLayout rlMainRow;

  @NonNull
  public final TextView tvArrow;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDigitallyConverted;

  @NonNull
  public final TextView tvTitle;

  private RowMyPrescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull CircularImageView ivPhoto, @NonNull CardView llArrowBackGround,
      @NonNull LinearLayout rlCenter, @NonNull LinearLayout rlMainRow, @NonNull TextView tvArrow,
      @NonNull TextView tvDate, @NonNull TextView tvDigitallyConverted,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.llArrowBackGround = llArrowBackGround;
    this.rlCenter = rlCenter;
    this.rlMainRow = rlMainRow;
    this.tvArrow = tvArrow;
    this.tvDate = tvDate;
    this.tvDigitallyConverted = tvDigitallyConverted;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMyPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMyPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; the row is added to it by hand and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.row_my_prescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMyPrescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPhoto;
      CircularImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      // findViewById is generic, so the CardView type is checked only at this assignment; a view
      // of another class with this ID throws ClassCastException rather than reaching the
      // missing-ID message.
      id = R.id.llArrowBackGround;
      CardView llArrowBackGround = rootView.findViewById(id);
      if (llArrowBackGround == null) {
        break missingId;
      }

      id = R.id.rlCenter;
      LinearLayout rlCenter = rootView.findViewById(id);
      if (rlCenter == null) {
        break missingId;
      }

      // No lookup here, so this step cannot send control to the missing-ID path; it is the only
      // point, besides the constructor call, where the root's type is checked.
      LinearLayout rlMainRow = (LinearLayout) rootView;

      id = R.id.tvArrow;
      TextView tvArrow = rootView.findViewById(id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDigitallyConverted;
      TextView tvDigitallyConverted = rootView.findViewById(id);
      if (tvDigitallyConverted == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Nine arguments, with rootView appearing both first and as rlMainRow; adding a view to the
      // layout means adding a lookup above and a parameter here.
      return new RowMyPrescriptionBinding((LinearLayout) rootView, ivPhoto, llArrowBackGround,
          rlCenter, rlMainRow, tvArrow, tvDate, tvDigitallyConverted, tvTitle);
    }
    // id names the first absent view in lookup order. For example, a layout missing
    // tvDigitallyConverted and tvTitle reports only tvDigitallyConverted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
