/*
 * Binds the blood oxygen list screen into one holder: a patient selector spinner in a patient ID
 * row, a recycler view of records, a floating add button, and included toolbar and no-data
 * layouts. Inflation always goes through bind. bind checks six children in a fixed order and
 * either returns a holder whose fields are all non-null or throws, naming the first missing ID.
 * The shape of this holder matches the blood glucose list holder; only the layout and the add
 * button's ID differ.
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

public final class ActivityBloodOxygenListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding of the included no-data layout, not the raw view, so its children are read
   * through that nested object.
   */
  @NonNull
  public final LayoutNoDataBinding includeNoData;

  @NonNull
  public final ToolbarSimpleBinding includeToolbar;

  @NonNull
  public final LinearLayout llPatientID;

  /**
   * The element with this ID must be a FloatingActionButton, because the search result is cast to
   * that type when bind assigns it.
   */
  @NonNull
  public final FloatingActionButton rlAddRecord;

  @NonNull
  public final RecyclerView rvHealthRecords;

  @NonNull
  public final Spinner spSelectPatient;

  private ActivityBloodOxygenListBinding(@NonNull RelativeLayout rootView,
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
    return rootView;
  }

  @NonNull
  public static ActivityBloodOxygenListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no inherited layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodOxygenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params because attachToRoot is false. Attaching
    // requires attachToParent to be true and the parent to be non-null.
    View root = inflater.inflate(R.layout.activity_blood_oxygen_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodOxygenListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so when a break exits this block it holds the ID of the
    // absent view.
    missingId: {
      id = R.id.includeNoData;
      View includeNoData = rootView.findViewById(id);
      if (includeNoData == null) {
        break missingId;
      }
      // The nested bind can throw on its own if the included no-data layout lacks a required
      // child.
      LayoutNoDataBinding binding_includeNoData = LayoutNoDataBinding.bind(includeNoData);

      id = R.id.includeToolbar;
      View includeToolbar = rootView.findViewById(id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The toolbar include is handled the same way: first its root is found, then it is bound.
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
      // findViewById searches the whole tree under the root, so the spinner does not have to sit
      // directly inside llPatientID.
      Spinner spSelectPatient = rootView.findViewById(id);
      if (spSelectPatient == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout.
      return new ActivityBloodOxygenListBinding((RelativeLayout) rootView, binding_includeNoData,
          binding_includeToolbar, llPatientID, rlAddRecord, rvHealthRecords, spSelectPatient);
    }
    // For example, if only rvHealthRecords is missing, the loop breaks with id equal to
    // R.id.rvHealthRecords, and that ID's resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
