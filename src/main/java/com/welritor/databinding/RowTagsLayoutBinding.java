/*
 * Binds the row_tags_layout layout, rooted at a RelativeLayout, to three children found by id:
 * ivArrowRight and tvTag as TextViews and rlTag as a RelativeLayout. inflate builds the row and
 * forwards it to bind. bind checks the ids in that order and throws a NullPointerException naming
 * the first one missing.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class RowTagsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ivArrowRight;

  @NonNull
  public final RelativeLayout rlTag;

  @NonNull
  public final TextView tvTag;

  private RowTagsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView ivArrowRight,
      @NonNull RelativeLayout rlTag, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivArrowRight = ivArrowRight;
    this.rlTag = rlTag;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTagsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTagsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated row as the return value, since attaching through the inflater would
    // return the parent instead.
    View root = inflater.inflate(R.layout.row_tags_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTagsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivArrowRight;
      TextView ivArrowRight = rootView.findViewById(id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.rlTag;
      // rlTag comes from findViewById, which also matches the view it is called on. It is the root
      // only if the root itself carries this id, and otherwise it is a distinct child.
      RelativeLayout rlTag = rootView.findViewById(id);
      if (rlTag == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // The root cast is not covered by the null checks. A top view that is not a RelativeLayout
      // throws ClassCastException.
      return new RowTagsLayoutBinding((RelativeLayout) rootView, ivArrowRight, rlTag, tvTag);
    }
    // Example: if rlTag is missing, ivArrowRight was found, id is R.id.rlTag at the break, and
    // tvTag is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
