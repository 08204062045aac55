/*
 * Wraps the inflated address list screen in one holder, so callers reach its floating add button,
 * its recycler view and two included sub-layouts through typed fields instead of repeated lookups.
 * Both inflate overloads end in bind. bind finds each required child in a fixed order and either
 * builds the holder or throws with the name of the first child it could not find. getRoot returns
 * the top RelativeLayout, which a caller can pass on as the screen's content view.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welritor.R;

public final class ActivityAddressListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddAddress;

  /**
   * Holds the binding object of the included no-data layout, not its root view, so that layout's
   * own children are reached through this nested binding.
   */
  @NonNull
  public final LayoutNoDataBinding includeNoData;

  @NonNull
  public final ToolbarSimpleBinding includeToolbar;

  @NonNull
  public final RecyclerView rvAddress;

  private ActivityAddressListBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabAddAddress, @NonNull LayoutNoDataBinding includeNoData,
      @NonNull ToolbarSimpleBinding includeToolbar, @NonNull RecyclerView rvAddress) {
    this.rootView = rootView;
    this.fabAddAddress = fabAddAddress;
    this.includeNoData = includeNoData;
    this.includeToolbar = includeToolbar;
    this.rvAddress = rvAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params and attaching happens in the next step. Passing attachToParent as true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before it searches, so a break leaves id naming the absent view. For
    // example, if the button is found but includeNoData is not, id still holds R.id.includeNoData
    // when the block exits.
    missingId: {
      id = R.id.fabAddAddress;
      FloatingActionButton fabAddAddress = rootView.findViewById(id);
      if (fabAddAddress == null) {
        break missingId;
      }

      id = R.id.includeNoData;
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

      id = R.id.rvAddress;
      RecyclerView rvAddress = rootView.findViewById(id);
      if (rvAddress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a RelativeLayout.
      return new ActivityAddressListBinding((RelativeLayout) rootView, fabAddAddress,
          binding_includeNoData, binding_includeToolbar, rvAddress);
    }
    // Turns the numeric ID into its resource name for the message. The label and this local share
    // a spelling, which Java allows because labels and variables are kept in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
