/*
 * Gives typed, non-null access to the views of the activity_email_verify layout. The inflate
 * overloads build the view tree and pass its root to bind. bind looks up eight required children
 * by ID and wraps the included toolbar in its own binding. It returns an instance only when every
 * lookup succeeds; otherwise it throws NullPointerException naming the first ID it could not find.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welritor.R;

public final class ActivityEmailVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btSubmit;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etOtp;

  @NonNull
  public final TextView ivSubmit;

  @NonNull
  public final TextInputLayout tlOtp;

  /**
   * Holds the included toolbar's binding rather than its raw view, so the toolbar's children are
   * reached through this object.
   */
  @NonNull
  public final ToolbarSimpleWhiteBinding toolbar;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvTagSubmit;

  private ActivityEmailVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btSubmit, @NonNull TextInputEditText etEmail,
      @NonNull TextInputEditText etOtp, @NonNull TextView ivSubmit,
      @NonNull TextInputLayout tlOtp, @NonNull ToolbarSimpleWhiteBinding toolbar,
      @NonNull TextView tvChange, @NonNull TextView tvTagSubmit) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etEmail = etEmail;
    this.etOtp = etOtp;
    this.ivSubmit = ivSubmit;
    this.tlOtp = tlOtp;
    this.toolbar = toolbar;
    this.tvChange = tvChange;
    this.tvTagSubmit = tvTagSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand, so parent only supplies
    // layout parameters. Passing attachToParent true with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_email_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailVerifyBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so a break out of the labeled block leaves it holding the ID
    // that was not found.
    int id;
    missingId: {
      id = R.id.btSubmit;
      RelativeLayout btSubmit = rootView.findViewById(id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etOtp;
      TextInputEditText etOtp = rootView.findViewById(id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.ivSubmit;
      TextView ivSubmit = rootView.findViewById(id);
      if (ivSubmit == null) {
        break missingId;
      }

      id = R.id.tlOtp;
      TextInputLayout tlOtp = rootView.findViewById(id);
      if (tlOtp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind checks the toolbar's own children and throws its own exception if one is
      // missing, before tvChange is searched.
      ToolbarSimpleWhiteBinding binding_toolbar = ToolbarSimpleWhiteBinding.bind(toolbar);

      id = R.id.tvChange;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvTagSubmit;
      TextView tvTagSubmit = rootView.findViewById(id);
      if (tvTagSubmit == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityEmailVerifyBinding((LinearLayout) rootView, btSubmit, etEmail, etOtp,
          ivSubmit, tlOtp, binding_toolbar, tvChange, tvTagSubmit);
    }
    // Reached only through a break. For example, if btSubmit and etEmail are found but etOtp is
    // not, id still equals R.id.etOtp, and the message ends with that ID's name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
