/*
 * Binds the activity_prefered_chemist_search_list layout to typed fields: a search field, a
 * progress bar, two relative containers, a recycler list and three text views. bind looks up all
 * eight by id in a fixed order and builds the instance only when none is missing. The inflate
 * overloads create the tree and route it through bind. Callers keep the instance and reach views
 * through its public final fields, with getRoot for the root.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class ActivityPreferedChemistSearchListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlBackSearch;

  @NonNull
  public final RelativeLayout rlTopSearch;

  @NonNull
  public final RecyclerView rvChemistList;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityPreferedChemistSearchListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlBackSearch, @NonNull RelativeLayout rlTopSearch,
      @NonNull RecyclerView rvChemistList, @NonNull TextView tvBack, @NonNull TextView tvCancel,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.progressBar = progressBar;
    this.rlBackSearch = rlBackSearch;
    this.rlTopSearch = rlTopSearch;
    this.rvChemistList = rvChemistList;
    this.tvBack = tvBack;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreferedChemistSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller adds getRoot to a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreferedChemistSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_prefered_chemist_search_list, parent, false);
    // addView runs only after inflation, so the view tree is complete before bind runs in both
    // cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreferedChemistSearchListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.etSearch;
      AppCompatEditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlBackSearch;
      RelativeLayout rlBackSearch = rootView.findViewById(id);
      if (rlBackSearch == null) {
        break missingId;
      }

      id = R.id.rlTopSearch;
      RelativeLayout rlTopSearch = rootView.findViewById(id);
      if (rlTopSearch == null) {
        break missingId;
      }

      id = R.id.rvChemistList;
      RecyclerView rvChemistList = rootView.findViewById(id);
      if (rvChemistList == null) {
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

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException, which can happen
      // only after all eight lookups passed.
      return new ActivityPreferedChemistSearchListBinding((RelativeLayout) rootView, etSearch,
          progressBar, rlBackSearch, rlTopSearch, rvChemistList, tvBack, tvCancel, tvMessage);
    }
    // For example, if both etSearch and tvMessage are absent, the break at the first check leaves
    // id at R.id.etSearch, so only etSearch is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
