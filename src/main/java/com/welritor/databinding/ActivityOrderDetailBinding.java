/*
 * Holds typed references to the views of the order detail layout, so callers reach each view
 * through a field instead of looking it up again. A caller either inflates the layout through one
 * of the two inflate methods, which both end in bind, or calls bind directly on a view tree that
 * already exists. bind looks up seventy-three required views under the root in a fixed order. If
 * all are found, it passes them with the root to the private constructor; if one is missing, it
 * throws at the first gap. Every field is final and set once, so a binding never changes after it
 * is built, and getRoot hands back the CoordinatorLayout that holds all the other views.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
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
 * Implementing ViewBinding lets generic code ask any binding for its root through getRoot without
 * knowing this class or the layout behind it.
 */
public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows the interface's View
   * to CoordinatorLayout; bind casts the incoming root to that type before it ever reaches this
   * field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below is non-null once an instance exists, because bind never reaches the
   * constructor while any lookup has returned null.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Declared as TextView even though the name starts with iv. bind assigns the lookup result to a
   * TextView local, so the layout's view with this ID must be a TextView or a subclass, or binding
   * fails with a ClassCastException.
   */
  @NonNull
  public final TextView ivDeliveryIcon;

  @NonNull
  public final TextView ivReorder;

  @NonNull
  public final TextView ivStatus;

  @NonNull
  public final LinearLayout llCashback;

  /**
   * The field type is RelativeLayout, not LinearLayout. Code that reads layout params or calls
   * LinearLayout methods on it must follow the declared type, not the ll prefix.
   */
  @NonNull
  public final RelativeLayout llDeliveredBy;

  @NonNull
  public final LinearLayout llDeliveryAddress;

  /**
   * Typed as plain View, so any widget class carrying this ID binds without a cast failure.
   * Callers get only the View API, for example visibility, and not any subclass methods.
   */
  @NonNull
  public final View llDevider;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llDrug;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llMorePaymentInfo;

  @NonNull
  public final LinearLayout llOrderItem;

  @NonNull
  public final LinearLayout llOtc;

  @NonNull
  public final LinearLayout llPendingPickup;

  @NonNull
  public final LinearLayout llPickup;

  @NonNull
  public final LinearLayout llPrescription;

  @NonNull
  public final LinearLayout llPromoCodeDiscount;

  @NonNull
  public final LinearLayout llQrCashbackText;

  @NonNull
  public final LinearLayout llQrCode;

  @NonNull
  public final LinearLayout llSelectedChemistAddress;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final LinearLayout llTermAndCondition;

  @NonNull
  public final LinearLayout llTermAndConditionTitle;

  @NonNull
  public final LinearLayout llTotalSaving;

  /**
   * This and the two View fields after it take any view class for the same reason as llDevider.
   * Only their presence is checked.
   */
  @NonNull
  public final View llViewBorderCashback;

  @NonNull
  public final View llViewBorderMsg;

  @NonNull
  public final View llViewRatingBorder;

  /**
   * The scrolling container for the page body. It is a NestedScrollView, which can take part in
   * nested scrolling with the collapsing toolbar above it.
   */
  @NonNull
  public final NestedScrollView nestedscroll;

  @NonNull
  public final ProgressBar pbPickup;

  /**
   * A RatingBar, so callers read or set a float rating on it. The rating value itself is handled
   * outside this class.
   */
  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RelativeLayout rlBtnRateChemist;

  /**
   * Declared as LinearLayout despite the rl prefix, like rlTopOrder and rlWriteReview below.
   * rlBtnRateChemist, rlPatientNote and rlReorder are RelativeLayout, so check each declared type
   * before changing the layout.
   */
  @NonNull
  public final LinearLayout rlChemistRate;

  @NonNull
  public final RelativeLayout rlPatientNote;

  @NonNull
  public final RelativeLayout rlReorder;

  @NonNull
  public final LinearLayout rlTopOrder;

  @NonNull
  public final LinearLayout rlWriteReview;

  /**
   * The four RecyclerView fields are bound empty; nothing here sets an adapter or a layout manager
   * on them.
   */
  @NonNull
  public final RecyclerView rvDrug;

  @NonNull
  public final RecyclerView rvOtc;

  @NonNull
  public final RecyclerView rvPrescription;

  @NonNull
  public final RecyclerView rvTermAndCondition;

  /**
   * This is the androidx appcompat Toolbar from the imports, not android.widget.Toolbar. If the
   * layout declares the platform class under this ID, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDeliveryNote;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvIconTermCondition;

  @NonNull
  public final TextView tvIconTotalItem;

  @NonNull
  public final TextView tvMedicalAddress;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPatientNote;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPickupChemistAddress;

  @NonNull
  public final TextView tvPickupChemistAmount;

  @NonNull
  public final TextView tvPickupChemistAvailable;

  @NonNull
  public final TextView tvPickupChemistContact;

  @NonNull
  public final TextView tvPickupChemistName;

  @NonNull
  public final TextView tvPromoCodeDiscount;

  @NonNull
  public final TextView tvPromoCodeTitle;

  @NonNull
  public final TextView tvQrCashback;

  @NonNull
  public final TextView tvRatingTitle;

  @NonNull
  public final TextView tvRedeemBalance;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvScanQrCodeTxt;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView tvTagPatientNote;

  @NonNull
  public final TextView tvTagPayAmount;

  @NonNull
  public final TextView tvTagRedeemBalance;

  @NonNull
  public final TextView tvTagReorder;

  @NonNull
  public final TextView tvTotalItems;

  @NonNull
  public final TextView tvTotalSaving;

  /**
   * Private, so the only way to get an instance is through bind, which is also reached by both
   * inflate methods. Many parameters share the type TextView, so if two arguments in the call at
   * the end of bind are swapped, the code still compiles but the wrong views are bound. The
   * argument order there must match this parameter list exactly.
   */
  private ActivityOrderDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull TextView ivDeliveryIcon, @NonNull TextView ivReorder, @NonNull TextView ivStatus,
      @NonNull LinearLayout llCashback, @NonNull RelativeLayout llDeliveredBy,
      @NonNull LinearLayout llDeliveryAddress, @NonNull View llDevider,
      @NonNull LinearLayout llDiscount, @NonNull LinearLayout llDrug, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llMorePaymentInfo, @NonNull LinearLayout llOrderItem,
      @NonNull LinearLayout llOtc, @NonNull LinearLayout llPendingPickup,
      @NonNull LinearLayout llPickup, @NonNull LinearLayout llPrescription,
      @NonNull LinearLayout llPromoCodeDiscount, @NonNull LinearLayout llQrCashbackText,
      @NonNull LinearLayout llQrCode, @NonNull LinearLayout llSelectedChemistAddress,
      @NonNull LinearLayout llStatus, @NonNull LinearLayout llTermAndCondition,
      @NonNull LinearLayout llTermAndConditionTitle, @NonNull LinearLayout llTotalSaving,
      @NonNull View llViewBorderCashback, @NonNull View llViewBorderMsg,
      @NonNull View llViewRatingBorder, @NonNull NestedScrollView nestedscroll,
      @NonNull ProgressBar pbPickup, @NonNull RatingBar ratingBar,
      @NonNull RelativeLayout rlBtnRateChemist, @NonNull LinearLayout rlChemistRate,
      @NonNull RelativeLayout rlPatientNote, @NonNull RelativeLayout rlReorder,
      @NonNull LinearLayout rlTopOrder, @NonNull LinearLayout rlWriteReview,
      @NonNull RecyclerView rvDrug, @NonNull RecyclerView rvOtc,
      @NonNull RecyclerView rvPrescription, @NonNull RecyclerView rvTermAndCondition,
      @NonNull Toolbar toolbar, @NonNull TextView tvAddress, @NonNull TextView tvDeliveryNote,
      @NonNull TextView tvDiscount, @NonNull TextView tvIconTermCondition,
      @NonNull TextView tvIconTotalItem, @NonNull TextView tvMedicalAddress,
      @NonNull TextView tvOrderDate, @NonNull TextView tvOrderId, @NonNull TextView tvPatientNote,
      @NonNull TextView tvPayAmount, @NonNull TextView tvPickupChemistAddress,
      @NonNull TextView tvPickupChemistAmount, @NonNull TextView tvPickupChemistAvailable,
      @NonNull TextView tvPickupChemistContact, @NonNull TextView tvPickupChemistName,
      @NonNull TextView tvPromoCodeDiscount, @NonNull TextView tvPromoCodeTitle,
      @NonNull TextView tvQrCashback, @NonNull TextView tvRatingTitle,
      @NonNull TextView tvRedeemBalance, @NonNull TextView tvReview,
      @NonNull TextView tvScanQrCodeTxt, @NonNull TextView tvStatus, @NonNull TextView tvSubtotal,
      @NonNull TextView tvTagPatientNote, @NonNull TextView tvTagPayAmount,
      @NonNull TextView tvTagRedeemBalance, @NonNull TextView tvTagReorder,
      @NonNull TextView tvTotalItems, @NonNull TextView tvTotalSaving) {
    // Plain field copies with no checks; the non-null guarantee comes from the lookups in bind,
    // not from the constructor.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.ivDeliveryIcon = ivDeliveryIcon;
    this.ivReorder = ivReorder;
    this.ivStatus = ivStatus;
    this.llCashback = llCashback;
    this.llDeliveredBy = llDeliveredBy;
    this.llDeliveryAddress = llDeliveryAddress;
    this.llDevider = llDevider;
    this.llDiscount = llDiscount;
    this.llDrug = llDrug;
    this.llMain = llMain;
    this.llMorePaymentInfo = llMorePaymentInfo;
    this.llOrderItem = llOrderItem;
    this.llOtc = llOtc;
    this.llPendingPickup = llPendingPickup;
    this.llPickup = llPickup;
    this.llPrescription = llPrescription;
    this.llPromoCodeDiscount = llPromoCodeDiscount;
    this.llQrCashbackText = llQrCashbackText;
    this.llQrCode = llQrCode;
    this.llSelectedChemistAddress = llSelectedChemistAddress;
    this.llStatus = llStatus;
    this.llTermAndCondition = llTermAndCondition;
    this.llTermAndConditionTitle = llTermAndConditionTitle;
    this.llTotalSaving = llTotalSaving;
    this.llViewBorderCashback = llViewBorderCashback;
    this.llViewBorderMsg = llViewBorderMsg;
    this.llViewRatingBorder = llViewRatingBorder;
    this.nestedscroll = nestedscroll;
    this.pbPickup = pbPickup;
    this.ratingBar = ratingBar;
    this.rlBtnRateChemist = rlBtnRateChemist;
    this.rlChemistRate = rlChemistRate;
    this.rlPatientNote = rlPatientNote;
    this.rlReorder = rlReorder;
    this.rlTopOrder = rlTopOrder;
    this.rlWriteReview = rlWriteReview;
    this.rvDrug = rvDrug;
    this.rvOtc = rvOtc;
    this.rvPrescription = rvPrescription;
    this.rvTermAndCondition = rvTermAndCondition;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvDeliveryNote = tvDeliveryNote;
    this.tvDiscount = tvDiscount;
    this.tvIconTermCondition = tvIconTermCondition;
    this.tvIconTotalItem = tvIconTotalItem;
    this.tvMedicalAddress = tvMedicalAddress;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderId = tvOrderId;
    this.tvPatientNote = tvPatientNote;
    this.tvPayAmount = tvPayAmount;
    this.tvPickupChemistAddress = tvPickupChemistAddress;
    this.tvPickupChemistAmount = tvPickupChemistAmount;
    this.tvPickupChemistAvailable = tvPickupChemistAvailable;
    this.tvPickupChemistContact = tvPickupChemistContact;
    this.tvPickupChemistName = tvPickupChemistName;
    this.tvPromoCodeDiscount = tvPromoCodeDiscount;
    this.tvPromoCodeTitle = tvPromoCodeTitle;
    this.tvQrCashback = tvQrCashback;
    this.tvRatingTitle = tvRatingTitle;
    this.tvRedeemBalance = tvRedeemBalance;
    this.tvReview = tvReview;
    this.tvScanQrCodeTxt = tvScanQrCodeTxt;
    this.tvStatus = tvStatus;
    this.tvSubtotal = tvSubtotal;
    this.tvTagPatientNote = tvTagPatientNote;
    this.tvTagPayAmount = tvTagPayAmount;
    this.tvTagRedeemBalance = tvTagRedeemBalance;
    this.tvTagReorder = tvTagReorder;
    this.tvTotalItems = tvTotalItems;
    this.tvTotalSaving = tvTotalSaving;
  }

  /**
   * Satisfies ViewBinding with a covariant return type, so callers get a CoordinatorLayout without
   * casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same root object on every call; no view is created or looked up again.
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and attachToParent false. The returned
   * root has no parent and no parent-derived layout params, so the caller must add it to a window
   * or view hierarchy itself.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the layout and binds it in one step. When attachToParent is true, parent must be
   * non-null; with a null parent the addView call throws NullPointerException after inflation has
   * already happened.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, whatever attachToParent says. With true, LayoutInflater
    // returns the parent instead of the inflated root, and bind would then look for views under,
    // and cast, the wrong object. A non-null parent is still passed so the inflater can create
    // layout params for the root.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    // Attaching by hand after inflation gives the same result as letting the inflater attach,
    // while keeping root pointing at the layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent. On that failure path the parent is left holding a partly unusable tree.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one that inflate produced, for example a root that already
   * exists. rootView must itself be a CoordinatorLayout, or the cast before construction throws
   * ClassCastException. Each lookup uses findViewById, which searches rootView and its
   * descendants, so the views may sit at any depth. If the tree contains more than one view with
   * the same ID, only the one findViewById returns is bound.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after the block can still read the ID
    // of the lookup that failed.
    int id;
    // A labeled block used as a single exit for failures. Any break missingId jumps past the
    // return to the throw at the end, and the block can only finish normally through its return.
    // As a result, the error code after it runs only when a lookup has failed.
    missingId: {
      // id is overwritten before every lookup, so at any break it holds exactly the ID that just
      // returned null. Lookups run in field order, so when several views are missing, only the
      // first one in this sequence is reported.
      id = R.id.appBarLayout;
      // findViewById is generic and returns whatever type the local asks for; the cast is checked
      // at this assignment. A view of the wrong class therefore throws ClassCastException here
      // rather than being treated as missing.
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.ivDeliveryIcon;
      TextView ivDeliveryIcon = rootView.findViewById(id);
      if (ivDeliveryIcon == null) {
        break missingId;
      }

      id = R.id.ivReorder;
      TextView ivReorder = rootView.findViewById(id);
      if (ivReorder == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      TextView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.llCashback;
      LinearLayout llCashback = rootView.findViewById(id);
      if (llCashback == null) {
        break missingId;
      }

      id = R.id.llDeliveredBy;
      RelativeLayout llDeliveredBy = rootView.findViewById(id);
      if (llDeliveredBy == null) {
        break missingId;
      }

      id = R.id.llDeliveryAddress;
      LinearLayout llDeliveryAddress = rootView.findViewById(id);
      if (llDeliveryAddress == null) {
        break missingId;
      }

      // Assigned to a View local, so this lookup can fail only by returning null, never by a cast
      // error.
      id = R.id.llDevider;
      View llDevider = rootView.findViewById(id);
      if (llDevider == null) {
        break missingId;
      }

      id = R.id.llDiscount;
      LinearLayout llDiscount = rootView.findViewById(id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.llDrug;
      LinearLayout llDrug = rootView.findViewById(id);
      if (llDrug == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llMorePaymentInfo;
      LinearLayout llMorePaymentInfo = rootView.findViewById(id);
      if (llMorePaymentInfo == null) {
        break missingId;
      }

      id = R.id.llOrderItem;
      LinearLayout llOrderItem = rootView.findViewById(id);
      if (llOrderItem == null) {
        break missingId;
      }

      id = R.id.llOtc;
      LinearLayout llOtc = rootView.findViewById(id);
      if (llOtc == null) {
        break missingId;
      }

      id = R.id.llPendingPickup;
      LinearLayout llPendingPickup = rootView.findViewById(id);
      if (llPendingPickup == null) {
        break missingId;
      }

      id = R.id.llPickup;
      LinearLayout llPickup = rootView.findViewById(id);
      if (llPickup == null) {
        break missingId;
      }

      id = R.id.llPrescription;
      LinearLayout llPrescription = rootView.findViewById(id);
      if (llPrescription == null) {
        break missingId;
      }

      id = R.id.llPromoCodeDiscount;
      LinearLayout llPromoCodeDiscount = rootView.findViewById(id);
      if (llPromoCodeDiscount == null) {
        break missingId;
      }

      id = R.id.llQrCashbackText;
      LinearLayout llQrCashbackText = rootView.findViewById(id);
      if (llQrCashbackText == null) {
        break missingId;
      }

      id = R.id.llQrCode;
      LinearLayout llQrCode = rootView.findViewById(id);
      if (llQrCode == null) {
        break missingId;
      }

      id = R.id.llSelectedChemistAddress;
      LinearLayout llSelectedChemistAddress = rootView.findViewById(id);
      if (llSelectedChemistAddress == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.llTermAndCondition;
      LinearLayout llTermAndCondition = rootView.findViewById(id);
      if (llTermAndCondition == null) {
        break missingId;
      }

      id = R.id.llTermAndConditionTitle;
      LinearLayout llTermAndConditionTitle = rootView.findViewById(id);
      if (llTermAndConditionTitle == null) {
        break missingId;
      }

      id = R.id.llTotalSaving;
      LinearLayout llTotalSaving = rootView.findViewById(id);
      if (llTotalSaving == null) {
        break missingId;
      }

      id = R.id.llViewBorderCashback;
      View llViewBorderCashback = rootView.findViewById(id);
      if (llViewBorderCashback == null) {
        break missingId;
      }

      id = R.id.llViewBorderMsg;
      View llViewBorderMsg = rootView.findViewById(id);
      if (llViewBorderMsg == null) {
        break missingId;
      }

      id = R.id.llViewRatingBorder;
      View llViewRatingBorder = rootView.findViewById(id);
      if (llViewRatingBorder == null) {
        break missingId;
      }

      id = R.id.nestedscroll;
      NestedScrollView nestedscroll = rootView.findViewById(id);
      if (nestedscroll == null) {
        break missingId;
      }

      id = R.id.pbPickup;
      ProgressBar pbPickup = rootView.findViewById(id);
      if (pbPickup == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rlBtnRateChemist;
      RelativeLayout rlBtnRateChemist = rootView.findViewById(id);
      if (rlBtnRateChemist == null) {
        break missingId;
      }

      // The local is LinearLayout, matching the field. Changing the layout to a RelativeLayout
      // here would throw ClassCastException at this line, not NullPointerException at the end.
      id = R.id.rlChemistRate;
      LinearLayout rlChemistRate = rootView.findViewById(id);
      if (rlChemistRate == null) {
        break missingId;
      }

      id = R.id.rlPatientNote;
      RelativeLayout rlPatientNote = rootView.findViewById(id);
      if (rlPatientNote == null) {
        break missingId;
      }

      id = R.id.rlReorder;
      RelativeLayout rlReorder = rootView.findViewById(id);
      if (rlReorder == null) {
        break missingId;
      }

      id = R.id.rlTopOrder;
      LinearLayout rlTopOrder = rootView.findViewById(id);
      if (rlTopOrder == null) {
        break missingId;
      }

      id = R.id.rlWriteReview;
      LinearLayout rlWriteReview = rootView.findViewById(id);
      if (rlWriteReview == null) {
        break missingId;
      }

      id = R.id.rvDrug;
      RecyclerView rvDrug = rootView.findViewById(id);
      if (rvDrug == null) {
        break missingId;
      }

      id = R.id.rvOtc;
      RecyclerView rvOtc = rootView.findViewById(id);
      if (rvOtc == null) {
        break missingId;
      }

      id = R.id.rvPrescription;
      RecyclerView rvPrescription = rootView.findViewById(id);
      if (rvPrescription == null) {
        break missingId;
      }

      id = R.id.rvTermAndCondition;
      RecyclerView rvTermAndCondition = rootView.findViewById(id);
      if (rvTermAndCondition == null) {
        break missingId;
      }

      // The androidx Toolbar type applies here. If this lookup returns null, every lookup after it
      // is skipped and the exception names the toolbar ID.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // From here to the end, every lookup is a TextView, and each step repeats the same set-id,
      // look-up, break-on-null pattern. Adding a view means adding a step here, a field, a
      // constructor parameter and an argument in the call below, all in the same position.
      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDeliveryNote;
      TextView tvDeliveryNote = rootView.findViewById(id);
      if (tvDeliveryNote == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvIconTermCondition;
      TextView tvIconTermCondition = rootView.findViewById(id);
      if (tvIconTermCondition == null) {
        break missingId;
      }

      id = R.id.tvIconTotalItem;
      TextView tvIconTotalItem = rootView.findViewById(id);
      if (tvIconTotalItem == null) {
        break missingId;
      }

      id = R.id.tvMedicalAddress;
      TextView tvMedicalAddress = rootView.findViewById(id);
      if (tvMedicalAddress == null) {
        break missingId;
      }

      id = R.id.tvOrderDate;
      TextView tvOrderDate = rootView.findViewById(id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = rootView.findViewById(id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvPatientNote;
      TextView tvPatientNote = rootView.findViewById(id);
      if (tvPatientNote == null) {
        break missingId;
      }

      id = R.id.tvPayAmount;
      TextView tvPayAmount = rootView.findViewById(id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tvPickupChemistAddress;
      TextView tvPickupChemistAddress = rootView.findViewById(id);
      if (tvPickupChemistAddress == null) {
        break missingId;
      }

      id = R.id.tvPickupChemistAmount;
      TextView tvPickupChemistAmount = rootView.findViewById(id);
      if (tvPickupChemistAmount == null) {
        break missingId;
      }

      id = R.id.tvPickupChemistAvailable;
      TextView tvPickupChemistAvailable = rootView.findViewById(id);
      if (tvPickupChemistAvailable == null) {
        break missingId;
      }

      id = R.id.tvPickupChemistContact;
      TextView tvPickupChemistContact = rootView.findViewById(id);
      if (tvPickupChemistContact == null) {
        break missingId;
      }

      id = R.id.tvPickupChemistName;
      TextView tvPickupChemistName = rootView.findViewById(id);
      if (tvPickupChemistName == null) {
        break missingId;
      }

      id = R.id.tvPromoCodeDiscount;
      TextView tvPromoCodeDiscount = rootView.findViewById(id);
      if (tvPromoCodeDiscount == null) {
        break missingId;
      }

      id = R.id.tvPromoCodeTitle;
      TextView tvPromoCodeTitle = rootView.findViewById(id);
      if (tvPromoCodeTitle == null) {
        break missingId;
      }

      id = R.id.tvQrCashback;
      TextView tvQrCashback = rootView.findViewById(id);
      if (tvQrCashback == null) {
        break missingId;
      }

      id = R.id.tvRatingTitle;
      TextView tvRatingTitle = rootView.findViewById(id);
      if (tvRatingTitle == null) {
        break missingId;
      }

      id = R.id.tvRedeemBalance;
      TextView tvRedeemBalance = rootView.findViewById(id);
      if (tvRedeemBalance == null) {
        break missingId;
      }

      id = R.id.tvReview;
      TextView tvReview = rootView.findViewById(id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tvScanQrCodeTxt;
      TextView tvScanQrCodeTxt = rootView.findViewById(id);
      if (tvScanQrCodeTxt == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSubtotal;
      TextView tvSubtotal = rootView.findViewById(id);
      if (tvSubtotal == null) {
        break missingId;
      }

      id = R.id.tvTagPatientNote;
      TextView tvTagPatientNote = rootView.findViewById(id);
      if (tvTagPatientNote == null) {
        break missingId;
      }

      id = R.id.tvTagPayAmount;
      TextView tvTagPayAmount = rootView.findViewById(id);
      if (tvTagPayAmount == null) {
        break missingId;
      }

      id = R.id.tvTagRedeemBalance;
      TextView tvTagRedeemBalance = rootView.findViewById(id);
      if (tvTagRedeemBalance == null) {
        break missingId;
      }

      id = R.id.tvTagReorder;
      TextView tvTagReorder = rootView.findViewById(id);
      if (tvTagReorder == null) {
        break missingId;
      }

      id = R.id.tvTotalItems;
      TextView tvTotalItems = rootView.findViewById(id);
      if (tvTotalItems == null) {
        break missingId;
      }

      // The last required lookup. Reaching the line after it means all seventy-three views were
      // found.
      id = R.id.tvTotalSaving;
      TextView tvTotalSaving = rootView.findViewById(id);
      if (tvTotalSaving == null) {
        break missingId;
      }

      // Casts the root only after every child has been found, so a layout with a wrong root type
      // fails with ClassCastException here, not with the missing-view error. The argument order
      // must mirror the constructor's parameters one for one.
      return new ActivityOrderDetailBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbar, ivDeliveryIcon, ivReorder, ivStatus, llCashback, llDeliveredBy,
          llDeliveryAddress, llDevider, llDiscount, llDrug, llMain, llMorePaymentInfo, llOrderItem,
          llOtc, llPendingPickup, llPickup, llPrescription, llPromoCodeDiscount, llQrCashbackText,
          llQrCode, llSelectedChemistAddress, llStatus, llTermAndCondition,
          llTermAndConditionTitle, llTotalSaving, llViewBorderCashback, llViewBorderMsg,
          llViewRatingBorder, nestedscroll, pbPickup, ratingBar, rlBtnRateChemist, rlChemistRate,
          rlPatientNote, rlReorder, rlTopOrder, rlWriteReview, rvDrug, rvOtc, rvPrescription,
          rvTermAndCondition, toolbar, tvAddress, tvDeliveryNote, tvDiscount, tvIconTermCondition,
          tvIconTotalItem, tvMedicalAddress, tvOrderDate, tvOrderId, tvPatientNote, tvPayAmount,
          tvPickupChemistAddress, tvPickupChemistAmount, tvPickupChemistAvailable,
          tvPickupChemistContact, tvPickupChemistName, tvPromoCodeDiscount, tvPromoCodeTitle,
          tvQrCashback, tvRatingTitle, tvRedeemBalance, tvReview, tvScanQrCodeTxt, tvStatus,
          tvSubtotal, tvTagPatientNote, tvTagPayAmount, tvTagRedeemBalance, tvTagReorder,
          tvTotalItems, tvTotalSaving);
    }
    // Reached only through a break, with id set to the failed lookup's ID. getResourceName turns
    // that integer into a "package:type/entry" name, so the message ends with something like
    // "<package>:id/tvOrderId" when that view is absent. If the ID cannot be resolved,
    // getResourceName throws Resources.NotFoundException instead of the exception on the next
    // line.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a structural mismatch between the layout and this class as a NullPointerException
    // carrying the resource name. Callers see it at bind or inflate time rather than later, when a
    // field would otherwise be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
