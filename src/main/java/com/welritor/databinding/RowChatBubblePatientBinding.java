/*
 * Wraps one inflated chat-bubble row and exposes its nine child views as final fields, so callers
 * need no lookups of their own. Both inflate overloads build the view tree and pass it to bind.
 * bind resolves each child by ID in a fixed order. It then either returns a binding with every
 * field filled or throws, naming the first ID it could not find. The instance keeps nothing but
 * these references, so it stays usable for as long as the row view does.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

/**
 * The generated view binding class for the {@code R.layout.row_chat_bubble_patient} layout.
 */
public final class RowChatBubblePatientBinding implements ViewBinding {
  /**
   * The row's outermost view. bind casts the given root to LinearLayout, so a root of any other
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAudioPlay;

  @NonNull
  public final LinearLayout llTitlePart;

  @NonNull
  public final ProgressBar pbAudio;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvSeekbar;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  private RowChatBubblePatientBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAudioPlay, @NonNull LinearLayout llTitlePart,
      @NonNull ProgressBar pbAudio, @NonNull SeekBar seekBar, @NonNull TextView tvMsg,
      @NonNull TextView tvPlay, @NonNull TextView tvSeekbar, @NonNull TextView tvTime,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.llAudioPlay = llAudioPlay;
    this.llTitlePart = llTitlePart;
    this.pbAudio = pbAudio;
    this.seekBar = seekBar;
    this.tvMsg = tvMsg;
    this.tvPlay = tvPlay;
    this.tvSeekbar = tvSeekbar;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowChatBubblePatientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowChatBubblePatientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater create layout params
    // that suit that parent without adding the view yet. Attaching is then done by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.row_chat_bubble_patient, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowChatBubblePatientBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id before searching. Breaking out of this block therefore
    // leaves id holding the first missing view. For example, if tvMsg is absent, the four earlier
    // lookups succeed, id equals R.id.tvMsg, and the thrown message ends with that resource's
    // name.
    missingId: {
      id = R.id.llAudioPlay;
      LinearLayout llAudioPlay = (LinearLayout) rootView.findViewById(id);
      if (llAudioPlay == null) {
        break missingId;
      }

      id = R.id.llTitlePart;
      LinearLayout llTitlePart = (LinearLayout) rootView.findViewById(id);
      if (llTitlePart == null) {
        break missingId;
      }

      id = R.id.pbAudio;
      ProgressBar pbAudio = (ProgressBar) rootView.findViewById(id);
      if (pbAudio == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = (SeekBar) rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = (TextView) rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvPlay;
      TextView tvPlay = (TextView) rootView.findViewById(id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tvSeekbar;
      TextView tvSeekbar = (TextView) rootView.findViewById(id);
      if (tvSeekbar == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      return new RowChatBubblePatientBinding((LinearLayout) rootView, llAudioPlay, llTitlePart,
          pbAudio, seekBar, tvMsg, tvPlay, tvSeekbar, tvTime, tvUserName);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the exception text
    // is readable rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
