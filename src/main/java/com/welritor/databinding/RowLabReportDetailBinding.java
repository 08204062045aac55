/*
 * Binds a single-image row, a LinearLayout root holding ivLabReport, from
 * R.layout.row_lab_report_detail. Callers either inflate through this class or pass an already
 * inflated root to bind. Both routes end in the same lookup, which throws NullPointerException
 * with the resource name when the image view is absent.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class RowLabReportDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLabReport;

  private RowLabReportDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLabReport) {
    this.rootView = rootView;
    this.ivLabReport = ivLabReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLabReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLabReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attaching is done by hand so the returned binding always
    // wraps the row's root rather than the parent.
    View root = inflater.inflate(R.layout.row_lab_report_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLabReportDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup includes rootView itself, so the root having this ID would also satisfy it, and
      // the cast below would then fail because it is not an ImageView.
      id = R.id.ivLabReport;
      ImageView ivLabReport = rootView.findViewById(id);
      if (ivLabReport == null) {
        break missingId;
      }

      // The root type is checked only by this cast, which throws ClassCastException when the
      // layout's root is not a LinearLayout.
      return new RowLabReportDetailBinding((LinearLayout) rootView, ivLabReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
