/*
 * Binds activity_search_place_api, whose root is a LinearLayout, to a Material text input, a
 * progress bar, the rvSearchPlace list and a back TextView. inflate builds the tree and calls
 * bind, which finds the four views in order. bind builds the holder only when all four exist, and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.welritor.R;

public final class ActivitySearchPlaceApiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextInputEditText from the Material components library. The element at etFind must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextInputEditText etFind;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView rvSearchPlace;

  @NonNull
  public final TextView tvBack;

  private ActivitySearchPlaceApiBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText etFind, @NonNull ProgressBar pb,
      @NonNull RecyclerView rvSearchPlace, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.etFind = etFind;
    this.pb = pb;
    this.rvSearchPlace = rvSearchPlace;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchPlaceApiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchPlaceApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root, not the parent. Attaching relies
    // on the explicit addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_place_api, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchPlaceApiBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // etFind is looked up first, so a root missing every id reports etFind.
      id = R.id.etFind;
      TextInputEditText etFind = rootView.findViewById(id);
      if (etFind == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = rootView.findViewById(id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rvSearchPlace;
      RecyclerView rvSearchPlace = rootView.findViewById(id);
      if (rvSearchPlace == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. The cast requires the layout's root element to
      // be a LinearLayout.
      return new ActivitySearchPlaceApiBinding((LinearLayout) rootView, etFind, pb, rvSearchPlace,
          tvBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
