/*
 * Holds typed references to the views of one blood pressure list row: position symbol, pressure,
 * pulse rate, author, date and note. Inflating always ends in bind, which may also be called on a
 * row view the caller already has. Bind checks every required child before construction, so a
 * returned binding never holds a null view, and a missing one is reported by name.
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
 * Binding for row_blood_pressure_list; rlMainRow is the root itself, and llNote holds
 * tvRecordNote. ivPosition is a TextView showing a symbol for the sitting position.
 */
public final class RowBloodPressureListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up and checked as a TextView, so the layout must use a text view under this id, not an
   * image view.
   */
  @NonNull
  public final TextView ivPosition;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout rlMainRow;

  @NonNull
  public final TextView tvPressure;

  @NonNull
  public final TextView tvPulseRate;

  @NonNull
  public final TextView tvRecordBy;

  @NonNull
  public final TextView tvRecordDate;

  @NonNull
  public final TextView tvRecordNote;

  private RowBloodPressureListBinding(@NonNull LinearLayout rootView, @NonNull TextView ivPosition,
      @NonNull LinearLayout llNote, @NonNull LinearLayout rlMainRow, @NonNull TextView tvPressure,
      @NonNull TextView tvPulseRate, @NonNull TextView tvRecordBy, @NonNull TextView tvRecordDate,
      @NonNull TextView tvRecordNote) {
    this.rootView = rootView;
    this.ivPosition = ivPosition;
    this.llNote = llNote;
    this.rlMainRow = rlMainRow;
    this.tvPressure = tvPressure;
    this.tvPulseRate = tvPulseRate;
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
  public static RowBloodPressureListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBloodPressureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attachment happens below when requested, and
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_blood_pressure_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBloodPressureListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set, so the error names the first absent view in
    // the order ivPosition, llNote, tvPressure, tvPulseRate, tvRecordBy, tvRecordDate,
    // tvRecordNote.
    missingId: {
      id = R.id.ivPosition;
      TextView ivPosition = rootView.findViewById(id);
      if (ivPosition == null) {
        break missingId;
      }

      id = R.id.llNote;
      LinearLayout llNote = rootView.findViewById(id);
      if (llNote == null) {
        break missingId;
      }

      // The row container is the root itself, so it cannot be missing; a root of another type
      // throws ClassCastException rather than the missing-view error.
      LinearLayout rlMainRow = (LinearLayout) rootView;

      id = R.id.tvPressure;
      TextView tvPressure = rootView.findViewById(id);
      if (tvPressure == null) {
        break missingId;
      }

      id = R.id.tvPulseRate;
      TextView tvPulseRate = rootView.findViewById(id);
      if (tvPulseRate == null) {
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

      return new RowBloodPressureListBinding((LinearLayout) rootView, ivPosition, llNote, rlMainRow,
          tvPressure, tvPulseRate, tvRecordBy, tvRecordDate, tvRecordNote);
    }
    // The resource name, in package:id/entry form, tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
