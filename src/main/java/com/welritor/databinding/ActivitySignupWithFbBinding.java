/*
 * Holds typed references to the views of the sign-up layout, so an activity can reach them without
 * its own lookups. Callers get an instance from inflate, which inflates the layout and forwards to
 * bind, or they call bind directly on a view they already have. bind looks up each required id
 * under the root and passes the results to the private constructor. Since only bind builds
 * instances, every field of a built binding holds a found view, and a missing id ends in an
 * exception rather than a null field. getRoot returns the outer scroll view.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.welritor.R;

import in.aabhasjindal.otptextview.OtpTextView;

/**
 * Each public field is final and assigned once, so a binding stays tied to the view tree it was
 * built from; a new tree needs a new inflate or bind.
 */
public final class ActivitySignupWithFbBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind fills it by casting the view it was given, so
   * that view must be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputEditText etMobile;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputEditText etPincode;

  @NonNull
  public final TextInputEditText etReferralCode;

  @NonNull
  public final CircularImageView ivProfile;

  @NonNull
  public final Button ivRegister;

  @NonNull
  public final LinearLayout llOtp;

  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final RelativeLayout rlRpassword;

  @NonNull
  public final TextInputLayout tlMobile;

  @NonNull
  public final TextInputLayout tlPincode;

  @NonNull
  public final TextInputLayout tlPsw;

  @NonNull
  public final TextInputLayout tlayoutRefferalCode;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBackToLogin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNeedHelp;

  @NonNull
  public final TextView tvResendOtp;

  @NonNull
  public final TextView tvTagChangeMobile;

  @NonNull
  public final TextView tvTagTermsAndConditions;

  /**
   * Private so that bind is the only way to build an instance; it only stores references and
   * relies on bind having checked each one for null.
   */
  private ActivitySignupWithFbBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText etMobile, @NonNull TextInputEditText etPassword,
      @NonNull TextInputEditText etPincode, @NonNull TextInputEditText etReferralCode,
      @NonNull CircularImageView ivProfile, @NonNull Button ivRegister,
      @NonNull LinearLayout llOtp, @NonNull OtpTextView otpView,
      @NonNull RelativeLayout rlRpassword, @NonNull TextInputLayout tlMobile,
      @NonNull TextInputLayout tlPincode, @NonNull TextInputLayout tlPsw,
      @NonNull TextInputLayout tlayoutRefferalCode, @NonNull TextView tvBack,
      @NonNull TextView tvBackToLogin, @NonNull TextView tvName, @NonNull TextView tvNeedHelp,
      @NonNull TextView tvResendOtp, @NonNull TextView tvTagChangeMobile,
      @NonNull TextView tvTagTermsAndConditions) {
    this.rootView = rootView;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.etPincode = etPincode;
    this.etReferralCode = etReferralCode;
    this.ivProfile = ivProfile;
    this.ivRegister = ivRegister;
    this.llOtp = llOtp;
    this.otpView = otpView;
    this.rlRpassword = rlRpassword;
    this.tlMobile = tlMobile;
    this.tlPincode = tlPincode;
    this.tlPsw = tlPsw;
    this.tlayoutRefferalCode = tlayoutRefferalCode;
    this.tvBack = tvBack;
    this.tvBackToLogin = tvBackToLogin;
    this.tvName = tvName;
    this.tvNeedHelp = tvNeedHelp;
    this.tvResendOtp = tvResendOtp;
    this.tvTagChangeMobile = tvTagChangeMobile;
    this.tvTagTermsAndConditions = tvTagTermsAndConditions;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupWithFbBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no layout params from a container until
    // one adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupWithFbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, but attachToRoot
    // is false so that adding the view is left to the caller's flag below.
    View root = inflater.inflate(R.layout.activity_signup_with_fb, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree already holds this layout; findViewById searches the root
   * itself and all its descendants.
   */
  @NonNull
  public static ActivitySignupWithFbBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several ids are missing only the first is
      // reported: a layout lacking both etPincode and tvName reports etPincode.
      id = R.id.etMobile;
      // findViewById's generic result is cast on assignment, so a view with this id that is not a
      // TextInputEditText throws ClassCastException instead of breaking out.
      TextInputEditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPincode;
      TextInputEditText etPincode = rootView.findViewById(id);
      if (etPincode == null) {
        break missingId;
      }

      id = R.id.etReferralCode;
      TextInputEditText etReferralCode = rootView.findViewById(id);
      if (etReferralCode == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      CircularImageView ivProfile = rootView.findViewById(id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivRegister;
      Button ivRegister = rootView.findViewById(id);
      if (ivRegister == null) {
        break missingId;
      }

      id = R.id.llOtp;
      LinearLayout llOtp = rootView.findViewById(id);
      if (llOtp == null) {
        break missingId;
      }

      id = R.id.otpView;
      OtpTextView otpView = rootView.findViewById(id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.rlRpassword;
      RelativeLayout rlRpassword = rootView.findViewById(id);
      if (rlRpassword == null) {
        break missingId;
      }

      id = R.id.tlMobile;
      TextInputLayout tlMobile = rootView.findViewById(id);
      if (tlMobile == null) {
        break missingId;
      }

      id = R.id.tlPincode;
      TextInputLayout tlPincode = rootView.findViewById(id);
      if (tlPincode == null) {
        break missingId;
      }

      id = R.id.tlPsw;
      TextInputLayout tlPsw = rootView.findViewById(id);
      if (tlPsw == null) {
        break missingId;
      }

      id = R.id.tlayoutRefferalCode;
      TextInputLayout tlayoutRefferalCode = rootView.findViewById(id);
      if (tlayoutRefferalCode == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvBackToLogin;
      TextView tvBackToLogin = rootView.findViewById(id);
      if (tvBackToLogin == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNeedHelp;
      TextView tvNeedHelp = rootView.findViewById(id);
      if (tvNeedHelp == null) {
        break missingId;
      }

      id = R.id.tvResendOtp;
      TextView tvResendOtp = rootView.findViewById(id);
      if (tvResendOtp == null) {
        break missingId;
      }

      id = R.id.tvTagChangeMobile;
      TextView tvTagChangeMobile = rootView.findViewById(id);
      if (tvTagChangeMobile == null) {
        break missingId;
      }

      id = R.id.tvTagTermsAndConditions;
      TextView tvTagTermsAndConditions = rootView.findViewById(id);
      if (tvTagTermsAndConditions == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException here even when every child was found.
      return new ActivitySignupWithFbBinding((NestedScrollView) rootView, etMobile, etPassword,
          etPincode, etReferralCode, ivProfile, ivRegister, llOtp, otpView, rlRpassword, tlMobile,
          tlPincode, tlPsw, tlayoutRefferalCode, tvBack, tvBackToLogin, tvName, tvNeedHelp,
          tvResendOtp, tvTagChangeMobile, tvTagTermsAndConditions);
    }
    // getResourceName turns the numeric id into package:type/entry form, so the message reads like
    // Missing required view with ID: pkg:id/etMobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
