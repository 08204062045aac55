/*
 * Binds the row_search_previous_order layout, rooted at a RelativeLayout, to seven child views: an
 * ImageView, three LinearLayouts, two TextViews and a plain View. The inflate overloads create the
 * row and forward it to bind. bind resolves the children by id in declaration order and fails fast
 * with a NullPointerException naming the first missing id. The resulting object only holds these
 * references and keeps no other state.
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

public final class RowSearchPreviousOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llAdded;

  /**
   * rlMainRow is a LinearLayout child found by id, distinct from the RelativeLayout root returned
   * by getRoot.
   */
  @NonNull
  public final LinearLayout rlMainRow;

  @NonNull
  public final TextView tvPackaging;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final View vDividerLine;

  private RowSearchPreviousOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivProduct, @NonNull LinearLayout llAdd, @NonNull LinearLayout llAdded,
      @NonNull LinearLayout rlMainRow, @NonNull TextView tvPackaging,
      @NonNull TextView tvProductName, @NonNull View vDividerLine) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.llAdd = llAdd;
    this.llAdded = llAdded;
    this.rlMainRow = rlMainRow;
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
  public static RowSearchPreviousOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the row's root are not turned into layout params.
    // Whatever container later adds the view must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchPreviousOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated row as the return value. Attaching through the inflater would
    // return the parent and make bind search the wrong view.
    View root = inflater.inflate(R.layout.row_search_previous_order, parent, false);
    // addView runs before bind, so a missing child throws only after the row is already in the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchPreviousOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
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

      id = R.id.rlMainRow;
      LinearLayout rlMainRow = rootView.findViewById(id);
      if (rlMainRow == null) {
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
      // vDividerLine is declared as plain View, so any view class carrying this id is accepted.
      View vDividerLine = rootView.findViewById(id);
      if (vDividerLine == null) {
        break missingId;
      }

      // Parameter types repeat, so the argument order must follow the constructor exactly, or
      // fields would silently point at the wrong views.
      return new RowSearchPreviousOrderBinding((RelativeLayout) rootView, ivProduct, llAdd, llAdded,
          rlMainRow, tvPackaging, tvProductName, vDividerLine);
    }
    // Example: if llAdded is absent, ivProduct and llAdd are found first. id is R.id.llAdded at
    // the break, and the four later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
