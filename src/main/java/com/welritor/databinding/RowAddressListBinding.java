/*
 * Binds the row_address_list layout, a CardView root with eight required children, to typed final
 * fields. inflate builds the view tree and then calls bind. bind resolves the ids from ivCheck
 * through tvSetDefault one at a time and throws as soon as one is absent, so a returned binding
 * always has every field set.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class RowAddressListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Although prefixed iv, this field and the next two are TextViews. Code that expects an
   * ImageView here will not compile.
   */
  @NonNull
  public final TextView ivCheck;

  @NonNull
  public final TextView ivDelete;

  @NonNull
  public final TextView ivEdit;

  /**
   * A LinearLayout despite the rl prefix. rlManageAddress below is the RelativeLayout.
   */
  @NonNull
  public final LinearLayout rlMainRow;

  @NonNull
  public final RelativeLayout rlManageAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvSetDefault;

  private RowAddressListBinding(@NonNull CardView rootView, @NonNull TextView ivCheck,
      @NonNull TextView ivDelete, @NonNull TextView ivEdit, @NonNull LinearLayout rlMainRow,
      @NonNull RelativeLayout rlManageAddress, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressName, @NonNull TextView tvSetDefault) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.rlMainRow = rlMainRow;
    this.rlManageAddress = rlManageAddress;
    this.tvAddress = tvAddress;
    this.tvAddressName = tvAddressName;
    this.tvSetDefault = tvSetDefault;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the tree's root is always the CardView
    // this class expects and never the parent. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.row_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAddressListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order. If several ids are absent, the earliest one is the one
    // named in the error.
    missingId: {
      id = R.id.ivCheck;
      TextView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      TextView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivEdit;
      TextView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.rlMainRow;
      LinearLayout rlMainRow = rootView.findViewById(id);
      if (rlMainRow == null) {
        break missingId;
      }

      id = R.id.rlManageAddress;
      RelativeLayout rlManageAddress = rootView.findViewById(id);
      if (rlManageAddress == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressName;
      TextView tvAddressName = rootView.findViewById(id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tvSetDefault;
      TextView tvSetDefault = rootView.findViewById(id);
      if (tvSetDefault == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CardView. This can happen when bind is
      // called on some other container that holds these ids.
      return new RowAddressListBinding((CardView) rootView, ivCheck, ivDelete, ivEdit, rlMainRow,
          rlManageAddress, tvAddress, tvAddressName, tvSetDefault);
    }
    // getResourceName turns the stored int id back into its resource name for the message.
    // Example: if tvAddress is missing, the message ends in id/tvAddress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
