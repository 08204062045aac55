/*
 * Holds typed references to the views of the consultation detail layout, so callers can reach them
 * without repeating lookups. Either inflate method inflates R.layout.activity_consultation_detail
 * and passes the root to bind. bind finds seventeen child views by id and throws at the first one
 * that is absent, naming it. If all are found, bind builds an instance through the private
 * constructor. The fields are final, so an instance never changes after construction, and getRoot
 * returns the LinearLayout at the top.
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

import com.mikhaellopez.circularimageview.CircularImageView;
import com.welritor.R;

public final class ActivityConsultationDetailBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and reached only through getRoot. bind casts the supplied
   * root to LinearLayout, so a layout whose top element has another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularImageView ivDoctorPhoto;

  @NonNull
  public final LinearLayout llInstruction;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llMeetingType;

  @NonNull
  public final LinearLayout llPayNow;

  @NonNull
  public final LinearLayout llPaymentStatus;

  @NonNull
  public final LinearLayout llUploadPrescription;

  @NonNull
  public final TextView tvAptDate;

  @NonNull
  public final TextView tvAptTime;

  @NonNull
  public final TextView tvButtonPaymentAmount;

  @NonNull
  public final TextView tvConsultationType;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvMeetingType;

  @NonNull
  public final TextView tvPaymentAmount;

  @NonNull
  public final TextView tvPaymentStatusIcon;

  @NonNull
  public final TextView tvPaymentStatusText;

  @NonNull
  public final TextView tvVideoIcon;

  /**
   * Private, and called only from bind after every lookup has returned a non-null view, so no
   * field of a built instance is ever null.
   */
  private ActivityConsultationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull CircularImageView ivDoctorPhoto, @NonNull LinearLayout llInstruction,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llMeetingType,
      @NonNull LinearLayout llPayNow, @NonNull LinearLayout llPaymentStatus,
      @NonNull LinearLayout llUploadPrescription, @NonNull TextView tvAptDate,
      @NonNull TextView tvAptTime, @NonNull TextView tvButtonPaymentAmount,
      @NonNull TextView tvConsultationType, @NonNull TextView tvDoctorName,
      @NonNull TextView tvMeetingType, @NonNull TextView tvPaymentAmount,
      @NonNull TextView tvPaymentStatusIcon, @NonNull TextView tvPaymentStatusText,
      @NonNull TextView tvVideoIcon) {
    this.rootView = rootView;
    this.ivDoctorPhoto = ivDoctorPhoto;
    this.llInstruction = llInstruction;
    this.llMain = llMain;
    this.llMeetingType = llMeetingType;
    this.llPayNow = llPayNow;
    this.llPaymentStatus = llPaymentStatus;
    this.llUploadPrescription = llUploadPrescription;
    this.tvAptDate = tvAptDate;
    this.tvAptTime = tvAptTime;
    this.tvButtonPaymentAmount = tvButtonPaymentAmount;
    this.tvConsultationType = tvConsultationType;
    this.tvDoctorName = tvDoctorName;
    this.tvMeetingType = tvMeetingType;
    this.tvPaymentAmount = tvPaymentAmount;
    this.tvPaymentStatusIcon = tvPaymentStatusIcon;
    this.tvPaymentStatusText = tvPaymentStatusText;
    this.tvVideoIcon = tvVideoIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsultationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a container, and it is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsultationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attaching, because with true LayoutInflater
    // returns the parent instead of the inflated root, and bind would then start from the wrong
    // view. Passing parent still lets the root's layout attributes be resolved against it.
    View root = inflater.inflate(R.layout.activity_consultation_detail, parent, false);
    // Attaching by hand after inflation keeps root as the layout's own top view. This branch calls
    // addView on parent, so it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsultationDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the code after the block, where id still
    // holds the id that was not found. Reaching the end of the block means every view was found,
    // and the method returns from inside it.
    missingId: {
      // Lookups run in this fixed order. If both ivDoctorPhoto and tvVideoIcon are absent, only
      // ivDoctorPhoto is reported, because the first break ends the search.
      id = R.id.ivDoctorPhoto;
      // findViewById searches rootView and its descendants. The cast throws ClassCastException if
      // a view with this id exists but has an incompatible type.
      CircularImageView ivDoctorPhoto = (CircularImageView) rootView.findViewById(id);
      if (ivDoctorPhoto == null) {
        break missingId;
      }

      id = R.id.llInstruction;
      LinearLayout llInstruction = (LinearLayout) rootView.findViewById(id);
      if (llInstruction == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = (LinearLayout) rootView.findViewById(id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llMeetingType;
      LinearLayout llMeetingType = (LinearLayout) rootView.findViewById(id);
      if (llMeetingType == null) {
        break missingId;
      }

      id = R.id.llPayNow;
      LinearLayout llPayNow = (LinearLayout) rootView.findViewById(id);
      if (llPayNow == null) {
        break missingId;
      }

      id = R.id.llPaymentStatus;
      LinearLayout llPaymentStatus = (LinearLayout) rootView.findViewById(id);
      if (llPaymentStatus == null) {
        break missingId;
      }

      id = R.id.llUploadPrescription;
      LinearLayout llUploadPrescription = (LinearLayout) rootView.findViewById(id);
      if (llUploadPrescription == null) {
        break missingId;
      }

      id = R.id.tvAptDate;
      TextView tvAptDate = (TextView) rootView.findViewById(id);
      if (tvAptDate == null) {
        break missingId;
      }

      id = R.id.tvAptTime;
      TextView tvAptTime = (TextView) rootView.findViewById(id);
      if (tvAptTime == null) {
        break missingId;
      }

      id = R.id.tvButtonPaymentAmount;
      TextView tvButtonPaymentAmount = (TextView) rootView.findViewById(id);
      if (tvButtonPaymentAmount == null) {
        break missingId;
      }

      id = R.id.tvConsultationType;
      TextView tvConsultationType = (TextView) rootView.findViewById(id);
      if (tvConsultationType == null) {
        break missingId;
      }

      id = R.id.tvDoctorName;
      TextView tvDoctorName = (TextView) rootView.findViewById(id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tvMeetingType;
      TextView tvMeetingType = (TextView) rootView.findViewById(id);
      if (tvMeetingType == null) {
        break missingId;
      }

      id = R.id.tvPaymentAmount;
      TextView tvPaymentAmount = (TextView) rootView.findViewById(id);
      if (tvPaymentAmount == null) {
        break missingId;
      }

      id = R.id.tvPaymentStatusIcon;
      TextView tvPaymentStatusIcon = (TextView) rootView.findViewById(id);
      if (tvPaymentStatusIcon == null) {
        break missingId;
      }

      id = R.id.tvPaymentStatusText;
      TextView tvPaymentStatusText = (TextView) rootView.findViewById(id);
      if (tvPaymentStatusText == null) {
        break missingId;
      }

      id = R.id.tvVideoIcon;
      TextView tvVideoIcon = (TextView) rootView.findViewById(id);
      if (tvVideoIcon == null) {
        break missingId;
      }

      // All seventeen references are non-null at this point.
      return new ActivityConsultationDetailBinding((LinearLayout) rootView, ivDoctorPhoto,
          llInstruction, llMain, llMeetingType, llPayNow, llPaymentStatus, llUploadPrescription,
          tvAptDate, tvAptTime, tvButtonPaymentAmount, tvConsultationType, tvDoctorName,
          tvMeetingType, tvPaymentAmount, tvPaymentStatusIcon, tvPaymentStatusText, tvVideoIcon);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/tvAptDate, so the message names the view that is missing rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
