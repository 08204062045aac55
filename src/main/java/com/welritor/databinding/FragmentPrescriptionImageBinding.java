/*
 * Wraps the prescription-image layout: a FrameLayout root holding one ImageView. The inflate
 * overloads create the tree from R.layout.fragment_prescription_image and hand it to bind. bind
 * finds the image by id and throws NullPointerException naming that id if it is absent.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class FragmentPrescriptionImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgPrescription;

  private FragmentPrescriptionImageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgPrescription) {
    this.rootView = rootView;
    this.imgPrescription = imgPrescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrescriptionImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrescriptionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_prescription_image, parent, false);
    // Attaching is done here rather than by the inflater, so the inflated root is what gets bound;
    // it requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrescriptionImageBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.imgPrescription;
      // findViewById searches the root and all its descendants, so the ImageView may sit at any
      // depth.
      ImageView imgPrescription = rootView.findViewById(id);
      if (imgPrescription == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; if the image is found under a root of another type,
      // this throws ClassCastException.
      return new FragmentPrescriptionImageBinding((FrameLayout) rootView, imgPrescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
