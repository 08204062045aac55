/*
 * Binds the row_select_family_member layout to typed fields: a CircularImageView from a library,
 * three TextViews found by id, and the LinearLayout root, which is also exposed as llMain. inflate
 * creates the row, optionally adds it to the parent and passes it to bind. bind stops at the first
 * child it cannot find and throws a NullPointerException naming that id.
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

public final class RowSelectFamilyMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularImageView ivPatientPhoto;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRelation;

  private RowSelectFamilyMemberBinding(@NonNull LinearLayout rootView,
      @NonNull CircularImageView ivPatientPhoto, @NonNull LinearLayout llMain,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvRelation) {
    this.rootView = rootView;
    this.ivPatientPhoto = ivPatientPhoto;
    this.llMain = llMain;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvRelation = tvRelation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSelectFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSelectFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached so the returned view is the row itself. parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.row_select_family_member, parent, false);
    // Calling addView with a null parent throws, so attachToParent true requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSelectFamilyMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivPatientPhoto;
      // The result is assigned to a CircularImageView, so a view with this id of another class
      // fails with ClassCastException rather than the missing-id error.
      CircularImageView ivPatientPhoto = rootView.findViewById(id);
      if (ivPatientPhoto == null) {
        break missingId;
      }

      // No lookup happens here, so id keeps its previous value and no null check follows. A root
      // of another class throws ClassCastException.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvRelation;
      TextView tvRelation = rootView.findViewById(id);
      if (tvRelation == null) {
        break missingId;
      }

      return new RowSelectFamilyMemberBinding((LinearLayout) rootView, ivPatientPhoto, llMain,
          tvName, tvNumber, tvRelation);
    }
    // Example: if tvNumber is missing, the message carries the name for R.id.tvNumber, and
    // tvRelation is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
