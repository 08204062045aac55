/*
 * Holds typed references to the views of the my-account layout, whose root is a LinearLayout, so
 * callers need not search the tree again. Both inflate overloads build the tree and pass its root
 * to bind. bind resolves fifteen children by id in a fixed order, then either builds the binding
 * or throws an error that names the first absent id. The fields are final and set once, so a
 * binding reflects the tree as it was when it was bound.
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

public final class ActivityMyAccountBinding implements ViewBinding {
  /**
   * This is the view that bind received, cast to LinearLayout; getRoot hands it back so callers
   * can place the whole tree.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * It is typed as a TextView, so the view under R.id.ivAddress must be a TextView or a subclass,
   * or the assignment in bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final TextView ivAddress;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlChangePassword;

  @NonNull
  public final RelativeLayout rlLinkFamily;

  @NonNull
  public final RelativeLayout rlProfile;

  @NonNull
  public final RelativeLayout rlReferEarn;

  @NonNull
  public final RelativeLayout rlReviews;

  @NonNull
  public final RelativeLayout rlWallet;

  @NonNull
  public final TextView rlivChangePassword;

  @NonNull
  public final TextView rlivLinkFamily;

  @NonNull
  public final TextView rlivProfile;

  @NonNull
  public final TextView rlivReferEarn;

  @NonNull
  public final TextView rlivReviews;

  @NonNull
  public final TextView rlivWallet;

  @NonNull
  public final TextView tvWallet;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null; the constructor just stores them.
   */
  private ActivityMyAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView ivAddress,
      @NonNull RelativeLayout rlAddress, @NonNull RelativeLayout rlChangePassword,
      @NonNull RelativeLayout rlLinkFamily, @NonNull RelativeLayout rlProfile,
      @NonNull RelativeLayout rlReferEarn, @NonNull RelativeLayout rlReviews,
      @NonNull RelativeLayout rlWallet, @NonNull TextView rlivChangePassword,
      @NonNull TextView rlivLinkFamily, @NonNull TextView rlivProfile,
      @NonNull TextView rlivReferEarn, @NonNull TextView rlivReviews, @NonNull TextView rlivWallet,
      @NonNull TextView tvWallet) {
    this.rootView = rootView;
    this.ivAddress = ivAddress;
    this.rlAddress = rlAddress;
    this.rlChangePassword = rlChangePassword;
    this.rlLinkFamily = rlLinkFamily;
    this.rlProfile = rlProfile;
    this.rlReferEarn = rlReferEarn;
    this.rlReviews = rlReviews;
    this.rlWallet = rlWallet;
    this.rlivChangePassword = rlivChangePassword;
    this.rlivLinkFamily = rlivLinkFamily;
    this.rlivProfile = rlivProfile;
    this.rlivReferEarn = rlivReferEarn;
    this.rlivReviews = rlivReviews;
    this.rlivWallet = rlivWallet;
    this.tvWallet = tvWallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and attach false, the root's layout params are not resolved against any
   * container, and the caller must add the view itself.
   */
  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be resolved; attachment is left to the check
    // below, so bind always receives a detached or separately attached root.
    View root = inflater.inflate(R.layout.activity_my_account, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants. If rlWallet is absent, id holds
   * R.id.rlWallet at the break, the seven later lookups are skipped, and only that id is reported.
   */
  @NonNull
  public static ActivityMyAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ivAddress;
      TextView ivAddress = rootView.findViewById(id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.rlAddress;
      RelativeLayout rlAddress = rootView.findViewById(id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rlChangePassword;
      RelativeLayout rlChangePassword = rootView.findViewById(id);
      if (rlChangePassword == null) {
        break missingId;
      }

      id = R.id.rlLinkFamily;
      RelativeLayout rlLinkFamily = rootView.findViewById(id);
      if (rlLinkFamily == null) {
        break missingId;
      }

      id = R.id.rlProfile;
      RelativeLayout rlProfile = rootView.findViewById(id);
      if (rlProfile == null) {
        break missingId;
      }

      id = R.id.rlReferEarn;
      RelativeLayout rlReferEarn = rootView.findViewById(id);
      if (rlReferEarn == null) {
        break missingId;
      }

      id = R.id.rlReviews;
      RelativeLayout rlReviews = rootView.findViewById(id);
      if (rlReviews == null) {
        break missingId;
      }

      id = R.id.rlWallet;
      RelativeLayout rlWallet = rootView.findViewById(id);
      if (rlWallet == null) {
        break missingId;
      }

      id = R.id.rlivChangePassword;
      TextView rlivChangePassword = rootView.findViewById(id);
      if (rlivChangePassword == null) {
        break missingId;
      }

      id = R.id.rlivLinkFamily;
      TextView rlivLinkFamily = rootView.findViewById(id);
      if (rlivLinkFamily == null) {
        break missingId;
      }

      id = R.id.rlivProfile;
      TextView rlivProfile = rootView.findViewById(id);
      if (rlivProfile == null) {
        break missingId;
      }

      id = R.id.rlivReferEarn;
      TextView rlivReferEarn = rootView.findViewById(id);
      if (rlivReferEarn == null) {
        break missingId;
      }

      id = R.id.rlivReviews;
      TextView rlivReviews = rootView.findViewById(id);
      if (rlivReviews == null) {
        break missingId;
      }

      id = R.id.rlivWallet;
      TextView rlivWallet = rootView.findViewById(id);
      if (rlivWallet == null) {
        break missingId;
      }

      id = R.id.tvWallet;
      TextView tvWallet = rootView.findViewById(id);
      if (tvWallet == null) {
        break missingId;
      }

      // This line runs only after all fifteen lookups succeed; the cast throws ClassCastException
      // if the view given to bind is not a LinearLayout.
      return new ActivityMyAccountBinding((LinearLayout) rootView, ivAddress, rlAddress,
          rlChangePassword, rlLinkFamily, rlProfile, rlReferEarn, rlReviews, rlWallet,
          rlivChangePassword, rlivLinkFamily, rlivProfile, rlivReferEarn, rlivReviews, rlivWallet,
          tvWallet);
    }
    // getResourceName turns the int id into its full package:type/entry name for a readable
    // message; it throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException, so code that handles a broken layout must catch this
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
