/*
 * Binds the blog detail screen into one holder: a header image, title, date, category, back and
 * share texts, a WebView for the body, recycler views for tags and following blogs, a toolbar, and
 * several container layouts. inflate always delegates to bind. bind searches for each child by ID
 * in a fixed order and stops at the first one that is absent. No included sub-layout is involved
 * here. The root CoordinatorLayout is exposed twice: through getRoot and through the mainContent
 * field.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class ActivityBlogDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found under the resource ID blog_image, not blogImage, so search the layout for blog_image
   * when tracing this view.
   */
  @NonNull
  public final ImageView blogImage;

  @NonNull
  public final LinearLayout llBlogDetails;

  /**
   * Refers to the same CoordinatorLayout object as rootView, so mainContent and getRoot() are
   * interchangeable.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RelativeLayout rlBar2Title;

  @NonNull
  public final RelativeLayout rlBaseToolBar2;

  @NonNull
  public final RelativeLayout rlBlogDetails;

  @NonNull
  public final RelativeLayout rlNextBlogs;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout rlWalletBack;

  @NonNull
  public final RecyclerView rvNextBlogs;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBlogDate;

  @NonNull
  public final TextView tvBlogHead;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTagNext;

  @NonNull
  public final WebView webView;

  /**
   * Private, so instances only come from bind, which passes a view only after confirming it was
   * found. Every field is therefore non-null for the life of the object.
   */
  private ActivityBlogDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView blogImage, @NonNull LinearLayout llBlogDetails,
      @NonNull CoordinatorLayout mainContent, @NonNull RelativeLayout rlBar2Title,
      @NonNull RelativeLayout rlBaseToolBar2, @NonNull RelativeLayout rlBlogDetails,
      @NonNull RelativeLayout rlNextBlogs, @NonNull RelativeLayout rlShare,
      @NonNull RelativeLayout rlWalletBack, @NonNull RecyclerView rvNextBlogs,
      @NonNull RecyclerView rvTags, @NonNull Toolbar toolbar, @NonNull TextView tvBack,
      @NonNull TextView tvBlogDate, @NonNull TextView tvBlogHead, @NonNull TextView tvCategory,
      @NonNull TextView tvShare, @NonNull TextView tvTagNext, @NonNull WebView webView) {
    this.rootView = rootView;
    this.blogImage = blogImage;
    this.llBlogDetails = llBlogDetails;
    this.mainContent = mainContent;
    this.rlBar2Title = rlBar2Title;
    this.rlBaseToolBar2 = rlBaseToolBar2;
    this.rlBlogDetails = rlBlogDetails;
    this.rlNextBlogs = rlNextBlogs;
    this.rlShare = rlShare;
    this.rlWalletBack = rlWalletBack;
    this.rvNextBlogs = rvNextBlogs;
    this.rvTags = rvTags;
    this.toolbar = toolbar;
    this.tvBack = tvBack;
    this.tvBlogDate = tvBlogDate;
    this.tvBlogHead = tvBlogHead;
    this.tvCategory = tvCategory;
    this.tvShare = tvShare;
    this.tvTagNext = tvTagNext;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only shapes the root's layout params. Adding the
    // root to the parent happens only when attachToParent is true, and that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_blog_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlogDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup jumps past the return statement to the throw below. Because id is set
    // before every search, it always names the view that was missing.
    missingId: {
      // findViewById casts to the declared type on assignment. A view with this ID but of another
      // class causes a ClassCastException rather than a break.
      id = R.id.blog_image;
      ImageView blogImage = rootView.findViewById(id);
      if (blogImage == null) {
        break missingId;
      }

      id = R.id.llBlogDetails;
      LinearLayout llBlogDetails = rootView.findViewById(id);
      if (llBlogDetails == null) {
        break missingId;
      }

      // No search is made here, because the root itself serves as mainContent. This step cannot
      // break out, and id keeps the previous value until the next assignment.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.rlBar2Title;
      RelativeLayout rlBar2Title = rootView.findViewById(id);
      if (rlBar2Title == null) {
        break missingId;
      }

      id = R.id.rlBaseToolBar2;
      RelativeLayout rlBaseToolBar2 = rootView.findViewById(id);
      if (rlBaseToolBar2 == null) {
        break missingId;
      }

      id = R.id.rlBlogDetails;
      RelativeLayout rlBlogDetails = rootView.findViewById(id);
      if (rlBlogDetails == null) {
        break missingId;
      }

      id = R.id.rlNextBlogs;
      RelativeLayout rlNextBlogs = rootView.findViewById(id);
      if (rlNextBlogs == null) {
        break missingId;
      }

      id = R.id.rlShare;
      RelativeLayout rlShare = rootView.findViewById(id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rlWalletBack;
      RelativeLayout rlWalletBack = rootView.findViewById(id);
      if (rlWalletBack == null) {
        break missingId;
      }

      id = R.id.rvNextBlogs;
      RecyclerView rvNextBlogs = rootView.findViewById(id);
      if (rvNextBlogs == null) {
        break missingId;
      }

      id = R.id.rvTags;
      RecyclerView rvTags = rootView.findViewById(id);
      if (rvTags == null) {
        break missingId;
      }

      // This resolves the screen's own toolbar widget, which is distinct from the rlBaseToolBar2
      // container found above.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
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

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTagNext;
      TextView tvTagNext = rootView.findViewById(id);
      if (tvTagNext == null) {
        break missingId;
      }

      // The last lookup. Reaching the return means all the preceding views were present.
      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast twice, for rootView and again for mainContent; both casts fail the same
      // way if the root is not a CoordinatorLayout.
      return new ActivityBlogDetailBinding((CoordinatorLayout) rootView, blogImage, llBlogDetails,
          mainContent, rlBar2Title, rlBaseToolBar2, rlBlogDetails, rlNextBlogs, rlShare,
          rlWalletBack, rvNextBlogs, rvTags, toolbar, tvBack, tvBlogDate, tvBlogHead, tvCategory,
          tvShare, tvTagNext, webView);
    }
    // For example, if every view up to tvShare exists but tvTagNext does not, id still holds
    // R.id.tvTagNext and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
