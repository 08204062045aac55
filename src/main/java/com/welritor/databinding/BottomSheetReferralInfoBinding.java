package com.welritor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welritor.R;

/** View binding for bottom_sheet_referral_info; holds references to the views of the layout. **/
public final class BottomSheetReferralInfoBinding implements ViewBinding {
    /** The topmost layout element in the bottom_sheet_referral_info. **/
    private final RelativeLayout rootView;

    public final TextView ivTagReferralInfo;

    public final TextView tvTagReferralInfo;

    /** Stores the root view and the view references found by bind. **/
    private BottomSheetReferralInfoBinding(RelativeLayout rootView, TextView ivTagReferralInfo,
                                           TextView tvTagReferralInfo) {
        this.rootView = rootView;
        this.ivTagReferralInfo = ivTagReferralInfo;
        this.tvTagReferralInfo = tvTagReferralInfo;
    }

    /** Returns the root RelativeLayout of the layout. **/
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetReferralInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, nothing is attached and the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetReferralInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        /** Inflates bottom_sheet_referral_info.xml, optionally adds it to the parent, and binds it. **/
        View view = inflater.inflate(R.layout.bottom_sheet_referral_info, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true fails here before any view is bound.
            parent.addView(view);
        }
        // Binding after the add means a bind failure leaves the inflated view already in the
        // parent.
        return bind(view);
    }

    @NonNull
    public static BottomSheetReferralInfoBinding bind(@NonNull View rootView) {
        // Looks up each required view; the id of the first missing one is reported.
        int id;
        // The first lookup that returns null ends the block, and id then names the missing view.
        missingId: {
            id = R.id.ivTagReferralInfo;
            TextView ivTagReferralInfo = rootView.findViewById(id);
            if (ivTagReferralInfo == null) {
                break missingId;
            }

            id = R.id.tvTagReferralInfo;
            TextView tvTagReferralInfo = rootView.findViewById(id);
            if (tvTagReferralInfo == null) {
                break missingId;
            }

            // The root is cast without a check, so a root that is not a RelativeLayout throws
            // ClassCastException.
            return new BottomSheetReferralInfoBinding((RelativeLayout) rootView, ivTagReferralInfo,
                    tvTagReferralInfo);
        }
        // Only the first missing id is reported; a second absent view appears in the message only
        // after the first is present.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
