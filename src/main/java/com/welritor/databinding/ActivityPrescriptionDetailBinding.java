/*
 * Binds the activity_prescription_detail layout to typed fields, including a nested
 * ShimmerWebViewBinding for the view under the include id. bind resolves ten children in order,
 * turning the included view into its own binding on the way, and builds the instance only after
 * every lookup succeeds. inflate creates the tree and defers to bind; getRoot returns the root,
 * which must be a LinearLayout.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.welritor.R;

public final class ActivityPrescriptionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding built from the included view, not the view itself.
   */
  @NonNull
  public final ShimmerWebViewBinding include;

  @NonNull
  public final TextView ivRightArrow;

  @NonNull
  public final RelativeLayout rlSubmit;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFileDownload;

  @NonNull
  public final TextView tvTagSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  private ActivityPrescriptionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerWebViewBinding include, @NonNull TextView ivRightArrow,
      @NonNull RelativeLayout rlSubmit, @NonNull TabLayout tabLayout, @NonNull TextView tvBack,
      @NonNull TextView tvDate, @NonNull TextView tvFileDownload, @NonNull TextView tvTagSubmit,
      @NonNull TextView tvTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.include = include;
    this.ivRightArrow = ivRightArrow;
    this.rlSubmit = rlSubmit;
    this.tabLayout = tabLayout;
    this.tvBack = tvBack;
    this.tvDate = tvDate;
    this.tvFileDownload = tvFileDownload;
    this.tvTagSubmit = tvTagSubmit;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrescriptionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrescriptionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root; with attachToParent true it is added to parent
    // afterwards, so parent must then not be null.
    View root = inflater.inflate(R.layout.activity_prescription_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrescriptionDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.include;
      // The include is looked up as a plain View, since only its presence is checked here before
      // it is handed to ShimmerWebViewBinding.bind.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs before ivRightArrow and the rest are looked up, so whatever it does
      // with its own lookups happens first.
      ShimmerWebViewBinding binding_include = ShimmerWebViewBinding.bind(include);

      id = R.id.ivRightArrow;
      TextView ivRightArrow = rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.rlSubmit;
      RelativeLayout rlSubmit = rootView.findViewById(id);
      if (rlSubmit == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFileDownload;
      TextView tvFileDownload = rootView.findViewById(id);
      if (tvFileDownload == null) {
        break missingId;
      }

      id = R.id.tvTagSubmit;
      TextView tvTagSubmit = rootView.findViewById(id);
      if (tvTagSubmit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // binding_include, not the raw include view, goes into the constructor; the root cast needs
      // a LinearLayout.
      return new ActivityPrescriptionDetailBinding((LinearLayout) rootView, binding_include,
          ivRightArrow, rlSubmit, tabLayout, tvBack, tvDate, tvFileDownload, tvTagSubmit, tvTitle,
          viewPager);
    }
    // id still holds the value set by the last assignment before the break, so with tabLayout
    // missing, for example, the message names tabLayout and no later view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
