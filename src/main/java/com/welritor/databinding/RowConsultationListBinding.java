/*
 * Binds a consultation list row and exposes its photo, payment-status, date, title and video-icon
 * views as fields. inflate creates the tree and forwards it to bind. bind looks up eight children
 * by ID and takes the ninth, rlMainRow, directly from the root. If any lookup returns null, the
 * block is exited and the exception names that ID. Otherwise one binding is built holding all
 * references, and getRoot and rlMainRow then return the same LinearLayout.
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

import com.mikhaellopez.circularimageview.CircularImageView;
import com.welritor.R;

/**
 * The generated view binding class for the {@code R.layout.row_consultation_list} layout.
 */
public final class RowConsultationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CircularImageView, so bind's cast requires the layout to declare this ID with that class or
   * a subclass.
   */
  @NonNull
  public final CircularImageView ivPhoto;

  @NonNull
  public final LinearLayout llPaymentStatus;

  @NonNull
  public final LinearLayout rlCenter;

  /**
   * The same object as rootView, not a separate child, because bind assigns the root to it.
   */
  @NonNull
  public final LinearLayout rlMainRow;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPaymentStatusIcon;

  @NonNull
  public final TextView tvPaymentStatusText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoIcon;

  private RowConsultationListBinding(@NonNull LinearLayout rootView,
      @NonNull CircularImageView ivPhoto, @NonNull LinearLayout llPaymentStatus,
      @NonNull LinearLayout rlCenter, @NonNull LinearLayout rlMainRow, @NonNull TextView tvDate,
      @NonNull TextView tvPaymentStatusIcon, @NonNull TextView tvPaymentStatusText,
      @NonNull TextView tvTitle, @NonNull TextView tvVideoIcon) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.llPaymentStatus = llPaymentStatus;
    this.rlCenter = rlCenter;
    this.rlMainRow = rlMainRow;
    this.tvDate = tvDate;
    this.tvPaymentStatusIcon = tvPaymentStatusIcon;
    this.tvPaymentStatusText = tvPaymentStatusText;
    this.tvTitle = tvTitle;
    this.tvVideoIcon = tvVideoIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowConsultationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowConsultationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only. It is added to parent just below when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.row_consultation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowConsultationListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First in the lookup order. A layout missing both ivPhoto and tvDate reports only ivPhoto.
      id = R.id.ivPhoto;
      CircularImageView ivPhoto = (CircularImageView) rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.llPaymentStatus;
      LinearLayout llPaymentStatus = (LinearLayout) rootView.findViewById(id);
      if (llPaymentStatus == null) {
        break missingId;
      }

      id = R.id.rlCenter;
      LinearLayout rlCenter = (LinearLayout) rootView.findViewById(id);
      if (rlCenter == null) {
        break missingId;
      }

      // No lookup and no null check, and id is not updated. The root is always present, so this
      // step can never cause the missing-view exception.
      LinearLayout rlMainRow = (LinearLayout) rootView;

      id = R.id.tvDate;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvPaymentStatusIcon;
      TextView tvPaymentStatusIcon = (TextView) rootView.findViewById(id);
      if (tvPaymentStatusIcon == null) {
        break missingId;
      }

      id = R.id.tvPaymentStatusText;
      TextView tvPaymentStatusText = (TextView) rootView.findViewById(id);
      if (tvPaymentStatusText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoIcon;
      TextView tvVideoIcon = (TextView) rootView.findViewById(id);
      if (tvVideoIcon == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. It is the same reference as rlMainRow, so a
      // ClassCastException would already have occurred at the earlier cast.
      return new RowConsultationListBinding((LinearLayout) rootView, ivPhoto, llPaymentStatus,
          rlCenter, rlMainRow, tvDate, tvPaymentStatusIcon, tvPaymentStatusText, tvTitle,
          tvVideoIcon);
    }
    // id holds whichever of the eight looked-up IDs came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
