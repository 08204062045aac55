/*
 * Binds the row_spinner layout, whose single root view is a TextView also exposed as tvTitle.
 * inflate creates it and passes it to bind. bind checks only that the root is non-null and casts
 * it, with no child lookups.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class RowSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private RowSpinnerBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSpinnerBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check bind would return a binding holding
    // null references.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView and tvTitle point to the same TextView. A root of another class throws
    // ClassCastException.
    TextView tvTitle = (TextView) rootView;

    return new RowSpinnerBinding((TextView) rootView, tvTitle);
  }
}
