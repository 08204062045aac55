/*
 * Binds activity_screening_test, whose root is a LinearLayout, into a holder with a nested
 * LayoutNoDataBinding, the rvRiskTest list and two TextViews. bind looks these up in field order
 * and wraps includeNoData in its own binding. It constructs the holder only once all four are
 * found, and otherwise throws naming the first missing id.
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

import com.welritor.R;

public final class ActivityScreeningTestBinding implements ViewBinding {
  /**
   * Typed as LinearLayout. getRoot returns it unchanged, and bind casts the incoming root to this
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutNoDataBinding includeNoData;

  @NonNull
  public final RecyclerView rvRiskTest;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  private ActivityScreeningTestBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNoDataBinding includeNoData, @NonNull RecyclerView rvRiskTest,
      @NonNull TextView tvBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.includeNoData = includeNoData;
    this.rvRiskTest = rvRiskTest;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreeningTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreeningTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind requires. A
    // non-null parent still supplies layout params, and attaching happens only through the
    // explicit addView.
    View root = inflater.inflate(R.layout.activity_screening_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreeningTestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // includeNoData is checked first, so a root lacking all four ids reports includeNoData.
      id = R.id.includeNoData;
      View includeNoData;
      includeNoData = rootView.findViewById(id);
      if (includeNoData == null) {
        break missingId;
      }
      // Only the nested binding is kept, not the found View; callers reach the included views
      // through includeNoData.
      LayoutNoDataBinding binding_includeNoData = LayoutNoDataBinding.bind(includeNoData);

      id = R.id.rvRiskTest;
      RecyclerView rvRiskTest = rootView.findViewById(id);
      if (rvRiskTest == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast is reached only after every lookup succeeds, and it fails if the layout's root
      // element is not a LinearLayout.
      return new ActivityScreeningTestBinding((LinearLayout) rootView, binding_includeNoData,
          rvRiskTest, tvBack, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
