/*
 * Binds the doctor chat list layout: a RelativeLayout root with a nested ToolbarSimpleBinding and
 * a RecyclerView. inflate inflates R.layout.activity_doctor_chat_list and calls bind. bind
 * resolves the toolbar first and then rv, throwing with the missing id's resource name if either
 * one is absent.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class ActivityDoctorChatListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToolbarSimpleBinding llToolbar;

  @NonNull
  public final RecyclerView rv;

  private ActivityDoctorChatListBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarSimpleBinding llToolbar, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.llToolbar = llToolbar;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorChatListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens afterwards, so the inflater
    // returns the layout's root rather than parent.
    View root = inflater.inflate(R.layout.activity_doctor_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorChatListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.llToolbar;
      View llToolbar = rootView.findViewById(id);
      if (llToolbar == null) {
        break missingId;
      }
      // The nested binding is built before rv is checked, so a problem inside
      // ToolbarSimpleBinding.bind surfaces first.
      ToolbarSimpleBinding binding_llToolbar = ToolbarSimpleBinding.bind(llToolbar);

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // Both lookups have succeeded. The cast requires the top view to be a RelativeLayout.
      return new ActivityDoctorChatListBinding((RelativeLayout) rootView, binding_llToolbar, rv);
    }
    // id still holds the failed id, for example that of rv if the toolbar was found, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
