/*
 * Binds the dialog_pick_photo layout to a holder with its LinearLayout root, three LinearLayouts
 * and five TextViews; ivCamera and ivPhotos are typed as TextView. inflate builds the tree and
 * hands it to bind, which looks up the child views by id in field order and throws a
 * NullPointerException naming the first one missing. llMain is never searched for; it is the root
 * itself, so llMain and getRoot return the same object.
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

public final class DialogPickPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivCamera;

  @NonNull
  public final TextView ivPhotos;

  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llPhotos;

  @NonNull
  public final TextView tvTagCamera;

  @NonNull
  public final TextView tvTagPhotos;

  @NonNull
  public final TextView tvTitle;

  private DialogPickPhotoBinding(@NonNull LinearLayout rootView, @NonNull TextView ivCamera,
      @NonNull TextView ivPhotos, @NonNull LinearLayout llCamera, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llPhotos, @NonNull TextView tvTagCamera, @NonNull TextView tvTagPhotos,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCamera = ivCamera;
    this.ivPhotos = ivPhotos;
    this.llCamera = llCamera;
    this.llMain = llMain;
    this.llPhotos = llPhotos;
    this.tvTagCamera = tvTagCamera;
    this.tvTagPhotos = tvTagPhotos;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters; when attachToParent is true it must be non-null for
    // the addView call.
    View root = inflater.inflate(R.layout.dialog_pick_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; once one returns null the block is left with id still set to
    // that view's id, so with llPhotos missing the message names llPhotos and the three TextViews
    // after it are not searched.
    missingId: {
      id = R.id.ivCamera;
      TextView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivPhotos;
      TextView ivPhotos = rootView.findViewById(id);
      if (ivPhotos == null) {
        break missingId;
      }

      id = R.id.llCamera;
      LinearLayout llCamera = rootView.findViewById(id);
      if (llCamera == null) {
        break missingId;
      }

      // llMain takes the root by cast instead of by id, so it needs no null check; a root that is
      // not a LinearLayout throws ClassCastException here, before llPhotos is looked up.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.llPhotos;
      LinearLayout llPhotos = rootView.findViewById(id);
      if (llPhotos == null) {
        break missingId;
      }

      id = R.id.tvTagCamera;
      TextView tvTagCamera = rootView.findViewById(id);
      if (tvTagCamera == null) {
        break missingId;
      }

      id = R.id.tvTagPhotos;
      TextView tvTagPhotos = rootView.findViewById(id);
      if (tvTagPhotos == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPickPhotoBinding((LinearLayout) rootView, ivCamera, ivPhotos, llCamera,
          llMain, llPhotos, tvTagCamera, tvTagPhotos, tvTitle);
    }
    // Builds the exception text from the resource name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
