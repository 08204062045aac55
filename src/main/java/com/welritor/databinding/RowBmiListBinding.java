/*
 * Holds typed references to the views of one BMI list row: BMI, height, weight, author, date and
 * note. Callers inflate the layout, which always ends in bind, or call bind on an existing row.
 * Bind checks every required child before it builds the object, so a returned binding never holds
 * a null view, and the first missing one is named in the exception.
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
 * Binding for row_bmi_list; rlMainRow is the root itself, and llNote holds tvRecordNote.
 */
public final class RowBmiListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout rlMainRow;

  @NonNull
  public final TextView tvBMI;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvRecordBy;

  @NonNull
  public final TextView tvRecordDate;

  @NonNull
  public final TextView tvRecordNote;

  @NonNull
  public final TextView tvWeight;

  private RowBmiListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNote,
      @NonNull LinearLayout rlMainRow, @NonNull TextView tvBMI, @NonNull TextView tvHeight,
      @NonNull TextView tvRecordBy, @NonNull TextView tvRecordDate, @NonNull TextView tvRecordNote,
      @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.llNote = llNote;
    this.rlMainRow = rlMainRow;
    this.tvBMI = tvBMI;
    this.tvHeight = tvHeight;
    this.tvRecordBy = tvRecordBy;
    this.tvRecordDate = tvRecordDate;
    this.tvRecordNote = tvRecordNote;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBmiListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBmiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params while attachment stays
    // with the next lines; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_bmi_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBmiListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks past the constructor with id still holding the id tried, so the error
    // names the first absent view in the order llNote, tvBMI, tvHeight, tvRecordBy, tvRecordDate,
    // tvRecordNote, tvWeight.
    missingId: {
      id = R.id.llNote;
      LinearLayout llNote = rootView.findViewById(id);
      if (llNote == null) {
        break missingId;
      }

      // The row container is the root itself, so no lookup can miss it; a root that is not a
      // LinearLayout throws ClassCastException instead.
      LinearLayout rlMainRow = (LinearLayout) rootView;

      id = R.id.tvBMI;
      TextView tvBMI = rootView.findViewById(id);
      if (tvBMI == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      TextView tvHeight = rootView.findViewById(id);
      if (tvHeight == null) {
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

      id = R.id.tvWeight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      return new RowBmiListBinding((LinearLayout) rootView, llNote, rlMainRow, tvBMI, tvHeight,
          tvRecordBy, tvRecordDate, tvRecordNote, tvWeight);
    }
    // The package:id/entry name makes the exception say which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
