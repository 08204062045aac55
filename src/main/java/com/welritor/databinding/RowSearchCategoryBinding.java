/*
 * Binds the row_search_category layout, whose root is a CardView, to typed fields. ivImg is found
 * by id, and rlMainRow is the root itself. inflate builds the view tree, optionally adds it to the
 * parent and hands it to bind. bind throws a NullPointerException naming ivImg's id if that child
 * is missing.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class RowSearchCategoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final CardView rlMainRow;

  private RowSearchCategoryBinding(@NonNull CardView rootView, @NonNull ImageView ivImg,
      @NonNull CardView rlMainRow) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.rlMainRow = rlMainRow;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSearchCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSearchCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to addView, because inflating
    // with attach set to true would return the parent instead of the row.
    View root = inflater.inflate(R.layout.row_search_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSearchCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivImg;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      // rlMainRow and rootView are the same CardView. The cast throws ClassCastException if the
      // root is another type.
      CardView rlMainRow = (CardView) rootView;

      return new RowSearchCategoryBinding((CardView) rootView, ivImg, rlMainRow);
    }
    // Only the ivImg lookup can break out of the block, so id is R.id.ivImg whenever this line
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
