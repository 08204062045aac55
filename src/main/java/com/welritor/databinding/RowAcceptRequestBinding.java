/*
 * Gives typed access to the six child views of the row_accept_request layout, whose root is a
 * CardView. The inflate methods create the tree and pass its root to bind. bind finds the two
 * buttons, the circular photo and the three text views by id, in order, and builds the binding
 * only if all of them are present. Otherwise it throws, naming the first missing id.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.welritor.R;

public final class RowAcceptRequestBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btApprove;

  @NonNull
  public final Button btReject;

  /**
   * This type comes from the CircularImageView library, so the layout must use that class at this
   * id or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CircularImageView ivPhoto;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTag;

  private RowAcceptRequestBinding(@NonNull CardView rootView, @NonNull Button btApprove,
      @NonNull Button btReject, @NonNull CircularImageView ivPhoto, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.btApprove = btApprove;
    this.btReject = btReject;
    this.ivPhoto = ivPhoto;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAcceptRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAcceptRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so bind gets the row's own root. With attachToParent true,
    // a null parent is not allowed.
    View root = inflater.inflate(R.layout.row_accept_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAcceptRequestBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup exits this block with id still holding the id of that lookup.
    missingId: {
      id = R.id.btApprove;
      Button btApprove = rootView.findViewById(id);
      if (btApprove == null) {
        break missingId;
      }

      id = R.id.btReject;
      Button btReject = rootView.findViewById(id);
      if (btReject == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      CircularImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a CardView.
      return new RowAcceptRequestBinding((CardView) rootView, btApprove, btReject, ivPhoto, tvName,
          tvPhone, tvTag);
    }
    // Example: if btApprove and btReject are found but ivPhoto is not, the message ends in
    // id/ivPhoto.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
