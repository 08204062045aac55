/*
 * Wraps the inflated activity_link_family layout, exposing its child views as typed final fields.
 * inflate creates the view tree and passes its root to bind, which checks six ids in declaration
 * order, wraps the included layout in a LayoutNoDataBinding and builds the instance through the
 * private constructor. If any looked-up view is absent, binding stops with a NullPointerException
 * naming the first missing id.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welritor.R;

public final class ActivityLinkFamilyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a View, so the included layout's own children are reached through it.
   */
  @NonNull
  public final LayoutNoDataBinding include;

  @NonNull
  public final LinearLayout llRequests;

  /**
   * The lookup assigns to this type, so a view of another class under R.id.rlLinkNow throws
   * ClassCastException.
   */
  @NonNull
  public final FloatingActionButton rlLinkNow;

  @NonNull
  public final RecyclerView rvFamilymember;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvReqCounter;

  private ActivityLinkFamilyBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNoDataBinding include, @NonNull LinearLayout llRequests,
      @NonNull FloatingActionButton rlLinkNow, @NonNull RecyclerView rvFamilymember,
      @NonNull TextView tvBack, @NonNull TextView tvReqCounter) {
    this.rootView = rootView;
    this.include = include;
    this.llRequests = llRequests;
    this.rlLinkNow = rlLinkNow;
    this.rvFamilymember = rvFamilymember;
    this.tvBack = tvBack;
    this.tvReqCounter = tvReqCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_link_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkFamilyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Called before the later lookups, so anything it throws ends binding before llRequests is
      // checked.
      LayoutNoDataBinding binding_include = LayoutNoDataBinding.bind(include);

      id = R.id.llRequests;
      LinearLayout llRequests = rootView.findViewById(id);
      if (llRequests == null) {
        break missingId;
      }

      id = R.id.rlLinkNow;
      FloatingActionButton rlLinkNow = rootView.findViewById(id);
      if (rlLinkNow == null) {
        break missingId;
      }

      id = R.id.rvFamilymember;
      RecyclerView rvFamilymember = rootView.findViewById(id);
      if (rvFamilymember == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvReqCounter;
      TextView tvReqCounter = rootView.findViewById(id);
      if (tvReqCounter == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new ActivityLinkFamilyBinding((LinearLayout) rootView, binding_include, llRequests,
          rlLinkNow, rvFamilymember, tvBack, tvReqCounter);
    }
    // id still holds the lookup that broke out: with only tvBack and tvReqCounter missing, the
    // message names tvBack, since checking stops at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
