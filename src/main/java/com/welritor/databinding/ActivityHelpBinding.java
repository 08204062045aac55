/*
 * Gives typed, non-null access to the views of the activity_help layout: six RelativeLayout rows,
 * six TextViews that pair with them by name, and an app-version text view. bind looks up all
 * thirteen by ID in the order the fields are declared. It builds an instance only when every
 * lookup succeeds; otherwise it throws NullPointerException with the resource name of the first
 * missing view. Neither inflate overload does anything beyond inflating the layout and calling
 * bind.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlAboutUs;

  @NonNull
  public final RelativeLayout rlContactUs;

  @NonNull
  public final RelativeLayout rlFaq;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final RelativeLayout rlTakeATour;

  @NonNull
  public final RelativeLayout rlTermCondition;

  /**
   * The rliv-prefixed fields are declared as TextView, not as image views, so code that uses them
   * must treat them as text views.
   */
  @NonNull
  public final TextView rlivAboutUs;

  @NonNull
  public final TextView rlivContactUs;

  @NonNull
  public final TextView rlivFaq;

  @NonNull
  public final TextView rlivPrivacy;

  @NonNull
  public final TextView rlivTakeATour;

  @NonNull
  public final TextView rlivTermCondition;

  /**
   * The only view not part of a row/text pair; it is found by its own ID like the others.
   */
  @NonNull
  public final TextView tvTagAppVersion;

  private ActivityHelpBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout rlAboutUs,
      @NonNull RelativeLayout rlContactUs, @NonNull RelativeLayout rlFaq,
      @NonNull RelativeLayout rlPrivacy, @NonNull RelativeLayout rlTakeATour,
      @NonNull RelativeLayout rlTermCondition, @NonNull TextView rlivAboutUs,
      @NonNull TextView rlivContactUs, @NonNull TextView rlivFaq, @NonNull TextView rlivPrivacy,
      @NonNull TextView rlivTakeATour, @NonNull TextView rlivTermCondition,
      @NonNull TextView tvTagAppVersion) {
    this.rootView = rootView;
    this.rlAboutUs = rlAboutUs;
    this.rlContactUs = rlContactUs;
    this.rlFaq = rlFaq;
    this.rlPrivacy = rlPrivacy;
    this.rlTakeATour = rlTakeATour;
    this.rlTermCondition = rlTermCondition;
    this.rlivAboutUs = rlivAboutUs;
    this.rlivContactUs = rlivContactUs;
    this.rlivFaq = rlivFaq;
    this.rlivPrivacy = rlivPrivacy;
    this.rlivTakeATour = rlivTakeATour;
    this.rlivTermCondition = rlivTermCondition;
    this.tvTagAppVersion = tvTagAppVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand, so parent only shapes the layout
    // parameters. A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    // Overwritten before every lookup. The value left here when a break happens identifies the
    // view that was absent.
    int id;
    missingId: {
      // The lookup order decides which name is reported when several views are missing. The six
      // rows are checked first, so a missing rlFaq is reported ahead of a missing rlivFaq.
      id = R.id.rlAboutUs;
      RelativeLayout rlAboutUs = rootView.findViewById(id);
      if (rlAboutUs == null) {
        break missingId;
      }

      id = R.id.rlContactUs;
      RelativeLayout rlContactUs = rootView.findViewById(id);
      if (rlContactUs == null) {
        break missingId;
      }

      id = R.id.rlFaq;
      RelativeLayout rlFaq = rootView.findViewById(id);
      if (rlFaq == null) {
        break missingId;
      }

      id = R.id.rlPrivacy;
      RelativeLayout rlPrivacy = rootView.findViewById(id);
      if (rlPrivacy == null) {
        break missingId;
      }

      id = R.id.rlTakeATour;
      RelativeLayout rlTakeATour = rootView.findViewById(id);
      if (rlTakeATour == null) {
        break missingId;
      }

      id = R.id.rlTermCondition;
      RelativeLayout rlTermCondition = rootView.findViewById(id);
      if (rlTermCondition == null) {
        break missingId;
      }

      id = R.id.rlivAboutUs;
      TextView rlivAboutUs = rootView.findViewById(id);
      if (rlivAboutUs == null) {
        break missingId;
      }

      id = R.id.rlivContactUs;
      TextView rlivContactUs = rootView.findViewById(id);
      if (rlivContactUs == null) {
        break missingId;
      }

      id = R.id.rlivFaq;
      TextView rlivFaq = rootView.findViewById(id);
      if (rlivFaq == null) {
        break missingId;
      }

      id = R.id.rlivPrivacy;
      TextView rlivPrivacy = rootView.findViewById(id);
      if (rlivPrivacy == null) {
        break missingId;
      }

      id = R.id.rlivTakeATour;
      TextView rlivTakeATour = rootView.findViewById(id);
      if (rlivTakeATour == null) {
        break missingId;
      }

      id = R.id.rlivTermCondition;
      TextView rlivTermCondition = rootView.findViewById(id);
      if (rlivTermCondition == null) {
        break missingId;
      }

      id = R.id.tvTagAppVersion;
      TextView tvTagAppVersion = rootView.findViewById(id);
      if (tvTagAppVersion == null) {
        break missingId;
      }

      // All thirteen references are non-null at this point. The cast requires the layout's root to
      // be a LinearLayout, or ClassCastException is thrown.
      return new ActivityHelpBinding((LinearLayout) rootView, rlAboutUs, rlContactUs, rlFaq,
          rlPrivacy, rlTakeATour, rlTermCondition, rlivAboutUs, rlivContactUs, rlivFaq,
          rlivPrivacy, rlivTakeATour, rlivTermCondition, tvTagAppVersion);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its package:type/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
