/*
 * Gives typed access to the views of the activity_image_detail layout: a ViewPager, a
 * DotsIndicator and an included simple toolbar. bind finds each by ID in that order and wraps the
 * toolbar in its own binding. It builds an instance only when all three are present; otherwise it
 * throws NullPointerException naming the first missing ID.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.welritor.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActivityImageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DotsIndicator indicator;

  /**
   * Binding of the included toolbar layout rather than a raw view, so the toolbar's children are
   * reached through this object.
   */
  @NonNull
  public final ToolbarSimpleBinding llToolbar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityImageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull DotsIndicator indicator, @NonNull ToolbarSimpleBinding llToolbar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.llToolbar = llToolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here. A true attachToParent with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.activity_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicator;
      DotsIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      View llToolbar = rootView.findViewById(id);
      if (llToolbar == null) {
        break missingId;
      }
      // May throw from the nested binding if the included toolbar lacks one of its own views,
      // before viewPager is searched.
      ToolbarSimpleBinding binding_llToolbar = ToolbarSimpleBinding.bind(llToolbar);

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityImageDetailBinding((LinearLayout) rootView, indicator, binding_llToolbar,
          viewPager);
    }
    // id still holds the ID whose lookup caused the break, and it is turned into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
