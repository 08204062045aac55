/*
 * Gives typed access to the views of the activity_checkout layout so callers never look views up
 * by hand. Control runs from either inflate overload to bind. Bind finds each required view under
 * the root by its id and hands them all to the private constructor, which stores them in final
 * fields. Nothing is cached or shared between instances: each inflate or bind call builds a new
 * object tied to one view tree. If any looked-up view is absent, binding stops at the first gap
 * and throws rather than returning a partly filled object.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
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
import com.google.android.material.textfield.TextInputEditText;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.welritor.R;

/**
 * Holds one final reference per looked-up view, plus the root. Fields are set once in the
 * constructor and never reassigned, so a binding keeps pointing at the tree it was built from even
 * if that tree is later detached.
 */
public final class ActivityCheckoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; it is the
   * same object bind received, narrowed to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below is filled from a findViewById call in bind. The NonNull marks hold
   * because bind throws before construction if any lookup returns null.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CheckBox cbWalletReedem;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextInputEditText etPatientNote;

  /**
   * Typed as TextView, so the field's declared type, not its name, decides which methods callers
   * can use on it without a cast.
   */
  @NonNull
  public final TextView ivDeliveryIcon;

  /**
   * A CircularImageView from the circularimageview library; bind requires the view with this id to
   * be exactly that class or a subclass.
   */
  @NonNull
  public final CircularImageView ivPatientPhoto;

  @NonNull
  public final LinearLayout llAddressAvailable;

  @NonNull
  public final LinearLayout llAddressNotAvailable;

  @NonNull
  public final LinearLayout llApplyPromo;

  @NonNull
  public final LinearLayout llAutoPromoDetail;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available on it without
   * a cast.
   */
  @NonNull
  public final View llBorderViewDeliveryNote;

  @NonNull
  public final LinearLayout llCashback;

  @NonNull
  public final LinearLayout llDrug;

  @NonNull
  public final LinearLayout llInsideNestedView;

  @NonNull
  public final LinearLayout llMrpSection;

  @NonNull
  public final LinearLayout llOtc;

  @NonNull
  public final LinearLayout llPatientSelection;

  @NonNull
  public final LinearLayout llPrescription;

  @NonNull
  public final LinearLayout llPromo;

  @NonNull
  public final LinearLayout llPromoCodeDiscountPrice;

  @NonNull
  public final LinearLayout llPromoDetail;

  @NonNull
  public final LinearLayout llTermAndCondition;

  @NonNull
  public final LinearLayout llTotalDiscount;

  @NonNull
  public final LinearLayout llTotalSaving;

  @NonNull
  public final LinearLayout llWallet;

  @NonNull
  public final LinearLayout llbottomPrice;

  @NonNull
  public final NestedScrollView nestedscroll;

  /**
   * A LinearLayout rather than a ProgressBar widget, so showing or hiding it goes through its
   * visibility like any other container.
   */
  @NonNull
  public final LinearLayout progressBar;

  /**
   * Bind looks this up as a LinearLayout. Changing the layout element to another class means
   * changing this field, the constructor parameter and the bind local together.
   */
  @NonNull
  public final LinearLayout rlBottomCheckout;

  @NonNull
  public final RelativeLayout rlCheckout;

  /**
   * No adapter or layout manager is set by this class on any RecyclerView field; code using the
   * binding must attach those before items can show.
   */
  @NonNull
  public final RecyclerView rvDrug;

  @NonNull
  public final RecyclerView rvOtc;

  @NonNull
  public final RecyclerView rvPrescription;

  @NonNull
  public final RecyclerView rvTermAndCondition;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressStatus;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvAutoPromoDescription;

  @NonNull
  public final TextView tvAutoPromoText;

  @NonNull
  public final TextView tvAutoPromoText2;

  @NonNull
  public final TextView tvBottomPrice;

  @NonNull
  public final TextView tvChangeFamilyMember;

  @NonNull
  public final TextView tvCheckout;

  @NonNull
  public final TextView tvDeliveryNote;

  @NonNull
  public final TextView tvIconTermCondition;

  @NonNull
  public final TextView tvNetPayAmount;

  @NonNull
  public final TextView tvPatientName;

  @NonNull
  public final TextView tvPatientRelation;

  @NonNull
  public final TextView tvPromoCodeDiscountPrice;

  @NonNull
  public final TextView tvPromoDescription;

  @NonNull
  public final TextView tvPromoDiscount;

  @NonNull
  public final TextView tvPromoText;

  @NonNull
  public final TextView tvRemovePromo;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView tvTagNetPayAmount;

  @NonNull
  public final TextView tvTagSubtotal;

  @NonNull
  public final TextView tvTotalDiscount;

  @NonNull
  public final TextView tvTotalSaving;

  @NonNull
  public final TextView tvWalletReedem;

  /**
   * Last field, matching the last lookup in bind and the last constructor argument.
   */
  @NonNull
  public final View viewSeparator;

  /**
   * Private, so the only way to get an instance is through bind, which first checks that every
   * argument was found. Arguments must arrive in exactly the declared order: many share a type, so
   * a swap would still compile but wire the wrong view to a field.
   */
  private ActivityCheckoutBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CheckBox cbWalletReedem, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull TextInputEditText etPatientNote, @NonNull TextView ivDeliveryIcon,
      @NonNull CircularImageView ivPatientPhoto, @NonNull LinearLayout llAddressAvailable,
      @NonNull LinearLayout llAddressNotAvailable, @NonNull LinearLayout llApplyPromo,
      @NonNull LinearLayout llAutoPromoDetail, @NonNull View llBorderViewDeliveryNote,
      @NonNull LinearLayout llCashback, @NonNull LinearLayout llDrug,
      @NonNull LinearLayout llInsideNestedView, @NonNull LinearLayout llMrpSection,
      @NonNull LinearLayout llOtc, @NonNull LinearLayout llPatientSelection,
      @NonNull LinearLayout llPrescription, @NonNull LinearLayout llPromo,
      @NonNull LinearLayout llPromoCodeDiscountPrice, @NonNull LinearLayout llPromoDetail,
      @NonNull LinearLayout llTermAndCondition, @NonNull LinearLayout llTotalDiscount,
      @NonNull LinearLayout llTotalSaving, @NonNull LinearLayout llWallet,
      @NonNull LinearLayout llbottomPrice, @NonNull NestedScrollView nestedscroll,
      @NonNull LinearLayout progressBar, @NonNull LinearLayout rlBottomCheckout,
      @NonNull RelativeLayout rlCheckout, @NonNull RecyclerView rvDrug, @NonNull RecyclerView rvOtc,
      @NonNull RecyclerView rvPrescription, @NonNull RecyclerView rvTermAndCondition,
      @NonNull Toolbar toolbar, @NonNull TextView tvAddress, @NonNull TextView tvAddressStatus,
      @NonNull TextView tvAddressTitle, @NonNull TextView tvAutoPromoDescription,
      @NonNull TextView tvAutoPromoText, @NonNull TextView tvAutoPromoText2,
      @NonNull TextView tvBottomPrice, @NonNull TextView tvChangeFamilyMember,
      @NonNull TextView tvCheckout, @NonNull TextView tvDeliveryNote,
      @NonNull TextView tvIconTermCondition, @NonNull TextView tvNetPayAmount,
      @NonNull TextView tvPatientName, @NonNull TextView tvPatientRelation,
      @NonNull TextView tvPromoCodeDiscountPrice, @NonNull TextView tvPromoDescription,
      @NonNull TextView tvPromoDiscount, @NonNull TextView tvPromoText,
      @NonNull TextView tvRemovePromo, @NonNull TextView tvSubtotal,
      @NonNull TextView tvTagNetPayAmount, @NonNull TextView tvTagSubtotal,
      @NonNull TextView tvTotalDiscount, @NonNull TextView tvTotalSaving,
      @NonNull TextView tvWalletReedem, @NonNull View viewSeparator) {
    // Plain field assignments; no view is changed, measured or attached here.
    this.rootView = rootView;
    this.appbar = appbar;
    this.cbWalletReedem = cbWalletReedem;
    this.collapsingToolbar = collapsingToolbar;
    this.etPatientNote = etPatientNote;
    this.ivDeliveryIcon = ivDeliveryIcon;
    this.ivPatientPhoto = ivPatientPhoto;
    this.llAddressAvailable = llAddressAvailable;
    this.llAddressNotAvailable = llAddressNotAvailable;
    this.llApplyPromo = llApplyPromo;
    this.llAutoPromoDetail = llAutoPromoDetail;
    this.llBorderViewDeliveryNote = llBorderViewDeliveryNote;
    this.llCashback = llCashback;
    this.llDrug = llDrug;
    this.llInsideNestedView = llInsideNestedView;
    this.llMrpSection = llMrpSection;
    this.llOtc = llOtc;
    this.llPatientSelection = llPatientSelection;
    this.llPrescription = llPrescription;
    this.llPromo = llPromo;
    this.llPromoCodeDiscountPrice = llPromoCodeDiscountPrice;
    this.llPromoDetail = llPromoDetail;
    this.llTermAndCondition = llTermAndCondition;
    this.llTotalDiscount = llTotalDiscount;
    this.llTotalSaving = llTotalSaving;
    this.llWallet = llWallet;
    this.llbottomPrice = llbottomPrice;
    this.nestedscroll = nestedscroll;
    this.progressBar = progressBar;
    this.rlBottomCheckout = rlBottomCheckout;
    this.rlCheckout = rlCheckout;
    this.rvDrug = rvDrug;
    this.rvOtc = rvOtc;
    this.rvPrescription = rvPrescription;
    this.rvTermAndCondition = rvTermAndCondition;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvAddressStatus = tvAddressStatus;
    this.tvAddressTitle = tvAddressTitle;
    this.tvAutoPromoDescription = tvAutoPromoDescription;
    this.tvAutoPromoText = tvAutoPromoText;
    this.tvAutoPromoText2 = tvAutoPromoText2;
    this.tvBottomPrice = tvBottomPrice;
    this.tvChangeFamilyMember = tvChangeFamilyMember;
    this.tvCheckout = tvCheckout;
    this.tvDeliveryNote = tvDeliveryNote;
    this.tvIconTermCondition = tvIconTermCondition;
    this.tvNetPayAmount = tvNetPayAmount;
    this.tvPatientName = tvPatientName;
    this.tvPatientRelation = tvPatientRelation;
    this.tvPromoCodeDiscountPrice = tvPromoCodeDiscountPrice;
    this.tvPromoDescription = tvPromoDescription;
    this.tvPromoDiscount = tvPromoDiscount;
    this.tvPromoText = tvPromoText;
    this.tvRemovePromo = tvRemovePromo;
    this.tvSubtotal = tvSubtotal;
    this.tvTagNetPayAmount = tvTagNetPayAmount;
    this.tvTagSubtotal = tvTagSubtotal;
    this.tvTotalDiscount = tvTotalDiscount;
    this.tvTotalSaving = tvTotalSaving;
    this.tvWalletReedem = tvWalletReedem;
    this.viewSeparator = viewSeparator;
  }

  /**
   * Returns the CoordinatorLayout that bind was given, the top of the inflated layout rather than
   * any parent it may have been added to.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and no attaching.
   */
  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent from which to build layout params for the
    // root, so the root's layout size attributes are not turned into params at this point.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout with an optional parent. When attachToParent is true, parent must be
   * non-null, since addView is then called on it.
   */
  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when attachToParent is true. That way the inflater returns
    // the inflated root itself rather than the parent, while the parent, if given, is still used
    // to create the root's layout params.
    View root = inflater.inflate(R.layout.activity_checkout, parent, false);
    // Attaching is done here instead, which adds the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the inflated root, never from the parent, so getRoot returns the
    // layout's own top view.
    return bind(root);
  }

  /**
   * Looks up every required view below rootView and either returns a complete binding or throws.
   * It can also bind a tree inflated elsewhere, as long as its root is a CoordinatorLayout and
   * every id below is present.
   */
  @NonNull
  public static ActivityCheckoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call. A
    // successful pass returns from inside the block, so the code after it runs only on a miss.
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that failed.
      // For example, if appbar is found but cbWalletReedem is not, id equals R.id.cbWalletReedem
      // when the error message is built.
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        // findViewById searches rootView and its descendants and returns null when no view carries
        // the id, which is the only case that breaks out here.
        break missingId;
      }

      id = R.id.cbWalletReedem;
      // The generic findViewById result is cast to CheckBox on assignment. A view with this id but
      // of an unrelated class therefore fails with ClassCastException here rather than with the
      // missing-view error.
      CheckBox cbWalletReedem = rootView.findViewById(id);
      if (cbWalletReedem == null) {
        break missingId;
      }

      // The lookup goes by the resource id R.id.collapsing_toolbar, not by the field name, so
      // renaming the field alone does not change which view is bound.
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.etPatientNote;
      TextInputEditText etPatientNote = rootView.findViewById(id);
      if (etPatientNote == null) {
        break missingId;
      }

      id = R.id.ivDeliveryIcon;
      TextView ivDeliveryIcon = rootView.findViewById(id);
      if (ivDeliveryIcon == null) {
        break missingId;
      }

      id = R.id.ivPatientPhoto;
      CircularImageView ivPatientPhoto = rootView.findViewById(id);
      if (ivPatientPhoto == null) {
        break missingId;
      }

      id = R.id.llAddressAvailable;
      LinearLayout llAddressAvailable = rootView.findViewById(id);
      if (llAddressAvailable == null) {
        break missingId;
      }

      id = R.id.llAddressNotAvailable;
      LinearLayout llAddressNotAvailable = rootView.findViewById(id);
      if (llAddressNotAvailable == null) {
        break missingId;
      }

      id = R.id.llApplyPromo;
      LinearLayout llApplyPromo = rootView.findViewById(id);
      if (llApplyPromo == null) {
        break missingId;
      }

      id = R.id.llAutoPromoDetail;
      LinearLayout llAutoPromoDetail = rootView.findViewById(id);
      if (llAutoPromoDetail == null) {
        break missingId;
      }

      // Typed as View, so a view of any class with this id is accepted here without a cast
      // failure.
      id = R.id.llBorderViewDeliveryNote;
      View llBorderViewDeliveryNote = rootView.findViewById(id);
      if (llBorderViewDeliveryNote == null) {
        break missingId;
      }

      id = R.id.llCashback;
      LinearLayout llCashback = rootView.findViewById(id);
      if (llCashback == null) {
        break missingId;
      }

      id = R.id.llDrug;
      LinearLayout llDrug = rootView.findViewById(id);
      if (llDrug == null) {
        break missingId;
      }

      id = R.id.llInsideNestedView;
      LinearLayout llInsideNestedView = rootView.findViewById(id);
      if (llInsideNestedView == null) {
        break missingId;
      }

      id = R.id.llMrpSection;
      LinearLayout llMrpSection = rootView.findViewById(id);
      if (llMrpSection == null) {
        break missingId;
      }

      id = R.id.llOtc;
      LinearLayout llOtc = rootView.findViewById(id);
      if (llOtc == null) {
        break missingId;
      }

      id = R.id.llPatientSelection;
      LinearLayout llPatientSelection = rootView.findViewById(id);
      if (llPatientSelection == null) {
        break missingId;
      }

      id = R.id.llPrescription;
      LinearLayout llPrescription = rootView.findViewById(id);
      if (llPrescription == null) {
        break missingId;
      }

      id = R.id.llPromo;
      LinearLayout llPromo = rootView.findViewById(id);
      if (llPromo == null) {
        break missingId;
      }

      id = R.id.llPromoCodeDiscountPrice;
      LinearLayout llPromoCodeDiscountPrice = rootView.findViewById(id);
      if (llPromoCodeDiscountPrice == null) {
        break missingId;
      }

      id = R.id.llPromoDetail;
      LinearLayout llPromoDetail = rootView.findViewById(id);
      if (llPromoDetail == null) {
        break missingId;
      }

      id = R.id.llTermAndCondition;
      LinearLayout llTermAndCondition = rootView.findViewById(id);
      if (llTermAndCondition == null) {
        break missingId;
      }

      id = R.id.llTotalDiscount;
      LinearLayout llTotalDiscount = rootView.findViewById(id);
      if (llTotalDiscount == null) {
        break missingId;
      }

      id = R.id.llTotalSaving;
      LinearLayout llTotalSaving = rootView.findViewById(id);
      if (llTotalSaving == null) {
        break missingId;
      }

      id = R.id.llWallet;
      LinearLayout llWallet = rootView.findViewById(id);
      if (llWallet == null) {
        break missingId;
      }

      id = R.id.llbottomPrice;
      LinearLayout llbottomPrice = rootView.findViewById(id);
      if (llbottomPrice == null) {
        break missingId;
      }

      // Lookups run in a fixed order. A tree missing several ids reports only the first of them in
      // this order, so after one gap is fixed the next run may report another.
      id = R.id.nestedscroll;
      NestedScrollView nestedscroll = rootView.findViewById(id);
      if (nestedscroll == null) {
        break missingId;
      }

      // Looked up as a LinearLayout; if the layout declares a different class under this id, the
      // assignment fails with ClassCastException.
      id = R.id.progressBar;
      LinearLayout progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlBottomCheckout;
      LinearLayout rlBottomCheckout = rootView.findViewById(id);
      if (rlBottomCheckout == null) {
        break missingId;
      }

      id = R.id.rlCheckout;
      RelativeLayout rlCheckout = rootView.findViewById(id);
      if (rlCheckout == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressStatus;
      TextView tvAddressStatus = rootView.findViewById(id);
      if (tvAddressStatus == null) {
        break missingId;
      }

      id = R.id.tvAddressTitle;
      TextView tvAddressTitle = rootView.findViewById(id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tvAutoPromoDescription;
      TextView tvAutoPromoDescription = rootView.findViewById(id);
      if (tvAutoPromoDescription == null) {
        break missingId;
      }

      id = R.id.tvAutoPromoText;
      TextView tvAutoPromoText = rootView.findViewById(id);
      if (tvAutoPromoText == null) {
        break missingId;
      }

      id = R.id.tvAutoPromoText2;
      TextView tvAutoPromoText2 = rootView.findViewById(id);
      if (tvAutoPromoText2 == null) {
        break missingId;
      }

      id = R.id.tvBottomPrice;
      TextView tvBottomPrice = rootView.findViewById(id);
      if (tvBottomPrice == null) {
        break missingId;
      }

      id = R.id.tvChangeFamilyMember;
      TextView tvChangeFamilyMember = rootView.findViewById(id);
      if (tvChangeFamilyMember == null) {
        break missingId;
      }

      id = R.id.tvCheckout;
      TextView tvCheckout = rootView.findViewById(id);
      if (tvCheckout == null) {
        break missingId;
      }

      id = R.id.tvDeliveryNote;
      TextView tvDeliveryNote = rootView.findViewById(id);
      if (tvDeliveryNote == null) {
        break missingId;
      }

      id = R.id.tvIconTermCondition;
      TextView tvIconTermCondition = rootView.findViewById(id);
      if (tvIconTermCondition == null) {
        break missingId;
      }

      id = R.id.tvNetPayAmount;
      TextView tvNetPayAmount = rootView.findViewById(id);
      if (tvNetPayAmount == null) {
        break missingId;
      }

      id = R.id.tvPatientName;
      TextView tvPatientName = rootView.findViewById(id);
      if (tvPatientName == null) {
        break missingId;
      }

      id = R.id.tvPatientRelation;
      TextView tvPatientRelation = rootView.findViewById(id);
      if (tvPatientRelation == null) {
        break missingId;
      }

      id = R.id.tvPromoCodeDiscountPrice;
      TextView tvPromoCodeDiscountPrice = rootView.findViewById(id);
      if (tvPromoCodeDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tvPromoDescription;
      TextView tvPromoDescription = rootView.findViewById(id);
      if (tvPromoDescription == null) {
        break missingId;
      }

      id = R.id.tvPromoDiscount;
      TextView tvPromoDiscount = rootView.findViewById(id);
      if (tvPromoDiscount == null) {
        break missingId;
      }

      id = R.id.tvPromoText;
      TextView tvPromoText = rootView.findViewById(id);
      if (tvPromoText == null) {
        break missingId;
      }

      id = R.id.tvRemovePromo;
      TextView tvRemovePromo = rootView.findViewById(id);
      if (tvRemovePromo == null) {
        break missingId;
      }

      id = R.id.tvSubtotal;
      TextView tvSubtotal = rootView.findViewById(id);
      if (tvSubtotal == null) {
        break missingId;
      }

      id = R.id.tvTagNetPayAmount;
      TextView tvTagNetPayAmount = rootView.findViewById(id);
      if (tvTagNetPayAmount == null) {
        break missingId;
      }

      id = R.id.tvTagSubtotal;
      TextView tvTagSubtotal = rootView.findViewById(id);
      if (tvTagSubtotal == null) {
        break missingId;
      }

      id = R.id.tvTotalDiscount;
      TextView tvTotalDiscount = rootView.findViewById(id);
      if (tvTotalDiscount == null) {
        break missingId;
      }

      id = R.id.tvTotalSaving;
      TextView tvTotalSaving = rootView.findViewById(id);
      if (tvTotalSaving == null) {
        break missingId;
      }

      id = R.id.tvWalletReedem;
      TextView tvWalletReedem = rootView.findViewById(id);
      if (tvWalletReedem == null) {
        break missingId;
      }

      // Last check: getting past it means every lookup above returned non-null.
      id = R.id.viewSeparator;
      View viewSeparator = rootView.findViewById(id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after all lookups succeed. A tree whose root is
      // another class therefore passes every lookup and then fails here with ClassCastException.
      return new ActivityCheckoutBinding((CoordinatorLayout) rootView, appbar, cbWalletReedem,
          collapsingToolbar, etPatientNote, ivDeliveryIcon, ivPatientPhoto, llAddressAvailable,
          llAddressNotAvailable, llApplyPromo, llAutoPromoDetail, llBorderViewDeliveryNote,
          llCashback, llDrug, llInsideNestedView, llMrpSection, llOtc, llPatientSelection,
          llPrescription, llPromo, llPromoCodeDiscountPrice, llPromoDetail, llTermAndCondition,
          llTotalDiscount, llTotalSaving, llWallet, llbottomPrice, nestedscroll, progressBar,
          rlBottomCheckout, rlCheckout, rvDrug, rvOtc, rvPrescription, rvTermAndCondition, toolbar,
          tvAddress, tvAddressStatus, tvAddressTitle, tvAutoPromoDescription, tvAutoPromoText,
          tvAutoPromoText2, tvBottomPrice, tvChangeFamilyMember, tvCheckout, tvDeliveryNote,
          tvIconTermCondition, tvNetPayAmount, tvPatientName, tvPatientRelation,
          tvPromoCodeDiscountPrice, tvPromoDescription, tvPromoDiscount, tvPromoText, tvRemovePromo,
          tvSubtotal, tvTagNetPayAmount, tvTagSubtotal, tvTotalDiscount, tvTotalSaving,
          tvWalletReedem, viewSeparator);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with that name appended; for example, a missing toolbar gives
    // a message ending in the full resource name of R.id.toolbar. No partial binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
