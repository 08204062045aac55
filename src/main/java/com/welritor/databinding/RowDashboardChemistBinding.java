/*
 * Binds a dashboard chemist row holding a circular photo inside a LinearLayout root. inflate
 * builds the row and calls bind. bind finds ivPhoto by ID and uses the root itself as llMain.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.welritor.R;

/**
 * The generated view binding class for the {@code R.layout.row_dashboard_chemist} layout.
 */
public final class RowDashboardChemistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularImageView ivPhoto;

  /**
   * Same object as rootView. bind assigns the root here instead of searching for an ID.
   */
  @NonNull
  public final LinearLayout llMain;

  private RowDashboardChemistBinding(@NonNull LinearLayout rootView,
      @NonNull CircularImageView ivPhoto, @NonNull LinearLayout llMain) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.llMain = llMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDashboardChemistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDashboardChemistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached by the inflater. The addView below
    // attaches it when requested, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.row_dashboard_chemist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDashboardChemistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPhoto;
      CircularImageView ivPhoto = (CircularImageView) rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      // Needs no null check, because the root was passed in. The cast fails with
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llMain = (LinearLayout) rootView;

      return new RowDashboardChemistBinding((LinearLayout) rootView, ivPhoto, llMain);
    }
    // ivPhoto is the only lookup that can break out, so this message can only ever name that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
