/*
 * Holds typed references to the thirteen child views of a checkout medicine row, all resolved once
 * when the binding is built. Inflation goes through the three-argument inflate, which always hands
 * the new tree to bind. bind checks each child in declaration order and constructs the binding
 * only after every lookup has returned non-null. Callers read the public fields directly and use
 * getRoot as the view to place in a list or container. The binding adds no behaviour to the views;
 * listeners and text must be set on them by the caller.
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

/**
 * The generated view binding class for the {@code R.layout.row_checkout_medicine} layout.
 */
public final class RowCheckoutMedicineBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind gets it by casting the view it was given, not by an ID lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivDelete, ivMinus and ivPlus are cast to TextView in bind, so the layout must declare each of
   * them as a TextView or a subclass. Any other type raises ClassCastException instead of the
   * missing-ID error.
   */
  @NonNull
  public final TextView ivDelete;

  @NonNull
  public final TextView ivMinus;

  @NonNull
  public final TextView ivPlus;

  @NonNull
  public final LinearLayout llMedicine;

  @NonNull
  public final RelativeLayout rlCenter;

  /**
   * Found by ID like the other children, not taken from the root, and typed LinearLayout, so the
   * layout's view with this ID must be a LinearLayout.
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
  public final TextView tvPriceCheckout;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQnt;

  @NonNull
  public final TextView tvRx;

  /**
   * Private, so the only way to obtain an instance is through bind. That keeps the non-null
   * guarantee on every field.
   */
  private RowCheckoutMedicineBinding(@NonNull LinearLayout rootView, @NonNull TextView ivDelete,
      @NonNull TextView ivMinus, @NonNull TextView ivPlus, @NonNull LinearLayout llMedicine,
      @NonNull RelativeLayout rlCenter, @NonNull LinearLayout rlMainRow, @NonNull TextView tvMrp,
      @NonNull TextView tvPackaging, @NonNull TextView tvPrice, @NonNull TextView tvPriceCheckout,
      @NonNull TextView tvProductName, @NonNull TextView tvQnt, @NonNull TextView tvRx) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.llMedicine = llMedicine;
    this.rlCenter = rlCenter;
    this.rlMainRow = rlMainRow;
    this.tvMrp = tvMrp;
    this.tvPackaging = tvPackaging;
    this.tvPrice = tvPrice;
    this.tvPriceCheckout = tvPriceCheckout;
    this.tvProductName = tvProductName;
    this.tvQnt = tvQnt;
    this.tvRx = tvRx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCheckoutMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent. The root therefore gets no parent-specific layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCheckoutMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only to derive layout params. Whether the row is actually added
    // depends on attachToParent just below, and a true value requires a non-null parent.
    View root = inflater.inflate(R.layout.row_checkout_medicine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCheckoutMedicineBinding bind(@NonNull View rootView) {
    int id;
    // The thirteen lookups run in field order, and the first null stops the search. If both
    // tvPrice and tvRx were absent, only tvPrice would be reported, since its check comes first.
    missingId: {
      id = R.id.ivDelete;
      TextView ivDelete = (TextView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivMinus;
      TextView ivMinus = (TextView) rootView.findViewById(id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      TextView ivPlus = (TextView) rootView.findViewById(id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.llMedicine;
      LinearLayout llMedicine = (LinearLayout) rootView.findViewById(id);
      if (llMedicine == null) {
        break missingId;
      }

      id = R.id.rlCenter;
      RelativeLayout rlCenter = (RelativeLayout) rootView.findViewById(id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.rlMainRow;
      LinearLayout rlMainRow = (LinearLayout) rootView.findViewById(id);
      if (rlMainRow == null) {
        break missingId;
      }

      id = R.id.tvMrp;
      TextView tvMrp = (TextView) rootView.findViewById(id);
      if (tvMrp == null) {
        break missingId;
      }

      id = R.id.tvPackaging;
      TextView tvPackaging = (TextView) rootView.findViewById(id);
      if (tvPackaging == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceCheckout;
      TextView tvPriceCheckout = (TextView) rootView.findViewById(id);
      if (tvPriceCheckout == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = (TextView) rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvQnt;
      TextView tvQnt = (TextView) rootView.findViewById(id);
      if (tvQnt == null) {
        break missingId;
      }

      id = R.id.tvRx;
      TextView tvRx = (TextView) rootView.findViewById(id);
      if (tvRx == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout at this point. A root of another type fails here,
      // after all children were found.
      return new RowCheckoutMedicineBinding((LinearLayout) rootView, ivDelete, ivMinus, ivPlus,
          llMedicine, rlCenter, rlMainRow, tvMrp, tvPackaging, tvPrice, tvPriceCheckout,
          tvProductName, tvQnt, tvRx);
    }
    // Reached only through a break, when id still holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
