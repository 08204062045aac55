/*
 * Binds the static-page layout: a toolbar row, a title, a web view and an included shimmer section
 * that is wrapped in its own nested binding. inflate inflates the layout and defers to bind. bind
 * finds each required view under the root in turn and stops at the first missing id with a
 * NullPointerException naming it. The outer RelativeLayout serves both as getRoot and as the
 * rlStaticPages field.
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
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class ActivityStaticPagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a raw view, so callers reach the shimmer layout's own views
   * through it.
   */
  @NonNull
  public final ShimmerWebViewBinding include;

  @NonNull
  public final TextView ivRightArrow;

  @NonNull
  public final ImageView ivShareImage;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final RelativeLayout rlStaticPages;

  @NonNull
  public final RelativeLayout rlSubmit;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTagAdd;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  private ActivityStaticPagesBinding(@NonNull RelativeLayout rootView,
      @NonNull ShimmerWebViewBinding include, @NonNull TextView ivRightArrow,
      @NonNull ImageView ivShareImage, @NonNull LinearLayout llToolbar,
      @NonNull RelativeLayout rlStaticPages, @NonNull RelativeLayout rlSubmit,
      @NonNull TextView tvBack, @NonNull TextView tvTagAdd, @NonNull TextView tvTitle,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.include = include;
    this.ivRightArrow = ivRightArrow;
    this.ivShareImage = ivShareImage;
    this.llToolbar = llToolbar;
    this.rlStaticPages = rlStaticPages;
    this.rlSubmit = rlSubmit;
    this.tvBack = tvBack;
    this.tvTagAdd = tvTagAdd;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStaticPagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStaticPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to the flag below, and a true flag
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_static_pages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStaticPagesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The include view must be found before it is wrapped; ShimmerWebViewBinding.bind receives
      // that subtree rather than the whole page.
      ShimmerWebViewBinding binding_include = ShimmerWebViewBinding.bind(include);

      id = R.id.ivRightArrow;
      TextView ivRightArrow = rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.ivShareImage;
      ImageView ivShareImage = rootView.findViewById(id);
      if (ivShareImage == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      LinearLayout llToolbar = rootView.findViewById(id);
      if (llToolbar == null) {
        break missingId;
      }

      // No lookup here: rlStaticPages is the root itself, so this field and getRoot return the
      // same object, and the cast fails when the root is not a RelativeLayout.
      RelativeLayout rlStaticPages = (RelativeLayout) rootView;

      id = R.id.rlSubmit;
      RelativeLayout rlSubmit = rootView.findViewById(id);
      if (rlSubmit == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvTagAdd;
      TextView tvTagAdd = rootView.findViewById(id);
      if (tvTagAdd == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityStaticPagesBinding((RelativeLayout) rootView, binding_include,
          ivRightArrow, ivShareImage, llToolbar, rlStaticPages, rlSubmit, tvBack, tvTagAdd,
          tvTitle, webView);
    }
    // Reached only through a break, so id still holds the id whose lookup returned null, because
    // each step sets id just before its findViewById call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
