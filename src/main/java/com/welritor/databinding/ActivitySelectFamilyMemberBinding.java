/*
 * Gives typed, non-null handles to the views of the activity_select_family_member layout. inflate
 * builds the view tree and passes its root to bind. bind finds a floating action button, a
 * RecyclerView, a TextView and two included sub-layouts by id, and wraps each include in its own
 * binding object. An instance exists only after every lookup succeeds; otherwise bind stops at the
 * first absent id and throws a NullPointerException naming it.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welritor.R;

public final class ActivitySelectFamilyMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * Holds the nested binding of the included no-data layout, not a View; that layout's children
   * are reached through it.
   */
  @NonNull
  public final LayoutNoDataBinding includeNoData;

  @NonNull
  public final ToolbarSimpleBinding includeToolbar;

  @NonNull
  public final RecyclerView rvFamilyMember;

  @NonNull
  public final TextView tvName;

  private ActivitySelectFamilyMemberBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull LayoutNoDataBinding includeNoData,
      @NonNull ToolbarSimpleBinding includeToolbar, @NonNull RecyclerView rvFamilyMember,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.fab = fab;
    this.includeNoData = includeNoData;
    this.includeToolbar = includeToolbar;
    this.rvFamilyMember = rvFamilyMember;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false: the root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching happens in the next step, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_family_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectFamilyMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.includeNoData;
      View includeNoData = rootView.findViewById(id);
      if (includeNoData == null) {
        break missingId;
      }
      // findViewById on an include id returns the included layout's root view, which the nested
      // binding's bind then searches for its own views.
      LayoutNoDataBinding binding_includeNoData = LayoutNoDataBinding.bind(includeNoData);

      id = R.id.includeToolbar;
      View includeToolbar = rootView.findViewById(id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarSimpleBinding binding_includeToolbar = ToolbarSimpleBinding.bind(includeToolbar);

      id = R.id.rvFamilyMember;
      RecyclerView rvFamilyMember = rootView.findViewById(id);
      if (rvFamilyMember == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Every field is known non-null at this point; the cast further requires the layout root to
      // be a LinearLayout.
      return new ActivitySelectFamilyMemberBinding((LinearLayout) rootView, fab,
          binding_includeNoData, binding_includeToolbar, rvFamilyMember, tvName);
    }
    // Reached only through a break, with id still set to the failed lookup. If fab is found but
    // includeNoData is not, id is R.id.includeNoData and the message ends with a name of the form
    // package:id/includeNoData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
