/*
 * Holds typed references to the views of the recording_layout resource, so callers can reach them
 * without repeated lookups. Both inflate methods build the view tree and pass its root to bind.
 * bind looks up each of the nineteen child views by id in a fixed order, and it only constructs
 * the binding when every one is found. Every reference is final and is set once in the private
 * constructor, so a binding always points at one fixed tree. If a lookup fails, bind throws an
 * exception that names the first id it could not find.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class RecordingLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed through getRoot, and it is typed as
   * RelativeLayout because bind casts the given root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dustin;

  @NonNull
  public final ImageView dustinCover;

  @NonNull
  public final EditText editTextMessage;

  @NonNull
  public final ImageView imageAudio;

  @NonNull
  public final ImageView imageSend;

  @NonNull
  public final ImageView imageStop;

  @NonNull
  public final ImageView imageViewAttachment;

  /**
   * Named like an image view but bound as a CardView, as are imageViewSend and imageViewStop. Code
   * that uses these fields gets a card container, not an ImageView.
   */
  @NonNull
  public final CardView imageViewAudio;

  @NonNull
  public final ImageView imageViewLock;

  @NonNull
  public final ImageView imageViewLockArrow;

  @NonNull
  public final ImageView imageViewMic;

  @NonNull
  public final CardView imageViewSend;

  @NonNull
  public final CardView imageViewStop;

  @NonNull
  public final LinearLayout layoutDustin;

  /**
   * Bound as a CardView. If a different view type carries this id in the layout, the assignment in
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final CardView layoutLock;

  @NonNull
  public final LinearLayout layoutMessage;

  @NonNull
  public final LinearLayout layoutSlideCancel;

  @NonNull
  public final LinearLayout recording;

  @NonNull
  public final TextView textViewTime;

  /**
   * Private, so an instance can only come from bind, either directly or through inflate. bind
   * passes only non-null views.
   */
  private RecordingLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dustin,
      @NonNull ImageView dustinCover, @NonNull EditText editTextMessage,
      @NonNull ImageView imageAudio, @NonNull ImageView imageSend, @NonNull ImageView imageStop,
      @NonNull ImageView imageViewAttachment, @NonNull CardView imageViewAudio,
      @NonNull ImageView imageViewLock, @NonNull ImageView imageViewLockArrow,
      @NonNull ImageView imageViewMic, @NonNull CardView imageViewSend,
      @NonNull CardView imageViewStop, @NonNull LinearLayout layoutDustin,
      @NonNull CardView layoutLock, @NonNull LinearLayout layoutMessage,
      @NonNull LinearLayout layoutSlideCancel, @NonNull LinearLayout recording,
      @NonNull TextView textViewTime) {
    this.rootView = rootView;
    this.dustin = dustin;
    this.dustinCover = dustinCover;
    this.editTextMessage = editTextMessage;
    this.imageAudio = imageAudio;
    this.imageSend = imageSend;
    this.imageStop = imageStop;
    this.imageViewAttachment = imageViewAttachment;
    this.imageViewAudio = imageViewAudio;
    this.imageViewLock = imageViewLock;
    this.imageViewLockArrow = imageViewLockArrow;
    this.imageViewMic = imageViewMic;
    this.imageViewSend = imageViewSend;
    this.imageViewStop = imageViewStop;
    this.layoutDustin = layoutDustin;
    this.layoutLock = layoutLock;
    this.layoutMessage = layoutMessage;
    this.layoutSlideCancel = layoutSlideCancel;
    this.recording = recording;
    this.textViewTime = textViewTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root object on every call. This is the view to add to a window or parent.
    return rootView;
  }

  @NonNull
  public static RecordingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attaching is always
    // left false here and done by hand below. That way bind always receives the layout's own root
    // and never the parent. When attachToParent is true, parent must be non-null because it is
    // used directly.
    View root = inflater.inflate(R.layout.recording_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordingLayoutBinding bind(@NonNull View rootView) {
    // Holds the id looked up most recently, so when the block is left early it still names the
    // view that was missing.
    int id;
    // Each lookup breaks out of this labelled block on its first null. That skips the constructor
    // and falls through to the error, and no later ids are checked once one fails.
    missingId: {
      id = R.id.dustin;
      ImageView dustin = rootView.findViewById(id);
      if (dustin == null) {
        break missingId;
      }

      id = R.id.dustin_cover;
      ImageView dustinCover = rootView.findViewById(id);
      if (dustinCover == null) {
        break missingId;
      }

      id = R.id.editTextMessage;
      EditText editTextMessage = rootView.findViewById(id);
      if (editTextMessage == null) {
        break missingId;
      }

      id = R.id.imageAudio;
      ImageView imageAudio = rootView.findViewById(id);
      if (imageAudio == null) {
        break missingId;
      }

      id = R.id.imageSend;
      ImageView imageSend = rootView.findViewById(id);
      if (imageSend == null) {
        break missingId;
      }

      id = R.id.imageStop;
      ImageView imageStop = rootView.findViewById(id);
      if (imageStop == null) {
        break missingId;
      }

      id = R.id.imageViewAttachment;
      ImageView imageViewAttachment = rootView.findViewById(id);
      if (imageViewAttachment == null) {
        break missingId;
      }

      id = R.id.imageViewAudio;
      CardView imageViewAudio = rootView.findViewById(id);
      if (imageViewAudio == null) {
        break missingId;
      }

      id = R.id.imageViewLock;
      ImageView imageViewLock = rootView.findViewById(id);
      if (imageViewLock == null) {
        break missingId;
      }

      id = R.id.imageViewLockArrow;
      ImageView imageViewLockArrow = rootView.findViewById(id);
      if (imageViewLockArrow == null) {
        break missingId;
      }

      id = R.id.imageViewMic;
      ImageView imageViewMic = rootView.findViewById(id);
      if (imageViewMic == null) {
        break missingId;
      }

      id = R.id.imageViewSend;
      CardView imageViewSend = rootView.findViewById(id);
      if (imageViewSend == null) {
        break missingId;
      }

      id = R.id.imageViewStop;
      CardView imageViewStop = rootView.findViewById(id);
      if (imageViewStop == null) {
        break missingId;
      }

      id = R.id.layoutDustin;
      LinearLayout layoutDustin = rootView.findViewById(id);
      if (layoutDustin == null) {
        break missingId;
      }

      id = R.id.layoutLock;
      CardView layoutLock = rootView.findViewById(id);
      if (layoutLock == null) {
        break missingId;
      }

      id = R.id.layoutMessage;
      LinearLayout layoutMessage = rootView.findViewById(id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.layoutSlideCancel;
      LinearLayout layoutSlideCancel = rootView.findViewById(id);
      if (layoutSlideCancel == null) {
        break missingId;
      }

      id = R.id.recording;
      LinearLayout recording = rootView.findViewById(id);
      if (recording == null) {
        break missingId;
      }

      id = R.id.textViewTime;
      TextView textViewTime = rootView.findViewById(id);
      if (textViewTime == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The cast still throws ClassCastException
      // if the root is not a RelativeLayout, even though every child was found.
      return new RecordingLayoutBinding((RelativeLayout) rootView, dustin, dustinCover,
          editTextMessage, imageAudio, imageSend, imageStop, imageViewAttachment, imageViewAudio,
          imageViewLock, imageViewLockArrow, imageViewMic, imageViewSend, imageViewStop,
          layoutDustin, layoutLock, layoutMessage, layoutSlideCancel, recording, textViewTime);
    }
    // Example: if dustin and dustinCover are found but editTextMessage is not, id still holds
    // R.id.editTextMessage, and the resource name comes back ending in id/editTextMessage.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as an exception instead of a null return, so callers never get a binding
    // with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
