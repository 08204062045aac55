/*
 * Holds typed references to the views of the activity_add_blood_oxygen layout under a
 * RelativeLayout root: bpm, SPO2, date and notes inputs, two RelativeLayout containers, two text
 * views, and the included toolbar held as a ToolbarSimpleBinding. Both inflate overloads end in
 * bind. bind resolves each id in a fixed order and throws a NullPointerException naming the first
 * id that is absent, so a returned binding never has a null field.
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

public final class ActivityAddBloodOxygenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText etBpm;

  @NonNull
  public final TextInputEditText etDate;

  @NonNull
  public final TextInputEditText etNotes;

  @NonNull
  public final TextInputEditText etSPO2;

  @NonNull
  public final TextView ivRightArrow;

  /**
   * Holds the included toolbar's binding object rather than a view, built inside bind from the
   * view found under this id.
   */
  @NonNull
  public final ToolbarSimpleBinding llToolbar;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlSubmit;

  @NonNull
  public final TextView tvTagAdd;

  private ActivityAddBloodOxygenBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText etBpm, @NonNull TextInputEditText etDate,
      @NonNull TextInputEditText etNotes, @NonNull TextInputEditText etSPO2,
      @NonNull TextView ivRightArrow, @NonNull ToolbarSimpleBinding llToolbar,
      @NonNull RelativeLayout rlDate, @NonNull RelativeLayout rlSubmit,
      @NonNull TextView tvTagAdd) {
    this.rootView = rootView;
    this.etBpm = etBpm;
    this.etDate = etDate;
    this.etNotes = etNotes;
    this.etSPO2 = etSPO2;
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

  @NonNull
  public static ActivityAddBloodOxygenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no LayoutParams derived from the XML and stays detached
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBloodOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here, because attachToRoot is false; when
    // attachToParent is true, the root is added to the parent on the next lines.
    View root = inflater.inflate(R.layout.activity_add_blood_oxygen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBloodOxygenBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the id it searched for, which the
    // statements after this block use to build the message.
    missingId: {
      TextInputEditText etBpm;
      id = R.id.etBpm;
      etBpm = rootView.findViewById(id);
      if (etBpm == null) {
        break missingId;
      }

      TextInputEditText etDate;
      id = R.id.etDate;
      etDate = rootView.findViewById(id);
      if (etDate == null) {
        break missingId;
      }

      TextInputEditText etNotes;
      id = R.id.etNotes;
      etNotes = rootView.findViewById(id);
      if (etNotes == null) {
        break missingId;
      }

      TextInputEditText etSPO2;
      id = R.id.etSPO2;
      etSPO2 = rootView.findViewById(id);
      if (etSPO2 == null) {
        break missingId;
      }

      TextView ivRightArrow;
      id = R.id.ivRightArrow;
      ivRightArrow = rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      // Looked up as a generic View and passed to ToolbarSimpleBinding.bind right away, so the
      // toolbar's binding exists before rlDate and the views after it are checked.
      View llToolbar;
      id = R.id.llToolbar;
      llToolbar = rootView.findViewById(id);
      if (llToolbar == null) {
        break missingId;
      }
      ToolbarSimpleBinding binding_llToolbar = ToolbarSimpleBinding.bind(llToolbar);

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

      // The argument order must match the constructor's parameters; the cast fails with
      // ClassCastException if the root is not a RelativeLayout.
      return new ActivityAddBloodOxygenBinding((RelativeLayout) rootView, etBpm, etDate, etNotes,
          etSPO2, ivRightArrow, binding_llToolbar, rlDate, rlSubmit, tvTagAdd);
    }
    // For example, if etSPO2 were absent, etBpm, etDate and etNotes would already be found, and
    // the message would end with the resource name of R.id.etSPO2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
