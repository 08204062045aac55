/*
 * Binds the views of the activity_add_bmi layout to typed public fields. Both inflate overloads
 * end in bind, which looks up each required view under the given root, wraps the toolbar view in a
 * ToolbarSimpleBinding and passes everything to the private constructor. If a view is missing,
 * bind throws rather than returning an incomplete binding.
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
 * Instances are built only by bind through the private constructor; every field is final and fixed
 * from then on.
 */
public final class ActivityAddBmiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText etDate;

  @NonNull
  public final TextInputEditText etHeight;

  @NonNull
  public final TextInputEditText etNotes;

  @NonNull
  public final TextInputEditText etWeight;

  @NonNull
  public final TextView ivRightArrow;

  /**
   * Holds the nested toolbar binding, not a raw view.
   */
  @NonNull
  public final ToolbarSimpleBinding llToolbar;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlSubmit;

  @NonNull
  public final TextView tvTagAdd;

  private ActivityAddBmiBinding(@NonNull RelativeLayout rootView, @NonNull TextInputEditText etDate,
      @NonNull TextInputEditText etHeight, @NonNull TextInputEditText etNotes,
      @NonNull TextInputEditText etWeight, @NonNull TextView ivRightArrow,
      @NonNull ToolbarSimpleBinding llToolbar, @NonNull RelativeLayout rlDate,
      @NonNull RelativeLayout rlSubmit, @NonNull TextView tvTagAdd) {
    this.rootView = rootView;
    this.etDate = etDate;
    this.etHeight = etHeight;
    this.etNotes = etNotes;
    this.etWeight = etWeight;
    this.ivRightArrow = ivRightArrow;
    this.llToolbar = llToolbar;
    this.rlDate = rlDate;
    this.rlSubmit = rlSubmit;
    this.tvTagAdd = tvTagAdd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is neither attached nor given parent-specific layout
   * parameters.
   */
  @NonNull
  public static ActivityAddBmiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself, which bind
    // expects. The parent is passed only so that matching layout parameters are created.
    View root = inflater.inflate(R.layout.activity_add_bmi, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBmiBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // with its ID so it can be reported.
    int id;
    missingId: {
      id = R.id.etDate;
      TextInputEditText etDate = rootView.findViewById(id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.etHeight;
      TextInputEditText etHeight = rootView.findViewById(id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.etNotes;
      TextInputEditText etNotes = rootView.findViewById(id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.etWeight;
      TextInputEditText etWeight = rootView.findViewById(id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      TextView ivRightArrow = rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      // If a view with this ID exists but has another class, the typed lookups above and below
      // throw ClassCastException, while this untyped one accepts any View.
      View llToolbar = rootView.findViewById(id);
      if (llToolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped only after its view is confirmed non-null.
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

      id = R.id.tvTagAdd;
      TextView tvTagAdd = rootView.findViewById(id);
      if (tvTagAdd == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ActivityAddBmiBinding((RelativeLayout) rootView, etDate, etHeight, etNotes,
          etWeight, ivRightArrow, binding_llToolbar, rlDate, rlSubmit, tvTagAdd);
    }
    // id names the first failed lookup in the order above. For example, if etNotes and tvTagAdd
    // are both missing, only etNotes is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
