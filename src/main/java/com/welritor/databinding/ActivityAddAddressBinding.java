/*
 * Holds typed references to twenty views of the activity_add_address layout, plus its LinearLayout
 * root: four text inputs with two of their layouts, a Home/Work radio group, marker and GPS
 * images, several containers and text views. Callers get an instance only through inflate or bind,
 * and both paths end in bind. bind resolves the ids one after another in a fixed order and stops
 * at the first id it cannot find, throwing a NullPointerException that names it.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welritor.R;

/**
 * The constructor is private, so every instance comes from bind; all fields are final and set
 * once, so the references never change for the life of the binding.
 */
public final class ActivityAddAddressBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as the ViewBinding interface requires; it is the same
   * view that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etAddr1;

  @NonNull
  public final TextInputEditText etAddr2;

  @NonNull
  public final TextInputEditText etCity;

  @NonNull
  public final TextInputEditText etPincode;

  @NonNull
  public final RelativeLayout fabAddAddress;

  /**
   * Declared as a TextView, so bind assigns the found view as a TextView; if the layout gave this
   * id to a view of another class, that assignment would throw ClassCastException.
   */
  @NonNull
  public final TextView ivCheckout;

  @NonNull
  public final ImageView ivGpsIcon;

  @NonNull
  public final ImageView ivMarker;

  @NonNull
  public final LinearLayout llAddressLine2;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RadioButton rbHome;

  @NonNull
  public final RadioButton rbWork;

  @NonNull
  public final RadioGroup rgAddressType;

  @NonNull
  public final RelativeLayout rlCenterMarker;

  @NonNull
  public final TextInputLayout tlAddress;

  @NonNull
  public final TextInputLayout tlPincode;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCompleteAddressHint;

  @NonNull
  public final TextView tvTagAdd;

  /**
   * Stores the views that bind has already resolved, with no checks of its own; the parameter
   * order must match the argument order of the call at the end of bind.
   */
  private ActivityAddAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etAddr1, @NonNull TextInputEditText etAddr2,
      @NonNull TextInputEditText etCity, @NonNull TextInputEditText etPincode,
      @NonNull RelativeLayout fabAddAddress, @NonNull TextView ivCheckout,
      @NonNull ImageView ivGpsIcon, @NonNull ImageView ivMarker,
      @NonNull LinearLayout llAddressLine2, @NonNull LinearLayout llCity,
      @NonNull LinearLayout llMain, @NonNull RadioButton rbHome, @NonNull RadioButton rbWork,
      @NonNull RadioGroup rgAddressType, @NonNull RelativeLayout rlCenterMarker,
      @NonNull TextInputLayout tlAddress, @NonNull TextInputLayout tlPincode,
      @NonNull TextView tvBack, @NonNull TextView tvCompleteAddressHint,
      @NonNull TextView tvTagAdd) {
    this.rootView = rootView;
    this.etAddr1 = etAddr1;
    this.etAddr2 = etAddr2;
    this.etCity = etCity;
    this.etPincode = etPincode;
    this.fabAddAddress = fabAddAddress;
    this.ivCheckout = ivCheckout;
    this.ivGpsIcon = ivGpsIcon;
    this.ivMarker = ivMarker;
    this.llAddressLine2 = llAddressLine2;
    this.llCity = llCity;
    this.llMain = llMain;
    this.rbHome = rbHome;
    this.rbWork = rbWork;
    this.rgAddressType = rgAddressType;
    this.rlCenterMarker = rlCenterMarker;
    this.tlAddress = tlAddress;
    this.tlPincode = tlPincode;
    this.tvBack = tvBack;
    this.tvCompleteAddressHint = tvCompleteAddressHint;
    this.tvTagAdd = tvTagAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are not turned into
    // LayoutParams, and the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams; attaching is done by hand
    // below, so inflate returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this labeled block leaves id holding
    // exactly the id that was not found.
    missingId: {
      TextInputEditText etAddr1;
      id = R.id.etAddr1;
      // findViewById searches rootView and its descendants, and its generic result is cast to the
      // declared type of the local variable, so each local's type is the view class the layout
      // must use for that id.
      etAddr1 = rootView.findViewById(id);
      if (etAddr1 == null) {
        break missingId;
      }

      TextInputEditText etAddr2;
      id = R.id.etAddr2;
      etAddr2 = rootView.findViewById(id);
      if (etAddr2 == null) {
        break missingId;
      }

      TextInputEditText etCity;
      id = R.id.etCity;
      etCity = rootView.findViewById(id);
      if (etCity == null) {
        break missingId;
      }

      TextInputEditText etPincode;
      id = R.id.etPincode;
      etPincode = rootView.findViewById(id);
      if (etPincode == null) {
        break missingId;
      }

      RelativeLayout fabAddAddress;
      id = R.id.fabAddAddress;
      fabAddAddress = rootView.findViewById(id);
      if (fabAddAddress == null) {
        break missingId;
      }

      TextView ivCheckout;
      id = R.id.ivCheckout;
      ivCheckout = rootView.findViewById(id);
      if (ivCheckout == null) {
        break missingId;
      }

      ImageView ivGpsIcon;
      id = R.id.ivGpsIcon;
      ivGpsIcon = rootView.findViewById(id);
      if (ivGpsIcon == null) {
        break missingId;
      }

      ImageView ivMarker;
      id = R.id.ivMarker;
      ivMarker = rootView.findViewById(id);
      if (ivMarker == null) {
        break missingId;
      }

      LinearLayout llAddressLine2;
      id = R.id.llAddressLine2;
      llAddressLine2 = rootView.findViewById(id);
      if (llAddressLine2 == null) {
        break missingId;
      }

      LinearLayout llCity;
      id = R.id.llCity;
      llCity = rootView.findViewById(id);
      if (llCity == null) {
        break missingId;
      }

      LinearLayout llMain;
      id = R.id.llMain;
      llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      RadioButton rbHome;
      id = R.id.rbHome;
      rbHome = rootView.findViewById(id);
      if (rbHome == null) {
        break missingId;
      }

      RadioButton rbWork;
      id = R.id.rbWork;
      rbWork = rootView.findViewById(id);
      if (rbWork == null) {
        break missingId;
      }

      RadioGroup rgAddressType;
      id = R.id.rgAddressType;
      rgAddressType = rootView.findViewById(id);
      if (rgAddressType == null) {
        break missingId;
      }

      RelativeLayout rlCenterMarker;
      id = R.id.rlCenterMarker;
      rlCenterMarker = rootView.findViewById(id);
      if (rlCenterMarker == null) {
        break missingId;
      }

      TextInputLayout tlAddress;
      id = R.id.tlAddress;
      tlAddress = rootView.findViewById(id);
      if (tlAddress == null) {
        break missingId;
      }

      TextInputLayout tlPincode;
      id = R.id.tlPincode;
      tlPincode = rootView.findViewById(id);
      if (tlPincode == null) {
        break missingId;
      }

      TextView tvBack;
      id = R.id.tvBack;
      tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      TextView tvCompleteAddressHint;
      id = R.id.tvCompleteAddressHint;
      tvCompleteAddressHint = rootView.findViewById(id);
      if (tvCompleteAddressHint == null) {
        break missingId;
      }

      TextView tvTagAdd;
      id = R.id.tvTagAdd;
      tvTagAdd = rootView.findViewById(id);
      if (tvTagAdd == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order; the root cast throws
      // ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityAddAddressBinding((LinearLayout) rootView, etAddr1, etAddr2, etCity,
          etPincode, fabAddAddress, ivCheckout, ivGpsIcon, ivMarker, llAddressLine2, llCity, llMain,
          rbHome, rbWork, rgAddressType, rlCenterMarker, tlAddress, tlPincode, tvBack,
          tvCompleteAddressHint, tvTagAdd);
    }
    // Example: if etCity were missing, etAddr1 and etAddr2 would already be found, id would still
    // hold R.id.etCity at the break, and the message would end with that id's resource name in
    // package:id/etCity form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by storing null, so every public field
    // keeps its NonNull contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
