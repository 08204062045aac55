/*
 * Holds typed references to the views of the activity_bmi_list layout, so callers reach them
 * without repeated lookups. Either inflate overload creates the layout and passes its root to
 * bind. bind finds each required view by id, wraps the two included layouts in their own binding
 * classes, and builds the instance through the private constructor. If a required view is absent,
 * bind stops at the first one in its check order and throws a NullPointerException naming that
 * resource. Every field is set once in the constructor and never changes afterwards.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welritor.R;

public final class ActivityBmiListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayoutNoDataBinding includeNoData;

  @NonNull
  public final ToolbarSimpleBinding includeToolbar;

  @NonNull
  public final LinearLayout llPatientID;

  @NonNull
  public final FloatingActionButton rlAddRecord;

  @NonNull
  public final RecyclerView rvHealthRecords;

  @NonNull
  public final Spinner spSelectPatient;

  /**
   * Reachable only from bind, so an instance exists only after every required view has been found.
   */
  private ActivityBmiListBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutNoDataBinding includeNoData, @NonNull ToolbarSimpleBinding includeToolbar,
      @NonNull LinearLayout llPatientID, @NonNull FloatingActionButton rlAddRecord,
      @NonNull RecyclerView rvHealthRecords, @NonNull Spinner spSelectPatient) {
    this.rootView = rootView;
    this.includeNoData = includeNoData;
    this.includeToolbar = includeToolbar;
    this.llPatientID = llPatientID;
    this.rlAddRecord = rlAddRecord;
    this.rvHealthRecords = rvHealthRecords;
    this.spSelectPatient = spSelectPatient;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The root is the RelativeLayout that bind received, not a separately looked-up view.
    return rootView;
  }

  @NonNull
  public static ActivityBmiListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBmiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // root rather than the parent, while the parent still supplies layout params. When
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_bmi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBmiListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.includeNoData;
      View includeNoData = rootView.findViewById(id);
      if (includeNoData == null) {
        break missingId;
      }
      // The included layout's own bind checks its children, so a view missing inside it throws
      // from that class rather than from here.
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

      id = R.id.spSelectPatient;
      Spinner spSelectPatient = rootView.findViewById(id);
      if (spSelectPatient == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a root of another type fails here
      // with a ClassCastException.
      return new ActivityBmiListBinding((RelativeLayout) rootView, binding_includeNoData,
          binding_includeToolbar, llPatientID, rlAddRecord, rvHealthRecords, spSelectPatient);
    }
    // Reached only through a break, so id still holds the view that was just looked up and not
    // found; for example, R.id.llPatientID if the first two lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
