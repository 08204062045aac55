/*
 * Collects sixteen child views of the puzzle screen, under a CoordinatorLayout root, into final
 * typed fields so screen code can reach them directly. inflate builds the tree from
 * R.layout.fragment_puzzel and passes it to bind, which looks the views up one by one in a fixed
 * order. The first lookup that returns null aborts the rest, and the thrown message names that
 * view's resource id. A layout missing several views therefore reports only the earliest one in
 * this order. Field names follow the ids, except bottomSheet, whose id is bottom_sheet.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class FragmentPuzzelBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView bottomSheet;

  /**
   * Typed as plain View, so whatever widget class the layout uses for this id is accepted without
   * a failing cast; callers get only View methods.
   */
  @NonNull
  public final View ivPulse;

  @NonNull
  public final ImageView ivQuestion;

  /**
   * Declared as a RelativeLayout; the lookup in bind casts to this type, so a view of another
   * class under llNextPuzzle throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llNextPuzzle;

  @NonNull
  public final LinearLayout llWinner;

  @NonNull
  public final LinearLayout llWinnerHeader;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RecyclerView rvCenterAnswer;

  @NonNull
  public final RecyclerView rvPuzzle;

  @NonNull
  public final TextView tvArrowWinner;

  @NonNull
  public final TextView tvGuessWord;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTapAndHold;

  /**
   * Takes the views in the same order bind finds them; swapping two arguments of one type, such as
   * rl1 and rl2 or any two TextViews, would still compile yet wire fields to the wrong views.
   */
  private FragmentPuzzelBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView bottomSheet, @NonNull View ivPulse, @NonNull ImageView ivQuestion,
      @NonNull RelativeLayout llNextPuzzle, @NonNull LinearLayout llWinner,
      @NonNull LinearLayout llWinnerHeader, @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2,
      @NonNull RecyclerView rvCenterAnswer, @NonNull RecyclerView rvPuzzle,
      @NonNull TextView tvArrowWinner, @NonNull TextView tvGuessWord, @NonNull TextView tvLeft,
      @NonNull TextView tvRight, @NonNull TextView tvShare, @NonNull TextView tvTapAndHold) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.ivPulse = ivPulse;
    this.ivQuestion = ivQuestion;
    this.llNextPuzzle = llNextPuzzle;
    this.llWinner = llWinner;
    this.llWinnerHeader = llWinnerHeader;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rvCenterAnswer = rvCenterAnswer;
    this.rvPuzzle = rvPuzzle;
    this.tvArrowWinner = tvArrowWinner;
    this.tvGuessWord = tvGuessWord;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvShare = tvShare;
    this.tvTapAndHold = tvTapAndHold;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPuzzelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPuzzelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, so the returned view is the puzzle root; parent, if
    // given, only supplies layout params until addView below.
    View root = inflater.inflate(R.layout.fragment_puzzel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPuzzelBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Each null result breaks out of this block with id left on the view that was not found;
    // reaching the end of the block means all sixteen lookups succeeded.
    missingId: {
      id = R.id.bottom_sheet;
      // Looked up by the id bottom_sheet, which differs from the field name.
      NestedScrollView bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.ivPulse;
      // No narrowing cast applies here because the target type is View.
      View ivPulse = rootView.findViewById(id);
      if (ivPulse == null) {
        break missingId;
      }

      id = R.id.ivQuestion;
      ImageView ivQuestion = rootView.findViewById(id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.llNextPuzzle;
      RelativeLayout llNextPuzzle = rootView.findViewById(id);
      if (llNextPuzzle == null) {
        break missingId;
      }

      id = R.id.llWinner;
      LinearLayout llWinner = rootView.findViewById(id);
      if (llWinner == null) {
        break missingId;
      }

      id = R.id.llWinnerHeader;
      LinearLayout llWinnerHeader = rootView.findViewById(id);
      if (llWinnerHeader == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = rootView.findViewById(id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rvCenterAnswer;
      RecyclerView rvCenterAnswer = rootView.findViewById(id);
      if (rvCenterAnswer == null) {
        break missingId;
      }

      id = R.id.rvPuzzle;
      RecyclerView rvPuzzle = rootView.findViewById(id);
      if (rvPuzzle == null) {
        break missingId;
      }

      id = R.id.tvArrowWinner;
      TextView tvArrowWinner = rootView.findViewById(id);
      if (tvArrowWinner == null) {
        break missingId;
      }

      id = R.id.tvGuessWord;
      TextView tvGuessWord = rootView.findViewById(id);
      if (tvGuessWord == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTapAndHold;
      TextView tvTapAndHold = rootView.findViewById(id);
      if (tvTapAndHold == null) {
        break missingId;
      }

      // The root must itself be a CoordinatorLayout, or this cast throws ClassCastException after
      // all lookups have succeeded.
      return new FragmentPuzzelBinding((CoordinatorLayout) rootView, bottomSheet, ivPulse,
          ivQuestion, llNextPuzzle, llWinner, llWinnerHeader, rl1, rl2, rvCenterAnswer, rvPuzzle,
          tvArrowWinner, tvGuessWord, tvLeft, tvRight, tvShare, tvTapAndHold);
    }
    // Reached only by a break, so id holds the resource id whose lookup returned null; for
    // example, if tvShare and tvTapAndHold are both absent, the message names only tvShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
