/*
 * Binds the dialog_chemist_welcome layout, whose root is a CardView, to final fields for one
 * ImageView and two TextViews. inflate builds the view tree and passes it to bind. bind searches
 * in the order ivPreferedMedical, tvContinue, tvWelcomeTitle, stops at the first id it cannot find
 * and throws a NullPointerException naming it.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class DialogChemistWelcomeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPreferedMedical;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvWelcomeTitle;

  private DialogChemistWelcomeBinding(@NonNull CardView rootView,
      @NonNull ImageView ivPreferedMedical, @NonNull TextView tvContinue,
      @NonNull TextView tvWelcomeTitle) {
    this.rootView = rootView;
    this.ivPreferedMedical = ivPreferedMedical;
    this.tvContinue = tvContinue;
    this.tvWelcomeTitle = tvWelcomeTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChemistWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChemistWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent adds only layout parameters to the inflation; attaching, when asked for, happens on
    // the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_chemist_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChemistWelcomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, the error path reports the id just
      // searched for; if tvContinue is absent, the message names tvContinue and tvWelcomeTitle is
      // never searched.
      id = R.id.ivPreferedMedical;
      ImageView ivPreferedMedical = rootView.findViewById(id);
      if (ivPreferedMedical == null) {
        break missingId;
      }

      id = R.id.tvContinue;
      TextView tvContinue = rootView.findViewById(id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tvWelcomeTitle;
      TextView tvWelcomeTitle = rootView.findViewById(id);
      if (tvWelcomeTitle == null) {
        break missingId;
      }

      // The root is cast to CardView here, so a layout with another root type throws
      // ClassCastException even when all three views are found.
      return new DialogChemistWelcomeBinding((CardView) rootView, ivPreferedMedical, tvContinue,
          tvWelcomeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
