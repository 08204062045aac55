/*
 * Holds typed references to the views of the activity_accept_request layout: a LinearLayout root,
 * a RecyclerView, and two included layouts that are each wrapped in their own binding object. Both
 * inflate overloads lead to bind, which looks up every view by id and throws a
 * NullPointerException naming the first id it cannot find.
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

public final class ActivityAcceptRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutNoDataBinding includeNoData;

  @NonNull
  public final ToolbarSimpleBinding includeToolbar;

  @NonNull
  public final RecyclerView rvAcceptReq;

  private ActivityAcceptRequestBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNoDataBinding includeNoData, @NonNull ToolbarSimpleBinding includeToolbar,
      @NonNull RecyclerView rvAcceptReq) {
    this.rootView = rootView;
    this.includeNoData = includeNoData;
    this.includeToolbar = includeToolbar;
    this.rvAcceptReq = rvAcceptReq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcceptRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcceptRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the parent only supplies layout params; the view is
    // added to the parent on the next lines, and the binding is always built from the inflated
    // root.
    View root = inflater.inflate(R.layout.activity_accept_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcceptRequestBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id holding the first
    // missing view's id, which the code after the block turns into the error message.
    missingId: {
      View includeNoData;
      id = R.id.includeNoData;
      includeNoData = rootView.findViewById(id);
      if (includeNoData == null) {
        break missingId;
      }
      // The no-data layout's own binding is built here, before the toolbar is looked up, so
      // anything it throws surfaces ahead of the later checks.
      LayoutNoDataBinding binding_includeNoData = LayoutNoDataBinding.bind(includeNoData);

      View includeToolbar;
      id = R.id.includeToolbar;
      includeToolbar = rootView.findViewById(id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarSimpleBinding binding_includeToolbar = ToolbarSimpleBinding.bind(includeToolbar);

      RecyclerView rvAcceptReq;
      id = R.id.rvAcceptReq;
      rvAcceptReq = rootView.findViewById(id);
      if (rvAcceptReq == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityAcceptRequestBinding((LinearLayout) rootView, binding_includeNoData,
          binding_includeToolbar, rvAcceptReq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
