/*
 * Wraps an inflated dialog_search_address layout in one object that holds typed references to its
 * root and six views, so callers reach them without repeated lookups. Both inflate overloads build
 * the view tree and hand it to bind. bind looks up each required view by id in a fixed order, then
 * either builds the instance or throws an exception that names the first view it could not find.
 * Each field is set once, in the private constructor, and bind is the only caller of that
 * constructor.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.welritor.R;

public final class DialogSearchAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etFind;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llUseLocation;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView rvSearchPlace;

  @NonNull
  public final TextView tvCancel;

  private DialogSearchAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etFind, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llUseLocation, @NonNull ProgressBar pb,
      @NonNull RecyclerView rvSearchPlace, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etFind = etFind;
    this.llMain = llMain;
    this.llUseLocation = llUseLocation;
    this.pb = pb;
    this.rvSearchPlace = rvSearchPlace;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is never
    // attached, so the caller must add getRoot to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters suit it, while attaching is left
    // to the explicit addView below; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_search_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchAddressBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.etFind;
      TextInputEditText etFind = rootView.findViewById(id);
      if (etFind == null) {
        break missingId;
      }

      // llMain is the root itself, not a child found by id, so llMain and getRoot return the same
      // object; the cast throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.llUseLocation;
      LinearLayout llUseLocation = rootView.findViewById(id);
      if (llUseLocation == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rvSearchPlace;
      RecyclerView rvSearchPlace = rootView.findViewById(id);
      if (rvSearchPlace == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      return new DialogSearchAddressBinding((LinearLayout) rootView, etFind, llMain, llUseLocation,
          pb, rvSearchPlace, tvCancel);
    }
    // id still holds the lookup that failed. For example, with pb and tvCancel both absent the
    // block breaks at R.id.pb, so the message names pb only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
