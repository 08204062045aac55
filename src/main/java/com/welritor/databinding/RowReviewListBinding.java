/*
 * Binds the row_review_list layout, a LinearLayout root, also exposed as llMain, holding a
 * RelativeLayout and six text views. inflate builds the tree and hands the root to bind. bind
 * looks up each child in field order and returns a binding with final fields, or throws naming the
 * first id it could not resolve.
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

public final class RowReviewListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivReviewStar;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RelativeLayout rlReviewDetails;

  @NonNull
  public final TextView tvForwardArrow;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPharmacyName;

  @NonNull
  public final TextView tvReviewDate;

  @NonNull
  public final TextView tvReviewDesc;

  /**
   * Only bind calls this, after every lookup has returned a view, so each argument is non-null.
   */
  private RowReviewListBinding(@NonNull LinearLayout rootView, @NonNull TextView ivReviewStar,
      @NonNull LinearLayout llMain, @NonNull RelativeLayout rlReviewDetails,
      @NonNull TextView tvForwardArrow, @NonNull TextView tvOrderNumber,
      @NonNull TextView tvPharmacyName, @NonNull TextView tvReviewDate,
      @NonNull TextView tvReviewDesc) {
    this.rootView = rootView;
    this.ivReviewStar = ivReviewStar;
    this.llMain = llMain;
    this.rlReviewDetails = rlReviewDetails;
    this.tvForwardArrow = tvForwardArrow;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPharmacyName = tvPharmacyName;
    this.tvReviewDate = tvReviewDate;
    this.tvReviewDesc = tvReviewDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent supplying layout params but without attaching. The root is added to
    // parent next when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_review_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReviewListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivReviewStar;
      // ivReviewStar is looked up as a TextView, so the view with this id must be a TextView or a
      // subclass of it.
      TextView ivReviewStar = rootView.findViewById(id);
      if (ivReviewStar == null) {
        break missingId;
      }

      // llMain is the root, so it gets no lookup. The cast throws ClassCastException before the
      // later lookups if the root is not a LinearLayout.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.rlReviewDetails;
      // rlReviewDetails is the only child looked up as a RelativeLayout; the rest of the children
      // are TextViews.
      RelativeLayout rlReviewDetails = rootView.findViewById(id);
      if (rlReviewDetails == null) {
        break missingId;
      }

      id = R.id.tvForwardArrow;
      TextView tvForwardArrow = rootView.findViewById(id);
      if (tvForwardArrow == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvPharmacyName;
      TextView tvPharmacyName = rootView.findViewById(id);
      if (tvPharmacyName == null) {
        break missingId;
      }

      id = R.id.tvReviewDate;
      TextView tvReviewDate = rootView.findViewById(id);
      if (tvReviewDate == null) {
        break missingId;
      }

      id = R.id.tvReviewDesc;
      TextView tvReviewDesc = rootView.findViewById(id);
      if (tvReviewDesc == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The root fills both rootView and llMain.
      return new RowReviewListBinding((LinearLayout) rootView, ivReviewStar, llMain,
          rlReviewDetails, tvForwardArrow, tvOrderNumber, tvPharmacyName, tvReviewDate,
          tvReviewDesc);
    }
    // Reached only through a break. For example, if every child up to tvPharmacyName exists but
    // tvReviewDate does not, id holds R.id.tvReviewDate, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
