/*
 * Binds the row_pickup_chemist layout, whose root RelativeLayout contains a CheckBox, three
 * LinearLayouts and five TextViews. Both inflate overloads create the tree and pass it to bind.
 * bind searches for the nine children by ID in a fixed order and reuses the root itself as
 * rlMainRow. Construction happens only when every search succeeds, so no instance has a missing
 * field. When a view is absent, its resource name is reported in a NullPointerException and
 * nothing is returned.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class RowPickupChemistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final LinearLayout llChemistAddress;

  @NonNull
  public final LinearLayout llMorePaymentInfo;

  @NonNull
  public final LinearLayout llcb;

  @NonNull
  public final RelativeLayout rlMainRow;

  @NonNull
  public final TextView tvPickupChemistAddress;

  @NonNull
  public final TextView tvPickupChemistAmount;

  @NonNull
  public final TextView tvPickupChemistAvailable;

  @NonNull
  public final TextView tvPickupChemistDistance;

  @NonNull
  public final TextView tvPickupChemistName;

  private RowPickupChemistBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull LinearLayout llChemistAddress, @NonNull LinearLayout llMorePaymentInfo,
      @NonNull LinearLayout llcb, @NonNull RelativeLayout rlMainRow,
      @NonNull TextView tvPickupChemistAddress, @NonNull TextView tvPickupChemistAmount,
      @NonNull TextView tvPickupChemistAvailable, @NonNull TextView tvPickupChemistDistance,
      @NonNull TextView tvPickupChemistName) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.llChemistAddress = llChemistAddress;
    this.llMorePaymentInfo = llMorePaymentInfo;
    this.llcb = llcb;
    this.rlMainRow = rlMainRow;
    this.tvPickupChemistAddress = tvPickupChemistAddress;
    this.tvPickupChemistAmount = tvPickupChemistAmount;
    this.tvPickupChemistAvailable = tvPickupChemistAvailable;
    this.tvPickupChemistDistance = tvPickupChemistDistance;
    this.tvPickupChemistName = tvPickupChemistName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPickupChemistBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached row, inflated without a parent's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPickupChemistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns this row and not the parent, which is what
    // bind requires; when attachToParent is true the row is attached by addView, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.row_pickup_chemist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPickupChemistBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Checks run in declaration order and id is updated before each search, so if cbSelect and
    // tvPickupChemistName are both absent, cbSelect is reported.
    missingId: {
      id = R.id.cbSelect;
      CheckBox cbSelect = rootView.findViewById(id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.llChemistAddress;
      LinearLayout llChemistAddress = rootView.findViewById(id);
      if (llChemistAddress == null) {
        break missingId;
      }

      id = R.id.llMorePaymentInfo;
      LinearLayout llMorePaymentInfo = rootView.findViewById(id);
      if (llMorePaymentInfo == null) {
        break missingId;
      }

      id = R.id.llcb;
      LinearLayout llcb = rootView.findViewById(id);
      if (llcb == null) {
        break missingId;
      }

      // The root is used directly instead of being searched for, so a layout without a rlMainRow
      // ID still binds; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout rlMainRow = (RelativeLayout) rootView;

      id = R.id.tvPickupChemistAddress;
      // Each lookup returns null only when the ID is absent; a view of the wrong type under the ID
      // throws ClassCastException instead.
      TextView tvPickupChemistAddress = rootView.findViewById(id);
      if (tvPickupChemistAddress == null) {
        break missingId;
      }

      id = R.id.tvPickupChemistAmount;
      TextView tvPickupChemistAmount = rootView.findViewById(id);
      if (tvPickupChemistAmount == null) {
        break missingId;
      }

      id = R.id.tvPickupChemistAvailable;
      TextView tvPickupChemistAvailable = rootView.findViewById(id);
      if (tvPickupChemistAvailable == null) {
        break missingId;
      }

      id = R.id.tvPickupChemistDistance;
      TextView tvPickupChemistDistance = rootView.findViewById(id);
      if (tvPickupChemistDistance == null) {
        break missingId;
      }

      id = R.id.tvPickupChemistName;
      TextView tvPickupChemistName = rootView.findViewById(id);
      if (tvPickupChemistName == null) {
        break missingId;
      }

      // rlMainRow and the cast root are passed as separate arguments but are the same view.
      return new RowPickupChemistBinding((RelativeLayout) rootView, cbSelect, llChemistAddress,
          llMorePaymentInfo, llcb, rlMainRow, tvPickupChemistAddress, tvPickupChemistAmount,
          tvPickupChemistAvailable, tvPickupChemistDistance, tvPickupChemistName);
    }
    // Reached only through a break, so id names the first of the nine lookups that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
