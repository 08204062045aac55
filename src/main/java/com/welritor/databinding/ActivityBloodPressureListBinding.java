/*
 * Binds the blood pressure list screen into one holder: a recycler view of records, a floating add
 * button, and included toolbar and no-data layouts. Unlike the glucose and oxygen list holders, it
 * has no patient selector. Both inflate paths end in bind, which checks four children in order and
 * throws, naming the first one it cannot find.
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

public final class ActivityBloodPressureListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding of the included no-data layout, so its children are reached through
   * that object's fields.
   */
  @NonNull
  public final LayoutNoDataBinding includeNoData;

  @NonNull
  public final ToolbarSimpleBinding includeToolbar;

  /**
   * The layout element with this ID must be a FloatingActionButton, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final FloatingActionButton rlAddRecord;

  @NonNull
  public final RecyclerView rvHealthRecords;

  private ActivityBloodPressureListBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutNoDataBinding includeNoData, @NonNull ToolbarSimpleBinding includeToolbar,
      @NonNull FloatingActionButton rlAddRecord, @NonNull RecyclerView rvHealthRecords) {
    this.rootView = rootView;
    this.includeNoData = includeNoData;
    this.includeToolbar = includeToolbar;
    this.rlAddRecord = rlAddRecord;
    this.rvHealthRecords = rvHealthRecords;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodPressureListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodPressureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent only supplies layout params. attachToParent set to
    // true needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_blood_pressure_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodPressureListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Assigning id before each search means that, after any break, id holds the ID of the view
    // that was not found.
    missingId: {
      id = R.id.includeNoData;
      View includeNoData = rootView.findViewById(id);
      if (includeNoData == null) {
        break missingId;
      }
      // The included layout's own bind may throw first if one of its required children is absent.
      LayoutNoDataBinding binding_includeNoData = LayoutNoDataBinding.bind(includeNoData);

      id = R.id.includeToolbar;
      View includeToolbar = rootView.findViewById(id);
      if (includeToolbar == null) {
        break missingId;
      }
      ToolbarSimpleBinding binding_includeToolbar = ToolbarSimpleBinding.bind(includeToolbar);

      id = R.id.rlAddRecord;
      FloatingActionButton rlAddRecord = rootView.findViewById(id);
      if (rlAddRecord == null) {
        break missingId;
      }

      id = R.id.rvHealthRecords;
      RecyclerView rvHealthRecords = rootView.findViewById(id);
      if (rvHealthRecords == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which throws if the layout's top element has another
      // class.
      return new ActivityBloodPressureListBinding((RelativeLayout) rootView, binding_includeNoData,
          binding_includeToolbar, rlAddRecord, rvHealthRecords);
    }
    // For example, if the toolbar include is present but rlAddRecord is not, id is
    // R.id.rlAddRecord here, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
