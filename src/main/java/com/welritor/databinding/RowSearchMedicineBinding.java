/*
 * Binds the row_search_medicine layout, a RelativeLayout root, to ten typed children: an
 * ImageView, four LinearLayouts, four TextViews and a plain View. inflate creates the tree and
 * passes it to bind. bind finds each child by id in a fixed order. At the first id not found, it
 * leaves the labeled block and throws a NullPointerException carrying that id's resource name.
 * Every field is final and set once in the private constructor, so an instance exists only when
 * all ten lookups succeeded.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class RowSearchMedicineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llAdded;

  @NonNull
  public final LinearLayout llNotAvailable;

  /**
   * This rlMainRow is a LinearLayout found by id, not the root, so it is a separate view from
   * getRoot().
   */
  @NonNull
  public final LinearLayout rlMainRow;

  @NonNull
  public final TextView tvMrp;

  @NonNull
  public final TextView tvPackaging;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  /**
   * vDividerLine is typed as plain View, so any view class under this id is accepted without a
   * cast failure.
   */
  @NonNull
  public final View vDividerLine;

  private RowSearchMedicineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivProduct,
      @NonNull LinearLayout llAdd, @NonNull LinearLayout llAdded,
      @NonNull LinearLayout llNotAvailable, @NonNull LinearLayout rlMainRow,
      @NonNull TextView tvMrp, @NonNull TextView tvPackaging, @NonNull TextView tvPrice,
      @NonNull TextView tvProductName, @NonNull View vDividerLine) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.llAdd = llAdd;
    this.llAdded = llAdded;
    this.llNotAvailable = llNotAvailable;
    this.rlMainRow = rlMainRow;
    this.tvMrp = tvMrp;
    this.tvPackaging = tvPackaging;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return the parent, so false is passed and the row
    // root reaches bind. parent still supplies layout params.
    View root = inflater.inflate(R.layout.row_search_medicine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchMedicineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block acts as a single exit: any null lookup breaks to the throw below with id
    // still set to the failing lookup.
    missingId: {
      id = R.id.ivProduct;
      ImageView ivProduct = rootView.findViewById(id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.llAdd;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.llAdded;
      LinearLayout llAdded = rootView.findViewById(id);
      if (llAdded == null) {
        break missingId;
      }

      id = R.id.llNotAvailable;
      LinearLayout llNotAvailable = rootView.findViewById(id);
      if (llNotAvailable == null) {
        break missingId;
      }

      id = R.id.rlMainRow;
      LinearLayout rlMainRow = rootView.findViewById(id);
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

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.vDividerLine;
      // A missing view breaks to the throw. A view that is present but of a class other than the
      // declared local fails instead with ClassCastException at the assignment.
      View vDividerLine = rootView.findViewById(id);
      if (vDividerLine == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several parameters share a type,
      // so a swap would still compile but bind the wrong views.
      return new RowSearchMedicineBinding((RelativeLayout) rootView, ivProduct, llAdd, llAdded,
          llNotAvailable, rlMainRow, tvMrp, tvPackaging, tvPrice, tvProductName, vDividerLine);
    }
    // Example: if llNotAvailable is absent, ivProduct, llAdd and llAdded are found first. id is
    // R.id.llNotAvailable at the break, and the six later lookups are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
