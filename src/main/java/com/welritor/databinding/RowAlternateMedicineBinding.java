/*
 * Wraps the row_alternate_medicine layout, rooted at a RelativeLayout, in a binding with one final
 * field for each required child view. Both inflate paths end in bind. bind finds each of the seven
 * ids in turn, stops at the first one that is missing, and reports it by resource name in a
 * NullPointerException. A successful bind means all seven views exist under the given root.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class RowAlternateMedicineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final RelativeLayout rlCenter;

  /**
   * Looked up by id like the other fields here. In the two blog rows, a field with this name is
   * instead taken from the root itself.
   */
  @NonNull
  public final RelativeLayout rlMainRow;

  @NonNull
  public final TextView tvMrp;

  @NonNull
  public final TextView tvPackaging;

  @NonNull
  public final TextView tvProductName;

  /**
   * Bound as a plain View, so any view type at this id is accepted, and only View methods are
   * available through it.
   */
  @NonNull
  public final View vDividerLine;

  private RowAlternateMedicineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivProduct,
      @NonNull RelativeLayout rlCenter, @NonNull RelativeLayout rlMainRow, @NonNull TextView tvMrp,
      @NonNull TextView tvPackaging, @NonNull TextView tvProductName, @NonNull View vDividerLine) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.rlCenter = rlCenter;
    this.rlMainRow = rlMainRow;
    this.tvMrp = tvMrp;
    this.tvPackaging = tvPackaging;
    this.tvProductName = tvProductName;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAlternateMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAlternateMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_alternate_medicine, parent, false);
    // parent must be non-null when attachToParent is true, because it is used directly to add the
    // root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAlternateMedicineBinding bind(@NonNull View rootView) {
    // Keeps the last attempted id so the code after the block can report which lookup failed.
    int id;
    missingId: {
      id = R.id.ivProduct;
      ImageView ivProduct = rootView.findViewById(id);
      if (ivProduct == null) {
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

      id = R.id.tvMrp;
      TextView tvMrp = rootView.findViewById(id);
      if (tvMrp == null) {
        break missingId;
      }

      id = R.id.tvPackaging;
      TextView tvPackaging = rootView.findViewById(id);
      if (tvPackaging == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.vDividerLine;
      View vDividerLine = rootView.findViewById(id);
      if (vDividerLine == null) {
        break missingId;
      }

      // Because the root is cast here, a root that is not a RelativeLayout fails with
      // ClassCastException only after all seven lookups have passed.
      return new RowAlternateMedicineBinding((RelativeLayout) rootView, ivProduct, rlCenter,
          rlMainRow, tvMrp, tvPackaging, tvProductName, vDividerLine);
    }
    // Example: if ivProduct, rlCenter and rlMainRow resolve but tvMrp does not, id is R.id.tvMrp
    // and the message ends in id/tvMrp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
