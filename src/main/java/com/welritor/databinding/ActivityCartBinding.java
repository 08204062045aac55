/*
 * Binds the activity_cart layout, whose root is a CoordinatorLayout, to one object holding typed
 * references to its toolbar parts, lists, price and checkout views, progress views and empty-state
 * view. inflate builds the view tree and delegates to bind. bind looks up each view by id in a
 * fixed order, and turns the included layout into a ShimmerCartBinding. Only when all lookups
 * succeed does bind call the private constructor. The first missing id aborts the lookups and
 * becomes the message of a NullPointerException. Fields are final, so a binding never points at
 * views from a different tree.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.welritor.R;

/**
 * One instance corresponds to one inflated tree; binding the same root twice yields two objects
 * sharing the same views.
 */
public final class ActivityCartBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar animToolbar;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView btAddSomeMedicine;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Holds the nested binding of the included layout, not a raw View, so its children are reached
   * through this object.
   */
  @NonNull
  public final ShimmerCartBinding include;

  /**
   * Typed as plain View, so bind accepts whatever view class carries this id in the layout.
   */
  @NonNull
  public final View llCartDivider;

  @NonNull
  public final LinearLayout llMedicineEmpty;

  /**
   * Declared as a RelativeLayout despite the ll prefix; bind's assignment relies on the view in
   * the layout actually being a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llUploadProgressbar;

  @NonNull
  public final LinearLayout llbottomPrice;

  @NonNull
  public final NestedScrollView nestedscroll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlCheckout;

  @NonNull
  public final RecyclerView rvPrescription;

  @NonNull
  public final TextView tvCheckout;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTagApprox;

  @NonNull
  public final ProgressBar uploadProgress;

  /**
   * Private and only called by bind after every lookup succeeds, so the NonNull fields cannot end
   * up null.
   */
  private ActivityCartBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar animToolbar,
      @NonNull AppBarLayout appbar, @NonNull TextView btAddSomeMedicine,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ShimmerCartBinding include,
      @NonNull View llCartDivider, @NonNull LinearLayout llMedicineEmpty,
      @NonNull RelativeLayout llUploadProgressbar, @NonNull LinearLayout llbottomPrice,
      @NonNull NestedScrollView nestedscroll, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlCheckout, @NonNull RecyclerView rvPrescription,
      @NonNull TextView tvCheckout, @NonNull TextView tvCounter, @NonNull TextView tvPrice,
      @NonNull TextView tvProgress, @NonNull TextView tvTagApprox,
      @NonNull ProgressBar uploadProgress) {
    this.rootView = rootView;
    this.animToolbar = animToolbar;
    this.appbar = appbar;
    this.btAddSomeMedicine = btAddSomeMedicine;
    this.collapsingToolbar = collapsingToolbar;
    this.include = include;
    this.llCartDivider = llCartDivider;
    this.llMedicineEmpty = llMedicineEmpty;
    this.llUploadProgressbar = llUploadProgressbar;
    this.llbottomPrice = llbottomPrice;
    this.nestedscroll = nestedscroll;
    this.recyclerView = recyclerView;
    this.rlCheckout = rlCheckout;
    this.rvPrescription = rvPrescription;
    this.tvCheckout = tvCheckout;
    this.tvCounter = tvCounter;
    this.tvPrice = tvPrice;
    this.tvProgress = tvProgress;
    this.tvTagApprox = tvTagApprox;
    this.uploadProgress = uploadProgress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout passed to bind, which is what an activity would set as its
    // content view.
    return rootView;
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so the root keeps the layout's own params
    // only as far as inflation without a parent allows.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done separately so that root stays the
    // layout's own root view for bind. A null parent combined with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the root of an activity_cart tree; a view from another layout fails on
   * its first missing id.
   */
  @NonNull
  public static ActivityCartBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Each step sets id before its lookup, so a break leaves id pointing at exactly the view that
    // was not found.
    missingId: {
      id = R.id.anim_toolbar;
      // findViewById searches rootView and its descendants, so a view with the same id anywhere in
      // the tree satisfies this check.
      Toolbar animToolbar = rootView.findViewById(id);
      if (animToolbar == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btAddSomeMedicine;
      TextView btAddSomeMedicine = rootView.findViewById(id);
      if (btAddSomeMedicine == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View first so a missing include can be reported here with its own id
      // before the nested bind runs.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Any view missing inside the included layout throws from ShimmerCartBinding.bind, with that
      // layout's id in the message.
      ShimmerCartBinding binding_include = ShimmerCartBinding.bind(include);

      id = R.id.llCartDivider;
      View llCartDivider = rootView.findViewById(id);
      if (llCartDivider == null) {
        break missingId;
      }

      id = R.id.llMedicineEmpty;
      LinearLayout llMedicineEmpty = rootView.findViewById(id);
      if (llMedicineEmpty == null) {
        break missingId;
      }

      id = R.id.llUploadProgressbar;
      // The assignment type must match the real view class; a different class here fails with a
      // ClassCastException, not with the missing-view message.
      RelativeLayout llUploadProgressbar = rootView.findViewById(id);
      if (llUploadProgressbar == null) {
        break missingId;
      }

      id = R.id.llbottomPrice;
      LinearLayout llbottomPrice = rootView.findViewById(id);
      if (llbottomPrice == null) {
        break missingId;
      }

      id = R.id.nestedscroll;
      NestedScrollView nestedscroll = rootView.findViewById(id);
      if (nestedscroll == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlCheckout;
      RelativeLayout rlCheckout = rootView.findViewById(id);
      if (rlCheckout == null) {
        break missingId;
      }

      id = R.id.rvPrescription;
      RecyclerView rvPrescription = rootView.findViewById(id);
      if (rvPrescription == null) {
        break missingId;
      }

      id = R.id.tvCheckout;
      TextView tvCheckout = rootView.findViewById(id);
      if (tvCheckout == null) {
        break missingId;
      }

      id = R.id.tvCounter;
      TextView tvCounter = rootView.findViewById(id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvTagApprox;
      TextView tvTagApprox = rootView.findViewById(id);
      if (tvTagApprox == null) {
        break missingId;
      }

      id = R.id.uploadProgress;
      ProgressBar uploadProgress = rootView.findViewById(id);
      if (uploadProgress == null) {
        break missingId;
      }

      // The root cast assumes a CoordinatorLayout at the top of the layout.
      return new ActivityCartBinding((CoordinatorLayout) rootView, animToolbar, appbar,
          btAddSomeMedicine, collapsingToolbar, binding_include, llCartDivider, llMedicineEmpty,
          llUploadProgressbar, llbottomPrice, nestedscroll, recyclerView, rlCheckout, rvPrescription,
          tvCheckout, tvCounter, tvPrice, tvProgress, tvTagApprox, uploadProgress);
    }
    // Turns the numeric id into its resource name, e.g. a break after the tvPrice lookup reports
    // the name of R.id.tvPrice rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
