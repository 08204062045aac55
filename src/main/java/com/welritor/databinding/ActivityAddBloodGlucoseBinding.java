/*
 * Holds typed references to the views of the activity_add_blood_glucose layout under a
 * RelativeLayout root: date, glucose and notes inputs, a before/after radio group, two
 * RelativeLayout containers, two text views, and the included toolbar, which is held as a
 * ToolbarSimpleBinding. inflate creates the layout and hands its root to bind. bind looks up each
 * id in a fixed order, builds the toolbar's binding as soon as that view is found, and throws a
 * NullPointerException naming the first id that is absent.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.welritor.R;

public final class ActivityAddBloodGlucoseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText etDate;

  @NonNull
  public final TextInputEditText etGlucose;

  @NonNull
  public final TextInputEditText etNotes;

  @NonNull
  public final TextView ivRightArrow;

  /**
   * Unlike the other fields, this holds the included toolbar's binding rather than a view, so the
   * toolbar's own views are reached through that object.
   */
  @NonNull
  public final ToolbarSimpleBinding llToolbar;

  @NonNull
  public final RadioButton rbAfter;

  @NonNull
  public final RadioButton rbBefore;

  @NonNull
  public final RadioGroup rgMealSituation;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlSubmit;

  @NonNull
  public final TextView tvTagAdd;

  private ActivityAddBloodGlucoseBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText etDate, @NonNull TextInputEditText etGlucose,
      @NonNull TextInputEditText etNotes, @NonNull TextView ivRightArrow,
      @NonNull ToolbarSimpleBinding llToolbar, @NonNull RadioButton rbAfter,
      @NonNull RadioButton rbBefore, @NonNull RadioGroup rgMealSituation,
      @NonNull RelativeLayout rlDate, @NonNull RelativeLayout rlSubmit,
      @NonNull TextView tvTagAdd) {
    this.rootView = rootView;
    this.etDate = etDate;
    this.etGlucose = etGlucose;
    this.etNotes = etNotes;
    this.ivRightArrow = ivRightArrow;
    this.llToolbar = llToolbar;
    this.rbAfter = rbAfter;
    this.rbBefore = rbBefore;
    this.rgMealSituation = rgMealSituation;
    this.rlDate = rlDate;
    this.rlSubmit = rlSubmit;
    this.tvTagAdd = tvTagAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBloodGlucoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBloodGlucoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards means the root view, not
    // the parent, is what gets bound.
    View root = inflater.inflate(R.layout.activity_add_blood_glucose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBloodGlucoseBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a lookup breaks out of this block, id names
    // the view that failed.
    missingId: {
      TextInputEditText etDate;
      id = R.id.etDate;
      etDate = rootView.findViewById(id);
      if (etDate == null) {
        break missingId;
      }

      TextInputEditText etGlucose;
      id = R.id.etGlucose;
      etGlucose = rootView.findViewById(id);
      if (etGlucose == null) {
        break missingId;
      }

      TextInputEditText etNotes;
      id = R.id.etNotes;
      etNotes = rootView.findViewById(id);
      if (etNotes == null) {
        break missingId;
      }

      // The variable's TextView type decides the cast applied to findViewById's result, so this id
      // must belong to a TextView or a subclass of it.
      TextView ivRightArrow;
      id = R.id.ivRightArrow;
      ivRightArrow = rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      // Looked up as a plain View because only the included layout's root is needed; its binding
      // is built on the next step, before the radio buttons are checked.
      View llToolbar;
      id = R.id.llToolbar;
      llToolbar = rootView.findViewById(id);
      if (llToolbar == null) {
        break missingId;
      }
      ToolbarSimpleBinding binding_llToolbar = ToolbarSimpleBinding.bind(llToolbar);

      RadioButton rbAfter;
      id = R.id.rbAfter;
      rbAfter = rootView.findViewById(id);
      if (rbAfter == null) {
        break missingId;
      }

      RadioButton rbBefore;
      id = R.id.rbBefore;
      rbBefore = rootView.findViewById(id);
      if (rbBefore == null) {
        break missingId;
      }

      RadioGroup rgMealSituation;
      id = R.id.rgMealSituation;
      rgMealSituation = rootView.findViewById(id);
      if (rgMealSituation == null) {
        break missingId;
      }

      RelativeLayout rlDate;
      id = R.id.rlDate;
      rlDate = rootView.findViewById(id);
      if (rlDate == null) {
        break missingId;
      }

      RelativeLayout rlSubmit;
      id = R.id.rlSubmit;
      rlSubmit = rootView.findViewById(id);
      if (rlSubmit == null) {
        break missingId;
      }

      TextView tvTagAdd;
      id = R.id.tvTagAdd;
      tvTagAdd = rootView.findViewById(id);
      if (tvTagAdd == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's top view is a RelativeLayout.
      return new ActivityAddBloodGlucoseBinding((RelativeLayout) rootView, etDate, etGlucose,
          etNotes, ivRightArrow, binding_llToolbar, rbAfter, rbBefore, rgMealSituation, rlDate,
          rlSubmit, tvTagAdd);
    }
    // getResourceName turns the stored int id into a readable package:id/name string for the
    // message; for example, a missing rgMealSituation would be reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
