/*
 * Binds the dialog_puzzle_winner layout to nineteen typed view fields. These cover a winners list,
 * no-winner text, header and title texts, correct and own-answer lists with their containers, and
 * a bottom divider view. Either inflate overload inflates the layout and defers to bind. bind
 * resolves every child by id in field order and throws a NullPointerException naming the first id
 * it cannot find, so a returned binding has all fields set. llMain needs no lookup because it is
 * the root LinearLayout, the same object getRoot returns.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class DialogPuzzleWinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a TextView, so the layout view with this id must be a TextView or a subclass for bind
   * to succeed.
   */
  @NonNull
  public final TextView ivWinnerIcon;

  @NonNull
  public final LinearLayout llAnswerStatusPart;

  /**
   * A RelativeLayout despite its prefix; changing the layout tag to another ViewGroup makes bind
   * throw ClassCastException at this lookup.
   */
  @NonNull
  public final RelativeLayout llCardWrongAnswer;

  @NonNull
  public final LinearLayout llCorrectAnswer;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llNoWinner;

  @NonNull
  public final RelativeLayout llRightAnswer;

  /**
   * Also a TextView rather than a layout, so only TextView methods are available on this field.
   */
  @NonNull
  public final TextView llWinnerHeader;

  @NonNull
  public final LinearLayout llYourAnswer;

  /**
   * The three RecyclerViews arrive without adapters; whoever uses the binding must attach adapters
   * and layout managers.
   */
  @NonNull
  public final RecyclerView rvCorrectAnswer;

  @NonNull
  public final RecyclerView rvWinners;

  @NonNull
  public final RecyclerView rvYourAnswer;

  @NonNull
  public final TextView tvNoWinnerData;

  @NonNull
  public final TextView tvWinner;

  @NonNull
  public final TextView tvWinnerTitle;

  @NonNull
  public final TextView tvWinnermsg;

  @NonNull
  public final TextView tvlooserTitle;

  @NonNull
  public final TextView tvloosermsg;

  /**
   * Declared as plain View, so any view class with this id satisfies bind and only its absence can
   * fail.
   */
  @NonNull
  public final View viewBottomLine;

  /**
   * Twenty parameters with many repeated types; the order must match the constructor call in bind,
   * since a swap between two same-typed arguments compiles and silently binds the wrong view.
   */
  private DialogPuzzleWinnerBinding(@NonNull LinearLayout rootView, @NonNull TextView ivWinnerIcon,
      @NonNull LinearLayout llAnswerStatusPart, @NonNull RelativeLayout llCardWrongAnswer,
      @NonNull LinearLayout llCorrectAnswer, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llNoWinner, @NonNull RelativeLayout llRightAnswer,
      @NonNull TextView llWinnerHeader, @NonNull LinearLayout llYourAnswer,
      @NonNull RecyclerView rvCorrectAnswer, @NonNull RecyclerView rvWinners,
      @NonNull RecyclerView rvYourAnswer, @NonNull TextView tvNoWinnerData,
      @NonNull TextView tvWinner, @NonNull TextView tvWinnerTitle, @NonNull TextView tvWinnermsg,
      @NonNull TextView tvlooserTitle, @NonNull TextView tvloosermsg,
      @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.ivWinnerIcon = ivWinnerIcon;
    this.llAnswerStatusPart = llAnswerStatusPart;
    this.llCardWrongAnswer = llCardWrongAnswer;
    this.llCorrectAnswer = llCorrectAnswer;
    this.llMain = llMain;
    this.llNoWinner = llNoWinner;
    this.llRightAnswer = llRightAnswer;
    this.llWinnerHeader = llWinnerHeader;
    this.llYourAnswer = llYourAnswer;
    this.rvCorrectAnswer = rvCorrectAnswer;
    this.rvWinners = rvWinners;
    this.rvYourAnswer = rvYourAnswer;
    this.tvNoWinnerData = tvNoWinnerData;
    this.tvWinner = tvWinner;
    this.tvWinnerTitle = tvWinnerTitle;
    this.tvWinnermsg = tvWinnermsg;
    this.tvlooserTitle = tvlooserTitle;
    this.tvloosermsg = tvloosermsg;
    this.viewBottomLine = viewBottomLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPuzzleWinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's own layout_* attributes get no container to apply to, and the
    // root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPuzzleWinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach forced to false builds matching layout params without
    // adding the view; the manual addView below then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_puzzle_winner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPuzzleWinnerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Worked case: if every view through llYourAnswer exists but rvCorrectAnswer is absent, id
    // holds R.id.rvCorrectAnswer at the break and the message ends in "id/rvCorrectAnswer"; later
    // views are never looked up.
    missingId: {
      id = R.id.ivWinnerIcon;
      TextView ivWinnerIcon = rootView.findViewById(id);
      if (ivWinnerIcon == null) {
        break missingId;
      }

      id = R.id.llAnswerStatusPart;
      LinearLayout llAnswerStatusPart = rootView.findViewById(id);
      if (llAnswerStatusPart == null) {
        break missingId;
      }

      id = R.id.llCardWrongAnswer;
      RelativeLayout llCardWrongAnswer = rootView.findViewById(id);
      if (llCardWrongAnswer == null) {
        break missingId;
      }

      id = R.id.llCorrectAnswer;
      LinearLayout llCorrectAnswer = rootView.findViewById(id);
      if (llCorrectAnswer == null) {
        break missingId;
      }

      // Reuses the root for llMain, and this cast throws ClassCastException if the layout's root
      // is not a LinearLayout.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.llNoWinner;
      LinearLayout llNoWinner = rootView.findViewById(id);
      if (llNoWinner == null) {
        break missingId;
      }

      id = R.id.llRightAnswer;
      RelativeLayout llRightAnswer = rootView.findViewById(id);
      if (llRightAnswer == null) {
        break missingId;
      }

      id = R.id.llWinnerHeader;
      TextView llWinnerHeader = rootView.findViewById(id);
      if (llWinnerHeader == null) {
        break missingId;
      }

      id = R.id.llYourAnswer;
      LinearLayout llYourAnswer = rootView.findViewById(id);
      if (llYourAnswer == null) {
        break missingId;
      }

      id = R.id.rvCorrectAnswer;
      RecyclerView rvCorrectAnswer = rootView.findViewById(id);
      if (rvCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.rvWinners;
      RecyclerView rvWinners = rootView.findViewById(id);
      if (rvWinners == null) {
        break missingId;
      }

      id = R.id.rvYourAnswer;
      RecyclerView rvYourAnswer = rootView.findViewById(id);
      if (rvYourAnswer == null) {
        break missingId;
      }

      id = R.id.tvNoWinnerData;
      TextView tvNoWinnerData = rootView.findViewById(id);
      if (tvNoWinnerData == null) {
        break missingId;
      }

      id = R.id.tvWinner;
      TextView tvWinner = rootView.findViewById(id);
      if (tvWinner == null) {
        break missingId;
      }

      id = R.id.tvWinnerTitle;
      TextView tvWinnerTitle = rootView.findViewById(id);
      if (tvWinnerTitle == null) {
        break missingId;
      }

      id = R.id.tvWinnermsg;
      TextView tvWinnermsg = rootView.findViewById(id);
      if (tvWinnermsg == null) {
        break missingId;
      }

      id = R.id.tvlooserTitle;
      TextView tvlooserTitle = rootView.findViewById(id);
      if (tvlooserTitle == null) {
        break missingId;
      }

      id = R.id.tvloosermsg;
      TextView tvloosermsg = rootView.findViewById(id);
      if (tvloosermsg == null) {
        break missingId;
      }

      id = R.id.viewBottomLine;
      // Since the target type is View, no ClassCastException can arise here, unlike the typed
      // lookups above.
      View viewBottomLine = rootView.findViewById(id);
      if (viewBottomLine == null) {
        break missingId;
      }

      return new DialogPuzzleWinnerBinding((LinearLayout) rootView, ivWinnerIcon,
          llAnswerStatusPart, llCardWrongAnswer, llCorrectAnswer, llMain, llNoWinner, llRightAnswer,
          llWinnerHeader, llYourAnswer, rvCorrectAnswer, rvWinners, rvYourAnswer, tvNoWinnerData,
          tvWinner, tvWinnerTitle, tvWinnermsg, tvlooserTitle, tvloosermsg, viewBottomLine);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown, which would replace
    // the intended NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
