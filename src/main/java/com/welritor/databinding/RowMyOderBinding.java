/*
 * Binds an order row with a RelativeLayout root: a status indicator and its LinearLayout, a centre
 * RelativeLayout, and texts for date, order ID, status, a tag and a total, all from
 * R.layout.row_my_oder. Either inflate overload ends in bind, which checks seven child IDs in a
 * fixed order. The first one that is missing aborts with its resource name. The row itself becomes
 * both getRoot() and rlMainRow, so the finished object carries ten references over nine distinct
 * views.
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

public final class RowMyOderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ivStatus;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final RelativeLayout rlMainRow;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTagOrderId;

  @NonNull
  public final TextView tvTotal;

  private RowMyOderBinding(@NonNull RelativeLayout rootView, @NonNull TextView ivStatus,
      @NonNull LinearLayout llStatus, @NonNull RelativeLayout rlCenter,
      @NonNull RelativeLayout rlMainRow, @NonNull TextView tvDate, @NonNull TextView tvOrderId,
      @NonNull TextView tvStatus, @NonNull TextView tvTagOrderId, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.llStatus = llStatus;
    this.rlCenter = rlCenter;
    this.rlMainRow = rlMainRow;
    this.tvDate = tvDate;
    this.tvOrderId = tvOrderId;
    this.tvStatus = tvStatus;
    this.tvTagOrderId = tvTagOrderId;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMyOderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMyOderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView makes bind receive the row root
    // even when the caller attaches it; attaching to a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.row_my_oder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMyOderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Although its prefix differs from the other text fields, ivStatus is looked up and typed as
      // a TextView, so the layout must declare a TextView with this ID.
      id = R.id.ivStatus;
      TextView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.rlCenter;
      RelativeLayout rlCenter = rootView.findViewById(id);
      if (rlCenter == null) {
        break missingId;
      }

      // rlMainRow skips the ID check by reusing the root, cast to RelativeLayout. Any other root
      // type throws ClassCastException after ivStatus, llStatus and rlCenter have been found.
      RelativeLayout rlMainRow = (RelativeLayout) rootView;

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTagOrderId;
      TextView tvTagOrderId = rootView.findViewById(id);
      if (tvTagOrderId == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // Only reachable when all seven lookups returned views, so every @NonNull field is set. The
      // same root object fills the first parameter and rlMainRow.
      return new RowMyOderBinding((RelativeLayout) rootView, ivStatus, llStatus, rlCenter,
          rlMainRow, tvDate, tvOrderId, tvStatus, tvTagOrderId, tvTotal);
    }
    // The order of the checks above decides what is reported. For instance, a layout missing both
    // tvStatus and tvTotal produces a message naming only tvStatus, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
