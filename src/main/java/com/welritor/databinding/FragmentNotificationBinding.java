/*
 * Binds the notification list layout (R.layout.fragment_notification) to a typed object with one
 * final field per required view, in the same way as the home binding. The inflate overloads
 * inflate the layout and call bind. Bind looks up five IDs in alphabetical order and throws,
 * naming the first one it cannot find.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

/**
 * Instances come only from bind after all five views are found, so every field is non-null.
 */
public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNodataTag;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final RecyclerView rvNotification;

  @NonNull
  public final TextView tvNodataTag;

  @NonNull
  public final TextView tvTitle;

  private FragmentNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNodataTag, @NonNull SwipeRefreshLayout mSwipeRefreshLayout,
      @NonNull RecyclerView rvNotification, @NonNull TextView tvNodataTag,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llNodataTag = llNodataTag;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.rvNotification = rvNotification;
    this.tvNodataTag = tvNodataTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent only supplies layout parameters; attaching
    // is a separate addView when requested.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its ID kept for the error below.
    int id;
    // Checks run in the order llNodataTag, mSwipeRefreshLayout, rvNotification, tvNodataTag,
    // tvTitle. For example, if both rvNotification and tvTitle are missing, only rvNotification is
    // reported.
    missingId: {
      id = R.id.llNodataTag;
      LinearLayout llNodataTag = rootView.findViewById(id);
      if (llNodataTag == null) {
        break missingId;
      }

      id = R.id.mSwipeRefreshLayout;
      SwipeRefreshLayout mSwipeRefreshLayout = rootView.findViewById(id);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.rvNotification;
      RecyclerView rvNotification = rootView.findViewById(id);
      if (rvNotification == null) {
        break missingId;
      }

      id = R.id.tvNodataTag;
      TextView tvNodataTag = rootView.findViewById(id);
      if (tvNodataTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentNotificationBinding((LinearLayout) rootView, llNodataTag,
          mSwipeRefreshLayout, rvNotification, tvNodataTag, tvTitle);
    }
    // Uses the ID stored just before the failing lookup to build the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
