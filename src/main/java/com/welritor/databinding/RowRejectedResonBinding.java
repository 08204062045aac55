/*
 * Binds the row_rejected_reson layout, a LinearLayout root holding a CheckBox, cbSelect, and a
 * TextView, tvReason. inflate builds the tree, and bind finds both children by id before returning
 * the binding. If either child is missing, it throws with the id of the first one it could not
 * find.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class RowRejectedResonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final TextView tvReason;

  private RowRejectedResonBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRejectedResonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRejectedResonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached with parent for layout params. A true attachToParent then adds the root,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_rejected_reson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRejectedResonBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.cbSelect;
      // cbSelect is checked first, so if both children are missing, the message names
      // R.id.cbSelect.
      CheckBox cbSelect = rootView.findViewById(id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout.
      return new RowRejectedResonBinding((LinearLayout) rootView, cbSelect, tvReason);
    }
    // Reached only by a break, with id set to the child that was not found. For example, if
    // cbSelect exists but tvReason does not, id is R.id.tvReason.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
