/*
 * Binds the row_puzzle_winner_list layout, which shows a circular photo and four text views under
 * a LinearLayout root that is also exposed as llMain. inflate builds the tree, and bind checks
 * each child in field order, stopping at the first missing one with an exception naming its id.
 * The fields are set once in the private constructor.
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

import com.mikhaellopez.circularimageview.CircularImageView;
import com.welritor.R;

public final class RowPuzzleWinnerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularImageView ivPhoto;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvWinnerName;

  @NonNull
  public final TextView tvWinnerPhone;

  @NonNull
  public final TextView tvWinningAmount;

  /**
   * Called only from bind after all five lookups have succeeded, so no argument is null.
   */
  private RowPuzzleWinnerListBinding(@NonNull LinearLayout rootView,
      @NonNull CircularImageView ivPhoto, @NonNull LinearLayout llMain, @NonNull TextView tvId,
      @NonNull TextView tvWinnerName, @NonNull TextView tvWinnerPhone,
      @NonNull TextView tvWinningAmount) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.llMain = llMain;
    this.tvId = tvId;
    this.tvWinnerName = tvWinnerName;
    this.tvWinnerPhone = tvWinnerPhone;
    this.tvWinningAmount = tvWinningAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPuzzleWinnerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPuzzleWinnerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but unattached. The root is added to parent next only
    // if attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_puzzle_winner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPuzzleWinnerListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivPhoto;
      // The CircularImageView type comes from the circularimageview library. The lookup returns
      // null if no view has this id.
      CircularImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      // The root is reused as llMain, so this step has no null check. It throws ClassCastException
      // before the remaining lookups if the root is not a LinearLayout.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tvId;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvWinnerName;
      TextView tvWinnerName = rootView.findViewById(id);
      if (tvWinnerName == null) {
        break missingId;
      }

      id = R.id.tvWinnerPhone;
      TextView tvWinnerPhone = rootView.findViewById(id);
      if (tvWinnerPhone == null) {
        break missingId;
      }

      id = R.id.tvWinningAmount;
      TextView tvWinningAmount = rootView.findViewById(id);
      if (tvWinningAmount == null) {
        break missingId;
      }

      // Reached only after every required child was found.
      return new RowPuzzleWinnerListBinding((LinearLayout) rootView, ivPhoto, llMain, tvId,
          tvWinnerName, tvWinnerPhone, tvWinningAmount);
    }
    // Reached only via a break. For example, if ivPhoto, tvId and tvWinnerName exist but
    // tvWinnerPhone does not, id is R.id.tvWinnerPhone, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
