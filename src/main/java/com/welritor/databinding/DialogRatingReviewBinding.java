/*
 * Binds the dialog_rating_review layout to typed fields for a rating bar, a review text input and
 * its wrapping layout, a submit button, and several text views with their containers. Either
 * inflate overload inflates the layout and passes the root to bind. bind looks up each required
 * child by id, stops at the first one missing and throws a NullPointerException that names it.
 * llMain is the root LinearLayout itself rather than a looked-up child, so it and getRoot() are
 * the same object.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welritor.R;

public final class DialogRatingReviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etReview;

  /**
   * A Button, so the view with this id in the layout must be a Button or a subclass of it.
   */
  @NonNull
  public final Button ivSubmitReview;

  @NonNull
  public final LinearLayout llMain;

  /**
   * Standard platform RatingBar; how ratings are read or limited is set in the layout or by the
   * caller, not here.
   */
  @NonNull
  public final RatingBar ratingBar;

  /**
   * Both rl-prefixed fields are LinearLayouts, and bind's lookups require exactly that type or a
   * subclass.
   */
  @NonNull
  public final LinearLayout rlRating;

  @NonNull
  public final LinearLayout rlWriteReview;

  @NonNull
  public final TextInputLayout tlWriteReview;

  @NonNull
  public final TextView tvChemistName;

  @NonNull
  public final TextView tvRateExperience;

  @NonNull
  public final TextView tvTagRatingTitle;

  @NonNull
  public final TextView tvThanksMsg;

  @NonNull
  public final TextView tvWriteReview;

  /**
   * Private and called only from bind, so all thirteen references are checked non-null first;
   * parameter order must match bind's call.
   */
  private DialogRatingReviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etReview, @NonNull Button ivSubmitReview,
      @NonNull LinearLayout llMain, @NonNull RatingBar ratingBar, @NonNull LinearLayout rlRating,
      @NonNull LinearLayout rlWriteReview, @NonNull TextInputLayout tlWriteReview,
      @NonNull TextView tvChemistName, @NonNull TextView tvRateExperience,
      @NonNull TextView tvTagRatingTitle, @NonNull TextView tvThanksMsg,
      @NonNull TextView tvWriteReview) {
    this.rootView = rootView;
    this.etReview = etReview;
    this.ivSubmitReview = ivSubmitReview;
    this.llMain = llMain;
    this.ratingBar = ratingBar;
    this.rlRating = rlRating;
    this.rlWriteReview = rlWriteReview;
    this.tlWriteReview = tlWriteReview;
    this.tvChemistName = tvChemistName;
    this.tvRateExperience = tvRateExperience;
    this.tvTagRatingTitle = tvTagRatingTitle;
    this.tvThanksMsg = tvThanksMsg;
    this.tvWriteReview = tvWriteReview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Root is created detached with no parent layout params; callers show it through getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attaching is done below by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_rating_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingReviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Worked case: if etReview and ivSubmitReview exist but ratingBar does not, id equals
    // R.id.ratingBar when the break runs, so the message ends in "id/ratingBar".
    missingId: {
      id = R.id.etReview;
      // The generic findViewById casts to the variable's type, so a plain EditText with this id
      // throws ClassCastException here instead of returning null.
      TextInputEditText etReview = rootView.findViewById(id);
      if (etReview == null) {
        break missingId;
      }

      id = R.id.ivSubmitReview;
      Button ivSubmitReview = rootView.findViewById(id);
      if (ivSubmitReview == null) {
        break missingId;
      }

      // No id check for llMain: the root is reused, so this cast fails with ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.ratingBar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rlRating;
      LinearLayout rlRating = rootView.findViewById(id);
      if (rlRating == null) {
        break missingId;
      }

      id = R.id.rlWriteReview;
      LinearLayout rlWriteReview = rootView.findViewById(id);
      if (rlWriteReview == null) {
        break missingId;
      }

      id = R.id.tlWriteReview;
      TextInputLayout tlWriteReview = rootView.findViewById(id);
      if (tlWriteReview == null) {
        break missingId;
      }

      id = R.id.tvChemistName;
      TextView tvChemistName = rootView.findViewById(id);
      if (tvChemistName == null) {
        break missingId;
      }

      id = R.id.tvRateExperience;
      TextView tvRateExperience = rootView.findViewById(id);
      if (tvRateExperience == null) {
        break missingId;
      }

      id = R.id.tvTagRatingTitle;
      TextView tvTagRatingTitle = rootView.findViewById(id);
      if (tvTagRatingTitle == null) {
        break missingId;
      }

      id = R.id.tvThanksMsg;
      TextView tvThanksMsg = rootView.findViewById(id);
      if (tvThanksMsg == null) {
        break missingId;
      }

      id = R.id.tvWriteReview;
      TextView tvWriteReview = rootView.findViewById(id);
      if (tvWriteReview == null) {
        break missingId;
      }

      // Any reordering of these same-typed arguments still compiles, so keep them aligned with the
      // constructor's parameter list.
      return new DialogRatingReviewBinding((LinearLayout) rootView, etReview, ivSubmitReview,
          llMain, ratingBar, rlRating, rlWriteReview, tlWriteReview, tvChemistName,
          tvRateExperience, tvTagRatingTitle, tvThanksMsg, tvWriteReview);
    }
    // Translates the int id held at the break into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
