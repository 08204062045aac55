/*
 * Binds a dashboard article card and exposes its image holder, its more-link container and the
 * card itself. inflate creates the card and passes it to bind. bind finds two children by ID and
 * uses the root as rlMainRow, so only ivHomeHolder or llMore can trigger the missing-ID exception.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

/**
 * The generated view binding class for the {@code R.layout.row_dashboard_article} layout.
 */
public final class RowDashboardArticleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivHomeHolder;

  @NonNull
  public final LinearLayout llMore;

  /**
   * Refers to the same CardView as rootView and getRoot, so changes through either reference
   * affect one view.
   */
  @NonNull
  public final CardView rlMainRow;

  private RowDashboardArticleBinding(@NonNull CardView rootView, @NonNull ImageView ivHomeHolder,
      @NonNull LinearLayout llMore, @NonNull CardView rlMainRow) {
    this.rootView = rootView;
    this.ivHomeHolder = ivHomeHolder;
    this.llMore = llMore;
    this.rlMainRow = rlMainRow;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDashboardArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDashboardArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. attachToParent then decides whether the card is added,
    // and adding needs a non-null parent.
    View root = inflater.inflate(R.layout.row_dashboard_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDashboardArticleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivHomeHolder;
      ImageView ivHomeHolder = (ImageView) rootView.findViewById(id);
      if (ivHomeHolder == null) {
        break missingId;
      }

      id = R.id.llMore;
      LinearLayout llMore = (LinearLayout) rootView.findViewById(id);
      if (llMore == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so the root must be a CardView. Otherwise the cast
      // fails with ClassCastException.
      CardView rlMainRow = (CardView) rootView;

      return new RowDashboardArticleBinding((CardView) rootView, ivHomeHolder, llMore, rlMainRow);
    }
    // If ivHomeHolder is found but llMore is not, id equals R.id.llMore here, and that name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
