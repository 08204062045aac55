/*
 * Binds an upload row that pairs a circular photo and a title with an upload ProgressBar, inflated
 * from R.layout.row_lab_repots_upload. Both inflate overloads end in bind, which finds ivPhoto,
 * rlCenter, tvTitle and uploadProgress by ID in that order and stops at the first that is missing.
 * rlMainRow is the root itself, so writes through either reference affect the same LinearLayout.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.welritor.R;

public final class RowLabRepotsUploadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularImageView ivPhoto;

  @NonNull
  public final LinearLayout rlCenter;

  @NonNull
  public final LinearLayout rlMainRow;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ProgressBar uploadProgress;

  private RowLabRepotsUploadBinding(@NonNull LinearLayout rootView,
      @NonNull CircularImageView ivPhoto, @NonNull LinearLayout rlCenter,
      @NonNull LinearLayout rlMainRow, @NonNull TextView tvTitle,
      @NonNull ProgressBar uploadProgress) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.rlCenter = rlCenter;
    this.rlMainRow = rlMainRow;
    this.tvTitle = tvTitle;
    this.uploadProgress = uploadProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowLabRepotsUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLabRepotsUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand only when attachToParent is true; in that
    // case the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.row_lab_repots_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLabRepotsUploadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPhoto;
      CircularImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.rlCenter;
      LinearLayout rlCenter = rootView.findViewById(id);
      if (rlCenter == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so it cannot trigger the missing-ID path; a non-LinearLayout
      // root throws ClassCastException here, after ivPhoto and rlCenter have already been found.
      LinearLayout rlMainRow = (LinearLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Checked last, so a layout that lacks both tvTitle and uploadProgress reports tvTitle.
      id = R.id.uploadProgress;
      ProgressBar uploadProgress = rootView.findViewById(id);
      if (uploadProgress == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as rlMainRow, and the result is a
      // holder whose fields cannot be reassigned.
      return new RowLabRepotsUploadBinding((LinearLayout) rootView, ivPhoto, rlCenter, rlMainRow,
          tvTitle, uploadProgress);
    }
    // getResourceName turns the int ID into a readable name such as
    // com.welritor:id/uploadProgress; an ID unknown to these resources would make this call throw
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
