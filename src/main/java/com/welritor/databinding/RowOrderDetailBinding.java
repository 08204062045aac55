/*
 * Binds the row_order_detail layout: a RelativeLayout root with two RelativeLayouts, one
 * LinearLayout, six TextViews and a plain View beneath it. Both inflate overloads create the tree
 * from the layout resource and send its root to bind. bind looks up all ten children by ID in a
 * fixed order and passes them to the private constructor, so every public field is set whenever a
 * binding exists. The first child that cannot be found stops the lookups, and its resource name is
 * reported in a NullPointerException. getRoot returns the same view that bind received.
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

public final class RowOrderDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final RelativeLayout rlMainRow;

  @NonNull
  public final LinearLayout rlRight;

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
  public final TextView tvQuantity;

  @NonNull
  public final View vDividerLine;

  private RowOrderDetailBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlCenter,
      @NonNull RelativeLayout rlMainRow, @NonNull LinearLayout rlRight, @NonNull TextView tvMrp,
      @NonNull TextView tvPackaging, @NonNull TextView tvPrice, @NonNull TextView tvPriceCheckout,
      @NonNull TextView tvProductName, @NonNull TextView tvQuantity, @NonNull View vDividerLine) {
    this.rootView = rootView;
    this.rlCenter = rlCenter;
    this.rlMainRow = rlMainRow;
    this.rlRight = rlRight;
    this.tvMrp = tvMrp;
    this.tvPackaging = tvPackaging;
    this.tvPrice = tvPrice;
    this.tvPriceCheckout = tvPriceCheckout;
    this.tvProductName = tvProductName;
    this.tvQuantity = tvQuantity;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached row inflated without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the row root for bind; attachment happens
    // afterwards through addView, so parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.row_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Ten lookups run in declaration order and id is updated before each one, so if both tvMrp and
    // tvQuantity are absent, the exception names tvMrp.
    missingId: {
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

      id = R.id.rlRight;
      // If the layout gives this ID a view that is not a LinearLayout, the implied cast from
      // findViewById throws ClassCastException instead of breaking out.
      LinearLayout rlRight = rootView.findViewById(id);
      if (rlRight == null) {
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

      id = R.id.tvPriceCheckout;
      TextView tvPriceCheckout = rootView.findViewById(id);
      if (tvPriceCheckout == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = rootView.findViewById(id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.vDividerLine;
      View vDividerLine = rootView.findViewById(id);
      if (vDividerLine == null) {
        break missingId;
      }

      // Throws ClassCastException when the bound root is not a RelativeLayout.
      return new RowOrderDetailBinding((RelativeLayout) rootView, rlCenter, rlMainRow, rlRight,
          tvMrp, tvPackaging, tvPrice, tvPriceCheckout, tvProductName, tvQuantity, vDividerLine);
    }
    // Reached only by a break; the numeric ID is turned into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
