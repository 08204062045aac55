/*
 * Binds the row_patient_select_list layout, whose root LinearLayout holds a CircularImageView and
 * two TextViews. inflate builds the tree and passes it to bind. bind searches for the three
 * children by ID and uses the root itself as llMain. A binding is built only after every lookup
 * succeeds, and the first missing ID raises a NullPointerException.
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

public final class RowPatientSelectListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularImageView ivPatientPhoto;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvPatientRelation;

  private RowPatientSelectListBinding(@NonNull LinearLayout rootView,
      @NonNull CircularImageView ivPatientPhoto, @NonNull LinearLayout llMain,
      @NonNull TextView tvPatientName, @NonNull TextView tvPatientRelation) {
    this.rootView = rootView;
    this.ivPatientPhoto = ivPatientPhoto;
    this.llMain = llMain;
    this.tvPatientName = tvPatientName;
    this.tvPatientRelation = tvPatientRelation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPatientSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached, with no container to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPatientSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the row root; addView then attaches it, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_patient_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPatientSelectListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.ivPatientPhoto;
      // This view type comes from the circularimageview library; a view of another type under this
      // ID makes the implied cast throw ClassCastException.
      CircularImageView ivPatientPhoto = rootView.findViewById(id);
      if (ivPatientPhoto == null) {
        break missingId;
      }

      // llMain is never searched for, so it cannot trigger the missing-view exception; the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tvPatientName;
      TextView tvPatientName = rootView.findViewById(id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.tvPatientRelation;
      TextView tvPatientRelation = rootView.findViewById(id);
      if (tvPatientRelation == null) {
        break missingId;
      }

      return new RowPatientSelectListBinding((LinearLayout) rootView, ivPatientPhoto, llMain,
          tvPatientName, tvPatientRelation);
    }
    // A break from any of the three lookups ends here, with id naming the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
