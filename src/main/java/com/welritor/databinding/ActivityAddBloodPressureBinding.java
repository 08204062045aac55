/*
 * Gives callers typed, ready-made references to the views of the activity_add_blood_pressure
 * layout so they need no lookups of their own. Callers either inflate the layout through one of
 * the two inflate methods, which both end in bind, or pass an already inflated root straight to
 * bind. bind finds every required view by ID under that root and wraps the toolbar view in its own
 * ToolbarSimpleBinding. It then hands everything to the private constructor, or throws as soon as
 * one view is absent, so a partly filled object is never returned.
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
import com.welritor.R;

/**
 * Every field is final and set once in the private constructor, so instances come only from bind
 * and their references never change afterwards.
 */
public final class ActivityAddBloodPressureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText etBpm;

  @NonNull
  public final TextInputEditText etDate;

  @NonNull
  public final TextInputEditText etHigh;

  @NonNull
  public final TextInputEditText etLow;

  @NonNull
  public final TextInputEditText etNotes;

  @NonNull
  public final TextView ivBed;

  @NonNull
  public final TextView ivChild;

  @NonNull
  public final TextView ivDumbell;

  @NonNull
  public final TextView ivLabel;

  @NonNull
  public final TextView ivMug;

  @NonNull
  public final TextView ivNone;

  @NonNull
  public final TextView ivPills;

  @NonNull
  public final TextView ivRightArrow;

  /**
   * Unlike the other fields this holds a nested binding rather than a view; the toolbar's own
   * views are reached through it.
   */
  @NonNull
  public final ToolbarSimpleBinding llToolbar;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlSubmit;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTagAdd;

  private ActivityAddBloodPressureBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText etBpm, @NonNull TextInputEditText etDate,
      @NonNull TextInputEditText etHigh, @NonNull TextInputEditText etLow,
      @NonNull TextInputEditText etNotes, @NonNull TextView ivBed, @NonNull TextView ivChild,
      @NonNull TextView ivDumbell, @NonNull TextView ivLabel, @NonNull TextView ivMug,
      @NonNull TextView ivNone, @NonNull TextView ivPills, @NonNull TextView ivRightArrow,
      @NonNull ToolbarSimpleBinding llToolbar, @NonNull RelativeLayout rlDate,
      @NonNull RelativeLayout rlSubmit, @NonNull TextView tvPosition, @NonNull TextView tvTagAdd) {
    this.rootView = rootView;
    this.etBpm = etBpm;
    this.etDate = etDate;
    this.etHigh = etHigh;
    this.etLow = etLow;
    this.etNotes = etNotes;
    this.ivBed = ivBed;
    this.ivChild = ivChild;
    this.ivDumbell = ivDumbell;
    this.ivLabel = ivLabel;
    this.ivMug = ivMug;
    this.ivNone = ivNone;
    this.ivPills = ivPills;
    this.ivRightArrow = ivRightArrow;
    this.llToolbar = llToolbar;
    this.rlDate = rlDate;
    this.rlSubmit = rlSubmit;
    this.tvPosition = tvPosition;
    this.tvTagAdd = tvTagAdd;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower RelativeLayout type, the same type bind casts
   * the root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflated root gets no layout parameters from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityAddBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false, so the inflater returns the layout's own root rather than
    // the parent, and attaching happens separately below. Passing parent still lets the inflater
    // build layout parameters that suit it.
    View root = inflater.inflate(R.layout.activity_add_blood_pressure, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBloodPressureBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // with its ID so it can be reported.
    int id;
    // The label only names the block to leave. It does not clash with the String local of the same
    // name declared after the block, because labels and variables live in separate namespaces.
    missingId: {
      id = R.id.etBpm;
      // findViewById searches this view and its descendants and returns null when nothing matches.
      // The result is cast to the declared type, so a view with this ID but a different class
      // throws ClassCastException instead of breaking out.
      TextInputEditText etBpm = rootView.findViewById(id);
      if (etBpm == null) {
        break missingId;
      }

      id = R.id.etDate;
      TextInputEditText etDate = rootView.findViewById(id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.etHigh;
      TextInputEditText etHigh = rootView.findViewById(id);
      if (etHigh == null) {
        break missingId;
      }

      id = R.id.etLow;
      TextInputEditText etLow = rootView.findViewById(id);
      if (etLow == null) {
        break missingId;
      }

      id = R.id.etNotes;
      TextInputEditText etNotes = rootView.findViewById(id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.ivBed;
      TextView ivBed = rootView.findViewById(id);
      if (ivBed == null) {
        break missingId;
      }

      id = R.id.ivChild;
      TextView ivChild = rootView.findViewById(id);
      if (ivChild == null) {
        break missingId;
      }

      id = R.id.ivDumbell;
      TextView ivDumbell = rootView.findViewById(id);
      if (ivDumbell == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      TextView ivLabel = rootView.findViewById(id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.ivMug;
      TextView ivMug = rootView.findViewById(id);
      if (ivMug == null) {
        break missingId;
      }

      id = R.id.ivNone;
      TextView ivNone = rootView.findViewById(id);
      if (ivNone == null) {
        break missingId;
      }

      id = R.id.ivPills;
      TextView ivPills = rootView.findViewById(id);
      if (ivPills == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      TextView ivRightArrow = rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      View llToolbar = rootView.findViewById(id);
      if (llToolbar == null) {
        break missingId;
      }
      // This runs only after the toolbar view has been found, so the nested binding always
      // receives a non-null view.
      ToolbarSimpleBinding binding_llToolbar = ToolbarSimpleBinding.bind(llToolbar);

      id = R.id.rlDate;
      RelativeLayout rlDate = rootView.findViewById(id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rlSubmit;
      RelativeLayout rlSubmit = rootView.findViewById(id);
      if (rlSubmit == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvTagAdd;
      TextView tvTagAdd = rootView.findViewById(id);
      if (tvTagAdd == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast requires the layout root to be
      // a RelativeLayout; any other root class fails here with ClassCastException.
      return new ActivityAddBloodPressureBinding((RelativeLayout) rootView, etBpm, etDate, etHigh,
          etLow, etNotes, ivBed, ivChild, ivDumbell, ivLabel, ivMug, ivNone, ivPills, ivRightArrow,
          binding_llToolbar, rlDate, rlSubmit, tvPosition, tvTagAdd);
    }
    // id still holds the ID of the lookup that failed. For example, if only etHigh is missing, the
    // etBpm and etDate checks pass and the message names etHigh; with several missing, only the
    // first in the order above is reported. getResourceName returns the package:type/entry form
    // and throws Resources.NotFoundException for an ID without a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
