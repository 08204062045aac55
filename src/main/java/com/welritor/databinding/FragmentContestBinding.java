/*
 * Binds the fragment_contest layout to one object with typed, final references to its LinearLayout
 * root and seventeen views. Both inflate overloads produce the view tree and pass it to bind. bind
 * resolves the views by id in declaration order, leaving a labelled block at the first one it
 * cannot find. That break leads to a NullPointerException with the resource name of that id. Only
 * when every lookup succeeds does bind call the private constructor, so the public fields of any
 * instance are all non-null.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

/**
 * Only bind constructs instances, whether it is reached through inflate or called directly on an
 * existing tree.
 */
public final class FragmentContestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btLogin;

  @NonNull
  public final TextView btSubmitAns;

  @NonNull
  public final TextView btSubmitAnsSpinner;

  @NonNull
  public final EditText etAnswer;

  @NonNull
  public final ImageView ivContest;

  @NonNull
  public final LinearLayout llAnswerEditbox;

  /**
   * Typed as a FrameLayout despite the ll prefix; its lookup below assigns to FrameLayout, so the
   * layout's view with this id must be one.
   */
  @NonNull
  public final FrameLayout llAnswerSpinner;

  @NonNull
  public final LinearLayout llAnswerSubmitted;

  @NonNull
  public final LinearLayout llGuessWordTitle;

  @NonNull
  public final LinearLayout llswipe;

  @NonNull
  public final RecyclerView rvMultiAns;

  /**
   * Held as the AppCompat spinner type, so the view carrying spAnswer in the layout must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatSpinner spAnswer;

  @NonNull
  public final TextView tvContestTimerTitle;

  @NonNull
  public final TextView tvContestTitle1;

  @NonNull
  public final TextView tvContestTitle2;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTimer;

  /**
   * Eighteen arguments arrive in the same order as the call at the end of bind; reordering either
   * side without the other would store views in the wrong fields wherever types coincide, as with
   * the many TextView parameters.
   */
  private FragmentContestBinding(@NonNull LinearLayout rootView, @NonNull TextView btLogin,
      @NonNull TextView btSubmitAns, @NonNull TextView btSubmitAnsSpinner,
      @NonNull EditText etAnswer, @NonNull ImageView ivContest,
      @NonNull LinearLayout llAnswerEditbox, @NonNull FrameLayout llAnswerSpinner,
      @NonNull LinearLayout llAnswerSubmitted, @NonNull LinearLayout llGuessWordTitle,
      @NonNull LinearLayout llswipe, @NonNull RecyclerView rvMultiAns,
      @NonNull AppCompatSpinner spAnswer, @NonNull TextView tvContestTimerTitle,
      @NonNull TextView tvContestTitle1, @NonNull TextView tvContestTitle2,
      @NonNull TextView tvShare, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.btSubmitAns = btSubmitAns;
    this.btSubmitAnsSpinner = btSubmitAnsSpinner;
    this.etAnswer = etAnswer;
    this.ivContest = ivContest;
    this.llAnswerEditbox = llAnswerEditbox;
    this.llAnswerSpinner = llAnswerSpinner;
    this.llAnswerSubmitted = llAnswerSubmitted;
    this.llGuessWordTitle = llGuessWordTitle;
    this.llswipe = llswipe;
    this.rvMultiAns = rvMultiAns;
    this.spAnswer = spAnswer;
    this.tvContestTimerTitle = tvContestTimerTitle;
    this.tvContestTitle1 = tvContestTitle1;
    this.tvContestTitle2 = tvContestTitle2;
    this.tvShare = tvShare;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no container's layout
    // parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed over only for layout parameters; attaching goes through addView below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_contest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContestBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // Setting id before each search keeps it equal to the identifier under test, which the code
      // after the block relies on when it builds the message.
      id = R.id.btLogin;
      TextView btLogin = rootView.findViewById(id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.btSubmitAns;
      TextView btSubmitAns = rootView.findViewById(id);
      if (btSubmitAns == null) {
        break missingId;
      }

      id = R.id.btSubmitAnsSpinner;
      TextView btSubmitAnsSpinner = rootView.findViewById(id);
      if (btSubmitAnsSpinner == null) {
        break missingId;
      }

      id = R.id.etAnswer;
      EditText etAnswer = rootView.findViewById(id);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.ivContest;
      ImageView ivContest = rootView.findViewById(id);
      if (ivContest == null) {
        break missingId;
      }

      id = R.id.llAnswerEditbox;
      LinearLayout llAnswerEditbox = rootView.findViewById(id);
      if (llAnswerEditbox == null) {
        break missingId;
      }

      // Resolved as a FrameLayout, so this id on any other container type fails with
      // ClassCastException here and not with the missing-view message.
      id = R.id.llAnswerSpinner;
      FrameLayout llAnswerSpinner = rootView.findViewById(id);
      if (llAnswerSpinner == null) {
        break missingId;
      }

      id = R.id.llAnswerSubmitted;
      LinearLayout llAnswerSubmitted = rootView.findViewById(id);
      if (llAnswerSubmitted == null) {
        break missingId;
      }

      id = R.id.llGuessWordTitle;
      LinearLayout llGuessWordTitle = rootView.findViewById(id);
      if (llGuessWordTitle == null) {
        break missingId;
      }

      id = R.id.llswipe;
      LinearLayout llswipe = rootView.findViewById(id);
      if (llswipe == null) {
        break missingId;
      }

      id = R.id.rvMultiAns;
      RecyclerView rvMultiAns = rootView.findViewById(id);
      if (rvMultiAns == null) {
        break missingId;
      }

      // The search reaches here only after the eleven earlier views were all found, so a missing
      // spAnswer is reported only when nothing before it is absent.
      id = R.id.spAnswer;
      AppCompatSpinner spAnswer = rootView.findViewById(id);
      if (spAnswer == null) {
        break missingId;
      }

      id = R.id.tvContestTimerTitle;
      TextView tvContestTimerTitle = rootView.findViewById(id);
      if (tvContestTimerTitle == null) {
        break missingId;
      }

      id = R.id.tvContestTitle1;
      TextView tvContestTitle1 = rootView.findViewById(id);
      if (tvContestTitle1 == null) {
        break missingId;
      }

      id = R.id.tvContestTitle2;
      TextView tvContestTitle2 = rootView.findViewById(id);
      if (tvContestTitle2 == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = rootView.findViewById(id);
      if (tvTimer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout at this point, after all seventeen lookups; a different
      // root type throws ClassCastException instead of producing a binding.
      return new FragmentContestBinding((LinearLayout) rootView, btLogin, btSubmitAns,
          btSubmitAnsSpinner, etAnswer, ivContest, llAnswerEditbox, llAnswerSpinner,
          llAnswerSubmitted, llGuessWordTitle, llswipe, rvMultiAns, spAnswer, tvContestTimerTitle,
          tvContestTitle1, tvContestTitle2, tvShare, tvTimer);
    }
    // id holds the last value assigned before the break. For example, if btSubmitAns and tvTimer
    // are both missing, the break happens at R.id.btSubmitAns and the message names that id only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
