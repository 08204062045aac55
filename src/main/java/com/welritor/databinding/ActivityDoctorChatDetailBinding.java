/*
 * Binds the doctor chat detail layout, whose root is a RelativeLayout, to six references. One of
 * them is a nested ToolbarSimpleBinding built from the llToolbar view, and one is the app's own
 * AudioRecordView. inflate inflates R.layout.activity_doctor_chat_detail and hands the root to
 * bind. bind looks up each id in turn and throws, naming the first one that is missing.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;
import com.welritor.support.AudioRecordView;

public final class ActivityDoctorChatDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final ToolbarSimpleBinding llToolbar;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final AudioRecordView recordingView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvMsg;

  private ActivityDoctorChatDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llMsg, @NonNull ToolbarSimpleBinding llToolbar,
      @NonNull LinearLayout mainContent, @NonNull AudioRecordView recordingView,
      @NonNull RecyclerView rv, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.llMsg = llMsg;
    this.llToolbar = llToolbar;
    this.mainContent = mainContent;
    this.recordingView = recordingView;
    this.rv = rv;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater returns the inflated root instead of
    // parent. Attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_doctor_chat_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorChatDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with its id left in id. The lookup order is llMsg, llToolbar,
    // mainContent, recordingView, rv, tvMsg.
    missingId: {
      id = R.id.llMsg;
      LinearLayout llMsg = (LinearLayout) rootView.findViewById(id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      // Kept as a plain View because only the nested binding built from it is stored.
      View llToolbar = rootView.findViewById(id);
      if (llToolbar == null) {
        break missingId;
      }
      ToolbarSimpleBinding binding_llToolbar = ToolbarSimpleBinding.bind(llToolbar);

      id = R.id.mainContent;
      LinearLayout mainContent = (LinearLayout) rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.recordingView;
      // The cast needs the view under R.id.recordingView to be an AudioRecordView or a subclass.
      // Any other type throws ClassCastException.
      AudioRecordView recordingView = (AudioRecordView) rootView.findViewById(id);
      if (recordingView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = (TextView) rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after every child has been found.
      return new ActivityDoctorChatDetailBinding((RelativeLayout) rootView, llMsg,
          binding_llToolbar, mainContent, recordingView, rv, tvMsg);
    }
    // Reached only through a break, so the message names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
