/*
 * Binds the row_wallet_transactions layout to typed references for two inner relative layouts, the
 * root itself and three text views. Both inflate overloads inflate the layout and hand it to bind.
 * bind resolves the children by id in declaration order and throws a NullPointerException naming
 * the first absent id. The RelativeLayout root is stored privately for getRoot and is also exposed
 * as the public field rlRowWallet.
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

public final class RowWalletTransactionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final RelativeLayout rlPatient;

  @NonNull
  public final RelativeLayout rlRowWallet;

  @NonNull
  public final TextView tvTransactionAmount;

  @NonNull
  public final TextView tvTransactionDate;

  @NonNull
  public final TextView tvTransactionDesc;

  private RowWalletTransactionsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlCenter, @NonNull RelativeLayout rlPatient,
      @NonNull RelativeLayout rlRowWallet, @NonNull TextView tvTransactionAmount,
      @NonNull TextView tvTransactionDate, @NonNull TextView tvTransactionDesc) {
    this.rootView = rootView;
    this.rlCenter = rlCenter;
    this.rlPatient = rlPatient;
    this.rlRowWallet = rlRowWallet;
    this.tvTransactionAmount = tvTransactionAmount;
    this.tvTransactionDate = tvTransactionDate;
    this.tvTransactionDesc = tvTransactionDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowWalletTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowWalletTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root without attaching it.
    // Attachment is left to the flag check below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_wallet_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowWalletTransactionsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the throw after it, with id left at the view
    // that was missing. If rlCenter and rlPatient are found but tvTransactionAmount is not, the
    // message names tvTransactionAmount.
    missingId: {
      id = R.id.rlCenter;
      RelativeLayout rlCenter = (RelativeLayout) rootView.findViewById(id);
      if (rlCenter == null) {
        break missingId;
      }

      id = R.id.rlPatient;
      RelativeLayout rlPatient = (RelativeLayout) rootView.findViewById(id);
      if (rlPatient == null) {
        break missingId;
      }

      // rlRowWallet is the root view itself rather than a child, so it needs no lookup and can
      // never be reported missing. A root that is not a RelativeLayout fails this cast with a
      // ClassCastException. id is not updated here, so a later failure still reports a child id.
      RelativeLayout rlRowWallet = (RelativeLayout) rootView;

      id = R.id.tvTransactionAmount;
      TextView tvTransactionAmount = (TextView) rootView.findViewById(id);
      if (tvTransactionAmount == null) {
        break missingId;
      }

      id = R.id.tvTransactionDate;
      TextView tvTransactionDate = (TextView) rootView.findViewById(id);
      if (tvTransactionDate == null) {
        break missingId;
      }

      id = R.id.tvTransactionDesc;
      TextView tvTransactionDesc = (TextView) rootView.findViewById(id);
      if (tvTransactionDesc == null) {
        break missingId;
      }

      // rootView and rlRowWallet receive the same object, so getRoot and the public field refer to
      // one view.
      return new RowWalletTransactionsBinding((RelativeLayout) rootView, rlCenter, rlPatient,
          rlRowWallet, tvTransactionAmount, tvTransactionDate, tvTransactionDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
