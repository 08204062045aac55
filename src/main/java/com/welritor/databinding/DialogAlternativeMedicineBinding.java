/*
 * Holds typed references to the dialog_alternative_medicine layout: its LinearLayout root and the
 * RecyclerView rvAlternative. Either inflate overload inflates the layout and hands it to bind,
 * which finds rvAlternative by id and builds the holder, or throws a NullPointerException naming
 * the missing id.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class DialogAlternativeMedicineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null once bind returns, because bind will not build the holder without it.
   */
  @NonNull
  public final RecyclerView rvAlternative;

  private DialogAlternativeMedicineBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAlternative) {
    this.rootView = rootView;
    this.rvAlternative = rvAlternative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlternativeMedicineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlternativeMedicineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards lets bind work on the
    // layout root in both cases; a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.dialog_alternative_medicine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlternativeMedicineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvAlternative;
      RecyclerView rvAlternative = rootView.findViewById(id);
      if (rvAlternative == null) {
        break missingId;
      }

      return new DialogAlternativeMedicineBinding((LinearLayout) rootView, rvAlternative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
