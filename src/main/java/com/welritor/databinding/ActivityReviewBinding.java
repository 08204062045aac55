/*
 * Binds the activity_review layout into a holder with two nested bindings and one list. Inflation
 * goes through bind, which turns include_data into a LayoutNoDataBinding and includeToolbar into a
 * ToolbarSimpleBinding, then finds rvReviewList. The holder is built only if all three exist.
 * Otherwise bind throws with the resource name of the first id it could not find.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class ActivityReviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Both includes are stored as nested binding objects, so their inner views are reached through
   * them rather than through this class.
   */
  @NonNull
  public final LayoutNoDataBinding includeData;

  @NonNull
  public final ToolbarSimpleBinding includeToolbar;

  @NonNull
  public final RecyclerView rvReviewList;

  private ActivityReviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutNoDataBinding includeData, @NonNull ToolbarSimpleBinding includeToolbar,
      @NonNull RecyclerView rvReviewList) {
    this.rootView = rootView;
    this.includeData = includeData;
    this.includeToolbar = includeToolbar;
    this.rvReviewList = rvReviewList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects, not the
    // parent. Attaching is then done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order. If the whole layout is wrong, the error therefore names
      // include_data, the first id checked.
      id = R.id.include_data;
      View includeData;
      includeData = rootView.findViewById(id);
      if (includeData == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_includeData = LayoutNoDataBinding.bind(includeData);

      id = R.id.includeToolbar;
      View includeToolbar;
      includeToolbar = rootView.findViewById(id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarSimpleBinding binding_includeToolbar = ToolbarSimpleBinding.bind(includeToolbar);

      id = R.id.rvReviewList;
      RecyclerView rvReviewList = rootView.findViewById(id);
      if (rvReviewList == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout, and it runs only after
      // all three views were found.
      return new ActivityReviewBinding((RelativeLayout) rootView, binding_includeData,
          binding_includeToolbar, rvReviewList);
    }
    // getResourceName expands the id left by the last assignment into a readable
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
