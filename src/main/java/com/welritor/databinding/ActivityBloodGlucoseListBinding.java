/*
 * Binds the blood glucose list screen into one holder: a patient spinner inside a patient ID row,
 * a recycler view of records, an add button, and included toolbar and no-data layouts. The
 * single-argument inflate delegates to the three-argument one, which always finishes in bind. bind
 * checks six children in a fixed order and throws, naming the first one that is absent; when none
 * is missing it returns a holder whose fields are all non-null.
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

public final class ActivityBloodGlucoseListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding for the included no-data layout, so its inner views are reached
   * through that object.
   */
  @NonNull
  public final LayoutNoDataBinding includeNoData;

  @NonNull
  public final ToolbarSimpleBinding includeToolbar;

  @NonNull
  public final LinearLayout llPatientID;

  /**
   * Declared and looked up as a FloatingActionButton, so the layout element with this ID must be
   * of that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FloatingActionButton rlBGAdd;

  @NonNull
  public final RecyclerView rvHealthRecords;

  @NonNull
  public final Spinner spSelectPatient;

  private ActivityBloodGlucoseListBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutNoDataBinding includeNoData, @NonNull ToolbarSimpleBinding includeToolbar,
      @NonNull LinearLayout llPatientID, @NonNull FloatingActionButton rlBGAdd,
      @NonNull RecyclerView rvHealthRecords, @NonNull Spinner spSelectPatient) {
    this.rootView = rootView;
    this.includeNoData = includeNoData;
    this.includeToolbar = includeToolbar;
    this.llPatientID = llPatientID;
    this.rlBGAdd = rlBGAdd;
    this.rvHealthRecords = rvHealthRecords;
    this.spSelectPatient = spSelectPatient;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBloodGlucoseListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is inflated standalone, without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBloodGlucoseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the given parent only contributes layout params. A true
    // attachToParent with a null parent would fail on addView.
    View root = inflater.inflate(R.layout.activity_blood_glucose_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBloodGlucoseListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before every search keeps it pointing at whichever view was not found when
    // control breaks out.
    missingId: {
      id = R.id.includeNoData;
      View includeNoData = rootView.findViewById(id);
      if (includeNoData == null) {
        break missingId;
      }
      // Binding the included layout here may itself throw if that layout is missing one of its own
      // required children.
      LayoutNoDataBinding binding_includeNoData = LayoutNoDataBinding.bind(includeNoData);

      id = R.id.includeToolbar;
      View includeToolbar = rootView.findViewById(id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The toolbar is bound the same way, and its nested bind can fail separately from this one.
      ToolbarSimpleBinding binding_includeToolbar = ToolbarSimpleBinding.bind(includeToolbar);

      id = R.id.llPatientID;
      LinearLayout llPatientID = rootView.findViewById(id);
      if (llPatientID == null) {
        break missingId;
      }

      id = R.id.rlBGAdd;
      FloatingActionButton rlBGAdd = rootView.findViewById(id);
      if (rlBGAdd == null) {
        break missingId;
      }

      id = R.id.rvHealthRecords;
      RecyclerView rvHealthRecords = rootView.findViewById(id);
      if (rvHealthRecords == null) {
        break missingId;
      }

      id = R.id.spSelectPatient;
      // The spinner is searched across the whole tree, not only inside llPatientID, so it is found
      // wherever the layout places it.
      Spinner spSelectPatient = rootView.findViewById(id);
      if (spSelectPatient == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root element is not a
      // RelativeLayout.
      return new ActivityBloodGlucoseListBinding((RelativeLayout) rootView, binding_includeNoData,
          binding_includeToolbar, llPatientID, rlBGAdd, rvHealthRecords, spSelectPatient);
    }
    // For example, if the spinner is absent, id still equals R.id.spSelectPatient here, and the
    // message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
