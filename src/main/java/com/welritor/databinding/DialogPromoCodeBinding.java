/*
 * Binds the dialog_promo_code layout to typed fields for a promo-code text input with its wrapping
 * layout, an apply text view, an error row with its message, and a RecyclerView list. inflate
 * builds the tree and passes the root to bind. bind checks each required child in field order and
 * throws on the first id it cannot find. llMain is not a child lookup but the root itself, so
 * llMain and getRoot() return the same object.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welritor.R;

public final class DialogPromoCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etPromoCode;

  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llMain;

  /**
   * Only the RecyclerView is bound here; its adapter and layout manager must be set by the caller
   * before it shows anything.
   */
  @NonNull
  public final RecyclerView rvPromoList;

  @NonNull
  public final TextInputLayout tlPromo;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvErrorText;

  private DialogPromoCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etPromoCode, @NonNull LinearLayout layMain,
      @NonNull LinearLayout llError, @NonNull LinearLayout llMain,
      @NonNull RecyclerView rvPromoList, @NonNull TextInputLayout tlPromo,
      @NonNull TextView tvApply, @NonNull TextView tvErrorText) {
    this.rootView = rootView;
    this.etPromoCode = etPromoCode;
    this.layMain = layMain;
    this.llError = llError;
    this.llMain = llMain;
    this.rvPromoList = rvPromoList;
    this.tlPromo = tlPromo;
    this.tvApply = tvApply;
    this.tvErrorText = tvErrorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null or addView throws; otherwise parent
    // only guides layout params.
    View root = inflater.inflate(R.layout.dialog_promo_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromoCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.etPromoCode;
      TextInputEditText etPromoCode = rootView.findViewById(id);
      if (etPromoCode == null) {
        break missingId;
      }

      // The id resource is lay_main while the field is layMain, so a missing view is reported as
      // "id/lay_main" in the exception message.
      id = R.id.lay_main;
      LinearLayout layMain = rootView.findViewById(id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.llError;
      LinearLayout llError = rootView.findViewById(id);
      if (llError == null) {
        break missingId;
      }

      // The root doubles as llMain with no lookup, and the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.rvPromoList;
      RecyclerView rvPromoList = rootView.findViewById(id);
      if (rvPromoList == null) {
        break missingId;
      }

      id = R.id.tlPromo;
      // TextInputLayout and TextInputEditText come from the Material library, so the layout must
      // use those classes for these ids or the assignment throws ClassCastException.
      TextInputLayout tlPromo = rootView.findViewById(id);
      if (tlPromo == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = rootView.findViewById(id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvErrorText;
      TextView tvErrorText = rootView.findViewById(id);
      if (tvErrorText == null) {
        break missingId;
      }

      // Argument order must match the private constructor's parameters exactly, since adjacent
      // parameters share types and a swap would still compile.
      return new DialogPromoCodeBinding((LinearLayout) rootView, etPromoCode, layMain, llError,
          llMain, rvPromoList, tlPromo, tvApply, tvErrorText);
    }
    // Reached only through a break, when id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
