/*
 * Binds the four required views of the activity_add_report_name_screen layout to typed fields.
 * Both inflate overloads end in bind, which finds each view under the root in order and wraps the
 * toolbar view in a ToolbarSimpleBinding. It returns a binding only if all four are present, and
 * otherwise throws an exception naming the first missing ID.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welritor.R;

/**
 * Created only by bind through the private constructor; all fields are final.
 */
public final class ActivityAddReportNameScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText etReportName;

  /**
   * Nested toolbar binding, not a plain view.
   */
  @NonNull
  public final ToolbarSimpleBinding llToolbar;

  @NonNull
  public final TextInputLayout tlReportName;

  @NonNull
  public final TextView tvNext;

  private ActivityAddReportNameScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText etReportName, @NonNull ToolbarSimpleBinding llToolbar,
      @NonNull TextInputLayout tlReportName, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.etReportName = etReportName;
    this.llToolbar = llToolbar;
    this.tlReportName = tlReportName;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddReportNameScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddReportNameScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the layout root comes back for bind. The parent, if
    // any, only shapes the layout parameters.
    View root = inflater.inflate(R.layout.activity_add_report_name_screen, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddReportNameScreenBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // with its ID so it can be reported.
    int id;
    missingId: {
      id = R.id.etReportName;
      TextInputEditText etReportName = rootView.findViewById(id);
      if (etReportName == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      View llToolbar = rootView.findViewById(id);
      if (llToolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped only once it has been found.
      ToolbarSimpleBinding binding_llToolbar = ToolbarSimpleBinding.bind(llToolbar);

      id = R.id.tlReportName;
      TextInputLayout tlReportName = rootView.findViewById(id);
      if (tlReportName == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ActivityAddReportNameScreenBinding((RelativeLayout) rootView, etReportName,
          binding_llToolbar, tlReportName, tvNext);
    }
    // id holds the first failed lookup. For example, with tlReportName missing, the message names
    // tlReportName even if tvNext is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
