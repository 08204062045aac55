/*
 * Wraps the row_puzzle_image_slider layout, a LinearLayout root holding one required ImageView,
 * ivSlidingImage. inflate builds the tree, and bind checks that the image view exists before
 * returning a binding that keeps both references.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class RowPuzzleImageSliderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSlidingImage;

  private RowPuzzleImageSliderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSlidingImage) {
    this.rootView = rootView;
    this.ivSlidingImage = ivSlidingImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPuzzleImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPuzzleImageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that parent supplies only layout params. When attachToParent is true,
    // the root is then added, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_puzzle_image_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPuzzleImageSliderBinding bind(@NonNull View rootView) {
    ImageView ivSlidingImage = rootView.findViewById(R.id.ivSlidingImage);
    // A missing ivSlidingImage ends binding with a NullPointerException that names
    // R.id.ivSlidingImage.
    if (ivSlidingImage == null) {
      String missingId = rootView.getResources().getResourceName(R.id.ivSlidingImage);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast needs the inflated root to be a LinearLayout.
    return new RowPuzzleImageSliderBinding((LinearLayout) rootView, ivSlidingImage);
  }
}
