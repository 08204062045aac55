/*
 * Holds typed references to one cart prescription tile: the image, the add area, the remove button
 * and the container around the image. Inflating always ends in bind, and bind can also wrap an
 * existing tile view. Every child is found by id and checked before construction, so a returned
 * binding never holds a null view.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

/**
 * Binding for row_cart_prescription: llAdd is the add tile, rlMainRow holds the
 * prescription image and its remove button; the adapter shows one of the two.
 */
public final class RowCartPrescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llRemove;

  /**
   * Unlike the list rows, this container is a RelativeLayout inside the root, not the root itself.
   */
  @NonNull
  public final RelativeLayout rlMainRow;

  private RowCartPrescriptionBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProduct,
      @NonNull LinearLayout llAdd, @NonNull LinearLayout llRemove,
      @NonNull RelativeLayout rlMainRow) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.llAdd = llAdd;
    this.llRemove = llRemove;
    this.rlMainRow = rlMainRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCartPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCartPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment happens below when asked, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_cart_prescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCartPrescriptionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set, so the error names the first absent view in
    // the order ivProduct, llAdd, llRemove, rlMainRow.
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

      id = R.id.llRemove;
      LinearLayout llRemove = rootView.findViewById(id);
      if (llRemove == null) {
        break missingId;
      }

      id = R.id.rlMainRow;
      RelativeLayout rlMainRow = rootView.findViewById(id);
      if (rlMainRow == null) {
        break missingId;
      }

      // Only here is the root cast; a root that is not a LinearLayout throws ClassCastException
      // after all four lookups have succeeded.
      return new RowCartPrescriptionBinding((LinearLayout) rootView, ivProduct, llAdd, llRemove,
          rlMainRow);
    }
    // The package:id/entry name makes the exception say which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
