/*
 * Binds the order-list layout, whose root is a RelativeLayout, to typed fields, two of which are
 * nested bindings for included layouts. inflate builds the tree and passes the root to bind. bind
 * checks each required id in order, wraps each include root in its own binding type, and throws an
 * error that names the first absent id.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class ActivityMyOderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This nested binding wraps the view found under R.id.includeNoData; its inner fields are filled
   * by LayoutNoDataBinding.bind.
   */
  @NonNull
  public final LayoutNoDataBinding includeNoData;

  @NonNull
  public final ToolbarSimpleBinding includeToolbar;

  @NonNull
  public final LinearLayout llPatientID;

  /**
   * This is the same object as rootView: bind assigns the root here instead of looking it up, so
   * this field can never be reported missing.
   */
  @NonNull
  public final RelativeLayout rlMainRow;

  @NonNull
  public final RecyclerView rvOrderList;

  @NonNull
  public final Spinner spSelectPatient;

  private ActivityMyOderBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutNoDataBinding includeNoData, @NonNull ToolbarSimpleBinding includeToolbar,
      @NonNull LinearLayout llPatientID, @NonNull RelativeLayout rlMainRow,
      @NonNull RecyclerView rvOrderList, @NonNull Spinner spSelectPatient) {
    this.rootView = rootView;
    this.includeNoData = includeNoData;
    this.includeToolbar = includeToolbar;
    this.llPatientID = llPatientID;
    this.rlMainRow = rlMainRow;
    this.rvOrderList = rvOrderList;
    this.spSelectPatient = spSelectPatient;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params; attaching happens next and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_oder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.includeNoData;
      // The include's root is fetched as a plain View and handed to the nested bind. If that call
      // throws, the lookups that follow never run.
      View includeNoData = rootView.findViewById(id);
      if (includeNoData == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_includeNoData = LayoutNoDataBinding.bind(includeNoData);

      id = R.id.includeToolbar;
      View includeToolbar = rootView.findViewById(id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarSimpleBinding binding_includeToolbar = ToolbarSimpleBinding.bind(includeToolbar);

      id = R.id.llPatientID;
      LinearLayout llPatientID = rootView.findViewById(id);
      if (llPatientID == null) {
        break missingId;
      }

      // There is no lookup here; the root itself is cast to RelativeLayout, and a root of another
      // type throws ClassCastException at this point.
      RelativeLayout rlMainRow = (RelativeLayout) rootView;

      id = R.id.rvOrderList;
      RecyclerView rvOrderList = rootView.findViewById(id);
      if (rvOrderList == null) {
        break missingId;
      }

      id = R.id.spSelectPatient;
      Spinner spSelectPatient = rootView.findViewById(id);
      if (spSelectPatient == null) {
        break missingId;
      }

      // The same cast root fills both rootView and rlMainRow.
      return new ActivityMyOderBinding((RelativeLayout) rootView, binding_includeNoData,
          binding_includeToolbar, llPatientID, rlMainRow, rvOrderList, spSelectPatient);
    }
    // The int id left by the failed lookup is resolved to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
