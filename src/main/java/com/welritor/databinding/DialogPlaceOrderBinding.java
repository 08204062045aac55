/*
 * Wraps the dialog_place_order layout so callers get typed, non-null references to its delivery
 * and pickup views instead of looking each one up by id. Both inflate overloads build the view
 * tree and hand its root to bind. bind resolves every required child and passes them to the
 * private constructor, and it can also be called directly on a root that was inflated elsewhere.
 * The instance holds only references, so reading or changing a field acts on the live tree that
 * getRoot returns.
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

public final class DialogPlaceOrderBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot; llMain refers to this same
   * LinearLayout object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHomeDelivery;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llPickup;

  @NonNull
  public final LinearLayout llPickupNearestAddress;

  @NonNull
  public final LinearLayout llPickupNearestLocation;

  @NonNull
  public final LinearLayout llPickupOption;

  @NonNull
  public final TextView tvDeliveryAmount;

  @NonNull
  public final TextView tvPickupAmount;

  @NonNull
  public final TextView tvPickupMsg;

  @NonNull
  public final TextView tvPickupTitle;

  /**
   * Private, so bind is the only way to get an instance and each field arrives already checked for
   * null; the parameter order must match the argument order in bind's constructor call.
   */
  private DialogPlaceOrderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHomeDelivery,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llPickup,
      @NonNull LinearLayout llPickupNearestAddress, @NonNull LinearLayout llPickupNearestLocation,
      @NonNull LinearLayout llPickupOption, @NonNull TextView tvDeliveryAmount,
      @NonNull TextView tvPickupAmount, @NonNull TextView tvPickupMsg,
      @NonNull TextView tvPickupTitle) {
    this.rootView = rootView;
    this.llHomeDelivery = llHomeDelivery;
    this.llMain = llMain;
    this.llPickup = llPickup;
    this.llPickupNearestAddress = llPickupNearestAddress;
    this.llPickupNearestLocation = llPickupNearestLocation;
    this.llPickupOption = llPickupOption;
    this.tvDeliveryAmount = tvDeliveryAmount;
    this.tvPickupAmount = tvPickupAmount;
    this.tvPickupMsg = tvPickupMsg;
    this.tvPickupTitle = tvPickupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached; the caller must add getRoot() to whatever shows it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build the root's layout
    // params from parent without adding it, and attaching happens below instead. A true
    // attachToParent therefore needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_place_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlaceOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Worked case: in a layout that has llHomeDelivery but no llPickup, id still holds
    // R.id.llPickup when the break runs, so the thrown message ends in ":id/llPickup".
    missingId: {
      id = R.id.llHomeDelivery;
      // findViewById takes its return type from this variable, so a view with this id but of
      // another class fails here with a ClassCastException rather than a null.
      LinearLayout llHomeDelivery = rootView.findViewById(id);
      if (llHomeDelivery == null) {
        break missingId;
      }

      // Not looked up: llMain is the root itself, so this cast, like the one in the constructor
      // call, throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.llPickup;
      LinearLayout llPickup = rootView.findViewById(id);
      if (llPickup == null) {
        break missingId;
      }

      id = R.id.llPickupNearestAddress;
      LinearLayout llPickupNearestAddress = rootView.findViewById(id);
      if (llPickupNearestAddress == null) {
        break missingId;
      }

      id = R.id.llPickupNearestLocation;
      LinearLayout llPickupNearestLocation = rootView.findViewById(id);
      if (llPickupNearestLocation == null) {
        break missingId;
      }

      id = R.id.llPickupOption;
      LinearLayout llPickupOption = rootView.findViewById(id);
      if (llPickupOption == null) {
        break missingId;
      }

      id = R.id.tvDeliveryAmount;
      TextView tvDeliveryAmount = rootView.findViewById(id);
      if (tvDeliveryAmount == null) {
        break missingId;
      }

      id = R.id.tvPickupAmount;
      TextView tvPickupAmount = rootView.findViewById(id);
      if (tvPickupAmount == null) {
        break missingId;
      }

      id = R.id.tvPickupMsg;
      TextView tvPickupMsg = rootView.findViewById(id);
      if (tvPickupMsg == null) {
        break missingId;
      }

      id = R.id.tvPickupTitle;
      TextView tvPickupTitle = rootView.findViewById(id);
      if (tvPickupTitle == null) {
        break missingId;
      }

      return new DialogPlaceOrderBinding((LinearLayout) rootView, llHomeDelivery, llMain, llPickup,
          llPickupNearestAddress, llPickupNearestLocation, llPickupOption, tvDeliveryAmount,
          tvPickupAmount, tvPickupMsg, tvPickupTitle);
    }
    // getResourceName turns the numeric id into a "package:type/entry" name for the message, and
    // it throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
