/*
 * Gives typed, non-null handles to the 21 views of the activity_signup_no_fb layout under a
 * NestedScrollView root. These are six TextInputEditText fields, six TextInputLayouts, an included
 * toolbar, a Button, a LinearLayout, an OtpTextView and five TextViews. inflate builds the tree
 * and passes its root to bind. bind looks each view up by id in field order, wraps the include in
 * a ToolbarWhiteCloseBinding and builds the object only when every lookup succeeds. A missing id
 * instead ends bind with a NullPointerException that names it.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welritor.R;

import in.aabhasjindal.otptextview.OtpTextView;

public final class ActivitySignupNoFbBinding implements ViewBinding {
  /**
   * Kept private; getRoot hands it out typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextInputEditText etFirstname;

  @NonNull
  public final TextInputEditText etLastname;

  @NonNull
  public final TextInputEditText etMobile;

  @NonNull
  public final TextInputEditText etPincode;

  @NonNull
  public final TextInputEditText etReferralCode;

  @NonNull
  public final TextInputEditText etRlPassword;

  /**
   * Nested binding of the included toolbar layout rather than a View; the toolbar's children are
   * read through it.
   */
  @NonNull
  public final ToolbarWhiteCloseBinding include;

  @NonNull
  public final Button ivRegister;

  @NonNull
  public final LinearLayout llOtp;

  /**
   * Typed as OtpTextView from the otptextview library, so callers get that class's methods
   * directly.
   */
  @NonNull
  public final OtpTextView otpView;

  /**
   * Each TextInputLayout is its own field, found by its own id; the binding does not pair it with
   * an edit text.
   */
  @NonNull
  public final TextInputLayout tlFname;

  @NonNull
  public final TextInputLayout tlLname;

  @NonNull
  public final TextInputLayout tlMobile;

  @NonNull
  public final TextInputLayout tlPincode;

  @NonNull
  public final TextInputLayout tlPsw;

  @NonNull
  public final TextInputLayout tlReferralCode;

  @NonNull
  public final TextView tvBackToLogin;

  @NonNull
  public final TextView tvNeedHelp;

  @NonNull
  public final TextView tvResendOtp;

  @NonNull
  public final TextView tvTagChangeMobile;

  @NonNull
  public final TextView tvTagTermsAndConditions;

  /**
   * Private: only bind calls it, and only after all 21 lookups have returned non-null views.
   */
  private ActivitySignupNoFbBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText etFirstname, @NonNull TextInputEditText etLastname,
      @NonNull TextInputEditText etMobile, @NonNull TextInputEditText etPincode,
      @NonNull TextInputEditText etReferralCode, @NonNull TextInputEditText etRlPassword,
      @NonNull ToolbarWhiteCloseBinding include, @NonNull Button ivRegister,
      @NonNull LinearLayout llOtp, @NonNull OtpTextView otpView, @NonNull TextInputLayout tlFname,
      @NonNull TextInputLayout tlLname, @NonNull TextInputLayout tlMobile,
      @NonNull TextInputLayout tlPincode, @NonNull TextInputLayout tlPsw,
      @NonNull TextInputLayout tlReferralCode, @NonNull TextView tvBackToLogin,
      @NonNull TextView tvNeedHelp, @NonNull TextView tvResendOtp,
      @NonNull TextView tvTagChangeMobile, @NonNull TextView tvTagTermsAndConditions) {
    this.rootView = rootView;
    this.etFirstname = etFirstname;
    this.etLastname = etLastname;
    this.etMobile = etMobile;
    this.etPincode = etPincode;
    this.etReferralCode = etReferralCode;
    this.etRlPassword = etRlPassword;
    this.include = include;
    this.ivRegister = ivRegister;
    this.llOtp = llOtp;
    this.otpView = otpView;
    this.tlFname = tlFname;
    this.tlLname = tlLname;
    this.tlMobile = tlMobile;
    this.tlPincode = tlPincode;
    this.tlPsw = tlPsw;
    this.tlReferralCode = tlReferralCode;
    this.tvBackToLogin = tvBackToLogin;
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
  public static ActivitySignupNoFbBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupNoFbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only its layout params. Attaching below rather than through inflate keeps
    // root equal to the layout's own root view, which bind and its root cast need. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_signup_no_fb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupNoFbBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // findViewById searches rootView and its descendants. Its generic result is cast to the
      // declared type, so a view of another class under this id throws ClassCastException rather
      // than breaking out.
      id = R.id.etFirstname;
      TextInputEditText etFirstname = rootView.findViewById(id);
      if (etFirstname == null) {
        break missingId;
      }

      id = R.id.etLastname;
      TextInputEditText etLastname = rootView.findViewById(id);
      if (etLastname == null) {
        break missingId;
      }

      id = R.id.etMobile;
      TextInputEditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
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

      id = R.id.etRlPassword;
      TextInputEditText etRlPassword = rootView.findViewById(id);
      if (etRlPassword == null) {
        break missingId;
      }

      id = R.id.include;
      // For an include, the found view is the included layout's root, which
      // ToolbarWhiteCloseBinding.bind searches for the toolbar's own views.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      ToolbarWhiteCloseBinding binding_include = ToolbarWhiteCloseBinding.bind(include);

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

      id = R.id.tlFname;
      TextInputLayout tlFname = rootView.findViewById(id);
      if (tlFname == null) {
        break missingId;
      }

      id = R.id.tlLname;
      TextInputLayout tlLname = rootView.findViewById(id);
      if (tlLname == null) {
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

      // Lookup order decides which missing view is reported: with tlReferralCode and tvResendOtp
      // both absent, the exception names tlReferralCode because it is checked first.
      id = R.id.tlReferralCode;
      TextInputLayout tlReferralCode = rootView.findViewById(id);
      if (tlReferralCode == null) {
        break missingId;
      }

      id = R.id.tvBackToLogin;
      TextView tvBackToLogin = rootView.findViewById(id);
      if (tvBackToLogin == null) {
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

      // The root cast requires the layout root to be a NestedScrollView; every other argument is
      // known non-null here.
      return new ActivitySignupNoFbBinding((NestedScrollView) rootView, etFirstname, etLastname,
          etMobile, etPincode, etReferralCode, etRlPassword, binding_include, ivRegister, llOtp,
          otpView, tlFname, tlLname, tlMobile, tlPincode, tlPsw, tlReferralCode, tvBackToLogin,
          tvNeedHelp, tvResendOtp, tvTagChangeMobile, tvTagTermsAndConditions);
    }
    // Reached only by break, with id left at the failed lookup. If tlPsw is found but
    // tlReferralCode is not, id is R.id.tlReferralCode and the message ends with
    // package:id/tlReferralCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
