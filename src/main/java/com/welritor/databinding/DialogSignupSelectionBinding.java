/*
 * Holds typed references to the root and the views of the dialog_signup_selection layout. The
 * inflate overloads produce the tree, and bind checks that each required view exists before
 * constructing the object. If a view is missing, bind throws NullPointerException carrying the
 * resource name of the first id that failed.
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

public final class DialogSignupSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btFacebook;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final TextView tvGpsButton;

  @NonNull
  public final TextView tvNotUsingFacebook;

  private DialogSignupSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btFacebook, @NonNull LinearLayout llMain, @NonNull TextView tvGpsButton,
      @NonNull TextView tvNotUsingFacebook) {
    this.rootView = rootView;
    this.btFacebook = btFacebook;
    this.llMain = llMain;
    this.tvGpsButton = tvGpsButton;
    this.tvNotUsingFacebook = tvNotUsingFacebook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignupSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no container until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignupSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching only happens through addView, which fails if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.dialog_signup_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignupSelectionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // Lookups run in this order, btFacebook then tvGpsButton then tvNotUsingFacebook, and that
      // order decides which name the exception reports when several are absent.
      id = R.id.btFacebook;
      LinearLayout btFacebook = rootView.findViewById(id);
      if (btFacebook == null) {
        break missingId;
      }

      // llMain is not searched for: it is the root cast to LinearLayout, so it shares identity
      // with getRoot and needs no id of its own.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tvGpsButton;
      TextView tvGpsButton = rootView.findViewById(id);
      if (tvGpsButton == null) {
        break missingId;
      }

      id = R.id.tvNotUsingFacebook;
      TextView tvNotUsingFacebook = rootView.findViewById(id);
      if (tvNotUsingFacebook == null) {
        break missingId;
      }

      return new DialogSignupSelectionBinding((LinearLayout) rootView, btFacebook, llMain,
          tvGpsButton, tvNotUsingFacebook);
    }
    // Reached only by a break, so id is the identifier whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
