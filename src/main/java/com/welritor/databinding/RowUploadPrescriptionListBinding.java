/*
 * Binds the row_upload_prescription_list layout to typed references for its image view and three
 * linear layouts, so callers need no repeated lookups. Both inflate overloads build the view tree
 * and pass it to bind. bind finds each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The ConstraintLayout root is held
 * privately and returned by getRoot.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class RowUploadPrescriptionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llRemove;

  @NonNull
  public final LinearLayout rlMainRow;

  private RowUploadPrescriptionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivImage, @NonNull LinearLayout llAdd, @NonNull LinearLayout llRemove,
      @NonNull LinearLayout rlMainRow) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llAdd = llAdd;
    this.llRemove = llRemove;
    this.rlMainRow = rlMainRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowUploadPrescriptionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowUploadPrescriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params for the root from it.
    // Passing false keeps the view detached, so the flag below decides attachment.
    View root = inflater.inflate(R.layout.row_upload_prescription_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must not be null, because addView is called on it
      // directly. The one-argument inflate passes false and never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowUploadPrescriptionListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, skips the return and reaches the throw with id
    // still naming the absent view. If ivImage is found but llAdd is not, id holds R.id.llAdd.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = (ImageView) rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llAdd;
      LinearLayout llAdd = (LinearLayout) rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.llRemove;
      LinearLayout llRemove = (LinearLayout) rootView.findViewById(id);
      if (llRemove == null) {
        break missingId;
      }

      id = R.id.rlMainRow;
      LinearLayout rlMainRow = (LinearLayout) rootView.findViewById(id);
      if (rlMainRow == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException, even when
      // all four children were found.
      return new RowUploadPrescriptionListBinding((ConstraintLayout) rootView, ivImage, llAdd,
          llRemove, rlMainRow);
    }
    // Turns the numeric id into its resource name so the failure message names the view, for
    // example "com.welritor:id/llAdd".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
