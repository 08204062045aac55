/*
 * Binds the activity_qr_capture layout's three text views and its DecoratedBarcodeView scanner to
 * typed fields. bind resolves the four ids in order and builds the instance only if each is
 * present; otherwise it throws with the first missing id. inflate creates the tree and routes it
 * through bind, and getRoot returns the LinearLayout root.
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

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.welritor.R;

public final class ActivityQrCaptureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAdharSubTitle;

  @NonNull
  public final TextView tvAdharTitle;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final DecoratedBarcodeView zxingBarcodeScanner;

  private ActivityQrCaptureBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAdharSubTitle, @NonNull TextView tvAdharTitle, @NonNull TextView tvBack,
      @NonNull DecoratedBarcodeView zxingBarcodeScanner) {
    this.rootView = rootView;
    this.tvAdharSubTitle = tvAdharSubTitle;
    this.tvAdharTitle = tvAdharTitle;
    this.tvBack = tvBack;
    this.zxingBarcodeScanner = zxingBarcodeScanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qr_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCaptureBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tvAdharSubTitle;
      TextView tvAdharSubTitle = rootView.findViewById(id);
      if (tvAdharSubTitle == null) {
        break missingId;
      }

      id = R.id.tvAdharTitle;
      TextView tvAdharTitle = rootView.findViewById(id);
      if (tvAdharTitle == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.zxing_barcode_scanner;
      // The assignment casts to DecoratedBarcodeView, so a view of another class under this id
      // throws ClassCastException instead of reaching the null check.
      DecoratedBarcodeView zxingBarcodeScanner = rootView.findViewById(id);
      if (zxingBarcodeScanner == null) {
        break missingId;
      }

      // Runs only after all four lookups passed; the root must be a LinearLayout or the cast
      // throws.
      return new ActivityQrCaptureBinding((LinearLayout) rootView, tvAdharSubTitle, tvAdharTitle,
          tvBack, zxingBarcodeScanner);
    }
    // For example, with zxing_barcode_scanner absent, the three text views were found first and
    // zxing_barcode_scanner is the id named in the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
