/*
 * Binds the empty-state layout and exposes three of its child views; its RelativeLayout root also
 * fills the rlNoData field. inflate builds R.layout.layout_no_data and passes it to bind. Other
 * bindings, such as the upcoming-consultation one, call bind directly on an already included
 * sub-tree. A missing child ends bind with a NullPointerException naming its id.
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

import com.welritor.R;

public final class LayoutNoDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed TextView; the lookup casts to it, so a view of another class under ivNoData throws
   * ClassCastException.
   */
  @NonNull
  public final TextView ivNoData;

  @NonNull
  public final LinearLayout llNodataTag;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final TextView tvNoData;

  private LayoutNoDataBinding(@NonNull RelativeLayout rootView, @NonNull TextView ivNoData,
      @NonNull LinearLayout llNodataTag, @NonNull RelativeLayout rlNoData,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.llNodataTag = llNodataTag;
    this.rlNoData = rlNoData;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching happens below only when asked, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.layout_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.ivNoData;
      TextView ivNoData = rootView.findViewById(id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.llNodataTag;
      LinearLayout llNodataTag = rootView.findViewById(id);
      if (llNodataTag == null) {
        break missingId;
      }

      // Uses the root itself, with no lookup, so the cast throws ClassCastException if the root is
      // not a RelativeLayout; id still holds llNodataTag here, which is harmless because no break
      // comes before the next assignment.
      RelativeLayout rlNoData = (RelativeLayout) rootView;

      id = R.id.tvNoData;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      // rootView and rlNoData receive the same object.
      return new LayoutNoDataBinding((RelativeLayout) rootView, ivNoData, llNodataTag, rlNoData,
          tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
