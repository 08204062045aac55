/*
 * Binds the dialog_custom_progressbar layout, a LinearLayout root holding one ImageView with id
 * progressView. inflate builds the views and bind looks that one view up, returning the holder or
 * throwing a NullPointerException that carries the resource name of the missing id.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class DialogCustomProgressbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null after bind, which fails rather than build the holder without it.
   */
  @NonNull
  public final ImageView progressView;

  private DialogCustomProgressbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView progressView) {
    this.rootView = rootView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.dialog_custom_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomProgressbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressView;
      ImageView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      return new DialogCustomProgressbarBinding((LinearLayout) rootView, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
