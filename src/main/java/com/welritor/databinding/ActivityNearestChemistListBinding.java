/*
 * Binds the nearby-chemist search layout, whose root is a RelativeLayout, to its search field,
 * progress bar, result list, header row, two text controls and a nested no-data binding. inflate
 * creates the tree and calls bind. bind checks eight ids in a fixed order and builds the binding
 * only when all are found; otherwise it throws an error that names the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class ActivityNearestChemistListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * It is typed as AppCompatEditText, so the view under R.id.etSearch must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatEditText etSearch;

  /**
   * This nested binding exists only if the lookup under R.id.includeNoData and
   * LayoutNoDataBinding.bind both complete during bind.
   */
  @NonNull
  public final LayoutNoDataBinding includeNoData;

  @NonNull
  public final LinearLayout llNearbyLocation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvChemistList;

  /**
   * This is not a Toolbar widget: the view under R.id.toolbar is looked up and typed as a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCancel;

  private ActivityNearestChemistListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull LayoutNoDataBinding includeNoData,
      @NonNull LinearLayout llNearbyLocation, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvChemistList, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvBack, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.includeNoData = includeNoData;
    this.llNearbyLocation = llNearbyLocation;
    this.progressBar = progressBar;
    this.rvChemistList = rvChemistList;
    this.toolbar = toolbar;
    this.tvBack = tvBack;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearestChemistListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearestChemistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for resolving layout params; attaching is left to the check below.
    View root = inflater.inflate(R.layout.activity_nearest_chemist_list, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearestChemistListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.etSearch;
      AppCompatEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.includeNoData;
      // The include's root is fetched as a plain View because only its nested binding is stored.
      View includeNoData = rootView.findViewById(id);
      if (includeNoData == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the lookups; if it throws, the lookups from
      // llNearbyLocation onward never run.
      LayoutNoDataBinding binding_includeNoData = LayoutNoDataBinding.bind(includeNoData);

      id = R.id.llNearbyLocation;
      LinearLayout llNearbyLocation = rootView.findViewById(id);
      if (llNearbyLocation == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvChemistList;
      RecyclerView rvChemistList = rootView.findViewById(id);
      if (rvChemistList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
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

      // This line runs only after all eight lookups succeed; the root cast throws
      // ClassCastException if bind is given a view that is not a RelativeLayout.
      return new ActivityNearestChemistListBinding((RelativeLayout) rootView, etSearch,
          binding_includeNoData, llNearbyLocation, progressBar, rvChemistList, toolbar, tvBack,
          tvCancel);
    }
    // The id left by the failed lookup is resolved to its full resource name; an unknown id makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
