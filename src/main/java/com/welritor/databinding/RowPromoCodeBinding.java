/*
 * Binds the row_promo_code layout. inflate builds the tree, and bind looks up the three text views
 * by id and wraps them with the root in a binding whose fields never change. A missing view stops
 * binding with a NullPointerException that names its id. llMain is the root itself, not a separate
 * child.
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

import com.welritor.R;

public final class RowPromoCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvPromoCode;

  @NonNull
  public final TextView tvPromoDescription;

  private RowPromoCodeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMain,
      @NonNull TextView tvDiscount, @NonNull TextView tvPromoCode,
      @NonNull TextView tvPromoDescription) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.tvDiscount = tvDiscount;
    this.tvPromoCode = tvPromoCode;
    this.tvPromoDescription = tvPromoDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching, then adds the root to parent
    // only if asked; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.row_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPromoCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // llMain is the root cast to LinearLayout, so it needs no lookup or null check. A root of
      // another type fails here with ClassCastException before any id is checked.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tvDiscount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvPromoCode;
      TextView tvPromoCode = rootView.findViewById(id);
      if (tvPromoCode == null) {
        break missingId;
      }

      id = R.id.tvPromoDescription;
      TextView tvPromoDescription = rootView.findViewById(id);
      if (tvPromoDescription == null) {
        break missingId;
      }

      return new RowPromoCodeBinding((LinearLayout) rootView, llMain, tvDiscount, tvPromoCode,
          tvPromoDescription);
    }
    // The lookups run in a fixed order. If tvDiscount is found but tvPromoCode is not, id holds
    // R.id.tvPromoCode, and that name appears in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
