/*
 * Gives typed, non-null handles to the views of the activity_sign_in layout, whose root is a
 * NestedScrollView. inflate builds the tree and passes its root to bind. bind looks up nine ids: a
 * CardView, two TextInputEditText fields, two TextInputLayouts, a Button, two TextViews and an
 * included toolbar, which it wraps in a ToolbarWhiteCloseBinding. The object is built only if all
 * nine succeed; the first missing id ends bind with a NullPointerException that names it.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welritor.R;

public final class ActivitySignInBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView btCrateNew;

  @NonNull
  public final TextInputEditText etMobile;

  @NonNull
  public final TextInputEditText etPassword;

  /**
   * Nested binding of the included toolbar layout, not a View; the toolbar's child views are
   * reached through this object.
   */
  @NonNull
  public final ToolbarWhiteCloseBinding include;

  @NonNull
  public final Button ivLogin;

  @NonNull
  public final TextInputLayout tlMobile;

  @NonNull
  public final TextInputLayout tlPsw;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvNeedHelp;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private ActivitySignInBinding(@NonNull NestedScrollView rootView, @NonNull CardView btCrateNew,
      @NonNull TextInputEditText etMobile, @NonNull TextInputEditText etPassword,
      @NonNull ToolbarWhiteCloseBinding include, @NonNull Button ivLogin,
      @NonNull TextInputLayout tlMobile, @NonNull TextInputLayout tlPsw,
      @NonNull TextView tvForgotPassword, @NonNull TextView tvNeedHelp) {
    this.rootView = rootView;
    this.btCrateNew = btCrateNew;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.include = include;
    this.ivLogin = ivLogin;
    this.tlMobile = tlMobile;
    this.tlPsw = tlPsw;
    this.tvForgotPassword = tvForgotPassword;
    this.tvNeedHelp = tvNeedHelp;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only applies its layout params. Attaching in the next
    // step keeps the returned view the layout root, which bind needs. attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btCrateNew;
      CardView btCrateNew = rootView.findViewById(id);
      if (btCrateNew == null) {
        break missingId;
      }

      id = R.id.etMobile;
      TextInputEditText etMobile = rootView.findViewById(id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etPassword;
      TextInputEditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.include;
      // The include id resolves to the included layout's root view, which
      // ToolbarWhiteCloseBinding.bind then searches for the toolbar's own views.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      ToolbarWhiteCloseBinding binding_include = ToolbarWhiteCloseBinding.bind(include);

      id = R.id.ivLogin;
      Button ivLogin = rootView.findViewById(id);
      if (ivLogin == null) {
        break missingId;
      }

      id = R.id.tlMobile;
      TextInputLayout tlMobile = rootView.findViewById(id);
      if (tlMobile == null) {
        break missingId;
      }

      id = R.id.tlPsw;
      TextInputLayout tlPsw = rootView.findViewById(id);
      if (tlPsw == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = rootView.findViewById(id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvNeedHelp;
      TextView tvNeedHelp = rootView.findViewById(id);
      if (tvNeedHelp == null) {
        break missingId;
      }

      return new ActivitySignInBinding((NestedScrollView) rootView, btCrateNew, etMobile,
          etPassword, binding_include, ivLogin, tlMobile, tlPsw, tvForgotPassword, tvNeedHelp);
    }
    // Reached only by break, with id still holding the failed lookup. If etMobile is found but
    // etPassword is not, the message names the etPassword id in the form package:id/etPassword.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
