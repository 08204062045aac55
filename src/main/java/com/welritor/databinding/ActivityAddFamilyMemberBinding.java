/*
 * Maps the views of the activity_add_family_member layout onto typed public fields for the screen
 * that uses it. Both inflate overloads inflate the layout without attaching it, attach it by hand
 * on request, and then call bind. bind checks twenty-five IDs under the root in a fixed order. It
 * wraps the toolbar view in a ToolbarSimpleBinding and builds the object through the private
 * constructor. The first missing ID aborts the whole bind with an exception that names it, so no
 * field of a returned binding is ever null.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welritor.R;

/**
 * The private constructor is reached only from bind, and every field is final, so a binding's
 * references stay as they were found.
 */
public final class ActivityAddFamilyMemberBinding implements ViewBinding {
  /**
   * Typed LinearLayout here, unlike the RelativeLayout roots of the sibling bindings; bind casts
   * to this same type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbPatientAvailable;

  @NonNull
  public final TextInputEditText etDate;

  @NonNull
  public final TextInputEditText etFirstname;

  @NonNull
  public final TextInputEditText etLastname;

  @NonNull
  public final TextInputEditText etMobile;

  @NonNull
  public final TextInputEditText etPatientId;

  @NonNull
  public final TextView ivSubmit;

  /**
   * Looked up and stored as a RelativeLayout; the rl and ll prefixes across these fields do not
   * match a single container type.
   */
  @NonNull
  public final RelativeLayout llBloodGroup;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llNotPatientId;

  @NonNull
  public final LinearLayout llPatientCodeDisplay;

  @NonNull
  public final LinearLayout llPatientId;

  /**
   * A nested binding; the toolbar's child views are reached through it rather than through this
   * class.
   */
  @NonNull
  public final ToolbarSimpleBinding llToolbar;

  @NonNull
  public final RelativeLayout lyGiftList;

  @NonNull
  public final RelativeLayout rlDOB2;

  @NonNull
  public final RelativeLayout rlDate;

  /**
   * Typed LinearLayout, while rlDate and rlDOB2 are RelativeLayout; changing the container type in
   * the layout also needs the type here and in bind changed.
   */
  @NonNull
  public final LinearLayout rlSubmit;

  /**
   * Both spinners are bound only as views; their adapters and selection are left to the caller.
   */
  @NonNull
  public final AppCompatSpinner spBloodGroup;

  @NonNull
  public final AppCompatSpinner spRelation;

  /**
   * The TextInputLayout wrappers are bound separately from the TextInputEditText fields, so both
   * the wrapper and the inner field are reachable.
   */
  @NonNull
  public final TextInputLayout tlBirthDate;

  @NonNull
  public final TextInputLayout tlFname;

  @NonNull
  public final TextInputLayout tlLname;

  @NonNull
  public final TextInputLayout tlMobile;

  @NonNull
  public final TextView tvPatientID;

  @NonNull
  public final TextView tvSumbit;

  private ActivityAddFamilyMemberBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbPatientAvailable, @NonNull TextInputEditText etDate,
      @NonNull TextInputEditText etFirstname, @NonNull TextInputEditText etLastname,
      @NonNull TextInputEditText etMobile, @NonNull TextInputEditText etPatientId,
      @NonNull TextView ivSubmit, @NonNull RelativeLayout llBloodGroup, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llNotPatientId, @NonNull LinearLayout llPatientCodeDisplay,
      @NonNull LinearLayout llPatientId, @NonNull ToolbarSimpleBinding llToolbar,
      @NonNull RelativeLayout lyGiftList, @NonNull RelativeLayout rlDOB2,
      @NonNull RelativeLayout rlDate, @NonNull LinearLayout rlSubmit,
      @NonNull AppCompatSpinner spBloodGroup, @NonNull AppCompatSpinner spRelation,
      @NonNull TextInputLayout tlBirthDate, @NonNull TextInputLayout tlFname,
      @NonNull TextInputLayout tlLname, @NonNull TextInputLayout tlMobile,
      @NonNull TextView tvPatientID, @NonNull TextView tvSumbit) {
    this.rootView = rootView;
    this.cbPatientAvailable = cbPatientAvailable;
    this.etDate = etDate;
    this.etFirstname = etFirstname;
    this.etLastname = etLastname;
    this.etMobile = etMobile;
    this.etPatientId = etPatientId;
    this.ivSubmit = ivSubmit;
    this.llBloodGroup = llBloodGroup;
    this.llMain = llMain;
    this.llNotPatientId = llNotPatientId;
    this.llPatientCodeDisplay = llPatientCodeDisplay;
    this.llPatientId = llPatientId;
    this.llToolbar = llToolbar;
    this.lyGiftList = lyGiftList;
    this.rlDOB2 = rlDOB2;
    this.rlDate = rlDate;
    this.rlSubmit = rlSubmit;
    this.spBloodGroup = spBloodGroup;
    this.spRelation = spRelation;
    this.tlBirthDate = tlBirthDate;
    this.tlFname = tlFname;
    this.tlLname = tlLname;
    this.tlMobile = tlMobile;
    this.tvPatientID = tvPatientID;
    this.tvSumbit = tvSumbit;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Parent-less form: no container layout parameters and no attachment.
   */
  @NonNull
  public static ActivityAddFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout root that bind
    // needs. The parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_add_family_member, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFamilyMemberBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // with its ID so it can be reported.
    int id;
    // The label marks the block to leave on the first failed lookup; the String of the same name
    // below is a separate variable in another namespace.
    missingId: {
      id = R.id.cbPatientAvailable;
      // findViewById returns null when no view under the root has this ID. A view with the ID but
      // another class throws ClassCastException from the cast instead of reaching the break.
      AppCompatCheckBox cbPatientAvailable = rootView.findViewById(id);
      if (cbPatientAvailable == null) {
        break missingId;
      }

      id = R.id.etDate;
      TextInputEditText etDate = rootView.findViewById(id);
      if (etDate == null) {
        break missingId;
      }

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

      id = R.id.etPatientId;
      TextInputEditText etPatientId = rootView.findViewById(id);
      if (etPatientId == null) {
        break missingId;
      }

      id = R.id.ivSubmit;
      TextView ivSubmit = rootView.findViewById(id);
      if (ivSubmit == null) {
        break missingId;
      }

      id = R.id.llBloodGroup;
      RelativeLayout llBloodGroup = rootView.findViewById(id);
      if (llBloodGroup == null) {
        break missingId;
      }

      // If the layout root itself carried this ID, findViewById would return the root, since the
      // search includes the view it starts from.
      id = R.id.llMain;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llNotPatientId;
      LinearLayout llNotPatientId = rootView.findViewById(id);
      if (llNotPatientId == null) {
        break missingId;
      }

      id = R.id.llPatientCodeDisplay;
      LinearLayout llPatientCodeDisplay = rootView.findViewById(id);
      if (llPatientCodeDisplay == null) {
        break missingId;
      }

      id = R.id.llPatientId;
      LinearLayout llPatientId = rootView.findViewById(id);
      if (llPatientId == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      View llToolbar = rootView.findViewById(id);
      if (llToolbar == null) {
        break missingId;
      }
      // The nested binding is created only once the toolbar view is known to be non-null.
      ToolbarSimpleBinding binding_llToolbar = ToolbarSimpleBinding.bind(llToolbar);

      id = R.id.lyGiftList;
      RelativeLayout lyGiftList = rootView.findViewById(id);
      if (lyGiftList == null) {
        break missingId;
      }

      id = R.id.rlDOB2;
      RelativeLayout rlDOB2 = rootView.findViewById(id);
      if (rlDOB2 == null) {
        break missingId;
      }

      id = R.id.rlDate;
      RelativeLayout rlDate = rootView.findViewById(id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rlSubmit;
      LinearLayout rlSubmit = rootView.findViewById(id);
      if (rlSubmit == null) {
        break missingId;
      }

      id = R.id.spBloodGroup;
      AppCompatSpinner spBloodGroup = rootView.findViewById(id);
      if (spBloodGroup == null) {
        break missingId;
      }

      id = R.id.spRelation;
      AppCompatSpinner spRelation = rootView.findViewById(id);
      if (spRelation == null) {
        break missingId;
      }

      id = R.id.tlBirthDate;
      TextInputLayout tlBirthDate = rootView.findViewById(id);
      if (tlBirthDate == null) {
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

      id = R.id.tvPatientID;
      TextView tvPatientID = rootView.findViewById(id);
      if (tvPatientID == null) {
        break missingId;
      }

      id = R.id.tvSumbit;
      TextView tvSumbit = rootView.findViewById(id);
      if (tvSumbit == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded. The cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ActivityAddFamilyMemberBinding((LinearLayout) rootView, cbPatientAvailable, etDate,
          etFirstname, etLastname, etMobile, etPatientId, ivSubmit, llBloodGroup, llMain,
          llNotPatientId, llPatientCodeDisplay, llPatientId, binding_llToolbar, lyGiftList, rlDOB2,
          rlDate, rlSubmit, spBloodGroup, spRelation, tlBirthDate, tlFname, tlLname, tlMobile,
          tvPatientID, tvSumbit);
    }
    // id still holds the ID of the failed lookup. For example, if spRelation is missing, all
    // eighteen earlier checks pass, and the message names spRelation even if later views such as
    // tlMobile are also absent. getResourceName throws Resources.NotFoundException for an ID that
    // has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
