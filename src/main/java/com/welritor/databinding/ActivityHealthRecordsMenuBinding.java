/*
 * Gives typed access to the views of the activity_health_records_menu layout: a recycler list, an
 * included no-data layout, and three text views. bind finds each one by ID in order and reuses the
 * root LinearLayout as rlMainRow. It returns an instance only when every lookup succeeds, and
 * otherwise throws NullPointerException naming the first ID that was missing.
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

public final class ActivityHealthRecordsMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included no-data layout, so that layout's own views are reached through this
   * object rather than by further lookups.
   */
  @NonNull
  public final LayoutNoDataBinding includeNoData;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refers to the same object as rootView; bind casts the root instead of searching for a child.
   */
  @NonNull
  public final LinearLayout rlMainRow;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  private ActivityHealthRecordsMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNoDataBinding includeNoData, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout rlMainRow, @NonNull TextView tvBack, @NonNull TextView tvFirst,
      @NonNull TextView tvSecond) {
    this.rootView = rootView;
    this.includeNoData = includeNoData;
    this.recyclerView = recyclerView;
    this.rlMainRow = rlMainRow;
    this.tvBack = tvBack;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthRecordsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthRecordsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout parameters during inflation. If attachToParent is true, parent
    // must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_health_records_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthRecordsMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeNoData;
      View includeNoData = rootView.findViewById(id);
      if (includeNoData == null) {
        break missingId;
      }
      // The nested bind validates the included layout's children and may throw before the recycler
      // is looked up.
      LayoutNoDataBinding binding_includeNoData = LayoutNoDataBinding.bind(includeNoData);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Needs no null check because it cannot be missing. It throws ClassCastException if the root
      // is not a LinearLayout.
      LinearLayout rlMainRow = (LinearLayout) rootView;

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvFirst;
      TextView tvFirst = rootView.findViewById(id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      TextView tvSecond = rootView.findViewById(id);
      if (tvSecond == null) {
        break missingId;
      }

      return new ActivityHealthRecordsMenuBinding((LinearLayout) rootView, binding_includeNoData,
          recyclerView, rlMainRow, tvBack, tvFirst, tvSecond);
    }
    // id holds whichever lookup broke out of the block. For example, a missing tvFirst yields a
    // message ending in that ID's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
