/*
 * Holds typed references to the views of the row_screening_test layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which finds each child by id and casts the
 * root for both rootView and llMain. If a child id cannot be found, bind throws a
 * NullPointerException naming the first such id. Callers then reach the children through the
 * public final fields and the root through getRoot.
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
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class RowScreeningTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvTitle;

  private RowScreeningTestBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull LinearLayout llMain, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.llMain = llMain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowScreeningTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowScreeningTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the root's layout params, while false keeps it
    // detached. With attach set to true, inflate would return parent itself, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.row_screening_test, parent, false);
    // A null parent with attachToParent true throws here, so callers asking to attach must supply
    // one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowScreeningTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivPhoto;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      // llMain is the root itself, not a child lookup, so it needs no null check and is the same
      // object as rootView. A root of another class throws ClassCastException.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RowScreeningTestBinding((LinearLayout) rootView, ivPhoto, llMain, tvTitle);
    }
    // This is reached only through a break, so id holds the lookup that failed. For example, if
    // tvTitle is absent, id is R.id.tvTitle and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
