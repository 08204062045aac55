/*
 * Binds the blog list screen, which holds a recycler view of blogs and an included no-data layout,
 * behind typed fields. Both inflate overloads end in bind. bind fails fast, naming the first
 * required view that is missing.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class ActivityBlogListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the nested binding of the layout included under the plain ID include, not the raw
   * view; its children come from LayoutNoDataBinding's own fields.
   */
  @NonNull
  public final LayoutNoDataBinding include;

  @NonNull
  public final RecyclerView rvBlogs;

  private ActivityBlogListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNoDataBinding include, @NonNull RecyclerView rvBlogs) {
    this.rootView = rootView;
    this.include = include;
    this.rvBlogs = rvBlogs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. Attaching is a separate step, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_blog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBlogListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so after a break it identifies the missing child.
    missingId: {
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The nested bind may itself throw if the included layout lacks one of its own required
      // views.
      LayoutNoDataBinding binding_include = LayoutNoDataBinding.bind(include);

      id = R.id.rvBlogs;
      RecyclerView rvBlogs = rootView.findViewById(id);
      if (rvBlogs == null) {
        break missingId;
      }

      // The cast fails if the root element is not a LinearLayout.
      return new ActivityBlogListBinding((LinearLayout) rootView, binding_include, rvBlogs);
    }
    // The missing ID is turned into its resource name, which makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
