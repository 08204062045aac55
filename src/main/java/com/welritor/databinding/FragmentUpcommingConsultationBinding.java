/*
 * Binds the upcoming-consultation layout, rooted at a SwipeRefreshLayout, and nests a
 * LayoutNoDataBinding for the included empty-state block. inflate builds the tree from
 * R.layout.fragment_upcomming_consultation and passes it to bind. bind finds the include's root by
 * id and binds it through LayoutNoDataBinding.bind. It then reuses the root as the refresh layout
 * and finds the RecyclerView.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class FragmentUpcommingConsultationBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * A child binding rather than a view, built from the view whose id is include; its own fields
   * reach into that sub-tree.
   */
  @NonNull
  public final LayoutNoDataBinding include;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final RecyclerView rvConsultation;

  private FragmentUpcommingConsultationBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LayoutNoDataBinding include, @NonNull SwipeRefreshLayout mSwipeRefreshLayout,
      @NonNull RecyclerView rvConsultation) {
    this.rootView = rootView;
    this.include = include;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.rvConsultation = rvConsultation;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpcommingConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpcommingConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_upcomming_consultation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpcommingConsultationBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.include;
      // The included layout's root carries the id include, so this finds the top of that sub-tree.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Runs before rvConsultation is checked; if the included sub-tree lacks one of its own
      // views, LayoutNoDataBinding.bind throws its own NullPointerException naming that view
      // instead.
      LayoutNoDataBinding binding_include = LayoutNoDataBinding.bind(include);

      // Cast of the root; throws ClassCastException if the root is not a SwipeRefreshLayout.
      SwipeRefreshLayout mSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.rvConsultation;
      RecyclerView rvConsultation = rootView.findViewById(id);
      if (rvConsultation == null) {
        break missingId;
      }

      return new FragmentUpcommingConsultationBinding((SwipeRefreshLayout) rootView,
          binding_include, mSwipeRefreshLayout, rvConsultation);
    }
    // id here is either include or rvConsultation, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
