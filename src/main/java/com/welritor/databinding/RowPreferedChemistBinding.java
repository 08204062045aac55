/*
 * Binds the row_prefered_chemist layout: a LinearLayout root containing a LinearLayout and three
 * TextViews. inflate builds the tree and gives its root to bind. bind finds all four children by
 * ID before constructing the object, so its fields are never null. The first absent view raises a
 * NullPointerException that names its ID.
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

import com.welritor.R;

public final class RowPreferedChemistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivShortTitle;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvTitle;

  private RowPreferedChemistBinding(@NonNull LinearLayout rootView, @NonNull TextView ivShortTitle,
      @NonNull LinearLayout llMain, @NonNull TextView tvAddress, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivShortTitle = ivShortTitle;
    this.llMain = llMain;
    this.tvAddress = tvAddress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPreferedChemistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so placing the row is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPreferedChemistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached so that bind gets its own root; when attachToParent is true it
    // is added with addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.row_prefered_chemist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPreferedChemistBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Lookups follow declaration order, so if ivShortTitle and tvTitle are both absent, the
    // exception names ivShortTitle.
    missingId: {
      id = R.id.ivShortTitle;
      TextView ivShortTitle = rootView.findViewById(id);
      if (ivShortTitle == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the bound view is not a LinearLayout.
      return new RowPreferedChemistBinding((LinearLayout) rootView, ivShortTitle, llMain, tvAddress,
          tvTitle);
    }
    // Runs only after a break; the numeric ID becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
