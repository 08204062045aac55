/*
 * Wraps the inflated activity_lab_report_list layout so callers reach its child views through
 * typed final fields. Both inflate overloads inflate the layout and pass the root to bind. bind
 * looks up each required child by id, wraps the two included layouts in their own bindings and
 * calls the private constructor. A required view missing from the hierarchy stops binding with a
 * NullPointerException naming its resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class ActivityLabReportListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included no-data layout rather than a plain View; llToolbar below is
   * built the same way.
   */
  @NonNull
  public final LayoutNoDataBinding includeNoData;

  @NonNull
  public final RelativeLayout llIfData;

  @NonNull
  public final View llLabReportSeprator;

  @NonNull
  public final ToolbarSimpleBinding llToolbar;

  @NonNull
  public final LinearLayout llUpload;

  @NonNull
  public final RecyclerView rvLabReport;

  @NonNull
  public final TextView tvTotalLabReport;

  /**
   * Private, so instances come only from bind once every lookup has succeeded.
   */
  private ActivityLabReportListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNoDataBinding includeNoData, @NonNull RelativeLayout llIfData,
      @NonNull View llLabReportSeprator, @NonNull ToolbarSimpleBinding llToolbar,
      @NonNull LinearLayout llUpload, @NonNull RecyclerView rvLabReport,
      @NonNull TextView tvTotalLabReport) {
    this.rootView = rootView;
    this.includeNoData = includeNoData;
    this.llIfData = llIfData;
    this.llLabReportSeprator = llLabReportSeprator;
    this.llToolbar = llToolbar;
    this.llUpload = llUpload;
    this.rvLabReport = rvLabReport;
    this.tvTotalLabReport = tvTotalLabReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabReportListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabReportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater give the root layout params, while false leaves
    // attaching to the addView below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_lab_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabReportListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.includeNoData;
      View includeNoData = rootView.findViewById(id);
      if (includeNoData == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_includeNoData = LayoutNoDataBinding.bind(includeNoData);

      id = R.id.llIfData;
      RelativeLayout llIfData = rootView.findViewById(id);
      if (llIfData == null) {
        break missingId;
      }

      id = R.id.llLabReportSeprator;
      View llLabReportSeprator = rootView.findViewById(id);
      if (llLabReportSeprator == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      View llToolbar = rootView.findViewById(id);
      if (llToolbar == null) {
        break missingId;
      }
      ToolbarSimpleBinding binding_llToolbar = ToolbarSimpleBinding.bind(llToolbar);

      id = R.id.llUpload;
      LinearLayout llUpload = rootView.findViewById(id);
      if (llUpload == null) {
        break missingId;
      }

      id = R.id.rvLabReport;
      RecyclerView rvLabReport = rootView.findViewById(id);
      if (rvLabReport == null) {
        break missingId;
      }

      id = R.id.tvTotalLabReport;
      TextView tvTotalLabReport = rootView.findViewById(id);
      if (tvTotalLabReport == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityLabReportListBinding((LinearLayout) rootView, binding_includeNoData,
          llIfData, llLabReportSeprator, binding_llToolbar, llUpload, rvLabReport,
          tvTotalLabReport);
    }
    // Reached only through a break, so id still holds the failed lookup; if llIfData and llUpload
    // were both absent, checking stops at llIfData and only that name is reported. getResourceName
    // renders the int as package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
