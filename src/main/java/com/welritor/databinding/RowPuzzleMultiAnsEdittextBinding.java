/*
 * Wraps the row_puzzle_multi_ans_edittext layout, a LinearLayout root that also serves as
 * llAnswerEditbox and contains one required EditText, etAnswer. inflate builds the tree, and bind
 * looks up the EditText, reuses the root for the container field, and returns the binding.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class RowPuzzleMultiAnsEdittextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAnswer;

  @NonNull
  public final LinearLayout llAnswerEditbox;

  private RowPuzzleMultiAnsEdittextBinding(@NonNull LinearLayout rootView, @NonNull EditText etAnswer,
      @NonNull LinearLayout llAnswerEditbox) {
    this.rootView = rootView;
    this.etAnswer = etAnswer;
    this.llAnswerEditbox = llAnswerEditbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPuzzleMultiAnsEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPuzzleMultiAnsEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching. attachToParent then decides
    // whether addView runs, and a non-null parent is needed if it does.
    View root = inflater.inflate(R.layout.row_puzzle_multi_ans_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPuzzleMultiAnsEdittextBinding bind(@NonNull View rootView) {
    EditText etAnswer = rootView.findViewById(R.id.etAnswer);
    // etAnswer is the only looked-up child; if it is absent, binding throws with the resource name
    // of R.id.etAnswer.
    if (etAnswer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.etAnswer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // No lookup is needed because llAnswerEditbox is the root. The cast needs the root to be a
    // LinearLayout.
    LinearLayout llAnswerEditbox = (LinearLayout) rootView;

    return new RowPuzzleMultiAnsEdittextBinding((LinearLayout) rootView, etAnswer, llAnswerEditbox);
  }
}
