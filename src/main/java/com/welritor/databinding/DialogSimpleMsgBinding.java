/*
 * Binds the dialog_simple_msg layout to an object with final, typed fields for its LinearLayout
 * root and five views. Callers inflate through either overload, or pass an existing tree to bind,
 * which resolves every view by id before constructing anything. So either all fields are non-null
 * or no instance exists and a NullPointerException names the first missing view.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class DialogSimpleMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layLinear1;

  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOk;

  private DialogSimpleMsgBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layLinear1,
      @NonNull LinearLayout layMain, @NonNull TextView tvCancel, @NonNull TextView tvMessage,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.layLinear1 = layLinear1;
    this.layMain = layMain;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root has no container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; a true attachToParent then calls addView on
    // it, so that flag requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_simple_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleMsgBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // Unlike the root, both containers are found by id, so the layout must give each of them an
      // id. The lookups run in field order, and the first null stops the search.
      id = R.id.lay_linear1;
      LinearLayout layLinear1 = rootView.findViewById(id);
      if (layLinear1 == null) {
        break missingId;
      }

      id = R.id.lay_main;
      LinearLayout layMain = rootView.findViewById(id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed; a root that is not a
      // LinearLayout throws ClassCastException here, not the missing-view exception.
      return new DialogSimpleMsgBinding((LinearLayout) rootView, layLinear1, layMain, tvCancel,
          tvMessage, tvOk);
    }
    // id is the value set just before the failed lookup. If tvMessage and tvOk are both missing,
    // the break comes at R.id.tvMessage and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
