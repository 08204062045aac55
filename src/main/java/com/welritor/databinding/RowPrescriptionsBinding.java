/*
 * Holds typed references to the children of the row_prescriptions layout so callers can reach each
 * one without repeated lookups. The two inflate methods build the view tree and pass its root to
 * bind. bind finds each required child by id and either returns a filled binding or throws, naming
 * the first id it could not find. The private constructor sets every field once and none changes
 * after, and rlMainRow is the same object as the root.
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

public final class RowPrescriptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ivPlus;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final RelativeLayout rlMainRow;

  @NonNull
  public final LinearLayout rlRight;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vDividerLine;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null.
   */
  private RowPrescriptionsBinding(@NonNull RelativeLayout rootView, @NonNull TextView ivPlus,
      @NonNull ImageView ivProduct, @NonNull RelativeLayout rlCenter,
      @NonNull RelativeLayout rlMainRow, @NonNull LinearLayout rlRight, @NonNull TextView tvDate,
      @NonNull TextView tvDetail, @NonNull TextView tvName, @NonNull View vDividerLine) {
    this.rootView = rootView;
    this.ivPlus = ivPlus;
    this.ivProduct = ivProduct;
    this.rlCenter = rlCenter;
    this.rlMainRow = rlMainRow;
    this.rlRight = rlRight;
    this.tvDate = tvDate;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPrescriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPrescriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while leaving
    // attachment to the next step. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.row_prescriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPrescriptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivPlus;
      TextView ivPlus = rootView.findViewById(id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ImageView ivProduct = rootView.findViewById(id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.rlCenter;
      RelativeLayout rlCenter = rootView.findViewById(id);
      if (rlCenter == null) {
        break missingId;
      }

      // The root itself serves as rlMainRow instead of being looked up. The cast therefore needs
      // the layout's root to be a RelativeLayout, or a ClassCastException is thrown here.
      RelativeLayout rlMainRow = (RelativeLayout) rootView;

      id = R.id.rlRight;
      LinearLayout rlRight = rootView.findViewById(id);
      if (rlRight == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vDividerLine;
      View vDividerLine = rootView.findViewById(id);
      if (vDividerLine == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view. The root is cast again for the
      // private rootView field.
      return new RowPrescriptionsBinding((RelativeLayout) rootView, ivPlus, ivProduct, rlCenter,
          rlMainRow, rlRight, tvDate, tvDetail, tvName, vDividerLine);
    }
    // Reached only through a break. For example, if ivPlus and ivProduct exist but rlCenter does
    // not, id holds R.id.rlCenter, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
