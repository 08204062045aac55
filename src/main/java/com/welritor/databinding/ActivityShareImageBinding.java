/*
 * Gives typed, non-null handles to the eight views of the activity_share_image layout under a
 * LinearLayout root: three ImageViews, four TextViews and one more LinearLayout. inflate builds
 * the tree and passes its root to bind. bind looks each view up by id in field order and builds
 * the object only when all eight are found. The first absent id makes bind throw a
 * NullPointerException carrying that id's resource name.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class ActivityShareImageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view bind was given, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivShareImage;

  /**
   * A LinearLayout found inside the root by its own id, separate from rootView.
   */
  @NonNull
  public final LinearLayout llSkip;

  @NonNull
  public final ImageView shareFb;

  @NonNull
  public final TextView shareToOther;

  @NonNull
  public final ImageView shareWa;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleMsg;

  private ActivityShareImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShareImage,
      @NonNull LinearLayout llSkip, @NonNull ImageView shareFb, @NonNull TextView shareToOther,
      @NonNull ImageView shareWa, @NonNull TextView tvClose, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleMsg) {
    this.rootView = rootView;
    this.ivShareImage = ivShareImage;
    this.llSkip = llSkip;
    this.shareFb = shareFb;
    this.shareToOther = shareToOther;
    this.shareWa = shareWa;
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
    this.tvTitleMsg = tvTitleMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params and adding happens below, so bind always receives the
    // layout's own root rather than the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_share_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing only the first is reported:
      // with shareFb and shareWa both absent, the exception names shareFb.
      id = R.id.ivShareImage;
      ImageView ivShareImage = rootView.findViewById(id);
      if (ivShareImage == null) {
        break missingId;
      }

      id = R.id.llSkip;
      LinearLayout llSkip = rootView.findViewById(id);
      if (llSkip == null) {
        break missingId;
      }

      id = R.id.shareFb;
      ImageView shareFb = rootView.findViewById(id);
      if (shareFb == null) {
        break missingId;
      }

      id = R.id.shareToOther;
      TextView shareToOther = rootView.findViewById(id);
      if (shareToOther == null) {
        break missingId;
      }

      id = R.id.shareWa;
      ImageView shareWa = rootView.findViewById(id);
      if (shareWa == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleMsg;
      TextView tvTitleMsg = rootView.findViewById(id);
      if (tvTitleMsg == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, matching getRoot's return type.
      return new ActivityShareImageBinding((LinearLayout) rootView, ivShareImage, llSkip, shareFb,
          shareToOther, shareWa, tvClose, tvTitle, tvTitleMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
