/*
 * Holds typed references to the views of one blood glucose list row, so an adapter can fill them
 * without searching the tree each time. Callers either inflate the layout, which always ends in
 * bind, or call bind on a row view they already hold. Bind checks every required child before it
 * builds the object, so a returned binding never holds a null view.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

/**
 * Binding for row_blood_glucose_list; rlMainRow is the root itself, and llNote holds
 * tvRecordNote so hiding it hides the note.
 */
public final class RowBloodGlucoseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout rlMainRow;

  @NonNull
  public final TextView tvBloodGlucose;

  @NonNull
  public final TextView tvMealation;

  @NonNull
  public final TextView tvRecordBy;

  @NonNull
  public final TextView tvRecordDate;

  @NonNull
  public final TextView tvRecordNote;

  private RowBloodGlucoseListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNote,
      @NonNull LinearLayout rlMainRow, @NonNull TextView tvBloodGlucose,
      @NonNull TextView tvMealation, @NonNull TextView tvRecordBy, @NonNull TextView tvRecordDate,
      @NonNull TextView tvRecordNote) {
    this.rootView = rootView;
    this.llNote = llNote;
    this.rlMainRow = rlMainRow;
    this.tvBloodGlucose = tvBloodGlucose;
    this.tvMealation = tvMealation;
    this.tvRecordBy = tvRecordBy;
    this.tvRecordDate = tvRecordDate;
    this.tvRecordNote = tvRecordNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBloodGlucoseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBloodGlucoseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent's layout params
    // while leaving attachment to the next lines; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.row_blood_glucose_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBloodGlucoseListBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out past the constructor, and id still holds the last id tried, so
    // the error names the first absent view in the order llNote, tvBloodGlucose, tvMealation,
    // tvRecordBy, tvRecordDate, tvRecordNote.
    missingId: {
      id = R.id.llNote;
      LinearLayout llNote = rootView.findViewById(id);
      if (llNote == null) {
        break missingId;
      }

      // The row container is the root itself, so it needs no lookup and cannot be missing; a root
      // of another type throws ClassCastException instead of the missing-view error.
      LinearLayout rlMainRow = (LinearLayout) rootView;

      id = R.id.tvBloodGlucose;
      TextView tvBloodGlucose = rootView.findViewById(id);
      if (tvBloodGlucose == null) {
        break missingId;
      }

      id = R.id.tvMealation;
      TextView tvMealation = rootView.findViewById(id);
      if (tvMealation == null) {
        break missingId;
      }

      id = R.id.tvRecordBy;
      TextView tvRecordBy = rootView.findViewById(id);
      if (tvRecordBy == null) {
        break missingId;
      }

      id = R.id.tvRecordDate;
      TextView tvRecordDate = rootView.findViewById(id);
      if (tvRecordDate == null) {
        break missingId;
      }

      id = R.id.tvRecordNote;
      TextView tvRecordNote = rootView.findViewById(id);
      if (tvRecordNote == null) {
        break missingId;
      }

      return new RowBloodGlucoseListBinding((LinearLayout) rootView, llNote, rlMainRow,
          tvBloodGlucose, tvMealation, tvRecordBy, tvRecordDate, tvRecordNote);
    }
    // The resource name, in package:id/entry form, makes the exception say which view the layout
    // lacks rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
