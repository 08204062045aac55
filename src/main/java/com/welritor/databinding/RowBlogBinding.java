/*
 * Exposes the views of the row_blog layout through a binding whose root is a CardView. bind looks
 * up the photo, two LinearLayouts and the heading text by id. It takes rlMainRow straight from the
 * root instead of searching for it, so rlMainRow and getRoot always return the same object.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class RowBlogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivBlogPhoto;

  @NonNull
  public final LinearLayout rlBlogDetails;

  @NonNull
  public final LinearLayout rlMain;

  /**
   * Refers to the root card itself, not to a child; see bind.
   */
  @NonNull
  public final CardView rlMainRow;

  @NonNull
  public final TextView tvBlogHead;

  private RowBlogBinding(@NonNull CardView rootView, @NonNull ImageView ivBlogPhoto,
      @NonNull LinearLayout rlBlogDetails, @NonNull LinearLayout rlMain, @NonNull CardView rlMainRow,
      @NonNull TextView tvBlogHead) {
    this.rootView = rootView;
    this.ivBlogPhoto = ivBlogPhoto;
    this.rlBlogDetails = rlBlogDetails;
    this.rlMain = rlMain;
    this.rlMainRow = rlMainRow;
    this.tvBlogHead = tvBlogHead;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below, so bind always sees the
    // row's own root.
    View root = inflater.inflate(R.layout.row_blog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBlogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBlogPhoto;
      ImageView ivBlogPhoto = rootView.findViewById(id);
      if (ivBlogPhoto == null) {
        break missingId;
      }

      id = R.id.rlBlogDetails;
      LinearLayout rlBlogDetails = rootView.findViewById(id);
      if (rlBlogDetails == null) {
        break missingId;
      }

      id = R.id.rlMain;
      LinearLayout rlMain = rootView.findViewById(id);
      if (rlMain == null) {
        break missingId;
      }

      // There is no lookup or null check here, because the root is reused as rlMainRow. Since id
      // is not updated, this step is never the one named in the error. A root that is not a
      // CardView throws ClassCastException here, before tvBlogHead is checked.
      CardView rlMainRow = (CardView) rootView;

      id = R.id.tvBlogHead;
      TextView tvBlogHead = rootView.findViewById(id);
      if (tvBlogHead == null) {
        break missingId;
      }

      // rootView is cast twice to the same type, and both casts refer to the one root object.
      return new RowBlogBinding((CardView) rootView, ivBlogPhoto, rlBlogDetails, rlMain, rlMainRow,
          tvBlogHead);
    }
    // Example: if tvBlogHead is missing, id is left at R.id.tvBlogHead, and its name, ending in
    // id/tvBlogHead, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
