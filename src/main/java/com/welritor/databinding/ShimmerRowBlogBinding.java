/*
 * Binds the shimmer_row_blog layout to typed references for two inner linear layouts and the
 * CardView root. Both inflate overloads pass the inflated tree to bind. bind looks up the two
 * children by id and throws a NullPointerException naming the first one absent. The root is held
 * privately for getRoot and is also exposed as rlMainRow.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class ShimmerRowBlogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout rlBlogDetails;

  @NonNull
  public final LinearLayout rlMain;

  @NonNull
  public final CardView rlMainRow;

  private ShimmerRowBlogBinding(@NonNull CardView rootView, @NonNull LinearLayout rlBlogDetails,
      @NonNull LinearLayout rlMain, @NonNull CardView rlMainRow) {
    this.rootView = rootView;
    this.rlBlogDetails = rlBlogDetails;
    this.rlMain = rlMain;
    this.rlMainRow = rlMainRow;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerRowBlogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerRowBlogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root. The view is attached by
    // the addView below when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_row_blog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerRowBlogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw after this block, with id still set to the failed id. If
    // rlBlogDetails is found but rlMain is not, id holds R.id.rlMain.
    missingId: {
      id = R.id.rlBlogDetails;
      LinearLayout rlBlogDetails = (LinearLayout) rootView.findViewById(id);
      if (rlBlogDetails == null) {
        break missingId;
      }

      id = R.id.rlMain;
      LinearLayout rlMain = (LinearLayout) rootView.findViewById(id);
      if (rlMain == null) {
        break missingId;
      }

      // rlMainRow is the root cast to CardView, not a child, so it cannot be reported missing. A
      // root of another type fails here with a ClassCastException.
      CardView rlMainRow = (CardView) rootView;

      // rootView and rlMainRow receive the same CardView, so getRoot and the field refer to one
      // view.
      return new ShimmerRowBlogBinding((CardView) rootView, rlBlogDetails, rlMain, rlMainRow);
    }
    // Names the missing id in the message, for example "com.welritor:id/rlMain".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
