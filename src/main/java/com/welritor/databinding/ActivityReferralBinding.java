/*
 * Binds the views of the activity_referral layout to typed final fields so callers reach them
 * without repeated lookups. Either inflate method builds the view tree and passes its root to
 * bind. bind looks up twenty views by id, wraps the one at include in a LayoutNoDataBinding, and
 * constructs the holder only when every lookup succeeds. Otherwise it throws, naming the first id
 * it could not find. getRoot returns that same root view.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

/**
 * Every field is final and is set once in the private constructor, so a holder can only come from
 * bind or inflate, and it never carries a null view.
 */
public final class ActivityReferralBinding implements ViewBinding {
  /**
   * The view the holder was bound from. bind casts it to RelativeLayout, so a layout whose top
   * element is another class fails at that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding for the included layout rather than the raw view, so the included
   * children are reached through include.
   */
  @NonNull
  public final LayoutNoDataBinding include;

  /**
   * Looked up and typed as a TextView despite its prefix. A different widget class at this id
   * makes the assignment in bind throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final TextView ivRightArrow;

  @NonNull
  public final TextView ivTerms;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlHeadRefer;

  @NonNull
  public final RelativeLayout rlInvite;

  @NonNull
  public final RelativeLayout rlReferralCode;

  @NonNull
  public final RelativeLayout rlTerms;

  @NonNull
  public final RelativeLayout rlTopProfile;

  @NonNull
  public final RecyclerView rvReferrals;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvReferralAmount;

  @NonNull
  public final TextView tvReferralCode;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTagLocate;

  @NonNull
  public final TextView tvTagReferral;

  @NonNull
  public final TextView tvTagReferralCode;

  @NonNull
  public final TextView tvTagReferralNote;

  @NonNull
  public final TextView tvTagReferralNote2;

  @NonNull
  public final TextView tvTerms;

  private ActivityReferralBinding(@NonNull RelativeLayout rootView, @NonNull LayoutNoDataBinding include,
      @NonNull TextView ivRightArrow, @NonNull TextView ivTerms, @NonNull RelativeLayout rlBack,
      @NonNull RelativeLayout rlHeadRefer, @NonNull RelativeLayout rlInvite,
      @NonNull RelativeLayout rlReferralCode, @NonNull RelativeLayout rlTerms,
      @NonNull RelativeLayout rlTopProfile, @NonNull RecyclerView rvReferrals,
      @NonNull TextView tvBack, @NonNull TextView tvReferralAmount, @NonNull TextView tvReferralCode,
      @NonNull TextView tvStatus, @NonNull TextView tvTagLocate, @NonNull TextView tvTagReferral,
      @NonNull TextView tvTagReferralCode, @NonNull TextView tvTagReferralNote,
      @NonNull TextView tvTagReferralNote2, @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.include = include;
    this.ivRightArrow = ivRightArrow;
    this.ivTerms = ivTerms;
    this.rlBack = rlBack;
    this.rlHeadRefer = rlHeadRefer;
    this.rlInvite = rlInvite;
    this.rlReferralCode = rlReferralCode;
    this.rlTerms = rlTerms;
    this.rlTopProfile = rlTopProfile;
    this.rvReferrals = rvReferrals;
    this.tvBack = tvBack;
    this.tvReferralAmount = tvReferralAmount;
    this.tvReferralCode = tvReferralCode;
    this.tvStatus = tvStatus;
    this.tvTagLocate = tvTagLocate;
    this.tvTagReferral = tvTagReferral;
    this.tvTagReferralCode = tvTagReferralCode;
    this.tvTagReferralNote = tvTagReferralNote;
    this.tvTagReferralNote2 = tvTagReferralNote2;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false even when attaching. With true the inflater would return the
    // parent rather than the layout root that bind needs. A given parent still supplies matching
    // layout params.
    View root = inflater.inflate(R.layout.activity_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferralBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // id is reassigned before every lookup, which is what leaves it holding the failing id at
      // each break.
      id = R.id.include;
      View include;
      include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The found view is wrapped in its own binding here, and only that wrapper is kept; the raw
      // View goes no further.
      LayoutNoDataBinding binding_include = LayoutNoDataBinding.bind(include);

      id = R.id.ivRightArrow;
      TextView ivRightArrow = rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.ivTerms;
      TextView ivTerms = rootView.findViewById(id);
      if (ivTerms == null) {
        break missingId;
      }

      id = R.id.rlBack;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.rlHeadRefer;
      RelativeLayout rlHeadRefer = rootView.findViewById(id);
      if (rlHeadRefer == null) {
        break missingId;
      }

      id = R.id.rlInvite;
      RelativeLayout rlInvite = rootView.findViewById(id);
      if (rlInvite == null) {
        break missingId;
      }

      id = R.id.rlReferralCode;
      RelativeLayout rlReferralCode = rootView.findViewById(id);
      if (rlReferralCode == null) {
        break missingId;
      }

      id = R.id.rlTerms;
      RelativeLayout rlTerms = rootView.findViewById(id);
      if (rlTerms == null) {
        break missingId;
      }

      id = R.id.rlTopProfile;
      RelativeLayout rlTopProfile = rootView.findViewById(id);
      if (rlTopProfile == null) {
        break missingId;
      }

      id = R.id.rvReferrals;
      RecyclerView rvReferrals = rootView.findViewById(id);
      if (rvReferrals == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvReferralAmount;
      TextView tvReferralAmount = rootView.findViewById(id);
      if (tvReferralAmount == null) {
        break missingId;
      }

      id = R.id.tvReferralCode;
      TextView tvReferralCode = rootView.findViewById(id);
      if (tvReferralCode == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTagLocate;
      TextView tvTagLocate = rootView.findViewById(id);
      if (tvTagLocate == null) {
        break missingId;
      }

      id = R.id.tvTagReferral;
      TextView tvTagReferral = rootView.findViewById(id);
      if (tvTagReferral == null) {
        break missingId;
      }

      id = R.id.tvTagReferralCode;
      TextView tvTagReferralCode = rootView.findViewById(id);
      if (tvTagReferralCode == null) {
        break missingId;
      }

      id = R.id.tvTagReferralNote;
      TextView tvTagReferralNote = rootView.findViewById(id);
      if (tvTagReferralNote == null) {
        break missingId;
      }

      id = R.id.tvTagReferralNote2;
      TextView tvTagReferralNote2 = rootView.findViewById(id);
      if (tvTagReferralNote2 == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = rootView.findViewById(id);
      if (tvTerms == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast requires the root passed in to be
      // a RelativeLayout.
      return new ActivityReferralBinding((RelativeLayout) rootView, binding_include, ivRightArrow,
          ivTerms, rlBack, rlHeadRefer, rlInvite, rlReferralCode, rlTerms, rlTopProfile,
          rvReferrals, tvBack, tvReferralAmount, tvReferralCode, tvStatus, tvTagLocate,
          tvTagReferral, tvTagReferralCode, tvTagReferralNote, tvTagReferralNote2, tvTerms);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so code guarding against a missing view has
    // to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
