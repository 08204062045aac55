/*
 * Binds the cancel-order popup layout, rooted at a LinearLayout, to typed fields for its reason
 * input, inner container, list, message text and confirm button. inflate builds
 * R.layout.popup_cancel_order and passes it to bind. bind looks up the five views in field order
 * and stops at the first missing one, throwing a NullPointerException that names it.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class PopupCancelOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etReason;

  /**
   * Found under the id lay_main; it is a distinct view from rootView unless the root itself
   * carries that id, since findViewById checks the view it is called on first.
   */
  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvMessage;

  /**
   * Typed Button; the lookup casts to it, so the view with id tvOk must be a Button or subclass or
   * a ClassCastException follows.
   */
  @NonNull
  public final Button tvOk;

  private PopupCancelOrderBinding(@NonNull LinearLayout rootView, @NonNull EditText etReason,
      @NonNull LinearLayout layMain, @NonNull RecyclerView rv, @NonNull TextView tvMessage,
      @NonNull Button tvOk) {
    this.rootView = rootView;
    this.etReason = etReason;
    this.layMain = layMain;
    this.rv = rv;
    this.tvMessage = tvMessage;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the returned view is the inflated root, not parent; attaching is a
    // separate addView below.
    View root = inflater.inflate(R.layout.popup_cancel_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCancelOrderBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run in field order, etReason, lay_main, rv, tvMessage and then tvOk, and the first
    // null breaks out with id naming that view.
    missingId: {
      id = R.id.etReason;
      EditText etReason = rootView.findViewById(id);
      if (etReason == null) {
        break missingId;
      }

      id = R.id.lay_main;
      LinearLayout layMain = rootView.findViewById(id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvOk;
      Button tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new PopupCancelOrderBinding((LinearLayout) rootView, etReason, layMain, rv, tvMessage,
          tvOk);
    }
    // getResourceName turns the int id back into its resource name for the message; it throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
