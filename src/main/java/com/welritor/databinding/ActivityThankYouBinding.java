/*
 * Holds references to the thank-you screen's views under a LinearLayout root. These include the
 * order id and amount text, a back-home row and two titles. inflate reads the layout and passes
 * its root to bind. bind checks each id in a fixed order and builds the binding only when all are
 * present; otherwise it throws a NullPointerException naming the first missing one.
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

public final class ActivityThankYouBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivTagThankYou;

  @NonNull
  public final TextView ivTick;

  @NonNull
  public final RelativeLayout rlBackHome;

  @NonNull
  public final RelativeLayout rlTopThankYou;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvTagSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTwo;

  /**
   * Private and reached only from bind after every lookup has returned a view, so no field of a
   * built binding is null.
   */
  private ActivityThankYouBinding(@NonNull LinearLayout rootView, @NonNull TextView ivTagThankYou,
      @NonNull TextView ivTick, @NonNull RelativeLayout rlBackHome,
      @NonNull RelativeLayout rlTopThankYou, @NonNull TextView tvOrderAmount,
      @NonNull TextView tvOrderId, @NonNull TextView tvTagSubmit, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleTwo) {
    this.rootView = rootView;
    this.ivTagThankYou = ivTagThankYou;
    this.ivTick = ivTick;
    this.rlBackHome = rlBackHome;
    this.rlTopThankYou = rlTopThankYou;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderId = tvOrderId;
    this.tvTagSubmit = tvTagSubmit;
    this.tvTitle = tvTitle;
    this.tvTitleTwo = tvTitleTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThankYouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThankYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take layout params from it;
    // attaching is done separately below, only when asked.
    View root = inflater.inflate(R.layout.activity_thank_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThankYouBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ivTagThankYou;
      // findViewById's generic result is cast on assignment, so a view with this id that is not a
      // TextView throws ClassCastException in bind rather than breaking out.
      TextView ivTagThankYou = rootView.findViewById(id);
      if (ivTagThankYou == null) {
        break missingId;
      }

      id = R.id.ivTick;
      TextView ivTick = rootView.findViewById(id);
      if (ivTick == null) {
        break missingId;
      }

      id = R.id.rlBackHome;
      RelativeLayout rlBackHome = rootView.findViewById(id);
      if (rlBackHome == null) {
        break missingId;
      }

      id = R.id.rlTopThankYou;
      RelativeLayout rlTopThankYou = rootView.findViewById(id);
      if (rlTopThankYou == null) {
        break missingId;
      }

      id = R.id.tvOrderAmount;
      TextView tvOrderAmount = rootView.findViewById(id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvTagSubmit;
      TextView tvTagSubmit = rootView.findViewById(id);
      if (tvTagSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleTwo;
      TextView tvTitleTwo = rootView.findViewById(id);
      if (tvTitleTwo == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException here.
      return new ActivityThankYouBinding((LinearLayout) rootView, ivTagThankYou, ivTick, rlBackHome,
          rlTopThankYou, tvOrderAmount, tvOrderId, tvTagSubmit, tvTitle, tvTitleTwo);
    }
    // id still holds the first id that was not found; getResourceName turns it into a name like
    // pkg:id/tvOrderId for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
