/*
 * Gives typed access to the two views of the activity_lab_report_detail layout: an included simple
 * toolbar, wrapped in its own binding, and a RecyclerView. bind looks up both by ID and returns an
 * instance only when both are found. Otherwise it throws NullPointerException naming the missing
 * ID.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class ActivityLabReportDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarSimpleBinding includeToolbar;

  @NonNull
  public final RecyclerView rvLabReportDetail;

  private ActivityLabReportDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarSimpleBinding includeToolbar, @NonNull RecyclerView rvLabReportDetail) {
    this.rootView = rootView;
    this.includeToolbar = includeToolbar;
    this.rvLabReportDetail = rvLabReportDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLabReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLabReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the view is added to parent only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_lab_report_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLabReportDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeToolbar;
      View includeToolbar = rootView.findViewById(id);
      if (includeToolbar == null) {
        break missingId;
      }
      // Checks the toolbar's own required children, so a failure can come from inside the nested
      // binding rather than from this method.
      ToolbarSimpleBinding binding_includeToolbar = ToolbarSimpleBinding.bind(includeToolbar);

      id = R.id.rvLabReportDetail;
      RecyclerView rvLabReportDetail = rootView.findViewById(id);
      if (rvLabReportDetail == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or ClassCastException is thrown.
      return new ActivityLabReportDetailBinding((LinearLayout) rootView, binding_includeToolbar,
          rvLabReportDetail);
    }
    // For example, a missing rvLabReportDetail leaves id at R.id.rvLabReportDetail, and the
    // message ends with that ID's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
