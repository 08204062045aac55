/*
 * Binds the row_order_checkout layout: a RelativeLayout root holding two RelativeLayouts, six
 * TextViews and one plain View. inflate builds the tree from that layout resource and passes its
 * root to bind. bind finds each of the nine children by ID in declaration order and hands them to
 * the private constructor, the only way to create an instance. If any child is absent, no binding
 * is built; instead a NullPointerException carries the resource name of the first missing ID.
 * Callers then write row data straight into the public final fields.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class RowOrderCheckoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final RelativeLayout rlMainRow;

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

  private RowOrderCheckoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlCenter, @NonNull RelativeLayout rlMainRow, @NonNull TextView tvMrp,
      @NonNull TextView tvPackaging, @NonNull TextView tvPrice, @NonNull TextView tvPriceCheckout,
      @NonNull TextView tvProductName, @NonNull TextView tvQuantity, @NonNull View vDividerLine) {
    this.rootView = rootView;
    this.rlCenter = rlCenter;
    this.rlMainRow = rlMainRow;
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
  public static RowOrderCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, giving a detached row with no layout
    // parameters taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrderCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row's own root; attaching is done separately
    // with addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_order_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderCheckoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // The nine lookups run in order and stop at the first null; each assignment to id comes before
    // its search, so the break leaves id pointing at the failing view.
    missingId: {
      id = R.id.rlCenter;
      // findViewById is generic, so if the layout gives this ID another view type, the implied
      // cast throws ClassCastException rather than returning null.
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

      // The cast requires the bound view to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new RowOrderCheckoutBinding((RelativeLayout) rootView, rlCenter, rlMainRow, tvMrp,
          tvPackaging, tvPrice, tvPriceCheckout, tvProductName, tvQuantity, vDividerLine);
    }
    // Only a break reaches this; getResourceName maps the numeric ID to its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
