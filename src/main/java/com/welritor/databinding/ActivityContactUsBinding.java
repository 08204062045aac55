/*
 * Binds the contact-us layout, whose top view is a RelativeLayout, to twenty-one public
 * references. These are four TextInputEditText fields with four TextInputLayout fields, several
 * TextViews and RelativeLayouts, and llToolbar, which is a nested ToolbarSimpleBinding rather than
 * a view. inflate inflates R.layout.activity_contact_us and calls bind. bind checks each id in the
 * order the fields are declared and throws naming the first one not found; otherwise it passes
 * every reference to the private constructor.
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

public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etMessage;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPhone;

  /**
   * ivEmail, ivPhone and ivRightArrow are typed as TextView, and bind casts them to that type, so
   * the layout must declare them as TextView or a subclass.
   */
  @NonNull
  public final TextView ivEmail;

  @NonNull
  public final TextView ivPhone;

  @NonNull
  public final TextView ivRightArrow;

  /**
   * Holds the result of ToolbarSimpleBinding.bind applied to the view found under R.id.llToolbar,
   * not that view itself.
   */
  @NonNull
  public final ToolbarSimpleBinding llToolbar;

  @NonNull
  public final RelativeLayout rlContact;

  @NonNull
  public final RelativeLayout rlIcon;

  @NonNull
  public final RelativeLayout rlIcon2;

  @NonNull
  public final RelativeLayout rlSubmit;

  @NonNull
  public final RelativeLayout rlWrite;

  @NonNull
  public final TextInputLayout tlEmail;

  @NonNull
  public final TextInputLayout tlMobile;

  @NonNull
  public final TextInputLayout tlMsg;

  @NonNull
  public final TextInputLayout tlName;

  @NonNull
  public final TextView tvPhoneNo;

  @NonNull
  public final TextView tvTagSubmit;

  @NonNull
  public final TextView tvTagWrite;

  @NonNull
  public final TextView tvTiming;

  /**
   * Called only from bind after every lookup has succeeded. The argument order must match the
   * assignments below, and swapping two arguments of the same type, such as etEmail and etName,
   * would still compile.
   */
  private ActivityContactUsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etMessage,
      @NonNull TextInputEditText etName, @NonNull TextInputEditText etPhone,
      @NonNull TextView ivEmail, @NonNull TextView ivPhone, @NonNull TextView ivRightArrow,
      @NonNull ToolbarSimpleBinding llToolbar, @NonNull RelativeLayout rlContact,
      @NonNull RelativeLayout rlIcon, @NonNull RelativeLayout rlIcon2,
      @NonNull RelativeLayout rlSubmit, @NonNull RelativeLayout rlWrite,
      @NonNull TextInputLayout tlEmail, @NonNull TextInputLayout tlMobile,
      @NonNull TextInputLayout tlMsg, @NonNull TextInputLayout tlName, @NonNull TextView tvPhoneNo,
      @NonNull TextView tvTagSubmit, @NonNull TextView tvTagWrite, @NonNull TextView tvTiming) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etMessage = etMessage;
    this.etName = etName;
    this.etPhone = etPhone;
    this.ivEmail = ivEmail;
    this.ivPhone = ivPhone;
    this.ivRightArrow = ivRightArrow;
    this.llToolbar = llToolbar;
    this.rlContact = rlContact;
    this.rlIcon = rlIcon;
    this.rlIcon2 = rlIcon2;
    this.rlSubmit = rlSubmit;
    this.rlWrite = rlWrite;
    this.tlEmail = tlEmail;
    this.tlMobile = tlMobile;
    this.tlMsg = tlMsg;
    this.tlName = tlName;
    this.tvPhoneNo = tvPhoneNo;
    this.tvTagSubmit = tvTagSubmit;
    this.tvTagWrite = tvTagWrite;
    this.tvTiming = tvTiming;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, because with true the inflater would return parent and bind
    // would search from it. Attaching happens below instead, with addView on a parent that must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null lookup breaks to the throw after this block, with id still naming the view that
    // failed. Only a full pass reaches the return inside the block.
    missingId: {
      id = R.id.etEmail;
      TextInputEditText etEmail = (TextInputEditText) rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etMessage;
      TextInputEditText etMessage = (TextInputEditText) rootView.findViewById(id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.etName;
      TextInputEditText etName = (TextInputEditText) rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      TextInputEditText etPhone = (TextInputEditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivEmail;
      TextView ivEmail = (TextView) rootView.findViewById(id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      TextView ivPhone = (TextView) rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      TextView ivRightArrow = (TextView) rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      // Looked up as a plain View with no cast, because the field stores a binding built from this
      // view rather than the view itself.
      View llToolbar = rootView.findViewById(id);
      if (llToolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception from ToolbarSimpleBinding.bind surfaces
      // before rlContact and the later ids are checked.
      ToolbarSimpleBinding binding_llToolbar = ToolbarSimpleBinding.bind(llToolbar);

      id = R.id.rlContact;
      RelativeLayout rlContact = (RelativeLayout) rootView.findViewById(id);
      if (rlContact == null) {
        break missingId;
      }

      id = R.id.rlIcon;
      RelativeLayout rlIcon = (RelativeLayout) rootView.findViewById(id);
      if (rlIcon == null) {
        break missingId;
      }

      id = R.id.rlIcon2;
      RelativeLayout rlIcon2 = (RelativeLayout) rootView.findViewById(id);
      if (rlIcon2 == null) {
        break missingId;
      }

      id = R.id.rlSubmit;
      RelativeLayout rlSubmit = (RelativeLayout) rootView.findViewById(id);
      if (rlSubmit == null) {
        break missingId;
      }

      id = R.id.rlWrite;
      RelativeLayout rlWrite = (RelativeLayout) rootView.findViewById(id);
      if (rlWrite == null) {
        break missingId;
      }

      id = R.id.tlEmail;
      TextInputLayout tlEmail = (TextInputLayout) rootView.findViewById(id);
      if (tlEmail == null) {
        break missingId;
      }

      id = R.id.tlMobile;
      TextInputLayout tlMobile = (TextInputLayout) rootView.findViewById(id);
      if (tlMobile == null) {
        break missingId;
      }

      id = R.id.tlMsg;
      TextInputLayout tlMsg = (TextInputLayout) rootView.findViewById(id);
      if (tlMsg == null) {
        break missingId;
      }

      id = R.id.tlName;
      TextInputLayout tlName = (TextInputLayout) rootView.findViewById(id);
      if (tlName == null) {
        break missingId;
      }

      id = R.id.tvPhoneNo;
      TextView tvPhoneNo = (TextView) rootView.findViewById(id);
      if (tvPhoneNo == null) {
        break missingId;
      }

      id = R.id.tvTagSubmit;
      TextView tvTagSubmit = (TextView) rootView.findViewById(id);
      if (tvTagSubmit == null) {
        break missingId;
      }

      id = R.id.tvTagWrite;
      TextView tvTagWrite = (TextView) rootView.findViewById(id);
      if (tvTagWrite == null) {
        break missingId;
      }

      id = R.id.tvTiming;
      TextView tvTiming = (TextView) rootView.findViewById(id);
      if (tvTiming == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout here, so a layout whose top view has another type fails
      // with ClassCastException even after every lookup has passed.
      return new ActivityContactUsBinding((RelativeLayout) rootView, etEmail, etMessage, etName,
          etPhone, ivEmail, ivPhone, ivRightArrow, binding_llToolbar, rlContact, rlIcon, rlIcon2,
          rlSubmit, rlWrite, tlEmail, tlMobile, tlMsg, tlName, tvPhoneNo, tvTagSubmit, tvTagWrite,
          tvTiming);
    }
    // getResourceName turns the numeric id into its package:id/name form, so a missing etPhone,
    // for example, is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
