/*
 * Binds the activity_search layout, whose root is a RelativeLayout, to seventeen typed fields: a
 * search edit text, four lists, a progress bar, several containers and text views. Both inflate
 * methods create the tree and hand it to bind. bind finds each view by id in declaration order and
 * builds the holder only when all are present. The first absent id ends the lookup and is reported
 * in a NullPointerException.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as AppCompatEditText, so the element at etSearch must be that class or a subclass for
   * the assignment in bind to hold.
   */
  @NonNull
  public final AppCompatEditText etSearch;

  /**
   * Field types follow the widget class at each id, not the name prefix: llCart is a
   * RelativeLayout, llFirstBlankSearch a NestedScrollView and llPrescription a CardView.
   */
  @NonNull
  public final RelativeLayout llCart;

  @NonNull
  public final LinearLayout llExploreCategory;

  @NonNull
  public final NestedScrollView llFirstBlankSearch;

  @NonNull
  public final CardView llPrescription;

  @NonNull
  public final LinearLayout llRecentOrder;

  @NonNull
  public final LinearLayout llRecentSearch;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Also a CardView despite its prefix, matching the type bind assigns it to.
   */
  @NonNull
  public final CardView rlTopSearch;

  @NonNull
  public final RecyclerView rvExplore;

  @NonNull
  public final RecyclerView rvMedicine;

  @NonNull
  public final RecyclerView rvRecent;

  @NonNull
  public final RecyclerView rvRecentOrderMedicine;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCheckout;

  @NonNull
  public final TextView tvPrice;

  private ActivitySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull RelativeLayout llCart,
      @NonNull LinearLayout llExploreCategory, @NonNull NestedScrollView llFirstBlankSearch,
      @NonNull CardView llPrescription, @NonNull LinearLayout llRecentOrder,
      @NonNull LinearLayout llRecentSearch, @NonNull ProgressBar progressBar,
      @NonNull CardView rlTopSearch, @NonNull RecyclerView rvExplore,
      @NonNull RecyclerView rvMedicine, @NonNull RecyclerView rvRecent,
      @NonNull RecyclerView rvRecentOrderMedicine, @NonNull TextView tvBack,
      @NonNull TextView tvCancel, @NonNull TextView tvCheckout, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llCart = llCart;
    this.llExploreCategory = llExploreCategory;
    this.llFirstBlankSearch = llFirstBlankSearch;
    this.llPrescription = llPrescription;
    this.llRecentOrder = llRecentOrder;
    this.llRecentSearch = llRecentSearch;
    this.progressBar = progressBar;
    this.rlTopSearch = rlTopSearch;
    this.rvExplore = rvExplore;
    this.rvMedicine = rvMedicine;
    this.rvRecent = rvRecent;
    this.rvRecentOrderMedicine = rvRecentOrderMedicine;
    this.tvBack = tvBack;
    this.tvCancel = tvCancel;
    this.tvCheckout = tvCheckout;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // etSearch is checked first, so a root with none of these ids reports etSearch.
      id = R.id.etSearch;
      AppCompatEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.llCart;
      RelativeLayout llCart = rootView.findViewById(id);
      if (llCart == null) {
        break missingId;
      }

      id = R.id.llExploreCategory;
      LinearLayout llExploreCategory = rootView.findViewById(id);
      if (llExploreCategory == null) {
        break missingId;
      }

      id = R.id.llFirstBlankSearch;
      // findViewById is generic, so the cast to NestedScrollView happens at this assignment. A
      // view of another class at this id throws ClassCastException rather than the missing-view
      // error.
      NestedScrollView llFirstBlankSearch = rootView.findViewById(id);
      if (llFirstBlankSearch == null) {
        break missingId;
      }

      id = R.id.llPrescription;
      CardView llPrescription = rootView.findViewById(id);
      if (llPrescription == null) {
        break missingId;
      }

      id = R.id.llRecentOrder;
      LinearLayout llRecentOrder = rootView.findViewById(id);
      if (llRecentOrder == null) {
        break missingId;
      }

      id = R.id.llRecentSearch;
      LinearLayout llRecentSearch = rootView.findViewById(id);
      if (llRecentSearch == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlTopSearch;
      CardView rlTopSearch = rootView.findViewById(id);
      if (rlTopSearch == null) {
        break missingId;
      }

      id = R.id.rvExplore;
      RecyclerView rvExplore = rootView.findViewById(id);
      if (rvExplore == null) {
        break missingId;
      }

      id = R.id.rvMedicine;
      RecyclerView rvMedicine = rootView.findViewById(id);
      if (rvMedicine == null) {
        break missingId;
      }

      id = R.id.rvRecent;
      RecyclerView rvRecent = rootView.findViewById(id);
      if (rvRecent == null) {
        break missingId;
      }

      id = R.id.rvRecentOrderMedicine;
      RecyclerView rvRecentOrderMedicine = rootView.findViewById(id);
      if (rvRecentOrderMedicine == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCheckout;
      TextView tvCheckout = rootView.findViewById(id);
      if (tvCheckout == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the root to be a
      // RelativeLayout.
      return new ActivitySearchBinding((RelativeLayout) rootView, etSearch, llCart,
          llExploreCategory, llFirstBlankSearch, llPrescription, llRecentOrder, llRecentSearch,
          progressBar, rlTopSearch, rvExplore, rvMedicine, rvRecent, rvRecentOrderMedicine, tvBack,
          tvCancel, tvCheckout, tvPrice);
    }
    // Reached only via a break. The id left there is expanded into its package:type/entry resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
