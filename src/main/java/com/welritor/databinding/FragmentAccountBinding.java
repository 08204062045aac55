/*
 * Binds the fragment_account layout to one object with typed, final references to its
 * RelativeLayout root and fourteen views. The inflate overloads create the tree from the layout
 * resource and pass it to bind. bind resolves every view by id in a fixed sequence and stops at
 * the first missing one. The instance is only built once all fourteen lookups succeed, so a caller
 * never gets a binding with a null field. A missing view ends in a NullPointerException carrying
 * that view's resource name.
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

import com.mikhaellopez.circularimageview.CircularImageView;
import com.welritor.R;

/**
 * Instances come only from bind, through the inflate overloads or a direct call on a view tree the
 * caller already has.
 */
public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularImageView ivPhoto;

  @NonNull
  public final LinearLayout llHealthArticles;

  @NonNull
  public final LinearLayout llHealthRecord;

  @NonNull
  public final LinearLayout llHelp;

  /**
   * Typed as a TextView even though its name matches the LinearLayout fields; callers get only
   * TextView methods on it without casting.
   */
  @NonNull
  public final TextView llLogout;

  @NonNull
  public final LinearLayout llMyAccount;

  @NonNull
  public final LinearLayout llOngoingOffers;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llPrescriptionHistory;

  @NonNull
  public final LinearLayout llReportHistory;

  /**
   * Found by id like the other children and typed as a LinearLayout, not a RelativeLayout like the
   * root.
   */
  @NonNull
  public final LinearLayout rlTopProfile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LinearLayout llConsultation;

  @NonNull
  public final LinearLayout llMessages;

  /**
   * Arguments follow the same order as the call in bind, and each is stored unchanged in the
   * matching final field.
   */
  private FragmentAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularImageView ivPhoto, @NonNull LinearLayout llHealthArticles,
      @NonNull LinearLayout llHealthRecord, @NonNull LinearLayout llHelp,
      @NonNull TextView llLogout, @NonNull LinearLayout llMyAccount,
      @NonNull LinearLayout llOngoingOffers, @NonNull LinearLayout llOrder,
      @NonNull LinearLayout llPrescriptionHistory, @NonNull LinearLayout llReportHistory,
      @NonNull LinearLayout rlTopProfile, @NonNull TextView tvName,
      @NonNull LinearLayout llConsultation, @NonNull LinearLayout llMessages) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.llHealthArticles = llHealthArticles;
    this.llHealthRecord = llHealthRecord;
    this.llHelp = llHelp;
    this.llLogout = llLogout;
    this.llMyAccount = llMyAccount;
    this.llOngoingOffers = llOngoingOffers;
    this.llOrder = llOrder;
    this.llPrescriptionHistory = llPrescriptionHistory;
    this.llReportHistory = llReportHistory;
    this.rlTopProfile = rlTopProfile;
    this.tvName = tvName;
    this.llConsultation = llConsultation;
    this.llMessages = llMessages;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the caller decides where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater; a true attachToParent leads to addView on parent,
    // which therefore must not be null in that case.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // Each lookup assigns id before searching, so at any break id identifies exactly the view
      // that was not found.
      id = R.id.ivPhoto;
      CircularImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.llHealthArticles;
      LinearLayout llHealthArticles = rootView.findViewById(id);
      if (llHealthArticles == null) {
        break missingId;
      }

      id = R.id.llHealthRecord;
      LinearLayout llHealthRecord = rootView.findViewById(id);
      if (llHealthRecord == null) {
        break missingId;
      }

      id = R.id.llHelp;
      LinearLayout llHelp = rootView.findViewById(id);
      if (llHelp == null) {
        break missingId;
      }

      // The assignment casts whatever view carries this id to TextView; a view of an unrelated
      // type throws ClassCastException here, not the missing-view exception.
      id = R.id.llLogout;
      TextView llLogout = rootView.findViewById(id);
      if (llLogout == null) {
        break missingId;
      }

      id = R.id.llMyAccount;
      LinearLayout llMyAccount = rootView.findViewById(id);
      if (llMyAccount == null) {
        break missingId;
      }

      id = R.id.llOngoingOffers;
      LinearLayout llOngoingOffers = rootView.findViewById(id);
      if (llOngoingOffers == null) {
        break missingId;
      }

      id = R.id.llOrder;
      LinearLayout llOrder = rootView.findViewById(id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.llPrescriptionHistory;
      LinearLayout llPrescriptionHistory = rootView.findViewById(id);
      if (llPrescriptionHistory == null) {
        break missingId;
      }

      id = R.id.llReportHistory;
      LinearLayout llReportHistory = rootView.findViewById(id);
      if (llReportHistory == null) {
        break missingId;
      }

      id = R.id.rlTopProfile;
      LinearLayout rlTopProfile = rootView.findViewById(id);
      if (rlTopProfile == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.llConsultation;
      LinearLayout llConsultation = rootView.findViewById(id);
      if (llConsultation == null) {
        break missingId;
      }

      id = R.id.llMessages;
      LinearLayout llMessages = rootView.findViewById(id);
      if (llMessages == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every child lookup has passed, so a
      // layout whose root is of another type fails with ClassCastException at this point.
      return new FragmentAccountBinding((RelativeLayout) rootView, ivPhoto, llHealthArticles,
          llHealthRecord, llHelp, llLogout, llMyAccount, llOngoingOffers, llOrder,
          llPrescriptionHistory, llReportHistory, rlTopProfile, tvName, llConsultation, llMessages);
    }
    // With llOrder and llMessages both missing, the block breaks at R.id.llOrder, since it is
    // looked up first, and the message names llOrder only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
