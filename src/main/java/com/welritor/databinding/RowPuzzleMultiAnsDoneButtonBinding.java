/*
 * Wraps the row_puzzle_multi_ans_done_button layout, whose root LinearLayout is itself the
 * btSubmitAns view, so bind performs no id lookups. inflate builds the tree, and bind casts the
 * root into both fields.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class RowPuzzleMultiAnsDoneButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btSubmitAns;

  private RowPuzzleMultiAnsDoneButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btSubmitAns) {
    this.rootView = rootView;
    this.btSubmitAns = btSubmitAns;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPuzzleMultiAnsDoneButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPuzzleMultiAnsDoneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is added to it next when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_puzzle_multi_ans_done_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPuzzleMultiAnsDoneButtonBinding bind(@NonNull View rootView) {
    // Rejects a null root by parameter name. No child ids are checked because the binding holds
    // only the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and btSubmitAns are the same object, so anything set on btSubmitAns applies to the
    // whole row.
    return new RowPuzzleMultiAnsDoneButtonBinding((LinearLayout) rootView,
        (LinearLayout) rootView);
  }
}
