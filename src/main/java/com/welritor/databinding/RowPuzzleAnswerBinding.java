/*
 * Wraps the row_puzzle_answer layout, whose LinearLayout root holds one required TextView,
 * tvAnswer. inflate builds the tree, and bind checks for that child before returning the binding.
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

public final class RowPuzzleAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAnswer;

  private RowPuzzleAnswerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAnswer) {
    this.rootView = rootView;
    this.tvAnswer = tvAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPuzzleAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPuzzleAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params here; addView runs afterwards when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_puzzle_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPuzzleAnswerBinding bind(@NonNull View rootView) {
    TextView tvAnswer = rootView.findViewById(R.id.tvAnswer);
    // With a single required child, the missing case throws at once with the resource name of
    // R.id.tvAnswer.
    if (tvAnswer == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tvAnswer);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast needs the layout's root to be a LinearLayout.
    return new RowPuzzleAnswerBinding((LinearLayout) rootView, tvAnswer);
  }
}
