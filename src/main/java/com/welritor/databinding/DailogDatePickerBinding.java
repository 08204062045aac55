/*
 * Binds the dailog_date_picker layout, whose root must be a LinearLayout, to a holder that exposes
 * its DatePicker; inflate builds the view tree and passes it to bind, which looks up datePicker1
 * and throws a NullPointerException naming that id if it is absent.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class DailogDatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DatePicker datePicker1;

  private DailogDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull DatePicker datePicker1) {
    this.rootView = rootView;
    this.datePicker1 = datePicker1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters here; when attachToParent is true it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.dailog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogDatePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.datePicker1;
      DatePicker datePicker1 = rootView.findViewById(id);
      if (datePicker1 == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a wrong root type shows up as a
      // ClassCastException rather than as the missing-view message.
      return new DailogDatePickerBinding((LinearLayout) rootView, datePicker1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
