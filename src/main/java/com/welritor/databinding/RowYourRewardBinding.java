/*
 * Binds the row_your_reward layout to typed references for five text views, two layout containers
 * and the root itself. Both inflate overloads inflate the layout and pass it to bind. bind finds
 * the children by id in declaration order and throws a NullPointerException naming the first id it
 * cannot find. The RelativeLayout root is held privately for getRoot and is also exposed as
 * rlRowReferral.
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

public final class RowYourRewardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is declared, looked up and cast as a TextView, so the layout must give this id a
   * TextView or a subclass, or bind throws a ClassCastException.
   */
  @NonNull
  public final TextView ivCheckStatus;

  @NonNull
  public final RelativeLayout rlPatient;

  @NonNull
  public final LinearLayout rlRight;

  @NonNull
  public final RelativeLayout rlRowReferral;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvReferralAmount;

  private RowYourRewardBinding(@NonNull RelativeLayout rootView, @NonNull TextView ivCheckStatus,
      @NonNull RelativeLayout rlPatient, @NonNull LinearLayout rlRight,
      @NonNull RelativeLayout rlRowReferral, @NonNull TextView tvAmount, @NonNull TextView tvDate,
      @NonNull TextView tvPatientName, @NonNull TextView tvReferralAmount) {
    this.rootView = rootView;
    this.ivCheckStatus = ivCheckStatus;
    this.rlPatient = rlPatient;
    this.rlRight = rlRight;
    this.rlRowReferral = rlRowReferral;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvPatientName = tvPatientName;
    this.tvReferralAmount = tvReferralAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowYourRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowYourRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params to the inflater. The view is attached by the
    // addView below only when attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.row_your_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowYourRewardBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each null result breaks to the throw below this block, with id holding the failing view's
    // id. With ivCheckStatus, rlPatient and rlRight found but tvAmount missing, the exception
    // names tvAmount.
    missingId: {
      id = R.id.ivCheckStatus;
      TextView ivCheckStatus = (TextView) rootView.findViewById(id);
      if (ivCheckStatus == null) {
        break missingId;
      }

      id = R.id.rlPatient;
      RelativeLayout rlPatient = (RelativeLayout) rootView.findViewById(id);
      if (rlPatient == null) {
        break missingId;
      }

      id = R.id.rlRight;
      LinearLayout rlRight = (LinearLayout) rootView.findViewById(id);
      if (rlRight == null) {
        break missingId;
      }

      // rlRowReferral is the root cast to RelativeLayout, not a looked-up child, so it can never
      // be the missing view, and id keeps its last child value.
      RelativeLayout rlRowReferral = (RelativeLayout) rootView;

      id = R.id.tvAmount;
      TextView tvAmount = (TextView) rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPatientName;
      TextView tvPatientName = (TextView) rootView.findViewById(id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.tvReferralAmount;
      TextView tvReferralAmount = (TextView) rootView.findViewById(id);
      if (tvReferralAmount == null) {
        break missingId;
      }

      // rootView and rlRowReferral are the same object, so changes made through either field
      // affect the same view.
      return new RowYourRewardBinding((RelativeLayout) rootView, ivCheckStatus, rlPatient, rlRight,
          rlRowReferral, tvAmount, tvDate, tvPatientName, tvReferralAmount);
    }
    // Builds a message such as "Missing required view with ID: com.welritor:id/tvDate" from the
    // id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
