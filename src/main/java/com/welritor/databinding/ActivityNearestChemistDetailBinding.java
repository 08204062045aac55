/*
 * Binds the chemist detail layout to typed references for its images, contact rows, rating, timing
 * list and text fields. The layout is rooted at a CoordinatorLayout with an app bar and a
 * collapsing toolbar. inflate creates the tree from R.layout.activity_nearest_chemist_detail and
 * passes its root to bind. bind resolves twenty-five children by id in a fixed order, exposes the
 * root a second time as llMain, and either builds the binding or throws an error that names the
 * first missing id.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.welritor.R;

public final class ActivityNearestChemistDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * The field name differs from its id: bind looks it up under R.id.collapsing_toolbar, so that
   * lookup must change if the layout id does.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView ivMap;

  /**
   * It is typed as CircularImageView from the circularimageview library; the view under
   * R.id.ivOwnerPhoto must be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final CircularImageView ivOwnerPhoto;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llAlreadyPreferred;

  @NonNull
  public final LinearLayout llEmail;

  /**
   * This is not a child view: bind stores the root here, so llMain and getRoot() return the same
   * CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout llMain;

  @NonNull
  public final LinearLayout llPhone;

  /**
   * It is typed and looked up as a TextView, not a LinearLayout; the view under
   * R.id.llSetPreferred must be a TextView or a subclass.
   */
  @NonNull
  public final TextView llSetPreferred;

  @NonNull
  public final LinearLayout llStoreTiming;

  @NonNull
  public final LinearLayout llTiming;

  @NonNull
  public final ImageView pharmacyImage;

  @NonNull
  public final ImageView pharmacyImageMain;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * This list is found by R.id.rvTiming; the binding only stores it, and no adapter or layout
   * manager is set here.
   */
  @NonNull
  public final RecyclerView rvTiming;

  /**
   * This is the androidx Toolbar, not android.widget.Toolbar; a layout element of the platform
   * class would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEstablishYear;

  @NonNull
  public final TextView tvOwnerName;

  @NonNull
  public final TextView tvPharmacyName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvShpTimingTitle;

  @NonNull
  public final TextView tvShpTimingarrow;

  /**
   * The constructor is private and reached only from bind after all twenty-five lookups return
   * non-null; rootView and llMain arrive as the same object.
   */
  private ActivityNearestChemistDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ImageView ivMap, @NonNull CircularImageView ivOwnerPhoto,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llAlreadyPreferred,
      @NonNull LinearLayout llEmail, @NonNull CoordinatorLayout llMain, @NonNull LinearLayout llPhone,
      @NonNull TextView llSetPreferred, @NonNull LinearLayout llStoreTiming,
      @NonNull LinearLayout llTiming, @NonNull ImageView pharmacyImage,
      @NonNull ImageView pharmacyImageMain, @NonNull RatingBar ratingBar,
      @NonNull RecyclerView rvTiming, @NonNull Toolbar toolbar, @NonNull TextView tvAddress,
      @NonNull TextView tvEmail, @NonNull TextView tvEstablishYear,
      @NonNull TextView tvOwnerName, @NonNull TextView tvPharmacyName,
      @NonNull TextView tvPhone, @NonNull TextView tvReview, @NonNull TextView tvShpTimingTitle,
      @NonNull TextView tvShpTimingarrow) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.ivMap = ivMap;
    this.ivOwnerPhoto = ivOwnerPhoto;
    this.llAddress = llAddress;
    this.llAlreadyPreferred = llAlreadyPreferred;
    this.llEmail = llEmail;
    this.llMain = llMain;
    this.llPhone = llPhone;
    this.llSetPreferred = llSetPreferred;
    this.llStoreTiming = llStoreTiming;
    this.llTiming = llTiming;
    this.pharmacyImage = pharmacyImage;
    this.pharmacyImageMain = pharmacyImageMain;
    this.ratingBar = ratingBar;
    this.rvTiming = rvTiming;
    this.toolbar = toolbar;
    this.tvAddress = tvAddress;
    this.tvEmail = tvEmail;
    this.tvEstablishYear = tvEstablishYear;
    this.tvOwnerName = tvOwnerName;
    this.tvPharmacyName = tvPharmacyName;
    this.tvPhone = tvPhone;
    this.tvReview = tvReview;
    this.tvShpTimingTitle = tvShpTimingTitle;
    this.tvShpTimingarrow = tvShpTimingarrow;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearestChemistDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the layout params written on the root are not resolved
    // against a container, and the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearestChemistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only to resolve layout params; attaching is decided by the next step
    // alone.
    View root = inflater.inflate(R.layout.activity_nearest_chemist_detail, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order decides what a broken layout reports. If both ivMap and tvPhone are absent,
   * id still holds R.id.ivMap at the break, because ivMap is checked third, so only ivMap is
   * named.
   */
  @NonNull
  public static ActivityNearestChemistDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The id uses an underscore while the field uses camel case; the name here must match the id
      // in the layout file.
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.ivMap;
      ImageView ivMap = rootView.findViewById(id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.ivOwnerPhoto;
      CircularImageView ivOwnerPhoto = rootView.findViewById(id);
      if (ivOwnerPhoto == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.llAlreadyPreferred;
      LinearLayout llAlreadyPreferred = rootView.findViewById(id);
      if (llAlreadyPreferred == null) {
        break missingId;
      }

      id = R.id.llEmail;
      LinearLayout llEmail = rootView.findViewById(id);
      if (llEmail == null) {
        break missingId;
      }

      // This is a cast with no lookup, made in the middle of the sequence. If bind is given a view
      // that is not a CoordinatorLayout, ClassCastException is thrown here, before the nineteen
      // later lookups run and in place of any missing-view error they would raise.
      CoordinatorLayout llMain = (CoordinatorLayout) rootView;

      id = R.id.llPhone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.llSetPreferred;
      TextView llSetPreferred = rootView.findViewById(id);
      if (llSetPreferred == null) {
        break missingId;
      }

      id = R.id.llStoreTiming;
      LinearLayout llStoreTiming = rootView.findViewById(id);
      if (llStoreTiming == null) {
        break missingId;
      }

      id = R.id.llTiming;
      LinearLayout llTiming = rootView.findViewById(id);
      if (llTiming == null) {
        break missingId;
      }

      id = R.id.pharmacyImage;
      ImageView pharmacyImage = rootView.findViewById(id);
      if (pharmacyImage == null) {
        break missingId;
      }

      id = R.id.pharmacyImageMain;
      ImageView pharmacyImageMain = rootView.findViewById(id);
      if (pharmacyImageMain == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rvTiming;
      RecyclerView rvTiming = rootView.findViewById(id);
      if (rvTiming == null) {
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

      id = R.id.tvEmail;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvEstablishYear;
      TextView tvEstablishYear = rootView.findViewById(id);
      if (tvEstablishYear == null) {
        break missingId;
      }

      id = R.id.tvOwnerName;
      TextView tvOwnerName = rootView.findViewById(id);
      if (tvOwnerName == null) {
        break missingId;
      }

      id = R.id.tvPharmacyName;
      TextView tvPharmacyName = rootView.findViewById(id);
      if (tvPharmacyName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvReview;
      TextView tvReview = rootView.findViewById(id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tvShpTimingTitle;
      TextView tvShpTimingTitle = rootView.findViewById(id);
      if (tvShpTimingTitle == null) {
        break missingId;
      }

      id = R.id.tvShpTimingarrow;
      TextView tvShpTimingarrow = rootView.findViewById(id);
      if (tvShpTimingarrow == null) {
        break missingId;
      }

      // The root is cast again for rootView, so it is the same object already stored as llMain.
      return new ActivityNearestChemistDetailBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbar, ivMap, ivOwnerPhoto, llAddress, llAlreadyPreferred, llEmail, llMain,
          llPhone, llSetPreferred, llStoreTiming, llTiming, pharmacyImage, pharmacyImageMain,
          ratingBar, rvTiming, toolbar, tvAddress, tvEmail, tvEstablishYear, tvOwnerName,
          tvPharmacyName, tvPhone, tvReview, tvShpTimingTitle, tvShpTimingarrow);
    }
    // getResourceName turns the int id into its full package:type/entry name; it throws
    // Resources.NotFoundException if the id is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // When tvReview is absent, the message is the fixed prefix followed by the full name that ends
    // in id/tvReview.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
