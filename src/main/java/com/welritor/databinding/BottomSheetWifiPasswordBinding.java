/*
 * Wraps the bottom_sheet_wifi_password layout in a holder of typed, non-null references: its
 * LinearLayout root and six views inside it. Either inflate overload inflates the layout and
 * passes the root to bind, or bind can be called directly on a view that is already inflated. bind
 * looks each view up by id and either returns a fully filled instance or throws. The fields are
 * final, so an instance keeps the same view objects for its whole life.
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

public final class BottomSheetWifiPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind takes it by casting the root rather than by
   * searching for an id.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RelativeLayout rlWifiPassword;

  @NonNull
  public final TextView tvChemistAddress;

  @NonNull
  public final TextView tvClinicName;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvTagWifiPassword;

  @NonNull
  public final TextView tvWifiPassword;

  private BottomSheetWifiPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMain, @NonNull RelativeLayout rlWifiPassword,
      @NonNull TextView tvChemistAddress, @NonNull TextView tvClinicName, @NonNull TextView tvCopy,
      @NonNull TextView tvTagWifiPassword, @NonNull TextView tvWifiPassword) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.rlWifiPassword = rlWifiPassword;
    this.tvChemistAddress = tvChemistAddress;
    this.tvClinicName = tvClinicName;
    this.tvCopy = tvCopy;
    this.tvTagWifiPassword = tvTagWifiPassword;
    this.tvWifiPassword = tvWifiPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetWifiPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWifiPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters, and the view is added by hand on the
    // next line; when attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet_wifi_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWifiPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the labeled block on a failed lookup keeps id set to the id that failed; a missing
    // tvCopy, for example, leaves id equal to R.id.tvCopy, and tvTagWifiPassword and
    // tvWifiPassword are never looked up.
    missingId: {
      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.rlWifiPassword;
      RelativeLayout rlWifiPassword = rootView.findViewById(id);
      if (rlWifiPassword == null) {
        break missingId;
      }

      id = R.id.tvChemistAddress;
      TextView tvChemistAddress = rootView.findViewById(id);
      if (tvChemistAddress == null) {
        break missingId;
      }

      id = R.id.tvClinicName;
      TextView tvClinicName = rootView.findViewById(id);
      if (tvClinicName == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvTagWifiPassword;
      TextView tvTagWifiPassword = rootView.findViewById(id);
      if (tvTagWifiPassword == null) {
        break missingId;
      }

      id = R.id.tvWifiPassword;
      TextView tvWifiPassword = rootView.findViewById(id);
      if (tvWifiPassword == null) {
        break missingId;
      }

      return new BottomSheetWifiPasswordBinding((LinearLayout) rootView, llMain, rlWifiPassword,
          tvChemistAddress, tvClinicName, tvCopy, tvTagWifiPassword, tvWifiPassword);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
