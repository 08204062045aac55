/*
 * Binds the row_blog_inner_list layout, whose root is a RelativeLayout, to final fields for its
 * circular photo, several RelativeLayout containers, three text views and a divider. inflate
 * creates the tree and calls bind. bind checks nine ids in order, reuses the root itself as
 * rlMainRow, and throws on the first id it does not find. Since rlMainRow is taken from the root,
 * getRoot and rlMainRow always return the same view.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.welritor.R;

public final class RowBlogInnerListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This type comes from the CircularImageView library, so the layout must use that class at this
   * id.
   */
  @NonNull
  public final CircularImageView ivBlogPhoto;

  @NonNull
  public final RelativeLayout rlBlogDetails;

  @NonNull
  public final RelativeLayout rlEnquiryRow;

  @NonNull
  public final RelativeLayout rlMain;

  /**
   * The same object as rootView. It is never searched for by id.
   */
  @NonNull
  public final RelativeLayout rlMainRow;

  @NonNull
  public final RelativeLayout rlUserImage;

  @NonNull
  public final TextView tvBlogDate;

  @NonNull
  public final TextView tvBlogHead;

  @NonNull
  public final TextView tvCategory;

  /**
   * Typed as a plain View, so any widget with this id satisfies bind.
   */
  @NonNull
  public final View vDividerLine;

  private RowBlogInnerListBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularImageView ivBlogPhoto, @NonNull RelativeLayout rlBlogDetails,
      @NonNull RelativeLayout rlEnquiryRow, @NonNull RelativeLayout rlMain,
      @NonNull RelativeLayout rlMainRow, @NonNull RelativeLayout rlUserImage,
      @NonNull TextView tvBlogDate, @NonNull TextView tvBlogHead, @NonNull TextView tvCategory,
      @NonNull View vDividerLine) {
    this.rootView = rootView;
    this.ivBlogPhoto = ivBlogPhoto;
    this.rlBlogDetails = rlBlogDetails;
    this.rlEnquiryRow = rlEnquiryRow;
    this.rlMain = rlMain;
    this.rlMainRow = rlMainRow;
    this.rlUserImage = rlUserImage;
    this.tvBlogDate = tvBlogDate;
    this.tvBlogHead = tvBlogHead;
    this.tvCategory = tvCategory;
    this.vDividerLine = vDividerLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowBlogInnerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowBlogInnerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches the root. Attaching here
    // after inflating keeps root pointing at the row's RelativeLayout. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.row_blog_inner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowBlogInnerListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the block with id set to the view it just searched for.
    missingId: {
      id = R.id.ivBlogPhoto;
      CircularImageView ivBlogPhoto = rootView.findViewById(id);
      if (ivBlogPhoto == null) {
        break missingId;
      }

      id = R.id.rlBlogDetails;
      RelativeLayout rlBlogDetails = rootView.findViewById(id);
      if (rlBlogDetails == null) {
        break missingId;
      }

      id = R.id.rlEnquiryRow;
      RelativeLayout rlEnquiryRow = rootView.findViewById(id);
      if (rlEnquiryRow == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = rootView.findViewById(id);
      if (rlMain == null) {
        break missingId;
      }

      // Between the rlMain and rlUserImage lookups, the root is taken as rlMainRow with no check.
      // A root that is not a RelativeLayout throws ClassCastException here, before the remaining
      // ids are examined.
      RelativeLayout rlMainRow = (RelativeLayout) rootView;

      id = R.id.rlUserImage;
      RelativeLayout rlUserImage = rootView.findViewById(id);
      if (rlUserImage == null) {
        break missingId;
      }

      id = R.id.tvBlogDate;
      TextView tvBlogDate = rootView.findViewById(id);
      if (tvBlogDate == null) {
        break missingId;
      }

      id = R.id.tvBlogHead;
      TextView tvBlogHead = rootView.findViewById(id);
      if (tvBlogHead == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.vDividerLine;
      View vDividerLine = rootView.findViewById(id);
      if (vDividerLine == null) {
        break missingId;
      }

      // All nine lookups have passed at this point. The root cast here repeats the one already
      // made for rlMainRow.
      return new RowBlogInnerListBinding((RelativeLayout) rootView, ivBlogPhoto, rlBlogDetails,
          rlEnquiryRow, rlMain, rlMainRow, rlUserImage, tvBlogDate, tvBlogHead, tvCategory,
          vDividerLine);
    }
    // Example: if every lookup up to tvCategory passes but vDividerLine is missing, the message
    // ends in id/vDividerLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
