/*
 * Gives typed, non-null access to the views of the activity_forgot_password layout. The inflate
 * overloads build the tree and pass its root to bind. bind searches for nine children in a fixed
 * order and wraps the included toolbar in its own binding. It also reuses the root itself as
 * rlForgotPassword. Construction happens only when every search succeeds; the first failure throws
 * NullPointerException carrying that view's resource name.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welritor.R;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText etMobile;

  @NonNull
  public final TextInputEditText etfpNewPassword;

  @NonNull
  public final TextInputEditText etfpOtp;

  /**
   * The binding of the included toolbar layout, created by ToolbarSimpleBinding.bind during this
   * class's bind.
   */
  @NonNull
  public final ToolbarSimpleBinding include;

  @NonNull
  public final TextView ivForgotPassword;

  /**
   * Refers to the same object as rootView, because bind assigns the root directly instead of
   * searching for it.
   */
  @NonNull
  public final LinearLayout rlForgotPassword;

  @NonNull
  public final TextInputLayout tlMobile;

  @NonNull
  public final TextInputLayout tlOtp;

  @NonNull
  public final TextInputLayout tlPsw;

  @NonNull
  public final TextView tvTagDontWorry;

  private ActivityForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etMobile, @NonNull TextInputEditText etfpNewPassword,
      @NonNull TextInputEditText etfpOtp, @NonNull ToolbarSimpleBinding include,
      @NonNull TextView ivForgotPassword, @NonNull LinearLayout rlForgotPassword,
      @NonNull TextInputLayout tlMobile, @NonNull TextInputLayout tlOtp,
      @NonNull TextInputLayout tlPsw, @NonNull TextView tvTagDontWorry) {
    this.rootView = rootView;
    this.etMobile = etMobile;
    this.etfpNewPassword = etfpNewPassword;
    this.etfpOtp = etfpOtp;
    this.include = include;
    this.ivForgotPassword = ivForgotPassword;
    this.rlForgotPassword = rlForgotPassword;
    this.tlMobile = tlMobile;
    this.tlOtp = tlOtp;
    this.tlPsw = tlPsw;
    this.tvTagDontWorry = tvTagDontWorry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; attachToParent only controls the manual
    // addView. That call requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Each lookup writes its ID here first, so the error path after the labeled block can name
    // exactly which view was absent.
    int id;
    missingId: {
      id = R.id.etMobile;
      TextInputEditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etfpNewPassword;
      TextInputEditText etfpNewPassword = rootView.findViewById(id);
      if (etfpNewPassword == null) {
        break missingId;
      }

      id = R.id.etfpOtp;
      TextInputEditText etfpOtp = rootView.findViewById(id);
      if (etfpOtp == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Throws from inside ToolbarSimpleBinding if the included layout lacks one of its own
      // required children.
      ToolbarSimpleBinding binding_include = ToolbarSimpleBinding.bind(include);

      id = R.id.ivForgotPassword;
      TextView ivForgotPassword = rootView.findViewById(id);
      if (ivForgotPassword == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot break out of the block. It fails with
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout rlForgotPassword = (LinearLayout) rootView;

      id = R.id.tlMobile;
      TextInputLayout tlMobile = rootView.findViewById(id);
      if (tlMobile == null) {
        break missingId;
      }

      id = R.id.tlOtp;
      TextInputLayout tlOtp = rootView.findViewById(id);
      if (tlOtp == null) {
        break missingId;
      }

      id = R.id.tlPsw;
      TextInputLayout tlPsw = rootView.findViewById(id);
      if (tlPsw == null) {
        break missingId;
      }

      id = R.id.tvTagDontWorry;
      TextView tvTagDontWorry = rootView.findViewById(id);
      if (tvTagDontWorry == null) {
        break missingId;
      }

      // The root appears twice in this call, once as rootView and once as rlForgotPassword.
      return new ActivityForgotPasswordBinding((LinearLayout) rootView, etMobile, etfpNewPassword,
          etfpOtp, binding_include, ivForgotPassword, rlForgotPassword, tlMobile, tlOtp, tlPsw,
          tvTagDontWorry);
    }
    // Lookups stop at the first missing view, so only one name is reported even when several are
    // absent. For example, a missing tlMobile is reported even if tlOtp is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
