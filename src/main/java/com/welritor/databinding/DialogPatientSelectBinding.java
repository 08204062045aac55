/*
 * Wraps the dialog_patient_select layout, a CardView root holding two Buttons and a RecyclerView,
 * in a holder of final fields. inflate creates the view tree and hands it to bind. bind finds
 * btAddMoreMember, btClose and rvSelectPatient in that order. At the first one that is absent it
 * leaves the labeled block and throws a NullPointerException with that id's resource name.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class DialogPatientSelectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btAddMoreMember;

  @NonNull
  public final Button btClose;

  @NonNull
  public final RecyclerView rvSelectPatient;

  private DialogPatientSelectBinding(@NonNull CardView rootView, @NonNull Button btAddMoreMember,
      @NonNull Button btClose, @NonNull RecyclerView rvSelectPatient) {
    this.rootView = rootView;
    this.btAddMoreMember = btAddMoreMember;
    this.btClose = btClose;
    this.rvSelectPatient = rvSelectPatient;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPatientSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPatientSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the view is inflated unattached and added by hand, parent only supplies layout
    // parameters unless attachToParent is true, and then a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_patient_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPatientSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each search keeps it on the view being checked; if btClose is missing,
      // id equals R.id.btClose at the break and rvSelectPatient is never searched.
      id = R.id.btAddMoreMember;
      Button btAddMoreMember = rootView.findViewById(id);
      if (btAddMoreMember == null) {
        break missingId;
      }

      id = R.id.btClose;
      Button btClose = rootView.findViewById(id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.rvSelectPatient;
      RecyclerView rvSelectPatient = rootView.findViewById(id);
      if (rvSelectPatient == null) {
        break missingId;
      }

      return new DialogPatientSelectBinding((CardView) rootView, btAddMoreMember, btClose,
          rvSelectPatient);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
