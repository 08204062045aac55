/*
 * Gives typed access to the dialog_pickphoto_prescription layout: a LinearLayout root plus
 * thirteen fields made up of LinearLayouts, a RelativeLayout, an ImageView and TextViews. Either
 * inflate overload inflates the layout and passes the root to bind. bind runs twelve id lookups in
 * field order and builds the holder only if every one succeeds; otherwise it throws a
 * NullPointerException with the resource name of the first missing id. llMain is the root itself,
 * so it is taken by cast rather than by lookup.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class DialogPickphotoPrescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivCamera, ivPhotos and ivTagPrescriptionGuide are typed as TextView, while ivPrescriptionGuide
   * is the only ImageView in the holder.
   */
  @NonNull
  public final TextView ivCamera;

  @NonNull
  public final TextView ivPhotos;

  @NonNull
  public final ImageView ivPrescriptionGuide;

  @NonNull
  public final TextView ivTagPrescriptionGuide;

  @NonNull
  public final LinearLayout llCamera;

  /**
   * Same object as rootView; bind takes it from the root by cast.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llPhotos;

  @NonNull
  public final RelativeLayout rlPrescriptionGuide;

  @NonNull
  public final TextView tvTagCamera;

  @NonNull
  public final TextView tvTagPhotos;

  @NonNull
  public final TextView tvTagPrescriptionGuide;

  @NonNull
  public final TextView tvTagPrescriptionQuestion;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views that bind has already resolved; since the constructor is private and called
   * only from bind, every looked-up view has passed bind's null check first.
   */
  private DialogPickphotoPrescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ivCamera, @NonNull TextView ivPhotos,
      @NonNull ImageView ivPrescriptionGuide, @NonNull TextView ivTagPrescriptionGuide,
      @NonNull LinearLayout llCamera, @NonNull LinearLayout llMain, @NonNull LinearLayout llPhotos,
      @NonNull RelativeLayout rlPrescriptionGuide, @NonNull TextView tvTagCamera,
      @NonNull TextView tvTagPhotos, @NonNull TextView tvTagPrescriptionGuide,
      @NonNull TextView tvTagPrescriptionQuestion, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCamera = ivCamera;
    this.ivPhotos = ivPhotos;
    this.ivPrescriptionGuide = ivPrescriptionGuide;
    this.ivTagPrescriptionGuide = ivTagPrescriptionGuide;
    this.llCamera = llCamera;
    this.llMain = llMain;
    this.llPhotos = llPhotos;
    this.rlPrescriptionGuide = rlPrescriptionGuide;
    this.tvTagCamera = tvTagCamera;
    this.tvTagPhotos = tvTagPhotos;
    this.tvTagPrescriptionGuide = tvTagPrescriptionGuide;
    this.tvTagPrescriptionQuestion = tvTagPrescriptionQuestion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickphotoPrescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickphotoPrescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters; a true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_pickphoto_prescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickphotoPrescriptionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks on null, so id names the failing view; if
    // rlPrescriptionGuide is absent, for example, the exception cites it after seven lookups have
    // run, and the five TextViews after it are never searched.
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

      id = R.id.ivPrescriptionGuide;
      ImageView ivPrescriptionGuide = rootView.findViewById(id);
      if (ivPrescriptionGuide == null) {
        break missingId;
      }

      id = R.id.ivTagPrescriptionGuide;
      TextView ivTagPrescriptionGuide = rootView.findViewById(id);
      if (ivTagPrescriptionGuide == null) {
        break missingId;
      }

      id = R.id.llCamera;
      LinearLayout llCamera = rootView.findViewById(id);
      if (llCamera == null) {
        break missingId;
      }

      // The root cast sits between the llCamera and llPhotos lookups, so a root that is not a
      // LinearLayout throws ClassCastException only after the first five lookups have succeeded.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.llPhotos;
      LinearLayout llPhotos = rootView.findViewById(id);
      if (llPhotos == null) {
        break missingId;
      }

      id = R.id.rlPrescriptionGuide;
      RelativeLayout rlPrescriptionGuide = rootView.findViewById(id);
      if (rlPrescriptionGuide == null) {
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

      id = R.id.tvTagPrescriptionGuide;
      TextView tvTagPrescriptionGuide = rootView.findViewById(id);
      if (tvTagPrescriptionGuide == null) {
        break missingId;
      }

      id = R.id.tvTagPrescriptionQuestion;
      TextView tvTagPrescriptionQuestion = rootView.findViewById(id);
      if (tvTagPrescriptionQuestion == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogPickphotoPrescriptionBinding((LinearLayout) rootView, ivCamera, ivPhotos,
          ivPrescriptionGuide, ivTagPrescriptionGuide, llCamera, llMain, llPhotos,
          rlPrescriptionGuide, tvTagCamera, tvTagPhotos, tvTagPrescriptionGuide,
          tvTagPrescriptionQuestion, tvTitle);
    }
    // The id held at this point belongs to the failed lookup; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
