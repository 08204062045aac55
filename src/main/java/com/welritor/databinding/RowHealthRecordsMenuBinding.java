/*
 * Gives typed access to the views of a row whose root is a CardView. Both inflate overloads load
 * R.layout.row_health_records_menu and pass the root to bind. bind looks up the two text views by
 * ID, or throws on the first one that is missing, and can also be used on a view inflated
 * elsewhere. rlMainRow and getRoot() return the same card.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class RowHealthRecordsMenuBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView rlMainRow;

  @NonNull
  public final TextView tvForwardArrow;

  @NonNull
  public final TextView tvHealthRecordMenu;

  private RowHealthRecordsMenuBinding(@NonNull CardView rootView, @NonNull CardView rlMainRow,
      @NonNull TextView tvForwardArrow, @NonNull TextView tvHealthRecordMenu) {
    this.rootView = rootView;
    this.rlMainRow = rlMainRow;
    this.tvForwardArrow = tvForwardArrow;
    this.tvHealthRecordMenu = tvHealthRecordMenu;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHealthRecordsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no parent to resolve against, so the
    // caller sets the layout params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHealthRecordsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attaching is done by hand below;
    // passing attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.row_health_records_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHealthRecordsMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView throws
      // ClassCastException rather than the missing-ID error.
      CardView rlMainRow = (CardView) rootView;

      id = R.id.tvForwardArrow;
      TextView tvForwardArrow = rootView.findViewById(id);
      if (tvForwardArrow == null) {
        break missingId;
      }

      id = R.id.tvHealthRecordMenu;
      TextView tvHealthRecordMenu = rootView.findViewById(id);
      if (tvHealthRecordMenu == null) {
        break missingId;
      }

      return new RowHealthRecordsMenuBinding((CardView) rootView, rlMainRow, tvForwardArrow,
          tvHealthRecordMenu);
    }
    // id still holds the first ID whose lookup returned null, so the message names only that view,
    // for example com.welritor:id/tvForwardArrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
