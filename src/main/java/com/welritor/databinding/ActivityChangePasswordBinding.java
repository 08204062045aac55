/*
 * Wraps the activity_change_password layout in an object holding typed references to its old and
 * new password fields, their TextInputLayout wrappers, the submit views and the included toolbar.
 * inflate creates the tree and hands the root to bind. bind looks up each view in a fixed order
 * and returns a binding only if all are present. The first absent view ends the lookups with a
 * NullPointerException carrying that view's resource name. One field, rlChangePassword, is the
 * root itself rather than a looked-up child.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welritor.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText etcpNewPassword;

  @NonNull
  public final TextInputEditText etcpOldPassword;

  @NonNull
  public final TextView ivSubmit;

  @NonNull
  public final RelativeLayout ivcpChangePassword;

  /**
   * Holds the binding of the included toolbar layout, built by ToolbarSimpleBinding.bind, not the
   * raw included view.
   */
  @NonNull
  public final ToolbarSimpleBinding llToolbar;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final RelativeLayout rlChangePassword;

  @NonNull
  public final RelativeLayout rlOldPassword;

  @NonNull
  public final RelativeLayout rlcpNewpassword;

  @NonNull
  public final TextInputLayout tlNewPsw;

  @NonNull
  public final TextInputLayout tlOldPsw;

  @NonNull
  public final TextView tvTagSubmit;

  /**
   * Only bind calls this, after all lookups pass, so every NonNull field holds a found view.
   */
  private ActivityChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText etcpNewPassword, @NonNull TextInputEditText etcpOldPassword,
      @NonNull TextView ivSubmit, @NonNull RelativeLayout ivcpChangePassword,
      @NonNull ToolbarSimpleBinding llToolbar, @NonNull RelativeLayout rlChangePassword,
      @NonNull RelativeLayout rlOldPassword, @NonNull RelativeLayout rlcpNewpassword,
      @NonNull TextInputLayout tlNewPsw, @NonNull TextInputLayout tlOldPsw,
      @NonNull TextView tvTagSubmit) {
    this.rootView = rootView;
    this.etcpNewPassword = etcpNewPassword;
    this.etcpOldPassword = etcpOldPassword;
    this.ivSubmit = ivSubmit;
    this.ivcpChangePassword = ivcpChangePassword;
    this.llToolbar = llToolbar;
    this.rlChangePassword = rlChangePassword;
    this.rlOldPassword = rlOldPassword;
    this.rlcpNewpassword = rlcpNewpassword;
    this.tlNewPsw = tlNewPsw;
    this.tlOldPsw = tlOldPsw;
    this.tvTagSubmit = tvTagSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is this layout's own root; the parent, if
    // any, only lends layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the root of this layout and a RelativeLayout; otherwise a lookup
   * reports a missing id or a cast fails.
   */
  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // A break from any check leaves id set to the view that failed, which the lines after the
    // block report.
    missingId: {
      id = R.id.etcpNewPassword;
      TextInputEditText etcpNewPassword = rootView.findViewById(id);
      if (etcpNewPassword == null) {
        break missingId;
      }

      id = R.id.etcpOldPassword;
      TextInputEditText etcpOldPassword = rootView.findViewById(id);
      if (etcpOldPassword == null) {
        break missingId;
      }

      id = R.id.ivSubmit;
      TextView ivSubmit = rootView.findViewById(id);
      if (ivSubmit == null) {
        break missingId;
      }

      id = R.id.ivcpChangePassword;
      RelativeLayout ivcpChangePassword = rootView.findViewById(id);
      if (ivcpChangePassword == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      View llToolbar = rootView.findViewById(id);
      if (llToolbar == null) {
        break missingId;
      }
      // Views missing inside the toolbar layout throw from ToolbarSimpleBinding.bind, before the
      // remaining lookups here run.
      ToolbarSimpleBinding binding_llToolbar = ToolbarSimpleBinding.bind(llToolbar);

      // The root itself serves as this view, so no lookup or missing-view check applies and this
      // step never breaks out.
      RelativeLayout rlChangePassword = (RelativeLayout) rootView;

      id = R.id.rlOldPassword;
      RelativeLayout rlOldPassword = rootView.findViewById(id);
      if (rlOldPassword == null) {
        break missingId;
      }

      id = R.id.rlcpNewpassword;
      RelativeLayout rlcpNewpassword = rootView.findViewById(id);
      if (rlcpNewpassword == null) {
        break missingId;
      }

      id = R.id.tlNewPsw;
      TextInputLayout tlNewPsw = rootView.findViewById(id);
      if (tlNewPsw == null) {
        break missingId;
      }

      id = R.id.tlOldPsw;
      TextInputLayout tlOldPsw = rootView.findViewById(id);
      if (tlOldPsw == null) {
        break missingId;
      }

      id = R.id.tvTagSubmit;
      TextView tvTagSubmit = rootView.findViewById(id);
      if (tvTagSubmit == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; both it and rlChangePassword refer to the
      // same RelativeLayout.
      return new ActivityChangePasswordBinding((RelativeLayout) rootView, etcpNewPassword,
          etcpOldPassword, ivSubmit, ivcpChangePassword, binding_llToolbar, rlChangePassword,
          rlOldPassword, rlcpNewpassword, tlNewPsw, tlOldPsw, tvTagSubmit);
    }
    // Reached only by a break, e.g. after the tlOldPsw lookup returned null, giving that id's
    // resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
