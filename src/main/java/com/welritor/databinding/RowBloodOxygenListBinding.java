/*
 * Holds typed references to the views of one blood oxygen list row, so an adapter can set the
 * reading, pulse, author, date and note without repeated searches. Inflating always ends in bind,
 * and bind can also be called on an existing row view. Each required child is checked before
 * construction, so a returned binding never holds a null view.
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
 * Binding for row_blood_oxygen_list; rlMainRow is the root itself, and llNote holds
 * tvRecordNote.
 */
public final class RowBloodOxygenListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout rlMainRow;

  @NonNull
  public final TextView tvBPM;

  @NonNull
  public final TextView tvRecordBy;

  @NonNull
  public final TextView tvRecordDate;

  @NonNull
  public final TextView tvRecordNote;

  @NonNull
  public final TextView tvSPO2;

  @NonNull
  public final TextView tvSpo2Title;

  private RowBloodOxygenListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llNote,
      @NonNull LinearLayout rlMainRow, @NonNull TextView tvBPM, @NonNull TextView tvRecordBy,
      @NonNull TextView tvRecordDate, @NonNull TextView tvRecordNote, @NonNull TextView tvSPO2,
      @NonNull TextView tvSpo2Title) {
    this.rootView = rootView;
    this.llNote = llNote;
    this.rlMainRow = rlMainRow;
    this.tvBPM = tvBPM;
    this.tvRecordBy = tvRecordBy;
    this.tvRecordDate = tvRecordDate;
    this.tvRecordNote = tvRecordNote;
    this.tvSPO2 = tvSPO2;
    this.tvSpo2Title = tvSpo2Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBloodOxygenListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBloodOxygenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params while leaving attachment
    // to the next lines; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_blood_oxygen_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBloodOxygenListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks past the constructor with id still set, so the error names the first
    // absent view in the order llNote, tvBPM, tvRecordBy, tvRecordDate, tvRecordNote, tvSPO2,
    // tvSpo2Title.
    missingId: {
      id = R.id.llNote;
      LinearLayout llNote = rootView.findViewById(id);
      if (llNote == null) {
        break missingId;
      }

      // The row container is the root itself, so no lookup can miss it; a root that is not a
      // LinearLayout throws ClassCastException instead.
      LinearLayout rlMainRow = (LinearLayout) rootView;

      id = R.id.tvBPM;
      TextView tvBPM = rootView.findViewById(id);
      if (tvBPM == null) {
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

      id = R.id.tvSPO2;
      TextView tvSPO2 = rootView.findViewById(id);
      if (tvSPO2 == null) {
        break missingId;
      }

      id = R.id.tvSpo2Title;
      TextView tvSpo2Title = rootView.findViewById(id);
      if (tvSpo2Title == null) {
        break missingId;
      }

      // The same root object is passed both as the private root and, through rlMainRow, as a
      // public field.
      return new RowBloodOxygenListBinding((LinearLayout) rootView, llNote, rlMainRow, tvBPM,
          tvRecordBy, tvRecordDate, tvRecordNote, tvSPO2, tvSpo2Title);
    }
    // Converting the id to its package:id/entry name makes the exception say which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
