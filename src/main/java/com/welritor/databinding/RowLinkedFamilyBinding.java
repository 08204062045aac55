/*
 * Binds a row with a RelativeLayout root holding a circular photo, a LinearLayout and three
 * TextViews, inflated from R.layout.row_linked_family. inflate loads the layout, attaches it only
 * on request, and always returns bind(root). bind resolves all five children by ID before building
 * the object. Unlike the lab rows, the root is not exposed as a named field and is reached only
 * through getRoot().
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
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.welritor.R;

public final class RowLinkedFamilyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularImageView ivPhoto;

  @NonNull
  public final TextView ivPlus;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRelation;

  private RowLinkedFamilyBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularImageView ivPhoto, @NonNull TextView ivPlus, @NonNull LinearLayout llMain,
      @NonNull TextView tvName, @NonNull TextView tvRelation) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.ivPlus = ivPlus;
    this.llMain = llMain;
    this.tvName = tvName;
    this.tvRelation = tvRelation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLinkedFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLinkedFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is deferred to addView, which throws on
    // a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_linked_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLinkedFamilyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPhoto;
      CircularImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      // ivPlus is found as a TextView, so the view with this ID in the layout must be a TextView
      // or a subclass; another type makes the assignment throw ClassCastException.
      id = R.id.ivPlus;
      TextView ivPlus = rootView.findViewById(id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRelation;
      TextView tvRelation = rootView.findViewById(id);
      if (tvRelation == null) {
        break missingId;
      }

      // The RelativeLayout cast runs last, so a root of another type passes every lookup and fails
      // only here with ClassCastException.
      return new RowLinkedFamilyBinding((RelativeLayout) rootView, ivPhoto, ivPlus, llMain, tvName,
          tvRelation);
    }
    // Because the label block returns on success, control gets here only after a break. For
    // example, if tvName is missing, id is R.id.tvName, and neither llMain nor tvRelation is
    // reported even if they are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
