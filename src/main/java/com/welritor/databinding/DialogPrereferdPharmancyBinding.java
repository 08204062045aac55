/*
 * Binds the dialog_prereferd_pharmancy layout, whose root is a CardView, to five typed TextView
 * fields. inflate builds the tree and defers to bind. bind finds each text view by id and throws
 * if any is absent, so a returned binding never holds a null view.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

/**
 * Unlike the LinearLayout-rooted bindings, this one exposes no field for the root itself; getRoot
 * is the only way to reach the CardView.
 */
public final class DialogPrereferdPharmancyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYes;

  @NonNull
  public final TextView tvline1;

  @NonNull
  public final TextView tvline2;

  private DialogPrereferdPharmancyBinding(@NonNull CardView rootView, @NonNull TextView tvNo,
      @NonNull TextView tvTitle, @NonNull TextView tvYes, @NonNull TextView tvline1,
      @NonNull TextView tvline2) {
    this.rootView = rootView;
    this.tvNo = tvNo;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
    this.tvline1 = tvline1;
    this.tvline2 = tvline2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrereferdPharmancyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrereferdPharmancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and the attach step below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_prereferd_pharmancy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrereferdPharmancyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Worked case: if tvTitle is present but tvYes is not, id equals R.id.tvYes at the break and
    // the message names "id/tvYes".
    missingId: {
      id = R.id.tvNo;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvYes;
      TextView tvYes = rootView.findViewById(id);
      if (tvYes == null) {
        break missingId;
      }

      id = R.id.tvline1;
      TextView tvline1 = rootView.findViewById(id);
      if (tvline1 == null) {
        break missingId;
      }

      id = R.id.tvline2;
      TextView tvline2 = rootView.findViewById(id);
      if (tvline2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a CardView, even
      // if all five children were found.
      return new DialogPrereferdPharmancyBinding((CardView) rootView, tvNo, tvTitle, tvYes, tvline1,
          tvline2);
    }
    // Converts the int id into its "package:type/entry" resource name so the exception says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
