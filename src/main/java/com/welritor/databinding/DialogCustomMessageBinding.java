/*
 * Gives typed access to the dialog_custom_message layout: a CardView root with two LinearLayouts
 * and two TextViews beneath it. inflate builds the tree and forwards it to bind. bind resolves
 * lay_linear1, lay_main, tvCancel and tvMessage in that order and builds the holder only when all
 * four are present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class DialogCustomMessageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Filled from the resource id lay_linear1, and layMain from lay_main, so these Java names differ
   * from the resource names used in the lookups.
   */
  @NonNull
  public final LinearLayout layLinear1;

  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMessage;

  private DialogCustomMessageBinding(@NonNull CardView rootView, @NonNull LinearLayout layLinear1,
      @NonNull LinearLayout layMain, @NonNull TextView tvCancel, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.layLinear1 = layLinear1;
    this.layMain = layMain;
    this.tvCancel = tvCancel;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides only layout parameters; with attachToParent true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_custom_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      return new DialogCustomMessageBinding((CardView) rootView, layLinear1, layMain, tvCancel,
          tvMessage);
    }
    // getResourceName maps the id held when the block was left, for example R.id.tvCancel, to its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
