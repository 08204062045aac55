/*
 * Binds the activity_prescription_list layout to typed fields, among them a nested
 * LayoutNoDataBinding for the includeNoData view and a separator held as a plain View. bind looks
 * up eleven ids one after another, wrapping the included view in its own binding, and constructs
 * the instance only once all are present. The inflate overloads create the tree and pass it to
 * bind, and getRoot returns the LinearLayout root.
 */
package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

public final class ActivityPrescriptionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutNoDataBinding includeNoData;

  @NonNull
  public final RelativeLayout llIfData;

  /**
   * Typed as View, so any view class under this id is accepted.
   */
  @NonNull
  public final View llPRescriptionSeprator;

  @NonNull
  public final LinearLayout llPrescriptionCounter;

  @NonNull
  public final LinearLayout llPrescriptionFilter;

  @NonNull
  public final LinearLayout llUpload;

  @NonNull
  public final RecyclerView rvPrescription;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleFilter;

  @NonNull
  public final TextView tvTotalPrescription;

  /**
   * Private; only bind calls it, with every argument already checked non-null.
   */
  private ActivityPrescriptionListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNoDataBinding includeNoData, @NonNull RelativeLayout llIfData,
      @NonNull View llPRescriptionSeprator, @NonNull LinearLayout llPrescriptionCounter,
      @NonNull LinearLayout llPrescriptionFilter, @NonNull LinearLayout llUpload,
      @NonNull RecyclerView rvPrescription, @NonNull TextView tvBack, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleFilter, @NonNull TextView tvTotalPrescription) {
    this.rootView = rootView;
    this.includeNoData = includeNoData;
    this.llIfData = llIfData;
    this.llPRescriptionSeprator = llPRescriptionSeprator;
    this.llPrescriptionCounter = llPrescriptionCounter;
    this.llPrescriptionFilter = llPrescriptionFilter;
    this.llUpload = llUpload;
    this.rvPrescription = rvPrescription;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
    this.tvTitleFilter = tvTitleFilter;
    this.tvTotalPrescription = tvTotalPrescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrescriptionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false; the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrescriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is the separate addView step, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_prescription_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrescriptionListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.includeNoData;
      // Found as a plain View and checked only for null before it is handed to
      // LayoutNoDataBinding.bind.
      View includeNoData = rootView.findViewById(id);
      if (includeNoData == null) {
        break missingId;
      }
      // The nested binding is built before the ten remaining lookups, and the constructor stores
      // this binding, not the view.
      LayoutNoDataBinding binding_includeNoData = LayoutNoDataBinding.bind(includeNoData);

      id = R.id.llIfData;
      RelativeLayout llIfData = rootView.findViewById(id);
      if (llIfData == null) {
        break missingId;
      }

      id = R.id.llPRescriptionSeprator;
      // With View as the target type no ClassCastException can arise here, unlike the typed
      // lookups around it, where a view of the wrong class under the id throws on assignment.
      View llPRescriptionSeprator = rootView.findViewById(id);
      if (llPRescriptionSeprator == null) {
        break missingId;
      }

      id = R.id.llPrescriptionCounter;
      LinearLayout llPrescriptionCounter = rootView.findViewById(id);
      if (llPrescriptionCounter == null) {
        break missingId;
      }

      id = R.id.llPrescriptionFilter;
      LinearLayout llPrescriptionFilter = rootView.findViewById(id);
      if (llPrescriptionFilter == null) {
        break missingId;
      }

      id = R.id.llUpload;
      LinearLayout llUpload = rootView.findViewById(id);
      if (llUpload == null) {
        break missingId;
      }

      id = R.id.rvPrescription;
      RecyclerView rvPrescription = rootView.findViewById(id);
      if (rvPrescription == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleFilter;
      TextView tvTitleFilter = rootView.findViewById(id);
      if (tvTitleFilter == null) {
        break missingId;
      }

      id = R.id.tvTotalPrescription;
      TextView tvTotalPrescription = rootView.findViewById(id);
      if (tvTotalPrescription == null) {
        break missingId;
      }

      // All eleven lookups have passed at this point; casting the root throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new ActivityPrescriptionListBinding((LinearLayout) rootView, binding_includeNoData,
          llIfData, llPRescriptionSeprator, llPrescriptionCounter, llPrescriptionFilter, llUpload,
          rvPrescription, tvBack, tvTitle, tvTitleFilter, tvTotalPrescription);
    }
    // If only tvTotalPrescription is missing, all ten earlier lookups ran and id was last set to
    // R.id.tvTotalPrescription, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
