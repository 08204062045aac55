/*
 * Wraps the row_puzzle_answer_center_screen layout, which, like row_puzzle_answer, exposes one
 * required TextView found through R.id.tvAnswer under a LinearLayout root. inflate builds the tree
 * and hands the root to bind, which checks for that child and builds the binding.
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

public final class RowPuzzleAnswerCenterScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAnswer;

  private RowPuzzleAnswerCenterScreenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAnswer) {
    this.rootView = rootView;
    this.tvAnswer = tvAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPuzzleAnswerCenterScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPuzzleAnswerCenterScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but unattached. Attachment happens next only on
    // request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.row_puzzle_answer_center_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPuzzleAnswerCenterScreenBinding bind(@NonNull View rootView) {
    TextView tvAnswer = rootView.findViewById(R.id.tvAnswer);
    // If the layout has no view with this id, binding stops with a NullPointerException carrying
    // the id's resource name.
    if (tvAnswer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvAnswer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Fails with ClassCastException if the root is not a LinearLayout.
    return new RowPuzzleAnswerCenterScreenBinding((LinearLayout) rootView, tvAnswer);
  }
}
